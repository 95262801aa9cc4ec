package unnamed;

import android.content.Context;

/**
 * Short messages and tips. Despite the name these are toasts, not dialogs: the (Context,String)
 * forms toast on the given context's application, the (String) forms go through ToastUtil.
 */
public class DialogUtils {

    public static void showMessage(Context context, String msg) {
        ToastUtil.show(context, msg);
    }

    public static void show(Context context, String msg) {
        showMessage(context, msg);
    }

    public static void showTip(Context context, String msg) {
        showMessage(context, msg);
    }

    public static void showDialog(Context context, String msg) {
        showMessage(context, msg);
    }

    public static void show(String msg) {
        ToastUtil.show(msg);
    }

    public static void updateTip(String msg) {
        ToastUtil.show(msg);
    }

    public static void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
