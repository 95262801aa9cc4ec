/*
 * Robolectric tests that drive the app's post screens from MainActivity against the test server
 * that TestSupport runs, then check the screens, the toasts and the server's records. Each test
 * first creates its users and posts through the API client: user() logs in and names the account,
 * and post() publishes and reads the record back. It then opens a tab, clicks through screens with
 * next(), which builds each started activity from the intent its caller launched, and waits with
 * TestSupport.waitUntil before each assertion. The session lives in SpUtil, so whoever was signed
 * up or signed in last is the user the screens act for, and the order of those calls matters.
 */
package com.obvevo.kywl.module.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lzy.imagepicker.bean.ImageItem;
import butterknife.internal.DebouncingOnClickListener;

import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.module.common.MainActivity;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubserver.Store;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.ImagePathUtil;
import unnamed.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E8-E11: a post's page, publishing, profiles and follows, managing and reporting posts; each from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PlazaPostJobsTest {
    /**
     * API client aimed at the test server's base URL; rebuilt in setUp before every test.
     */
    private ApiService api;
    /**
     * The server's records, read by kind ("dynamic", "comment", "users", "upload", "report") to
     * check what a screen actually sent.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // ButterKnife's click debouncer is static; a test that ends before its re-enable runs would leave it shut.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // Field.set takes a null receiver for a static field.
        debounce.set(null, true);
        api = ApiClient.getApi(TestSupport.server().baseUrl());
        store = TestSupport.server().store;
    }

    /** Signs up a named user; the session stays the current one. */
    private String user(String phone, String name) {
        // The token is read back from SpUtil after the login, so the profile update goes out as
        // this user.
        TestSupport.login(phone);
        String token = SpUtil.getString("userToken", "");
        // Sets the nickname and a fixed signature, which the profile test later expects to see;
        // toBlocking().first() waits for the answer before the test continues.
        api.updateProfile("", "", token, "", name, "我的签名", "").toBlocking().first();
        return token;
    }

    /**
     * Switches the session to an earlier user without logging in again; id must belong to the same
     * user as token, since the report test checks the stored userId against it.
     */
    private void signIn(String token, int id) {
        SpUtil.setLogin(true);
        SpUtil.put("userToken", token);
        SpUtil.put("id", id);
    }

    private JsonObject post(String token, String content) {
        // A code of 1 is what every publish in these tests treats as success.
        assertEquals(1, api.addDynamic(token, "", "", 2, content, "", "", "", 1).toBlocking().first().getData().getCode());
        // Content should be unique within a test, because find returns the first record that
        // matches.
        return find("dynamic", "content", content);
    }

    /**
     * Linear scan of one kind of record that compares the key's value as a string, so a numeric id
     * matches its decimal text (the report test depends on this); returns null when nothing
     * matches.
     */
    private JsonObject find(String kind, String key, String value) {
        for (JsonObject o : store.records(kind)) {
            if (value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    /**
     * Builds MainActivity through create, start and resume, then clicks the tab at this zero-based
     * index; the tests use 3 for the tab with the publish button, 4 for the post feed and 5 for
     * the tab whose avatar opens the user's own page.
     */
    private static MainActivity onTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.ll_tabs)).getChildAt(tab).performClick();
        TestSupport.waitUntil(() -> true);
        return main;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each launch can be taken once;
        // if nothing was started this is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The target is built with the caller's intent, so the extras the caller put in reach the
        // new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the answers still on their way (a screen loads on create and again on resume) arrive. */
    private static void settle() {
        // A fixed half second of wall-clock time; callers use it before a tap that must not race a
        // load still arriving.
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The plaza's row holding this text, once the feed shows it. */
    private static View plazaRow(Activity main, String text) {
        // Waits for the text anywhere on the screen, then finds the row that holds it in the feed
        // list.
        TestSupport.waitUntil(() -> TestSupport.texts(main).contains(text));
        return row(main.findViewById(R.id.recyclerView), text);
    }

    private static View row(RecyclerView list, String text) {
        // Only the rows currently attached to the RecyclerView are searched, not every adapter
        // item, so a row scrolled out of view is not found and the method throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            // A row matches only when one of its TextViews holds exactly this text.
            if (texts.contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first and parent before children, so texts come out in view-tree order.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static File png(Activity a, String name, BitMatrix qr) throws Exception {
        // 200 by 200 to match the 200 by 200 QR matrices the tests encode, so every matrix cell
        // maps to exactly one pixel.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        // With a null matrix the loop never runs and the image stays plain white.
        for (int x = 0; qr != null && x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                if (qr.get(x, y)) bitmap.setPixel(x, y, 0xFF000000);
            }
        }
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The image picker returns this file, as ImageGridActivity does. */
    private static void pick(PublishDynamicActivity publish, File file) {
        RecyclerView grid = publish.findViewById(R.id.recycleView);
        // The grid's last cell is the one that opens the picker.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent picker = shadowOf(publish).getNextStartedActivity();
        ImageItem item = new ImageItem();
        item.setPath(file.getAbsolutePath());
        ArrayList<ImageItem> items = new ArrayList<>(Collections.singletonList(item));
        // The list goes back under the key the picker's own result uses, and 1004 is passed as the
        // result code.
        shadowOf(publish).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
    }

    /** Returns the result the started screen finished with to the screen that started it. */
    private static void returnResult(Activity caller, Activity started) {
        // Robolectric finds the caller's request code by comparing this new intent with the one
        // the caller started, so it only matches when that launch named the component and carried
        // no action or data.
        shadowOf(caller).receiveResult(new Intent(caller, started.getClass()), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        TestSupport.waitUntil(() -> true);
    }

    @Test
    public void postPageLikesCommentsAndReplies() {
        String author = user("13911000201", "海边的人");
        // Two photo URLs joined by a comma, both served by the test server; the second one is
        // opened at the end of the test.
        String photos = TestSupport.server().baseUrl() + "img/sea1.png," + TestSupport.server().baseUrl() + "img/sea2.png";
        // Called directly rather than through post(), because that helper passes no photos.
        assertEquals(1, api.addDynamic(author, "", "", 2, "周末去看海", photos, "", "", 1).toBlocking().first().getData().getCode());
        // The reader signs up last, so the screens below act as the reader.
        user("13911000202", "看海的读者");
        int reader = store.userIdByPhone("13911000202");

        MainActivity main = onTab(4);
        plazaRow(main, "周末去看海").performClick();
        GC_DynamicDetailsActivity details = next(main, GC_DynamicDetailsActivity.class);
        TestSupport.waitUntil(() -> TestSupport.texts(details).contains("周末去看海"));
        // The page shows the author's name, the post's topic marked with #, and the empty-comments
        // text.
        assertTrue(TestSupport.texts(details).containsAll(List.of("海边的人", "#异地恋日记", "暂无评论")));
        // Lets the load that runs on resume finish, so it cannot land after the like and overwrite
        // the count.
        settle();

        details.findViewById(R.id.img_like).performClick();
        TestSupport.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a like, the count that reads "1" is the one shown in tv_comment_count.
        assertEquals("1", ((TextView) details.findViewById(R.id.tv_comment_count)).getText().toString());

        type(details, R.id.edt_content, "拍得真美");
        details.findViewById(R.id.btn_send).performClick();
        TestSupport.waitUntil(() -> TestSupport.texts(details).contains("拍得真美"));
        JsonObject comment = find("comment", "commentText", "拍得真美");
        // A top-level comment is stored with commentId 0.
        assertEquals(0, comment.get("commentId").getAsLong());

        // a liked comment keeps its like when its row is bound again, as after scrolling back to it
        RecyclerView comments = details.findViewById(R.id.recyclerView);
        // Row 0 is the only comment on the post.
        comments.getChildAt(0).findViewById(R.id.img_zan).performClick();
        TestSupport.waitUntil(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Rebinding the row has to keep the like that was just recorded.
        comments.getAdapter().notifyItemChanged(0);
        TestSupport.waitUntil(() -> true);
        assertEquals("1", ((TextView) comments.getChildAt(0).findViewById(R.id.tv_zan_num)).getText().toString());

        // a tap on the comment answers it
        comments.getChildAt(0).performClick();
        // The reader is answering their own comment, so the hint names the reader.
        assertEquals("回复 看海的读者", ((EditText) details.findViewById(R.id.edt_content)).getHint().toString());
        type(details, R.id.edt_content, "补充一句");
        details.findViewById(R.id.btn_send).performClick();
        TestSupport.waitUntil(() -> TestSupport.texts(details).contains("看海的读者 回复 看海的读者:补充一句"));
        // A reply stores the id of the comment it answers in commentId.
        assertEquals(comment.get("id").getAsLong(), find("comment", "commentText", "补充一句").get("commentId").getAsLong());

        // a tap on a reply opens the thread, where a tap on a reply answers that one
        ((RecyclerView) comments.getChildAt(0).findViewById(R.id.rv_comment)).getChildAt(0).performClick();
        MoreCommentActivity2 thread = next(details, MoreCommentActivity2.class);
        TestSupport.waitUntil(() -> TestSupport.texts(thread).contains("看海的读者 回复 看海的读者:补充一句"));
        assertTrue(TestSupport.texts(thread).containsAll(List.of("评论详情", "拍得真美", "1")));
        ((RecyclerView) thread.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        type(thread, R.id.edt_content, "再补一句");
        thread.findViewById(R.id.btn_send).performClick();
        TestSupport.waitUntil(() -> TestSupport.texts(thread).contains("看海的读者 回复 看海的读者:再补一句"));
        JsonObject second = find("comment", "commentText", "再补一句");
        // A reply to a reply still points at the top-level comment, while toUserId holds the
        // author of the reply that was tapped.
        assertEquals(comment.get("id").getAsLong(), second.get("commentId").getAsLong());
        assertEquals(reader, second.get("toUserId").getAsInt());

        // a tap on a photo shows it large
        ((RecyclerView) details.findViewById(R.id.more_img_rv)).getChildAt(1).performClick();
        ImageViewPagerActivity photo = next(details, ImageViewPagerActivity.class);
        assertTrue(TestSupport.texts(photo).contains("2/2"));
    }

    @Test
    public void aLikedPostStaysLikedWhenItsRowIsBoundAgain() {
        // Author signs up and posts, then the liker signs up and becomes the current user.
        post(user("13911000261", "求赞的人"), "点个赞吧");
        user("13911000262", "点赞的人");
        MainActivity main = onTab(4);
        View row = plazaRow(main, "点个赞吧");
        row.findViewById(R.id.ll_like).performClick();
        // Polls the row's own count, since the like changes it in place without a toast to wait
        // for.
        TestSupport.waitUntil(() -> "1".equals(((TextView) row.findViewById(R.id.tv_like_count)).getText().toString()));
        ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().notifyDataSetChanged();   // as after scrolling back to it
        TestSupport.waitUntil(() -> true);
        // Looks the row up again, since rebinding can give the text to a different view.
        assertEquals("1", ((TextView) plazaRow(main, "点个赞吧").findViewById(R.id.tv_like_count)).getText().toString());
    }

    @Test
    public void commentMistakesAreRefusedWithTheAppsMessages() {
        String author = user("13911000211", "慎言的人");
        int postId = post(author, "请文明评论").get("id").getAsInt();
        // Logged out: the flag is off and the token is empty.
        SpUtil.setLogin(false);
        SpUtil.put("userToken", "");

        MainActivity main = onTab(4);
        plazaRow(main, "请文明评论").performClick();
        GC_DynamicDetailsActivity details = next(main, GC_DynamicDetailsActivity.class);
        TestSupport.waitUntil(() -> TestSupport.texts(details).contains("请文明评论"));
        settle();
        type(details, R.id.edt_content, "游客说两句");
        details.findViewById(R.id.btn_send).performClick();
        // Asserted straight after the click with no wait, so this toast and the login launch below
        // come out while the click is handled.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity2.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        TestSupport.waitUntil(() -> true);

        user("13911000212", "手快的读者");
        // Three spaces are refused with the same message as an empty comment.
        type(details, R.id.edt_content, "   ");
        details.findViewById(R.id.btn_send).performClick();
        assertEquals("抱歉，内容不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.waitUntil(() -> true);
        // 101 characters, one more than the 100 the message allows.
        type(details, R.id.edt_content, String.join("", Collections.nCopies(101, "长")));
        details.findViewById(R.id.btn_send).performClick();
        assertEquals("抱歉，评论字数不能超过100", ShadowToast.getTextOfLatestToast());
        TestSupport.waitUntil(() -> true);
        details.findViewById(R.id.img_like).performClick();
        TestSupport.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second like on the same post is refused.
        details.findViewById(R.id.img_like).performClick();
        TestSupport.waitUntil(() -> "你已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refused comments reached the server.
        for (JsonObject c : store.records("comment")) {
            assertFalse(c.get("dynamicId").getAsInt() == postId);
        }
    }

    /** A topic tag stays when its text is tapped and goes when its × is tapped, wherever the tag sits on the screen. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void aTopicTagGoesOnlyWhenItsCrossIsTapped() {
        user("13911000222", "换话题的人");
        MainActivity main = onTab(3);
        main.findViewById(R.id.img_gc_publish).performClick();
        PublishDynamicActivity publish = next(main, PublishDynamicActivity.class);
        publish.findViewById(R.id.ll_add_topic).performClick();
        AddTopicActivity topics = next(publish, AddTopicActivity.class);
        TestSupport.waitUntil(() -> TestSupport.texts(topics).contains("异地恋日记"));
        ((RecyclerView) topics.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        returnResult(publish, topics);
        TextView tag = publish.findViewById(R.id.tv_tag);
        // Middle of the tag's text: the tag must stay.
        tapAt(tag, tag.getWidth() / 2f);
        assertTrue(TestSupport.texts(publish).contains("异地恋日记"));
        // Last pixel at the right edge, where the cross is: the tag list must hide.
        tapAt(tag, tag.getWidth() - 1);
        assertEquals(View.GONE, publish.findViewById(R.id.flow_layout).getVisibility());
    }

    /** Lifts a finger at x in the view, on a screen where the view starts 500 px from the left edge. */
    private static void tapAt(View view, float x) {
        // Built 500 px to the right and shifted back, so getX() is x while getRawX() stays x +
        // 500; with a tag 120 px wide and x = 60, getX() reads 60 and getRawX() reads 560.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + 500, view.getHeight() / 2f, 0);
        up.offsetLocation(-500, 0);
        // Only the lift is sent, with no press before it.
        view.dispatchTouchEvent(up);
        TestSupport.waitUntil(() -> true);
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void publishWithPhotoTopicCityAndPrivateVisibility() throws Exception {
        user("13911000221", "爱分享的人");
        MainActivity main = onTab(3);
        main.findViewById(R.id.img_gc_publish).performClick();
        PublishDynamicActivity publish = next(main, PublishDynamicActivity.class);
        type(publish, R.id.edt_dec, "异地第一百天");

        publish.findViewById(R.id.ll_add_topic).performClick();
        AddTopicActivity topics = next(publish, AddTopicActivity.class);
        TestSupport.waitUntil(() -> TestSupport.texts(topics).contains("异地恋日记"));
        ((RecyclerView) topics.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        returnResult(publish, topics);
        assertTrue(TestSupport.texts(publish).contains("异地恋日记"));

        publish.findViewById(R.id.rl_setting).performClick();
        WhoCanSeeActivity who = next(publish, WhoCanSeeActivity.class);
        who.findViewById(R.id.rl_yin_si).performClick();
        returnResult(publish, who);
        assertEquals("私密", ((TextView) publish.findViewById(R.id.tv_type)).getText().toString());

        // Both location permissions, so the locate button goes ahead without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) publish.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Address hangzhou = new Address(Locale.CHINA);
        hangzhou.setLocality("杭州市");
        // The location manager keeps its geocoder in a field it does not expose; reflection
        // reaches it so its shadow can return Hangzhou as the locality for any fix.
        Field geocoder = TencentLocationManager.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(TencentLocationManager.getInstance(publish))).setFromLocation(List.of(hangzhou));
        publish.findViewById(R.id.rl_gps).performClick();
        // Time is set to now so the fix is a fresh one.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        // ll_view2 appears once a place has been resolved.
        TestSupport.waitUntil(() -> publish.findViewById(R.id.ll_view2).getVisibility() == View.VISIBLE);

        // locating again after the screen was left and came back still answers
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(publish);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(publish);
        publish.findViewById(R.id.rl_gps).performClick();
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        // A plain white image, so the QR check lets it through.
        pick(publish, png(publish, "sea.png", null));
        TestSupport.waitUntil(() -> true);
        Thread.sleep(1100); // the publish button ignores a tap within a second of the last (any screen's)
        publish.findViewById(R.id.tv_publish).performClick();
        TestSupport.waitUntil(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject posted = find("dynamic", "content", "异地第一百天");
        // Topic 2 comes from the row tapped above, isVisible 2 from choosing private, and address
        // is the locality the geocoder returned.
        assertEquals(2, posted.get("topicId").getAsInt());
        assertEquals(2, posted.get("isVisible").getAsInt());
        assertEquals("杭州市", posted.get("address").getAsString());
        // The image URL is the upload's key after the image host prefix; a positive fsize shows
        // real bytes reached the server.
        String key = posted.get("image").getAsString().replace("https://img.example/", "");
        assertTrue(find("upload", "key", key).get("fsize").getAsInt() > 0);
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void publishRefusesEmptyPostsQrImagesAndReportsFailedLocation() throws Exception {
        user("13911000231", "发二维码的人");
        MainActivity main = onTab(3);
        main.findViewById(R.id.img_gc_publish).performClick();
        PublishDynamicActivity publish = next(main, PublishDynamicActivity.class);
        // Waits out the publish button's one-second guard so this tap is handled.
        Thread.sleep(1100);
        publish.findViewById(R.id.tv_publish).performClick();
        // With neither text nor photo the toast comes out during the click.
        assertEquals("请添加你想说的话或者想分享的图片哦~", ShadowToast.getTextOfLatestToast());
        TestSupport.waitUntil(() -> true);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) publish.getSystemService(LocationManager.class);
        // With both providers off, locating must fail with a toast and leave no dialog open.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        publish.findViewById(R.id.rl_gps).performClick();
        TestSupport.waitUntil(() -> "定位失败,请检查是否已经打开GPS定位".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Upload count before the QR image, to show later that nothing was uploaded.
        int uploads = store.records("upload").size();
        // Encoded at 200 by 200 so the image png() draws is a readable code.
        BitMatrix qr = new QRCodeWriter().encode("http://share.example/join", BarcodeFormat.QR_CODE, 200, 200);
        pick(publish, png(publish, "qr.png", qr));
        TestSupport.waitUntil(() -> "请删除包含二维码的相关图片".equals(ShadowToast.getTextOfLatestToast()));
        type(publish, R.id.edt_dec, "加我好友");
        // Cleared so the assertion after the publish tap sees only a toast from that tap.
        ShadowToast.reset();
        Thread.sleep(1100);
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals("请删除包含二维码的相关图片", ShadowToast.getTextOfLatestToast());
        TestSupport.waitUntil(() -> true);
        // A refused publish sends neither an upload nor a post.
        assertEquals(uploads, store.records("upload").size());
        assertNull(find("dynamic", "content", "加我好友"));

        // a tap before the check of a new pick has reported waits for it, and is refused then
        Thread.sleep(1100);
        pick(publish, png(publish, "qr2.png", qr));
        ShadowToast.reset();
        // Tapped at once after the pick, before its check has reported; more than a second has
        // passed since the sleep, so the guard lets it through.
        publish.findViewById(R.id.tv_publish).performClick();
        long until = System.currentTimeMillis() + 3000;
        // Waits at most three seconds, ending early only if the post shows up on the server.
        TestSupport.waitUntil(() -> System.currentTimeMillis() > until || find("dynamic", "content", "加我好友") != null);
        assertEquals("请删除包含二维码的相关图片", ShadowToast.getTextOfLatestToast());
        assertEquals(uploads, store.records("upload").size());
        assertNull(find("dynamic", "content", "加我好友"));
    }

    @Test
    public void profileFollowsFansAndMyOwnSignatureAndBackground() throws Exception {
        String star = user("13911000241", "被关注的人");
        post(star, "欢迎关注我");
        user("13911000242", "新粉丝");

        MainActivity main = onTab(4);
        plazaRow(main, "欢迎关注我").findViewById(R.id.img_head).performClick();
        OtherDynamicActivity profile = next(main, OtherDynamicActivity.class);
        // The author's fan count starts at 0.
        TestSupport.waitUntil(() -> TestSupport.texts(profile).contains("粉丝0"));
        assertTrue(TestSupport.texts(profile).containsAll(List.of("被关注的人", "我的签名", "欢迎关注我", "关注")));
        // The follow button reads "关注" before and "取消关注" after following.
        profile.findViewById(R.id.tv_foucs).performClick();
        TestSupport.waitUntil(() -> TestSupport.texts(profile).contains("粉丝1"));
        assertTrue(TestSupport.texts(profile).contains("取消关注"));
        // unfollowing brings the count back to where it was, and following again adds one
        profile.findViewById(R.id.tv_foucs).performClick();
        TestSupport.waitUntil(() -> TestSupport.texts(profile).contains("粉丝0"));
        profile.findViewById(R.id.tv_foucs).performClick();
        TestSupport.waitUntil(() -> TestSupport.texts(profile).contains("粉丝1"));
        // The fans list opened from someone else's page carries the "他人粉丝" title.
        profile.findViewById(R.id.tv_fans_num).performClick();
        FansActivity fans = next(profile, FansActivity.class);
        TestSupport.waitUntil(() -> TestSupport.texts(fans).contains("新粉丝"));
        assertEquals("他人粉丝", ((TextView) fans.findViewById(R.id.title)).getText().toString());

        // my own page, from the avatar on 我的
        main.findViewById(R.id.img_head).performClick();
        DynamicActivity mine = next(main, DynamicActivity.class);
        // The one follow made above shows on the user's own page.
        TestSupport.waitUntil(() -> TestSupport.texts(mine).contains("关注1"));
        mine.findViewById(R.id.img_edit).performClick();
        AlertDialog empty = (AlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> true);
        // Confirming the dialog without typing anything is refused.
        empty.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> "不能为空".equals(ShadowToast.getTextOfLatestToast()));
        mine.findViewById(R.id.img_edit).performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> true);
        List<EditText> boxes = new ArrayList<>();
        findEditTexts(edit.getWindow().getDecorView(), boxes);
        // The first EditText in the dialog, in view-tree order, is the signature box.
        boxes.get(0).setText("今天也要开心");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> "今天也要开心".equals(find("users", "userPhone", "13911000242").get("signature").getAsString()));

        // Camera permission is granted before the chooser opens, so neither choice stops to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        mine.findViewById(R.id.img_more).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> true);
        List<String> choices = new ArrayList<>();
        collect(chooser.getWindow().getDecorView(), choices);
        assertTrue(choices.contains("从相册选择"));
        clickText(chooser.getWindow().getDecorView(), "从相册选择");
        Intent gallery = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A file URI to a freshly written white PNG stands for the gallery's pick.
        shadowOf(mine).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(mine, "bg.png", null))));
        // The backdrop becomes the image host's URL once the upload and the profile update are
        // done.
        TestSupport.waitUntil(() -> find("users", "userPhone", "13911000242").get("userBackdrop").getAsString().startsWith("https://images.example/"));
        String key = find("users", "userPhone", "13911000242").get("userBackdrop").getAsString().replace("https://images.example/", "");
        assertTrue(find("upload", "key", key) != null);

        // the camera writes to the output it was given and returns no intent
        mine.findViewById(R.id.img_more).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> true);
        clickText(again.getWindow().getDecorView(), "拍照");
        Intent camera = shadowOf(mine).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Set before the result arrives, because the screen reads the photo from this saved URI
        // and not from the result.
        ImagePathUtil.photoUri = Uri.fromFile(png(mine, "shot.png", new QRCodeWriter().encode("shot", BarcodeFormat.QR_CODE, 200, 200)));
        shadowOf(mine).receiveResult(camera, Activity.RESULT_OK, null);
        // A new upload gives a new key, so the backdrop no longer ends with the first one.
        TestSupport.waitUntil(() -> !find("users", "userPhone", "13911000242").get("userBackdrop").getAsString().endsWith(key));
    }

    /** E10: on a profile with 11 posts, a load-more that fails asks its page again on the next pull, and the 11th post shows. */
    @Test
    public void profileLoadsItsSecondPageAgainAfterAFailedLoadMore() {
        String owner = user("13911000244", "发帖很多的人");
        // Posts numbered 1 to 11 in publishing order.
        for (int i = 1; i <= 11; i++) {
            post(owner, "我的第" + i + "条动态");
        }
        user("13911000245", "翻主页的人");
        MainActivity main = onTab(4);
        plazaRow(main, "我的第11条动态").findViewById(R.id.img_head).performClick();
        OtherDynamicActivity profile = next(main, OtherDynamicActivity.class);
        // The first page reaches post 2; post 1 is expected only after a load more.
        TestSupport.waitUntil(() -> TestSupport.texts(profile).contains("我的第2条动态"));
        com.scwang.smartrefresh.layout.SmartRefreshLayout srf = profile.findViewById(R.id.srf);
        String host = SpUtil.getString("real_host", "");
        // Adds a path segment the server does not serve, so the next request fails.
        SpUtil.putString("real_host", host + "gone/");
        // Called directly, as a pull up on the refresh layout would.
        profile.onLoadmore(srf);
        TestSupport.waitUntil(() -> "程序猿小哥正在更新数据，不要着急哦~".equals(ShadowToast.getTextOfLatestToast()));
        // Restores the host before the retry, which must ask for the same page again.
        SpUtil.putString("real_host", host);
        profile.onLoadmore(srf);
        TestSupport.waitUntil(() -> TestSupport.texts(profile).contains("我的第1条动态"));
    }

    /** E10: a background picked from Downloads whose document id is not a number is left out, and the page stays. */
    @Test
    public void backgroundFromDownloadsWithoutANumericIdIsLeftOut() throws Exception {
        user("13911000243", "下载的背景");
        MainActivity main = onTab(5);
        main.findViewById(R.id.img_head).performClick();
        DynamicActivity mine = next(main, DynamicActivity.class);
        // Lets the page's loads finish before the chooser is opened.
        settle();
        // the device's Downloads documents provider, whose ids are prefixed on recent versions
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        // With a provider registered for this authority, DocumentsContract treats the returned URI
        // as a document URI from Downloads.
        shadowOf(mine.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        mine.findViewById(R.id.img_more).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> true);
        clickText(chooser.getWindow().getDecorView(), "从相册选择");
        Intent gallery = shadowOf(mine).getNextStartedActivity();
        shadowOf(mine).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "msf:12")));
        settle();
        // The backdrop stays empty, so no image was sent for it.
        assertEquals("", find("users", "userPhone", "13911000243").get("userBackdrop").getAsString());
    }

    private static void findEditTexts(View v, List<EditText> out) {
        // Collected in view-tree order, so index 0 is the first box in the layout.
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findEditTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static boolean clickText(View v, String text) {
        // performClick returns true only if a click listener ran, so a matching view with no
        // listener lets the search go on.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void ownPostsGoPrivateAndAreDeletedAndOthersReportThem() {
        // The reporter signs up first and the owner last, so the session belongs to the owner
        // until signIn switches it.
        String reporter = user("13911000251", "较真的读者");
        int reporterId = store.userIdByPhone("13911000251");
        String owner = user("13911000252", "帖子主人");
        post(owner, "可以举报的帖子");
        post(owner, "想藏起来的帖子");
        post(owner, "想删掉的帖子");

        MainActivity main = onTab(5);
        main.findViewById(R.id.img_head).performClick();
        DynamicActivity mine = next(main, DynamicActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> TestSupport.texts(mine).contains("想藏起来的帖子"));
        View hidden = row(list, "想藏起来的帖子");
        // A new post starts out public.
        assertEquals("公开", ((TextView) hidden.findViewById(R.id.tv_isVisible)).getText().toString());
        hidden.findViewById(R.id.ll_private).performClick();
        TestSupport.waitUntil(() -> "仅自己可见".equals(((TextView) hidden.findViewById(R.id.tv_isVisible)).getText().toString()));
        // Going private stores isVisible 2, the same value the publish screen's private choice
        // sends.
        assertEquals(2, find("dynamic", "content", "想藏起来的帖子").get("isVisible").getAsInt());

        row(list, "想删掉的帖子").findViewById(R.id.img_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> true);
        menu.findViewById(R.id.tv_delete).performClick();
        TestSupport.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TestSupport.texts(mine).contains("想删掉的帖子"));
        assertNull(find("dynamic", "content", "想删掉的帖子"));
        // Only the two posts that were not deleted are left in the list.
        assertEquals(2, list.getAdapter().getItemCount());

        // another user sees neither, and reports the one left
        signIn(reporter, reporterId);
        MainActivity other = onTab(4);
        View reported = plazaRow(other, "可以举报的帖子");
        // The private post does not appear in another user's feed.
        assertFalse(TestSupport.texts(other).contains("想藏起来的帖子"));
        reported.findViewById(R.id.img_more).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> true);
        report.findViewById(R.id.tv_report).performClick();
        TestSupport.waitUntil(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        // The report stores the post's id, compared as text by find.
        JsonObject record = find("report", "dynamicId", find("dynamic", "content", "可以举报的帖子").get("id").getAsString());
        assertEquals(reporterId, record.get("userId").getAsInt());
    }
}
