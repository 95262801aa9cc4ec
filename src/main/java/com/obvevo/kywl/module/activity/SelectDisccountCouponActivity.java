/*
 * Lets the user pick one coupon from a list passed in through the intent, or choose to use no
 * coupon, and sends the choice back to the caller. initData reads the list and sets result code 2
 * at once with the "no coupon" name, so leaving through the back button still returns an answer. A
 * tap on a usable coupon fills the result intent with that coupon's id, value and name. A tap on
 * the rl_how_get_coupon row puts the name back to "no coupon". The highlighted row is held in the
 * static SelectDiscountCouponAdapter.selectedPosition, which this activity and the adapter share.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.SelectDiscountCouponAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.CouponListBean;

import java.util.List;

import unnamed.ToastUtil;

/**
 * 选择优惠券的Activity
 */

public class SelectDisccountCouponActivity extends RxBaseActivity implements AbsRecyclerViewAdapter.ItemClickListener{

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.rl_how_get_coupon)
    RelativeLayout rlHowGetCoupon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced by a new instance each time onActivityIdle runs.
     */
    private SelectDiscountCouponAdapter couponAdapter;

    @BindView(R.id.checkbox)
    CheckBox checkbox;


    private int moneyId;


    private boolean hasInitialized = false;

    /**
     * Result intent built once in initData and changed in place by every later choice.
     */
    private Intent resultIntent;
    private String discountName = ("不使用优惠券");
    /**
     * Coupon list taken from the "bean" extra; row positions from the adapter index into this
     * list.
     */
    private List<CouponListBean.DataBeanX.DataBean> coupons;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to -1 when the caller passed no "moneyId".
        moneyId = getIntent().getIntExtra("moneyId", -1);
        //第一次进入时，默认不使用优惠券
        checkbox.setChecked(true);
        resultIntent = new Intent();
        resultIntent.putExtra("disccountName", discountName);
        // The field is static and outlives this screen, so it is reset to -1 (no row selected) to
        // clear any choice left over from an earlier visit.
        SelectDiscountCouponAdapter.selectedPosition =(-1);

        // Unchecked cast of the serialized extra; the list is handed to the adapter as it arrives.
        coupons = (List<CouponListBean.DataBeanX.DataBean>) getIntent().getSerializableExtra("bean");

        //预先设置结果，用户直接点返回按钮时也能带回
        setResult(2,resultIntent);
        // Builds the list only now, after the coupon list has been read.
        onActivityIdle();
    }

    @Override
    public void onActivityIdle() {
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // The adapter gets both the RecyclerView and the shared coupon list.
        couponAdapter = new SelectDiscountCouponAdapter(recyclerView,coupons);
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_discount_coupon;
    }

    @Override
    public void initViews() {

    }


    @OnClick({R.id.back_btn, R.id.rl_how_get_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            // Despite the row's id, this branch sets the choice back to "no coupon": it checks the
            // box, clears the highlighted row and redraws the list.
            case R.id.rl_how_get_coupon:

                discountName = ("不使用优惠券");
                resultIntent.putExtra("disccountName", discountName);
                checkbox.setChecked(true);
                SelectDiscountCouponAdapter.selectedPosition = (-1);
                ToastUtil.show("不使用优惠券！");
                couponAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void onItemClick2(final int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

        // The used check comes first, so a coupon that is both used and expired shows the "used"
        // message; rows with either flag set to 2 are never selected.
        if (coupons.get(position).getIsUse()==2){
            ToastUtil.show("优惠券已使用");
        }else if (coupons.get(position).getIsExpiration()==2){
            ToastUtil.show("优惠券已过期");

        }else {
            // For example, a tap on the usable coupon at position 3 sets the shared index to 3,
            // unchecks the box and redraws, so the adapter highlights that row.
            SelectDiscountCouponAdapter.selectedPosition = position;
            discountName= ( String.valueOf(coupons.get(position).getDiscountName()));
            checkbox.setChecked(false);
            couponAdapter.notifyDataSetChanged();
            ToastUtil.show("已成功选择" + coupons.get(position).getDiscountName() + "!");



            // Id and value are stored as strings through String.valueOf, and the result is set
            // again with code 2.
            resultIntent.putExtra("disccountId",  String.valueOf(coupons.get(position).getId()));
            resultIntent.putExtra("disccountValue", String.valueOf(coupons.get(position).getDiscountEffect()));
            resultIntent.putExtra("disccountName", discountName);
            setResult(2, resultIntent);

        }
    }

    /**
     * Builds a new adapter when the activity pauses; the static selectedPosition keeps the current
     * highlight across the rebuild.
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        onActivityIdle();

    }


}
