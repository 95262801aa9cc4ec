package unnamed;

import android.util.Log;

/**
 * 调试输出日志
 */
public class DebugLog {
    /**
     * Set to false to silence log(); messages go out at error level.
     */
    private static boolean enabled = true;

    public static void print(String msg) {
        log(msg);
    }

    public static void log(String msg) {
        if (enabled) {
            Log.e("all", msg);
        }
    }
}
