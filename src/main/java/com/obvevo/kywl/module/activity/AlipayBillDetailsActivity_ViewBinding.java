package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class AlipayBillDetailsActivity_ViewBinding<T extends AlipayBillDetailsActivity> implements Unbinder {
  protected T target;

  private View llBackView;

  @UiThread
  public AlipayBillDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.imgBankLogo = Utils.findRequiredViewAsType(source, R.id.img_bank_logo, "field 'imgBankLogo'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvFukuanDate = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_date, "field 'tvFukuanDate'", TextView.class);
    target.tvChuliDate = Utils.findRequiredViewAsType(source, R.id.tv_chuli_date, "field 'tvChuliDate'", TextView.class);
    target.tvDaozhangDate = Utils.findRequiredViewAsType(source, R.id.tv_daozhang_date, "field 'tvDaozhangDate'", TextView.class);
    target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolBar = null;
    target.imgBankLogo = null;
    target.tvBankName = null;
    target.tvMoney = null;
    target.tvServiceMoney = null;
    target.tvFukuanDate = null;
    target.tvChuliDate = null;
    target.tvDaozhangDate = null;
    target.tvBankInfo = null;
    target.tvBillType = null;
    target.rlBank = null;
    target.tvDate = null;
    target.tvOrder = null;
    target.llBack = null;

    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
