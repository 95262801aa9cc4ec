package com.obvevo.kywl.module.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.module.common.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintWriter;
import java.io.StringWriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs C1–C7 and C15: the Home tab and the content screens that Home's entries start,
 * each started with the extras Home passes, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeContentJobsTest {
    @Before
    public void setUp() {
        TestSupport.server();
    }

    static <T extends Activity> T start(Class<T> c, Intent extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        if (extras != null) i.putExtras(extras);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static <T extends Activity> T start(Intent started) {
        assertNotNull("no screen started", started);
        @SuppressWarnings("unchecked")
        Class<T> c = (Class<T>) classOf(started);
        return Robolectric.buildActivity(c, started).setup().get();
    }

    private static Class<?> classOf(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static boolean shows(Activity a, String text) {
        return TestSupport.texts(a).contains(text);
    }

    static void waitFor(Activity a, String text) {
        TestSupport.waitUntil(() -> shows(a, text));
    }

    /** Taps the list row (a RecyclerView child) that shows this text. */
    static void clickRow(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        tap(v);
    }

    /**
     * Clicks and lets the main looper run: ButterKnife's click listener shuts all clicks off until a
     * runnable it posts has run, so a click whose posted runnable never runs would silence later tests.
     */
    static void tap(View v) {
        try {
            v.performClick();
        } finally {
            TestSupport.waitUntil(() -> true);
        }
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Runs the tap and returns what it threw: the hidden content key stops it (SecurityConstants can't initialise). */
    static Throwable stopsAtHiddenKey(Runnable tap) {
        try {
            tap.run();
        } catch (LinkageError e) {
            StringWriter w = new StringWriter();
            e.printStackTrace(new PrintWriter(w));
            assertTrue(w.toString(), w.toString().contains("SecurityConstants"));
            return e;
        }
        throw new AssertionError("the tap did not reach the hidden key");
    }

    @Test
    public void c1_homeTabStopsAtTheHiddenKey() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.ll_tabs);
        Throwable t = stopsAtHiddenKey(() -> tap(tabs.getChildAt(0)));
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        assertTrue(w.toString().contains("HomeFragment2"));

        // the grid's community entry (话术社区), started as the grid starts it
        HuashuShequactivity community = start(HuashuShequactivity.class, null);
        TestSupport.waitUntil(() -> TestSupport.texts(community).stream().anyMatch(s -> s.endsWith("人浏览")));
        assertTrue(shows(community, "话术社区"));
    }

    @Test
    public void c2_handpickArticleShowsAndFollowsItsRecommendation() {
        TestSupport.login("13907000002");
        // as Home's hand-picked list passes them; the url is the decrypted urllink, here a page of ours
        ArticlesDetailActivity a = start(ArticlesDetailActivity.class, new Intent()
                .putExtra("name", "吵架后怎么先开口").putExtra("url", TestSupport.server().baseUrl() + "img/h104.png")
                .putExtra("id", 104).putExtra("collectId", 0).putExtra("contentType", 1)
                .putExtra("skipId", "2").putExtra("skipType", 9).putExtra("skipUrl", "").putExtra("skipImage", "").putExtra("yuer", "0"));
        pageFinished(a);
        waitFor(a, "蜜语视频");
        assertTrue(shows(a, "视频"));

        // the page's script hands its images to the bridge; a tapped image opens the viewer
        unnamed.ImageBridge bridge = (unnamed.ImageBridge) shadowOf(systemWebView(a.getWindow().getDecorView())).getJavascriptInterface("imgBridge");
        bridge.getImgArray("http://img.example/1.png;http://img.example/2.png;");
        bridge.openImg("http://img.example/2.png");
        ImageViewPagerActivity viewer = start(next(a));
        assertTrue(shows(viewer, "2/2"));

        tap(a.findViewById(R.id.rl_recommend));
        Intent videos = next(a);
        assertEquals(VideoCatsListActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(2, videos.getIntExtra("skipId", -1));
    }

    /** The X5 WebView runs on Android's WebView here, which loads nothing: tell the page's client it finished. */
    static void pageFinished(Activity a) {
        android.webkit.WebView web = systemWebView(a.getWindow().getDecorView());
        assertNotNull(web);
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
    }

    static android.webkit.WebView systemWebView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = systemWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void c3_chatTeachingListOpensAFreeLesson() {
        TestSupport.login("13907000003");
        // Home grid 聊天实战
        LiaotianLianaiActivity list = start(LiaotianLianaiActivity.class, new Intent().putExtra("id", 101));
        waitFor(list, "搭讪的第一句话");
        assertTrue(shows(list, "聊天教学") && shows(list, "聊天冷场怎么办") && !shows(list, "他忽冷忽热是什么意思"));

        clickRow(list, "搭讪的第一句话");
        Intent open = next(list);
        assertEquals(H5Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(703, open.getIntExtra("id", 0));
        H5Activity page = start(open);
        android.webkit.WebView web = systemWebView(page.getWindow().getDecorView());
        TestSupport.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("joke_content 703：从环境聊起最自然。", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(shows(page, "搭讪的第一句话"));
    }

    @Test
    public void c4_loveStageAndBadGirlListsStopAtTheHiddenKeyOnOpen() {
        TestSupport.login("13907000004");
        ZhaNvActivity2 guide = start(ZhaNvActivity2.class, null);
        waitFor(guide, "绿茶的十个信号");
        assertTrue(shows(guide, "绿茶型") && shows(guide, "海王型") && shows(guide, "拜金型"));

        PaohouActivity single = start(PaohouActivity.class, new Intent().putExtra("loveStatus", 1));
        waitFor(single, "单身期：提升自己的魅力");
        assertFalse(shows(single, "追求期：别太着急"));
        // the article's address is its decrypted content
        stopsAtHiddenKey(() -> clickRow(single, "单身期：提升自己的魅力"));
        assertNull(next(single));
    }

    /** The 疯狂泡妞 love-stage guide shows a small-layout article with its title and seed title. */
    @Test
    public void c4_loveStageGuideShowsASmallLayoutArticle() {
        LoveCatsActivity guide = start(LoveCatsActivity.class, new Intent().putExtra("loveStatus", 2).putExtra("slagId", 0));
        waitFor(guide, "追求期：别太着急");
        assertTrue(shows(guide, "疯狂泡妞") && shows(guide, "追求期"));
    }

    @Test
    public void c5_encyclopediaListOpensAnArticle() {
        TestSupport.login("13907000005");
        EnmotionalBaikeActivity baike = start(EnmotionalBaikeActivity.class, new Intent().putExtra("vip", false));
        waitFor(baike, "暧昧期怎么聊");
        assertTrue(shows(baike, "恋爱阶段") && shows(baike, "情感问题"));
        // each row names the class it comes from, and so do the rows 换一换 brings
        assertTrue(shows(baike, "来自 暧昧期") && shows(baike, "来自 热恋期"));
        RecyclerView rows = baike.findViewById(R.id.recyclerView_qinggan);
        RecyclerView.Adapter<?> first = rows.getAdapter();
        tap(baike.findViewById(R.id.ll_refresh));
        TestSupport.waitUntil(() -> rows.getAdapter() != first && rows.getChildCount() > 0);
        assertTrue(shows(baike, "来自 异地恋") && shows(baike, "来自 吵架冷战"));

        clickRow(baike, "热恋期的小惊喜");
        Intent open = next(baike);
        assertEquals(BaikeDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(203, open.getIntExtra("id", 0));
        BaikeDetailsActivity details = start(open);
        // title and counts show; the text itself is decrypted with the hidden key and stays empty
        // the title comes with the intent at once, the counts with the answer
        waitFor(details, "12");
        assertTrue(shows(details, "热恋期的小惊喜"));
        assertEquals("", ((TextView) details.findViewById(R.id.tv_answer)).getText().toString());
    }

    @Test
    public void c6_loveTricksBeginnerTabsOpenATrick() {
        TestSupport.login("13907000006");
        MiaozhaoActivity tricks = start(MiaozhaoActivity.class, new Intent().putExtra("vip", false));
        waitFor(tricks, "暧昧升温的小动作");

        tap(tricks.findViewById(R.id.img_chuji));
        Intent beginner = next(tricks);
        assertEquals("chuji", beginner.getStringExtra("type"));
        MiaozhaoChujieActivity tabs = start(beginner);
        waitFor(tabs, "加微信后的第一句");
        assertTrue(shows(tabs, "初识") && shows(tabs, "约会"));

        clickRow(tabs, "三句话让她记住你");
        Intent open = next(tabs);
        assertEquals(MiaoZhaoDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(601, open.getIntExtra("id", 0));
        MiaoZhaoDetailsActivity details = start(open);
        waitFor(details, "三句话让她记住你");
        assertTrue(shows(details, "初识必备"));
    }

    @Test
    public void c6_loveTricksOfflineOpenNoEmptyTabs() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MiaozhaoActivity tricks = start(MiaozhaoActivity.class, new Intent().putExtra("vip", false));
        // nothing loaded: the tabs screen would have no classes to show
        tap(tricks.findViewById(R.id.img_chuji));
        assertNull(next(tricks));
    }

    @Test
    public void c7_videoClassesListAndPlayStopsAtTheHiddenKey() {
        int user = TestSupport.login("13907000007");
        VideoCatsListActivity videos = start(VideoCatsListActivity.class, new Intent().putExtra("isChecking", false));
        waitFor(videos, "约会穿搭指南");
        assertTrue(shows(videos, "全部") && shows(videos, "约会技巧") && shows(videos, "聊天话术") && shows(videos, "幽默回复示范"));

        // a collect tapped offline sends nothing, so the next tap online still collects
        View row = find(videos.getWindow().getDecorView(), "约会穿搭指南");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) videos.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(row.findViewById(R.id.img_collect));
        shadowOf(cm).setActiveNetworkInfo(online);
        tap(row.findViewById(R.id.img_collect));
        TestSupport.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        boolean collected = false;
        for (com.google.gson.JsonObject c : TestSupport.server().store.records("collect")) {
            collected |= c.get("userId").getAsInt() == user && c.get("itemId").getAsInt() == 301;
        }
        assertTrue(collected);

        // a liked video keeps its count when its row is bound again, as after scrolling back to it
        RecyclerView list = (RecyclerView) row.getParent();
        int at = list.getChildAdapterPosition(row);
        int likes = Integer.parseInt(((TextView) row.findViewById(R.id.tv_zan_num)).getText().toString());
        tap(row.findViewById(R.id.img_zan));
        TestSupport.waitUntil(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
        list.getAdapter().notifyItemChanged(at);
        TestSupport.waitUntil(() -> true);
        assertEquals(likes + 1 + "", ((TextView) list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_zan_num)).getText().toString());

        // the collect made above survives that rebind too, so the next tap takes it back on the server
        ImageView collect = list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.img_collect);
        assertEquals(R.drawable.icon_collect_p, shadowOf(collect.getDrawable()).getCreatedFromResId());
        tap(collect);
        TestSupport.waitUntil(() -> TestSupport.server().store.records("collect").stream()
                .noneMatch(c -> c.get("userId").getAsInt() == user && c.get("itemId").getAsInt() == 301));

        // the video address is decrypted with the hidden key before the player opens
        stopsAtHiddenKey(() -> clickRow(videos, "约会穿搭指南"));
    }

    @Test
    public void c15_likeAnEncyclopediaArticle() {
        int user = TestSupport.login("13907000015");
        BaikeDetailsActivity details = start(BaikeDetailsActivity.class, new Intent().putExtra("id", 205).putExtra("title", "异地恋"));
        waitFor(details, "异地恋的仪式感");
        tap(details.findViewById(R.id.img_zan));
        TestSupport.waitUntil(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("31", ((TextView) details.findViewById(R.id.tv_zan_num)).getText().toString());
        assertTrue(TestSupport.server().store.records("like").stream()
                .anyMatch(o -> o.get("userId").getAsInt() == user && o.get("itemId").getAsLong() == 205));
    }
}
