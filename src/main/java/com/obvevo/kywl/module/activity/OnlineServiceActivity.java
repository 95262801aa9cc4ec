/*
 * Shows a customer-service page with a QR image and a contact ID, and handles its three buttons.
 * initData decodes the QR drawable into qrBitmap. A click on the QR image hands that bitmap to
 * saveBitmapToAlbum, which writes a JPEG to external storage and registers it with the media
 * store. The copy click puts a fixed ID on the clipboard and then launches another app's launcher
 * screen through openWeChat. ButterKnife.bind in onCreate must run before any click can reach
 * onViewClicked.
 */
package com.obvevo.kywl.module.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ToastUtil;
import unnamed.LogUtil;

public class OnlineServiceActivity extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_QR_code)
    ImageView imgQRCode;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.img_copy)
    ImageView imgCopy;
    private Bitmap qrBitmap;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Decoded once and kept for the activity's life, so repeated save clicks reuse the same
        // bitmap.
        qrBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qr_kefu);
    }

    @Override
    public void initViews() {

    }

    /**
     * 保存图片到相册
     *
     * @param context 上下文
     * @param bitmap  图片
     * @return 图片是否写入
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        // Only the last folder level is created and the mkdir result is not checked; if the folder
        // still cannot be used, opening the stream throws FileNotFoundException and the method
        // returns false.
        File file = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!file.exists()) {
            file.mkdir();
        }
        // The name comes from the current time in milliseconds, so each save normally writes a new
        // file rather than replacing an earlier one.
        String fileName = System.currentTimeMillis() + ".jpg";
        File mFile = new File(file, fileName);
        FileOutputStream fiStream = null;
        try {
            fiStream = new FileOutputStream(mFile);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fiStream);
            fiStream.flush();
        } catch (FileNotFoundException e) {
            LogUtil.logException(e);
            return false;
        } catch (IOException e) {
            LogUtil.logException(e);
            return false;
        } finally {
            // Runs after success and failure alike; a close error is only logged and does not
            // change the returned result.
            if (fiStream != null) {
                try {
                    fiStream.close();
                } catch (IOException e) {
                    LogUtil.logException(e);
                }
            }
        }

        try {
            // Runs once the write above succeeded; a FileNotFoundException is only logged.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), mFile.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            LogUtil.logException(e);
        }
        // The scan broadcast asks the media scanner to index the new file; true is returned here
        // even if insertImage failed above.
        Uri uri = Uri.fromFile(mFile);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_btn, R.id.img_QR_code, R.id.img_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.img_QR_code:
                // The saved message shows only when the image was written.
                ToastUtil.show(saveBitmapToAlbum(this, qrBitmap) ? "二维码已保存至相册" : "保存失败，请检查存储权限");
                break;
            case R.id.img_copy:
                ToastUtil.show("dd");
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", "demo_support"));

                ToastUtil.show("微信号已复制成功！");
                // The other app is opened only after the ID is already on the clipboard.
                openWeChat();
                break;
        }
    }

    private void openWeChat() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // The explicit component targets one package's launcher activity; if that package is
            // absent, startActivity throws ActivityNotFoundException and the catch shows an
            // install hint instead.
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_service;
    }
}
