package com.obvevo.kywl.module.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * D5, the marriage reading. Its only entry, Home ▸ img_h5, sits on 首页, which stops at
 * the hidden key (HomeFragment2.loadHomeData), so the form is started as that click starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class YinyuanJobsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // ButterKnife drops every click until a runnable posted by the last click runs; a test that
        // ended right after a click leaves that runnable on a looper that is gone.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Clicks and lets the main looper run (ButterKnife ignores a second click in the same frame). */
    private static void click(View view) {
        view.performClick();
        TestSupport.waitUntil(() -> true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Fills the form (name, male, today's solar date from the calendar dialog) and submits it. */
    private static Intent submit(YinyuanyHomeActivity form, String name) {
        while (shadowOf(form).getNextStartedActivity() != null) {
            // started activities are recorded app-wide: drop the earlier screens' ones
        }
        ((EditText) form.findViewById(R.id.edt_name)).setText(name);
        click(form.findViewById(R.id.cb_male));
        click(form.findViewById(R.id.tv_birthday));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_get_data).performClick();
        TestSupport.waitUntil(() -> text(form, R.id.tv_birthday).contains("年"));
        click(form.findViewById(R.id.btn_test));
        TestSupport.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        return shadowOf(form).getNextStartedActivity();
    }

    private static YinyuanyHomeActivity openForm() {
        YinyuanyHomeActivity form = Robolectric.buildActivity(YinyuanyHomeActivity.class).setup().get();
        TestSupport.waitUntil(() -> TestSupport.texts(form).contains("分析得很细致。"));
        // checkout takes the balance the form fetched: a tap before it came gives checkout none
        TestSupport.waitUntil(() -> ReflectionHelpers.getField(form, "diamondMoney") != null);
        return form;
    }

    @Test
    public void d5MarriageReadingPaidThenItsResultSteps() {
        int id = TestSupport.login("13909000051");
        TestSupport.server().store.setBalance(id, 100);
        YinyuanyHomeActivity form = openForm();
        click(form.findViewById(R.id.btn_test));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        Intent checkout = submit(form, "小明");
        assertEquals(JieSuanActivity2.class.getName(), checkout.getComponent().getClassName());
        JieSuanActivity2 pay = Robolectric.buildActivity(JieSuanActivity2.class, checkout).setup().get();
        assertEquals("100", text(pay, R.id.tv_yuer));
        assertEquals("28", text(pay, R.id.tv_price));
        click(pay.findViewById(R.id.btn_go_pay));
        TestSupport.waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("测算成功", ShadowToast.getTextOfLatestToast());
        assertEquals(72, TestSupport.server().store.balance(id));

        YinYuanActivity result = Robolectric.buildActivity(YinYuanActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        assertEquals("姓名：小明", text(result, R.id.tv_name));
        RecyclerView steps = result.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> steps.findViewHolderForAdapterPosition(1) != null);
        steps.findViewHolderForAdapterPosition(1).itemView.performClick();
        CaisuActivity caiwu = Robolectric.buildActivity(CaisuActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        assertTrue(text(caiwu, R.id.tv_caiwu_state).startsWith("婚后财运"));
        click(caiwu.findViewById(R.id.btn_next));
        ChushengFangweiActivity fangwei = Robolectric.buildActivity(ChushengFangweiActivity.class, shadowOf(caiwu).getNextStartedActivity()).setup().get();
        assertTrue(text(fangwei, R.id.tv_content).startsWith("你的对象出生在"));
    }

    @Test
    public void d5AReadingIsPaidOnceAndNeedsTheBalance() {
        int id = TestSupport.login("13909000052");
        TestSupport.server().store.setBalance(id, 30);
        JieSuanActivity2 pay = Robolectric.buildActivity(JieSuanActivity2.class, submit(openForm(), "小红")).setup().get();
        click(pay.findViewById(R.id.btn_go_pay));
        TestSupport.waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(2, TestSupport.server().store.balance(id));

        // the same person again: the stored result opens and nothing more is charged
        Intent again = submit(openForm(), "小红");
        assertEquals(YinYuanActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("order", again.getStringExtra("wayFrom"));
        YinYuanActivity result = Robolectric.buildActivity(YinYuanActivity.class, again).setup().get();
        RecyclerView steps = result.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> steps.getAdapter().getItemCount() == 6);
        assertEquals(2, TestSupport.server().store.balance(id));

        // the history lists the reading and opens it by its id
        YinyuanOrderActivity orders = Robolectric.buildActivity(YinyuanOrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(again.getIntExtra("id", -1), shadowOf(orders).getNextStartedActivity().getIntExtra("id", 0));

        // another person with 2 diamonds left: checkout shows the shortage and refuses to pay
        JieSuanActivity2 poor = Robolectric.buildActivity(JieSuanActivity2.class, submit(openForm(), "小刚")).setup().get();
        assertEquals(View.VISIBLE, poor.findViewById(R.id.tv_statue).getVisibility());
        click(poor.findViewById(R.id.btn_go_pay));
        assertEquals("余额不足，请充值！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(poor).getNextStartedActivity());
        assertEquals(2, TestSupport.server().store.balance(id));
    }

    @Test
    public void d5ASecondVisitAsksForTheGenderAgain() {
        TestSupport.login("13909000053");
        YinyuanyHomeActivity first = openForm();
        click(first.findViewById(R.id.cb_female));
        first.finish();

        YinyuanyHomeActivity form = openForm();
        ((EditText) form.findViewById(R.id.edt_name)).setText("小丽");
        click(form.findViewById(R.id.tv_birthday));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_get_data).performClick();
        TestSupport.waitUntil(() -> text(form, R.id.tv_birthday).contains("年"));
        click(form.findViewById(R.id.btn_test));
        assertEquals("请先选择性别", ShadowToast.getTextOfLatestToast());
    }
}
