package unnamed;

/**
 * The permission-request result under another name (onGranted / onDenied); see PermissionCallback.
 */
public interface DownloadCallback extends PermissionCallback {
}
