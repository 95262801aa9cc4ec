package unnamed;

import android.content.Context;

/**
 * The "u" == 11 notice under another name; hands on to DialogUtil.show.
 */
public class UserStateChecker {
    public static void check(Context context) {
        DialogUtil.show(context);
    }
}
