package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version code (android:versionCode), 0 when the package can't be read.
 */
public class AppInfoUtil {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.printStackTrace(e);
            return 0;
        }
    }
}
