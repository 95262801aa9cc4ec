/*
 * Presents a payment prompt that offers two choices, paying for the single item or paying for VIP,
 * and passes the choice to a caller-supplied listener. The constructor stores the title, the
 * surrounding text and the price string. onCreate inflates dialog_article_pay2, binds the views,
 * parses the price, and builds the description from prefix, price and suffix. onViewClicked
 * dismisses on the close icon and otherwise reports "article" or "vip"; the dialog stays open
 * after a pay option is reported.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;

public class ArticlePayTipsDialog extends Dialog {
    private final Context context;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_vip_dec)
    TextView tvVipDec;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.btn_pay_article)
    TextView btnPayArticle;
    @BindView(R.id.btn_pay_vip)
    TextView btnPayVip;
    @BindView(R.id.img_close)
    ImageView imgClose;
    /**
     * Filled only in onCreate, from priceText; it stays 0.0 until then.
     */
    private double price;
    private final String priceText;
    private final String title;
    private final String prefix;
    private final String suffix;
    OnPayOptionListener listener;

    public interface OnPayOptionListener {
        void onPayOptionClicked(View view, String option);
    }


    public ArticlePayTipsDialog(Context context, String title, String prefix, String suffix, String price, OnPayOptionListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
        this.priceText = price;
        this.title = title;
        this.prefix = prefix;
        this.suffix = suffix;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_article_pay2);
        ButterKnife.bind(this);
        // Double.parseDouble throws NumberFormatException for null or non-numeric text, which
        // aborts onCreate. A value such as "10" is re-rendered as 10.0 in the description.
        price = Double.parseDouble(priceText);
        // Concatenating with "" turns a null title into the text "null" instead of passing null to
        // setText.
        tvTitle.setText("" + title);
        // For example, prefix "Pay ", price "9.9" and suffix " to read" give "Pay 9.9 to read".
        tvVipDec.setText(prefix + price + suffix);
    }


    @OnClick({R.id.img_close, R.id.btn_pay_article, R.id.btn_pay_vip})
    public void onViewClicked(View view) {
        // Views outside these three ids fall through and do nothing. A null listener throws only
        // when a pay option is tapped, not on close.
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_pay_article:
                listener.onPayOptionClicked(view, "article");
                break;
            case R.id.btn_pay_vip:
                listener.onPayOptionClicked(view, "vip");
                break;
        }
    }
}
