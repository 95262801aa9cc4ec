package com.obvevo.kywl.module.common;

import android.widget.LinearLayout;

import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.module.fragment.HomeFragment2;
import com.obvevo.kywl.module.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(6, tabs.getChildCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment2);

        tabs.getChildAt(5).performClick();
        TestSupport.waitUntil(() -> true);
        MineFragment mine = null;
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        assertTrue(mine != null && mine.isVisible());
        assertTrue(!activity.getSupportFragmentManager().getFragments().get(0).isVisible());
    }
}
