/*
 * Builds one invite poster per background image and shows the posters in a swipeable gallery with
 * page dots. Each poster joins a background with an overlay holding a QR code made from the saved
 * user id and the saved phone number. The user can share the current poster to WeChat Moments or
 * to a friend, or save it to the system gallery. initData starts a worker thread that fetches the
 * backgrounds in turn through Glide, composes each poster and appends it to posters. The page
 * listener sets currentPage, which picks the poster the buttons act on, and share results are
 * posted from the PlatformActionListener callbacks to handleMessage.
 */
package com.obvevo.kywl.module.activity;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;
import com.obvevo.kywl.module.dialog.InviteRuleDialog;
import com.obvevo.kywl.utils.JointBitmapView;
import com.eicky.ViewPagerGallery;
import com.mob.tools.utils.UIHandler;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.EmptyCallback;
import com.bumptech.glide.Glide;
import unnamed.DensityUtils;
import unnamed.ViewLayoutUtils;
import unnamed.SpUtil;
import unnamed.WechatShareUtils;
import unnamed.ToastUtil;
import unnamed.QrCodeUtils;
import unnamed.LogUtil;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

public class InvitePartnersActivity extends RxBaseActivity implements Handler.Callback, PlatformActionListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gallery)
    ViewPagerGallery gallery;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.ll_pyq)
    LinearLayout llPyq;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_save_local)
    LinearLayout llSaveLocal;
    /**
     * Set to the number of backgrounds in showGallery and used to fold a gallery position into a
     * dot index.
     */
    private int pageCount;
    private View inviteView;
    /**
     * Read from the "vip" intent extra, -1 when the extra is absent; only the values 1 and 2
     * change the description text.
     */
    private int vipType;
    private ImageView qrImageView;
    private TextView phoneNumberView;
    private Bitmap qrBitmap;
    /**
     * bgBitmap, inviteBitmap and jointBitmap are overwritten on every worker iteration, so they
     * hold only the latest poster's parts; finished posters live in posters.
     */
    private Bitmap bgBitmap;
    private Bitmap inviteBitmap;
    private Bitmap jointBitmap;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    private CustomProgressDialog progressDialog;
    private List<String> shareImagePaths = new ArrayList<>();
    private int shareType = 1;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;

    /**
     * One poster is built per entry, and the number of entries decides both when the gallery
     * appears and how many dots it gets.
     */
    int[] bgImageIds = new int[]{R.drawable.s_bg1, R.drawable.s_bg2, R.drawable.s_bg3};

    private int selectedDotRes = R.drawable.shape_dots_select2;
    private int defaultDotRes = R.drawable.shape_dots_default2;
    private String ruleTitle = "邀请注册";
    private String ruleContent = "1.邀请注册，一个手机号邀请上限10人；\n" +
            "2.蜜钻VIP用户，邀请注册一个得7天VIP使用券（需要兑换），有效期30天；\n" +
            "3.非蜜钻VIP用户，邀请注册一个得10元VIP抵值券，有效期30天。";
    /**
     * Index into posters used by the share and save buttons; it stays 0 until a page is selected.
     */
    private int currentPage = 0;
    /**
     * Appended by the worker thread in the order of bgImageIds, since each download is awaited
     * before the next begins.
     */
    private List<Bitmap> posters = new ArrayList<>();
    private List<String> posterPaths = new ArrayList<>();

    /**
     * Outcome codes carried in Message.arg1 from the share callbacks to handleMessage.
     */
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_partner;
    }


    /**
     * The loading dialog shown here is dismissed by showGallery once every poster is ready, or
     * earlier by onPause.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        vipType = getIntent().getIntExtra("vip", -1);
        initImages();
        progressDialog = new CustomProgressDialog(InvitePartnersActivity.this, "加载中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // For any other vipType, including the -1 default, tvDec keeps the text set in the layout.
        if (vipType == 2) {
            tvDec.setText("好友注册后你将获得7天会员券\n好友也将领取到10元VIP抵值券");
        } else if (vipType == 1) {
            tvDec.setText("好友注册后你将获得10元VIP抵值券\n好友也将领取到10元VIP抵值券");
        }

        //友盟统计
        MobclickAgent.onEvent(this, "YaoQingJM", "invite");
    }

    private void initImages() {
        loadBackgroundBitmaps();
    }


    // 加载图片资源
    private void loadBackgroundBitmaps() {
        Log.d("test", "initImg: ----");
        // The 150 by 150 QR bitmap is created once on the calling thread, before the worker
        // starts, and every poster reuses it.
        qrBitmap = QrCodeUtils.createQrCode("http://share.example/ShareRegisterNew?userId=" + SpUtil.getInt("id", -1), 150, 150, null);
        new Thread(new Runnable() {
            public File imageFile;

            @Override
            public void run() {
                // Glide is asked to cache as WEBP and decode as ARGB_8888; download yields the
                // cached file, which BitmapFactory then decodes into bgBitmap.
                RequestOptions mRequestOptions = new RequestOptions()
                        .encodeFormat(Bitmap.CompressFormat.WEBP)
                        .format(DecodeFormat.PREFER_ARGB_8888);
                for (int i = 0; i < bgImageIds.length; i++) {
                    // Integer.MIN_VALUE for both sides is Glide's request for the original size,
                    // and future.get blocks this worker until the file is ready, so the
                    // backgrounds load one after another.
                    FutureTarget<File> future = Glide.with(InvitePartnersActivity.this)
                            .download(bgImageIds[i])
                            .apply(mRequestOptions)
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    // A failure on one background is logged, and the loop goes on to the next
                    // background.
                    try {
                        imageFile = future.get();
                        String imagePath = imageFile.getAbsolutePath();
                        bgBitmap = BitmapFactory.decodeFile(imagePath);
                        createInviteImage();
                    } catch (Exception e) {
                        LogUtil.printStackTrace(e);
                    }
                }
            }
        }).start();
    }

    EmptyCallback placeholderCallback = new EmptyCallback() {
    };

    /**
     * Runs on the UI thread after the last poster is added. It rebuilds the dot row, hands the
     * posters to the gallery, registers the page listener and closes the loading dialog.
     */
    private void showGallery(List<Bitmap> posters) {
        pageCount = bgImageIds.length;

        // 清掉指示点
        if (indicator.getChildCount() != 0) {
            // Old dots are removed first, so that calling this again does not double the row.
            indicator.removeAllViewsInLayout();
        }
        // 设置底部指示点
        for (int i = 0; i < bgImageIds.length; i++) {
            View v = new View(this);
            v.setBackgroundResource(defaultDotRes);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(this, 8.0F), DensityUtils.dp2px(this, 8.0F));
            // The margin is set in raw pixels, while the dot size is converted from 8dp.
            layoutParams.leftMargin = 18;
            // 设置点的大小
            v.setLayoutParams(layoutParams);
            v.setEnabled(false);
            indicator.addView(v);
        }
        // The first dot starts selected to match page 0 and the initial currentPage.
        indicator.getChildAt(0).setBackgroundResource(selectedDotRes);

        gallery.setImgResources(posters);
        gallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo keeps the index within 0 to pageCount-1 whatever position the gallery
                // reports; for example, position 4 with three pages selects dot and poster 1.
                currentPage = position % pageCount;
                int current = position % pageCount;
                // 改变图片指示点
                for (int i1 = 0; i1 < indicator.getChildCount(); i1++) {
                    indicator.getChildAt(i1).setBackgroundResource(
                            defaultDotRes);
                }
                indicator.getChildAt(current).setBackgroundResource(
                        selectedDotRes);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Closes the dialog opened in initData, now that the posters are visible.
        progressDialog.dismiss();
    }

    @Override
    protected void onPause() {
        // Dismisses any open loading or wait dialog when the activity leaves the foreground.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * This no-argument handler is bound to back_btn, and the View overload below also lists
     * back_btn; both paths only call finish.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.tv_rule, R.id.back_btn, R.id.ll_pyq, R.id.ll_wx, R.id.ll_save_local})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_rule: {//邀请规则
                new InviteRuleDialog(this, ruleTitle, ruleContent).show();
                break;
            }
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_pyq:
                //分享朋友圈
                progressDialog = new CustomProgressDialog(this, "请稍等...");
                progressDialog.show();
                // This activity is passed as the listener, so the share result comes back through
                // onComplete, onError or onCancel.
                WechatShareUtils.shareToMoments("美好恋爱", "", posters.get(currentPage), "", false, this);
                break;
            case R.id.ll_wx:
                //分享给微信好友
                progressDialog = new CustomProgressDialog(this, "请稍等...");
                progressDialog.show();
                WechatShareUtils.shareToWechat("美好恋爱", "", posters.get(currentPage), "", false, this);
                break;
            case R.id.ll_save_local:
                //保存到本地相册
                if (TextUtils.isEmpty(saveBitmapToGallery(posters.get(currentPage)))) {
                    ToastUtil.showToast("保存失败！");
                } else {
                    ToastUtil.showToast("保存成功！");
                }
                break;
        }
    }


    /**
     * Runs on the worker thread once per background. It inflates a fresh overlay layout, fills in
     * the QR image and the saved phone number, and lays the overlay out with the background's
     * width and height. It then snapshots the overlay through the drawing cache and joins the
     * snapshot onto the background.
     */
    private void createInviteImage() {
        // 获取快照
        inviteView = LayoutInflater.from(this).inflate(R.layout.layout_invite_view, null, false);
        DisplayMetrics perference = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(perference);
        int width = bgBitmap.getWidth();
        int height = bgBitmap.getHeight();
        qrImageView = (ImageView) inviteView.findViewById(R.id.img_qr);
        phoneNumberView = (TextView) inviteView.findViewById(R.id.tv_phone_number);
        phoneNumberView.setText(SpUtil.getString("phoneNumber", ""));
        qrImageView.setImageBitmap(qrBitmap);
        ViewLayoutUtils.layoutView(inviteView, width, height);
        inviteView.setDrawingCacheEnabled(true);
        inviteView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        inviteBitmap = inviteView.getDrawingCache();
        jointBitmap = new JointBitmapView(this, bgBitmap, inviteBitmap).joinBitmap(bgBitmap, inviteBitmap);
        posters.add(jointBitmap);
        // Only the call that brings posters to the length of bgImageIds posts showGallery to the
        // UI thread, where view changes have to be made.
        if (posters.size() == bgImageIds.length) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showGallery(posters);
                }
            });
        }
    }

    /**
     * 将Bitmap图片保存成系统相册的格式，失败返回""
     *
     * @param bmp 图片
     * @return 保存成功返回路径
     */
    public String saveBitmapToGallery(Bitmap bmp) {
        // insertImage returns the new content URI as a string, or null on failure, and
        // TextUtils.isEmpty below catches both null and empty.
        String insertImage = MediaStore.Images.Media.insertImage(
                this.getContentResolver(), bmp, null, null);

        // 释放资源
        if (!bmp.isRecycled() && !posters.contains(bmp)) {
            bmp.recycle();
        }

        if (TextUtils.isEmpty(insertImage)) {
            // 插入系统相册失败
            return "";
        } else {
            // The image is already in the gallery at this point; the URI is resolved to a file
            // path only to produce the returned value.
            return getRealPathFromUri(this, Uri.parse(insertImage));
        }
    }

    /**
     * Queries the DATA column for the URI and returns its value from the first row, or an empty
     * string when the resolver gives no cursor; the finally block closes the cursor on every path.
     */
    private static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return "";
            }
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Each share callback puts its outcome code in arg1 and the platform in obj, then hands
        // the message to UIHandler with this activity as the callback, so handleMessage does the
        // UI work.
        Message msg = new Message();
        msg.arg1 = MSG_AUTH_COMPLETE;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        msg.arg1 = MSG_AUTH_ERROR;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
        Log.d("InvitePartnersActivity", "onError: ----------" + platform + throwable);

    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.arg1 = MSG_AUTH_CANCEL;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The wait dialog from a share button is closed whatever the outcome.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (msg.arg1) {
            case MSG_AUTH_CANCEL:
                ToastUtil.showToast("分享取消");
                Log.d("InvitePartnersActivity", "handleMessage: -----");
                break;
            case MSG_AUTH_ERROR:
                ToastUtil.showToast("分享失败");
                Log.d("InviteFriendsDialog", "-------------------分享失败-------------------");
                break;
            case MSG_AUTH_COMPLETE:
                Log.d("InviteFriendsDialog", "--------jdisfugfjgj--------分享成功----------");
                ToastUtil.showToast("分享成功");
                break;
            default:
                break;
        }
        // Returning false tells the Handler that this callback did not fully consume the message,
        // so the Handler's own handleMessage also runs.
        return false;
    }

    /**
     * Empty override; pointer capture changes need no handling here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
