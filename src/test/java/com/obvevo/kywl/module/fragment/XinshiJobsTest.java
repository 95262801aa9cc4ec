/*
 * Walks the pages under the 心事 tab of MainActivity through their user flows under Robolectric,
 * checking both what the screens show and what the TestSupport server's store records. A typical
 * step taps a view and lets queued work run. It then takes the Intent that the tap started from
 * the activity's shadow, and builds the next activity from that same Intent, so each screen gets
 * the extras the app really passed. Page fragments are found as children of FaxianTestFragment,
 * and lists are read only after their view holders exist. State shared across steps lives in the
 * server store, in SpUtil values such as the user token written by login, and in ButterKnife's
 * static click gate, which setUp reopens before each test.
 */
package com.obvevo.kywl.module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.module.activity.AstroDetailActivity;
import com.obvevo.kywl.module.activity.InputHelpInfoActivity;
import com.obvevo.kywl.module.activity.JieSuanActivity_cs;
import com.obvevo.kywl.module.activity.LiuYanXiangActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.MyQiuzhukaActivity;
import com.obvevo.kywl.module.activity.OneiromacnyVipActivity;
import com.obvevo.kywl.module.activity.OneiromancyDetailsActivity;
import com.obvevo.kywl.module.activity.OneiromancySearchActivity;
import com.obvevo.kywl.module.activity.TestQuestionActivity;
import com.obvevo.kywl.module.activity.TestResultActivity;
import com.obvevo.kywl.module.activity.WritingActivity;
import com.obvevo.kywl.module.common.MainActivity;

