/*
 * Each method passes its activity and flag unchanged to StatusBarUtil.setStatusBarMode, so true
 * turns dark status icons on and false turns them off. Before Android 6.0 the call changes
 * nothing, and no result reaches the caller.
 */
package unnamed;

import android.app.Activity;

/**
 * The status bar mode (dark icons on or off) under other names; hands on to StatusBarUtil.
 */
public class WindowStyleUtil {

    public static void apply(Activity activity, boolean dark) {
        StatusBarUtil.setStatusBarMode(activity, dark);
    }

    public static void applyStatusBarStyle(Activity activity, boolean dark) {
        StatusBarUtil.setStatusBarMode(activity, dark);
    }

    public static void applyWindowStyle(Activity activity, boolean dark) {
        StatusBarUtil.setStatusBarMode(activity, dark);
    }

    public static void setStyle(Activity activity, boolean dark) {
        StatusBarUtil.setStatusBarMode(activity, dark);
    }

    public static void applyStyle(Activity activity, boolean dark) {
        StatusBarUtil.setStatusBarMode(activity, dark);
    }

    public static void setStatusBarStyle(Activity activity, boolean dark) {
        StatusBarUtil.setStatusBarMode(activity, dark);
    }
}
