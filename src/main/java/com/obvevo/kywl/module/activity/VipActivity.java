/*
 * Shows the VIP purchase screen: the user's avatar, name and membership expiry, the plan prices
 * fetched from the server, and the benefit texts of the selected plan for the stored gender. When
 * prices arrive, loadVipPrice keeps them in priceData and calls onActivityPaused, which calls
 * onActivityIdle to build the horizontal plan list. A plan click swaps the benefit list and sets
 * the moneyId, vipMoney and memberName that the buy button passes to JieSuanActivity. priceData is
 * null until the first successful price response, so the copy and buy handlers check it before
 * use.
 */
package com.obvevo.kywl.module.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.VipItemAdapter2;
import com.obvevo.kywl.adapters.love.VipTeQuanAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.CouponListRemindBean;
import com.obvevo.kywl.bean.love.VipPriceBean;
import com.obvevo.kywl.module.dialog.NewerGifBagDialog2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.Glide;
import unnamed.ApiClient;
import unnamed.PayResult;
import unnamed.NumberFormatter;
import unnamed.SpUtil;
import unnamed.WindowStyleUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.request.RequestOptions;

/**
 * Implements VipItemAdapter2.ItemClickListener through onItemClick, which only logs an analytics
 * event and sends logged-out users to the login screen.
 */
