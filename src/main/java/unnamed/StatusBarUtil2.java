package unnamed;

import android.app.Activity;

/**
 * The status bar colour under another name; hands on to StatusBarUtil.
 */
public class StatusBarUtil2 {
    public static void setColor(Activity activity, int color) {
        StatusBarUtil.setColor(activity, color);
    }
}