import cn.addapp.pickers.widget.WheelView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import unnamed.ApiClient;
import unnamed.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs D1-D7, reached from the 心事 tab (FaxianTestFragment) as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class XinshiJobsTest {
    @Before
    public void setUp() throws Exception {
        // Obtains the shared server before any page is opened; the tests read its store afterwards
        // through the same TestSupport.server() call.
        TestSupport.server();
        // ButterKnife drops every click until a runnable posted by the last click runs; a test that
        // ended right after a click leaves that runnable on a looper that is gone.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the null instance argument is accepted; setting it true lets the
        // first click of this test through even if an earlier test left the gate closed.
        enabled.setBoolean(null, true);
    }

    /** Opens MainActivity and selects the 心事 tab. */
    private static MainActivity openXinshi() {
        // setup() runs create, start and resume, so the tab bar exists before the tap; child 2 of
        // ll_tabs is the third tab, the one hosting FaxianTestFragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.ll_tabs)).getChildAt(2).performClick();
        // The condition is already true, so this wait serves only to let the work the tab switch
        // posted run once, as click does.
        TestSupport.waitUntil(() -> true);
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F page(MainActivity main, Class<F> type) {
        // Looks one level down: the page fragments sit in FaxianTestFragment's child manager, not
        // in MainActivity's own manager.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FaxianTestFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    // Returns the first child of the requested class, so a page is only reachable
                    // once the host's pager has created it.
                    if (type.isInstance(c)) return (F) c;
                }
            }
        }
        // Failing with the page's simple name makes a missing or not-yet-attached page show up
        // clearly in the test report.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    private static void clickItem(RecyclerView rv, int position) {
        // A holder exists only after data has arrived and the list has laid out and bound that
        // row, so clicking without this wait would hit a null holder.
        TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks the option at index in the latest picker dialog and confirms it. */
    private static void pick(int index) {
        // Relies on the preceding click having opened the picker, since only the most recently
        // shown dialog is searched.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) find(dialog, WheelView.class)).setSelectedIndex(index);
        assertTrue(clickText(dialog, "确定"));
        TestSupport.waitUntil(() -> true);
    }

    private static View find(View root, Class<?> type) {
        // Depth-first and pre-order: the root itself is tested first, then each child subtree in
        // order, and the first match wins; null comes back when nothing matches.
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * D1: nothing in the source hosts AstroFragment (the 星座 tab holds AstroFragment2, the fortune
     * page), so the pairing page is hosted here on its own.
     */
    @Test
    public void d1ConstellationPairing() {
        // A bare FragmentActivity is enough as a host because the fragment is added straight into
        // the content frame.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AstroFragment astro = new AstroFragment();
        // commitNow attaches the fragment synchronously, so getView on the next line already
        // returns the inflated layout.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, astro).commitNow();
        View v = astro.getView();
        click(v.findViewById(R.id.btn_check));
        // Tapping check with no sign chosen must only warn and start nothing; the female sign is
        // the one reported first.
        assertEquals("请选择女生星座", ShadowToast.getTextOfLatestToast());
        click(v.findViewById(R.id.tv_female_astro));
        pick(0);
        click(v.findViewById(R.id.tv_male_astro));
        pick(4);
        click(v.findViewById(R.id.btn_check));
        Intent pair = shadowOf(host).getNextStartedActivity();
        assertEquals("白羊座和狮子座", pair.getStringExtra("title"));
        // The id joins the two wheel indexes in female-male order: picking index 0 and then index
        // 4 gives "0-4", and the title names the same two signs in that order.
        assertEquals("0-4", pair.getStringExtra("id"));

        AstroDetailActivity detail = Robolectric.buildActivity(AstroDetailActivity.class, pair).setup().get();
        // The detail text loads asynchronously, so the assertions wait until tv1 is non-empty.
        TestSupport.waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv1).length() > 0);
        assertEquals("白羊座和狮子座的星座配对", text(detail.getWindow().getDecorView(), R.id.title));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv1).startsWith("白羊座女和狮子座男："));
        assertEquals("友情度", text(detail.getWindow().getDecorView(), R.id.tv_type1));
    }

    @Test
    public void d2DailyHoroscopeOnTheAstroPage() {
        // Each test logs in with its own phone number, so store records filtered by the returned
        // user id belong only to that test.
        TestSupport.login("13909000002");
        MainActivity main = openXinshi();
        AstroFragment2 astro = page(main, AstroFragment2.class);
        View v = astro.getView();
        TestSupport.waitUntil(() -> text(v, R.id.tv_color).length() > 0);
        // 水瓶座 is sign 1 in the app's order
        assertEquals("天蓝色", text(v, R.id.tv_color));
        click(v.findViewById(R.id.tv_week));
        // The week tab is checked by its effect: ll_right becomes INVISIBLE rather than GONE.
        TestSupport.waitUntil(() -> v.findViewById(R.id.ll_right).getVisibility() == View.INVISIBLE);
        click(v.findViewById(R.id.ll_knowleage));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The knowledge entry passes both the page type and the current sign id as extras, and
        // both are 1 here.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals(1, next.getIntExtra("astroId", 0));
    }

    @Test
    public void d3DreamReadingFromCategoryToDetails() {
        int id = TestSupport.login("13909000003");
        MainActivity main = openXinshi();
        View v = page(main, OneiromancyFragment.class).getView();
        RecyclerView topics = list(v, R.id.rv_hot_topic);
        // The hot-topic list is checked by count and by the first row's title, which proves the
        // server data reached the adapter.
        TestSupport.waitUntil(() -> topics.getChildCount() == 2 && "梦见前任是放不下吗".equals(text(topics.getChildAt(0), R.id.tv_title)));
        RecyclerView cats = list(v, R.id.recyclerView);
        TestSupport.waitUntil(() -> cats.getAdapter() != null && cats.getAdapter().getItemCount() > 0);
        // The first category opens the search screen, carrying the category name as its title
        // extra.
        clickItem(cats, 0);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(OneiromancySearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("人物", search.getStringExtra("title"));

        OneiromancySearchActivity second = Robolectric.buildActivity(OneiromancySearchActivity.class, search).setup().get();
        RecyclerView grid = list(second.getWindow().getDecorView(), R.id.recyclerView);
        TestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        assertTrue(TestSupport.texts(second).contains("梦见前任"));
        clickItem(grid, 0);
        // Without the dream VIP flag, a reading tap diverts to the VIP purchase screen instead of
        // the details.
        assertEquals(OneiromacnyVipActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        // The VIP flag changes only on the server, so a fresh search activity is built from the
        // same Intent to load the new state.
        TestSupport.server().store.setDreamVip(id, true);
        second = Robolectric.buildActivity(OneiromancySearchActivity.class, search).setup().get();
        RecyclerView grid2 = list(second.getWindow().getDecorView(), R.id.recyclerView);
        TestSupport.waitUntil(() -> grid2.getAdapter().getItemCount() == 2);
        clickItem(grid2, 0);
        Intent details = shadowOf(second).getNextStartedActivity();
        assertEquals(OneiromancyDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details are opened by the second-level id taken from the tapped row.
        assertEquals(11, details.getIntExtra("secondLevelId", 0));
        // the details decrypt each reading with the hidden key: the job stops there
    }

    /** D3: 换一换 on the hot dreams and on the topics, then leaving the app while their icons still spin. */
    @Test
    public void d3LeavingWhileTheRefreshIconsSpin() {
        // The controller is kept so the activity can be driven through its teardown after the
        // taps.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        ((LinearLayout) app.get().findViewById(R.id.ll_tabs)).getChildAt(2).performClick();
        TestSupport.waitUntil(() -> true);
        View v = page(app.get(), OneiromancyFragment.class).getView();
        // The first refresh is allowed to settle before the second tap, so the two clicks are not
        // treated as one burst.
        v.findViewById(R.id.ll_refresh).performClick();
        TestSupport.waitUntil(() -> true);
        v.findViewById(R.id.ll_refresh1).performClick();
        // Lifecycle calls go in Android's order, pause then stop then destroy, while the second
        // refresh may still be running.
        app.pause().stop().destroy();
        // Running one second of delayed main-thread work after destroy makes any callback that
        // touches destroyed views run now; the test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void d4PersonalityTestOpensItsQuestions() {
        TestSupport.login("13909000004");
        MainActivity main = openXinshi();
        View v = page(main, TestFragment.class).getView();
        RecyclerView tests = list(v, R.id.recyclerView);
        // The test list loads asynchronously, so the click waits for at least one item.
        TestSupport.waitUntil(() -> tests.getAdapter().getItemCount() > 0);
        assertTrue(TestSupport.texts(main).contains("你的恋爱性格是哪种？"));
        clickItem(tests, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TestQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", 0));
        // Opening a test also stores the recentlyTest flag in SpUtil, which the assertion reads
        // back.
        assertTrue(SpUtil.getBoolean("recentlyTest", false));
        // its question pages decrypt the questions with the hidden key: the job stops there
    }

    @Test
    public void d4ATakenTestShowsItsResultAndCanBeRetaken() {
        // logged out, a test opens the login screen
        MainActivity guest = openXinshi();
        RecyclerView guestTests = list(page(guest, TestFragment.class).getView(), R.id.recyclerView);
        TestSupport.waitUntil(() -> guestTests.getAdapter().getItemCount() > 0);
        clickItem(guestTests, 0);
        // Before any login, tapping a test sends the guest to the login screen instead of the
        // questions.
        assertEquals(LoginActivity2.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // this user has answered test 1 with result A
        int id = TestSupport.login("13909000041");
        // Records the answer A for test 1 through the API directly with the stored token;
        // toBlocking().first() waits for the reply, so the result exists before the page loads.
        ApiClient.getApi(TestSupport.server().baseUrl()).getTestResult("", "", SpUtil.getString("userToken", ""), 1, "A").toBlocking().first();
        MainActivity main = openXinshi();
        RecyclerView tests = list(page(main, TestFragment.class).getView(), R.id.recyclerView);
        // The taken label appearing proves the list has fetched this user's result.
        TestSupport.waitUntil(() -> TestSupport.texts(main).contains("已测试"));
        clickItem(tests, 0);
        Intent stored = shadowOf(main).getNextStartedActivity();
        assertEquals(TestResultActivity.class.getName(), stored.getComponent().getClassName());
        // A taken test goes to the result screen with the stored answer instead of the questions.
        assertEquals("A", stored.getStringExtra("answerId"));
        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, stored).setup().get();
        TestSupport.waitUntil(() -> "温柔守护型".equals(((TextView) result.findViewById(R.id.tv_result_title)).getText().toString()));
        click(result.findViewById(R.id.btn_retest));
        // Retesting starts the question screen only after asynchronous work, so the wait polls
        // with peek, which leaves the Intent queued for the next line.
        TestSupport.waitUntil(() -> shadowOf(result).peekNextStartedActivity() != null);
        assertEquals(TestQuestionActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        // After a retest, no testTaken record for this user remains on the server.
        assertTrue(TestSupport.server().store.records("testTaken").stream()
                .noneMatch(o -> o.get("userId").getAsInt() == id));
    }

    /** Clicks the view showing this text under root (the pickers' 确定). */
    private static boolean clickText(View root, String label) {
        // performClick returns true only if a listener handled the click, so a matching label with
        // no listener lets the search go on to later views.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The first child subtree that reports a handled click stops the search; false
                // means no matching view took the click.
                if (clickText(((ViewGroup) root).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    /** Clicks and lets the main looper run (ButterKnife ignores a second click in the same frame). */
    private static void click(View view) {
        view.performClick();
        TestSupport.waitUntil(() -> true);
    }

    @Test
    public void d6MegaphoneMessageAndVoiceMailbox() {
        int id = TestSupport.login("13909000006");
        // The balance is set before the checkout opens, so the screen later shows 20.
        TestSupport.server().store.setBalance(id, 20);
        MainActivity main = openXinshi();
        View v = page(main, ChuanShengTongFragment.class).getView();
        click(v.findViewById(R.id.img_publish));   // the page's prices stop at the hidden key: the tap opens nothing
        // A null result means this tap started no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());
        click(v.findViewById(R.id.tv_chuanshengtong));
        Intent write = shadowOf(main).getNextStartedActivity();
        WritingActivity writing = Robolectric.buildActivity(WritingActivity.class, write).setup().get();
        click(writing.findViewById(R.id.tv_publish));
        // Publishing with every field empty only warns and starts nothing.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) writing.findViewById(R.id.edt_dec)).setText("生日快乐");
        ((EditText) writing.findViewById(R.id.edt_other_name)).setText("小雪");
        ((EditText) writing.findViewById(R.id.edit_phone_number)).setText("13909000106");
        ((EditText) writing.findViewById(R.id.edit_mine_name)).setText("阿杰");
        click(writing.findViewById(R.id.edit_time));
        // The time picker is confirmed with its initial value; the assertion fails if no 确定 view
        // took the click.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(writing.findViewById(R.id.tv_publish));
        // Publishing waits on the server round trip before the checkout starts.
        TestSupport.waitUntil(() -> shadowOf(writing).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(writing).getNextStartedActivity();
        assertEquals(JieSuanActivity_cs.class.getName(), checkout.getComponent().getClassName());
        assertEquals("caogao", checkout.getStringExtra("type"));
        // Takes the first sound record saved for this user and checks that the recipient name was
        // sent as typed.
        JsonObject sent = TestSupport.server().store.records("sound").stream()
                .filter(o -> o.get("userId").getAsInt() == id).findFirst().get();
        assertEquals("小雪", sent.get("adverseCall").getAsString());
        // The checkout receives the id of the record just stored.
        assertEquals(sent.get("id").getAsInt(), checkout.getIntExtra("soundId", 0));
        // that checkout decrypts the message with the hidden key: this branch stops there

        // the voice mailbox: the unpaid message is paid for before it plays
        click(v.findViewById(R.id.tv_liuyan));
        LiuYanXiangActivity box = Robolectric.buildActivity(LiuYanXiangActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = box.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // The play icon inside the row is tapped, not the row itself.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_play));
        Intent listen = shadowOf(box).getNextStartedActivity();
        assertEquals("liuyan", listen.getStringExtra("type"));
        JieSuanActivity_cs pay = Robolectric.buildActivity(JieSuanActivity_cs.class, listen).setup().get();
        // The balance shown is the one set on the server for this user.
        assertEquals("20", ((TextView) pay.findViewById(R.id.tv_yuer)).getText().toString());
        click(pay.findViewById(R.id.btn_go_pay));
        // Paying is complete when the checkout finishes itself.
        TestSupport.waitUntil(pay::isFinishing);
        // The balance drops from 20 to 15, so listening to the message costs 5.
        assertEquals(15, TestSupport.server().store.balance(id));
        // The paid message's record now has soundState 2.
        assertEquals(2, TestSupport.server().store.records("sound").stream()
                .filter(o -> o.get("id").getAsInt() == sent.get("id").getAsInt()).findFirst().get().get("soundState").getAsInt());
    }

    /** A small PNG in the app's files, as a picked screenshot. */
    private static String screenshot(Activity activity) throws Exception {
        // A new TYPE_INT_RGB image starts with every pixel zero, which is enough for a valid 32 by
        // 32 PNG.
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        File file = new File(activity.getFilesDir(), "shot.png");
        // ImageIO runs on the JVM under Robolectric and writes real bytes into the app's files
        // directory, so the upload has a non-empty file to send.
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    @Test
    public void d7HelpCardIsPostedFromTheSeekHelpTab() throws Exception {
        int id = TestSupport.login("13909000007");
        MainActivity main = openXinshi();
        // Keeps the last FaxianTestFragment found among the activity's fragments.
        FaxianTestFragment host = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FaxianTestFragment) host = (FaxianTestFragment) f;
        }
        // the host's own 换一换 (the 解梦 page inside the pager has an ll_refresh too)
        ViewGroup root = (ViewGroup) host.getView();
        // Only direct children of the host's root are scanned, so the ll_refresh nested in the
        // pager's page is never clicked.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.ll_refresh) click(root.getChildAt(i));
        }
        // After the host's refresh, the seek-help tab title is on screen.
        assertTrue(TestSupport.texts(main).contains("情感求助"));
        View v = page(main, EmotionSeekHelpFragment.class).getView();
        RecyclerView digits = list(v, R.id.rv_num);
        TestSupport.waitUntil(() -> digits.getAdapter() != null && digits.getAdapter().getItemCount() > 0);
        click(v.findViewById(R.id.btn_seek_help));
        Intent input = shadowOf(main).getNextStartedActivity();
        assertEquals(InputHelpInfoActivity.class.getName(), input.getComponent().getClassName());

        InputHelpInfoActivity card = Robolectric.buildActivity(InputHelpInfoActivity.class, input).setup().get();
        RecyclerView classes = card.findViewById(R.id.recyclerView);
        // The card form waits for its six classes before anything is typed.
        TestSupport.waitUntil(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 6);
        click(card.findViewById(R.id.tv_next));
        // With an empty question, next only warns and posts nothing.
        assertEquals("问题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.edt_question)).setText("异地恋总吵架怎么办");
        ((EditText) card.findViewById(R.id.edt_dec)).setText("每次视频都聊不到一起。");
        // a screenshot from the picker goes up to Qiniu before the card is posted
        RecyclerView images = card.findViewById(R.id.rv_img);
        // The first cell of the image grid opens the picker; its Intent is kept so the result can
        // be delivered to it.
        clickItem(images, 0);
        Intent picker = shadowOf(card).getNextStartedActivity();
        ImageItem shot = new ImageItem();
        shot.setPath(screenshot(card));
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(shot);
        // Delivers the picked screenshot back to the card as the picker's result, with 1004 as the
        // result code and the item list under extra_result_items.
        shadowOf(card).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        click(card.findViewById(R.id.tv_next));
        // Posting is asynchronous, so the test waits for this user's seek record on the server.
        TestSupport.waitUntil(() -> TestSupport.server().store.records("seek").stream().anyMatch(o -> o.get("userId").getAsInt() == id));
        JsonObject seek = TestSupport.server().store.records("seek").stream().filter(o -> o.get("userId").getAsInt() == id).findFirst().get();
        assertEquals("异地恋总吵架怎么办", seek.get("seekName").getAsString());
        // The card's class id is 1 although no class was tapped.
        assertEquals(1, seek.get("threeClassId").getAsInt());
        String url = seek.get("seekImage").getAsString();
        assertTrue(url.startsWith("https://files.example/"));
        // Drops the 22-character prefix checked above and the final character, then checks that
        // the store holds non-empty bytes under the remaining key.
        assertTrue(TestSupport.server().store.uploadedFile(url.substring(22, url.length() - 1)).length > 0);
        // Once posted, the next button turns into the save-to-album action.
        TestSupport.waitUntil(() -> "保存至本地相册".equals(((TextView) card.findViewById(R.id.tv_next)).getText().toString()));
        // the card's details then decrypt the description with the hidden key: saving and sending stop there

        // 我的求助卡 lists the card and opens its details by id
        click(v.findViewById(R.id.tv_my_qiuzhuka));
        MyQiuzhukaActivity mine = Robolectric.buildActivity(MyQiuzhukaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView cards = mine.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> cards.findViewHolderForAdapterPosition(0) != null);
        // The list holds exactly one card, the one just posted.
        assertEquals(1, cards.getAdapter().getItemCount());
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the card opens its details with the posted record's id.
        assertEquals(seek.get("id").getAsInt(), shadowOf(mine).getNextStartedActivity().getIntExtra("id", 0));
    }
}
