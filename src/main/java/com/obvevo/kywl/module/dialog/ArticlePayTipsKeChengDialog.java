/*
 * Shows a fixed course-payment prompt whose text comes entirely from the
 * dialog_article_pay_kecheng layout. The constructor takes only a listener, and onCreate only
 * inflates the layout and binds the views. Taps on the article or VIP option report "article" or
 * "vip" to the listener. The close icon dismisses the dialog.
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

public class ArticlePayTipsKeChengDialog extends Dialog {
    /**
     * Stored but not read by any method of this class.
     */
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
    OnPayOptionListener listener;

    public interface OnPayOptionListener {
        void onPayOptionClicked(View view, String option);
    }


    public ArticlePayTipsKeChengDialog(Context context, OnPayOptionListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_article_pay_kecheng);
        // Nothing is written to tvTitle or tvVipDec, so they keep whatever text the layout
        // defines.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.img_close, R.id.btn_pay_article, R.id.btn_pay_vip})
    public void onViewClicked(View view) {
        // Ids other than these three do nothing. The listener must be non-null before either pay
        // option can be tapped.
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
