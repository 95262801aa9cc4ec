/*
 * Loads the user's coupons from the server when the screen opens and shows them in a list, or an
 * empty-state panel when there are none. initData calls loadData, whose response sets couponList
 * and calls onActivityPaused. That method either shows the empty panel or calls onActivityIdle to
 * build a new adapter around couponList. Clicks on a coupon's use button come back through
 * onItemClick, which chooses an action by the coupon's kind and state and may call useCoupon to
 * redeem it on the server. Toolbar clicks open the coupon center or a dialog with the rules text.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.DiscountCouponAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.CouponListBean;
import com.obvevo.kywl.module.dialog.InviteRuleDialog;

import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类说明——我的优惠券
 */

public class MyDiscountCouponActivity extends RxBaseActivity implements DiscountCouponAdapter.OnItemClickListener{


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_change_coupon)
    TextView tvChangeCoupon;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.rl_how_get_coupon)
    RelativeLayout rlHowGetCoupon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    // 优惠券规则详情
    private String rulesTitle = "优惠券获取方式说明";
    /**
     * Body text of the rules dialog; its three numbered lines are separated by \n.
     */
    private String rulesContent = "1.邀请好友：点击推荐「美好恋爱」给好友，好友注册美好恋爱后双方即可获得优惠券。点击查看>\n" +
            "2.购买奖励：购买VIP可获取对应金额的优惠券。\n" +
            "3.活动：不定期推出运营活动，均有机会获取优惠券。";

    private DiscountCouponAdapter adapter;
    // 优惠券列表
    private List<CouponListBean.DataBeanX.DataBean> couponList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_discount_coupon;
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initView();
        initValues();
        loadData();

    }

    private void loadData() {
        // 加载优惠券列表
        loadCouponList();
    }

    // 加载优惠券列表
    private void loadCouponList() {

        // When offline, the method returns before any request or view change.
        if (NetworkUtil.isDisconnected(this)) return;

        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getDiscounts("","YOUR_APP_KEY",SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(resultBean -> resultBean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Hidden for any delivered result, whatever its code. The error handler also
                    // hides it and shows a message.
                    loadingView.setVisibility(View.GONE);
                    // Any other code keeps couponList and the list as they were.
                    if (x.getCode() == 1){
                        couponList = x.getData();
                        onActivityPaused();
                    }
                },e ->{
                    loadingView.setVisibility(View.GONE);
                    ToastUtil.show("加载失败，请稍后重试");
                });
    }

    @Override
    public void onActivityIdle() {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // A new adapter is made each time this runs, wrapping whatever couponList object is
        // current.
        adapter = new DiscountCouponAdapter(recyclerView,couponList);
        recyclerView.setAdapter(adapter);
        adapter.setMyOnItemClickListener(this);

    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();

        // A null list and an empty list both count as having no coupons.
        if (couponList == null || couponList.size() <= 0){
            // 没消息
            rlNoMessage.setVisibility(View.VISIBLE);
        }else {
            // The adapter is built here, around the data just received, before the empty panel is
            // hidden.
            onActivityIdle();
            rlNoMessage.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back_btn, R.id.tv_change_coupon, R.id.rl_how_get_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_change_coupon:
                // 兑换优惠券:跳转到优惠券中心
                startActivity(new Intent(MyDiscountCouponActivity.this,CouponCenterActivity.class));
                break;
            case R.id.rl_how_get_coupon:
                // 显示规则
                InviteRuleDialog ruleDialog = new InviteRuleDialog(this, rulesTitle, rulesContent);
                ruleDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, DiscountCouponAdapter.ClickAction action, int position) {

        // Only clicks on the use button act; any other view id falls through with no effect.
        switch (view.getId()){
            case R.id.btn_use:
                // 使用
                if (couponList.get(position).getDiscountState() == 3){ // 会员券
                    if (couponList.get(position).getIsExpiration() == 2){
                        // 已过期
                        ToastUtil.show("会员券已过期");
                        return;
                    }
                    // 使用会员券
                    useCoupon(couponList.get(position).getId());
                }else if(couponList.get(position).getDiscountState() == 6){ // 提问券
                    // 跳转到提问页面
                    startActivity(new Intent(MyDiscountCouponActivity.this,AskQuestionActivity.class));
                    // Closing this screen means that going back from the question page does not
                    // return here.
                    finish();
                }else{
                    if (couponList.get(position).getIsExpiration() == 2){
                        // 已过期
                        ToastUtil.show("优惠券已过期");
                        return;
                    }
                    if (couponList.get(position).getIsUse() == 2){
                        // 已使用
                        ToastUtil.show("优惠券已使用");
                        return;
                    }
                    startActivity(new Intent(MyDiscountCouponActivity.this,VipActivity.class));
                }
                break;
        }

    }

    // 使用卡券
    private void useCoupon(int id) {

        // When offline, nothing is sent and no message is shown.
        if (NetworkUtil.isDisconnected(this)) return;

        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .useDiscount("","YOUR_APP_KEY",SpUtil.getString("userToken", ""),id)
                .compose(bindToLifecycle())
                .map(resultBean -> resultBean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // The server's message is shown as it arrives; concatenating with "" turns
                    // whatever getContext returns into a string.
                    ToastUtil.show(""+x.getContext());
                },e ->{
                    ToastUtil.show("使用失败，请稍后重试");
                });
    }

    private void initView() {

    }

    private void initValues() {

    }



}
