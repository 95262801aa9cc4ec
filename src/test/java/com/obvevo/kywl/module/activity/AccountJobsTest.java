/*
 * Drives the account and help screens end to end under Robolectric, against the stub server. Each
 * test builds activities, clicks and types into views, opens each started Intent with follow, and
 * pumps the main looper with TestSupport.waitUntil until a request's visible effect appears.
 * Checks are made on stored preferences, toasts, the next started activity and the stub store's
 * records. Each test uses its own phone number because the one server keeps accounts across tests.
 * Tests that need a logged-out screen first create the account through TestSupport.login and then
 * clear only the login flag.
 */
package com.obvevo.kywl.module.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.module.common.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;
import unnamed.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A1-A5 and A7-A9: account screens, reached from MainActivity's 我的 tab as the user does. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The single server shared by the whole run. Its store still holds users from earlier tests,
     * and each test's distinct phone keeps lookups apart.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // TestSupport.server writes the stored host on every call, so the app's requests reach
        // this server in each test.
        server = TestSupport.server();
    }

    @Test
    public void a1RegistersWithTheSmsCodeAndGoesOnToTheProfile() {
        // No other test of the run may use this number, since the store outlives each test.
        String phone = "13905000001";
        LoginActivity2 login = loginScreenFromMine();
        RegisterActivity reg = follow(click(login, R.id.tv_register), RegisterActivity.class);
        type(reg, R.id.edt_phone_number, phone);
        type(reg, R.id.edt_password, "abc123");
        click(reg, R.id.tv_get_code);
        // The test waits first for the server to have issued a code and then for the screen's
        // toast. That way the code is read only once it exists.
        TestSupport.waitUntil(() -> server.store.smsCode(phone) != null);
        TestSupport.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.edt_code, server.store.smsCode(phone));
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        click(reg, R.id.tv_register);
        TestSupport.waitUntil(reg::isFinishing);

        assertTrue(SpUtil.isLoggedIn());
        // The stored phone keeps its first three and last four digits, so 13905000001 becomes
        // 139****0001.
        assertEquals("139****0001", SpUtil.getString("phoneNumber", ""));
        assertEquals(server.store.userIdByPhone(phone), SpUtil.getInt("id", 0));
        // getNextStartedActivity returns the screen that registration opened after finishing, here
        // the profile's first step.
        assertEquals(SelectSexActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void a2LogsInWithPasswordAndReturnsResult2() {
        String phone = "13905000002";
        // The account is created through the API. Clearing only the login flag then makes the
        // screen start logged out while the account still exists.
        TestSupport.login(phone);
        SpUtil.setLogin(false);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity2 login = follow(click(home.get(), R.id.tv_login_state), LoginActivity2.class);
        type(login, R.id.edt_phone_number, phone);
        type(login, R.id.edt_password, "123456");
        click(login, R.id.tv_next);
        TestSupport.waitUntil(login::isFinishing);

        assertTrue(SpUtil.isLoggedIn());
        // The login screen hands result code 2 back to the screen that started it.
        assertEquals(2, shadowOf(login).getResultCode());
        assertEquals(server.store.userIdByPhone(phone), SpUtil.getInt("id", 0));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // back on 我的: the header shows the account, not the logged-out lines
        home.pause().resume();
        // The pause and resume above run the screen's resume step again. Waiting for the VIP line
        // ensures the member request has answered before the header is read.
        TestSupport.waitUntil(() -> TestSupport.texts(home.get()).contains("VIP到期时间：未开通"));
        List<String> header = TestSupport.texts(home.get());
        assertTrue(header.toString(), header.containsAll(List.of("139****0002", "立即购买")));
        assertFalse(header.toString(), header.contains("未登录") || header.contains("登录后可查看更多内容"));
    }

    @Test
    public void a3LogsInWithAnSmsCodeAndOpensMain() {
        String phone = "13905000003";
        TestSupport.login(phone);
        SpUtil.setLogin(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_phone_number, phone);
        click(login, R.id.tv_get_code);
        // The wait makes sure the code request has completed before the code is read from the
        // store.
        TestSupport.waitUntil(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edt_code, server.store.smsCode(phone));
        click(login, R.id.tv_next);
        TestSupport.waitUntil(login::isFinishing);

        assertTrue(SpUtil.isLoggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void a4ResetsAForgottenPassword() {
        String phone = "13905000004";
        TestSupport.login(phone);
        SpUtil.setLogin(false);
        LoginActivity2 login = loginScreenFromMine();
        FindBackPwdActivity find = follow(click(login, R.id.tv_forget_pwd), FindBackPwdActivity.class);
        type(find, R.id.edt_phone_number, phone);
        click(find, R.id.tv_get_code);
        TestSupport.waitUntil(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        type(find, R.id.edt_code, server.store.smsCode(phone));
        type(find, R.id.edt_password, "newpass9");
        click(find, R.id.tv_sure);
        TestSupport.waitUntil(find::isFinishing);

        // The stub store keeps the password as plain text, so the new value can be compared
        // directly.
        assertEquals("newpass9", user(phone).get("password").getAsString());
    }

    @Test
    public void a5FinishesTheProfileAfterSignUp() {
        String phone = "13905000005";
        TestSupport.login(phone);
        // The profile steps run in the order sex, avatar, nickname. Each screen finishes and
        // starts the next, which follow then opens with the Intent it was given.
        SelectSexActivity sex = Robolectric.buildActivity(SelectSexActivity.class).setup().get();
        click(sex, R.id.rl_girl);
        TestSupport.waitUntil(sex::isFinishing);
        SelectChatHeadActivity head = follow(sex, SelectChatHeadActivity.class);
        android.support.v7.widget.RecyclerView grid = head.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> grid.getChildCount() > 0);
        // Index 1 picks the second avatar, and the check below expects its image name to end in
        // avatar2.png.
        grid.getChildAt(1).performClick();
        TestSupport.waitUntil(head::isFinishing);
        SelectNicknameActivity nick = follow(head, SelectNicknameActivity.class);
        click(nick, R.id.img_change);
        EditText name = nick.findViewById(R.id.edt_name);
        // img_change fills in a name, and the wait covers a fill that arrives later.
        TestSupport.waitUntil(() -> name.getText().length() > 0);
        click(nick, R.id.btn_sure);
        TestSupport.waitUntil(nick::isFinishing);

        JsonObject u = user(phone);
        // Choosing rl_girl stores sex 2 twice: as the text "2" on the server and as the int 2
        // locally.
        assertEquals("2", u.get("userSex").getAsString());
        assertEquals(name.getText().toString(), u.get("userName").getAsString());
        assertTrue(u.get("userImg").getAsString().endsWith("avatar2.png"));
        assertEquals(2, SpUtil.getInt("sex", 0));
        assertEquals(VersionActivity.class.getName(), shadowOf(nick).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void a7LogsOutFromSettings() {
        String phone = "13905000007";
        TestSupport.login(phone);
        // The token is kept before logout so the server can be asked afterwards whether it still
        // accepts it.
        String token = SpUtil.getString("userToken", "");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitUntil(() -> TestSupport.texts(home.get()).contains("VIP到期时间：未开通"));
        SettingActivity settings = follow(click(home.get(), R.id.img_setting), SettingActivity.class);
        click(settings, R.id.rl_log_out);
        TestSupport.waitUntil(settings::isFinishing);

        assertEquals("退出成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtil.isLoggedIn());
        assertEquals(LoginActivity2.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // back on 我的: the logged-out lines, and nothing of the last account
        home.pause().resume();
        List<String> header = TestSupport.texts(home.get());
        assertTrue(header.toString(), header.containsAll(List.of("未登录", "登录后可查看更多内容", "立即购买")));
        assertFalse(header.toString(), header.contains("139****0007") || header.contains("VIP到期时间：未开通"));
        // the server forgot the token: a request with it is answered 406
        assertEquals(406, memberTimeCode(token));
    }

    @Test
    public void a8DeletesTheAccount() {
        String phone = "13905000008";
        TestSupport.login(phone);
        SettingActivity settings = follow(clickMine(R.id.img_setting), SettingActivity.class);
        ZhuxiaoAccountActivity zx = follow(click(settings, R.id.rl_zhuxiao), ZhuxiaoAccountActivity.class);
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The notice opens together with the screen. Its confirm button only closes the notice and
        // leaves the form in place.
        notice.findViewById(R.id.tv_sure).performClick();
        assertFalse(notice.isShowing());
        type(zx, R.id.edt_phone_number, phone);
        type(zx, R.id.edt_password, "123456");
        click(zx, R.id.tv_sure);
        TestSupport.waitUntil(zx::isFinishing);

        // userIdByPhone returns 0 once no account has the number.
        assertEquals(0, server.store.userIdByPhone(phone));
        assertEquals(LoginActivity2.class.getName(), shadowOf(zx).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void a9ShowsMyMessages() {
        TestSupport.login("13905000009");
        // The unread flag is set beforehand so the test can see the screen clear it.
        SpUtil.putBoolean("hasNewMessage", true);
        MyMessageActivity msgs = follow(clickMine(R.id.img_news), MyMessageActivity.class);
        TestSupport.waitUntil(() -> TestSupport.texts(msgs).contains("欢迎来到恋爱学堂，祝你早日脱单！"));
        assertFalse(SpUtil.getBoolean("hasNewMessage", true));
    }

    @Test
    public void h1HelpCentreOpensItsQuestionPages() {
        HelpCenterActivity help = follow(clickMine(R.id.rl_help2), HelpCenterActivity.class);
        // rows and pages are parallel arrays: a click on rows[i] must start pages[i].
        int[] rows = {R.id.ll_acoount, R.id.ll_pay, R.id.ll_page, R.id.ll_buy, R.id.rl_q1, R.id.rl_q6};
        Class<?>[] pages = {AccountQuestionActivity.class, RechargeQuestionActivity.class, PageQuestionActivity.class,
                BuyQuestionActivity.class, Question1Activity.class, Question6Activity.class};
        for (int i = 0; i < rows.length; i++) {
            click(help, rows[i]);
            assertEquals(pages[i].getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        }
        // rl_q1 is clicked again because getNextStartedActivity removes each Intent it returns,
        // and the loop has already taken the first one.
        Question1Activity q1 = follow(click(help, R.id.rl_q1), Question1Activity.class);
        assertTrue(TestSupport.texts(q1).contains("如何开通VIP会员？"));

        // the feature guide (old home tile → NewHelpActivity) opens a picture page per feature, by the user's sex
        SpUtil.put("sex", 2);
        // Sex 2 is stored before the screen is built, so the page behind the first row follows
        // that sex.
        NewHelpActivity guide = Robolectric.buildActivity(NewHelpActivity.class).setup().get();
        android.widget.ListView list = guide.findViewById(R.id.list_view);
        // performItemClick needs a row view. getView with a null convertView makes a fresh one for
        // position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        HelpDetailsActivity details = follow(guide, HelpDetailsActivity.class);
        assertEquals("话术搜索", ((android.widget.TextView) details.findViewById(R.id.title)).getText().toString());
    }

    /**
     * Native graphics are turned on for this test only, so the bitmap work during the QR save runs
     * on real pixels.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void h2OnlineServiceCopiesTheWechatId() throws Exception {
        HelpCenterActivity help = follow(clickMine(R.id.rl_help2), HelpCenterActivity.class);
        OnlineServiceActivity service = follow(click(help, R.id.rl_q7), OnlineServiceActivity.class);
        click(service, R.id.img_copy);
        android.content.ClipboardManager cm = (android.content.ClipboardManager) service.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("demo_support", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号已复制成功！", ShadowToast.getTextOfLatestToast());
        // The copy also opens an activity in the WeChat package.
        assertEquals("com.tencent.mm", shadowOf(service).getNextStartedActivity().getComponent().getPackageName());

        // a tap on the QR code saves it to the album, and says so only when it was written
        java.io.File folder = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Boohee");
        assertTrue(folder.createNewFile());   // a file where the album folder should be
        // While a plain file blocks the folder path, the save fails and the failure toast shows.
        // After the file is deleted, the same tap succeeds.
        click(service, R.id.img_QR_code);
        assertEquals("保存失败，请检查存储权限", ShadowToast.getTextOfLatestToast());
        assertTrue(folder.delete());
        click(service, R.id.img_QR_code);
        assertEquals("二维码已保存至相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h4SendsFeedbackAndABugReport() {
        TestSupport.login("13905000014");
        HelpCenterActivity help = follow(clickMine(R.id.rl_help2), HelpCenterActivity.class);
        FeedBackActivity advice = follow(click(help, R.id.ll_advice), FeedBackActivity.class);
        click(advice, R.id.tv_submit);
        // Empty content is refused on the spot without a request, so the toast is checked without
        // waiting.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(advice, R.id.edt_content, "希望多一些音频课程");
        type(advice, R.id.edt_phone, "13905000014");
        click(advice, R.id.tv_submit);
        TestSupport.waitUntil(advice::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

        FeedBackActivity2 bug = follow(click(help, R.id.ll_bug), FeedBackActivity2.class);
        type(bug, R.id.edt_content, "收藏页闪退");
        click(bug, R.id.tv_submit);
        TestSupport.waitUntil(bug::isFinishing);

        // Both forms write to the same feedback records. Counting the records with this user's id
        // must give exactly two, one per form.
        int uid = server.store.userIdByPhone("13905000014");
        int mine = 0;
        for (JsonObject f : server.store.records("feedback")) {
            if (f.get("userId").getAsInt() == uid) mine++;
        }
        assertEquals(2, mine);
    }

    @Test
    public void registerChecksItsFieldsAndPutsTheCaptchaBeforeASecondCode() {
        String phone = "13905000011";
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each field is checked in turn: empty phone, bad phone, short password (on the code
        // button), then the unchecked agreement. Every step stops at its first failure.
        click(reg, R.id.tv_register);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edt_phone_number, "12345");
        click(reg, R.id.tv_register);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edt_phone_number, phone);
        type(reg, R.id.edt_password, "abc12");
        click(reg, R.id.tv_get_code);
        // "abc12" has five characters, one short of the six-character minimum.
        assertEquals("请输入6~24位密码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edt_password, "abc123");
        type(reg, R.id.edt_code, "000000");
        click(reg, R.id.tv_register);
        assertEquals("请阅读用户与隐私协议，并勾选", ShadowToast.getTextOfLatestToast());

        // a wrong code: the server's message, no account
        click(reg, R.id.tv_get_code);
        // registerNum reaching 1 shows the first code request was counted, and the captcha step
        // below relies on that count.
        TestSupport.waitUntil(() -> server.store.smsCode(phone) != null && SpUtil.getInt("registerNum", 0) == 1);
        String code = server.store.smsCode(phone);
        // This picks a code that is sure to differ from the real one: "111111" if the real code
        // happens to be "000000".
        type(reg, R.id.edt_code, code.equals("000000") ? "111111" : "000000");
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        click(reg, R.id.tv_register);
        TestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.store.userIdByPhone(phone));
        assertFalse(SpUtil.isLoggedIn());

        // a second code first needs the slide captcha; giving up on it brings the captcha back
        shadowOf(reg).clearNextStartedActivities();
        // Earlier starts were cleared just above, so the next started activity read here is the
        // captcha.
        click(reg, R.id.tv_get_code);
        Intent captcha = shadowOf(reg).getNextStartedActivity();
        assertEquals(com.obvevo.kywl.module.dialog.AwakenRewardDialog.class.getName(), captcha.getComponent().getClassName());
        // Cancelling the captcha sets verify_close1. A newly built register screen then opens the
        // captcha again by itself.
        shadowOf(reg).receiveResult(captcha, Activity.RESULT_CANCELED, null);
        assertTrue(SpUtil.getBoolean("verify_close1", false));
        reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals(com.obvevo.kywl.module.dialog.AwakenRewardDialog.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordsAndAShortNicknameAreRefused() {
        String phone = "13905000012";
        TestSupport.login(phone);
        SpUtil.setLogin(false);
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        type(login, R.id.edt_phone_number, phone);
        type(login, R.id.edt_password, "wrong99");
        click(login, R.id.tv_next);
        // A wrong password only shows a toast. The login flag stays false and the screen stays
        // open.
        TestSupport.waitUntil(() -> "密码或验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SpUtil.isLoggedIn());
        assertFalse(login.isFinishing());

        // Logging in again restores the session that the nickname and account-deletion screens
        // use.
        TestSupport.login(phone);
        SelectNicknameActivity nick = Robolectric.buildActivity(SelectNicknameActivity.class, new Intent().putExtra("img", "")).setup().get();
        // A one-character name is below the 2 to 6 range, so the screen refuses it and stays open.
        type(nick, R.id.edt_name, "小");
        click(nick, R.id.btn_sure);
        assertEquals("请输入2~6位的昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());

        ZhuxiaoAccountActivity zx = Robolectric.buildActivity(ZhuxiaoAccountActivity.class).setup().get();
        // The notice is captured before typing. It stays open behind the form and is used at the
        // end to leave.
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        type(zx, R.id.edt_phone_number, phone);
        type(zx, R.id.edt_password, "wrong99");
        click(zx, R.id.tv_sure);
        TestSupport.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong password the account remains, so its id is still positive.
        assertTrue(server.store.userIdByPhone(phone) > 0);
        // "不注销了" on the notice leaves the screen
        notice.findViewById(R.id.tv_cancel).performClick();
        assertTrue(zx.isFinishing());
    }

    @Test
    public void offlineLoginClosesItsDialog() {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the login stops before any request. The checks confirm the
        // progress dialog is closed again and the screen stays open.
        shadowOf(cm).setActiveNetworkInfo(null);
        type(login, R.id.edt_phone_number, "13905000013");
        type(login, R.id.edt_password, "secret12");
        click(login, R.id.tv_next);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络连接失败，请检查网络再试", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    // ---- helpers ----

    private MainActivity main() {
        // Each call builds a new MainActivity, so every navigation starts from a fresh home
        // screen.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Activity clickMine(int id) {
        return click(main(), id);
    }

    /** Mine ▸ tv_login_state, as a logged-out user reaches the login screen. */
    private LoginActivity2 loginScreenFromMine() {
        return follow(clickMine(R.id.tv_login_state), LoginActivity2.class);
    }

    private static <T extends Activity> T click(T activity, int id) {
        activity.findViewById(id).performClick();
        // An always-true condition makes waitUntil run the main looper once, handling what the
        // click posted, and then return.
        TestSupport.waitUntil(() -> true);
        return activity;
    }

    /**
     * The text is set directly, with no focus or key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // The Intent is taken off the queue, so each started activity can be followed only once.
        // It is passed on so the new screen sees the same extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The id is looked up by phone, then all user records are scanned for it. The method throws
     * when the phone has no account.
     */
    private JsonObject user(String phone) {
        int id = server.store.userIdByPhone(phone);
        for (JsonObject u : server.store.records("users")) {
            if (u.get("id").getAsInt() == id) return u;
        }
        throw new AssertionError("no user " + phone);
    }

    private int memberTimeCode(String token) {
        // Calls the member-time endpoint with the given token and returns the code inside the
        // response body, for example 406 after logout.
        return unnamed.ApiClient.getApi(server.baseUrl()).getMemberTime("", "", token).toBlocking().first().getData().getCode();
    }
}
