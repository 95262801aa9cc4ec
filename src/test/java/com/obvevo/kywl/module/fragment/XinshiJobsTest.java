package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.module.activity.OneiromacnyVipActivity;
import com.obvevo.kywl.module.activity.OneiromancyDetailsActivity;
import com.obvevo.kywl.module.activity.OneiromancySearchActivity;
import com.obvevo.kywl.module.activity.TestQuestionActivity;
import com.obvevo.kywl.module.activity.TestResultActivity;
import com.obvevo.kywl.module.common.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs D1-D7 (issue 9), reached from the 心事 tab (FaxianTestFragment) as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class XinshiJobsTest {
    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** Opens MainActivity and selects the 心事 tab. */
    private static MainActivity openXinshi() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.ll_tabs)).getChildAt(2).performClick();
        TestSupport.waitUntil(() -> true);
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F page(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FaxianTestFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c)) return (F) c;
                }
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    private static void clickItem(RecyclerView rv, int position) {
        TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void d2DailyHoroscopeOnTheAstroPage() {
        TestSupport.login("13909000002");
        MainActivity main = openXinshi();
        AstroFragment2 astro = page(main, AstroFragment2.class);
        View v = astro.getView();
        TestSupport.waitUntil(() -> text(v, R.id.tv_color).length() > 0);
        // 水瓶座 is sign 1 in the app's order
        assertEquals("天蓝色", text(v, R.id.tv_color));
        v.findViewById(R.id.tv_week).performClick();
        TestSupport.waitUntil(() -> v.findViewById(R.id.ll_right).getVisibility() == View.INVISIBLE);
        v.findViewById(R.id.ll_knowleage).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals(1, next.getIntExtra("astroId", 0));
    }

    @Test
    public void d3DreamReadingFromCategoryToDetails() {
        int id = TestSupport.login("13909000003");
        MainActivity main = openXinshi();
        View v = page(main, OneiromancyFragment.class).getView();
        RecyclerView cats = list(v, R.id.recyclerView);
        TestSupport.waitUntil(() -> cats.getAdapter() != null && cats.getAdapter().getItemCount() > 0);
        clickItem(cats, 0);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(OneiromancySearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("人物", search.getStringExtra("title"));

        OneiromancySearchActivity second = Robolectric.buildActivity(OneiromancySearchActivity.class, search).setup().get();
        RecyclerView grid = list(second.getWindow().getDecorView(), R.id.recyclerView);
        TestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        assertTrue(TestSupport.texts(second).contains("梦见前任"));
        clickItem(grid, 0);
        assertEquals(OneiromacnyVipActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        TestSupport.server().store.setDreamVip(id, true);
        second = Robolectric.buildActivity(OneiromancySearchActivity.class, search).setup().get();
        RecyclerView grid2 = list(second.getWindow().getDecorView(), R.id.recyclerView);
        TestSupport.waitUntil(() -> grid2.getAdapter().getItemCount() == 2);
        clickItem(grid2, 0);
        Intent details = shadowOf(second).getNextStartedActivity();
        assertEquals(OneiromancyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(11, details.getIntExtra("secondLevelId", 0));
    }

    @Test
    public void d4PersonalityTestOpensItsQuestions() {
        TestSupport.login("13909000004");
        MainActivity main = openXinshi();
        View v = page(main, TestFragment.class).getView();
        RecyclerView tests = list(v, R.id.recyclerView);
        TestSupport.waitUntil(() -> tests.getAdapter().getItemCount() > 0);
        assertTrue(TestSupport.texts(main).contains("你的恋爱性格是哪种？"));
        clickItem(tests, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TestQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", 0));
        assertTrue(SpUtil.getBoolean("recentlyTest", false));
    }
}
