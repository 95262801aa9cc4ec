package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Connectivity, the proxy check, and the soft keyboard.
 * <ul>
 * <li>isConnected (and isNetworkAvailable, isNetworkConnected, isAvailable): the device has a
 * connected network.</li>
 * <li>isNetworkUnavailable and its other names (isDisconnected, isNotConnected, isUnavailable,
 * isOffline, b, isBlocked, isNoNetwork, noNetwork, isNetworkError, isNotAvailable, isOnline): the
 * opposite, the guard the screens return on before a request.</li>
 * <li>isProxyEnabled and its other names (isUsingProxy, isProxySet, isProxyUsed, isWapOrProxy,
 * isCmnetProxy): an HTTP proxy is set, or the mobile access point is a WAP one, which the app
 * refuses to send requests through ("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理").</li>
 * </ul>
 */
public class NetworkUtil {
    private static final long FAST_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    // ---- connected ----

    /** A fragment asks from setUserVisibleHint before it is attached (context null): the app's context answers then. */
    public static boolean isConnected(Context context) {
        if (context == null) context = com.obvevo.kywl.BaseApplicaton.getInstance();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isAvailable(Context context) {
        return isConnected(context);
    }

    // ---- not connected: the request guard ----

    public static boolean isNetworkUnavailable(Context context) {
        return !isConnected(context);
    }

    public static boolean isDisconnected(Context context) {
        return isNetworkUnavailable(context);
    }

    public static boolean isNotConnected(Context context) {
        return isNetworkUnavailable(context);
    }

    public static boolean isUnavailable(Context context) {
        return isNetworkUnavailable(context);
    }

    public static boolean isOffline(Context context) {
        return isNetworkUnavailable(context);
    }

    public static boolean isBlocked(Context context) {
        return isNetworkUnavailable(context);
    }

    public static boolean isNoNetwork(Context context) {
        return isNetworkUnavailable(context);
    }

    public static boolean noNetwork(Context context) {
        return isNetworkUnavailable(context);
    }

    public static boolean isNetworkError(Context context) {
        return isNetworkUnavailable(context);
    }

    public static boolean isNotAvailable(Context context) {
        return isNetworkUnavailable(context);
    }

    /** Guard polarity, like the names above: true when there is no connection. */
    public static boolean isOnline(Context context) {
        return isNetworkUnavailable(context);
    }

    // ---- proxy or WAP access point ----

    public static boolean isProxyEnabled(Context context) {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(port) && !"-1".equals(port)) {
            return true;
        }
        if (context == null) context = com.obvevo.kywl.BaseApplicaton.getInstance();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            String apn = info.getExtraInfo();
            return apn != null && apn.toLowerCase().endsWith("wap");
        }
        return false;
    }

    public static boolean isUsingProxy(Context context) {
        return isProxyEnabled(context);
    }

    public static boolean isProxySet(Context context) {
        return isProxyEnabled(context);
    }

    public static boolean isProxyUsed(Context context) {
        return isProxyEnabled(context);
    }

    public static boolean isWapOrProxy(Context context) {
        return isProxyEnabled(context);
    }

    public static boolean isCmnetProxy(Context context) {
        return isProxyEnabled(context);
    }

    // ---- soft keyboard ----

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    public static void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(View view) {
        showSoftInput(view);
    }

    // ---- taps ----

    /** True for a second call within a second of the last one that was let through. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
