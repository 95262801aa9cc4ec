/*
 * Drives MainActivity under Robolectric to check its tab host: it opens with MineFragment in the
 * content frame and seven children in the tab bar, and the fourth child switches to
 * JianghuFragment. A recreate after that switch must leave one MineFragment and one visible
 * fragment. A last test checks that a waiting permission step runs only when a granted result
 * arrives.
 */
package com.obvevo.kywl.module.common;

import android.Manifest;
import android.content.pm.PackageManager;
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

import unnamed.PermissionHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        // Lets the main looper run so the tab click's fragment transaction is applied before the
        // fragments are listed.
        TestSupport.waitUntil(() -> true);
        JianghuFragment jianghu = null;
        // Scans every attached fragment; jianghu stays null if the click added none, which the
        // assert below also catches.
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
        // After recreate, restored fragments come back beside whatever onCreate adds, so these
        // counts catch a duplicated MineFragment or a second fragment left shown.
        int mine = 0, visible = 0;
        for (android.support.v4.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine++;
            if (f.isVisible()) visible++;
        }
        assertEquals(1, mine);
        assertEquals(1, visible);
    }

    /** The 展示面 download waits on storage access, which the system dialog grants later. */
    @Test
    public void storageGrantedInTheSystemDialogRunsTheWaitingStep() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean[] granted = {false};
        // The lambda only sets granted[0], so the array records whether the waiting step ran for
        // request code 1.
        PermissionHelper.requestPermissions(activity, storage, 1, () -> granted[0] = true);
        // A denial must not run the step, and the later grant for the same code must still run it.
        activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(granted[0]);
        activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(granted[0]);
    }
}
