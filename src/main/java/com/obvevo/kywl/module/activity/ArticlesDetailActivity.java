/*
 * Shows an article page in a WebView, with a panel below it that recommends linked content. The
 * page URL and the collect state arrive as intent extras. When the page finishes loading, the
 * WebView client requests the recommendation detail, binds it into the panel, and injects a script
 * that reports the page's images to the JavaScript bridge. The collect icon switches between
 * adding and removing the article, and collectId holds that state between taps. Tapping the panel
 * routes by the detail's skip type to another screen, a video player or a pay dialog. onResume
 * reloads the detail once after a stored purchase flag is set.
 */
package com.obvevo.kywl.module.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.WenzhangDetailsBean;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

import unnamed.ImageBridge;
import com.bumptech.glide.Glide;
import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import unnamed.StatusBarUtil2;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticlesDetailActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    /**
     * Both ids come from intent extras and default to -1 when missing. collectId is the only
     * collect state here: 0 means not collected. Any other value, including -1, shows the
     * collected icon and makes a tap on img_collect call cancelCollect.
     */
    private int articleId;
    private int collectId;
    private String articleName;
    private String articleUrl;
    /**
     * Detail of the linked recommendation. It stays null until loadDetail gets a response with
     * code 1, and each later code-1 response replaces it. bindSkipInfo and the recommendation tap
     * both read it.
     */
    private WenzhangDetailsBean.DataBeanX.DataBean articleData;
    private int contentType;
    private String skipId;
    private String skipName;
    private String skipUrl;
    private int skipType;
    private String skipImage;
    private int priceId;
    private ArticlePayTipsDialog payDialog;
    /**
     * Balance text from the "yuer" extra; it is only passed on to the checkout screen as "yuer".
     */
    private String balance;
    /**
     * Called from onPageFinished, after the overlay is hidden, whenever it is non-null.
     */
    private PageLoadListener pageLoadListener;
    private long startTime = 0;
    private boolean pageLoaded = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A stored sex of 1, which is also the default when unset, picks the male color for both
        // toolbar and status bar, and 2 picks the female color. Any other value keeps the colors
        // from the layout.
        if (SpUtil.getInt("sex", 1) == 1) {
            toolBar.setBackgroundColor(getResources().getColor(R.color.maleColor));
            StatusBarUtil2.setColor(this, getResources().getColor(R.color.maleColor));
        } else if(SpUtil.getInt("sex", 1) == 2) {
            toolBar.setBackgroundColor(getResources().getColor(R.color.femaleColor));
            StatusBarUtil2.setColor(this, getResources().getColor(R.color.femaleColor));
        }
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Missing int extras read as -1 and missing strings as null. articleUrl must be read
        // before initWebView, because that method loads it at once.
        articleId = getIntent().getIntExtra("id", -1);
        collectId = getIntent().getIntExtra("collectId", -1);
        articleName = getIntent().getStringExtra("name");
        articleUrl = getIntent().getStringExtra("url");
        balance = getIntent().getStringExtra("yuer");
        contentType = getIntent().getIntExtra("contentType", -1);
        skipId = getIntent().getStringExtra("skipId");
        skipName = getIntent().getStringExtra("skipName");
        skipUrl = getIntent().getStringExtra("skipUrl");
        skipType = getIntent().getIntExtra("skipType", -1);
        skipImage = getIntent().getStringExtra("skipImage");
        priceId = getIntent().getIntExtra("priceId", -1);
        initWebView();

        // Only collectId 0 shows the uncollected icon; the -1 default shows the collected one.
        if (collectId == 0) {
            imgCollect.setImageResource(R.drawable.icon_uncollect);
        } else {
            imgCollect.setImageResource(R.drawable.icon_hascollect);
        }
        // The overlay stays visible until onPageFinished or a loadDetail response hides it.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_articles_detail;
    }

    @Override
    public void initViews() {

    }

    /**
     * Requests the recommendation detail for articleId, using the stored host and user token. With
     * no network it returns silently. The response envelope is unwrapped with getData on the IO
     * thread and handled on the main thread, and bindToLifecycle stops delivery once the
     * activity's lifecycle ends. The error callback is empty, so on failure the panel keeps what
     * it showed before.
     */
    private void loadDetail() {
        if (NetworkUtil.isUnavailable(ArticlesDetailActivity.this)) {
            return;
        }
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getHandpickDetails("", "GOODS_ID", SpUtil.getString("userToken", ""), String.valueOf(articleId))
                .compose(this.bindToLifecycle())
                .map(bean -> {
                    return bean.getData();
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Code 1 marks success. Only then is articleData replaced and the panel
                    // rebound, but the overlay is hidden for any code.
                    if (x.getCode() == 1) {
                        articleData = x.getData();
                        bindSkipInfo();
                    }
                    loadingView.setVisibility(View.GONE);

                }, e -> {
                });
    }

    /**
     * Fills the recommendation panel from articleData, so it must only run once articleData is
     * non-null.
     */
    private void bindSkipInfo() {
        // A skip id of "0" hides the panel. Any other value, including null, shows it.
        if ("0".equals(articleData.getSkipId())) {
            llRecommend.setVisibility(View.GONE);
        } else {
            llRecommend.setVisibility(View.VISIBLE);
        }
        // The string concatenation turns a null title into the text "null" instead of throwing.
        tvTitle.setText("" + articleData.getSkipTitle());
        Glide.with(this).load(articleData.getSkipImage()).into(imgView);
        // Types 1 to 9 each get a label, with 8 and 9 sharing the same one. Any other type leaves
        // tvType's previous text.
        switch (articleData.getSkipType()) {
            case 1:
                tvType.setText("音频课程");
                break;
            case 2:
                tvType.setText("恋爱秘籍");
                break;
            case 3:
                tvType.setText("蜜语书院");
                break;
            case 4:
                tvType.setText("恋爱现场");
                break;
            case 5:
                tvType.setText("每日优选");
                break;
            case 6:
                tvType.setText("情感百科");
                break;
            case 7:
                tvType.setText("恋爱妙招 ");
                break;
            case 8:
                tvType.setText("视频");
                break;
            case 9:
                tvType.setText("视频");
                break;
        }
    }

    /**
     * Adds articleId to the user's collection. On code 1 the icon and collectId switch to
     * collected, so the next tap calls cancelCollect. Any other code only shows the server's
     * message. A stream error is logged and shown as a network-failure toast.
     */
    private void collectArticle() {
        if (NetworkUtil.isUnavailable(ArticlesDetailActivity.this)) {
            return;
        }
        ApiClient.create(SpUtil.getString("real_host", ""))
                .addCollect("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), articleId, 1)
                .compose(this.bindToLifecycle())
                .map(bean -> {
                    return bean.getData();
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        ToastUtil.show("" + bean.getContext());
                        imgCollect.setImageResource(R.drawable.icon_hascollect);
                        collectId = 1;
                    } else {
                        ToastUtil.show("" + bean.getContext());
                    }
                }, e -> {
                    Log.e("ArticlesDetailActivity", "collectArticle", e);
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });


    }

    /**
     * Mirror of collectArticle. On code 1 it sets collectId back to 0, so the next tap collects
     * again.
     */
    private void cancelCollect() {
        if (NetworkUtil.isUnavailable(ArticlesDetailActivity.this)) {
            return;
        }
        ApiClient.create(SpUtil.getString("real_host", ""))
                .removeCollect("", "", SpUtil.getString("userToken", ""), articleId, 1)
                .compose(this.bindToLifecycle())
                .map(bean -> {
                    return bean.getData();
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        ToastUtil.show("" + bean.getContext());
                        imgCollect.setImageResource(R.drawable.icon_uncollect);
                        collectId = 0;
                    } else {
                        ToastUtil.show("" + bean.getContext());
                    }
                }, e -> {
                    Log.e("ArticlesDetailActivity", "cancelCollect", e);
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }

    /**
     * Callback that the page-finished handler fires once the overlay has been hidden.
     */
    public interface PageLoadListener {
        void onPageLoaded();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Configures the WebView, syncs cookies, registers the image bridge and starts loading
     * articleUrl. It then sets the client whose onPageFinished drives the rest of the screen.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // The size cap is lifted for the app cache. The cache mode set below is LOAD_NO_CACHE, so
        // page resources are fetched from the network.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 creates or opens private app directories for the app cache, the
        // databases and the geolocation data.
        String appCachePath = this.getDir("appcache", 0).getPath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setDatabasePath(this.getDir("databases", 0).getPath());
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        // 魅族、小米机型不使用硬件加速图层
        if (Build.BRAND.equals("Meizu") || Build.BRAND.equals("Xiaomi")) {
            // The Build.BRAND comparison is exact and case-sensitive.
            webView.setLayerType(View.LAYER_TYPE_NONE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        //在webview加载之前同步Cookie
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        // Runs on every layout pass of the window. It collects views whose text contains the given
        // string, matched case-insensitively, and hides the first match, so such a view is hidden
        // again each time the layout changes.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                View view;
                ArrayList<View> outView = new ArrayList<View>();
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                if (outView.size() > 0) {
                    view = outView.get(0);
                    view.setVisibility(View.GONE);
                }
            }
        });


        //JS接口桥梁
        webView.addJavascriptInterface(new ImageBridge(this), "imgBridge");
        // imgBridge is registered just before this load, because an added interface only appears
        // in pages loaded after it is added. The script from injectImageScript calls it by that
        // name.
        webView.loadUrl(articleUrl);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Every finished load sends a new detail request and re-injects the image script,
                // so image handlers match the page as it was rendered.
                loadDetail();
                injectImageScript(webView);
                pageLoaded = true;
                loadingView.setVisibility(View.GONE);
                if (pageLoadListener != null) {
                    pageLoadListener.onPageLoaded();
                }
            }
        });

    }

    /**
     * Runs a script in the page that joins each img src with a trailing ";" and passes the result
     * to the bridge's getImgArray. It also makes each image call openImg with its own src when
     * tapped. For example, images a.png and b.png give "a.png;b.png;", and a page with no images
     * sends an empty string.
     */
    private void injectImageScript(WebView webView) {
        webView.loadUrl("javascript:(function  pic(){" +
                "var imgList = \"\";" +
                "var imgs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){" +
                "var img = imgs[i];" +
                "imgList = imgList + img.src +\";\";" +
                "img.onclick = function(){" +
                "window.imgBridge.openImg(this.src);" +
                "}}" +
                "window.imgBridge.getImgArray(imgList);" +
                "})()");
    }

    /**
     * This method and the View overload below are both bound to back_btn, so one back tap runs
     * both.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.back_btn, R.id.img_collect, R.id.rl_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            case R.id.img_collect:
                // Signed-out users are sent to login instead. For signed-in users, collectId
                // decides between adding and removing.
                if (SpUtil.isLoggedIn()) {
                    if (collectId == 0) {
                        collectArticle();
                    } else {
                        cancelCollect();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
            case R.id.rl_recommend:
                // Dispatches on the recommendation's skip type and reads articleData, which
                // loadDetail fills. Skip ids are parsed with Integer.parseInt, which throws
                // NumberFormatException for non-numeric text.
                switch (articleData.getSkipType()) {
                    case 1:
                        // Types 1 and 3 pass the parsed id twice: as a string "type" and as an int
                        // "id". For example, skipId "12" gives type "12" and id 12.
                        startActivity(new Intent(this, KeChengInfoActivity.class).putExtra("type", "" + Integer.parseInt(articleData.getSkipId()))
                                .putExtra("id", Integer.parseInt(articleData.getSkipId())));
                        break;
                    case 2:
                        startActivity(new Intent(this, LianAiMijiActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(this, ShuyuanInfoActivity.class).putExtra("type", "" + Integer.parseInt(articleData.getSkipId()))
                                .putExtra("id", Integer.parseInt(articleData.getSkipId())));
                        break;
                    case 4:
                        startActivity(new Intent(this, AIMentorActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(this, YouXuanMoreActivity.class).putExtra("skipId", Integer.parseInt(articleData.getSkipId())));
                        break;
                    case 6:
                    case 7:
                    case 8:
                        // Types 6 to 8 first require a network. They then branch on price: priceId
                        // 0 opens the content directly, and any other value needs a login and a
                        // purchase choice.
                        if (!NetworkUtil.isAvailable(this)) {
                            ToastUtil.show("网络连接失败，请检查网络再试");
                            return;
                        }
                        if (articleData.getPriceId() == 0) {
                            switch (articleData.getSkipType()) {
                                case 6:
                                    startActivity(new Intent(this, BaikeDetailsActivity.class)
                                            .putExtra("id", Integer.parseInt(articleData.getSkipId()))
                                            .putExtra("title", articleData.getSkipTitle()));
                                    break;
                                case 7:
                                    startActivity(new Intent(this, MiaoZhaoDetailsActivity.class).putExtra("id", Integer.parseInt(articleData.getSkipId()))
                                            .putExtra("title", "恋爱妙招"));
                                    break;
                                case 8:
                                    try {
                                        // Type 8 holds an AES-encrypted video URL. It is decrypted
                                        // with the shared IV and opened in an external player. Any
                                        // exception, from decryption or from opening the player,
                                        // is only logged, so nothing opens.
                                        openVideo(AesCipher.decryptAes(articleData.getSkipUrl(), SecurityConstants.aesIv));
                                    } catch (Exception e) {
                                        LogUtil.logException(e);
                                    }
                                    break;
                            }
                            return;
                        }
                        if (articleData.getPriceId() != 0) {
                            if (SpUtil.isLoggedIn()) {
                                // The dialog shows memberPrice, and its callback tag picks the
                                // next step. "article" opens checkout with the price id, the
                                // balance and the parsed article id, and "vip" opens the VIP
                                // screen. Every tag ends by dismissing the dialog.
                                payDialog = new ArticlePayTipsDialog(ArticlesDetailActivity.this, "付费内容", "加入VIP免费阅读,也可以使用", "个蜜钻单独购买", articleData.getMemberPrice(),
                                        (view1, tag) -> {
                                            switch (tag) {
                                                case "article":
                                                    startActivity(new Intent(ArticlesDetailActivity.this, JieSuanActivity.class)
                                                            .putExtra("type", "isArticle")
                                                            .putExtra("moneyId", articleData.getPriceId())
                                                            .putExtra("yuer", balance)
                                                            .putExtra("vipMoney", articleData.getMemberPrice())
                                                            .putExtra("articleId", Integer.parseInt(articleData.getSkipId()))
                                                            .putExtra("name", articleData.getSkipTitle()));
                                                    payDialog.dismiss();
                                                    break;
                                                case "vip":
                                                    startActivity(new Intent(ArticlesDetailActivity.this, VipActivity.class));
                                                    payDialog.dismiss();
                                                    break;
                                                case "video":

                                                    break;
                                            }
                                            payDialog.dismiss();
                                        });
                                payDialog.show();
                            } else {
                                // Not signed in: login starts with request code 1 and no dialog is
                                // shown.
                                startActivityForResult(new Intent(this, LoginActivity2.class), 1);
                                return;
                            }

                        }
                        break;
                    case 9:
                        // Type 9 opens a video category list for the parsed skip id.
                        startActivity(new Intent(this, VideoCatsListActivity.class).putExtra("skipId", Integer.parseInt(articleData.getSkipId())));
                        break;
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("ArticlesDetailActivity", "onPause: ------");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true "has_buy_articles" flag triggers one detail reload and is reset at once. Later
        // resumes skip the reload until the flag is set true again.
        if (SpUtil.getBoolean("has_buy_articles", false)) {
            loadDetail();
            SpUtil.putBoolean("has_buy_articles", false);
        }
    }


    @Override
    protected void onDestroy() {
        Log.d("ArticlesDetailActivity", "onDestroy: ----");
        // The null check makes a repeated call do nothing. The WebView is blanked, its history
        // cleared and it is detached from its parent before destroy(), because destroy expects a
        // view already removed from the hierarchy. Nulling the field then drops the reference.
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
     * 用系统播放器打开视频
     */
    private void openVideo(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        intent.setDataAndType(Uri.parse(url), "video/*");
        startActivity(intent);
    }

}
