package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version name (android:versionName), "" when the package can't be read.
 */
public class VersionUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.printStackTrace(e);
            return "";
        }
    }
}