public class VipActivity extends RxBaseActivity implements VipItemAdapter2.ItemClickListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.rv_vip)
    RecyclerView rvVip;
    @BindView(R.id.img_teqaun)
    ImageView imgTeqaun;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.img_copy)
    ImageView imgCopy;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_view3)
    LinearLayout llView3;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_vip_logo)
    ImageView imgVipLogo;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    /**
     * Inner price data from the last successful loadVipPrice response; null before that. Its price
     * list is read by the fixed indexes 0 to 3.
     */
    private VipPriceBean.DataBeanX.DataBean priceData;

    private VipTeQuanAdapter teQuanAdapter;

    /**
     * Id, price text and name of the currently selected plan. They are set from price entry 2 when
     * prices load, replaced on each plan click, and sent as extras by the buy button.
     */
    private int moneyId;
    private String vipMoney;
    private String memberName;
    /**
     * Coupons from the last reminder-coupon response; showNewerGifBag reads it to pick at most one
     * dialog.
     */
    private List<CouponListRemindBean.DataBeanX.DataBean> couponList;

    @BindView(R.id.pb)
    ProgressBar pb;

    private String payType = "wx";  //支付方式，wx为微信

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_pay_new;
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.showToast("恭喜您成功开通会员！");
                } else {
                    ToastUtil.showToast("支付取消！");
                }
            }
        }
    };

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The window style is applied before the views are filled. loadHeadImage makes the loading
        // overlay visible, and only a delivered price response or a price error hides it again.
        WindowStyleUtil.applyWindowStyle(this, true);
        initView();

        loadHeadImage();
        // Starts the price request and fills the benefit list at once, so texts are visible before
        // the response arrives.
        initTeQuan();
        MobclickAgent.onEvent(this, "ChongZhiJM", "KaiTongVIP");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout and wires the @OnClick handler.
        ButterKnife.bind(this);
    }

    private void initView() {


    }


    /**
     * Loads the stored user photo URL into the avatar with the default head icon as placeholder,
     * and raises the loading overlay that loadVipPrice later hides.
     */
    private void loadHeadImage() {
        loadingView.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_head);
        Glide.with(this)
                .load(SpUtil.getString("userPhoto", ""))
                .apply(options)
                .into(imgHeader);
    }

    /**
     * Benefit texts per plan length in days (30, 90, 365, 1095), each as a male and a female
     * array; callers pick one by the stored sex value, 1 for the male array and 2 for the female
     * one.
     */
    String[] maleTequanTexts30 = {"1、会员有效期30天；", "2、更有VIP增值服务，月月加；", "3、丰富有趣场景，挑逗撩骚你的心上人；",
            "4、「展示面」高质量图片和文案，部分可用；", "5、「恋爱妙招」恋爱难题，导师精彩支招；", "6、「恋爱现场」智能训练你的实战聊天技巧；",
            "7、「情感百科」感情问题都有答案；", "8、「视频」海量街搭套路倾囊相授；", "9、「每日FM」每天教你三招恋爱技巧；",
            "10、「你问我答」导师1V1指导，每天限5次；", "11、「二维码生成」创意制作各种搞笑二维码；", "10W,精彩话术，一搜即有，泡妞不愁。"};
    String[] femaleTequanTexts30 = {"◎ 10W,精彩话术，一搜即有，撩汉不愁。", "◎「你问我答」情感导师一对一指导，每天限5次。",
            "◎「每日FM」每天教你三招恋爱技巧。", "◎「撩汉套路」智能训练你的实战聊天技巧。", "◎「蜜语视频」海量街搭套路倾囊相授。",
            "◎「情感百科」感情问题这里独有答案。", "◎ 丰富有趣场景，挑逗撩骚你的心上人。", "◎ 海量搞笑新奇表情包下载。", "◎ 海量温馨甜蜜情侣头像下载。",
            "◎ 更有VIP增值服务，月月加。", "◎ 会员有效期30天。"};


    String[] maleTequanTexts90 = {"1、会员有效期90天；", "2、更有VIP增值服务，月月加；", "3、丰富有趣场景，挑逗撩骚你的心上人；",
            "4、「展示面」高质量图片和文案，部分可用；", "5、「恋爱妙招」恋爱难题，导师精彩支招；", "6、「恋爱现场」智能训练你的实战聊天技巧；",
            "7、「情感百科」感情问题都有答案；", "8、「视频」海量街搭套路倾囊相授；", "9、「每日FM」每天教你三招恋爱技巧；",
            "10、「你问我答」导师1V1指导，每天限5次；", "11、「二维码生成」创意制作各种搞笑二维码；", "12、10W,精彩话术，一搜即有，泡妞不愁。"};
    String[] femaleTequanTexts90 = {"◎ 10W,精彩话术，一搜即有，撩汉不愁。", "◎「你问我答」情感导师一对一指导，每天限5次。",
            "◎「每日FM」每天教你三招恋爱技巧。", "◎「撩汉套路」智能训练你的实战聊天技巧。", "◎「蜜语视频」海量街搭套路倾囊相授。",
            "◎「情感百科」感情问题这里独有答案。", "◎ 丰富有趣场景，挑逗撩骚你的心上人。", "◎ 海量搞笑新奇表情包下载。", "◎ 海量温馨甜蜜情侣头像下载。",
            "◎ 更有VIP增值服务，月月加。", "◎ 会员有效期90天。"};

    String[] maleTequanTexts365 = {"1、会员有效期365天；", "2、更有VIP增值服务，月月加；", "3、丰富有趣场景，挑逗撩骚你的心上人；",
            "4、「展示面」高质量图片和文案，全部可用；", "5、「恋爱妙招」恋爱难题，导师精彩支招；", "6、「恋爱现场」智能训练你的实战聊天技巧；",
            "7、「情感百科」感情问题都有答案；", "8、「视频」海量街搭套路倾囊相授；", "9、「每日FM」每天教你三招恋爱技巧；",
            "10、「有声书院」数百本情感音频书，免费听；", "11、「恋爱学堂」年会员海量课程，任意听；", "12、「恋爱秘籍」数十本珍藏版秘籍任意下载；",
            "13、「你问我答」导师1V1指导，每天限10次；", "14、「二维码生成」创意制作各种搞笑二维码；", "15、10W,精彩话术，一搜即有，泡妞不愁。"};
    String[] femaleTequanTexts365 = {"◎ 10W,精彩话术，一搜即有，撩汉不愁。", "◎「你问我答」情感导师一对一指导，每天限10次。",
            "◎「恋爱学堂」解锁学堂价值1999元全部课程", "◎「蜜语书院」数百本情感音频书，免费听。", "◎「展示面」顶级高质量炫图免费下载。",
            "◎「每日FM」每天教你三招恋爱技巧。","◎「撩汉套路」智能训练你的实战聊天技巧。",
            "◎「蜜语视频」海量街搭套路倾囊相授。","◎「情感百科」感情问题这里独有答案。","◎「撩汉有方」千百种方法撩拨你的意中人。",
            "◎ 丰富有趣场景，挑逗撩骚你的心上人。", "◎ 海量搞笑新奇表情包下载。", "◎ 海量温馨甜蜜情侣头像下载。",
            "◎ 更有VIP增值服务，月月加。", "◎ 会员有效期365天。"};


    String[] maleTequanTexts1095 = {"1、会员有效期1095天；", "2、更有VIP增值服务，月月加；", "3、丰富有趣场景，挑逗撩骚你的心上人；",
            "4、「展示面」高质量图片和文案，全部可用；", "5、「恋爱妙招」恋爱难题，导师精彩支招；", "6、「恋爱现场」智能训练你的实战聊天技巧；",
            "7、「情感百科」感情问题都有答案；", "8、「视频」海量街搭套路倾囊相授；", "9、「每日FM」每天教你三招恋爱技巧；",
            "10、「有声书院」数百本情感音频书，免费听；", "11、「恋爱学堂」年会员海量课程，任意听；", "12、「恋爱秘籍」数十本珍藏版秘籍任意下载；",
            "13、「你问我答」导师1V1指导，每天不限次数；", "14、「二维码生成」创意制作各种搞笑二维码；", "15、10W,精彩话术，一搜即有，泡妞不愁。"};
    String[] femaleTequanTexts1095 = {"◎ 10W+精彩话术，一搜即有，撩汉不愁。", "◎「你问我答」情感导师一对一指导，不限次数。",
            "◎「恋爱学堂」解锁学堂价值1999元全部课程", "◎「蜜语书院」数百本情感音频书，免费听。", "◎「展示面」顶级高质量炫图免费下载。",
            "◎「每日FM」每天教你三招恋爱技巧。","◎「撩汉套路」智能训练你的实战聊天技巧。",
            "◎「蜜语视频」海量街搭套路倾囊相授。","◎「情感百科」感情问题这里独有答案。","◎「撩汉有方」千百种方法撩拨你的意中人。",
            "◎ 丰富有趣场景，挑逗撩骚你的心上人。", "◎ 海量搞笑新奇表情包下载。", "◎ 海量温馨甜蜜情侣头像下载。",
            "◎ 更有VIP增值服务，月月加。", "◎ 会员有效期1095天。"};

    /**
     * Shows the 365-day texts, which belong to the plan at list position 0. A stored sex other
     * than 1 or 2 leaves the benefit list unset, and 1 is assumed when none is stored.
     * selectedIndex is static on VipItemAdapter2, so it is reset here to mark position 0.
     */
    private void initTeQuan() {
        loadVipPrice();
        if (SpUtil.getInt("sex", 1) == 1) {
            setTeQuanList(7, maleTequanTexts365);
        } else if (SpUtil.getInt("sex", 1) == 2) {
            setTeQuanList(7, femaleTequanTexts365);
        }
        VipItemAdapter2.selectedIndex = 0;
    }

    /**
     * Every call builds a new vertical VipTeQuanAdapter and installs it, so switching plans
     * replaces the old adapter rather than updating it.
     */
    private void setTeQuanList(int size, String[] strings) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        teQuanAdapter = new VipTeQuanAdapter(recyclerView, size, strings);
        recyclerView.setAdapter(teQuanAdapter);
    }

    private void loadVipPrice() {
        // With no network there is no request: priceData stays null, the plan list is never built,
        // and copy and buy show the network toast.
        if (NetworkUtil.isNetworkUnavailable(this)) return;

        // After the map step, x is the inner response object with its own code and data; its
        // getData is the price bean kept in priceData.
        ApiClient.getApi(SpUtil.getString("real_host", "")).getVipPrice("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""))
                // 绑定生命周期
                .compose(bindToLifecycle())
                // 取出返回数据
                .map(bean -> bean.getData())
                // 指定生成被观察者运行在io线程
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                //指定观察者响应回调的线程
                .observeOn(AndroidSchedulers.mainThread())
                // 添加监听
                .subscribe(x -> {
                    // Any delivered response hides the loading view, even one whose code is not 1.
                    // A missing network leaves it visible, because no request is made then.
                    loadingView.setVisibility(View.GONE);
                    // Only code 1 updates state; any other code keeps the previous priceData and
                    // selection.
                    if (x.getCode() == 1) {
                        priceData = x.getData();
                        // Entry 2 is the default because onActivityIdle puts it first in the plan
                        // list. This line needs at least three price entries, and the list is only
                        // filled when there are four or more.
                        vipMoney = priceData.getPrice().get(2).getMemberPrice();
                        moneyId = priceData.getPrice().get(2).getId();
                        memberName = priceData.getPrice().get(2).getMemberName();
                        // The reset to position 0 and the 365-day texts matters on reloads from
                        // onResume, which can follow an earlier click on another plan.
                        VipItemAdapter2.selectedIndex = 0;
                        if (SpUtil.getInt("sex", 1) == 1) {
                            setTeQuanList(7, maleTequanTexts365);
                        } else if (SpUtil.getInt("sex", 1) == 2) {
                            setTeQuanList(7, femaleTequanTexts365);
                        }
                        imgTeqaun.setImageResource(R.drawable.icon_tequan15);

                        // Called directly here to build the plan list and fill the sales and
                        // customer texts now that priceData is set.
                        onActivityPaused();
                    }
                }, e -> {
                    // A failed request also hides the overlay and leaves the previous priceData
                    // untouched.
                    loadingView.setVisibility(View.GONE);
                    ToastUtil.showToast("网络连接失败，请检查网络再试");
                });
    }

    @Override
    protected void onResume() {
        // The flag is cleared right after the call even when no network means no request is made,
        // so each setting of the flag gives the coupon dialog a single try.
        if (SpUtil.getBoolean("popupCpupon", false)) {
            showNewerGifBag();
            SpUtil.putBoolean("popupCpupon", false);
        }

        // A set has_buy_vip flag reloads prices, which rebuilds the plan list and resets the
        // selection to position 0; the flag is then cleared.
        if (SpUtil.getBoolean("has_buy_vip", false)) {
            loadVipPrice();
            SpUtil.putBoolean("has_buy_vip", false);
        }
        //登录
        if (SpUtil.isLogin()) {
            // Logged-in users see their nickname, or their stored phone number when the nickname
            // is empty.
            if (SpUtil.getString("nickName", "").equals("")) {
                tvName.setText(SpUtil.getString("phoneNumber", ""));
            } else {
                tvName.setText(SpUtil.getString("nickName", ""));
            }
        } else {
            tvName.setText("未登录");
        }

        // Expiry is fetched on every resume, so the membership text and stored VIP flag follow the
        // server each time the screen returns.
        loadVipExpireTime();

        super.onResume();
    }

    @OnClick({R.id.back_btn, R.id.img_copy, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.img_copy:
                // The customer-service WeChat id comes from priceData, so without a price response
                // there is nothing to copy.
                if (priceData == null) {
                    ToastUtil.showToast("网络连接失败，请检查网络再试");
                    break;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", priceData.getCustomer());
                cmb.setPrimaryClip(clipData);
                ToastUtil.showToast("微信号已复制成功！");
                // The copied id stays on the clipboard while WeChat opens.
                openWeChat();
                break;
            case R.id.tv_buy:
                //支付
                if (!SpUtil.isLogin()) {
                    startActivity(new Intent(this, LoginActivity2.class));
                } else if (priceData == null) {
                    ToastUtil.showToast("网络连接失败，请检查网络再试");
                } else {
                    startActivity(new Intent(VipActivity.this, JieSuanActivity.class).putExtra("type", "isVip").putExtra("moneyId", moneyId).putExtra("yuer", priceData.getDiamondMoney())
                            .putExtra("vipMoney", vipMoney).putExtra("name", memberName));

                }
                break;
        }
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();

        rvVip.setHasFixedSize(true);
        rvVip.setNestedScrollingEnabled(false);
        rvVip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<VipPriceBean.DataBeanX.DataBean.PriceBean> list = new ArrayList<>();
        if (priceData.getPrice() != null && priceData.getPrice().size() > 3) {
            list.add(priceData.getPrice().get(2));
            list.add(priceData.getPrice().get(0));
            list.add(priceData.getPrice().get(3));
            list.add(priceData.getPrice().get(1));
        }

        VipItemAdapter2 adapter = new VipItemAdapter2(rvVip, list);
        rvVip.setAdapter(adapter);

        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // selectedIndex is static and read by the adapter, so setting it and redrawing the
                // whole list moves the highlight to the clicked item.
                VipItemAdapter2.selectedIndex = position;
                adapter.notifyDataSetChanged();

                // Each case follows the reorder above: a click at position 2, for example, loads
                // the 1095-day texts with size 8 and takes id, price and name from price entry 3.
                switch (position) {
                    case 0:
                        if (SpUtil.getInt("sex", 1) == 1) {
                            setTeQuanList(7, maleTequanTexts365);
                        } else if (SpUtil.getInt("sex", 1) == 2) {
                            setTeQuanList(7, femaleTequanTexts365);
                        }
                        // The 365-day and 1095-day plans use icon_tequan15, while the 30-day and
                        // 90-day plans use icon_tequan11.
                        imgTeqaun.setImageResource(R.drawable.icon_tequan15);
                        vipMoney = priceData.getPrice().get(2).getMemberPrice();
                        moneyId = priceData.getPrice().get(2).getId();
                        memberName = priceData.getPrice().get(2).getMemberName();
                        break;
                    case 1:
                        if (SpUtil.getInt("sex", 1) == 1) {
                            setTeQuanList(5, maleTequanTexts30);
                        } else if (SpUtil.getInt("sex", 1) == 2) {
                            setTeQuanList(5, femaleTequanTexts30);
                        }
                        imgTeqaun.setImageResource(R.drawable.icon_tequan11);
                        vipMoney = priceData.getPrice().get(0).getMemberPrice();
                        moneyId = priceData.getPrice().get(0).getId();
                        memberName = priceData.getPrice().get(0).getMemberName();
                        break;
                    case 2:
                        if (SpUtil.getInt("sex", 1) == 1) {
                            setTeQuanList(8, maleTequanTexts1095);
                        } else if (SpUtil.getInt("sex", 1) == 2) {
                            setTeQuanList(8, femaleTequanTexts1095);
                        }
                        imgTeqaun.setImageResource(R.drawable.icon_tequan15);
                        vipMoney = priceData.getPrice().get(3).getMemberPrice();
                        moneyId = priceData.getPrice().get(3).getId();
                        memberName = priceData.getPrice().get(3).getMemberName();
                        break;
                    case 3:
                        if (SpUtil.getInt("sex", 1) == 1) {
                            setTeQuanList(6, maleTequanTexts90);
                        } else if (SpUtil.getInt("sex", 1) == 2) {
                            setTeQuanList(6, femaleTequanTexts90);
                        }
                        imgTeqaun.setImageResource(R.drawable.icon_tequan11);
                        vipMoney = priceData.getPrice().get(1).getMemberPrice();
                        moneyId = priceData.getPrice().get(1).getId();
                        memberName = priceData.getPrice().get(1).getMemberName();
                        break;
                }
            }
        });

    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();

        onActivityIdle();
        tvSales.setText(NumberFormatter.formatThousands(String.valueOf(priceData.getPeopleSum())));
        tvKefu.setText("客服微信号：" + priceData.getCustomer());
    }

    @Override
    public void onItemClick(View view, VipItemAdapter2.ClickType type, int index) {
        MobclickAgent.onEvent(this, "ChongZhiJM", "KaiTongVIP_btn_buy");
        if (!SpUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity2.class));
        }
    }

    private void loadVipExpireTime() {
        if (NetworkUtil.isNetworkUnavailable(this)) return;

        ApiClient.getApi(SpUtil.getString("real_host", "")).getMemberTime("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""))
                // 绑定生命周期
                .compose(bindToLifecycle())
                // 取出返回数据
                .map(bean -> bean.getData())
                // 指定生成被观察者运行在io线程
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                //指定观察者响应回调的线程
                .observeOn(AndroidSchedulers.mainThread())
                // 添加监听
                .subscribe(x -> {
                    // With code 1, a null data field means no membership and clears the stored VIP
                    // flag. Otherwise data is shown as the expiry, the flag is set, and the member
                    // badge is loaded from extend. Other codes and errors leave the text and flag
                    // as they were.
                    if (x.getCode() == 1) {
                        if (x.getData() == null) {
                            tvTime.setText("您还不是会员");
                            SpUtil.setVip(false);
                        } else {
                            SpUtil.setVip(true);
                            tvTime.setText("VIP到期时间：" + x.getData());
                            Glide.with(this).load(x.getExtend().getMemberImage()).into(imgVipLogo);
                        }
                    }
                }, e -> {
                });
    }

    /**
     * 打开微信功能

     */
    private void openWeChat() {
        // Starts WeChat's launcher activity by explicit component name in a new task. If it is not
        // installed, startActivity throws ActivityNotFoundException, and the catch shows an
        // install hint instead.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {
            ToastUtil.showToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * Fetches the reminder coupons. Only code 1 is handled, and errors are dropped.
     */
    private void showNewerGifBag() {
        if (NetworkUtil.isNetworkUnavailable(this)) return;

        ApiClient.getApi(SpUtil.getString("real_host", "")).getRemindCoupons("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""))
                // 绑定生命周期
                .compose(bindToLifecycle())
                // 取出返回数据
                .map(bean -> bean.getData())
                // 指定生成被观察者运行在io线程
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                //指定观察者响应回调的线程
                .observeOn(AndroidSchedulers.mainThread())
                // 添加监听
                .subscribe(x -> {
                    if (x.getCode() == 1) {
                        couponList = x.getData();
                        // Stops at the first coupon with discount state 1, so at most one
                        // NewerGifBagDialog2 opens; an empty list or no matching coupon shows
                        // nothing.
                        for (int i = 0; i < couponList.size(); i++) {
                            if (couponList.get(i).getDiscountState() == 1) {
                                new NewerGifBagDialog2(this, couponList.get(i)).show();
                                break;
                            }
                        }
                    }
                }, e -> {
                });
    }
}
