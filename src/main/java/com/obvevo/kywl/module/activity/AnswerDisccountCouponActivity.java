/*
 * Lists the coupons passed in and marks the chosen one through AskDiscountCouponAdapter's static
 * selectedPosition. It reports the choice to the caller and then finishes. initData sets a
 * no-coupon result, so leaving without a pick still returns one. Picking a usable coupon, or the
 * no-coupon row, replaces that result and finishes. A used or expired coupon only shows a toast
 * and leaves the result unchanged.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.AskDiscountCouponAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.CouponListBean;

import java.util.List;

import unnamed.ToastUtil;

/**
 * 提问悬赏时选择优惠券。The caller's coupons come in "bean"; the choice goes back with result
 * code 2: "disccountId" (int, 0 for none), "disccountValue" and "disccountName" ("不使用优惠券" for none).
 */
public class AnswerDisccountCouponActivity extends RxBaseActivity implements AbsRecyclerViewAdapter.ItemClickListener {

    /**
     * Sent as disccountName for no coupon. That result carries no disccountValue extra, so
     * getStringExtra gives null for it on the caller's side.
     */
    private static final String NO_COUPON = "不使用优惠券";

    private List<CouponListBean.DataBeanX.DataBean> coupons;
    private AskDiscountCouponAdapter adapter;
    private CheckBox checkbox;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_discount_coupon;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(Bundle savedInstanceState) {
        // The caller must pass this list; the adapter and onItemClick2 index into it.
        coupons = (List<CouponListBean.DataBeanX.DataBean>) getIntent().getSerializableExtra("bean");
        // The selection is a static field of the adapter, so it is cleared on every entry.
        AskDiscountCouponAdapter.selectedPosition = -1;
        // Back without a pick returns "no coupon".
        setResult(2, noCouponResult());
    }

    @Override
    public void initViews() {
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        // Starts checked to match the no-coupon result that initData sets.
        checkbox.setChecked(true);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_no_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.setChecked(true);
                // Resets the shared selection so that no coupon row shows as chosen.
                AskDiscountCouponAdapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
                setResult(2, noCouponResult());
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AskDiscountCouponAdapter(recyclerView, coupons);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private Intent noCouponResult() {
        return new Intent().putExtra("disccountId", 0).putExtra("disccountName", NO_COUPON);
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        CouponListBean.DataBeanX.DataBean coupon = coupons.get(position);
        // isUse == 2 is tested before expiry, so a coupon that is both used and expired shows the
        // used message.
        if (coupon.getIsUse() == 2) {
            ToastUtil.show("优惠券已使用");
        } else if (coupon.getIsExpiration() == 2) {
            ToastUtil.show("优惠券已过期");
        } else {
            AskDiscountCouponAdapter.selectedPosition = position;
            checkbox.setChecked(false);
            adapter.notifyDataSetChanged();
            // Both outcomes use result code 2, so the caller tells them apart by the extras. Here
            // value and name are always sent as strings.
            setResult(2, new Intent()
                    .putExtra("disccountId", coupon.getId())
                    .putExtra("disccountValue", String.valueOf(coupon.getDiscountEffect()))
                    .putExtra("disccountName", String.valueOf(coupon.getDiscountName())));
            finish();
        }
    }
}
