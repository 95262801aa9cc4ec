package unnamed;

/**
 * The app's toast under another name; hands on to ToastUtil.
 */
public class ToastHelper {
    public static void show(String msg) {
        ToastUtil.show(msg);
    }
}
