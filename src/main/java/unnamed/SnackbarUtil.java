package unnamed;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * A short Snackbar on the given view. ViewTipUtil hands on to this class.
 */
public class SnackbarUtil {
    public static void show(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
