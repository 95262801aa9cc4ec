package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.obvevo.kywl.BaseApplicaton;

/**
 * Facts about the app itself: its label, its package and its application context.
 */
public class AppUtils {

    public static Context getContext() {
        return BaseApplicaton.getInstance();
    }

    /** The label the launcher shows (android:label of the application). */
    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(pm.getApplicationLabel(info));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getPackageName() {
        return getPackageName(getContext());
    }
}
