package unnamed;

/**
 * The app's toast under another name; hands on to ToastUtil.
 */
public class MessageUtil {
    public static void show(String msg) {
        ToastUtil.show(msg);
    }
}
