/*
 * Offers a choice between unlocking by watching a video and paying for VIP, and reports the choice
 * to a caller-supplied listener. onCreate inflates dialog_article_pay3, binds the views, sets the
 * title and builds an HTML description in which the price appears in red. Unlike the other pay
 * dialogs, it shows the price text exactly as given and never parses it. onViewClicked dismisses
 * on the close icon and otherwise reports "video" or "vip".
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;

public class ArticlePayTipsDialog3 extends Dialog {
    private final Context context;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_vip_dec)
    TextView tvVipDec;
    @BindView(R.id.btn_video)
    Button btnVideo;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.btn_pay_vip)
    Button btnPayVip;
    /**
     * Shown verbatim, so a value like "9.90" keeps its trailing zero.
     */
    private final String priceText;
    private final String title;
    private final String prefix;
    private final String suffix;
    OnPayOptionListener listener;

    public interface OnPayOptionListener {
        void onPayOptionClicked(View view, String payType);
    }


    public ArticlePayTipsDialog3(Context context, String title, String prefix, String suffix, String price, OnPayOptionListener listener) {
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
        setContentView(R.layout.dialog_article_pay3);
        ButterKnife.bind(this);
        // Unlike the other pay dialogs, the title is passed straight to setText, with no ""
        // prefix.
        tvTitle.setText(title);
        // The fixed Chinese lead-in comes first. Then, for example, prefix "only ", price "6" and
        // suffix " yuan" render as "only 6 yuan" with 6 in red. Prefix and suffix are parsed as
        // HTML too, so any markup in them takes effect.
        tvVipDec.setText(Html.fromHtml("加入VIP免费使用，或者看广告解锁功能，" +
                prefix + "<font color='red'>" + priceText + "</font>" + suffix));
    }


    @OnClick({R.id.img_close, R.id.btn_video, R.id.btn_pay_vip})
    public void onViewClicked(View view) {
        // The tags "video" and "vip" are the only values the listener receives. Close dismisses
        // without notifying it.
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_video:
                listener.onPayOptionClicked(view, "video");
                break;
            case R.id.btn_pay_vip:
                listener.onPayOptionClicked(view, "vip");
                break;
        }
    }
}
