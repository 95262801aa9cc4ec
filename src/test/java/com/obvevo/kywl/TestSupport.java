package com.obvevo.kywl;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.obvevo.kywl.bean.love.LoginBean;

import stubserver.StubServer;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.SpUtil;

import static org.robolectric.Shadows.shadowOf;

/** Starts the backend replacement once, points the app at it, and waits for answers on the main looper. */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    public static synchronized StubServer server() {
        if (server == null) server = StubServer.start();
        SpUtil.putString("real_host", server.baseUrl());
        return server;
    }

    /**
     * Signs a new account up through the API (the SMS code read from the replacement's store), logs
     * it in and stores the session as LoginActivity2 does. Returns the user id. The phone must be
     * one that no other test of the run uses (the seed users are 1380000000x).
     */
    public static int login(String phone) {
        ApiService api = ApiClient.getApi(server().baseUrl());
        api.recordUser("", "", phone, "123456", "", "", "", "1").toBlocking().first();
        api.verifyAccount(phone, "", "", server.store.smsCode(phone), "123456").toBlocking().first();
        LoginBean.DataBeanX.DataBean user = api.login("", "", phone, "", "123456", "").toBlocking().first().getData().getData();
        SpUtil.setLogin(true);
        SpUtil.put("userToken", user.getToken());
        SpUtil.put("nickName", user.getUserName());
        SpUtil.put("phoneNumber", phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        SpUtil.put("id", user.getId());
        SpUtil.put("sex", 1);
        return user.getId();
    }

    /** Runs the main looper until the condition holds; requests run on Rx's io threads meanwhile. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible TextViews, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
