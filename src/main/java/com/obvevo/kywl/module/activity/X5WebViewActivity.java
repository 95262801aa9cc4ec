/*
 * Hosts one web page in a Tencent X5 WebView with a title bar, an optional share button and an
 * optional image picker. start packs eight extras, initData unpacks them into fields, and
 * initViews builds the title bar, configures the view and loads the url. For upload pages,
 * onShowFileChooser parks the page's callback in fileCallback and onActivityResult answers it.
 * Share results come back through the ShareSDK listener methods as toasts. Back walks the page
 * history before closing, and onDestroy tears the view down.
 */
package com.obvevo.kywl.module.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import unnamed.ToastUtil;
import unnamed.WechatShareUtils;

/**
 * 首页导航和广场公告的网页：显示标题并打开网址。isShare 时标题栏有“分享”（分享到微信好友），
 * isUploading 为 2 的页面可以从相册选图片上传。
 */
public class X5WebViewActivity extends RxBaseActivity implements PlatformActionListener {

    /**
     * Request code that ties the picker result in onActivityResult to onShowFileChooser.
     */
    private static final int REQUEST_FILE = 1;

    private WebView webView;
    private ProgressBar progressBar;
    private String url;
    private String title;
    private String content;
    private String image;
    private String shareUrl;
    private boolean isShare;
    private int isUploading;
    /**
     * Callback of the page's pending file request; it is non-null only between onShowFileChooser
     * and the matching result, and each one is answered once.
     */
    private ValueCallback<Uri[]> fileCallback;

    /**
     * Opens the page. HomeFragment calls this as show, HomeFragment2 as launch, GuangchangFragment
     * as start; all three take the same arguments.
     */
    public static void start(Context context, String url, String title, boolean isShare, String content,
                             String image, String shareUrl, int isUploading) {
        Intent intent = new Intent(context, X5WebViewActivity.class)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("isShare", isShare)
                .putExtra("content", content)
                .putExtra("image", image)
                .putExtra("shareUrl", shareUrl)
                .putExtra("isUploading", isUploading);
        // Starting an activity from a non-Activity context such as the Application needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void show(Context context, String url, String title, boolean isShare, String content,
                            String image, String shareUrl, int isUploading) {
        start(context, url, title, isShare, content, image, shareUrl, isUploading);
    }

    public static void launch(Context context, String url, String title, boolean isShare, String content,
                              String image, String shareUrl, int isUploading) {
        start(context, url, title, isShare, content, image, shareUrl, isUploading);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x5_webview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        image = getIntent().getStringExtra("image");
        shareUrl = getIntent().getStringExtra("shareUrl");
        isShare = getIntent().getBooleanExtra("isShare", false);
        // A missing isUploading defaults to 1, which leaves file access and the picker off; only 2
        // turns them on.
        isUploading = getIntent().getIntExtra("isUploading", 1);
    }

    @Override
    public void initViews() {
        // A null title keeps whatever the layout shows.
        if (title != null) {
            ((TextView) findViewById(R.id.title)).setText(title);
        }
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        View share = findViewById(R.id.tv_share);
        if (isShare) {
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty image becomes an empty array rather than one blank entry,
                    // and an empty shareUrl falls back to the loaded url; passing this activity
                    // routes the outcome to onComplete, onError or onCancel.
                    String[] images = (image == null || image.isEmpty()) ? new String[0] : new String[]{image};
                    WechatShareUtils.shareImagesToWechat(title, content, images,
                            shareUrl == null || shareUrl.isEmpty() ? url : shareUrl, false, X5WebViewActivity.this);
                }
            });
        }
        progressBar = (ProgressBar) findViewById(R.id.web_progress);
        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(isUploading == 2);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once loading reaches 100 and reappears when a new load reports
                // less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Only pages opened for uploading (camera and storage were granted first) get a picker.
                if (isUploading != 2) {
                    return false;
                }
                // A request still waiting is answered with null before it is replaced, so the page
                // is not left waiting on a callback that would never fire.
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                }
                fileCallback = callback;
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
                startActivityForResult(Intent.createChooser(pick, "选择图片"), REQUEST_FILE);
                return true;
            }
        });
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE && fileCallback != null) {
            // Cancelling and returning no data both send null, which the page takes as nothing
            // chosen; one picked Uri is sent as a one-element array.
            Uri picked = (resultCode == RESULT_OK && data != null) ? data.getData() : null;
            fileCallback.onReceiveValue(picked == null ? null : new Uri[]{picked});
            // Cleared so a later result for the same request code is ignored.
            fileCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's history first; only at the first page does it close the
        // screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The view is detached from its parent before destroy, then nulled so the null check in
        // onBackPressed holds for any call after this.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * These three callbacks toast the ShareSDK outcome of the share button.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        ToastUtil.show("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        ToastUtil.show("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtil.show("分享取消");
    }
}
