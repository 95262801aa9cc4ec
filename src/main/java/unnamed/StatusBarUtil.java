package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and mode. The colour forms hand on to SystemUtils.setStatusBarColor2; the
 * (Activity,boolean) mode forms set or clear the light-status-bar flag (dark icons on a light
 * bar). StatusBarUtil2 and WindowStyleUtil hand on to this class.
 */
public class StatusBarUtil {

    // ---- colour ----

    public static void setColor(Activity activity, int color) {
        SystemUtils.setStatusBarColor2(activity, color);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        SystemUtils.setStatusBarColor2(activity, color);
    }

    // ---- mode: dark icons on (true) or off (false) ----

    /**
     * Returns false where the system has no light status bar (before Android 6.0), so the caller
     * can fall back to a darker bar colour.
     */
    public static boolean setDarkStatusIcons(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }

    public static void setStatusBarMode(Activity activity, boolean dark) {
        setDarkStatusIcons(activity, dark);
    }

    public static void setStatusBar(Activity activity, boolean dark) {
        setDarkStatusIcons(activity, dark);
    }

    public static void setStatusBarStyle(Activity activity, boolean dark) {
        setDarkStatusIcons(activity, dark);
    }

    /** Lets the window draw the status bar background itself, with the colour and mode set. */
    public static void applyStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    // ---- layout under the status bar ----

    /** Sets fitsSystemWindows on the top views of the content area. */
    public static void setFitsSystemWindows(Activity activity, boolean fit) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            content.getChildAt(i).setFitsSystemWindows(fit);
        }
    }

    /** A translucent status bar that the content draws under. */
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setTranslucent(Activity activity) {
        setTranslucentStatus(activity);
    }

    /** A fully transparent status bar that the content draws under. */
    public static void setTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            setTranslucentStatus(activity);
        }
    }
}
