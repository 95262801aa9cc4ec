/*
 * Runs the "mine" profile tab. Each resume draws a logged-in or logged-out header from values
 * stored in SpUtil and asks the server for membership time, balance and coupon count;
 * onHiddenChanged asks again whenever the tab is shown. The server reply sets vipLevel and updates
 * the stored membership flag, and code 406 logs the user out. onViewClicked sends each tappable
 * row to its screen, with many rows first checking the network, login or both. vipLevel is the one
 * piece of state the request writes and the click handler reads, as the "vip" extra for four
 * screens.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.module.activity.CollectCatsListActivity;
import com.obvevo.kywl.module.activity.DynamicActivity;
import com.obvevo.kywl.module.activity.ExpressionActivity;
import com.obvevo.kywl.module.activity.HelpCenterActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.MyAccountActivity;
import com.obvevo.kywl.module.activity.MyAskActivity;
import com.obvevo.kywl.module.activity.MyDiscountCouponActivity;
import com.obvevo.kywl.module.activity.MyMessageActivity;
import com.obvevo.kywl.module.activity.PengyouquanActivity;
import com.obvevo.kywl.module.activity.PrivacyPolicyActivity;
import com.obvevo.kywl.module.activity.ProtocolActivity;
import com.obvevo.kywl.module.activity.RechargeRecordActivity2;
import com.obvevo.kywl.module.activity.SettingActivity;
import com.obvevo.kywl.module.activity.VipActivity;
import com.obvevo.kywl.module.activity.ZhuangBJieTuActivity2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.DialogUtils;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.request.RequestOptions;

public class MineFragment extends RxLazyFragment {
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_login_dec)
    TextView tvLoginDec;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_open_vip)
    Button btnOpenVip;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_biaoqing)
    RelativeLayout rlBiaoqing;
    @BindView(R.id.rl_qinglv)
    RelativeLayout rlQinglv;
    @BindView(R.id.rl_zhangshimian)
    RelativeLayout rlZhangshimian;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_acoount)
    LinearLayout llAcoount;
    @BindView(R.id.tv_mizuan)
    TextView tvMizuan;
    @BindView(R.id.ll_account_view)
    LinearLayout llAccountView;
    @BindView(R.id.rl_account_view)
    RelativeLayout rlAccountView;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_service_protocol)
    RelativeLayout rlServiceProtocol;
    @BindView(R.id.rl_private_policy)
    RelativeLayout rlPrivatePolicy;
    @BindView(R.id.rl_help2)
    RelativeLayout rlHelp2;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String tag = "MineFragment";
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.tv_login_state)
    TextView tvLoginState;
    @BindView(R.id.rl_state_haslogin)
    RelativeLayout rlStateHaslogin;
    @BindView(R.id.rl_state_unlogin)
    RelativeLayout rlStateUnlogin;
    @BindView(R.id.img_tip)
    ImageView imgTip;
    @BindView(R.id.img_vip_logo2)
    ImageView imgVipLogo2;
    @BindView(R.id.img_news)
    ImageView imgNews;
    /**
     * Filled with meta-data once in initData; it stays null if the package lookup fails.
     */
    private ApplicationInfo appInfo;
    /**
     * 0 until a membership reply arrives, then 1 when the user has no membership and 2 when they
     * do; sent as the "vip" extra.
     */
    private int vipLevel;
    @BindView(R.id.rl_vip_dec)
    RelativeLayout rlVipDec;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine4;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Package info is looked up only once, when the view is first set up; user info is loaded
        // on resume and when the tab is shown instead.
        loadAppInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The server request is sent only when logged in; the header is still filled at once from
        // the stored name, number and photo without waiting for the reply.
        if (SpUtil.isLoggedIn()) {
            loadUserInfo();
            tvCouponNum.setVisibility(View.VISIBLE);
            tvMizuan.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_head);
            // Until the stored photo loads, or when it fails to load, the head shows the
            // placeholder drawable.
            Glide.with(this).load(SpUtil.getString("userPhoto", "")).apply(requestOptions).into(imgHead);
            rlStateHaslogin.setVisibility(View.VISIBLE);
            rlStateUnlogin.setVisibility(View.GONE);
            tvName.setText(SpUtil.getString("nickName", ""));
            tvNumber.setText(SpUtil.getString("phoneNumber", ""));
            // With no nickname, the phone number moves into the name line and the number line is
            // blanked; either branch replaces the two texts set just above.
            if (SpUtil.getString("nickName", "").equals("")) {
                tvName.setText(SpUtil.getString("phoneNumber", ""));
                tvNumber.setText("");
            } else {
                tvName.setText(SpUtil.getString("nickName", ""));
                tvNumber.setText(SpUtil.getString("phoneNumber", ""));
            }
        } else {
            tvCouponNum.setVisibility(View.GONE);
            tvMizuan.setVisibility(View.GONE);
            imgHead.setImageResource(R.drawable.icon_default);
            rlStateHaslogin.setVisibility(View.GONE);
            rlStateUnlogin.setVisibility(View.VISIBLE);
            // Logged out, the button reads "buy now", while tvVipTime keeps whatever it showed
            // before.
            btnOpenVip.setText("立即购买");
        }
        // The dot on the message icon comes from a stored flag, not from a server call, so it
        // changes only when another part of the app sets the flag.
        if (SpUtil.getBoolean("hasNewMessage", false)) {
            imgTip.setVisibility(View.VISIBLE);
        } else {
            imgTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with show and hide gets no onResume, so membership data is reloaded
        // here each time the tab becomes visible.
        if (!hidden) {
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        // Offline, nothing is sent and the labels keep their previous values.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        // The call runs on the io scheduler, and results return on the main thread, tied to the
        // fragment's lifecycle through bindToLifecycle from the base class.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getMemberTime("", "YOUR_API_KEY", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(response -> response.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // With code 1, null data means no membership, and any other data is
                            // the expiry shown after the label; both branches fill the balance and
                            // coupon labels from the extend part.
                            if (response.getCode() == 1) {
                                if (response.getData() == null) {
                                    vipLevel = 1;
                                    tvVipTime.setText("VIP到期时间：未开通");
                                    btnOpenVip.setText("立即购买");
                                    SpUtil.setVip(false);
                                    tvMizuan.setText(response.getExtend().getDiamondMoney() + "蜜钻");
                                    tvCouponNum.setText(response.getExtend().getCouponNum() + "张优惠券");
                                    SpUtil.putInt("u", 11);
                                } else {
                                    // The stored membership flag is rewritten on every successful
                                    // reply, so other screens reading SpUtil follow the server.
                                    SpUtil.setVip(true);
                                    vipLevel = 2;
                                    tvMizuan.setText(response.getExtend().getDiamondMoney() + "蜜钻");
                                    tvCouponNum.setText(response.getExtend().getCouponNum() + "张优惠券");
                                    tvVipTime.setText("VIP到期时间：" + response.getData());
                                    btnOpenVip.setText("续费");
                                    // The membership badge is loaded only in the member branch, so
                                    // a user whose membership lapses keeps the old badge until the
                                    // view is recreated.
                                    Glide.with(this).load(response.getExtend().getMemberImage()).into(imgVipLogo2);
                                }
                            } else if (response != null && response.getCode() == 406) {
                                SpUtil.setLoggedIn(false);
                                SpUtil.putString("userToken", "");
                                DialogUtils.showMessage(getContext(), "登录已经过期，请重新登录");
                                startActivity(new Intent(getContext(), LoginActivity2.class));
                            }
                        },
                        error -> {

                        }
                );
    }


    @Override
    public void onEmpty() {
        super.onEmpty();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Butter Knife attaches the click listener only to the ids listed here, while the switch picks
     * the action by R.id constant; a row reacts only if its id is in both places.
     */
    @OnClick({2131755439, 2131755390, 2131755501, 2131755375, 2131756204, 2131756210, 2131755568, 2131756215,
            2131756175, 2131756203, 2131756219, 2131756216, 2131756217, 2131755567, 2131756220, 2131755299, 2131755298})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_service_protocol:
                startActivity(new Intent(getContext(), ProtocolActivity.class));
                break;
            case R.id.rl_private_policy:
                startActivity(new Intent(getContext(), PrivacyPolicyActivity.class));
                break;
            case R.id.btn_open_vip:
                // Every row that first checks the network shows the same toast when offline and
                // opens nothing.
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    startActivity(new Intent(getContext(), VipActivity.class));
                } else {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                }
                break;
            case R.id.tv_login_state:
                // Header items lead to login when logged out; for a logged-in user only the avatar
                // does something.
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
            case R.id.img_head:
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                } else {
                    // A logged-in user's avatar opens their own posts page.
                    startActivity(new Intent(getContext(), DynamicActivity.class).putExtra("id", SpUtil.getInt("id", -1)));
                }
                break;
            case R.id.tv_name:
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
            case R.id.ll_acoount:
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    startActivity(new Intent(getContext(), MyAccountActivity.class).putExtra("fromWay", "mine"));
                } else {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                }
                break;
            // Messages, coupons and orders check the network before login, so an offline,
            // logged-out user sees the toast instead of the login screen.
            case R.id.img_news:
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    if (SpUtil.isLoggedIn()) {
                        startActivity(new Intent(getContext(), MyMessageActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), LoginActivity2.class));
                    }
                } else {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                }
                break;
            case R.id.rl_qinglv:
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    // type 2 and type 1 open two variants of the same screen, and both receive the
                    // current vipLevel.
                    startActivity(new Intent(getContext(), ExpressionActivity.class).putExtra("type", 2).putExtra("vip", vipLevel));
                } else {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                }
                break;
            case R.id.rl_biaoqing:
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    startActivity(new Intent(getContext(), ExpressionActivity.class).putExtra("type", 1).putExtra("vip", vipLevel));
                } else {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                }
                break;
            // The Moments material and the screenshot maker read the same "vip" level as the
            // expression screens; nothing else passes it.
            case R.id.rl_pengyouquan:
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    startActivity(new Intent(getContext(), PengyouquanActivity.class).putExtra("vip", vipLevel));
                } else {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                }
                break;
            // Unlike the Moments row, the screenshot maker opens without a network check.
            case R.id.rl_jietu:
                startActivity(new Intent(getContext(), ZhuangBJieTuActivity2.class).putExtra("vip", vipLevel));
                break;
            case R.id.img_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.ll_coupon:
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    if (SpUtil.isLoggedIn()) {
                        startActivity(new Intent(getContext(), MyDiscountCouponActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), LoginActivity2.class));
                    }
                } else {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                }
                break;
            case R.id.ll_order:
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    if (SpUtil.isLoggedIn()) {
                        startActivity(new Intent(getContext(), RechargeRecordActivity2.class).putExtra("type", 2));
                    } else {
                        startActivity(new Intent(getContext(), LoginActivity2.class));
                    }
                } else {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                }
                break;
            // Collections and questions check login but not the network.
            case R.id.ll_collect:
                if (SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), CollectCatsListActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
            case R.id.rl_zhangshimian:
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                } else {
                    startActivity(new Intent(getContext(), MyAskActivity.class));
                }
                break;
            case R.id.rl_help2:
                startActivity(new Intent(getContext(), HelpCenterActivity.class));
                break;
        }
    }


    /**
     * A failed lookup is only logged, and appInfo stays null.
     */
    private void loadAppInfo() {
        try {
            appInfo = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logException(e);
        }
    }

}
