/*
 * Exercises the paid features under Robolectric: VIP and dream membership bought with diamonds,
 * recharge orders that stay unpaid, unlocking one article, coupons, order history and the invite
 * poster. A test seeds the stub Store (balance, collected items, orders) for a user it logs in,
 * reaches the screen through fromMine or open, taps through with click, row and drag, then checks
 * toasts, texts and the store's records and balance. fromMine drains what MainActivity starts on
 * its own before clicking, so the intent read back is the one the tap started, and open asserts an
 * intent targets the expected class before building it. Diamond amounts are checked as exact
 * differences from the seeded balance.
 */
package com.obvevo.kywl.module.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.google.gson.JsonObject;
import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.adapters.love.DiscountCouponAdapter;
import com.obvevo.kywl.module.common.MainActivity;
import com.obvevo.kywl.module.dialog.InviteRemindDialog;
import com.obvevo.kywl.module.dialog.InviteRuleDialog;
import com.obvevo.kywl.module.dialog.NewerGifBagDialog2;
import com.obvevo.kywl.module.dialog.PayWayDialog;
import com.obvevo.kywl.module.fragment.BaikeCollectFragment;
import com.obvevo.kywl.module.fragment.OneiromancyFragment;
import com.obvevo.kywl.module.fragment.PaohouCollectFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs B1-B7 (VIP, diamonds, paid items, coupons, orders, invites) from MainActivity, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
    /**
     * The stub server's store, used to seed balances and to read back orders, users, coupons and
     * unlock records.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TestSupport.server().store;
    }

    @Test
    public void b1BuyVipWithDiamonds() {
        int id = TestSupport.login("13906000001");
        // Worked numbers: 200 diamonds and a 168 price leave 32 after paying without a coupon.
        store.setBalance(id, 200);
        ActivityController<VipActivity> vipScreen = Robolectric.buildActivity(VipActivity.class, fromMine(R.id.btn_open_vip)).setup();
        VipActivity vip = vipScreen.get();
        // Both texts must be shown before buy is tapped, so the screen's data has loaded.
        TestSupport.waitUntil(() -> TestSupport.texts(vip).contains("您还不是会员") && TestSupport.texts(vip).contains("客服微信号：wechat_example"));

        click(vip.findViewById(R.id.tv_buy));
        Intent toPay = shadowOf(vip).getNextStartedActivity();
        assertEquals("isVip", toPay.getStringExtra("type"));
        assertEquals("年度会员", toPay.getStringExtra("name"));
        JieSuanActivity pay = open(JieSuanActivity.class, toPay);
        // A coupon is offered ("1张可用") but none is picked, so the full price is charged.
        TestSupport.waitUntil(() -> TestSupport.texts(pay).contains("1张可用"));
        click(pay.findViewById(R.id.btn_go_pay));
        TestSupport.waitUntil(pay::isFinishing);
        assertEquals("购买成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(200 - 168, store.balance(id));

        // back on the VIP screen: the new expiry, and the newcomer gift shows the coupon still unused
        vipScreen.pause().resume();
        // The gift dialog and the new expiry line must both appear after resume; the gift still
        // names the coupon because this purchase did not use it.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NewerGifBagDialog2
                && TestSupport.texts(vip).stream().anyMatch(t -> t.startsWith("VIP到期时间：")));
        assertEquals("新人立减券", text(ShadowDialog.getLatestDialog(), R.id.tv_name));
    }

    @Test
    public void b2RechargeIsNeverPaid() {
        int id = TestSupport.login("13906000002");
        Intent toAccount = fromMine(R.id.ll_acoount);
        assertEquals("mine", toAccount.getStringExtra("fromWay"));
        MyAccountActivity account = open(MyAccountActivity.class, toAccount);
        TestSupport.waitUntil(() -> TestSupport.texts(account).contains("1280蜜钻"));

        click(account.findViewById(R.id.tv_pay));                       // WeChat Pay, the default
        // Confirms the pay-way dialog with its default channel; the first order should be stored
        // as wechat.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_sure));
        // Waiting for the order record means the first request finished before the second dialog
        // opens.
        TestSupport.waitUntil(() -> orders(id).size() == 1);
        click(account.findViewById(R.id.tv_pay));
        Dialog payWay = ShadowDialog.getLatestDialog();
        click(payWay.findViewById(R.id.rl_alipay));
        click(payWay.findViewById(R.id.rl_sure));
        TestSupport.waitUntil(() -> "支付取消！".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = orders(id);
        assertEquals(2, orders.size());
        // orders() keeps store order, so index 0 is the first attempt.
        assertEquals("wechat", orders.get(0).get("channel").getAsString());
        assertEquals("alipay", orders.get(1).get("channel").getAsString());
        for (JsonObject o : orders) {
            assertEquals("unpaid", o.get("state").getAsString());
            // Each order is the 1280-diamond package at "128" and stays unpaid, so the balance
            // stays at 0.
            assertEquals("128", o.get("amount").getAsString());
        }
        assertEquals(0, store.balance(id));

        click(account.findViewById(R.id.tv_recharge_record));
        RechargeRecordActivity records = open(RechargeRecordActivity.class, shadowOf(account).getNextStartedActivity());
        TestSupport.waitUntil(() -> TestSupport.texts(records).contains("1280蜜钻（未支付）") && TestSupport.texts(records).contains("128元"));

        // leaving before anyone was invited: the reminder first, then Back leaves
        account.onBackPressed();
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(remind instanceof InviteRemindDialog);
        // The first Back is held by the reminder dialog instead of closing the screen.
        assertFalse(account.isFinishing());
        click(remind.findViewById(R.id.tv_cancel));
        account.onBackPressed();
        assertTrue(account.isFinishing());
    }

    @Test
    public void b3UnlockOnePaidItem() {
        int id = TestSupport.login("13906000003");
        // Worked numbers: 10 diamonds and 4 left after buying mean the article costs 6.
        store.setBalance(id, 10);
        api().addCollect("", "", SpUtil.getString("userToken", ""), 202, 3).toBlocking().first();   // a locked encyclopedia entry
        CollectCatsListActivity collect = open(CollectCatsListActivity.class, fromMine(R.id.ll_collect));
        ((ViewPager) collect.findViewById(R.id.viewpager)).setCurrentItem(2);
        // child() waits until the encyclopedia page exists and has a view, after the pager moved
        // to position 2.
        RecyclerView list = child(collect, BaikeCollectFragment.class).getView().findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);

        click(row(list, 0));
        Dialog payTips = ShadowDialog.getLatestDialog();
        // The article button leads to checkout with type isArticle and the collected entry's id
        // 202.
        click(payTips.findViewById(R.id.btn_pay_article));
        Intent toPay = shadowOf(collect).getNextStartedActivity();
        assertEquals("isArticle", toPay.getStringExtra("type"));
        assertEquals(202, toPay.getIntExtra("articleId", 0));
        JieSuanActivity pay = open(JieSuanActivity.class, toPay);
        click(pay.findViewById(R.id.btn_go_pay));
        TestSupport.waitUntil(pay::isFinishing);
        assertEquals("购买成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(4, store.balance(id));

        // pulled down, the list reloads and the entry now opens
        View refresh = child(collect, BaikeCollectFragment.class).getView().findViewById(R.id.srf);
        // An 800-pixel downward drag on the refresh layout asks the list to reload.
        drag(refresh, 50, 850);
        // Each attempt taps the row again and pops what it started, until a tap starts
        // BaikeDetailsActivity.
        TestSupport.waitUntil(() -> {
            click(row(list, 0));
            Intent next = shadowOf(collect).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(BaikeDetailsActivity.class.getName());
        });
    }

    @Test
    public void b4MyCoupons() {
        int id = TestSupport.login("13906000004");
        MyDiscountCouponActivity coupons = open(MyDiscountCouponActivity.class, fromMine(R.id.ll_coupon));
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        // Three coupons for this user: a discount coupon, a VIP trial and a 提问 coupon at positions
        // 0, 1 and 2.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        click(row(list, 1).findViewById(R.id.btn_use));                 // 会员体验券: 3 days of VIP
        TestSupport.waitUntil(() -> "使用成功，会员已延长3天".equals(ShadowToast.getTextOfLatestToast()));
        // vipUntil later than now shows the trial was applied on the server.
        assertTrue(user(id).get("vipUntil").getAsLong() > System.currentTimeMillis());
        click(row(list, 0).findViewById(R.id.btn_use));                 // a discount coupon is used at checkout
        assertEquals(VipActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());

        // The how-to-get and exchange buttons are checked before the 提问 coupon, whose tap finishes
        // this screen.
        click(coupons.findViewById(R.id.rl_how_get_coupon));
        assertTrue(ShadowDialog.getLatestDialog() instanceof InviteRuleDialog);
        assertEquals("优惠券获取方式说明", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
        click(coupons.findViewById(R.id.tv_change_coupon));
        CouponCenterActivity center = open(CouponCenterActivity.class, shadowOf(coupons).getNextStartedActivity());
        click(center.findViewById(R.id.tv_change_rule));
        assertEquals(ChangeRulesActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());

        click(row(list, 2).findViewById(R.id.btn_use));                 // 提问券 leads to asking a question
        assertEquals(AskQuestionActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
        assertTrue(coupons.isFinishing());

        // opened again, the used trial coupon's button is gray; a row holder bound to it and then to
        // the usable discount coupon gets the red button back
        RecyclerView again = open(MyDiscountCouponActivity.class, fromMine(R.id.ll_coupon)).findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3);
        // A holder is made and bound by hand so the same holder can be rebound from a used coupon
        // to a usable one, as recycling would do.
        DiscountCouponAdapter adapter = (DiscountCouponAdapter) again.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(again, 0);
        adapter.onBindViewHolder(holder, 1);
        // Position 1 is the trial used above: "已使用" and the gray button.
        assertEquals("已使用", text(holder.itemView, R.id.tv_date));
        assertEquals(0xFFCCCCCC, buttonColor(holder.itemView));
        adapter.onBindViewHolder(holder, 0);
        // Rebinding to position 0 must set the red colour again; a holder that kept gray from its
        // last bind fails here.
        assertEquals(0xFFFF5959, buttonColor(holder.itemView));
    }

    @Test
    public void b5OrderHistoryPagesByTen() {
        int id = TestSupport.login("13906000005");
        // Worked numbers: twelve monthly purchases at 30 diamonds use up 360 exactly, giving
        // twelve records across two pages.
        store.setBalance(id, 360);
        for (int i = 0; i < 12; i++) {
            // Blocking calls, so all twelve orders exist before the screen opens.
            api().buyMember("", "", SpUtil.getString("userToken", ""), 1, null, 0).toBlocking().first();
        }
        Intent toOrders = fromMine(R.id.ll_order);
        assertEquals(2, toOrders.getIntExtra("type", 0));
        RechargeRecordActivity2 orders = open(RechargeRecordActivity2.class, toOrders);
        assertTrue(TestSupport.texts(orders).containsAll(java.util.Arrays.asList("消费记录", "已购课程")));
        RecyclerView list = child(orders, com.obvevo.kywl.module.fragment.RechargeRecordFragment.class).getView().findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        View first = row(list, 0);
        // Each record names the purchase and its cost of 30 diamonds.
        assertEquals("购买月度会员，消费30蜜钻", text(first, R.id.tv_title));
        assertEquals("30蜜钻", text(first, R.id.tv_money));

        row(list, 9);                                                    // at the end, pulled up: the next page
        // Dragging from 850 up to 50 pulls up for the next page, taking the count from 10 to 12.
        drag(child(orders, com.obvevo.kywl.module.fragment.RechargeRecordFragment.class).getView().findViewById(R.id.srf), 850, 50);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void b6DreamMembership() {
        int id = TestSupport.login("13906000006");
        store.setBalance(id, 20);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(2));     // 心事 ▸ 解梦
        // The dream fragment may sit in MainActivity's fragments or their children; child()
        // searches both.
        RecyclerView hot = child(main, OneiromancyFragment.class).getView().findViewById(R.id.rv_hot_dream);
        TestSupport.waitUntil(() -> hot.getChildCount() > 0);
        // Drops what MainActivity started while loading, so the next intent read is the hot dream
        // tap's.
        drain(main);
        click(hot.getChildAt(0));
        OneiromacnyVipActivity vip = open(OneiromacnyVipActivity.class, shadowOf(main).getNextStartedActivity());
        // Worked numbers: 20 diamonds minus the shown 18 leaves 2, checked after the purchase.
        TestSupport.waitUntil(() -> TestSupport.texts(vip).contains("18蜜钻"));

        click(vip.findViewById(R.id.btn_vip));
        TestSupport.waitUntil(vip::isFinishing);
        assertEquals("购买成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, store.balance(id));
        assertTrue(user(id).get("dreamVip").getAsBoolean());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void b7InviteFriendsPoster() {
        int id = TestSupport.login("13906000007");
        // reached from a home banner (type 4) or a start-up pop-up (item 6), both without extras
        InvitePartnersActivity invite = open(InvitePartnersActivity.class, new Intent());
        // The indicator reaching three children is the sign the gallery's posters are in place.
        TestSupport.waitUntil(() -> ((ViewGroup) invite.findViewById(R.id.indicator)).getChildCount() == 3);
        ImageView poster = (ImageView) ((ViewGroup) invite.findViewById(R.id.gallery)).getChildAt(0);
        // Native graphics mode gives the bitmaps real pixels, so the QR code on the first poster
        // can be decoded; it must carry the share link with this user's id.
        assertEquals("http://share.example/ShareRegisterNew?userId=" + id,
                QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) poster.getDrawable()).getBitmap()));

        click(invite.findViewById(R.id.ll_wx));
        TestSupport.waitUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));     // ShareSDK sends nothing
        click(invite.findViewById(R.id.ll_save_local));
        // Saving is checked by its toast and then by every poster bitmap still being usable.
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        ViewGroup gallery = invite.findViewById(R.id.gallery);
        for (int i = 0; i < gallery.getChildCount(); i++) {     // saving leaves the posters drawable
            assertFalse(((BitmapDrawable) ((ImageView) gallery.getChildAt(i)).getDrawable()).getBitmap().isRecycled());
        }
        click(invite.findViewById(R.id.tv_rule));
        assertEquals("邀请注册", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
    }

    /** The app's own check: balance plus the chosen coupon must cover the price; the server takes both. */
    @Test
    public void checkoutCountsTheCouponAndRefusesShortBalance() {
        int id = TestSupport.login("13906000011");
        // Worked numbers: 168 less the newcomer coupon gives the shown 158, more than 150
        // diamonds, so the app refuses before asking the server.
        store.setBalance(id, 150);
        JieSuanActivity pay = vipCheckout();
        // tv_statue shows at a balance of 150 and is hidden at 160 once the coupon is picked.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_statue).getVisibility());
        pickFirstCoupon(pay);
        assertEquals("158", text(pay, R.id.tv_price));
        click(pay.findViewById(R.id.btn_go_pay));
        assertEquals("余额不足，请充值！", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        click(pay.findViewById(R.id.btn_go_recharge));
        assertEquals(MyAccountActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // With 160 diamonds the coupon makes 158 affordable, leaving 2.
        store.setBalance(id, 160);
        JieSuanActivity pay2 = vipCheckout();
        pickFirstCoupon(pay2);
        assertEquals(View.GONE, pay2.findViewById(R.id.tv_statue).getVisibility());
        click(pay2.findViewById(R.id.btn_go_pay));
        TestSupport.waitUntil(pay2::isFinishing);
        assertEquals(2, store.balance(id));
        // Afterwards none of this user's coupon records has both isUse and discountState equal to
        // 1.
        assertEquals(0, store.records("coupon").stream()
                .filter(c -> c.get("userId").getAsInt() == id && c.get("isUse").getAsInt() == 1 && c.get("discountState").getAsInt() == 1).count());
    }

    /** Without enough diamonds a locked item stays locked, whether the app or only the server checks. */
    @Test
    public void lockedItemsStayLockedWithoutDiamonds() {
        int id = TestSupport.login("13906000012");
        api().addCollect("", "", SpUtil.getString("userToken", ""), 504, 6).toBlocking().first();    // a locked 炮后 article
        CollectCatsListActivity collect = open(CollectCatsListActivity.class, fromMine(R.id.ll_collect));
        ((ViewPager) collect.findViewById(R.id.viewpager)).setCurrentItem(5);
        // Pager position 5 holds PaohouCollectFragment.
        RecyclerView list = child(collect, PaohouCollectFragment.class).getView().findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        // This locked article opens a tips screen instead of a dialog; its buy button leads to
        // checkout.
        VipPhTipsActivity tips = open(VipPhTipsActivity.class, shadowOf(collect).getNextStartedActivity());
        click(tips.findViewById(R.id.tv_buy_article));
        JieSuanActivity pay = open(JieSuanActivity.class, shadowOf(tips).getNextStartedActivity());
        // No balance was seeded for this user, so checkout refuses.
        click(pay.findViewById(R.id.btn_go_pay));
        assertEquals("余额不足，请充值！", ShadowToast.getTextOfLatestToast());

        // the dream membership leaves the balance check to the server and shows its answer
        OneiromacnyVipActivity dream = open(OneiromacnyVipActivity.class, new Intent());
        TestSupport.waitUntil(() -> TestSupport.texts(dream).contains("18蜜钻"));
        // Clears the toasts so the earlier identical refusal cannot satisfy the wait below.
        ShadowToast.reset();
        click(dream.findViewById(R.id.btn_vip));
        TestSupport.waitUntil(() -> "余额不足，请充值！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dream.isFinishing());
        // The user record has no dreamVip field and no unlock record names the user.
        assertFalse(user(id).has("dreamVip"));
        assertTrue(store.records("unlock").stream().noneMatch(u -> u.get("userId").getAsInt() == id));
    }

    /** Copying the service WeChat id opens WeChat; on a phone without it the app says so. */
    @Test
    public void copyingTheServiceWechatIdWithoutWechat() {
        // checkActivities(true) makes starting an intent no activity handles throw, as on a phone
        // without WeChat, so the app's fallback toast runs.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        OneiromacnyVipActivity dream = open(OneiromacnyVipActivity.class, new Intent());
        TestSupport.waitUntil(() -> TestSupport.texts(dream).contains("客服微信号：wechat_example"));
        click(dream.findViewById(R.id.img_copy));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) dream.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("wechat_example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // Starts the server without logging in, so every screen below sees no user.
        TestSupport.server();
        for (int viewId : new int[]{R.id.ll_coupon, R.id.ll_order}) {
            assertEquals(LoginActivity2.class.getName(), fromMine(viewId).getComponent().getClassName());
        }
        VipActivity vip = open(VipActivity.class, new Intent());
        TestSupport.waitUntil(() -> TestSupport.texts(vip).contains("未登录") && TestSupport.texts(vip).contains("年度会员"));
        click(vip.findViewById(R.id.tv_buy));
        assertEquals(LoginActivity2.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        MyAccountActivity account = open(MyAccountActivity.class, new Intent());
        click(account.findViewById(R.id.tv_pay));
        assertEquals(LoginActivity2.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        // The pay-way dialog must not open before login.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayWayDialog);
    }

    /** Offline the VIP prices never load: buy and copy say the network failed and start nothing. */
    @Test
    public void vipScreenOfflineSaysTheNetworkFailed() {
        TestSupport.login("13906000013");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Offline, the VIP prices never load and both taps must stop at the network message.
        shadowOf(cm).setActiveNetworkInfo(null);
        VipActivity vip = open(VipActivity.class, new Intent());
        click(vip.findViewById(R.id.tv_buy));
        assertEquals("网络连接失败，请检查网络再试", ShadowToast.getTextOfLatestToast());
        click(vip.findViewById(R.id.img_copy));
        assertNull(shadowOf(vip).getNextStartedActivity());
    }

    // ---- helpers ----

    private static ApiService api() {
        // A client for the stub's base URL, used to seed data the way the app would send it.
        return ApiClient.getApi(TestSupport.server().baseUrl());
    }

    /** Opens MainActivity (it starts on 我的), clicks the view with this id and returns what that started. */
    private static Intent fromMine(int viewId) {
        // Builds a new MainActivity on every call.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil(() -> true);
        // Without draining, the read below could return something the main screen started during
        // setup instead of the click's intent.
        drain(main);
        click(main.findViewById(viewId));
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Pops started intents until none is left; popping is the work, so the loop body is empty.
     */
    private static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) {
            // skip what the screen started on its own
        }
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        // An intent without a component, such as new Intent(), passes by comparing the class name
        // with itself.
        assertEquals(c.getName(), intent.getComponent() == null ? c.getName() : intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, intent).setup().get();
        TestSupport.waitUntil(() -> true);
        return a;
    }

    /** Clicks and lets the main looper run (ButterKnife drops a second click until it has). */
    private static void click(View v) {
        // The result of performClick is ignored here; the no-op wait then lets queued work run.
        v.performClick();
        TestSupport.waitUntil(() -> true);
    }

    /** A finger dragged down (y0 < y1) or up over the view, in pixels. */
    private static void drag(View v, float y0, float y1) {
        // Worked case: from 50 to 850 the ten moves land at 130, 210 and so on to 850, 16 ms
        // apart, with the up event at 200 ms, all at the view's horizontal centre.
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, y1, 0));
        TestSupport.waitUntil(() -> true);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls first so a position beyond the laid-out rows gets a holder, then waits for it.
        list.scrollToPosition(position);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Object parent, int id) {
        // Looks the id up in a dialog, an activity or a view, checked in that order; the result is
        // cast to TextView.
        View v = parent instanceof Dialog ? ((Dialog) parent).findViewById(id)
                : parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The solid colour of the row's use button. */
    private static int buttonColor(View row) {
        // Reads the default colour of the background's ColorStateList; the cast needs the button
        // background to be a GradientDrawable.
        return ((GradientDrawable) row.findViewById(R.id.btn_use).getBackground()).getColor().getDefaultColor();
    }

    /** The fragment of this class among the screen's fragments and theirs, once it exists. */
    private static <F extends Fragment> F child(android.support.v4.app.FragmentActivity a, Class<F> c) {
        // A one-element array holds the match because the lambda cannot assign a local; the wait
        // also needs the fragment's view.
        Fragment[] found = new Fragment[1];
        TestSupport.waitUntil(() -> (found[0] = find(a.getSupportFragmentManager().getFragments(), c)) != null && found[0].getView() != null);
        return c.cast(found[0]);
    }

    /**
     * Depth first: each fragment is tested, then the fragments it hosts, descending only into
     * added fragments.
     */
    private static Fragment find(List<Fragment> fragments, Class<?> c) {
        for (Fragment f : fragments) {
            if (c.isInstance(f)) return f;
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), c) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private JieSuanActivity vipCheckout() {
        // Opens the VIP screen directly, taps buy and returns the checkout once it shows the one
        // usable coupon.
        VipActivity vip = open(VipActivity.class, new Intent());
        TestSupport.waitUntil(() -> TestSupport.texts(vip).contains("客服微信号：wechat_example"));
        click(vip.findViewById(R.id.tv_buy));
        JieSuanActivity pay = open(JieSuanActivity.class, shadowOf(vip).getNextStartedActivity());
        TestSupport.waitUntil(() -> TestSupport.texts(pay).contains("1张可用"));
        return pay;
    }

    private static void pickFirstCoupon(JieSuanActivity pay) {
        // Robolectric does not hand the picker's result back by itself, so the test finishes the
        // picker and passes its result code and intent to the checkout.
        click(pay.findViewById(R.id.rl_coupon));
        Intent toSelect = shadowOf(pay).getNextStartedActivity();
        SelectDisccountCouponActivity select = open(SelectDisccountCouponActivity.class, toSelect);
        click(row(select.findViewById(R.id.recyclerView), 0));
        assertEquals("已成功选择新人立减券!", ShadowToast.getTextOfLatestToast());
        select.finish();
        shadowOf(pay).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        TestSupport.waitUntil(() -> true);
    }

    private List<JsonObject> orders(int userId) {
        // This user's orders in store order, so the first attempt comes first.
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject o : store.records("order")) {
            if (o.get("userId").getAsInt() == userId) out.add(o);
        }
        return out;
    }

    private JsonObject user(int userId) {
        // The user record with this id; get() throws when there is none.
        return store.records("users").stream().filter(u -> u.get("id").getAsInt() == userId).findFirst().get();
    }
}
