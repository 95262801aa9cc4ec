/*
 * Drives real activities under Robolectric against the stub server from TestSupport, checking
 * three content rules: a like counts once per user, locked items open only for a VIP or through
 * the pay dialog, and the chat list's sort toggle reorders from the server. The launch, wait, tap
 * and intent-reading helpers come from HomeContentJobsTest, so both classes start activities and
 * read their started intents the same way. Each test logs in with its own phone number before
 * opening any screen.
 */
package com.obvevo.kywl.module.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.TestSupport;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SpUtil;

import static com.obvevo.kywl.module.activity.HomeContentJobsTest.clickRow;
import static com.obvevo.kywl.module.activity.HomeContentJobsTest.next;
import static com.obvevo.kywl.module.activity.HomeContentJobsTest.pageFinished;
import static com.obvevo.kywl.module.activity.HomeContentJobsTest.shows;
import static com.obvevo.kywl.module.activity.HomeContentJobsTest.start;
import static com.obvevo.kywl.module.activity.HomeContentJobsTest.tap;
import static com.obvevo.kywl.module.activity.HomeContentJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the content jobs rest on: likes, item locks, and the list order. */
@RunWith(RobolectricTestRunner.class)
public class HomeContentRulesTest {
    @Before
    public void setUp() {
        // Called before each test so the stub server exists before any activity starts; the
        // returned instance is not kept, and later calls fetch it again.
        TestSupport.server();
    }

    /**
     * Class name of the next activity launched from a, as reported by next; if nothing was started
     * next gives null and getComponent throws, so this is used only where a launch is expected.
     */
    private static String started(android.app.Activity a) {
        return next(a).getComponent().getClassName();
    }

    private static ArticlePayTipsDialog payDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The instanceof test also fails on a null latest dialog, so the cast below can't throw.
        assertTrue(d instanceof ArticlePayTipsDialog && d.isShowing());
        return (ArticlePayTipsDialog) d;
    }

    @Test
    public void likesCountOncePerUserAndAskForLogin() {
        TestSupport.login("13907100001");
        BaikeDetailsActivity details = start(BaikeDetailsActivity.class, new Intent().putExtra("id", 206).putExtra("title", "吵架冷战"));
        waitFor(details, "冷战怎么破冰");
        TextView likes = details.findViewById(R.id.tv_zan_num);
        // Read before the first tap so the end check can demand exactly one more: 12 becomes 13 on
        // the first tap and stays 13 after the refused second tap.
        int before = Integer.parseInt(likes.getText().toString());
        tap(details.findViewById(R.id.img_zan));
        TestSupport.waitUntil(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
        tap(details.findViewById(R.id.img_zan));
        TestSupport.waitUntil(() -> "你已经点赞了哦！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(before + 1), likes.getText().toString());

        VideoCatsListActivity videos = start(VideoCatsListActivity.class, new Intent().putExtra("isChecking", false));
        waitFor(videos, "幽默回复示范");
        View row = HomeContentJobsTest.find(videos.getWindow().getDecorView(), "幽默回复示范");
        View card = (View) row.getParent();
        while (card.findViewById(R.id.img_zan) == null) card = (View) card.getParent();
        View zan = card.findViewById(R.id.img_zan);
        TextView count = card.findViewById(R.id.tv_zan_num);
        // Computed before the tap, so the wait below compares against the pre-tap count plus one.
        String plusOne = String.valueOf(Integer.parseInt(count.getText().toString()) + 1);
        tap(zan);
        TestSupport.waitUntil(() -> plusOne.equals(count.getText().toString()));
        assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast());

        // logged out: the video list answers with its own message, the article asks for login
        SpUtil.setLogin(false);
        // No wait before the toast check: the logged-out refusal is expected at once, with no
        // server round trip.
        tap(zan);
        assertEquals("小蜜不要陌生人的赞赞哦", ShadowToast.getTextOfLatestToast());
        tap(details.findViewById(R.id.img_zan));
        assertEquals(LoginActivity2.class.getName(), started(details));
    }

    @Test
    public void lockedItemsOpenOnlyForVipOrThroughPayment() {
        int user = TestSupport.login("13907100002");
        LiaotianLianaiActivity chat = start(LiaotianLianaiActivity.class, new Intent().putExtra("id", 101));
        waitFor(chat, "聊天冷场怎么办");
        clickRow(chat, "聊天冷场怎么办");
        // A non-VIP tapping a locked lesson here goes straight to VipActivity, with no pay dialog.
        assertEquals(VipActivity.class.getName(), started(chat));

        EnmotionalBaikeActivity baike = start(EnmotionalBaikeActivity.class, new Intent().putExtra("vip", false));
        waitFor(baike, "怎么判断对方喜欢你");
        clickRow(baike, "怎么判断对方喜欢你");
        // In the encyclopedia list the locked row shows the pay dialog, and its pay-VIP button
        // leads to VipActivity.
        tap(payDialog().findViewById(R.id.btn_pay_vip));
        assertEquals(VipActivity.class.getName(), started(baike));

        // the hand-picked article's recommendation carries a price: the pay dialog comes first
        ArticlesDetailActivity article = start(ArticlesDetailActivity.class, new Intent()
                .putExtra("name", "第一次约会，这三件事一定要做").putExtra("url", TestSupport.server().baseUrl() + "img/h101.png")
                .putExtra("id", 101).putExtra("collectId", 0).putExtra("skipId", "201").putExtra("skipType", 6).putExtra("yuer", "0"));
        // The web page must report finished before the recommendation block is waited for.
        pageFinished(article);
        waitFor(article, "暧昧期怎么聊");
        tap(article.findViewById(R.id.rl_recommend));
        payDialog();
        // The dialog is the only effect of the tap: no activity is started.
        assertTrue(next(article) == null);

        // a VIP gets the locked lesson from the server unlocked
        TestSupport.server().store.setVip(user, true);
        chat = start(LiaotianLianaiActivity.class, new Intent().putExtra("id", 101));
        waitFor(chat, "聊天冷场怎么办");
        clickRow(chat, "聊天冷场怎么办");
        assertEquals(H5Activity.class.getName(), started(chat));

        // logged out, a locked video asks for login first
        SpUtil.setLogin(false);
        // The token is cleared as well as the login flag.
        SpUtil.putString("userToken", "");
        VideoCatsListActivity videos = start(VideoCatsListActivity.class, new Intent().putExtra("isChecking", false));
        waitFor(videos, "约会结束怎么告别");
        clickRow(videos, "约会结束怎么告别");
        assertEquals(LoginActivity2.class.getName(), started(videos));
    }

    @Test
    public void chatListSortToggleReordersFromTheServer() {
        TestSupport.login("13907100003");
        LiaotianLianaiActivity list = start(LiaotianLianaiActivity.class, new Intent().putExtra("id", 100));
        waitFor(list, "她不回消息的五种原因");
        // Positions in the flattened text list give the default order: the first title before the
        // second.
        assertTrue(TestSupport.texts(list).indexOf("她不回消息的五种原因") < TestSupport.texts(list).indexOf("他忽冷忽热是什么意思"));
        tap(list.findViewById(R.id.img_paixv));
        // After the sort toggle the same two titles swap places once the server's reordered list
        // arrives.
        TestSupport.waitUntil(() -> TestSupport.texts(list).indexOf("他忽冷忽热是什么意思") < TestSupport.texts(list).indexOf("她不回消息的五种原因"));
        assertTrue(shows(list, "恋爱解析"));
    }
}
