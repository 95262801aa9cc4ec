/*
 * Shows one coupon's discount value and name, read from the bean given at construction, with a
 * button that only closes the dialog.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.bean.love.CouponListRemindBean;

/**
 * 新人礼包：显示提醒接口给出的那张优惠券（面值和名称），“立即使用”关闭，留在开通会员页使用。
 */
public class NewerGifBagDialog2 extends Dialog {
    private final CouponListRemindBean.DataBeanX.DataBean coupon;

    public NewerGifBagDialog2(Context context, CouponListRemindBean.DataBeanX.DataBean coupon) {
        super(context, R.style.dialog);
        this.coupon = coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // coupon must be non-null, because its getters are read as soon as the layout is set; the
        // "" + prefix shows a missing value as "null".
        setContentView(R.layout.dialog_newer_gif_bag2);
        ((TextView) findViewById(R.id.tv_money)).setText("" + coupon.getDiscountEffect());
        ((TextView) findViewById(R.id.tv_name)).setText("" + coupon.getDiscountName());
        // There is no listener, so closing the dialog reports nothing to the caller.
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
