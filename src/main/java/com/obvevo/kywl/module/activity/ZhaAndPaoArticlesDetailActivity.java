/*
 * Shows one article and lets a logged-in user favourite it. initData reads the article details
 * from the intent and maps type pao or zha to collect type 6 or 5. initViews3 then sets up the web
 * view and the favourite icon. The url extra is rendered by contentType: 1 loads it as a web
 * address, 2 as HTML markup, and 3 as plain text with paragraph spacing. Tapping the icon calls
 * addCollect or cancelCollect depending on collectId, and each success flips both the icon and
 * collectId. The lifecycle methods forward pause, resume and teardown to the web view.
 */
package com.obvevo.kywl.module.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ImageBridge;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.LogUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;

public class ZhaAndPaoArticlesDetailActivity extends RxBaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    // 标题名字
    private String articleTitle;
    /**
     * Holds a web address, HTML markup or plain text depending on contentType.
     */
    private String articleUrl;
    // 文章的收藏状态
    private int collectId = 0 ;
    // 文章的id
    private int articleId;

    // 文章封面
    private String imageUrl;
    // 内容展现方式
    private int contentType ;
    /**
     * Only pao and zha set collectType; any other value, or a missing extra, leaves it at 0.
     */
    private String type ;
    // 收藏的种类标识符，若是炸,则为5，若是怕，则为6
    private int collectType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_z_and_p_articles_detail;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // -1 when the extra is missing, and it is then sent unchanged to the favourite API.
        articleId = getIntent().getIntExtra("id",-1);
        articleTitle = getIntent().getStringExtra("title");
        imageUrl = getIntent().getStringExtra("img");
        articleUrl = getIntent().getStringExtra("url");
        contentType = getIntent().getIntExtra("contentType",-1);
        type = getIntent().getStringExtra("type");
        // A missing extra gives -1, which initViews3 and the click handler treat like any other
        // non-zero value, meaning already collected.
        collectId = getIntent().getIntExtra("collectId",-1);
        // 设置当前类型下文章所属种类 （炸/怕）
        if ("pao".equals(type)){
            collectType = 6;
        }else if("zha".equals(type)){
            collectType = 5;
        }

        Log.d("ArticlesDetailActivity", "initViews: ----collectType--"+ collectType);

        initViews3();
    }

    private void initViews3() {
        loadingView.setVisibility(View.VISIBLE);
        initWebView();
        // 0 means not collected; every other value shows the collected icon.
        if (collectId==0){
            imgCollect.setImageResource(R.drawable.icon_collect_gray);
        }else {
            imgCollect.setImageResource(R.drawable.icon_collect_p);
        }
    }

    //点击收藏
    private void addCollect() {
        // Offline taps do nothing and show no message.
        if (NetworkUtil.isNetworkUnavailable(this)){
            return;
        }
       ApiClient.getApi(SpUtil.getString("real_host",""))
                .addCollect("","",SpUtil.getString("userToken",""),articleId,collectType)
                .compose(bindToLifecycle())
                .map(tBaseBean -> tBaseBean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                    // On code 1 the icon and collectId change together, so the next tap removes
                    // the favourite; other codes only show the server's text, and the "" + turns a
                    // null text into the word null.
                    if (result.getCode() == 1){
                        ToastUtil.show("" + result.getContext());
                        imgCollect.setImageResource(R.drawable.icon_collect_p);
                        collectId = 1;
                    }else {
                        ToastUtil.show("" + result.getContext());
                    }
                },e->{
                    // Transport or mapping errors leave the icon and collectId unchanged.
                    ToastUtil.show("收藏失败");
                });

    }


    // 取消点击收藏
    private void cancelCollect() {
        if (NetworkUtil.isNetworkUnavailable(this)){
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host",""))
                .removeCollect("","",SpUtil.getString("userToken",""),articleId,collectType)
                .compose(bindToLifecycle())
                .map(tBaseBean -> tBaseBean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                    if (result.getCode() == 1){
                        ToastUtil.show("" + result.getContext());
                        imgCollect.setImageResource(R.drawable.icon_collect_gray);
                        // Resetting to 0 makes the next tap add the favourite again.
                        collectId = 0;
                    }else {
                        ToastUtil.show("" + result.getContext());
                    }
                },e->{
                    ToastUtil.show("取消收藏失败");
                });
    }


    @Override
    public void initViews() {
        // String concatenation shows null as text instead of throwing when the title extra is
        // absent.
        title.setText(""+articleTitle);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }



    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir creates each private directory if needed and returns it, so the cache, database
        // and geolocation stores each get their own folder.
        String appCacheDir = getDir("appcache", Context.MODE_PRIVATE).getPath();
        String databaseDir = getDir("databases", Context.MODE_PRIVATE).getPath();
        String geolocationDatabaseDir = getDir("geolocation", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setDatabasePath(databaseDir);
        webSettings.setGeolocationDatabasePath(geolocationDatabaseDir);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes every load go to the network rather than reuse cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        //硬件加速支持
        webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);

        // createInstance must come before getInstance, which needs an existing instance.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        // 去除QQ浏览器出现的字样
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // This runs on every layout pass of the window, so a matching label that appears
                // later is still caught; only the first view whose text contains the searched
                // string is hidden.
                ArrayList<View> outView = new ArrayList<View>();
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                if (outView.size() > 0) {
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });

        // 注册供js调用的对象
        webView.addJavascriptInterface(new ImageBridge(this), "imageBridge");

        // 图文富文本，采用URL加载方式
        if (contentType == 1){
            // Only http or https addresses are loaded; anything else hides the loading view and
            // leaves the page blank.
            if (isWebUrl(articleUrl)) {
                webView.loadUrl(articleUrl);
            } else {
                loadingView.setVisibility(View.GONE);
            }
        }
        //富文本
        else if (contentType == 2){
            String html = articleUrl;
            // The markup itself is the document; with a null base, relative paths in it have
            // nothing to resolve against.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
        // 纯文本显示
        else if (contentType == 3){
            // Plain text bypasses the web view, so onPageFinished never fires for it and the
            // loading view is hidden directly below.
            webView.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            setIndentedText(this,tvContent,articleUrl,30,12);
            loadingView.setVisibility(View.GONE);

        }

        // For contentType values other than 1, 2 or 3 nothing is loaded, and the loading view
        // stays visible because only this client's onPageFinished hides it.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The script is injected on every finished page, including HTML rendered for
                // contentType 2, so each new img element gets a click handler.
                injectImageScript(view);

                pageLoaded = true;
                loadingView.setVisibility(View.GONE);
                if (pageFinishedCallback != null) {
                    pageFinishedCallback.onFinished();
                }
            }

        });
    }

    /**
     * Only the scheme is compared, case-insensitively: an upper-case HTTPS scheme passes, while a
     * string with no scheme, such as a bare host name, gives a null scheme and fails.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * 注入js函数监听图片点击
     */
    private void injectImageScript(final WebView view) {
        // The script collects every img src followed by a semicolon, so two images a and b give
        // a;b;, and hands that list to getImgArray; each image then calls openImg with its own src
        // when tapped. Both calls go through the imageBridge object registered in initWebView.
        view.loadUrl(
                "javascript:(function  pic(){" +
                "var imgList = \"\";" +
                "var imgs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){" +
                    "var img = imgs[i];" +
                    "imgList = imgList + img.src +\";\";" +
                    "img.onclick = function(){" +
                        "window.imageBridge.openImg(this.src);" +
                    "}" +
                "}" +
                "window.imageBridge.getImgArray(imgList);" +
                "})()"
        );
    }


    /**
     * Set to true by onPageFinished; nothing here resets it.
     */
    private boolean pageLoaded = false;// 网页是否加载完毕
    /**
     * Optional hook run after each finished page; null means no hook runs.
     */
    private PageFinishedCallback pageFinishedCallback;
    public interface  PageFinishedCallback {
        void onFinished();
    }

    @OnClick({R.id.back_btn,R.id.img_collect})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.img_collect:
                // Favouriting needs a logged-in user; otherwise the login screen opens and the
                // icon is left as it is.
                if (SpUtil.isLoggedIn()){
                    //还没有收藏
                    if (collectId==0){
                        addCollect();
                    }else {
                        // 取消点击收藏
                        cancelCollect();
                    }

                }else {
                    //跳转登录页面
                    startActivity(new Intent(ZhaAndPaoArticlesDetailActivity.this,LoginActivity2.class));
                }

                break;
        }
    }

    private long lastTime = 0;
    /**
     * Also bound to the back button, and it finishes the activity.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause is looked up by name on the web view's runtime class and invoked with no
        // arguments; failures in lookup or invocation are logged and the pause goes on.
        try {
            webView.getClass()
                    .getMethod("onPause").invoke(webView, (Object[]) null);
        } catch (IllegalAccessException ileg) {
            LogUtil.logException(ileg);
        } catch (InvocationTargetException inv) {
            LogUtil.logException(inv);
        } catch (NoSuchMethodException err) {
            LogUtil.logException(err);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same reflective call for onResume, made after the activity's own resume.
        try {
            webView.getClass()
                    .getMethod("onResume").invoke(webView, (Object[]) null);
        } catch (IllegalAccessException ileg) {
            LogUtil.logException(ileg);
        } catch (InvocationTargetException inv) {
            LogUtil.logException(inv);
        } catch (NoSuchMethodException err) {
            LogUtil.logException(err);
        }
    }

    @Override
    protected void onDestroy() {
        // The page and history are blanked first, then the view is detached from its parent before
        // destroy, so it is not attached when destroyed; nulling the field lets the check above
        // skip the teardown later.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }




    /**
     * 设置段落间距
     *
     * @param textView 需要设置的TextView
     * @param textStr  需要显示的字符串
     */
    public static void setIndentedText(Context context, TextView textView, String textStr, int textSize, int startWhenEndTwo) {
        // Text without line breaks needs no spacing and is set as is; textStr must be non-null.
        if(!textStr.contains("\n")){
            textView.setText(textStr);
            return;
        }
        final String EN_TAB = "\n\r";
        // Each break becomes \n followed by \r, and the \r is the placeholder that the image spans
        // replace.
        textStr = textStr.replace("\n", EN_TAB);
        // 获取初始换行符的位置
        int textTabIndex = textStr.indexOf(EN_TAB);
        // 创建集合，用于存储换行符的位置
        List<Integer> textTabIndexList = new ArrayList<>();
        // The first index is never -1 here, because the text is known to contain a break.
        textTabIndexList.add(textTabIndex);
        // 循环存入换行符位置，如果为-1，则表示不存在
        while (textTabIndex != -1) {
            // 跳过前一个"\n\r" 所占的长度，往后查找
            textTabIndex += EN_TAB.length();
            // Example: a\nb\nc becomes a\n\rb\n\rc with breaks at 1 and 4; the next search finds
            // none and the loop ends.
            textTabIndex = textStr.indexOf(EN_TAB, textTabIndex);
            if (textTabIndex != -1) {
                textTabIndexList.add(textTabIndex);
            }
        }
        // 用段落间距drawable撑开段落之间的高度
        float textViewLineHeight = textView.getLineHeight();
        SpannableString spannableString = new SpannableString(textStr);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.paragraph_space);
        float scale = context.getResources().getDisplayMetrics().density;
        // The drawable is one pixel wide and only adds height. Example: with line height 40 px,
        // startWhenEndTwo 12, density 2 and textSize 30, (40 - 24) / 1.2 = 13.33, plus 18 * 2 =
        // 36, gives 49.33, which is truncated to 49 px.
        drawable.setBounds(0, 0,
                1,
                (int) (((textViewLineHeight - startWhenEndTwo * scale) / 1.2 + (textSize - startWhenEndTwo) * scale)));
        // 用图片替换每个换行符后的"\r"，即从pos+1到pos+2
        for (int pos : textTabIndexList) {
            // Each \r, from pos + 1 to pos + 2, becomes this image, which starts the next
            // paragraph and makes that line taller; in the example the spans cover 2 to 3 and 5 to
            // 6. All spans share one drawable and its bounds.
            ImageSpan span = new ImageSpan(drawable);
            spannableString.setSpan(span, pos+1, pos + EN_TAB.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
    }
}
