// Stands in for an obfuscated status-bar utility (StatusBarUtil-style): b(Activity,int) = setColor; hands on to SystemUtils.setStatusBarColor2.
package unnamed;

import android.app.Activity;

public class ate {
    public static void b(Activity activity, int color) {
        SystemUtils.setStatusBarColor2(activity, color);
    }
}
