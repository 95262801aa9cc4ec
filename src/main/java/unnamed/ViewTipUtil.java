package unnamed;

import android.view.View;

/**
 * The Snackbar tip under another name; hands on to SnackbarUtil.
 */
public class ViewTipUtil {
    public static void show(View view, String msg) {
        SnackbarUtil.show(view, msg);
    }
}
