package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * android 权限请求帮助类
 */

public class PermissionHelper {
    public interface PermissionCallback {
        public void onGranted();
    }

    /**
     * These fields are shared by all callers, so a later requestPermissions call replaces the
     * callback and code of an earlier one.
     */
    private static int pendingRequestCode = -1;
    private static PermissionCallback callback = null;
    private static int defaultCode = -1;

    /**
     * 获取没有授权的权限列表
     *
     * @param context     上下文
     * @param permissions 权限列表
     * @return 没有授权的权限列表
     */
    public static List<String> getDeniedPermissions(Activity context, String permissions[]) {
        List<String> deniedPermissions = new ArrayList<>();

        // Keeps only permissions that are currently denied, in input order; an empty array gives
        // an empty list.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                // 未授权
                deniedPermissions.add(permission);
            }
        }

        return deniedPermissions;
    }

    /**
     * 请求权限
     *
     * @param context     上下文
     * @param permissions 请求的权限列表
     * @param requestCode 请求码
     * @param cb          全部权限都已获取时回调
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermissions(Activity context, String permissions[], int requestCode, PermissionCallback cb) {
        callback = cb;
        List<String> deniedPermissions = getDeniedPermissions(context, permissions);
        // If nothing is denied, onGranted runs synchronously before this method returns. Otherwise
        // only the denied permissions are requested.
        if (deniedPermissions.size() > 0) {
            pendingRequestCode = requestCode;

            // 申请授权
            context.requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
        } else {
            // 全部权限都已获取
            if (callback != null) {
                callback.onGranted();
            }
        }
    }

    /**
     * 权限请求结果：请求码与上次请求相同且全部授权时回调
     */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != pendingRequestCode || callback == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        callback.onGranted();
    }
}
