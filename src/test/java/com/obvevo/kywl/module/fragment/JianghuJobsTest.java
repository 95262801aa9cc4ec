/*
 * Exercises the reward questions of the 江湖 tab with Robolectric against the StubServer store.
 * Questions, answers and chosen answers are seeded straight through ApiService; the tests then
 * check what the screens show, which activities they record as started and which records the store
 * holds. Accounts are switched with TestSupport.login or relogin, which calls the login API and
 * writes token, name and id into SpUtil; ask, answer and solved read that token and id, so whoever
 * is signed in at call time owns what they create. openJianghu builds MainActivity, keeps it in
 * main and returns the tab fragment; page then selects a pager page and returns its child
 * fragment. Rows are found by their text after a forced layout, so only rows that layout places
 * can be found.
 */
package com.obvevo.kywl.module.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.bean.love.LoginBean;
import com.obvevo.kywl.module.activity.AnswerDisccountCouponActivity;
import com.obvevo.kywl.module.activity.AskQuestionActivity;
import com.obvevo.kywl.module.activity.HuashuShequSearchActivity;
import com.obvevo.kywl.module.activity.HuashuShequactivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.MyIncomeActivity;
import com.obvevo.kywl.module.activity.QuestionDetailsActivity;
import com.obvevo.kywl.module.common.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs E1-E6: the reward questions of the 江湖 tab, from MainActivity, against the replacement. */
@RunWith(RobolectricTestRunner.class)
public class JianghuJobsTest {
    /**
     * Set by openJianghu; tests read shadowOf(main) for started intents, so it must be called
     * first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Called for its side effect only; helpers fetch the server again through
        // TestSupport.server().
        TestSupport.server();
    }

    private static ApiService api() {
        // A client aimed at the stub's base URL, made on each call.
        return ApiClient.getApi(TestSupport.server().baseUrl());
    }

    /** Logs an existing account in again, as LoginActivity2 stores it. */
    private static int relogin(String phone) {
        // Logs in through the API with a fixed password and unwraps the nested LoginBean down to
        // the user record.
        LoginBean.DataBeanX.DataBean user = api().login("", "", phone, "", "123456", "").toBlocking().first().getData().getData();
        SpUtil.put("userToken", user.getToken());
        SpUtil.put("nickName", user.getUserName());
        // Stored under id so ask can read it with SpUtil.getInt to seed this user's balance.
        SpUtil.put("id", user.getId());
        return user.getId();
    }

    /** The signed-in user posts a reward question through the API; returns its id. */
    private static int ask(String quiz, int reward) {
        // Sets the poster's balance to exactly the reward, so the post can pay for it.
        TestSupport.server().store.setBalance(SpUtil.getInt("id", 0), reward);
        String token = SpUtil.getString("userToken", "");
        // The reward is sent as text; a code of 1 in the response is taken as success.
        assertEquals(1, api().postRewardIssue(token, "", ",", quiz, "说明", String.valueOf(reward), "24", 0, 1)
                .toBlocking().first().getData().getCode());
        // Finds the stored record by its text, so the question text must be unique in the store.
        return (int) quiz(quiz).get("id").getAsLong();
    }

    private static JsonObject quiz(String text) {
        // Returns the first record whose text matches exactly, or null when none does.
        for (JsonObject q : TestSupport.server().store.records("quiz")) {
            if (text.equals(q.get("quiz").getAsString())) return q;
        }
        return null;
    }

    private static void answer(int quizId, String text) {
        // Answers as whoever's token is in SpUtil at call time.
        assertEquals(1, api().setAnswer(SpUtil.getString("userToken", ""), "", "", quizId, text).toBlocking().first().getData().getCode());
    }

    private static String uuidOf(String answer) {
        // Maps an answer text to its uuid, which giveReward takes; null when no answer has that
        // text.
        for (JsonObject a : TestSupport.server().store.records("answer")) {
            if (answer.equals(a.get("answer").getAsString())) return a.get("uuid").getAsString();
        }
        return null;
    }

