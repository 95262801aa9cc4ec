/*
 * Reads the "TencentMapSDK" string from the app's own manifest meta-data, and maps a status code
 * to a fixed message.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class TencentMapKeyReader {
    public static String readMapKey(Context context) {
        String key;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;

            // null when the manifest has no meta-data or lacks the entry; the empty string only
            // when the package lookup fails.
            key = bundle != null ? bundle.getString("TencentMapSDK") : null;

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TencentLocation", "Location Manager: no key found in manifest file");
            key = "";
        }

        return key;
    }

    public static String describeCode(int code) {
        if (code == 1) {
            return "";
        }
        if (code == 0) {
            return "";
        }
        return "";
    }
}
