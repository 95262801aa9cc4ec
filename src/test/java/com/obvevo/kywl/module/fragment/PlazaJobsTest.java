/*
 * Robolectric tests for the plaza feed on MainActivity's tab 4 and the interaction notices reached
 * from tab 3. Users, names, posts, likes and comments are created through ApiService. Screens are
 * then checked through TestSupport.texts, which lists the texts an activity shows. The tests cover
 * topic cards, the full topic list, newest-first order, paging without repeats, hiding posts
 * marked private, and the feed returning after the activity is recreated. Before each test, setUp
 * resets ButterKnife's static click-debounce flag by reflection and builds a fresh API client.
 */
package com.obvevo.kywl.module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;

import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.module.activity.HotTopicActivity;
import com.obvevo.kywl.module.activity.HudongNewsActivity;
import com.obvevo.kywl.module.activity.TopicDetailsActivity;
import com.obvevo.kywl.module.common.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E7 (the plaza feed and its topics) and E12 (interaction notices), from MainActivity's 广场 and 江湖 tabs. */
@RunWith(RobolectricTestRunner.class)
public class PlazaJobsTest {
    /**
     * Built in setUp for each test against the test server's base URL.
     */
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        // ButterKnife's click debouncer is static; a test that ends before its re-enable runs would leave it shut.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private, so access must be opened before it can be set; a missing field
        // throws and fails setUp.
        debounce.setAccessible(true);
        debounce.set(null, true);
        api = ApiClient.getApi(TestSupport.server().baseUrl());
    }

    /** Signs up a named user; the session stays the current one. */
    private String user(String phone, String name) {
        // The new user becomes the session, so screens built afterwards act as the last user
        // created.
        TestSupport.login(phone);
        String token = SpUtil.getString("userToken", "");
        // The display name is set through the profile call so feeds and notices can show it.
        api.updateProfile("", "", token, "", name, "", "").toBlocking().first();
        return token;
    }

    private void post(String token, int topicId, String content) {
        // The last argument 1 marks a public post; 2, used below, marks a post that the paging
        // test counts as hidden.
        assertEquals(1, api.addDynamic(token, "", "", topicId, content, "", "", "", 1).toBlocking().first().getData().getCode());
    }

    private static MainActivity onTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.ll_tabs)).getChildAt(tab).performClick();
        return main;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Checks the recorded intent's target and then launches that activity with the same
        // intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void plazaShowsTopicsAndNewestPostsAndOpensTopicPages() {
        String author = user("13911000101", "广场作者");
        post(author, 1, "晒一下我们的合照");
        post(author, 4, "第一次约会好紧张");
        user("13911000102", "广场读者");

        MainActivity main = onTab(4);
        // The wait is on the newer post; the list is read once after that, so both checks see the
        // same snapshot.
        TestSupport.waitUntil(() -> TestSupport.texts(main).contains("第一次约会好紧张"));
        List<String> texts = TestSupport.texts(main);
        assertTrue(texts.containsAll(List.of("文明发言，友善交流", "晒晒我的另一半", "广场作者", "#第一次约会")));
        // The later post must come first, so the feed is ordered newest first.
        assertTrue(texts.indexOf("第一次约会好紧张") < texts.indexOf("晒一下我们的合照"));

        // a topic card opens its page, which lists that topic's posts
        RecyclerView topics = main.findViewById(R.id.hsv_recyclerView);
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        TopicDetailsActivity topic = next(main, TopicDetailsActivity.class);
        RecyclerView topicPosts = topic.findViewById(R.id.recyclerView);
        // The topic page is expected to list two posts, and the post made here is the second one.
        TestSupport.waitUntil(() -> topicPosts.getAdapter().getItemCount() == 2);
        // Scrolling brings position 1 into the laid-out rows so its text can be seen.
        topicPosts.scrollToPosition(1);
        TestSupport.waitUntil(() -> TestSupport.texts(topic).contains("晒一下我们的合照"));
        assertTrue(TestSupport.texts(topic).contains("#晒晒我的另一半"));

        // the fourth card lists every topic
        topics.scrollToPosition(3);
        TestSupport.waitUntil(() -> TestSupport.texts(main).contains("#更多话题"));
        topics.findViewHolderForAdapterPosition(3).itemView.performClick();
        HotTopicActivity hot = next(main, HotTopicActivity.class);
        RecyclerView all = hot.findViewById(R.id.recyclerView);
        // The full list holds five topics; position 3 is "第一次约会", the topic the second post went
        // to.
        assertEquals(5, all.getAdapter().getItemCount());
        all.scrollToPosition(3);
        TestSupport.waitUntil(() -> TestSupport.texts(hot).contains("第一次约会"));
        all.findViewHolderForAdapterPosition(3).itemView.performClick();
        TopicDetailsActivity date = next(hot, TopicDetailsActivity.class);
        TestSupport.waitUntil(() -> TestSupport.texts(date).contains("第一次约会好紧张"));
        // The topic page must not show the post from the other topic.
        assertFalse(TestSupport.texts(date).contains("晒一下我们的合照"));
    }

    @Test
    public void noticesListWhoLikedAndCommentedOnMyPost() {
        String fan = user("13911000111", "热心网友");
        String me = user("13911000112", "发帖人");
        post(me, 0, "求点赞");
        // The post id is taken from the store by its content, since addDynamic's result is not
        // read for it.
        int postId = TestSupport.server().store.records("dynamic").stream()
                .filter(d -> "求点赞".equals(d.get("content").getAsString())).findFirst().get().get("id").getAsInt();
        // The like and the comment use the fan's token while the session stays with the author, so
        // the notices screen opens as the author.
        api.likeDynamic(fan, "", "", postId, 1).toBlocking().first();
        api.addComment(fan, "", "", postId, "写得真好", 1, 0L, 0L).toBlocking().first();

        MainActivity main = onTab(3);
        // The always-true wait gives the tab switch a settle step before rl_news is clicked.
        TestSupport.waitUntil(() -> true);
        main.findViewById(R.id.rl_news).performClick();
        HudongNewsActivity news = next(main, HudongNewsActivity.class);
        TestSupport.waitUntil(() -> TestSupport.texts(news).contains("写得真好"));
        List<String> texts = TestSupport.texts(news);
        assertTrue(texts.containsAll(List.of("热心网友", "赞了你的动态", "求点赞")));
    }

    @Test
    public void plazaPagesOnWithoutRepeatingPostsAndHidesPrivateOnes() {
        String writer = user("13911000121", "多产作者");
        for (int i = 1; i <= 12; i++) {
            post(writer, 0, "分页帖子" + i);
        }
        // The private post uses visibility 2 and must never reach the feed.
        assertEquals(1, api.addDynamic(writer, "", "", 0, "只给自己看", "", "", "", 2).toBlocking().first().getData().getCode());
        user("13911000122", "翻页读者");

        MainActivity main = onTab(4);
        TestSupport.waitUntil(() -> TestSupport.texts(main).contains("分页帖子12"));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The first page holds 10 items even though 12 public posts exist.
        assertEquals(10, list.getAdapter().getItemCount());
        GuangchangFragment plaza = null;
        // The last GuangchangFragment found is kept; if there is none, the next line throws.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GuangchangFragment) plaza = (GuangchangFragment) f;
        }
        // Loading more is called directly on the fragment instead of through a gesture.
        plaza.onLoadmore((SmartRefreshLayout) main.findViewById(R.id.srf));
        int visible = 0;
        for (JsonObject d : TestSupport.server().store.records("dynamic")) {
            // Every visible post in the store counts, including posts made by other tests in the
            // shared store.
            if (d.get("isVisible").getAsInt() != 2) visible++;
        }
        // Two pages of 10 cap the count at 20; with only these 12 public posts the total is 12,
        // and with 30 visible it is 20.
        int total = Math.min(visible, 20);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == total);
        TestSupport.waitUntil(() -> TestSupport.texts(main).contains("分页帖子1"));
        // "分页帖子3" showing exactly once proves the second page repeated nothing from the first.
        assertEquals(1, TestSupport.texts(main).stream().filter("分页帖子3"::equals).count());
        assertFalse(TestSupport.texts(main).contains("只给自己看"));
    }

    @Test
    public void plazaComesBackAfterTheScreenIsRecreated() {
        String author = user("13911000131", "旋转作者");
        post(author, 0, "转屏之后还在");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((LinearLayout) controller.get().findViewById(R.id.ll_tabs)).getChildAt(4).performClick();
        TestSupport.waitUntil(() -> TestSupport.texts(controller.get()).contains("转屏之后还在"));
        controller.recreate();   // a rotation: the plaza fragment is restored by the fragment manager
        ((LinearLayout) controller.get().findViewById(R.id.ll_tabs)).getChildAt(4).performClick();
        TestSupport.waitUntil(() -> TestSupport.texts(controller.get()).contains("转屏之后还在"));
    }
}