    private JianghuFragment openJianghu() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.ll_tabs)).getChildAt(3).performClick();
        // A condition already true, passed before the fragment manager is read.
        TestSupport.waitUntil(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof JianghuFragment) return (JianghuFragment) f;
        }
        throw new AssertionError("no 江湖 tab");
    }

    private static <T extends Fragment> T page(JianghuFragment jianghu, int index, Class<T> type) {
        ((ViewPager) jianghu.getView().findViewById(R.id.viewpager)).setCurrentItem(index);
        TestSupport.waitUntil(() -> true);
        // Pages live in the tab's child fragment manager, not in main's; the first one of the
        // class is returned.
        for (Fragment f : jianghu.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type);
    }

    /** The shown row of a list that holds a TextView with this text. */
    private static View row(RecyclerView list, String text) {
        // Laid out again on every call, so rows bound after data arrived are attached before they
        // are searched.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are searched, and the first one holding the text wins.
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Lays the list out tall enough to hold its rows. */
    private static void layout(RecyclerView list) {
        // 480 px wide exactly and up to 4000 px tall, so a short list of rows fits without
        // scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
    }

    private static boolean holds(View v, String text) {
        // Exact equality on the whole text, searched recursively through the row's children.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static View waitRow(RecyclerView list, String text) {
        // Polls until a row holds the text, then looks it up again to return it.
        TestSupport.waitUntil(() -> row(list, text) != null);
        return row(list, text);
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        // Fails with a clear message when no intent was recorded, instead of a
        // NullPointerException on the next line.
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sends down, ten equal moves 16 ms apart, then up at 200 ms, in the middle of the view's
     * width; for 850 to 50 each move goes up 80 px: 770, 690, down to 50.
     */
    private static void drag(View v, float y0, float y1) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y1, 0));
        TestSupport.waitUntil(() -> true);
    }

    private static String toast() {
        // Idles the main looper first so a toast posted by a callback is shown before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void e1BrowsesThePoolAndGrabsAQuestion() {
        TestSupport.login("13910000011");
        // The first account posts the question with a 20-diamond reward; the second account,
        // signed in next, grabs it.
        int quizId = ask("E1 他不回消息怎么办？", 20);
        int me = TestSupport.login("13910000012");

        XuanShangFragment pool = page(openJianghu(), 0, XuanShangFragment.class);
        View row = waitRow(pool.getView().findViewById(R.id.recyclerView), "E1 他不回消息怎么办？");
        // The grabbed row must show the 20-diamond reward set by ask.
        assertTrue(holds(row, "20蜜钻"));
        row.findViewById(R.id.img_qiang).performClick();
        // toast() idles the looper on each poll, so posted responses keep running during the wait.
        TestSupport.waitUntil(() -> "抢答成功".equals(toast()));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(quizId, started.getIntExtra("id", 0));
        // Exactly one grab record for this user and question, so the tap was sent once.
        assertEquals(1, TestSupport.server().store.records("grab").stream()
                .filter(g -> g.get("userId").getAsInt() == me && g.get("quizId").getAsInt() == quizId).count());
    }

    /** E1: pulling up for more while offline, then again online, brings the next page and skips none. */
    @Test
    public void e1LoadMoreOfflineThenOnlineSkipsNoPage() {
        TestSupport.login("13910000013");
        // Eleven questions: the checks expect P11 among the first rows and P1 only after one more
        // page.
        for (int i = 1; i <= 11; i++) ask("P" + i + " 该不该主动？", 5);
        XuanShangFragment pool = page(openJianghu(), 0, XuanShangFragment.class);
        RecyclerView list = pool.getView().findViewById(R.id.recyclerView);
        waitRow(list, "P11 该不该主动？");
        View srf = pool.getView().findViewById(R.id.srf);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The first drag runs offline, the second online; P1 showing at the end proves the offline
        // attempt did not skip a page.
        shadowOf(cm).setActiveNetworkInfo(null);
        layout(list);
        // From 850 to 50 is an upward drag, which pulls the list's refresh layout for more.
        drag(srf, 850, 50);
        shadowOf(cm).setActiveNetworkInfo(online);
        layout(list);
        drag(srf, 850, 50);
        waitRow(list, "P1 该不该主动？");
    }

    @Test
    public void e2AnswersCommentsAndTheAskerChoosesTheBest() {
        TestSupport.login("13910000021");
        int quizId = ask("E2 第一次约会去哪？", 30);
        int answerer = TestSupport.login("13910000022");

        // type xuanshang with isAnswer 0 opens the details as someone who has not answered yet.
        QuestionDetailsActivity details = Robolectric.buildActivity(QuestionDetailsActivity.class, new Intent()
                .putExtra("type", "xuanshang").putExtra("id", quizId).putExtra("isAnswer", 0)).setup().get();
        TestSupport.waitUntil(() -> "E2 第一次约会去哪？".equals(((TextView) details.findViewById(R.id.tv_title)).getText().toString()));
        type(details, R.id.edt_content, "看电影再吃饭");
        details.findViewById(R.id.btn_send).performClick();
        TestSupport.waitUntil(() -> "回答成功".equals(toast()));
        RecyclerView answers = details.findViewById(R.id.recyclerView);
        // Tapping the answer row makes the next send a comment on it; the 评论成功 toast confirms it.
        waitRow(answers, "看电影再吃饭").performClick();
        type(details, R.id.edt_content, "同意");
        details.findViewById(R.id.btn_send).performClick();
        TestSupport.waitUntil(() -> "评论成功".equals(toast()));
        // The row is found again on each poll, since the comment count updates after a rebind.
        TestSupport.waitUntil(() -> "1".equals(((TextView) row(answers, "看电影再吃饭").findViewById(R.id.tv_comment_num)).getText().toString()));
        row(answers, "看电影再吃饭").findViewById(R.id.img_zan).performClick();
        TestSupport.waitUntil(() -> "点赞成功！".equals(toast()));
        answers.getAdapter().notifyDataSetChanged();   // as after scrolling the row away and back
        assertEquals("1", ((TextView) row(answers, "看电影再吃饭").findViewById(R.id.tv_zan_num)).getText().toString());

        // Switches back to the asker by writing the asker's token and id into SpUtil.
        relogin("13910000021");
        LeiTaiFragment arena = page(openJianghu(), 2, LeiTaiFragment.class);
        waitRow(arena.getView().findViewById(R.id.recyclerView), "E2 第一次约会去哪？").performClick();
        // The arena row records QuestionDetailsActivity as started; start checks the target and
        // builds it.
        QuestionDetailsActivity mine = start(shadowOf(main).getNextStartedActivity(), QuestionDetailsActivity.class);
        View best = waitRow(mine.findViewById(R.id.recyclerView), "看电影再吃饭").findViewById(R.id.tv_best);
        // The best-answer control shows for the asker on the asker's own question.
        assertEquals(View.VISIBLE, best.getVisibility());
        best.performClick();
        TestSupport.waitUntil(() -> "采纳成功".equals(toast()));
        // The answerer's stored income is expected to equal the 30-diamond reward once the answer
        // is chosen.
        assertEquals(30, TestSupport.server().store.records("users").stream()
                .filter(u -> u.get("id").getAsInt() == answerer).findFirst().get().get("income").getAsInt());
    }

    @Test
    public void e3PostsARewardQuestionWithTheQuestionCoupon() {
        int me = TestSupport.login("13910000031");
        JianghuFragment jianghu = openJianghu();
        jianghu.getView().findViewById(R.id.btn_fabu).performClick();
        AskQuestionActivity ask = start(shadowOf(main).getNextStartedActivity(), AskQuestionActivity.class);
        TextView coupons = ask.findViewById(R.id.tv_coupon_num);
        // The ask form loads the count of usable coupons; a single question coupon is expected.
        TestSupport.waitUntil(() -> "1张可用".equals(coupons.getText().toString()));

        ask.findViewById(R.id.rl_coupon).performClick();
        // The coupon screen is started for a result, so its intent is read from the for-result
        // queue.
        Intent pick = shadowOf(ask).getNextStartedActivityForResult().intent;
        AnswerDisccountCouponActivity couponScreen = start(pick, AnswerDisccountCouponActivity.class);
        RecyclerView list = couponScreen.findViewById(R.id.recyclerView);
        layout(list);
        // Picks the first coupon and expects the coupon screen to finish right away.
        list.getChildAt(0).performClick();
        assertTrue(couponScreen.isFinishing());
        // Robolectric does not route results by itself, so the code and intent are handed back to
        // the ask form by hand.
        shadowOf(ask).receiveResult(pick, shadowOf(couponScreen).getResultCode(), shadowOf(couponScreen).getResultIntent());
        assertEquals("提问券", coupons.getText().toString());

        type(ask, R.id.edt_question, "E3 异地恋要不要坚持？");
        type(ask, R.id.edt_dec, "两年没见面了");
        type(ask, R.id.edt_time, "24");
        ask.findViewById(R.id.btn_go_pay2).performClick();
        TestSupport.waitUntil(() -> "发布成功".equals(toast()));
        assertTrue(ask.isFinishing());
        JsonObject posted = quiz("E3 异地恋要不要坚持？");
        assertEquals(me, posted.get("userId").getAsInt());
        // No amount was typed, so a stored reward of 10 shows the coupon supplied it, and the
        // balance stays at 0.
        assertEquals(10, posted.get("reward").getAsInt());
        assertEquals(0, TestSupport.server().store.balance(me));
    }

    /** A question of asker whose best answer (chosen by the asker) is by answerer; returns its id. */
    private static int solved(String asker, String answerer, String quiz, String answer, int reward) {
        // Order: asker posts, answerer answers, asker chooses; each relogin switches the token
        // those calls send.
        relogin(asker);
        int quizId = ask(quiz, reward);
        relogin(answerer);
        answer(quizId, answer);
        relogin(asker);
        // giveReward takes the chosen answer's uuid, found by its text.
        assertEquals(1, api().giveReward("", "", SpUtil.getString("userToken", ""), uuidOf(answer)).toBlocking().first().getData().getCode());
        return quizId;
    }

    @Test
    public void e4ShowsSolvedQuestionsInTheEssenceList() {
        // Both phones go through TestSupport.login first; solved then switches between them with
        // relogin.
        TestSupport.login("13910000041");
        TestSupport.login("13910000042");
        int quizId = solved("13910000041", "13910000042", "E4 怎么判断他喜不喜欢我？", "看他是否主动找你", 15);
        TestSupport.login("13910000043");

        JingXuanFragment essence = page(openJianghu(), 1, JingXuanFragment.class);
        waitRow(essence.getView().findViewById(R.id.recyclerView), "E4 怎么判断他喜不喜欢我？").performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // The essence list opens details with type jinghua and the question's id.
        assertEquals("jinghua", started.getStringExtra("type"));
        assertEquals(quizId, started.getIntExtra("id", 0));
        QuestionDetailsActivity details = start(started, QuestionDetailsActivity.class);
        View best = waitRow(details.findViewById(R.id.recyclerView), "看他是否主动找你");
        // A third user viewing the solved question does not get the best-answer control.
        assertEquals(View.GONE, best.findViewById(R.id.tv_best).getVisibility());
    }

    @Test
    public void e5ArenaShowsMyQuestionsAnswersRankingAndIncome() {
        TestSupport.login("13910000051");
        TestSupport.login("13910000052");
        // Posted by the second account (the last one signed in) with a reward of 5, which the
        // income screen later lists as spending.
        ask("E5 我提的问题", 5);
        // Worked numbers: the second account earns 200 by answering, so it ranks first with 200,
        // having spent 5.
        solved("13910000051", "13910000052", "E5 我答过的问题", "E5 我的答案", 200);
        relogin("13910000052");

        LeiTaiFragment arena = page(openJianghu(), 2, LeiTaiFragment.class);
        View view = arena.getView();
        RecyclerView list = view.findViewById(R.id.recyclerView);
        waitRow(list, "E5 我提的问题");
        // Switches the arena list from the user's questions to the ones they answered.
        view.findViewById(R.id.btn_my_answer).performClick();
        waitRow(list, "E5 我答过的问题");

        view.findViewById(R.id.btn_fengshenbang).performClick();
        TextView rank = view.findViewById(R.id.tv_num);
        // Rank text is empty until the ranking loads.
        TestSupport.waitUntil(() -> rank.getText().length() > 0);
        assertEquals("当前排名：1", rank.getText().toString());
        assertEquals("200", ((TextView) view.findViewById(R.id.tv_money2)).getText().toString());

        view.findViewById(R.id.tv_check).performClick();
        MyIncomeActivity income = start(shadowOf(main).getNextStartedActivity(), MyIncomeActivity.class);
        TextView total = income.findViewById(R.id.tv_total_money);
        TestSupport.waitUntil(() -> "200".equals(total.getText().toString()));
        assertEquals("累计支出：5蜜钻", ((TextView) income.findViewById(R.id.tv_expend)).getText().toString());
        assertTrue(holds(waitRow(income.findViewById(R.id.recyclerView), "E5 我答过的问题"), "200蜜钻"));
    }

    @Test
    public void e5ArenaAnswerTabWithNoAnswersPointsToThePool() {
        TestSupport.login("13910000053");
        View view = page(openJianghu(), 2, LeiTaiFragment.class).getView();
        TextView empty = view.findViewById(R.id.tv_view);
        RecyclerView list = view.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> "暂未发布悬赏令".equals(empty.getText().toString()));
        // The adapter is kept so the wait can tell when the answers tab installs its own.
        RecyclerView.Adapter<?> asks = list.getAdapter();
        view.findViewById(R.id.btn_my_answer).performClick();
        TestSupport.waitUntil(() -> list.getAdapter() != asks);
        assertEquals("暂未抢夺悬赏令,请前往悬赏池", empty.getText().toString());
        // With no answers, the submit button stays hidden.
        assertEquals(View.GONE, view.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void e6SearchesTheCommunityQuestions() {
        TestSupport.login("13910000061");
        int quizId = ask("E6 表白被拒还能做朋友吗？", 8);
        TestSupport.login("13910000062");

        // 首页's grid item 话术社区 starts the community screen with no extras.
        HuashuShequactivity community = Robolectric.buildActivity(HuashuShequactivity.class).setup().get();
        // The community screen's question list is searched by text like the other lists.
        RecyclerView questions = community.findViewById(R.id.recyclerView);
        waitRow(questions, "E6 表白被拒还能做朋友吗？");
        waitRow(community.findViewById(R.id.rv_title), "暗恋").performClick();     // the class it was asked in lists it alone
        // Also requires another class's question to drop out, so the filter is checked and not
        // just the list loading again.
        TestSupport.waitUntil(() -> row(questions, "E6 表白被拒还能做朋友吗？") != null && row(questions, "异地恋怎么过纪念日？") == null);
        community.findViewById(R.id.tv_search).performClick();
        // The search screen is opened through the intent the community screen records.
        HuashuShequSearchActivity search = start(shadowOf(community).getNextStartedActivity(), HuashuShequSearchActivity.class);
        type(search, R.id.edt_search, "表白被拒");
        search.findViewById(R.id.tv_search).performClick();
        waitRow(search.findViewById(R.id.recyclerView), "E6 表白被拒还能做朋友吗？").performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(quizId, started.getIntExtra("id", 0));

        // a keyword that matches nothing shows the empty view instead of the last results
        type(search, R.id.edt_search, "没有人问过的事");
        search.findViewById(R.id.tv_search).performClick();
        TestSupport.waitUntil(() -> search.findViewById(R.id.rl_none).getVisibility() == View.VISIBLE);
        // The old result must not stay bound once the empty view shows.
        assertEquals(null, row(search.findViewById(R.id.recyclerView), "E6 表白被拒还能做朋友吗？"));
    }

    @Test
    public void grabNeedsLoginAndWorksOncePerQuestionAndNeverOnOwn() {
        TestSupport.login("13910000071");
        ask("R1 分手后要不要删好友？", 6);
        // Marked logged out locally before the tab opens, so the grab below goes to the login
        // screen.
        SpUtil.setLogin(false);
        XuanShangFragment pool = page(openJianghu(), 0, XuanShangFragment.class);
        RecyclerView list = pool.getView().findViewById(R.id.recyclerView);
        waitRow(list, "R1 分手后要不要删好友？").findViewById(R.id.img_qiang).performClick();
        assertEquals(LoginActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        SpUtil.setLogin(true);
        row(list, "R1 分手后要不要删好友？").findViewById(R.id.img_qiang).performClick();
        // Signed in again as the asker, who may not grab their own question.
        TestSupport.waitUntil(() -> "不能抢答自己的问题".equals(toast()));
        // Switches accounts without rebuilding the pool; the same row is found again and tapped.
        TestSupport.login("13910000072");
        row(list, "R1 分手后要不要删好友？").findViewById(R.id.img_qiang).performClick();
        TestSupport.waitUntil(() -> "抢答成功".equals(toast()));
        row(list, "R1 分手后要不要删好友？").findViewById(R.id.img_qiang).performClick();
        // A second grab by the same user gets the already-grabbed message.
        TestSupport.waitUntil(() -> "你已经抢过了".equals(toast()));
    }

    @Test
    public void answerAndCommentChecksShowTheAppsMessages() {
        TestSupport.login("13910000073");
        int quizId = ask("R2 他总迟到怎么办？", 6);
        QuestionDetailsActivity details = Robolectric.buildActivity(QuestionDetailsActivity.class, new Intent()
                .putExtra("type", "myask").putExtra("id", quizId).putExtra("isAnswer", 0)).setup().get();
        details.findViewById(R.id.btn_send).performClick();
        // Checked without a wait, so the empty-content check runs before any request.
        assertEquals("抱歉，内容不能为空", toast());
        // A 101-character string, one over the 100 limit, made by replacing each NUL of a 101-char
        // array.
        type(details, R.id.edt_content, new String(new char[101]).replace('\0', '长'));
        details.findViewById(R.id.btn_send).performClick();
        assertEquals("抱歉，评论字数不能超过100", toast());
        type(details, R.id.edt_content, "自问自答");
        details.findViewById(R.id.btn_send).performClick();
        TestSupport.waitUntil(() -> "不能回答自己的问题".equals(toast()));
        // Marked logged out locally; the next send must stop with a login message and no request.
        SpUtil.setLogin(false);
        type(details, R.id.edt_content, "未登录");
        details.findViewById(R.id.btn_send).performClick();
        assertEquals("请先登录", toast());
        // None of the attempts stored an answer for this question.
        assertEquals(0, TestSupport.server().store.records("answer").stream().filter(a -> a.get("quizId").getAsInt() == quizId).count());
    }

    @Test
    public void askFormChecksTimeRangeAndBalance() {
        int me = TestSupport.login("13910000074");
        JianghuFragment jianghu = openJianghu();
        // Opening the tab stores the upper reward limit of 200 under max, which the form uses
        // below.
        TestSupport.waitUntil(() -> SpUtil.getInt("max", -1) == 200);
        jianghu.getView().findViewById(R.id.btn_fabu).performClick();
        AskQuestionActivity ask = start(shadowOf(main).getNextStartedActivity(), AskQuestionActivity.class);
        TestSupport.waitUntil(() -> "1张可用".equals(((TextView) ask.findViewById(R.id.tv_coupon_num)).getText().toString()));
        View publish = ask.findViewById(R.id.btn_go_pay2);
        publish.performClick();
        assertEquals("请输入问题！", toast());
        type(ask, R.id.edt_question, "R3 要不要先表白？");
        publish.performClick();
        assertEquals("请输入描述！", toast());
        type(ask, R.id.edt_dec, "认识三个月");
        publish.performClick();
        assertEquals("请输入金额！", toast());
        EditText amount = ask.findViewById(R.id.edt_money);
        // The range check is tied to the amount field, so it is given focus before the text
        // changes.
        amount.requestFocus();
        amount.setText("500");
        assertEquals("请输入5到200范围的数值", toast());
        // 500 is above the limit of 200, so the field is reset to the maximum, shown as 200.0.
        assertEquals("200.0", amount.getText().toString());
        amount.setText("50");
        publish.performClick();
        assertEquals("请输入结束时间！", toast());
        type(ask, R.id.edt_time, "2");
        assertEquals("请输入3到48范围的数值", toast());
        // 2 is below the 3 to 48 range, so the field is reset to 3.
        assertEquals("3", ((EditText) ask.findViewById(R.id.edt_time)).getText().toString());
        publish.performClick();
        // The balance is 0, less than the 50 entered, so the post is refused and the form stays
        // open.
        TestSupport.waitUntil(() -> "余额不足，请充值！".equals(toast()));
        assertTrue(!ask.isFinishing());
        assertEquals(null, quiz("R3 要不要先表白？"));
        // Neither a question record nor a charge came from the refused post.
        assertEquals(0, TestSupport.server().store.balance(me));
    }

    @Test
    public void searchNeedsAText() {
        // Opened directly with no login or extras, as only the empty-text check is tested.
        HuashuShequSearchActivity search = Robolectric.buildActivity(HuashuShequSearchActivity.class).setup().get();
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入内容", toast());
    }
}
