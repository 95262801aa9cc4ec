/*
 * Reports whether a package is installed by asking the package manager for its info; a failed
 * lookup shows a short toast and counts as not installed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.mob.MobSDK;

public class AppInstallChecker {

    /**
     * 指定包名的应用是否安装
     */
    public static boolean isInstalled(String packageName) {
        try {

            Context context = MobSDK.getContext();
            context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            return true;

        } catch (Throwable t) {
            // Any Throwable lands here, including NameNotFoundException for an absent package.
            Toast.makeText(MobSDK.getContext(), "client is not install or version low",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
