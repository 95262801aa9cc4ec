/*
 * Shows one article whose content arrives in the "url" extra, in a Tencent X5 WebView for a page
 * address or HTML, or in a TextView for plain text. The loading view is hidden when the web page
 * finishes, or at once for plain text. onDestroy detaches the WebView from its parent before
 * destroying it.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 恋爱阶段文章详情。"url" 里是已解密的文章内容，按 "contentType" 展示：1 网页地址，2 富文本 HTML，
 * 3 纯文本。页头显示 "title"。
 */
public class NormalArticlesDetailActivity extends RxBaseActivity {

    private WebView webView;
    private TextView tvContent;
    private View loadingView;

    private String articleTitle;
    private String articleUrl;
    /**
     * -1 when the extra is missing; any value other than 1, 2 or 3 loads nothing.
     */
    private int contentType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_normal_articles_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        articleTitle = getIntent().getStringExtra("title");
        articleUrl = getIntent().getStringExtra("url");
        contentType = getIntent().getIntExtra("contentType", -1);
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.title)).setText("" + articleTitle);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        webView = (WebView) findViewById(R.id.webView);
        tvContent = (TextView) findViewById(R.id.tv_content);
        loadingView = findViewById(R.id.loadingView);

        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage let page scripts run and keep state; wide viewport with
        // overview mode fits the page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Covers types 1 and 2, the only ones that load anything into the WebView.
                loadingView.setVisibility(View.GONE);
            }
        });

        if (contentType == 1) {
            webView.loadUrl(articleUrl);
        } else if (contentType == 2) {
            // With a null base URL the string is rendered as UTF-8 HTML in place, not fetched.
            webView.loadDataWithBaseURL(null, articleUrl, "text/html", "UTF-8", null);
        } else if (contentType == 3) {
            webView.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(articleUrl);
            // No page loads in this branch, so onPageFinished never fires and the loading view is
            // hidden here.
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Nulled so the check above skips this cleanup if it runs again.
            webView = null;
        }
        super.onDestroy();
    }
}
