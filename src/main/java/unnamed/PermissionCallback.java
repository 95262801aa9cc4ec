package unnamed;

import java.util.List;

/**
 * Result of a runtime-permission request made by the screen that holds it. Screens implement and
 * call either onGranted/onDenied or onPermissionGranted/onPermissionDenied; the second spelling
 * hands on to the first, so a screen that calls the other spelling still reaches its code.
 * DownloadCallback and StoragePermissionCallback are the same callback under other names.
 */
public interface PermissionCallback {

    default void onGranted() {
    }

    default void onDenied(List<String> deniedPermissions) {
    }

    default void onPermissionGranted() {
        onGranted();
    }

    default void onPermissionDenied(List<String> deniedPermissions) {
        onDenied(deniedPermissions);
    }
}
