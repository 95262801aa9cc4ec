/*
 * Robolectric tests for the course screens, driven from MainActivity's 学堂 tab against a stub
 * backend whose store the tests seed with balances and read for purchases. Each test builds a
 * screen, reaches the next one by clicking, then takes the intent the click started and builds
 * that activity from it. The private helpers locate the hub fragment, wait for RecyclerView rows
 * to be laid out, collect visible texts and pop started intents. Screens that decrypt content are
 * expected to fail while initialising SecurityConstants, and stopsAtHiddenKey turns that failure
 * into a passing step.
 */
package com.obvevo.kywl.module.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.module.common.MainActivity;
import com.obvevo.kywl.module.fragment.HasBuyRecordFragment;
import com.obvevo.kywl.module.fragment.XueTangFragment;
import com.obvevo.kywl.reciever.PlayerManagerReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;
import unnamed.ApiClient;
import unnamed.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Jobs F1–F5: the 学堂 tab, course lists, course detail and purchase, the player and FM, bought courses. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    /**
     * The stub backend for this test; its store is used to set diamond balances and to read
     * purchase records back.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with a freshly fetched server.
        server = TestSupport.server();
    }

    /** F1: MainActivity ▸ 学堂 → the hub shows its free lessons, course lists, book club and FM. */
    @Test
    public void f1_courseHub() {
        XueTangFragment hub = hub();
        List<String> shown = texts(hub.getView());
        // The shown texts go into the failure message, so a missing title can be seen in the
        // report.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("第一课 为什么沟通会失败", "恋爱沟通课", "39蜜钻",
                "《亲密关系》共读", "情绪管理入门", "睡前电台：慢慢来")));
        assertEquals("第一课 为什么沟通会失败", ((TextView) find(hub, R.id.tv_free_name)).getText().toString());
        // The hub stores its two image addresses under "imgData" as one comma-joined string, each
        // built from the stub's base URL.
        assertEquals(server.baseUrl() + "img/c1.png," + server.baseUrl() + "img/c2.png", SpUtil.getString("imgData", ""));
    }

    /** F2: 学堂 ▸ 今日推荐更多 → today's courses; 学堂 ▸ 书院更多 → the book club; a row opens its course. */
    @Test
    public void f2_courseLists() {
        XueTangFragment hub = hub();
        find(hub, R.id.tv_jr_recommend_more).performClick();
        Intent today = started(hub.getActivity(), TodayKechengActivity.class);
        // The 今日推荐 more link must pass type 2; the list activity is then built from that same
        // intent.
        assertEquals(2, today.getIntExtra("type", 0));
        TodayKechengActivity list = Robolectric.buildActivity(TodayKechengActivity.class, today).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waiting for row 1 ensures the adapter has the server's answer before the item count is
        // read.
        row(rows, 1);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(list).containsAll(Arrays.asList("今日课程推荐", "恋爱沟通课", "情绪管理入门")));
        // Once the rows arrive, the loading text must no longer be visible.
        assertFalse(TestSupport.texts(list).contains("加载中…"));
        row(rows, 1).performClick();
        Intent course = started(list, KeChengInfoActivity.class);
        // The second row opens the course whose id is 4.
        assertEquals(4, course.getIntExtra("id", 0));

        // The hub is still alive after the first branch, so its book-club link is clicked on the
        // same fragment.
        find(hub, R.id.tv_shuyuan_more).performClick();
        MiyuShuyuanActivity books = Robolectric.buildActivity(MiyuShuyuanActivity.class,
                started(hub.getActivity(), MiyuShuyuanActivity.class)).setup().get();
        RecyclerView bookRows = books.findViewById(R.id.recyclerView);
        row(bookRows, 0);
        assertEquals(1, bookRows.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(books).contains("《亲密关系》共读"));
        row(bookRows, 0).performClick();
        // The only book-club row opens ShuyuanInfoActivity with id 3.
        assertEquals(3, started(books, ShuyuanInfoActivity.class).getIntExtra("id", 0));
    }

    /**
     * F3: an audio course's page decrypts its promotion extra with the hidden key as it opens; the book-club
     * course is bought with diamonds (学堂 ▸ 书院 row → ShuyuanInfoActivity ▸ 购买 → JieSuanActivity2 ▸ 去支付),
     * and the page then shows it bought.
     */
    @Test
    public void f3_courseDetailAndPurchase() {
        int id = TestSupport.login("13912000001");
        // The balance is 50 diamonds, more than the 19 the book costs; the later check expects 50
        // − 19 = 31.
        server.store.setBalance(id, 50);
        XueTangFragment hub = hub();
        row(find(hub, R.id.jr_recommend_recyclerView), 0).performClick();
        Intent audioCourse = started(hub.getActivity(), KeChengInfoActivity.class);
        // Opening the audio course page is itself expected to hit the key failure, so it is
        // wrapped and never used further.
        stopsAtHiddenKey(() -> Robolectric.buildActivity(KeChengInfoActivity.class, audioCourse).setup());

        row(find(hub, R.id.shuyan_recyclerView), 0).performClick();
        ActivityController<ShuyuanInfoActivity> controller = Robolectric.buildActivity(ShuyuanInfoActivity.class,
                started(hub.getActivity(), ShuyuanInfoActivity.class)).setup();
        ShuyuanInfoActivity book = controller.get();
        // The page is only checked once the loading view has gone, meaning its detail answer has
        // been applied.
        TestSupport.waitUntil(() -> book.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        assertTrue(TestSupport.texts(book).containsAll(Arrays.asList("《亲密关系》共读", "第一章 什么是亲密", "00:02", "19蜜钻")));
        // Before purchase the lock icon is shown.
        assertEquals(View.VISIBLE, book.findViewById(R.id.img_lock).getVisibility());
        settle(); // the balance (getMemberTime) comes with the page
        book.findViewById(R.id.btn_buy).performClick();

        // The checkout is built from the intent 购买 started; its balance field must show the 50
        // seeded above.
        JieSuanActivity2 checkout = Robolectric.buildActivity(JieSuanActivity2.class, started(book, JieSuanActivity2.class)).setup().get();
        assertEquals("50", checkout.<TextView>findViewById(R.id.tv_yuer).getText().toString());
        checkout.findViewById(R.id.btn_go_pay).performClick();
        // A successful purchase finishes the checkout, which is the signal to check the toast and
        // the stored balance.
        TestSupport.waitUntil(checkout::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(31, server.store.balance(id));

        // Pausing and resuming makes the page refresh, after which the lock and the buy bar must
        // both be hidden.
        controller.pause().resume();
        TestSupport.waitUntil(() -> book.findViewById(R.id.img_lock).getVisibility() == View.GONE);
        assertEquals(View.GONE, book.findViewById(R.id.rl_buy).getVisibility());
        // Buying the book course is expected to leave the "has_buy_kecheng" flag false.
        assertFalse(SpUtil.getBoolean("has_buy_kecheng", false));
        // playing the bought book decrypts its lessons' addresses with the hidden key
        stopsAtHiddenKey(() -> book.findViewById(R.id.rl_shu).performClick());
    }

    /** F4: 学堂 ▸ an FM row, and 学堂 ▸ 电台更多 → FmActivity ▸ a row: each playlist decrypts its addresses with the hidden key. */
    @Test
    public void f4_playLessonsAndFm() {
        XueTangFragment hub = hub();
        RecyclerView fm = find(hub, R.id.fm_recyclerView);
        // Tapping the second FM row fails at the key, before any screen starts or the shared
        // static player status changes.
        stopsAtHiddenKey(() -> row(fm, 1).performClick());
        assertNull(shadowOf(hub.getActivity()).getNextStartedActivity());
        assertEquals(0, PlayerManagerReceiver.status);

        find(hub, R.id.tv_fm_more).performClick();
        FmActivity fmList = Robolectric.buildActivity(FmActivity.class, started(hub.getActivity(), FmActivity.class)).setup().get();
        RecyclerView rows = fmList.findViewById(R.id.recyclerView);
        // Waiting for row 2 makes sure all three FM entries are bound before their titles are
        // checked.
        row(rows, 2);
        assertTrue(TestSupport.texts(fmList).containsAll(Arrays.asList("睡前电台：慢慢来", "睡前电台：想念", "睡前电台：勇敢")));
        stopsAtHiddenKey(() -> row(rows, 0).performClick());
        assertNull(shadowOf(fmList).getNextStartedActivity());
    }

    /** F5: 我的 ▸ 订单 → RechargeRecordActivity2 ▸ 已购课程 lists the bought course; its row opens the book course. */
    @Test
    public void f5_boughtCourses() {
        int id = TestSupport.login("13912000002");
        server.store.setBalance(id, 30);
        // Buys course 3 straight through the API and blocks on the first result, so the purchase
        // exists before the screens open.
        ApiClient.getApi(server.baseUrl()).buyCurriculum("", "", SpUtil.getString("userToken", ""), 3).toBlocking().first();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_order).performClick();
        RechargeRecordActivity2 orders = Robolectric.buildActivity(RechargeRecordActivity2.class,
                started(main, RechargeRecordActivity2.class)).setup().get();
        ViewPager pager = orders.findViewById(R.id.view_pager);
        // The bought-courses list is on the pager's second page; its fragment is then found among
        // the activity's fragments.
        pager.setCurrentItem(1);
        HasBuyRecordFragment bought = null;
        // If several fragments match, the last one found is kept.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof HasBuyRecordFragment) bought = (HasBuyRecordFragment) f;
        }
        RecyclerView rows = bought.getView().findViewById(R.id.recyclerView);
        row(rows, 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).toString(), texts(rows).contains("《亲密关系》共读"));
        row(rows, 0).performClick();
        assertEquals(3, started(orders, ShuyuanInfoActivity.class).getIntExtra("id", 0));
    }

    /** The 学堂 tab answered 406 (the login expired meanwhile): the session is dropped and the login screen opens. */
    @Test
    public void hubWithExpiredLoginLogsOut() {
        TestSupport.login("13912000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(); // 我的 answers with the session still valid
        // Pops every intent started so far, so the later check sees only what the expired-session
        // handling starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // The token is expired on the server only after the first answers, so the 406 comes from
        // the 学堂 request.
        server.store.expireToken(SpUtil.getString("userToken", ""));
        xuetang(main);
        TestSupport.waitUntil(() -> !SpUtil.isLoggedIn());
        assertEquals("登录已经过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // The default "x" would come back if the key were removed, so the token must be stored as
        // an empty string.
        assertEquals("", SpUtil.getString("userToken", "x"));
        started(main, LoginActivity2.class);
    }

    /**
     * The book course stays locked until bought: logged out, 购买 asks for a login; logged in and unbought, playing says
     * 请先购买; with too few diamonds the checkout refuses and nothing is bought; offline, 购买 says so.
     */
    @Test
    public void bookCourseGates() {
        // Built without the hub and before any login, so the first 购买 click must lead to the login
        // screen.
        Intent extras = new Intent().putExtra("type", "3").putExtra("id", 3);
        ShuyuanInfoActivity guest = Robolectric.buildActivity(ShuyuanInfoActivity.class, extras).setup().get();
        TestSupport.waitUntil(() -> guest.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        guest.findViewById(R.id.btn_buy).performClick();
        started(guest, LoginActivity2.class);

        int id = TestSupport.login("13912000004");
        // Ten diamonds is below the 19 the book costs, so the checkout shows its
        // insufficient-balance note and refuses to pay.
        server.store.setBalance(id, 10);
        ShuyuanInfoActivity book = Robolectric.buildActivity(ShuyuanInfoActivity.class, extras).setup().get();
        TestSupport.waitUntil(() -> book.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        settle();
        book.findViewById(R.id.rl_shu).performClick();
        // An already-true condition, so this only lets the click's queued work run before the
        // toast is read.
        TestSupport.waitUntil(() -> true);
        assertEquals("请先购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(book).getNextStartedActivity());

        book.findViewById(R.id.btn_buy).performClick();
        TestSupport.waitUntil(() -> true);
        JieSuanActivity2 checkout = Robolectric.buildActivity(JieSuanActivity2.class, started(book, JieSuanActivity2.class)).setup().get();
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.tv_statue).getVisibility());
        checkout.findViewById(R.id.btn_go_pay).performClick();
        settle();
        assertEquals("余额不足，请充值！", ShadowToast.getTextOfLatestToast());
        assertFalse(checkout.isFinishing());
        assertEquals(10, server.store.balance(id));
        // No purchase record may belong to this user after the refused payment.
        for (com.google.gson.JsonObject bought : server.store.records("courseBuy")) {
            assertTrue(bought.get("userId").getAsInt() != id);
        }

        ConnectivityManager cm = (ConnectivityManager) book.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported, 购买 must show the connection-failure toast and start
        // nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        book.findViewById(R.id.btn_buy).performClick();
        TestSupport.waitUntil(() -> true);
        assertEquals("网络连接失败，请检查网络再试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(book).getNextStartedActivity());
    }

    /** The hub opened from MainActivity's 学堂 tab, once its answer is shown. */
    private XueTangFragment hub() {
        // Each call builds a new MainActivity, so hubs from separate calls share no views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        XueTangFragment hub = xuetang(main);
        TestSupport.waitUntil(() -> find(hub, R.id.loadingView).getVisibility() == View.GONE);
        return hub;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(Fragment fragment, int id) {
        // The cast is unchecked; a wrong view type surfaces as a ClassCastException where the
        // result is assigned.
        return (T) fragment.getView().findViewById(id);
    }

    /** Lets the requests in flight be answered. */
    private static void settle() {
        // The deadline is fixed before waiting, so the condition turns true only once 500 ms have
        // passed.
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * Clicks the second child of the tab bar, then returns the first XueTangFragment the fragment
     * manager holds.
     */
    private static XueTangFragment xuetang(MainActivity main) {
        LinearLayout tabs = main.findViewById(R.id.ll_tabs);
        tabs.getChildAt(1).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof XueTangFragment) return (XueTangFragment) f;
        }
        throw new AssertionError("no 学堂 tab");
    }

    /**
     * Depth-first collection in child order; an invisible view is skipped along with its whole
     * subtree.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The row at this adapter position, once laid out. */
    private static View row(RecyclerView list, int position) {
        // Row views exist only after layout, so this waits until the holder for that position is
        // bound.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent started(Activity from, Class<? extends Activity> cls) {
        // getNextStartedActivity removes the intent it returns, so each started intent can be
        // taken once only.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the action until unnamed.SecurityConstants fails to initialise (the hidden content key). */
    private static void stopsAtHiddenKey(Runnable action) {
        // A failed class initialiser raises ExceptionInInitializerError, and later uses of that
        // class raise NoClassDefFoundError; both are LinkageErrors, so either one is caught here.
        try {
            action.run();
        } catch (LinkageError e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            // Any other linkage failure has no SecurityConstants in its trace and fails the test
            // with that trace.
            assertTrue(trace.toString(), trace.toString().contains("SecurityConstants"));
            // runs what the click had queued, such as ButterKnife re-enabling clicks
            TestSupport.waitUntil(() -> true);
            return;
        }
        // Reached only when the action completed without the key failure.
        fail("expected the hidden key to stop the job");
    }
}
