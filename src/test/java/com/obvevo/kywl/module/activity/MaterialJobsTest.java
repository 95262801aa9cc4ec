/*
 * Walks the material features through real activities under Robolectric: emoji and Moments packs,
 * the show-off tab, the screenshot makers and the megaphone's contact picker. Each step clicks a
 * view, then started or follow reads the intent Robolectric recorded and builds the next activity
 * from it, so a screen is reached only through the intent its predecessor produced. Several flows
 * end where code needing unnamed.SecurityConstants fails; stopsAtHiddenKey and awaitsHiddenKey
 * catch that failure, whether thrown or passed to the thread's uncaught handler into the shared
 * uncaught field, and check that its stack trace names SecurityConstants and the expected method.
 * The nested Contacts provider supplies the rows the picker test reads.
 */
package com.obvevo.kywl.module.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.module.common.MainActivity;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog3;
import com.obvevo.kywl.module.dialog.TypeDialog;
import com.obvevo.kywl.module.fragment.ChuanShengTongFragment;
import com.obvevo.kywl.module.fragment.FaxianTestFragment;
import com.obvevo.kywl.module.fragment.ZhanshimianFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;
import unnamed.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs G1-G4 and I1: emoji and avatar packs, Moments material, show-off posts, the screenshot maker, the contact picker. */
@RunWith(RobolectricTestRunner.class)
public class MaterialJobsTest {
    /**
     * Kept so tests can change a user's VIP status on the server side.
     */
    private StubServer server;
    /**
     * First throwable the temporary uncaught handler saw; reset at the start of each
     * stopsAtHiddenKey and polled by awaitsHiddenKey, so it is shared between the two.
     */
    private final AtomicReference<Throwable> uncaught = new AtomicReference<>();

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /** G1: Mine ▸ 表情 → categories and sub-categories from the server → a pack's images, which stop at the hidden key. */
    @Test
    public void g1EmojiPacksOpenAndStopAtTheHiddenKey() {
        TestSupport.login("13913000001");
        ExpressionActivity packs = follow(clickMine(R.id.rl_biaoqing), ExpressionActivity.class);
        RecyclerView grid = packs.findViewById(R.id.rv_cats_second_level);
        // Used as a wait: returns only once the first pack row is bound, i.e. the first category's
        // data has arrived.
        row(grid, 0);
        List<String> texts = TestSupport.texts(packs);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("表情包", "热门表情", "搞笑表情", "猫咪")));
        // The second category's content and the loading placeholder must both be absent while the
        // first category is selected.
        assertTrue(texts.toString(), !texts.contains("情侣头像") && !texts.contains("加载中…"));
        // Selecting the category at position 1 reloads the grid; the wait below passes once its
        // first row is renamed to 熊猫头.
        row((RecyclerView) packs.findViewById(R.id.rv_cats), 1).performClick();
        TestSupport.waitUntil(() -> "熊猫头".equals(((TextView) row(grid, 0).findViewById(R.id.tv_name)).getText().toString()));
        row(grid, 0).performClick();

        Intent intent = started(packs, ExpressionDetailsActivity.class);
        // The tapped pack's id 2 and type 1 travel in the intent extras.
        assertEquals(2, intent.getIntExtra("id", 0));
        assertEquals(1, intent.getIntExtra("type", 0));
        // Created, started and resumed from the recorded intent; the title is set from the intent
        // before any image is shown.
        ExpressionDetailsActivity details = Robolectric.buildActivity(ExpressionDetailsActivity.class, intent).create().start().resume().get();
        assertEquals("熊猫头", ((TextView) details.findViewById(R.id.title)).getText().toString());
        // the face list arrives with encrypted image addresses: decrypting them needs the hidden key
        awaitsHiddenKey("ExpressionDetailsActivity.onActivityPaused");
    }

    /** G2: Mine ▸ 朋友圈 → the fixed 票圈封面 group and the server's categories; covers and category images stop at the hidden key. */
    @Test
    public void g2MomentsCoversOpenAndStopAtTheHiddenKey() {
        TestSupport.login("13913000002");
        PengyouquanActivity moments = follow(clickMine(R.id.rl_pengyouquan), PengyouquanActivity.class);
        RecyclerView cats = moments.findViewById(R.id.rv_cats);
        RecyclerView covers = moments.findViewById(R.id.rv_cats_second_leve0);
        // Waits until the second cover row is bound, so the count below sees the full list of
        // exactly two.
        row(covers, 1);
        assertEquals(2, covers.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(moments).containsAll(Arrays.asList("票圈封面", "文艺", "治愈")));
        row(covers, 0).performClick();

        Intent intent = started(moments, ZhanshimianDetailsActivity2.class);
        assertEquals("票圈封面", intent.getStringExtra("title"));
        assertEquals(2, ((List<?>) intent.getSerializableExtra("data")).size());
        // Building the activity runs initData, which is expected to stop at the hidden key, either
        // thrown or via the uncaught handler.
        stopsAtHiddenKey(() -> Robolectric.buildActivity(ZhanshimianDetailsActivity2.class, intent).setup(), "ZhanshimianDetailsActivity2.initData");
        // a category's images are decrypted as soon as they arrive
        row(cats, 1).performClick();
        awaitsHiddenKey("PengyouquanActivity.onActivityPaused");
    }

    /** G3: the 展示面 tab loads its two levels of classes into tabs; the posts stop at the hidden key; help opens. */
    @Test
    public void g3ShowOffPostsTabStopsAtTheHiddenKey() {
        // No login here: the tab is opened straight from a fresh MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.ll_tabs)).getChildAt(6).performClick();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last ZhanshimianFragment found; if none is attached tab stays null and the
            // next line throws.
            if (f instanceof ZhanshimianFragment) tab = f.getView();
        }
        tab.findViewById(R.id.img_help).performClick();
        assertEquals(HelpZhanshimianActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The posts stop at the hidden key in the adapter's click binding; only after that stop
        // are the tab titles checked.
        awaitsHiddenKey("ZhanshimianAdapter.bindItemClick");
        List<String> texts = TestSupport.texts(main);
        // 约会 and 礼物 must appear while 美食 must not.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("约会", "礼物")) && !texts.contains("美食"));
    }

    /** G4: a VIP opens Mine ▸ 装B截图 ▸ 账单 directly, fills the Alipay bill and sees the rendered bill. */
    @Test
    public void g4VipMakesAnAlipayBillScreenshot() {
        int id = TestSupport.login("13913000004");
        // Set before MainActivity starts, so its profile load already sees the VIP.
        server.store.setVip(id, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView vipTime = main.findViewById(R.id.tv_vip_time);
        // A VIP shows an expiry date, so the text starts with the date's first digit; a non-VIP
        // shows 未开通, as the next test waits for.
        TestSupport.waitUntil(() -> vipTime.getText().toString().startsWith("VIP到期时间：2"));
        ZhuangBJieTuActivity2 menu = follow(click(main, R.id.rl_jietu), ZhuangBJieTuActivity2.class);
        AlipayBillInputActivity form = follow(click(menu, R.id.ll_zhangdan), AlipayBillInputActivity.class);
        click(form, R.id.rl_bank);
        Dialog banks = ShadowDialog.getLatestDialog();
        assertTrue(banks instanceof TypeDialog);
        ListView list = banks.findViewById(R.id.list_view);
        // Clicks the bank at position 1 using a freshly made row view; that choice is expected to
        // read 招商银行.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        type(form, R.id.edt_money, "1234.5");
        type(form, R.id.edt_number, "6789");
        type(form, R.id.edt_nickname, "张三");
        AlipayBillDetailsActivity bill = follow(click(form, R.id.btn_yulan), AlipayBillDetailsActivity.class);

        List<String> texts = TestSupport.texts(bill);
        // The amount 1234.5 must appear with two decimals as 1234.50, and the bank line joins the
        // chosen bank, the typed number 6789 and the nickname.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("1234.50", "￥1.23", "招商银行（6789）张三")));
    }

    /** G4 gates and checks: a non-VIP meets the lock dialog after face/getAdTime, 零钱 is open to all, amounts are required, login first. */
    @Test
    public void g4LocksTemplatesForNonVipAndChecksTheForms() {
        TestSupport.login("13913000014");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the not-opened label so the VIP check has finished before the locked template
        // is tapped.
        TestSupport.waitUntil(() -> "VIP到期时间：未开通".equals(((TextView) main.findViewById(R.id.tv_vip_time)).getText().toString()));
        ZhuangBJieTuActivity2 menu = follow(click(main, R.id.rl_jietu), ZhuangBJieTuActivity2.class);
        click(menu, R.id.ll_zhuanzhang);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ArticlePayTipsDialog3);
        // While the lock dialog shows, no activity has been started.
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
        Dialog lock = ShadowDialog.getLatestDialog();
        lock.findViewById(R.id.btn_pay_vip).performClick();
        TestSupport.waitUntil(() -> true);
        // The pay-VIP button both closes the lock and starts VipActivity.
        assertTrue(!lock.isShowing());
        assertEquals(VipActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // 零钱 opens for this non-VIP with no lock dialog.
        WechatEditLinqianActivity change = follow(click(menu, R.id.ll_lingqian), WechatEditLinqianActivity.class);
        click(change, R.id.brn_yulan);
        // An empty amount is refused with a toast and no preview starts.
        assertEquals("请输入金额！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(change).getNextStartedActivity());
        type(change, R.id.edt_lingqian, "8888.8");
        WechatLinqianActivity shot = follow(click(change, R.id.brn_yulan), WechatLinqianActivity.class);
        // The typed 8888.8 comes out grouped and with two decimals: ¥8,888.80.
        assertTrue(TestSupport.texts(shot).contains("¥8,888.80"));

        // Built directly, since for this non-VIP user the menu route to this form shows the lock
        // dialog.
        WxZhuanZhangInputActivity transfer = Robolectric.buildActivity(WxZhuanZhangInputActivity.class).setup().get();
        type(transfer, R.id.edt_money, "66");
        click(transfer, R.id.brn_yulan);
        // In the default mode an amount alone is not enough: the nickname is required too.
        assertEquals("请输入对方昵称！", ShadowToast.getTextOfLatestToast());

        SpUtil.setLoggedIn(false);
        click(menu, R.id.ll_tixian);
        // Logged out, the 提现 entry starts LoginActivity2.
        assertEquals(LoginActivity2.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /** G4: a VIP makes a received WeChat transfer: 收钱 hides the nickname, and the amount alone opens the preview. */
    @Test
    public void g4VipPreviewsAReceivedTransfer() {
        int id = TestSupport.login("13913000024");
        server.store.setVip(id, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView vipTime = main.findViewById(R.id.tv_vip_time);
        TestSupport.waitUntil(() -> vipTime.getText().toString().startsWith("VIP到期时间：2"));
        ZhuangBJieTuActivity2 menu = follow(click(main, R.id.rl_jietu), ZhuangBJieTuActivity2.class);
        WxZhuanZhangInputActivity form = follow(click(menu, R.id.ll_zhuanzhang), WxZhuanZhangInputActivity.class);
        // tv_shouqian switches the form to the received mode, where the nickname check seen in the
        // previous test does not block the preview.
        click(form, R.id.tv_shouqian);
        type(form, R.id.edt_money, "66");
        WechatZhuanZhangActivity shot = follow(click(form, R.id.brn_yulan), WechatZhuanZhangActivity.class);
        // The preview shows the amount as typed and the received label.
        assertTrue(TestSupport.texts(shot).toString(), TestSupport.texts(shot).containsAll(Arrays.asList("66", "已收钱")));
    }

    /** I1: 心事 ▸ 传声筒 ▸ write a message ▸ 通讯录 → contacts sorted by their pinyin letter → the tapped one fills the recipient. */
    @Test
    public void i1PicksAContactForTheMegaphone() {
        // Registers the provider below under the contacts authority, so the picker's queries
        // return its four rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        WritingActivity writing = openWriting();
        click(writing, R.id.rl_tongxunlu);
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(writing).getNextStartedActivityForResult();
        Intent pick = forResult.intent;
        assertEquals(TongXunLuActivity.class.getName(), pick.getComponent().getClassName());
        // The writer launches the picker for a result with request code 2.
        assertEquals(2, forResult.requestCode);
        TongXunLuActivity contacts = Robolectric.buildActivity(TongXunLuActivity.class, pick).setup().get();
        RecyclerView list = contacts.findViewById(R.id.main_recycler);
        // Waits until the fourth row is bound, so all four rows can be read.
        row(list, 3);
        String[] names = new String[4];
        String[] letters = new String[4];
        for (int i = 0; i < 4; i++) {
            names[i] = ((TextView) row(list, i).findViewById(R.id.tv_name)).getText().toString();
            TextView index = row(list, i).findViewById(R.id.tv_index);
            // A letter header counts only when visible; a hidden one is recorded as an empty
            // string.
            letters[i] = index.getVisibility() == View.VISIBLE ? index.getText().toString() : "";
        }
        // The provider gives 张伟, 李雷, 王芳, Alice, and the list shows Alice, 李雷, 王芳, 张伟, so the
        // picker reorders rows by initial letter A, L, W, Z.
        assertEquals(Arrays.asList("Alice", "李雷", "王芳", "张伟"), Arrays.asList(names));
        assertEquals(Arrays.asList("A", "L", "W", "Z"), Arrays.asList(letters));
        // Tapping position 2 picks 王芳 and must finish the picker with RESULT_OK.
        row(list, 2).performClick();
        assertTrue(contacts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(contacts).getResultCode());

        // Hands the picker's result back to the writer with the original pick intent; the name and
        // the number 13913000203 come from the provider's 王芳 row.
        shadowOf(writing).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("王芳", ((EditText) writing.findViewById(R.id.edt_other_name)).getText().toString());
        assertEquals("13913000203", ((EditText) writing.findViewById(R.id.edit_phone_number)).getText().toString());
    }

    /** I1 without the contacts permission: the row asks for it and says reading contacts is not available. */
    @Test
    public void i1WithoutThePermissionAsksForIt() {
        // No provider and no permission grant here, unlike the previous test.
        WritingActivity writing = openWriting();
        click(writing, R.id.rl_tongxunlu);
        assertEquals("暂未支持读取通讯录", ShadowToast.getTextOfLatestToast());
        // the system's permission prompt, and no picker
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(writing).getNextStartedActivity().getAction());
        // getNextStartedActivity removes each intent as it reads it, so a second null read proves
        // the permission prompt was the only launch.
        assertEquals(null, shadowOf(writing).getNextStartedActivity());
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(writing).getLastRequestedPermission().requestedPermissions[0]);
    }

    // ---- helpers ----

    /** A contacts provider holding four phone rows. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
            c.addRow(new Object[]{"13913000201", "张伟"});
            c.addRow(new Object[]{"13913000202", "李雷"});
            c.addRow(new Object[]{"13913000203", "王芳"});
            c.addRow(new Object[]{"13913000204", "Alice"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** MainActivity ▸ 心事 ▸ 传声筒 page ▸ 写留言. */
    private static WritingActivity openWriting() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.ll_tabs)).getChildAt(2).performClick();
        // An always-true condition, passed once before the fragments are searched.
        TestSupport.waitUntil(() -> true);
        Fragment page = null;
        // The 传声筒 page is a child fragment of FaxianTestFragment, so both fragment managers are
        // searched; page stays null and the click below throws if it isn't found.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FaxianTestFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof ChuanShengTongFragment) page = c;
                }
            }
        }
        page.getView().findViewById(R.id.tv_chuanshengtong).performClick();
        TestSupport.waitUntil(() -> true);
        // The writer is launched from MainActivity, so its intent is read there.
        return follow(main, WritingActivity.class);
    }

    /**
     * Runs the action and expects it to stop at the hidden key: SecurityConstants can't initialise.
     * The stop comes either thrown, or through the main thread's uncaught-exception handler when
     * it happens inside an Rx answer on the main looper.
     */
    private void stopsAtHiddenKey(Runnable action, String where) {
        uncaught.set(null);
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = thread.getUncaughtExceptionHandler();
        // compareAndSet keeps only the first throwable; later ones on the same thread are dropped.
        thread.setUncaughtExceptionHandler((t, e) -> uncaught.compareAndSet(null, e));
        Throwable stop;
        try {
            action.run();
            // No exception escaped the action, so only the handler can have recorded the stop.
            stop = uncaught.get();
        } catch (Throwable e) {
            // When both exist, the throwable recorded by the handler is kept instead of the one
            // that escaped.
            stop = uncaught.get() != null ? uncaught.get() : e;
        } finally {
            // The previous handler is put back whether or not the action threw.
            thread.setUncaughtExceptionHandler(old);
        }
        assertTrue("did not stop", stop != null);
        StringWriter w = new StringWriter();
        stop.printStackTrace(new PrintWriter(w));
        String trace = w.toString();
        // The trace must name both the SecurityConstants class and the expected method, e.g.
        // ZhanshimianDetailsActivity2.initData.
        assertTrue(trace, trace.contains("unnamed.SecurityConstants") && trace.contains(where));
    }

    /** Idles until the next step stops at the hidden key. */
    private void awaitsHiddenKey(String where) {
        // The wait runs inside stopsAtHiddenKey, so the temporary handler is in place while it
        // polls the shared field.
        stopsAtHiddenKey(() -> TestSupport.waitUntil(() -> uncaught.get() != null), where);
    }

    private static MainActivity clickMine(int id) {
        // Clicks the id directly on a freshly set-up MainActivity, with no tab change first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return click(main, id);
    }

    private static <T extends Activity> T click(T activity, int id) {
        // Clicks, gives TestSupport.waitUntil one pass with an already-met condition, and returns
        // the same activity so calls chain into follow.
        activity.findViewById(id).performClick();
        TestSupport.waitUntil(() -> true);
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static View row(RecyclerView list, int position) {
        // Blocks until a holder is bound at that position, so callers also use it purely as a wait
        // for data.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent started(Activity from, Class<? extends Activity> cls) {
        // Reads and removes the next recorded intent and asserts its target class before returning
        // it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Builds and sets up the target activity from the intent its predecessor recorded, so
        // extras reach it exactly as sent.
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }
}
