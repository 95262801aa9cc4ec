/*
 * Loads a URL from the intent in a WebView that has JavaScript and DOM storage turned on. A
 * progress bar tracks loading, and the toolbar shows the caller's title or, when none was given,
 * the page's own. Back steps through the WebView's history before it closes the screen. A
 * go-to-top button appears once the page is scrolled past one view height. Sharing sends the title
 * and URL to WeChat, and this class reports the outcome as toasts.
 */
package com.obvevo.kywl.module.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import unnamed.ToastUtil;
import unnamed.WechatShareUtils;

/**
 * 网页详情：在系统 WebView 里打开 "url"，工具栏显示 "title"，可分享到微信，滚下去后出现回到顶部按钮。
 * Views come from WebDetailsActivity_ViewBinding.
 */
public class WebDetailsActivity extends RxBaseActivity implements PlatformActionListener {

    WebView webView;
    Toolbar mToolbar;
    ProgressBar progressBar;
    ImageView mWebGoTop;

    /**
     * Both come from the intent and may be null. initViews guards each one before use.
     */
    private String url;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViews() {
        // A null title becomes "", which leaves onReceivedTitle free to put in the page's title.
        mToolbar.setTitle(title == null ? "" : title);
        mToolbar.setNavigationIcon(R.drawable.icon_default);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed, so the toolbar arrow steps back through web
                // history before it leaves the screen.
                onBackPressed();
            }
        });
        WebSettings settings = webView.getSettings();
        // DOM storage is turned on along with JavaScript, since pages that keep state in
        // localStorage need both.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The wide viewport together with overview mode makes the WebView fit the page to its
        // width on first load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                // The bar is shown at the start of every navigation and hidden again in
                // onPageFinished.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page's own title only fills in when the caller gave none.
                if (title == null || title.isEmpty()) {
                    mToolbar.setTitle(pageTitle);
                }
            }
        });
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shown once the page is scrolled more than one view height. For example, a
                // WebView 1200 px tall shows it at scrollY 1201 and hides it again at 1200 or
                // less.
                mWebGoTop.setVisibility(scrollY > v.getHeight() ? View.VISIBLE : View.GONE);
            }
        });
        mWebGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.scrollTo(0, 0);
                mWebGoTop.setVisibility(View.GONE);
            }
        });
        // With a null or empty url nothing is loaded, and the WebView stays blank.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    /** article_share: shares the page to a WeChat friend. */
    public void onClick() {
        // This activity is passed as the PlatformActionListener, so the result arrives in
        // onComplete, onError or onCancel below.
        WechatShareUtils.shareToWechat(title, "", null, url, false, this);
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press when webView was never set.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // destroy() expects the WebView to be out of the view hierarchy, so it is removed from its
        // parent first.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each share callback only shows a toast, and none of them changes the state of the screen.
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
