/*
 * Shows an article page in the Tencent SDK WebView and lets the user collect articles that are
 * fetched by id. initData turns the intent extras into articleId, collectId and collectType.
 * initViews sets up the WebView, then either loads the given url or calls loadDetail, which
 * renders the server's HTML and refreshes collectId. collectId is shared by loadDetail,
 * toggleCollect and showCollectState: it decides whether a tap adds or removes the article and
 * which icon is shown. Collecting needs a login; a logged-out tap opens the login screen.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 聊天教学 / 恋爱解析的文章页。
 * With a "url" extra (love-stage articles) the page is loaded as is. Otherwise the article "id" is
 * fetched and its rich-text content shown; the collect icon then adds or removes it from the
 * collection kind that matches "type" (101 → 7, 100 → 8, the ids the collection tabs list).
 */
public class H5Activity extends RxBaseActivity implements View.OnClickListener {

    private WebView webView;
    private ProgressBar progressBar;
    private ImageView imgCollect;
    private TextView title;

    /**
     * -1 when the intent has no "id" extra, which initViews takes to mean there is nothing to
     * fetch.
     */
    private int articleId;
    /** 0 means not collected. */
    private int collectId;
    /** 0 when the article's kind has no collection tab. */
    private int collectType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        articleId = getIntent().getIntExtra("id", -1);
        collectId = getIntent().getIntExtra("collectId", 0);
        // Any other type leaves collectType at 0, so this screen never makes the collect icon
        // visible for it.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 101) {
            collectType = 7;
        } else if (type == 100) {
            collectType = 8;
        }
    }

    @Override
    public void initViews() {
        title = (TextView) findViewById(R.id.title);
        imgCollect = (ImageView) findViewById(R.id.img_collect);
        progressBar = (ProgressBar) findViewById(R.id.web_progress);
        webView = (WebView) findViewById(R.id.webView);
        findViewById(R.id.back_btn).setOnClickListener(this);
        imgCollect.setOnClickListener(this);
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            title.setText(name);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides from 100 and shows again below 100, so a later page load brings it
                // back.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });

        // A non-empty url wins: the id path, with its collect icon and detail request, is skipped
        // even when an id was also passed. With neither a url nor an id, the page stays blank.
        String url = getIntent().getStringExtra("url");
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        } else if (articleId != -1) {
            // The icon first reflects the collectId from the intent, then loadDetail corrects it
            // with the server's value.
            if (collectType != 0) {
                imgCollect.setVisibility(View.VISIBLE);
                showCollectState();
            }
            loadDetail();
        }
    }

    /**
     * Sets the image even while the icon is hidden; only zero versus non-zero matters, so any
     * non-zero id shows as collected.
     */
    private void showCollectState() {
        imgCollect.setImageResource(collectId == 0 ? R.drawable.icon_collect_gray : R.drawable.icon_collect_p);
    }

    /**
     * Sends the saved token with the article id. On code 1 with data, the title, collect state and
     * HTML content all come from the response; a null title keeps the current one, and null
     * content renders an empty page.
     */
    private void loadDetail() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getJokeDetail("", "", SpUtil.getString("userToken", ""), articleId)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 1 && result.getData() != null) {
                        if (result.getData().getJoke_name() != null) {
                            title.setText(result.getData().getJoke_name());
                        }
                        collectId = result.getData().getCollectId();
                        showCollectState();
                        String content = result.getData().getJoke_content();
                        // The content is loaded as an HTML string with no base URL rather than
                        // fetched from an address.
                        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
                    } else {
                        ToastUtil.show("" + result.getContext());
                    }
                }, e -> ToastUtil.show("网络连接失败，请检查网络再试"));
    }

    /**
     * The current collectId picks the request: 0 sends addCollect and any other value sends
     * removeCollect, both with articleId and collectType rather than collectId.
     */
    private void toggleCollect() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        // Captured before the request, so the response sets the state that this request asked for
        // even if collectId changes before it returns, for example after a second tap.
        final boolean adding = collectId == 0;
        String token = SpUtil.getString("userToken", "");
        (adding
                ? ApiClient.getApi(SpUtil.getString("real_host", "")).addCollect("", "", token, articleId, collectType)
                : ApiClient.getApi(SpUtil.getString("real_host", "")).removeCollect("", "", token, articleId, collectType))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ToastUtil.show("" + result.getContext());
                    if (result.getCode() == 1) {
                        // After a successful add, collectId becomes 1, a marker rather than an id
                        // from the server; it only needs to be non-zero so the next tap removes.
                        // Any other code leaves both the state and the icon unchanged.
                        collectId = adding ? 1 : 0;
                        showCollectState();
                    }
                }, e -> ToastUtil.show("网络连接失败，请检查网络再试"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.img_collect:
                // A logged-out tap opens the login screen instead of sending a request.
                if (SpUtil.isLoggedIn()) {
                    toggleCollect();
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent before destroy so the layout no longer holds a
        // destroyed view; the field is then nulled.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
