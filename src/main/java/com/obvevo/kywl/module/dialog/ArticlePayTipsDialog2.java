/*
 * Shows the same two-option payment prompt as ArticlePayTipsDialog, but with the
 * dialog_article_pay layout and Button widgets for the options. The constructor keeps the texts
 * and the listener. onCreate inflates, binds, parses the price and writes the description as
 * prefix + price + suffix. Taps report "article" or "vip" to the listener, and the close icon
 * dismisses. The context is passed to the superclass only.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;

public class ArticlePayTipsDialog2 extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_vip_dec)
    TextView tvVipDec;
    @BindView(R.id.btn_pay_article)
    Button btnPayArticle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.btn_pay_vip)
    Button btnPayVip;
    /**
     * Set only in onCreate; it holds the parsed form of priceText, so the displayed number follows
     * double formatting, for example "5" shows as 5.0.
     */
    private double price;
    private String priceText;
    private String title;
    private String prefix;
    private String suffix;
    OnPayOptionListener listener;

    public interface OnPayOptionListener {
        void onPayOptionClicked(View view, String option);
    }


    public ArticlePayTipsDialog2(Context context, String title, String prefix, String suffix, String price, OnPayOptionListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.priceText = price;
        this.title = title;
        this.prefix = prefix;
        this.suffix = suffix;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_article_pay);
        ButterKnife.bind(this);
        // A priceText that is null or not a number throws NumberFormatException here, and the
        // dialog fails to build.
        price = Double.parseDouble(priceText);
        tvTitle.setText("" + title);
        tvVipDec.setText(prefix + price + suffix);
    }


    @OnClick({R.id.img_close, R.id.btn_pay_article, R.id.btn_pay_vip})
    public void onViewClicked(View view) {
        // Only the close icon dismisses. The pay options hand the tapped view and a fixed tag to
        // the listener, which decides whether to close the dialog.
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
