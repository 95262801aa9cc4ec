/*
 * Shows the user's diamond balance and a grid of recharge prices, and buys the selected price
 * through WeChat Pay or Alipay. loadAccountInfo fetches the balance and price list, fills tvYuer,
 * picks a default price and rebuilds the grid. The default choice and grid taps both write
 * selectedPriceId and memberPrice, which the pay dialog and the order requests then read. Pressing
 * pay opens PayWayDialog, whose "sure" action asks the server for an order and hands it to the
 * WeChat SDK, or to an Alipay PayTask on a worker thread. Alipay results come back through
 * payHandler, and the back button may first show an invite reminder.
 */
package com.obvevo.kywl.module.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.MyAccountAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.MiZuanListBean;
import com.obvevo.kywl.bean.love.PayBean;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;
import com.obvevo.kywl.module.dialog.InviteRemindDialog;
import com.obvevo.kywl.module.dialog.InviteRemindDialog2;
import com.obvevo.kywl.module.dialog.PayWayDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.ApiClient;
import unnamed.PayResult;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 余额
 */

public class MyAccountActivity extends RxBaseActivity implements AbsRecyclerViewAdapter.ItemClickListener 
{


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recharge_record)
    TextView tvRechargeRecord;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.rl_yuer)
    RelativeLayout rlYuer;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_pay_dec)
    TextView tvPayDec;
    @BindView(R.id.tv_yuer)
    TextView tvYuer;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    private MyAccountAdapter adapter;
    private PayWayDialog payWayDialog;
    /**
     * Payment channel, either "wx" or "zfb". It starts as "wx", and the pay dialog changes it
     * before "sure" sends the order.
     */
    private String payWay = "wx";
    private boolean payPending = false;
    /**
     * Intent extra read in initWxApi. Only the value "mine" lets a successful Alipay recharge open
     * the VIP prompt.
     */
    private String fromWay = null;
    /**
     * Account data from the last successful load. It is null until then, and selectDefaultPrice
     * and onActivityIdle read its price list.
     */
    private MiZuanListBean.DataBeanX.DataBean accountInfo;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    /**
     * Price id sent with each order request. It stays 0 until the default choice or a grid tap
     * sets it.
     */
    private int selectedPriceId;
    // 支付宝
    private String orderInfo;
    /**
     * Created in a field initializer, so it is tied to the thread that builds the activity. The
     * Alipay worker thread posts its result here with what 1, so the toasts and the dialog run on
     * that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler()
    {
        @Override
        public void handleMessage(Message message)
        {
            switch (message.what)
            {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) message.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status "9000" shows the success toast; every other status shows the
                    // cancel toast.
                    if (TextUtils.equals(resultStatus, "9000"))
                    {
                        ToastUtil.showToast( "恭喜您充值成功！");
                        // buyNum limits the prompt. From buyNum 0 it becomes 1 and the VIP dialog
                        // opens; a later success with buyNum 1 shows only the toast.
                        if ("mine".equals(fromWay) && SpUtil.getInt("buyNum", 0)<1) {
                            SpUtil.putInt("buyNum",SpUtil.getInt("buyNum", 0)+1);
                            showVipPrompt();
                        }
                    } else
                    {
                        ToastUtil.showToast("支付取消！");
                    }
                    break;
            }
        }
    };


    /**
     * Order matters: wxApi and fromWay must exist before any pay action, and the loading overlay
     * must be shown before loadData, whose reply hides it.
     */
    @Override
    public void initData(Bundle savedInstanceState)
    {

        initWxApi();
        initViews2();
        loadData();
        MobclickAgent.onEvent(this, "ChongZhiJM", "GouMaiMZ");
    }

    private void initWxApi()
    {
        // Creates the WeChat handle used by launchWxPay. Because the switch value is the literal
        // "red", the "red" case is the one that registers the app id.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // app variant
        switch ("red")
        {
            case "love":

                wxApi.registerApp("YOUR_WX_APP_ID");
                break;
            case "red":
                wxApi.registerApp("YOUR_WX_APP_ID");
                break;
        }
        fromWay=getIntent().getStringExtra("fromWay");
    }

    @Override
    public void initViews()
    {

    }

    /**
     * Shows the loading overlay until the first price reply arrives, and sets the fixed recharge
     * notes.
     */
    private void initViews2()
    {
        loadingView.setVisibility(View.VISIBLE);
        tvPayDec.setText("1.蜜钻可用于直接购买App内虚拟内容；\n2.蜜钻为虚拟币,充值后的蜜钻不会过期,但无法提现或转赠他人。");
    }

    private void loadData()
    {
        loadAccountInfo();
    }

    /**
     * Fetches the balance and prices using the stored host and token. With no network it returns
     * at once and the overlay stays up. On the main thread, any reply hides the overlay, but only
     * code 1 updates the balance, the default price and the grid; errors show a network toast.
     */
    private void loadAccountInfo()
    {
        if (NetworkUtil.isNetworkUnavailable(this))
        {
            return;
        }
         ApiClient.create(SpUtil.getString("real_host", "")).getDiamondPrices("", "YOUR_PRO_ID",
                 SpUtil.getString("userToken", "")
         )
                .compose(bindToLifecycle()).map(bean -> bean.getData())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x ->
                {
                    loadingView.setVisibility(View.GONE);
                    if (x.getCode() == 1)
                    {
                        accountInfo = x.getData();
                        tvYuer.setText("" + accountInfo.getDiamondMoney());
                        selectDefaultPrice();
                        // Builds a fresh adapter on each load, so repeated loads from onResume
                        // replace the grid rather than add to it.
                        onActivityIdle();

                    }
                }, e ->
                {
                    ToastUtil.showToast("网络无连接，请检查网络");
                });
    }

    /**
     * Preselects index 4 when the list has more than four entries. For example, with six prices,
     * position 4 is highlighted and its id and member price become the order values. With four or
     * fewer prices nothing is chosen: selectedPriceId keeps its current value and memberPrice may
     * be null.
     */
    private void selectDefaultPrice()
    {
        if(accountInfo.getPrice().size()>4){
            // selectedPosition is a static field on the adapter class, so every MyAccountAdapter
            // instance shares it.
            MyAccountAdapter.selectedPosition = 4;
            selectedPriceId = accountInfo.getPrice().get(4).getId();
            memberPrice=accountInfo.getPrice().get(4).getMemberPrice();
        }
    }

    /**
     * Sets up a three-column grid over accountInfo's prices. It needs accountInfo set, which the
     * success path of loadAccountInfo does just before calling it.
     */
    @Override
    public void onActivityIdle()
    {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MyAccountAdapter(recyclerView, accountInfo.getPrice());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Stores the tapped price as the order values, then redraws the whole grid so the highlight
     * moves to position.
     */
    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder)
    {
        selectedPriceId = accountInfo.getPrice().get(position).getId();
        memberPrice=accountInfo.getPrice().get(position).getMemberPrice();
        MyAccountAdapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_my_account;
    }

    /**
     * Reloads the balance and prices each time the activity resumes, for example on return from a
     * payment app, so the shown balance follows the server.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        loadAccountInfo();
    }

    private PayBean.DataBeanX.DataBean payData;
    private IWXAPI wxApi;
    private CustomProgressDialog progressDialog;
    private String memberPrice;

    /**
     * Handles the three bound click targets. The record and pay targets both send users who are
     * not logged in to LoginActivity2.
     */
    @OnClick({R.id.back_btn, R.id.tv_recharge_record, R.id.tv_pay})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_recharge_record:
                if (!NetworkUtil.isNetworkConnected(this))
                {
                    ToastUtil.showToast("网络连接失败，请检查网络再试");
                    return;
                }
                if(SpUtil.isLogin()){
                    startActivity(new Intent(this,RechargeRecordActivity.class).putExtra("type",1));
                }else{
                    startActivity(new Intent(this,LoginActivity2.class));
                }
                break;
            case R.id.tv_pay:
                    MobclickAgent.onEvent(this, "ChongZhiJM", "GouMaiMZ_btn_buy");
                if(SpUtil.isLogin()){
                    // The dialog receives the current memberPrice and payWay. Choosing a channel
                    // only updates payWay, and "sure" sends the order for selectedPriceId.
                    payWayDialog = new PayWayDialog(this, memberPrice,payWay, new PayWayDialog.OnPayWayListener()
                    {
                        @Override
                        public void onPayWaySelected(View view, String action)
                        {
                            switch (action)
                            {
                                case "wx":
                                    payWay = "wx";
                                    break;
                                case "zfb":
                                    payWay = "zfb";
                                    break;
                                case "sure":
                                    if (!NetworkUtil.isNetworkConnected(MyAccountActivity.this))
                                    {
                                        ToastUtil.showToast("网络连接失败，请检查网络再试");
                                        return;
                                    }
                                    payPending = true;
                                    if (payWay.equals("wx"))
                                    {
                                        requestWxPay(selectedPriceId);
                                    } else if (payWay.equals("zfb"))
                                    {
                                        requestAliPay(selectedPriceId);
                                    }
                                    // The dialog is created after the request call returns. The
                                    // request's main-thread callbacks, which dismiss it, are
                                    // queued and run only after this listener finishes.
                                    progressDialog = new CustomProgressDialog(MyAccountActivity.this, "请稍等...");
                                    if (!progressDialog.isShowing())
                                        progressDialog.show();
                                    payWayDialog.dismiss();
                                    break;
                            }
                        }
                    });
                    payWayDialog.setCanceledOnTouchOutside(true);
                    payWayDialog.setCancelable(true);
                    payWayDialog.show();
                }else{
                    startActivity(new Intent(this,LoginActivity2.class));
                }

                break;
        }
    }


    /**
     * Asks the server for a WeChat prepay order for the price id. Code 1 passes the order to
     * launchWxPay, and any other code shows the server's text. The progress dialog is dismissed in
     * every outcome.
     */
    private void requestWxPay(int id)
    {
        if (NetworkUtil.isNetworkUnavailable(this))
        {
            return;
        }

        // app variant
        switch ("red")
        {
            case "love":
                        ApiClient.create(SpUtil.getString("real_host", "")).unifyCheesePay("", "YOUR_PRO_ID",
                        SpUtil.getString("userToken", ""), id)
                        .map(bean -> bean.getData())
                        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x ->
                        {
                            if (x.getCode() == 1)
                            {
                                payData = x.getData();
                                launchWxPay();
                            } else
                                ToastUtil.showToast("" + x.getContext());
                            progressDialog.dismiss();
                        }, e ->
                        {
                            progressDialog.dismiss();
                        });
                break;
            // The branch that runs. It is bound until DESTROY, so a reply that arrives after the
            // activity is destroyed is dropped.
            case "red":
                ApiClient.create(SpUtil.getString("real_host", "")).unifyPay("", "YOUR_PRO_ID",
                        SpUtil.getString("userToken", ""), id)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY)).map(bean -> bean.getData())
                        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x ->
                        {
                            if (x.getCode() == 1)
                            {
                                payData = x.getData();
                                launchWxPay();
                            } else
                                ToastUtil.showToast("" + x.getContext());
                            progressDialog.dismiss();
                        }, e ->
                        {
                            progressDialog.dismiss();
                            ToastUtil.showToast("网络连接失败，请检查网络再试");
                        });
                break;
        }
    }

    /**
     * Copies each server field into a PayReq and sends it through the WeChat SDK. This class never
     * reads the WeChat result, and nothing is sent while payData is null.
     */
    private void launchWxPay()
    {
        if (payData != null)
        {
            PayReq req = new PayReq();
            req.appId = payData.getAppid();
            req.partnerId = payData.getPartnerid();
            req.prepayId = payData.getPrepayid();
            req.nonceStr = payData.getNoncestr();
            req.timeStamp = payData.getTimestamp();
            req.packageValue = payData.getPackageX();
            req.sign = payData.getSign();
            wxApi.sendReq(req);
        }
    }

    /**
     * Requests an Alipay order string for the price id, passing 0 as the last argument. Code 1
     * starts the payment with that string; any other code shows the server's text.
     */
    private void requestAliPay(int id)
    {
        if (NetworkUtil.isNetworkUnavailable(this))
        {
            return;
        }
        ApiClient.create(SpUtil.getString("real_host", "")).appPay("", "YOUR_PRO_ID",
                SpUtil.getString("userToken", ""), id, 0L)
                .compose(bindToLifecycle()).map(bean -> bean.getData())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x ->
                {
                    if (x.getCode() == 1)
                    {
                        orderInfo = x.getData();
                        startAliPayTask();
                    } else
                    {
                        ToastUtil.showToast("" + x.getContext());
                    }
                    progressDialog.dismiss();
                }, e ->
                {
                    progressDialog.dismiss();
                    ToastUtil.showToast("网络连接失败，请检查网络再试");
                });
    }

    /**
     * payV2 blocks until the user finishes in Alipay, so it runs on a new thread and posts the
     * result map to payHandler. The order string is copied first, so a later change to orderInfo
     * does not affect this payment.
     */
    private void startAliPayTask()
    {
        final String payInfo = orderInfo;
        Runnable payRunnable = () ->
        {

            PayTask alipay = new PayTask(MyAccountActivity.this);
            Map<String, String> result = alipay.payV2(payInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * The dialog cannot be cancelled, so the user must pick an action. Both actions set
     * exitConfirmed, so the next back press finishes at once, and "sure" also opens VipActivity.
     */
    private void showVipPrompt()
    {
        InviteRemindDialog2 d = new InviteRemindDialog2(this, (v, action) ->
        {
            switch (action)
            {
                case "cancel":
                    exitConfirmed = true;
                    break;
                case "sure":
                    exitConfirmed = true;
                    startActivity(new Intent(MyAccountActivity.this,VipActivity.class));
                    break;
            }
        });
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        d.show();
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Once true, onBackPressed skips the invite reminder and finishes.
     */
    public boolean exitConfirmed = false;
    /**
     * For a user who has not been invited, the first back press shows a reminder that cannot be
     * cancelled. Either choice sets exitConfirmed, so the following back press finishes. Invited
     * users, and users who already confirmed, leave directly.
     */
    @Override
    public void onBackPressed()
    {
        if (exitConfirmed)
        {
            finish();
        } else
        {
            if(!SpUtil.isInvited()){
                InviteRemindDialog d = new InviteRemindDialog(this, (v, action) ->
                {
                    switch (action)
                    {
                        case "cancel":
                            exitConfirmed = true;
                            break;
                        case "sure":
                            exitConfirmed = true;
                            break;
                    }
                });
                d.setCancelable(false);
                d.setCanceledOnTouchOutside(false);
                d.show();
            }else{
                finish();
            }

        }
    }

}
