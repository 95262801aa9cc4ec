package com.obvevo.kywl.module.common;

import android.widget.LinearLayout;

import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.module.fragment.JianghuFragment;
import com.obvevo.kywl.module.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void startsOnHomeWithTabBarAndSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.ll_tabs);
        assertEquals(7, tabs.getChildCount());
        MineFragment mine = (MineFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(mine.isVisible());

        tabs.getChildAt(3).performClick();
        TestSupport.waitUntil(() -> true);
        JianghuFragment jianghu = null;
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof JianghuFragment) jianghu = (JianghuFragment) f;
        }
        assertTrue(jianghu != null && jianghu.isVisible());
        assertTrue(!mine.isVisible());
    }

    @Test
    public void aRecreatedTabHostShowsOneFragmentOfItsTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((LinearLayout) controller.get().findViewById(R.id.ll_tabs)).getChildAt(3).performClick();
        TestSupport.waitUntil(() -> true);
        controller.recreate();
        TestSupport.waitUntil(() -> true);
        int mine = 0, visible = 0;
        for (android.support.v4.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine++;
            if (f.isVisible()) visible++;
        }
        assertEquals(1, mine);
        assertEquals(1, visible);
    }
}
