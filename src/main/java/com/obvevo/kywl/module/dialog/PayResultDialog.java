/*
 * Shows a two-button dialog after payment and passes either button press to the
 * OnPayResultListener given at construction. onCreate inflates the layout and binds the fields and
 * click handler through ButterKnife, so the TextViews stay null until the dialog has been created.
 * Both buttons send the clicked view with the result string, and the listener tells them apart by
 * the view's id.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;

public class PayResultDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Required: onViewClicked calls it with no null check.
     */
    private OnPayResultListener listener;
    private String payResult;

    public PayResultDialog(Context context, OnPayResultListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }


    public interface OnPayResultListener {
        void onPayResult(View v, String result);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_result);

        // Must come after setContentView, because binding looks up the ids in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                payResult = "";
                listener.onPayResult(view, payResult);
                break;
            case R.id.tv_sure:
                payResult = "";
                listener.onPayResult(view, payResult);
                break;

            default:
                break;
        }
    }
}
