/*
 * Robolectric tests that start MainActivity against the shared StubServer and check the account
 * page and the start-up work: VIP expiry, diamond and coupon counts, the renew or buy button, the
 * saved push client id, the stored checking state, the pop-up carousel, the update prompt, the
 * channel report, and logout on an expired token. Each test first shapes server.store, then builds
 * the screen and polls the views or SpUtil through TestSupport.waitUntil. Tests that change
 * server-wide settings (checking state, latest version) put the defaults back in finally, so later
 * tests start from the same server. Two private helpers find the shown AlertDialog and, by
 * recursion, the ViewPager inside the pop-up banner.
 */
package com.obvevo.kywl.module.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.module.activity.LianAiMijiActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.dialog.PopupDialog;
import com.obvevo.kywl.service.DemoIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A6 (我的 account page) and I2 (the start-up calls), from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {
    /**
     * Set in setUp from TestSupport.server(); tests write to its store to decide what MainActivity
     * receives.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void a6MineShowsVipExpiryDiamondsAndCoupons() {
        int id = TestSupport.login("13905000016");
        server.store.setVip(id, true);
        server.store.setBalance(id, 88);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView vipTime = main.findViewById(R.id.tv_vip_time);
        // The other views are asserted below without any wait, so this wait must also cover the
        // load that fills them; "VIP到期时间：20" matches an expiry year that starts with 20.
        TestSupport.waitUntil(() -> vipTime.getText().toString().startsWith("VIP到期时间：20"));

        assertEquals("88蜜钻", ((TextView) main.findViewById(R.id.tv_mizuan)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tv_coupon_num)).getText().toString().endsWith("张优惠券"));
        assertEquals("续费", ((TextView) main.findViewById(R.id.btn_open_vip)).getText().toString());
        // Checks that the VIP flag was also cached in SpUtil, not only shown on the page.
        assertTrue(SpUtil.isVip());
    }

    @Test
    public void a6MineOffersBuyingAgainOnceVipHasLapsed() {
        int id = TestSupport.login("13905000026");
        server.store.setVip(id, true);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        TextView vipTime = screen.get().findViewById(R.id.tv_vip_time);
        TestSupport.waitUntil(() -> vipTime.getText().toString().startsWith("VIP到期时间：20"));
        // VIP is turned off on the server only after the first load has shown it, so the test can
        // tell whether the page loads again.
        server.store.setVip(id, false);
        // Pause then resume must trigger a new load; if resume did not reload, the old expiry text
        // would stay and the wait below would time out.
        screen.pause().resume();
        TestSupport.waitUntil(() -> "VIP到期时间：未开通".equals(vipTime.getText().toString()));
        assertEquals("立即购买", ((TextView) screen.get().findViewById(R.id.btn_open_vip)).getText().toString());
    }

    @Test
    public void i2StartUpStoresPushIdAuditFlagAndShowsPopups() {
        // the push stand-in hands its client id to the app's DemoIntentService, which keeps it as CLIENT_ID
        Intent pushId = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Started services are taken one at a time until the one addressed to DemoIntentService,
        // so other services the app starts are skipped; if none matches, pushId ends as null.
        while (pushId != null && !DemoIntentService.class.getName().equals(pushId.getComponent().getClassName())) {
            pushId = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        Robolectric.buildIntentService(DemoIntentService.class, pushId).handleIntent();
        String clientId = SpUtil.getString("CLIENT_ID", "");
        assertFalse(clientId.isEmpty());

        // The server reports checking state 4 only inside this try; the finally block resets it to
        // 1 for the rest of the test and for other tests.
        server.store.setCheckingState(4);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Both conditions must hold together: the value from the server is stored under
            // "checkingState", and the newest dialog is the PopupDialog.
            TestSupport.waitUntil(() -> SpUtil.getInt("checkingState", 0) == 4 && ShadowDialog.getLatestDialog() instanceof PopupDialog);
            // the manifest's channel is reported with the device's id
            TestSupport.waitUntil(() -> server.store.records("channelStat").stream().anyMatch(s -> "lc_huawei".equals(s.get("gChannel").getAsString())
                    && SpUtil.getString("identity", "").equals(s.get("deviceId").getAsString())));
            Dialog popup = ShadowDialog.getLatestDialog();
            // The pager is searched for because the xbanner view holds its ViewPager at some depth
            // instead of being one.
            ViewPager pager = findPager(popup.findViewById(R.id.xbanner));
            TestSupport.waitUntil(() -> pager.getChildCount() == 2);
            // Page 1 is selected before its child is clicked, and the always-true wait gives the
            // page change a settle step before the click.
            pager.setCurrentItem(1);
            TestSupport.waitUntil(() -> true);
            pager.getChildAt(1).performClick();
            // Clicking the second banner page must start LianAiMijiActivity; Robolectric only
            // records the intent, and the test reads it back here.
            assertEquals(LianAiMijiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertNull(latestAlert()); // this is the newest version: no update offered
        } finally {
            // This runs even when an assertion fails, so the next test does not inherit checking
            // state 4.
            server.store.setCheckingState(1);
        }

        // login sends the push id along
        TestSupport.login("13905000017");
        // TestSupport.login sets up the account; the screen below then logs in through the UI, so
        // the push id has to travel with the real login request.
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone_number)).setText("13905000017");
        ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
        login.findViewById(R.id.tv_next).performClick();
        // The activity finishing is the sign that the login response was handled.
        TestSupport.waitUntil(login::isFinishing);
        boolean sent = false;
        // Every user record is scanned; one record whose pushClientid equals the id saved earlier
        // is enough.
        for (com.google.gson.JsonObject u : server.store.records("users")) {
            if (u.has("pushClientid") && clientId.equals(u.get("pushClientid").getAsString())) sent = true;
        }
        assertTrue(sent);
    }

    @Test
    public void i2OffersANewerVersionAndHidesTheVipPopupFromMembers() {
        int id = TestSupport.login("13905000018");
        server.store.setVip(id, true);
        // The server advertises a newer version named "1.1.0"; the finally block puts back version
        // 1 / "1.0.0" so other tests see no update.
        server.store.setLatestVersion(2, "1.1.0", 0);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestSupport.waitUntil(() -> latestAlert() != null);
            AlertDialog alert = latestAlert();
            assertTrue(shadowOf(alert).getTitle().toString().contains("1.1.0"));
            assertTrue(alert.isShowing());
            // The update dialog is dismissed with its negative button, and the wait that follows
            // confirms it closed before the pop-ups are inspected.
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            TestSupport.waitUntil(() -> !alert.isShowing());
            PopupDialog popup = null;
            // The last PopupDialog in the shown list is kept, because the newest dialog overall
            // may still be the update alert.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof PopupDialog) popup = (PopupDialog) d;
            ViewPager pager = findPager(popup.findViewById(R.id.xbanner));
            TestSupport.waitUntil(() -> pager.getChildCount() > 0);
            assertEquals(2, pager.getAdapter().getCount()); // of the three, the open-VIP pop-up is not for members
        } finally {
            server.store.setLatestVersion(1, "1.0.0", 0);
        }
    }

    @Test
    public void a6ExpiredSessionLogsOutWithTheAppsMessage() {
        TestSupport.login("13905000019");
        // The token is expired on the server before the screen starts, so the screen's first
        // request made with it should be refused.
        server.store.expireToken(SpUtil.getString("userToken", ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil(() -> "登录已经过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(SpUtil.isLoggedIn());
        // The default "x" proves that an empty string is actually stored, not just that the key is
        // absent.
        assertEquals("", SpUtil.getString("userToken", "x"));
        assertEquals(LoginActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the first AlertDialog in ShadowDialog's shown list, or null when none has been
     * shown.
     */
    private static AlertDialog latestAlert() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) return (AlertDialog) d;
        return null;
    }

    /**
     * Depth-first, pre-order search that returns the first ViewPager found; a view that is neither
     * a ViewPager nor a ViewGroup, including null, yields null.
     */
    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = findPager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
