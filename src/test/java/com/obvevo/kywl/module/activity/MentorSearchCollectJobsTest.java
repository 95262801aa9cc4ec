/*
 * Drives the tutor chat, search, secrets box, collections, blind-date, love-stage and
 * ask-the-mentor screens through Robolectric. Each test calls TestSupport.login or seeds the
 * StubServer store, then starts activities and follows the intents each screen records as started.
 * Shared helpers chain the screens: started reads the next recorded intent and checks its target
 * class, next builds and sets up that activity, row waits for a RecyclerView position to be bound,
 * and click performs a click and then idles the main looper. Paths that reach SecurityConstants
 * are wrapped in stopsAtHiddenKey, which passes only when a LinkageError naming that class
 * escapes. Server effects are checked through server.store records and mine, which returns a
 * user's last record of one kind.
 */
package com.obvevo.kywl.module.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.module.common.MainActivity;
import com.obvevo.kywl.module.dialog.HuashuTipsDialog;
import com.obvevo.kywl.module.dialog.MijiDowloadDialog;
import com.obvevo.kywl.module.dialog.OpenVipTipsDialog;
import com.obvevo.kywl.module.fragment.AIMentorCollectFragment;
import com.obvevo.kywl.module.fragment.DmkFragment;
import com.obvevo.kywl.module.fragment.LiaotianLianaiFragment;
import com.obvevo.kywl.module.fragment.VideoCollectFragment;
import com.obvevo.kywl.module.fragment.YouxuanCollectFragment;
import com.obvevo.kywl.module.fragment.ZhanvCollectFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.ApiClient;
import unnamed.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C8–C14 and H3, each started the way the user reaches it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MentorSearchCollectJobsTest {
    /**
     * Set in setUp before every test; tests seed and read its store and pass baseUrl to direct
     * ApiClient calls.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /** C8: Home ▸ AI更多 → class grid → tutor list → the scripted chat: music plays, the first line stops at the hidden key. */
    @Test
    public void c8_aiMentorChat() {
        TestSupport.login("13908000001");
        // the device can play the tutor's background music
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "audio/tone-b.wav"),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        NewAiActivity grid = Robolectric.buildActivity(NewAiActivity.class).setup().get();
        RecyclerView classes = grid.findViewById(R.id.recyclerView);
        // Result discarded: the call only waits until the first class row is bound, so the text
        // check below sees its content.
        row(classes, 0);
        assertTrue(TestSupport.texts(grid).contains("初次聊天"));
        click(row(classes, 0));

        AIMentorActivity list = next(grid, AIMentorActivity.class);
        RecyclerView tutors = list.findViewById(R.id.recyclerView);
        // Waiting for the second tutor row makes sure both rows are bound before their texts are
        // collected.
        row(tutors, 1);
        assertTrue(TestSupport.texts(list).containsAll(java.util.Arrays.asList("她发来一个表情包", "她说我去洗澡了")));
        // a like on a tutor stays when its row is bound again
        android.widget.TextView likes = row(tutors, 0).findViewById(R.id.tv_zan_num);
        // Kept as a number so the check after the like can expect exactly one more; non-numeric
        // text would throw NumberFormatException and fail the test here.
        int before = Integer.parseInt(likes.getText().toString());
        click(row(tutors, 0).findViewById(R.id.img_zan));
        TestSupport.waitUntil(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Forces row 0 to bind again, as if it had scrolled away and back, so the check tests the
        // adapter's stored count and not just the view that was clicked.
        tutors.getAdapter().notifyItemChanged(0);
        TestSupport.waitUntil(() -> true);
        // Looks the TextView up again from the row instead of reusing likes, because the rebound
        // holder may use a different view.
        assertEquals(String.valueOf(before + 1), row(tutors, 0).<android.widget.TextView>findViewById(R.id.tv_zan_num).getText().toString());
        click(row(tutors, 0));

        // Built from the intent the tutor list recorded and kept as a controller, so the test can
        // drive the chat's pause, stop and destroy at the end.
        ActivityController<AIdetailsActivity> controller = Robolectric.buildActivity(AIdetailsActivity.class,
                started(list, AIdetailsActivity.class)).setup();
        AIdetailsActivity chat = controller.get();
        View loading = chat.findViewById(R.id.loadingView);
        TestSupport.waitUntil(() -> loading.getVisibility() == View.GONE);
        // Expects the play button hidden once loading is over, checked while the registered clip
        // is available.
        assertEquals(View.GONE, chat.findViewById(R.id.img_play).getVisibility());
        assertTrue(TestSupport.texts(chat).contains("她发来一个表情包"));
        // each chat line is decrypted with the hidden key as its row binds
        stopsAtHiddenKey(() -> TestSupport.waitUntil(() -> false));
        controller.pause().stop().destroy(); // stops the line timer and the music
    }

    /** C8 offline: the class grid takes its loading view down and says the network failed. */
    @Test
    public void c8_offlineClassGridDoesNotKeepLoading() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, getActiveNetworkInfo returns null; this is set before the
        // activity is built, so its first load already sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        NewAiActivity grid = Robolectric.buildActivity(NewAiActivity.class).setup().get();
        // Checked straight after setup with no wait, so the offline branch must hide the loading
        // view and toast synchronously.
        assertEquals(View.GONE, grid.findViewById(R.id.loadingView).getVisibility());
        assertEquals("网络连接失败，请检查网络再试", ShadowToast.getTextOfLatestToast());
    }

    /** C9: Home grid 开场白 → the chat lines of that situation arrive; each row decrypts with the hidden key. */
    @Test
    public void c9_chatLinesBySituation() {
        // Only built here: setup runs inside stopsAtHiddenKey so the LinkageError raised while
        // rows bind is caught, and controller.get() still returns the activity for the checks
        // below.
        ActivityController<LoveDemoActivity> controller = Robolectric.buildActivity(LoveDemoActivity.class,
                new Intent().putExtra("type", 1));
        stopsAtHiddenKey(() -> {
            controller.setup();
            TestSupport.waitUntil(() -> false);
        });
        assertTrue(TestSupport.texts(controller.get()).contains("开场白"));
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // Three rows are expected even though binding stopped at the key failure, so the adapter
        // count comes from the loaded list and not from decrypted rows.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** C10: Home search → hot words, the one free demo search "你好"; its answers decrypt with the hidden key. */
    @Test
    public void c10_searchChatLines() {
        // wayFrom 1 with vip false opens search as a non-VIP from the home entry; the free demo
        // search is the only one such a user gets.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("wayFrom", 1).putExtra("vip", false)).setup().get();
        TestSupport.waitUntil(() -> TestSupport.texts(search).contains("晚安"));
        // The tips dialog appears on its own after the hot words load; confirming it starts the
        // demo search.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof HuashuTipsDialog && tips.isShowing());
        tips.findViewById(R.id.tv_sure).performClick();
        stopsAtHiddenKey(() -> TestSupport.waitUntil(() -> false));
        // The free search is recorded in SpUtil under hasSearch, the flag searchAndAskStayVipOnly
        // sets beforehand to mark it used.
        assertTrue(SpUtil.getBoolean("hasSearch", false));
        assertEquals(1, search.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());
    }

    /** C11: Home 秘籍 → buy a secrets box with diamonds → its download address and code, copied. */
    @Test
    public void c11_secretsBox() {
        // The login's user id lets the test seed and later read that user's diamond balance in the
        // store.
        int id = TestSupport.login("13908000004");
        server.store.setBalance(id, 50);
        ActivityController<LianAiMijiActivity> controller = Robolectric.buildActivity(LianAiMijiActivity.class).setup();
        LianAiMijiActivity box = controller.get();
        RecyclerView list = box.findViewById(R.id.recyclerView);
        row(list, 1);
        assertTrue(TestSupport.texts(box).containsAll(java.util.Arrays.asList("恋爱聊天宝典", "20蜜钻")));
        // In this row tv_time is the tap target that starts checkout, not a plain time label.
        click(row(list, 0).findViewById(R.id.tv_time));

        JieSuanActivity checkout = next(box, JieSuanActivity.class);
        click(checkout.findViewById(R.id.btn_go_pay));
        TestSupport.waitUntil(checkout::isFinishing);
        assertEquals("购买成功!", ShadowToast.getTextOfLatestToast());
        // Worked number: a balance of 50 minus the 20 shown on the box leaves 30.
        assertEquals(30, server.store.balance(id));

        // Cycles the box screen through onPause and onResume; the wait below expects the list to
        // show the claim label for the bought box afterwards.
        controller.pause().resume();
        TestSupport.waitUntil(() -> TestSupport.texts(box).contains("领取"));
        click(row(list, 0).findViewById(R.id.tv_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MijiDowloadDialog);
        // A dialog's views are not part of the activity's view tree, so the local texts walks the
        // dialog window's decor view.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("提取码：a1b2"));
        click(dialog.findViewById(R.id.tv_copy_code));
        ClipboardManager clip = (ClipboardManager) box.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a1b2", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** C12: Mine ▸ 收藏 → the 恋爱现场 tab lists the tutor the user collected. */
    @Test
    public void c12_myCollections() {
        TestSupport.login("13908000005");
        // Collects directly through the API; toBlocking().first() blocks until the first result
        // arrives, so the collection exists before MainActivity loads.
        ApiClient.getApi(server.baseUrl()).addCollect("", "", SpUtil.getString("userToken", ""), 401, 4).toBlocking().first();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_collect));

        CollectCatsListActivity collects = next(main, CollectCatsListActivity.class);
        // rl_more opens the category dialog, and row 3 of its list picks the fourth category.
        click(collects.findViewById(R.id.rl_more));
        Dialog cats = ShadowDialog.getLatestDialog();
        RecyclerView catList = cats.findViewById(R.id.recyclerView);
        click(row(catList, 3));
        TestSupport.waitUntil(() -> TestSupport.texts(collects).contains("她发来一个表情包"));
        // Picking a category is expected to close the dialog as well as load that tab.
        assertFalse(cats.isShowing());
    }

    /** C12 when the server fails: the 优选, video, AI mentor, 渣男 and 恋爱话术 tabs stop their spinners. */
    @Test
    public void c12_aFailedCollectionsTabStopsLoading() {
        TestSupport.login("13908000013");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Written after MainActivity's setup; the collection tabs opened below are the ones
        // expected to hit the failing address.
        SpUtil.putString("real_host", server.baseUrl() + "gone/");
        click(main.findViewById(R.id.ll_collect));
        // The tab positions line up one-to-one with the page classes that follow.
        tabsStopLoading(next(main, CollectCatsListActivity.class), new int[]{0, 1, 3, 4, 6}, YouxuanCollectFragment.class,
                VideoCollectFragment.class, AIMentorCollectFragment.class, ZhanvCollectFragment.class, LiaotianLianaiFragment.class);
    }

    /** C12 offline: the AI mentor, 渣男 and 恋爱话术 tabs send nothing and stop their spinners. */
    @Test
    public void c12_anOfflineCollectionsTabStopsLoading() {
        TestSupport.login("13908000015");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Cut only after MainActivity is set up, so its own startup runs online while the
        // collection tabs opened later find no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(main.findViewById(R.id.ll_collect));
        tabsStopLoading(next(main, CollectCatsListActivity.class), new int[]{3, 4, 6}, AIMentorCollectFragment.class,
                ZhanvCollectFragment.class, LiaotianLianaiFragment.class);
    }

    /** Opens each tab from the category dialog (tab 0 is open already) and waits until its page hides its loading view. */
    private static void tabsStopLoading(CollectCatsListActivity collects, int[] tabs, Class<?>... pages) {
        // tabs[i] is paired with pages[i]; a pages array shorter than tabs throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < tabs.length; i++) {
            int tab = tabs[i];
            Class<?> page = pages[i];
            // Position 0 is the tab shown when the screen opens, so only later positions go
            // through the category dialog.
            if (tab > 0) {
                click(collects.findViewById(R.id.rl_more));
                click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), tab));
            }
            TestSupport.waitUntil(() -> {
                for (android.support.v4.app.Fragment f : collects.getSupportFragmentManager().getFragments()) {
                    // getUserVisibleHint picks the page the pager is showing, not one merely kept
                    // in the fragment manager; its view must already exist or getView() returns
                    // null.
                    if (page.isInstance(f) && f.getUserVisibleHint()) {
                        return f.getView().findViewById(R.id.loadingView).getVisibility() == View.GONE;
                    }
                }
                // No visible page of that class yet, so the wait goes on until the tab has been
                // switched.
                return false;
            });
        }
    }

    /** C12 with 11 collected 聊天教学 entries: after a load-more offline and one online, the 11th row shows when the user scrolls down. */
    @Test
    public void c12_aCollectionsTabShowsItsSecondPage() {
        TestSupport.login("13908000014");
        // Eleven entries are stored and collected in order 1 to 11; the checks below expect ten on
        // the first page, newest first, and entry 1 alone on the second.
        for (int i = 1; i <= 11; i++) {
            int joke = server.store.addJoke(101, "收藏话术" + i);
            ApiClient.getApi(server.baseUrl()).addCollect("", "", SpUtil.getString("userToken", ""), joke, 7).toBlocking().first();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_collect));
        CollectCatsListActivity collects = next(main, CollectCatsListActivity.class);
        click(collects.findViewById(R.id.rl_more));
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 6));
        // Waits for the newest entry, which the checks below expect at the top of the first page.
        TestSupport.waitUntil(() -> TestSupport.texts(collects).contains("收藏话术11"));
        LiaotianLianaiFragment tab = null;
        for (android.support.v4.app.Fragment f : collects.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiaotianLianaiFragment && f.getUserVisibleHint()) tab = (LiaotianLianaiFragment) f;
        }
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // Only the first page of ten is loaded at this point, so one of the eleven is still
        // missing.
        assertEquals(10, list.getAdapter().getItemCount());
        ConnectivityManager cm = (ConnectivityManager) collects.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network object so it can be restored after the offline attempt.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        tab.onLoadmore(tab.getView().findViewById(R.id.srf));   // offline: nothing is sent and no page is skipped
        shadowOf(cm).setActiveNetworkInfo(online);
        // Online load-more: the list should grow from 10 to 11, which fails if the offline attempt
        // had moved the page counter on.
        tab.onLoadmore(tab.getView().findViewById(R.id.srf));
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 100000); // the user scrolls to the end of the list
        // Position 10 is the eleventh row, which holds the oldest entry when the list is newest
        // first.
        assertEquals("收藏话术1", row(list, 10).<android.widget.TextView>findViewById(R.id.tv_title).getText().toString());
    }

    /** C12 after a rotation: the recreated collections screen still lists the tutor on its tab. */
    @Test
    public void c12_myCollectionsAfterRotation() {
        TestSupport.login("13908000007");
        ApiClient.getApi(server.baseUrl()).addCollect("", "", SpUtil.getString("userToken", ""), 401, 4).toBlocking().first();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_collect));

        // Built from the recorded intent and kept as a controller so the test can recreate it
        // later.
        ActivityController<CollectCatsListActivity> controller = Robolectric.buildActivity(CollectCatsListActivity.class,
                started(main, CollectCatsListActivity.class)).setup();
        click(controller.get().findViewById(R.id.rl_more));
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 3));
        TestSupport.waitUntil(() -> TestSupport.texts(controller.get()).contains("她发来一个表情包"));
        // recreate replaces the activity instance; controller.get() returns the new one, so the
        // lambda below reads the recreated screen.
        controller.recreate();
        TestSupport.waitUntil(() -> TestSupport.texts(controller.get()).contains("她发来一个表情包"));
    }

    /** C13: the blind-date page: its sections load; a VIP opens the 相亲开场 chat lines. */
    @Test
    public void c13_blindDatePage() {
        int id = TestSupport.login("13908000006");
        // VIP is set on the server before any screen loads, so the page reads it from its first
        // request.
        server.store.setVip(id, true);
        XiangQinActivity page = Robolectric.buildActivity(XiangQinActivity.class).setup().get();
        RecyclerView huashu = page.findViewById(R.id.rv_xiangqing_huashu);
        // Waits for the third chat-line row so all the sections' texts are on screen before they
        // are collected.
        row(huashu, 2);
        List<String> texts = TestSupport.texts(page);
        // Passing the collected texts as the message shows what was on screen if the check fails.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("相亲开场", "恋爱沟通课", "你的恋爱性格是哪种？", "约会穿搭指南", "暧昧期怎么聊")));
        click(row(huashu, 0));
        // Robolectric only records the intent and does not start LoveDemoActivity, so its extras
        // are checked directly.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(LoveDemoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("相亲开场", intent.getStringExtra("title"));
        assertEquals(1, intent.getIntExtra("type", 0));
    }

    /** C14: the love-stage tabs read 1.json and 2.json from the assets; opening an article decrypts its address with the hidden key. */
    @Test
    public void c14_offlineLoveStages() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously into the content view of a bare host
        // activity, with no other screen around it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DmkFragment()).commitNow();
        // The fragment's list may not exist right after the commit, so the test waits for it
        // before reading rows.
        TestSupport.waitUntil(() -> host.findViewById(R.id.recyclerView) != null);
        RecyclerView list = host.findViewById(R.id.recyclerView);
        row(list, 0);
        List<String> texts = TestSupport.texts(host);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("单身期", "婚后期", "初识阶段：第一次聊天如何自然开场")));
        View article = row(list, 0);
        // Opening the article reaches the key class, so the click runs inside stopsAtHiddenKey.
        stopsAtHiddenKey(article::performClick);
    }

    /** H3: Mine ▸ 我的提问 → a VIP asks the mentor; the answer shows under 已回复. */
    @Test
    public void h3_askTheMentor() {
        int id = TestSupport.login("13908000008");
        server.store.setVip(id, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the VIP flag is stored locally before tapping, as the ask screen checks it.
        TestSupport.waitUntil(SpUtil::isVip);
        click(main.findViewById(R.id.rl_zhangshimian));

        MyAskActivity myAsk = next(main, MyAskActivity.class);
        click(myAsk.findViewById(R.id.img_ask));
        AskActivity ask = next(myAsk, AskActivity.class);
        ask.<EditText>findViewById(R.id.edt_content).setText("异地恋怎么维持？");
        click(ask.findViewById(R.id.tv_submit));
        TestSupport.waitUntil(ask::isFinishing);
        assertEquals("提交成功，导师会尽快回复", ShadowToast.getTextOfLatestToast());

        // Reads the stored question of this user to get its record id, which answerIssue needs.
        JsonObject issue = mine(id, "issue");
        assertEquals("异地恋怎么维持？", issue.get("issueContent").getAsString());
        server.store.answerIssue(issue.get("id").getAsLong(), "每天固定时间视频，定好见面的日子。");
        // A freshly built activity loads the list again and picks up the answer added in the store
        // after the first screen closed.
        MyAskActivity again = Robolectric.buildActivity(MyAskActivity.class).setup().get();
        TestSupport.waitUntil(() -> TestSupport.texts(again).contains("每天固定时间视频，定好见面的日子。"));
        assertTrue(TestSupport.texts(again).contains("异地恋怎么维持？"));
    }

    /** C10 and H3 gates: an empty search, the search after the free one, and asking stay VIP-only with the app's messages. */
    @Test
    public void searchAndAskStayVipOnly() {
        int id = TestSupport.login("13908000010");
        SpUtil.putBoolean("hasSearch", true); // the free demo search is used up
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("wayFrom", 1).putExtra("vip", false)).setup().get();
        // The search field is empty here, so this tap tests the empty-text check alone.
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Search records counted before the second tap; the equal count afterwards shows the gated
        // search sent no request.
        int searches = server.store.records("search").size();
        search.<EditText>findViewById(R.id.edt_search).setText("晚安");
        click(search.findViewById(R.id.tv_search));
        Dialog vipTips = ShadowDialog.getLatestDialog();
        assertTrue(vipTips instanceof OpenVipTipsDialog && vipTips.isShowing());
        click(vipTips.findViewById(R.id.tv_sure));
        assertEquals(VipActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        TestSupport.waitUntil(() -> true);
        assertEquals(searches, server.store.records("search").size());

        // 提问 from the search page: not a VIP
        click(search.findViewById(R.id.btn_submit));
        // The question box is reached from the search page's submit button, through the intent it
        // records.
        AskAndAnswerActivity askBox = next(search, AskAndAnswerActivity.class);
        askBox.<EditText>findViewById(R.id.edt_search).setText("他不回消息怎么办");
        click(askBox.findViewById(R.id.tv_search));
        assertEquals("VIP才能使用！", ShadowToast.getTextOfLatestToast());
        MyAskActivity myAsk = Robolectric.buildActivity(MyAskActivity.class).setup().get();
        click(myAsk.findViewById(R.id.img_ask));
        assertEquals("该功能仅对会员用户开放哦~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(myAsk).getNextStartedActivity());
        // and the server refuses a question from a non-VIP
        AskActivity ask = Robolectric.buildActivity(AskActivity.class).setup().get();
        ask.<EditText>findViewById(R.id.edt_content).setText("他不回消息怎么办");
        click(ask.findViewById(R.id.tv_submit));
        // Toast count 4: the empty search, the VIP-only message, the members-only message and this
        // server refusal; the count tells it apart from the earlier toast with the same text.
        TestSupport.waitUntil(() -> "VIP才能使用！".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 4);
        assertFalse(ask.isFinishing());
        // mine returns null when the store holds no issue record for this user.
        assertNull(mine(id, "issue"));
    }

    /** 提问 box: a VIP with two pages of questions asks again; the list starts over at page 1 with the new question, no row twice. */
    @Test
    public void askAgainAfterLoadingTheSecondPage() {
        int id = TestSupport.login("13908000012");
        server.store.setVip(id, true);
        for (int i = 1; i <= 12; i++) {
            // Twelve questions through the API with the current token, so the box needs two pages:
            // 10 and then 2.
            ApiClient.getApi(server.baseUrl()).submitUserIssue("", "", SpUtil.getString("userToken", ""), "问题" + i, 1).toBlocking().first();
        }
        AskAndAnswerActivity askBox = Robolectric.buildActivity(AskAndAnswerActivity.class, new Intent().putExtra("vip", true)).setup().get();
        RecyclerView list = askBox.findViewById(R.id.recyclerView2);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10
                && askBox.findViewById(R.id.ll_tips).getVisibility() == View.GONE);
        // Calls the load-more handler directly, passing null, instead of dragging the list.
        askBox.onLoadmore(null); // pull up: page 2
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 12);

        askBox.<EditText>findViewById(R.id.edt_search).setText("他不回消息怎么办");
        click(askBox.findViewById(R.id.tv_search));
        TestSupport.waitUntil(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // the typed text stays in the box, so the new row makes it show twice
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10
                && Collections.frequency(TestSupport.texts(askBox), "他不回消息怎么办") == 2);
    }

    /** C8 and C11 gates: a locked tutor offers VIP or a single purchase; a box costs more than the balance; an expired session's message. */
    @Test
    public void paidItemsStayLocked() {
        int id = TestSupport.login("13908000011");
        // Opens the tutor list directly with class id 1, skipping the class grid.
        AIMentorActivity tutors = Robolectric.buildActivity(AIMentorActivity.class, new Intent().putExtra("id", 1)).setup().get();
        RecyclerView list = tutors.findViewById(R.id.recyclerView);
        // The second tutor is locked for this user, so the tap shows a payment dialog and starts
        // no activity.
        click(row(list, 1));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertNull(shadowOf(tutors).getNextStartedActivity());
        click(pay.findViewById(R.id.btn_pay_vip));
        assertEquals(VipActivity.class.getName(), shadowOf(tutors).getNextStartedActivity().getComponent().getClassName());

        // 10 diamonds is less than the box price, so checkout must refuse.
        server.store.setBalance(id, 10);
        LianAiMijiActivity box = Robolectric.buildActivity(LianAiMijiActivity.class).setup().get();
        click(row(box.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_time));
        JieSuanActivity checkout = next(box, JieSuanActivity.class);
        click(checkout.findViewById(R.id.btn_go_pay));
        assertEquals("余额不足，请充值！", ShadowToast.getTextOfLatestToast());
        TestSupport.waitUntil(() -> true);
        // No purchase record and an unchanged balance together show nothing was charged.
        assertNull(mine(id, "xboxBuy"));
        assertEquals(10, server.store.balance(id));

        // The stored token stays in SpUtil but the server now rejects it, so the next list load
        // gets the expired-session response.
        server.store.expireToken(SpUtil.getString("userToken", ""));
        Robolectric.buildActivity(LianAiMijiActivity.class).setup();
        TestSupport.waitUntil(() -> "登录已经过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Depth-first over the view tree; a view that is not VISIBLE is skipped together with its
     * children, and any TextView subclass such as a Button or EditText counts.
     */
    private static List<String> texts(View view) {
        List<String> out = new java.util.ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * The loop never breaks, so the last matching record wins; null when the user has none of that
     * kind.
     */
    private JsonObject mine(int userId, String kind) {
        JsonObject found = null;
        for (JsonObject o : server.store.records(kind)) {
            if (o.get("userId").getAsInt() == userId) found = o;
        }
        return found;
    }

    /** Clicks, then lets the main looper run (ButterKnife's click listeners take one click per looper turn). */
    private static void click(View view) {
        // performClick returns true only when a click listener ran, so this fails on a view with
        // no listener.
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The row at this adapter position, once laid out. */
    private static View row(RecyclerView list, int position) {
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        // Looked up again after the wait, as the holder is only sure to exist once the wait
        // returns.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent started(Activity from, Class<? extends Activity> cls) {
        // Each call takes the next intent off the shadow's queue, so a second call reads a later
        // one; an empty queue gives null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Builds the target activity from the intent the source recorded and runs it through
        // setup.
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /** Runs the main looper until unnamed.SecurityConstants fails to initialise (the hidden content key). */
    private static void stopsAtHiddenKey(Runnable action) {
        try {
            action.run();
        } catch (LinkageError e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            // The full stack trace is searched, so the class name may appear in a cause and not
            // only in the top message.
            assertTrue(trace.toString(), trace.toString().contains("SecurityConstants"));
            return;
        }
        // Reached only when the action returns normally.
        fail("expected the hidden key to stop the job");
    }
}
