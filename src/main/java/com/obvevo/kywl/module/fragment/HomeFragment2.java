/*
 * Builds and runs the app's home screen: section visibility, a paged shortcut grid, a banner, a
 * daily fortune card and several content lists, each wired to its detail, login or payment screen.
 * initData reads the channel metadata and a stored review flag, builds the static grid, then
 * starts independent Rx requests (home sections, miaozhao data, tests, hot topics, fortune, VIP
 * status). Each request's main-thread callback stores its payload in a field and builds or
 * refreshes the matching list. Click handlers read those fields when tapped, so a click always
 * resolves against the last stored data. Hot topics page through hotTopicPage via the refresh
 * layout's load-more and render in onEmpty, while pull-to-refresh resets paging and reloads.
 */
package com.obvevo.kywl.module.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.GuideAdapter;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.EnmotionBaikeAdapter;
import com.obvevo.kywl.adapters.love.HAiAdapter;
import com.obvevo.kywl.adapters.love.HomeTestAdapter;
import com.obvevo.kywl.adapters.love.JieTouAdapter_h;
import com.obvevo.kywl.adapters.love.LoveStageAdapter;
import com.obvevo.kywl.adapters.love.MiaozhaoRecommendAdapter_h;
import com.obvevo.kywl.adapters.love.SelectedArticlesAdapter;
import com.obvevo.kywl.adapters.love.XingzuoArticlesAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.ActualBean;
import com.obvevo.kywl.bean.love.AstroYunshiBean;
import com.obvevo.kywl.bean.love.HomeBean;
import com.obvevo.kywl.bean.love.MiaoZhaoListBean;
import com.obvevo.kywl.bean.love.SelectedArticlesBean;
import com.obvevo.kywl.bean.love.TestListBean;
import com.obvevo.kywl.bean.love.YouXuanBean;
import com.obvevo.kywl.module.activity.AIdetailsActivity2;
import com.obvevo.kywl.module.activity.ArticlesDetailActivity;
import com.obvevo.kywl.module.activity.AstroActivity;
import com.obvevo.kywl.module.activity.BaikeDetailsActivity;
import com.obvevo.kywl.module.activity.CeyiCeActivity;
import com.obvevo.kywl.module.activity.EnmotionalBaikeActivity;
import com.obvevo.kywl.module.activity.HuashuShequactivity;
import com.obvevo.kywl.module.activity.InvitePartnersActivity;
import com.obvevo.kywl.module.activity.JieSuanActivity;
import com.obvevo.kywl.module.activity.KeChengInfoActivity;
import com.obvevo.kywl.module.activity.LianAiMijiActivity;
import com.obvevo.kywl.module.activity.LiaotianLianaiActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.LoveDemoActivity;
import com.obvevo.kywl.module.activity.LoveStageCatsActivity2;
import com.obvevo.kywl.module.activity.MiaoZhaoDetailsActivity;
import com.obvevo.kywl.module.activity.MiaozhaoActivity;
import com.obvevo.kywl.module.activity.MiaozhaoChujieActivity;
import com.obvevo.kywl.module.activity.MyAccountActivity;
import com.obvevo.kywl.module.activity.MyDiscountCouponActivity;
import com.obvevo.kywl.module.activity.NewAiActivity;
import com.obvevo.kywl.module.activity.SearchActivity;
import com.obvevo.kywl.module.activity.TestQuestionActivity;
import com.obvevo.kywl.module.activity.VideoCatsListActivity;
import com.obvevo.kywl.module.activity.VipActivity;
import com.obvevo.kywl.module.activity.X5WebViewActivity;
import com.obvevo.kywl.module.activity.YinyuanyHomeActivity;
import com.obvevo.kywl.module.activity.YouXuanMoreActivity;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AesCipher;
import unnamed.ApiClient;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.AppUtils;
import unnamed.BasePicker;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import unnamed.DateUtils;
import unnamed.DebugLog;
import unnamed.DialogUtils;
import unnamed.GridPageAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.OptionsPicker;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.UpdateManager;
import unnamed.WindowStyleUtil;

/**
 * Registered with srf as both the refresh and the load-more listener. Its own onItemClick2
 * resolves positions against selectedArticles, unlike the per-list anonymous listeners, which read
 * homeData, hotTopics or testList.
 */
public class HomeFragment2 extends RxLazyFragment implements OnRefreshListener, OnLoadmoreListener, AbsRecyclerViewAdapter.ItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_top_search)
    RelativeLayout rlTopSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.img_love)
    ImageView imgLove;
    @BindView(R.id.img_zhengti)
    ImageView imgZhengti;
    @BindView(R.id.img_gongzuo)
    ImageView imgGongzuo;
    @BindView(R.id.img_licai)
    ImageView imgLicai;
    @BindView(R.id.tv_baike_more)
    TextView tvBaikeMore;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_health)
    TextView tvHealth;
    @BindView(R.id.tv_luck_num)
    TextView tvLuckNum;
    @BindView(R.id.tv_gaojie)
    TextView tvGaojie;
    @BindView(R.id.tv_chuji)
    TextView tvChuji;
    @BindView(R.id.img_miji)
    ImageView imgMiji;
    @BindView(R.id.tv_search_dec)
    TextView tvSearchDec;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_search2)
    RelativeLayout rlTopSearch2;
    @BindView(R.id.tv_search_dec2)
    TextView tvSearchDec2;
    @BindView(R.id.tv_title0)
    TextView tvTitle0;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.ll_juezhao)
    LinearLayout llJuezhao;
    @BindView(R.id.tv_juezhao_more)
    TextView tvJuezhaoMore;
    @BindView(R.id.recommend_recyclerView)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.recyclerView_qinggan)
    RecyclerView recyclerViewQinggan;
    @BindView(R.id.recyclerView_love_stage)
    RecyclerView recyclerViewLoveStage;
    @BindView(R.id.ll_changjing)
    LinearLayout llChangjing;
    /**
     * Holds one GridView page per pageSize shortcut items, built in setupNavigationGrid. mLlDot
     * below receives one dot view per page in setupDots.
     */
    @BindView(R.id.view_pager)
    ViewPager mPager;
    @BindView(R.id.indicator)
    LinearLayout mLlDot;
    @BindView(R.id.ll_baike)
    LinearLayout llBaike;
    @BindView(R.id.tv_xingzuo)
    TextView tvXingzuo;
    @BindView(R.id.img_xingzuo)
    ImageView imgXingzuo;
    @BindView(R.id.tv_youxiaoqi)
    TextView tvYouxiaoqi;
    @BindView(R.id.img_h5)
    LinearLayout imgH5;
    @BindView(R.id.tv_astro_partner)
    TextView tvAstroPartner;
    @BindView(R.id.ll_yunshi)
    LinearLayout llYunshi;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.tv_ai_more)
    TextView tvAiMore;
    @BindView(R.id.rv_ai)
    RecyclerView rvAi;
    @BindView(R.id.ll_ai)
    LinearLayout llAi;
    @BindView(R.id.tv_video_more)
    TextView tvVideoMore;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_xingzuo)
    LinearLayout llXingzuo;
    @BindView(R.id.hsv)
    RecyclerView hsv;
    @BindView(R.id.tv_test_more)
    TextView tvTestMore;
    @BindView(R.id.rv_test)
    RecyclerView rvTest;
    @BindView(R.id.ll_Test)
    LinearLayout llTest;
    @BindView(R.id.ll_youxuan)
    LinearLayout llYouxuan;
    @BindView(R.id.tv_youxuan_more)
    TextView tvYouxuanMore;
    @BindView(R.id.rv_hot_topic)
    RecyclerView rvHotTopic;
    @BindView(R.id.ll_change_xz)
    LinearLayout llChangeXz;
    @BindView(R.id.img_change_xz)
    ImageView imgChangeXz;
    @BindView(R.id.pb)
    ProgressBar pb;


    /**
     * One inflated GridView per shortcut page, in page order, handed to the pager's GuideAdapter.
     */
    private ArrayList<View> pageViews;//页面集合
    /**
     * Created in setupNavigationGrid and reused by setupDots, so setupDots must run after it has
     * been set.
     */
    private LayoutInflater inflater;
    /**
     * The most recently created pay dialog. Each option listener dismisses through this field, so
     * it always targets the latest dialog shown.
     */
    private ArticlePayTipsDialog payTipsDialog;
    /**
     * Banner entries from the last successful home response. The banner image loader and the
     * banner click handler both index into it by banner position, so it must match bannerImages in
     * order and size.
     */
    private List<HomeBean.DataBeanX.DataBean.NavigationListBean> navigationList;

    /**
     * Payload of the last home response with code 1. Section adapters are built from its lists,
     * and their click handlers read the same lists again at tap time to pick ids, titles and
     * prices.
     */
    private HomeBean.DataBeanX homeData;
    /**
     * Application info loaded with GET_META_DATA in loadAppInfo. initData, handleHome and
     * onRefresh read its UMENG_CHANNEL entry. If loading failed it stays null.
     */
    private PackageItemInfo appInfo;
    private HAiAdapter aiAdapter;
    private JieTouAdapter_h videoAdapter;
    /**
     * Parallel to featureNames: entry i of this array is the icon for entry i of that one, eight
     * entries each.
     */
    int[] featureIcons = {
            R.drawable.icon_help,
            R.drawable.icon_nwwd,
            R.drawable.icon_prologue,
            R.drawable.icon_qianshou,
            R.drawable.icon_yaoyue,
            R.drawable.icon_huajie,
            R.drawable.icon_queli,
            R.drawable.icon_aimei,
    };
    String[] featureNames = {"使用帮助", "你问我答", "开场白", "牵手接吻",
            "邀约套路", "拉近距离", "确立关系", "暧昧套路"};
    XingzuoArticlesAdapter articlesAdapter;
    private SelectedArticlesAdapter selectedArticlesAdapter;
    HomeTestAdapter testAdapter;
    Unbinder unbinder5;
    private MiaozhaoRecommendAdapter_h recommendAdapter;
    private EnmotionBaikeAdapter baikeAdapter;
    /**
     * Page index sent with both the test-list and the miaozhao requests. onRefresh resets it to 1.
     */
    private int testPage = 1;
    /**
     * Page number for hot topics, starting at 1. When it is 1, onEmpty replaces the list; when it
     * is above 1, onEmpty appends. Only onLoadmore increases it.
     */
    private int hotTopicPage = 1;
    private LoveStageAdapter loveStageAdapter;
    /**
     * Starts empty. The fragment's own onItemClick2 reads its entries by position.
     */
    private List<SelectedArticlesBean.DataBeanX.DataBean> selectedArticles = new ArrayList<>();
    private List<TestListBean.DataBeanX.DataBean> testList;
    private MiaoZhaoListBean.DataBeanX.DataBean miaozhaoData;
    /**
     * Captured once in initData as "yyyy-MM-dd HH:mm:ss". showFortune shows only its first 11
     * characters, the date and the following space, so the fortune card's validity text stays at
     * the day the fragment was created.
     */
    private String currentDate;
    private AstroYunshiBean.DataBeanX.DataBean fortuneData;
    /**
     * Twelve sign names, parallel to astroIcons. Picker index i selects name i and icon i and sets
     * astroId to i + 1.
     */
    private String[] astroNames = new String[]{"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private int[] astroIcons = new int[]{
            R.drawable.icon_shuiping,
            R.drawable.icon_shuangyu,
            R.drawable.icon_baiyang,
            R.drawable.icon_jinniu,
            R.drawable.icon_shuangzi,
            R.drawable.icon_juxie,
            R.drawable.icon_shizi,
            R.drawable.icon_chunv,
            R.drawable.icon_tiancheng,
            R.drawable.icon_tianxie,
            R.drawable.icon_seshou,
            R.drawable.icon_moxie
    };
    /**
     * False until checkVipStatus gets a code-1 response. It is then true when that response
     * carries data and false when it does not. Forwarded as an extra to search, lists and stage
     * screens.
     */
    private boolean isVip = false;
    private List<ActualBean.DataBeanX.DataBean.HandListBean> hotTopics = new ArrayList<>();
    private String logTag = "HomeFragment";
    private boolean isLoaded = false;
    private int dotSelectedRes = R.drawable.shape_dots_select3, dotDefaultRes = R.drawable.shape_dots_default3;
    private int dotOffset = 0;
    /**
     * Banner image URLs, cleared and rebuilt from navigationList on every setupBanner call so the
     * two lists stay aligned.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * True when the stored checkingState is 4. It hides the video section in initData and is
     * passed to the video adapter and to the video category screen.
     */
    private boolean isChecking = false;
    private float density;
    private int bannerOffsetPx;
    /**
     * One-based sign id sent with the fortune request. The default 1 matches astroNames[0].
     */
    private int astroId = 1;
    private String astroName;
    private ActualBean.DataBeanX.DataBean actualData;
    /**
     * Top bar height in pixels, measured after layout. It is 0 until then, so the scroll listener
     * re-measures while it is still 0.
     */
    private int toolbarHeight;
    /**
     * Shortcut items per grid page. It is also handed to each GridPageAdapter to slice
     * youXuanList.
     */
    private int pageSize = 8;
    private int pageCount;
    /**
     * Index of the dot currently highlighted. The page-change listener uses it to clear the old
     * dot before highlighting the new one.
     */
    private int currentDot = 0;
    /**
     * Shortcut grid items, appended once per setupNavigationGrid call.
     */
    private List<YouXuanBean> youXuanList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        // Applies the window style to the hosting activity before the layout is inflated, since
        // this method supplies the layout id.
        WindowStyleUtil.apply(getActivity(), true);
        return R.layout.fragment_home2;
    }

    @Override
    public void initData(Bundle bundle) {
        // Must run first. Every channel check below reads appInfo.metaData, and a failed load
        // leaves appInfo null.
        loadAppInfo();
        // A stored checkingState of 4 switches to review mode. Any other value, including the
        // default 0, takes the normal branch.
        if (SpUtil.getInt("checkingState", 0) == 4) {
            llVideo.setVisibility(View.GONE);
            imgSex.setVisibility(View.GONE);
            isChecking = true;
            Log.d(logTag, "finishCreateView: -----审核------");
        } else {
            Log.d(logTag, "finishCreateView: -----正式------");
            // Video visibility set here is provisional. handleHome later shows or hides llVideo
            // depending on whether the response's video list is empty.
            imgSex.setVisibility(View.GONE);
            llVideo.setVisibility(View.VISIBLE);
            isChecking = false;

            if (!appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_yingyongbao")
                    && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_huawei")
                    && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_duomi")
                    && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_sougou")
                    && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_baidu")
                    && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_c360")
                    && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_huawei")
                    && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_xiaomi")
                    && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_vivo")
                    && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_oppo")) {
                llVideo.setVisibility(View.VISIBLE);
            }
        }

        // llChangjing is hidden only for one channel value. For every other channel it is shown.
        if (appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_oppo")) {
            llChangjing.setVisibility(View.GONE);
        } else {
            llChangjing.setVisibility(View.VISIBLE);
        }

        // Load-more starts disabled. The fragment is registered for both gestures so onRefresh and
        // onLoadmore receive them.
        srf.setEnableLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // Formats the current time once. showFortune slices this string, so it must be set before
        // any fortune response arrives.
        currentDate = String.valueOf(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        // The grid and the hot-topic adapter are set up before the loads start because onEmpty,
        // run from the hot-topic callback, uses articlesAdapter and rvHotTopic.
        setupNavigationGrid();
        setupHotTopicList();
        // These requests run independently and their callbacks may arrive in any order. Each one
        // writes only its own fields.
        checkVipStatus();
        loadHomeData();
        loadMiaozhaoList();
        loadTestList();
        loadHotTopics();
        loadDailyFortune();
        setupScrollListener();
        //根据滑动距离动态设置toolbar透明度
        rlTopSearch.setAlpha(0);
        rlTopSearch.setClickable(false);
        // Posting defers the read until after layout, so getMeasuredHeight returns a real height
        // instead of 0. The null check covers the view being unbound before the runnable runs.
        rlTopSearch.post(new Runnable() {
            @Override
            public void run() {
                if (rlTopSearch != null) {
                    toolbarHeight = rlTopSearch.getMeasuredHeight();
                }
            }
        });
        // The second search bar stays unclickable until the user scrolls. onScrollChange enables
        // it for any scrollY above 0.
        rlTopSearch2.setClickable(false);

        density = getResources().getDisplayMetrics().density; //获取手机密度
        // Converts 80 dp to pixels with rounding, for example density 3.0 gives (int)(240 + 0.5) =
        // 240.
        bannerOffsetPx = (int) (80 * density + 0.5);
    }

    /**
     * Fetches the fortune for astroId. The map unwraps the outer response, and a code-1 inner
     * response stores fortuneData and renders it. Being offline returns silently, and errors are
     * only printed, so the card keeps its previous values.
     */
    private void loadDailyFortune() {
        if (NetworkUtil.isDisconnected(getContext())) {
            return;
        }
        // The host is read from storage on every call, so a changed "real_host" takes effect on
        // the next request.
        ApiClient.create(SpUtil.getString("real_host", "")).getSignYunshi("", "", SpUtil.getString("userToken", ""),
                1, astroId).compose(bindToLifecycle()).map(astroYunshiBeanDataBeanXDataBeanApiResponse -> {
            return astroYunshiBeanDataBeanXDataBeanApiResponse.getData();
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only code 1 updates the card. Any other code leaves fortuneData and the
                    // views unchanged.
                    if (response.getCode() == 1) {
                        fortuneData = response.getData();
                        showFortune();
                    }
                }, e -> {
                    DebugLog.print(e.getMessage());
                });
    }

    /**
     * Renders fortuneData into the card. It needs both fortuneData and currentDate to be set,
     * which loadDailyFortune's success path and initData guarantee.
     */
    private void showFortune() {
        // Concatenating an empty string turns the numeric or nullable values into text, so a null
        // shows as "null" rather than throwing.
        tvHealth.setText(fortuneData.getSignjkzs() + "");
        tvAstroPartner.setText(fortuneData.getSignspxz() + "");
        tvLuckNum.setText(fortuneData.getSignxyys() + "");
        tvColor.setText(fortuneData.getSignstzs() + "");
        // substring(0, 11) keeps the date part of currentDate plus the following space.
        tvYouxiaoqi.setText("有效期：" + currentDate.substring(0, 11));

        // Rating to star image: 0 and 1 both show one star, 2 to 5 show that many. Any other value
        // hits default and leaves the previous background in place.
        switch (fortuneData.getSignzhys()) {
            case 0:
            case 1:
                imgZhengti.setBackgroundResource(R.drawable.icon_star1);
                break;
            case 2:
                imgZhengti.setBackgroundResource(R.drawable.icon_star2);
                break;
            case 3:
                imgZhengti.setBackgroundResource(R.drawable.icon_star3);
                break;
            case 4:
                imgZhengti.setBackgroundResource(R.drawable.icon_star4);
                break;
            case 5:
                imgZhengti.setBackgroundResource(R.drawable.icon_star5);
                break;
            default:
                break;
        }
        // Same rating-to-star mapping as above, driven by getSigngzys and drawn into imgGongzuo.
        switch (fortuneData.getSigngzys()) {
            case 0:
            case 1:
                imgGongzuo.setBackgroundResource(R.drawable.icon_star1);
                break;
            case 2:
                imgGongzuo.setBackgroundResource(R.drawable.icon_star2);
                break;
            case 3:
                imgGongzuo.setBackgroundResource(R.drawable.icon_star3);
                break;
            case 4:
                imgGongzuo.setBackgroundResource(R.drawable.icon_star4);
                break;
            case 5:
                imgGongzuo.setBackgroundResource(R.drawable.icon_star5);
                break;
            default:
                break;
        }
        // Same rating-to-star mapping, driven by getSignaqys and drawn into imgLove.
        switch (fortuneData.getSignaqys()) {
            case 0:
            case 1:
                imgLove.setBackgroundResource(R.drawable.icon_star1);
                break;
            case 2:
                imgLove.setBackgroundResource(R.drawable.icon_star2);
                break;
            case 3:
                imgLove.setBackgroundResource(R.drawable.icon_star3);
                break;
            case 4:
                imgLove.setBackgroundResource(R.drawable.icon_star4);
                break;
            case 5:
                imgLove.setBackgroundResource(R.drawable.icon_star5);
                break;
            default:
                break;
        }
        // Same rating-to-star mapping, driven by getSigncfys and drawn into imgLicai.
        switch (fortuneData.getSigncfys()) {
            case 0:
            case 1:
                imgLicai.setBackgroundResource(R.drawable.icon_star1);
                break;
            case 2:
                imgLicai.setBackgroundResource(R.drawable.icon_star2);
                break;
            case 3:
                imgLicai.setBackgroundResource(R.drawable.icon_star3);
                break;
            case 4:
                imgLicai.setBackgroundResource(R.drawable.icon_star4);
                break;
            case 5:
                imgLicai.setBackgroundResource(R.drawable.icon_star5);
                break;
            default:
                break;
        }
    }

    /**
     * The adapter is built over the hotTopics list instance itself. onEmpty mutates that same list
     * in place, so the adapter sees new pages without being rebuilt.
     */
    private void setupHotTopicList() {
        // The list sits inside the outer NestedScrollView, so its own nested scrolling is turned
        // off and the page scrolls as one.
        rvHotTopic.setHasFixedSize(true);
        rvHotTopic.setNestedScrollingEnabled(false);
        rvHotTopic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        articlesAdapter = new XingzuoArticlesAdapter(rvHotTopic, hotTopics);
        rvHotTopic.setAdapter(articlesAdapter);
        articlesAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Decrypting the stored link can throw, and the catch logs it so a bad entry does
                // not crash the tap. The position indexes hotTopics as it is at tap time.
                try {
                    startActivity(new Intent(getContext(), ArticlesDetailActivity.class)
                            .putExtra("name", hotTopics.get(position).getTitle())
                            .putExtra("url", AesCipher.decryptAes(hotTopics.get(position).getUrllink(), SecurityConstants.aesIv))
                            .putExtra("id", hotTopics.get(position).getId())
                            .putExtra("collectId", hotTopics.get(position).getCollectId())
                            .putExtra("contentType", hotTopics.get(position).getPickType())
                    );
                } catch (Exception e) {
                    LogUtil.printError(e);
                }

            }
        });
    }

    /**
     * Requests page hotTopicPage. A response with code 1 stores actualData and hands rendering to
     * onEmpty. Otherwise a page after the first is taken back and load-more ends.
     */
    private void loadHotTopics() {
        // Offline, a load-more attempt is undone so the same page is requested on the next try.
        if (NetworkUtil.isDisconnected(getContext())) {
            rollbackHotTopicPage();
            return;
        }

        // Sends the fixed arguments 1 and 12 together with the current hotTopicPage.
        ApiClient.create(SpUtil.getString("real_host", "")).getHandAndJokeByClass("", "",
                SpUtil.getString("userToken", ""),
                1, 12, hotTopicPage).compose(bindToLifecycle()).map(actualBeanDataBeanXDataBeanApiResponse -> {
            return actualBeanDataBeanXDataBeanApiResponse.getData();
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only code 1 hands the data to onEmpty. Any other code undoes a load-more
                    // page increment.
                    if (response.getCode() == 1) {
                        actualData = response.getData();
                        onEmpty();
                    } else {
                        rollbackHotTopicPage();
                    }

                }, (e) -> {
                    Log.d(logTag, "getHotTopic: --" + e.getMessage());
                    DebugLog.print(e.getMessage());
                    rollbackHotTopicPage();
                });
    }

    /**
     * Acts only above page 1. It undoes onLoadmore's increment and ends the load-more spinner. For
     * example, a failure on page 3 sets the counter back to 2, so the next load-more asks for page
     * 3 again. On page 1 it changes nothing, because the refresh spinner is ended by loadHomeData.
     */
    private void rollbackHotTopicPage() {
        if (hotTopicPage > 1) {
            hotTopicPage--;
            if (srf != null) srf.finishLoadmore();
        }
    }

    /**
     * Requests the test list and, on code 1, replaces testList and rebuilds the horizontal test
     * list. Offline returns silently and errors are ignored, so the section keeps whatever it
     * showed before.
     */
    private void loadTestList() {
        if (NetworkUtil.isDisconnected(getContext())) {
            return;
        }
        ApiClient.create(SpUtil.getString("real_host", "")).getTestTitles("",
                "9iwoq0q0siw",
                SpUtil.getString("userToken", ""),
                2 + new Random().nextInt(2),
                testPage)
                .compose(bindToLifecycle())
                .map(bean -> {
                    return bean.getData();
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 1) {
                        // testList is replaced, not mutated, so setupTestList builds a new adapter
                        // over the new list. The click handler reads the same field.
                        testList = response.getData();
                        setupTestList();
                    }
                }, e -> {
                });
    }

    /**
     * Only stores miaozhaoData, which the 初级 and 高阶 entries forward as an extra. Until the first
     * success it is null, and the entries do nothing. Errors are ignored.
     */
    private void loadMiaozhaoList() {
        if (NetworkUtil.isDisconnected(getContext())) {
            return;
        }

        // Uses the fixed arguments 1 and testPage alongside the stored token.
        ApiClient.create(SpUtil.getString("real_host", "")).getCoupList("", "9iwoq0q0siw",
                SpUtil.getString("userToken", ""), 1, testPage).compose(bindToLifecycle())
                .map(bean -> {
                    return bean.getData();
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A non-1 code leaves miaozhaoData at its previous value, null if no call has
                    // yet succeeded.
                    if (response.getCode() == 1) {
                        miaozhaoData = response.getData();
                    }

                }, e -> {

                });
    }

    /**
     * Fades the top bar in over three bar heights of scrolling. For example, with toolbarHeight
     * 150, scrollY 225 gives alpha 225 / 450 = 0.5, and anything past 450 gives alpha 1. The
     * second search bar is clickable whenever scrollY is above 0.
     */
    private void setupScrollListener() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Re-measures only while the stored height is still 0, which covers scrolls that
                // happen before the posted measurement in initData has run.
                toolbarHeight = toolbarHeight == 0 ? rlTopSearch.getMeasuredHeight() : toolbarHeight;
                if (scrollY <= toolbarHeight * 3) {
                    Log.d(logTag, "onScrollChange: --scrollY--" + scrollY);
                    float alpha = (float) scrollY / (toolbarHeight * 3);
                    rlTopSearch.setAlpha(alpha);
                    // The clickable flag is reset here, then set again below from scrollY, so the
                    // final state is false only at the very top.
                    rlTopSearch2.setClickable(false);
                    if (scrollY == 0) {
                        rlTopSearch2.setClickable(false);
                    } else {
                        rlTopSearch2.setClickable(true);
                    }

                } else {
                    Log.d(logTag, "onScrollChange: --scrollY--" + scrollY);
                    rlTopSearch.setAlpha(1);
                    rlTopSearch2.setClickable(true);
                }
            }
        });
    }

    /**
     * Loads every home section in one request. Code 1 fills the sections, and code 406 logs the
     * user out. Completion or an error ends the refresh and hides the loading overlay.
     */
    private void loadHomeData() {
        // Offline, the refresh spinner is ended after a 1000 ms delay so a pull-to-refresh does
        // not hang.
        if (NetworkUtil.isDisconnected(getContext())) {
            if (srf != null) srf.finishRefresh(1000);
            return;
        }

        // Sends the stored token, a timestamp constant, a fixed string, the stored CLIENT_ID and
        // the stored sex value, which defaults to 1.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getHome(SpUtil.getString("userToken", ""),
                        SecurityConstants.timestamp, "9iwoq0q0siw",
                        SpUtil.getString("CLIENT_ID", ""),
                        SpUtil.getInt("sex", 1))
                .compose(bindToLifecycle())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleHome((HomeBean) o);
            }

            @Override
            public void onCompleted() {
                // Completion and error both end the refresh after 1000 ms and hide the loading
                // overlay. The null checks cover views already unbound.
                if (srf != null) srf.finishRefresh(1000);
                if (loadingView != null) loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                Log.d(logTag, "onError: ----" + e.getMessage());
                if (srf != null) srf.finishRefresh(1000);
                if (loadingView != null) loadingView.setVisibility(View.GONE);
            }

            // For code 1 it stores homeData and navigationList, rebuilds the banner, then shows
            // each section only when its list is non-null and non-empty. A section's adapter is
            // built only in that case, so a hidden section keeps its older adapter, if any.
            public void handleHome(HomeBean bean) {
                Log.d(logTag, "onNext: -------------");
                if (bean.getData().getCode() == 1) {
                    homeData = bean.getData();

                    navigationList = bean.getData().getData().getNavigationList();

                    // For lot type 1 or 2 imgH5 ends hidden on every branch. Any other value
                    // leaves its visibility as it was.
                    if (bean.getData().getData().getLotAndroidType() == 1) {
                        if (appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_huawei")) {
                            imgH5.setVisibility(View.GONE);
                        } else {
                            imgH5.setVisibility(View.GONE);
                        }
                    } else if (bean.getData().getData().getLotAndroidType() == 2) {
                        imgH5.setVisibility(View.GONE);
                    }

                    // setupBanner reads navigationList, so it must run after the assignment above.
                    setupBanner();
                    // An empty or null tutor list hides the AI section and skips building its
                    // adapter.
                    if (homeData.getData().getAi().getAitutorList() != null && !homeData.getData().getAi().getAitutorList().isEmpty()) {
                        llAi.setVisibility(View.VISIBLE);
                        setupAiTutors();
                    } else {
                        llAi.setVisibility(View.GONE);
                    }

                    if (homeData.getData().getLove().getLoveEcpectList() != null && !homeData.getData().getLove().getLoveEcpectList().isEmpty()) {
                        llBaike.setVisibility(View.VISIBLE);
                        setupLoveSections();
                    } else {
                        llBaike.setVisibility(View.GONE);
                    }

                    Log.d(logTag, "onNext: ------" + homeData.getData().getCoup().getCoupList());
                    if (homeData.getData().getCoup().getCoupList() != null && !homeData.getData().getCoup().getCoupList().isEmpty()) {
                        llJuezhao.setVisibility(View.VISIBLE);
                        setupCoupRecommend();
                    } else {
                        llJuezhao.setVisibility(View.GONE);
                    }

                    if (homeData.getData().getVedio().getVedioList() != null && !homeData.getData().getVedio().getVedioList().isEmpty()) {
                        llVideo.setVisibility(View.VISIBLE);
                        setupVideos();
                    } else {
                        llVideo.setVisibility(View.GONE);
                    }

                    // The handpicked list drives the selected-articles section built in
                    // setupSelectedArticles.
                    if (homeData.getData().getHandpickList() != null && !homeData.getData().getHandpickList().isEmpty()) {
                        llYouxuan.setVisibility(View.VISIBLE);
                        setupSelectedArticles();
                    } else {
                        llYouxuan.setVisibility(View.GONE);
                    }
                } else if (bean != null && bean.getData().getCode() == 406) {
                    SpUtil.setLoggedIn(false);
                    SpUtil.putString("userToken", "");
                    DialogUtils.show(getContext(), "登录已经过期，请重新登录");
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
            }

        });
    }

    /**
     * Builds the seven fixed shortcut items and splits them into pages of pageSize. Each page is a
     * GridView whose GridPageAdapter gets the full list, the page index and the page size. The
     * pages go into mPager and setupDots adds the indicator.
     */
    private void setupNavigationGrid() {
        int[] iconRes = {R.drawable.icon_kcb, R.drawable.icon_qsjw, R.drawable.icon_hjdk, R.drawable.icon_qlgx,
                R.drawable.icon_ltsz, R.drawable.icon_yx_lajx, R.drawable.icon_huashu_shequ};
        String[] names = {"开场白", "牵手接吻", "拉近距离", "确立关系", "聊天实战", "恋爱解析", "话术社区"};

        // Relies on iconRes and names having the same length, since index i reads both arrays.
        for (int i = 0; i < names.length; i++) {

            YouXuanBean bean = new YouXuanBean();
            bean.setImg(iconRes[i]);
            bean.setName(names[i]);

            // Appends to youXuanList, so a second call would duplicate the items and add extra
            // pages and dots.
            youXuanList.add(bean);
        }

        inflater = LayoutInflater.from(getContext());

        // Pages are rounded up, so 7 items with pageSize 8 gives ceil(0.875) = 1 page, and 9 items
        // would give 2.
        pageCount = (int) Math.ceil(youXuanList.size() * 1.0 / pageSize);
        pageViews = new ArrayList<View>();

        for (int i = 0; i < pageCount; i++) {
            //加载gridView实例
            GridView gridView = (GridView) inflater.inflate(
                    R.layout.youxuan_gridview, mPager, false);
            //填充gridView数据
            GridPageAdapter gridPageAdapter = new GridPageAdapter(getContext(), youXuanList, i, pageSize);
            gridView.setAdapter(gridPageAdapter);
            pageViews.add(gridView);
            // The switch uses the position within the clicked page. With one page this equals the
            // list index, so positions 0 to 3 open the demo screen with types 1, 3, 4 and 5,
            // positions 4 and 5 open the chat screen with ids 101 and 100, and position 6 opens
            // the community screen.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 1));
                            break;
                        case 1:
                            startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 3));
                            break;
                        case 2:
                            startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 4));
                            break;
                        case 3:
                            startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 5));
                            break;
                        case 4:
                            startActivity(new Intent(getContext(), LiaotianLianaiActivity.class).putExtra("id", 101));
                            break;
                        case 5:
                            startActivity(new Intent(getContext(), LiaotianLianaiActivity.class).putExtra("id", 100));
                            break;
                        case 6:
                            startActivity(new Intent(getContext(), HuashuShequactivity.class));
                            break;
                        case 7:
                            // Positions 7 and 8 only show a toast message, and any other position
                            // does nothing.
                            ToastUtil.show("该功能正在全力开发中，敬请期待");
                            break;
                        case 8:
                            ToastUtil.show("该功能正在全力开发中，敬请期待");
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        //设置viewpager适配器
        mPager.setAdapter(new GuideAdapter(pageViews));

        //设置底部小点
        setupDots();
    }

    /**
     * Inflates one dot per page into mLlDot and highlights the first, so pageCount must be at
     * least 1 or getChildAt(0) returns null. Its page-change listener clears the dot at
     * currentDot, highlights the selected page's dot, then records the new index. Calling it twice
     * appends a second set of dots.
     */
    public void setupDots() {
        for (int i = 0; i < pageCount; i++) {
            mLlDot.addView(inflater.inflate(R.layout.dot, null));
        }
        //默认选中第一个小点
        mLlDot.getChildAt(0).findViewById(R.id.v_dot)
                .setBackgroundResource(R.drawable.dot_selected);

        //设置页面切换事件
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面滚动事件
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            //页面选中
            @Override
            public void onPageSelected(int position) {
                //当前页面的小点，去除选中效果
                mLlDot.getChildAt(currentDot).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_normal);
                //将小点设置为选中的状态
                mLlDot.getChildAt(position).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_selected);
                //更新当前页面的小点
                currentDot = position;
            }

            //页面滚动状态改变事件
            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    /**
     * Builds the horizontal test list over testList. A tap needs a connection and a logged-in
     * user, then opens the question screen with the test id and title.
     */
    private void setupTestList() {
        rvTest.setHasFixedSize(true);
        rvTest.setNestedScrollingEnabled(false);
        rvTest.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        testAdapter = new HomeTestAdapter(rvTest, testList);
        rvTest.setAdapter(testAdapter);
        testAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }

                if (!SpUtil.isLoggedIn()) {
                    // Login is started through the context rather than startActivityForResult, so
                    // returning from it does not reach this fragment's onActivityResult.
                    getContext().startActivity(new Intent(getContext(), LoginActivity2.class));
                    return;
                }
                startActivity(new Intent(getContext(), TestQuestionActivity.class)
                        .putExtra("id", testList.get(position).getTestTitleId())
                        .putExtra("title", testList.get(position).getTitle())
                );
            }
        });
    }

    /**
     * Builds the vertical handpicked list over homeData's list. A tap opens the article screen
     * with the decrypted link, the skip fields and the AI section's diamond balance as "yuer".
     */
    private void setupSelectedArticles() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        selectedArticlesAdapter = new SelectedArticlesAdapter(recyclerView, homeData.getData().getHandpickList());
        recyclerView.setAdapter(selectedArticlesAdapter);
        selectedArticlesAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // The analytics event is recorded before the connectivity check, so offline taps
                // are counted too.
                MobclickAgent.onEvent(getContext(), "DayBetter", "ShouYeBetter");
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                // The catch covers decryption failures on the stored link, logging them instead of
                // crashing the tap.
                try {
                    startActivity(new Intent(getContext(), ArticlesDetailActivity.class)
                            .putExtra("name", homeData.getData().getHandpickList().get(position).getTitle())
                            .putExtra("url", AesCipher.decryptAes(homeData.getData().getHandpickList().get(position).getUrllink(), SecurityConstants.aesIv))
                            .putExtra("id", homeData.getData().getHandpickList().get(position).getId())
                            .putExtra("collectId", homeData.getData().getHandpickList().get(position).getCollectId())
                            .putExtra("contentType", homeData.getData().getHandpickList().get(position).getPickType())
                            .putExtra("skipId", homeData.getData().getHandpickList().get(position).getSkipId())
                            .putExtra("skipUrl", homeData.getData().getHandpickList().get(position).getSkipUrl())
                            .putExtra("skipType", homeData.getData().getHandpickList().get(position).getSkipType())
                            .putExtra("skipImage", homeData.getData().getHandpickList().get(position).getSkipImage())
                            .putExtra("yuer", homeData.getData().getAi().getDiamondMoney())
                    );
                } catch (Exception e) {
                    LogUtil.printError(e);
                }

            }
        });
    }

    /**
     * Builds the horizontal AI tutor list. A lock type of 2 opens the detail screen directly. Type
     * 1 requires login, then offers VIP or a one-off purchase through the pay dialog. Any other
     * lock type does nothing.
     */
    private void setupAiTutors() {
        rvAi.setHasFixedSize(true);
        rvAi.setNestedScrollingEnabled(false);
        rvAi.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        aiAdapter = new HAiAdapter(rvAi, homeData.getData().getAi().getAitutorList());
        rvAi.setAdapter(aiAdapter);
        aiAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                MobclickAgent.onEvent(getContext(), "LiaoMeiTL", "ShouYeTL");
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                // Passes the whole AI section and the tapped position along with the item's id and
                // title.
                if (homeData.getData().getAi().getAitutorList().get(position).getMemberLockType() == 2) {
                    startActivity(new Intent(getContext(), AIdetailsActivity2.class)
                            .putExtra("id", homeData.getData().getAi().getAitutorList().get(position).getId())
                            .putExtra("title", homeData.getData().getAi().getAitutorList().get(position).getTitle())
                            .putExtra("data", homeData.getData().getAi())
                            .putExtra("pos", position));
                } else if (homeData.getData().getAi().getAitutorList().get(position).getMemberLockType() == 1) {
                    if (!SpUtil.isLoggedIn()) {
                        // Request code 1 is sent, but onActivityResult here reacts to result code
                        // 2 alone, whatever the request code.
                        startActivityForResult(new Intent(getContext(), LoginActivity2.class), 1);
                        return;
                    }
                    // The dialog shows the AI section's member price. Its listener reads homeData
                    // again at click time, so a refresh in between changes the ids sent.
                    payTipsDialog = new ArticlePayTipsDialog(getContext(), "付费内容", "加入VIP免费查看,也可以使用", "个蜜钻单独购买", homeData.getData().getAi().getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                        @Override
                        public void onPayOptionClicked(View view, String type) {
                            // "video" does nothing and leaves the dialog open. "vip" opens the VIP
                            // screen and dismisses. "article" opens checkout with this section's
                            // money id, balance, member price and the item's id and title, then
                            // dismisses.
                            switch (type) {
                                case "video":
                                    break;
                                case "vip":
                                    startActivity(new Intent(getContext(), VipActivity.class));
                                    payTipsDialog.dismiss();
                                    break;
                                case "article":
                                    startActivity(new Intent(getContext(), JieSuanActivity.class)
                                            .putExtra("type", "isArticle")
                                            .putExtra("moneyId", homeData.getData().getAi().getMoneyId())
                                            .putExtra("yuer", homeData.getData().getAi().getDiamondMoney())
                                            .putExtra("vipMoney", homeData.getData().getAi().getMemberPrice())
                                            .putExtra("articleId", homeData.getData().getAi().getAitutorList().get(position).getId())
                                            .putExtra("name", homeData.getData().getAi().getAitutorList().get(position).getTitle())
                                    );
                                    payTipsDialog.dismiss();
                                    break;
                            }
                        }
                    });
                    payTipsDialog.show();
                }
            }
        });
    }

    /**
     * Builds the horizontal video list and passes isChecking to its adapter. Lock type 2 plays the
     * decrypted URL in an external player. Type 1 requires login, then shows the pay dialog.
     */
    private void setupVideos() {
        rvVideo.setHasFixedSize(true);
        rvVideo.setNestedScrollingEnabled(false);
        rvVideo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new JieTouAdapter_h(rvVideo, homeData.getData().getVedio().getVedioList(), isChecking);
        rvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                MobclickAgent.onEvent(getContext(), "MiYuVideo", "ShouYeVideo");
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                if (homeData.getData().getVedio().getVedioList().get(position).getMemberLockType() == 2) {
                    try {
                        // Both a decryption failure and the absence of any video player surface as
                        // exceptions here and are only logged.
                        playVideo(AesCipher.decryptAes(
                                homeData.getData().getVedio().getVedioList().get(position).getVideoUrl(),
                                SecurityConstants.aesIv));
                    } catch (Exception e) {
                        LogUtil.printError(e);
                    }
                } else if (homeData.getData().getVedio().getVedioList().get(position).getMemberLockType() == 1) {
                    if (!SpUtil.isLoggedIn()) {
                        startActivityForResult(new Intent(getContext(), LoginActivity2.class), 1);
                        return;
                    }
                    payTipsDialog = new ArticlePayTipsDialog(getContext(), "付费内容", "加入VIP免费播放,也可以使用", "个蜜钻单独购买", homeData.getData().getVedio().getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                        @Override
                        public void onPayOptionClicked(View view, String type) {
                            switch (type) {
                                case "video":
                                    break;
                                case "vip":
                                    startActivity(new Intent(getContext(), VipActivity.class));
                                    payTipsDialog.dismiss();
                                    break;
                                case "article":
                                    startActivity(new Intent(getContext(), JieSuanActivity.class)
                                            .putExtra("type", "isArticle")
                                            .putExtra("moneyId", homeData.getData().getVedio().getMoneyId())
                                            .putExtra("yuer", homeData.getData().getVedio().getDiamondMoney())
                                            .putExtra("vipMoney", homeData.getData().getVedio().getMemberPrice())
                                            .putExtra("articleId", homeData.getData().getVedio().getVedioList().get(position).getId())
                                            .putExtra("name", homeData.getData().getVedio().getVedioList().get(position).getTitle())
                                    );
                                    payTipsDialog.dismiss();
                                    break;
                            }
                            // Runs after the switch, so every option, including "video", closes
                            // the dialog. The "vip" and "article" cases therefore dismiss twice.
                            payTipsDialog.dismiss();
                        }
                    });
                    payTipsDialog.show();
                }

            }
        });
    }

    /**
     * Builds two lists from the love section: the vertical question list over getLoveEcpectList
     * and the horizontal stage list over getLoveParentList. Question taps follow the same
     * lock-type rules as the other sections.
     */
    private void setupLoveSections() {
        recyclerViewQinggan.setHasFixedSize(true);
        recyclerViewQinggan.setNestedScrollingEnabled(false);
        recyclerViewQinggan.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        baikeAdapter = new EnmotionBaikeAdapter(recyclerViewQinggan, homeData.getData().getLove().getLoveEcpectList());
        recyclerViewQinggan.setAdapter(baikeAdapter);
        baikeAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                MobclickAgent.onEvent(getContext(), "EmotionBK", "SuiJiWT");
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                if (homeData.getData().getLove().getLoveEcpectList().get(position).getMemberLockType() == 2) {
                    startActivity(new Intent(getContext(), BaikeDetailsActivity.class)
                            .putExtra("id", homeData.getData().getLove().getLoveEcpectList().get(position).getId())
                            .putExtra("title", homeData.getData().getLove().getLoveEcpectList().get(position).getLoveClassName())

                    );
                } else if (homeData.getData().getLove().getLoveEcpectList().get(position).getMemberLockType() == 1) {
                    if (!SpUtil.isLoggedIn()) {
                        startActivityForResult(new Intent(getContext(), LoginActivity2.class), 1);
                        return;
                    }
                    payTipsDialog = new ArticlePayTipsDialog(getContext(), "付费内容", "加入VIP免费查看,也可以使用", "个蜜钻单独购买", homeData.getData().getLove().getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                        @Override
                        public void onPayOptionClicked(View view, String type) {
                            // Here "video" dismisses, "vip" opens the VIP screen but leaves the
                            // dialog open, and "article" stores the bk_has_buy flag before opening
                            // checkout.
                            switch (type) {
                                case "video":
                                    payTipsDialog.dismiss();
                                    break;
                                case "vip":
                                    startActivity(new Intent(getContext(), VipActivity.class));
                                    break;
                                case "article":
                                    // Persists bk_has_buy as true before checkout starts, whether
                                    // or not the purchase later completes.
                                    SpUtil.putBoolean("bk_has_buy", true);
                                    startActivity(new Intent(getContext(), JieSuanActivity.class)
                                            .putExtra("type", "isArticle")
                                            .putExtra("content1", "付费内容")
                                            .putExtra("moneyId", homeData.getData().getLove().getMoneyId())
                                            .putExtra("yuer", homeData.getData().getLove().getDiamondMoney())
                                            .putExtra("vipMoney", homeData.getData().getLove().getMemberPrice())
                                            .putExtra("articleId", homeData.getData().getLove().getLoveEcpectList().get(position).getId())
                                            .putExtra("name", homeData.getData().getLove().getLoveEcpectList().get(position).getTitle())
                                    );
                                    payTipsDialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    payTipsDialog.show();
                }

            }
        });
        recyclerViewLoveStage.setHasFixedSize(true);
        recyclerViewLoveStage.setNestedScrollingEnabled(false);
        recyclerViewLoveStage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        loveStageAdapter = new LoveStageAdapter(recyclerViewLoveStage, homeData.getData().getLove().getLoveParentList());
        recyclerViewLoveStage.setAdapter(loveStageAdapter);
        loveStageAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }

                // The stage's class list is cast to Serializable to fit putExtra. isVip is sent as
                // its value at tap time.
                startActivity(new Intent(getContext(), LoveStageCatsActivity2.class)
                                .putExtra("data", (Serializable) homeData.getData().getLove().getLoveParentList().get(position).getLoveClassList())
                                .putExtra("title", homeData.getData().getLove().getLoveParentList().get(position).getLoveParentName())
                                .putExtra("isVip", isVip)
                );
            }
        });
    }

    /**
     * ButterKnife routes taps on every listed id here. Both search bars share one branch, and
     * every branch except the two sign entries refuses to navigate without a connection.
     */
    @OnClick({R.id.rl_search, R.id.tv_juezhao_more, R.id.tv_baike_more, R.id.tv_ai_more, R.id.tv_youxuan_more, R.id.tv_video_more, R.id.img_h5, R.id.tv_test_more, R.id.tv_chuji, R.id.tv_gaojie, R.id.img_miji, R.id.ll_xingzuo, R.id.ll_change_xz, R.id.rl_top_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_search2:
            case R.id.rl_search:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }

                // wayFrom 1 and the current VIP flag are sent so the search screen knows its
                // origin and the user's status.
                startActivity(new Intent(getContext(), SearchActivity.class)
                        .putExtra("wayFrom", 1)
                        .putExtra("vip", isVip));
                break;
            case R.id.tv_juezhao_more:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), MiaozhaoActivity.class)
                        .putExtra("vip", isVip));
                break;
            case R.id.tv_baike_more:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), EnmotionalBaikeActivity.class)
                        .putExtra("vip", isVip));
                break;
            case R.id.tv_ai_more:
                // The analytics event is recorded before the connectivity check.
                MobclickAgent.onEvent(getContext(), "LiaoMeiTL", "Fenlei");
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), NewAiActivity.class));

                break;
            case R.id.tv_youxuan_more:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), YouXuanMoreActivity.class));
                break;
            case R.id.tv_video_more:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                // Forwards isChecking so the category screen can apply the same review-mode
                // behaviour.
                startActivity(new Intent(getContext(), VideoCatsListActivity.class)
                        .putExtra("isChecking", isChecking));
                break;
            case R.id.img_h5:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                // The target needs a logged-in user. Otherwise the login screen opens instead.
                if (SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), YinyuanyHomeActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
            case R.id.tv_test_more:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), CeyiCeActivity.class));
                break;
            case R.id.tv_chuji:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                // Taps before the first successful miaozhao response are ignored without feedback,
                // as also for the 高阶 entry below.
                if (miaozhaoData == null) {
                    return;
                }
                startActivity(new Intent(getContext(), MiaozhaoChujieActivity.class)
                        .putExtra("type", "chuji")
                        .putExtra("vip", isVip)
                        .putExtra("data", miaozhaoData));
                break;
            case R.id.tv_gaojie:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                if (miaozhaoData == null) {
                    return;
                }
                startActivity(new Intent(getContext(), MiaozhaoChujieActivity.class)
                        .putExtra("type", "gaojie")
                        .putExtra("vip", isVip)
                        .putExtra("data", miaozhaoData));
                break;
            case R.id.img_miji:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), LianAiMijiActivity.class));
                break;
            // Opens the sign screen without a connectivity check.
            case R.id.ll_xingzuo:
                startActivity(new Intent(getContext(), AstroActivity.class));
                break;
            case R.id.ll_change_xz:
                // Changing the sign also refetches the fortune card, through the picker's select
                // callback.
                showAstroPicker();
                break;
        }
    }

    /**
     * Resolves the tap against selectedArticles and opens the article screen with the decrypted
     * link. A decryption failure is logged and nothing opens.
     */
    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        if (!NetworkUtil.isConnected(getContext())) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }

        try {
            startActivity(new Intent(getContext(), ArticlesDetailActivity.class)
                    .putExtra("name", selectedArticles.get(position).getTitle())
                    .putExtra("url", AesCipher.decryptAes(selectedArticles.get(position).getUrllink(), SecurityConstants.aesIv))
                    .putExtra("id", selectedArticles.get(position).getId())
                    .putExtra("collectId", selectedArticles.get(position).getCollectId())
                    .putExtra("contentType", selectedArticles.get(position).getPickType())
            );
        } catch (Exception e) {
            LogUtil.printError(e);
        }
    }

    /**
     * Renders actualData into hotTopics. Page 1 clears the reached-end flag, schedules the end of
     * the refresh, replaces the list and reattaches the adapter. Later pages append and notify. A
     * page of 10 or more items keeps load-more available, and fewer marks the end. For example,
     * page 2 returning 7 items ends loading with no more data.
     */
    @Override
    protected void onEmpty() {
        super.onEmpty();
        if (hotTopicPage == 1) {
            // Clears any earlier "no more data" state so load-more works again after a refresh.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            hotTopics.clear();
            hotTopics.addAll(actualData.getHandList());
            // Reattaching the same adapter makes the list rebind every row from the replaced
            // contents.
            rvHotTopic.setAdapter(articlesAdapter);
        } else {
            hotTopics.addAll(actualData.getHandList());
            articlesAdapter.notifyDataSetChanged();
        }

        if (actualData.getHandList() != null && actualData.getHandList().size() >= 10) {
            srf.finishLoadmore();
        } else {
            srf.finishLoadmoreWithNoMoreData();
        }
    }

    /**
     * Resets both page counters, then reloads home, miaozhao, hot-topic and VIP data. Tests and
     * fortune are not refetched here.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        testPage = 1;
        hotTopicPage = 1;

        loadHomeData();
        loadMiaozhaoList();
        loadHotTopics();

        if ((isChecking || !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_yingyongbao"))
                && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_huawei")
                && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_duomi")
                && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_sougou")
                && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_baidu")
                && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_c360")
                && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_huawei")
                && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_xiaomi")
                && !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_vivo")) {
            appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_oppo");
        }

        // VIP status is re-checked on every pull-to-refresh, together with the reloads above.
        checkVipStatus();
    }

    /**
     * Advances the page before requesting. If the request is skipped or fails,
     * rollbackHotTopicPage steps the counter back.
     */
    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        hotTopicPage++;
        loadHotTopics();
    }

    /**
     * On code 1 it runs the update check unless the app name matches a fixed name, then stores VIP
     * status: null data means not VIP, any data means VIP, in both the field and SpUtil. Offline
     * or on error both stay unchanged.
     */
    private void checkVipStatus() {
        if (NetworkUtil.isDisconnected(getContext())) {
            return;
        }

        ApiClient.create(SpUtil.getString("real_host", ""))
                .getMemberTime("", "9iwoq0q0siw", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(vipBeanDataBeanApiResponse -> {
                    return vipBeanDataBeanApiResponse.getData();
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipBeanDataBeanXDataBeanApiResponse -> {
                    if (vipBeanDataBeanXDataBeanApiResponse.getCode() == 1) {
                        // The update check runs on every successful VIP check, which happens on
                        // start, on each refresh and on resumes.
                        if (!AppUtils.getAppName(getContext()).equals("美好恋爱")) {
                            UpdateManager.getInstance().check(getContext());
                        }

                        // Only the presence of data decides VIP status. Its contents are not
                        // inspected.
                        if (vipBeanDataBeanXDataBeanApiResponse.getData() == null) {
                            isVip = false;
                            SpUtil.setVip(false);
                        } else {
                            isVip = true;
                            SpUtil.setVip(true);
                        }
                    }
                }, e -> {

                });
    }

    /**
     * A logged-in user gets a VIP check on each resume. When has_buy_articles is set, the home and
     * miaozhao data reload and the flag is cleared, so each purchase triggers one reload. Both
     * branches can fire, which runs checkVipStatus twice.
     */
    @Override
    public void onResume() {
        if (SpUtil.isLoggedIn()) {
            checkVipStatus();
        }
        if (SpUtil.getBoolean("has_buy_articles", Boolean.valueOf(false))) {
            loadHomeData();
            loadMiaozhaoList();
            checkVipStatus();
            SpUtil.putBoolean("has_buy_articles", false);
        }
        // Banner autoplay restarts on each resume and is stopped in onStop, so it only runs while
        // the fragment is visible.
        xbanner.startAutoPlay();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void playVideo(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri uri = Uri.parse(url);
        // setDataAndType is used because calling setData and setType separately would let each
        // call clear the other's value.
        intent.setDataAndType(uri, "video/*");
        getActivity().startActivity(intent);
    }

    /**
     * GET_META_DATA is needed for metaData to be filled. Any failure is logged and leaves appInfo
     * null, so later channel checks would throw.
     */
    private void loadAppInfo() {
        try {
            appInfo = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            LogUtil.printError(e);
        }
    }

    /**
     * Builds the vertical coup recommendation list. Lock type 2 opens the detail screen with a
     * fixed title, and type 1 requires login, then shows the pay dialog. Checkout extras come from
     * the coup section at tap time.
     */
    private void setupCoupRecommend() {
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendRecyclerView.setHasFixedSize(true);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recommendAdapter = new MiaozhaoRecommendAdapter_h(recommendRecyclerView, homeData.getData().getCoup().getCoupList());
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                if (homeData.getData().getCoup().getCoupList().get(position).getMemberLockType() == 2) {
                    startActivity(new Intent(getContext(), MiaoZhaoDetailsActivity.class)
                            .putExtra("id", homeData.getData().getCoup().getCoupList().get(position).getId())
                            .putExtra("title", "恋爱妙招")
                    );
                } else if (homeData.getData().getCoup().getCoupList().get(position).getMemberLockType() == 1) {
                    if (!SpUtil.isLoggedIn()) {
                        startActivityForResult(new Intent(getContext(), LoginActivity2.class), 1);
                        return;
                    }

                    payTipsDialog = new ArticlePayTipsDialog(getContext(), "付费内容", "加入VIP免费阅读,也可以使用", "个蜜钻单独购买", homeData.getData().getVedio().getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                        @Override
                        public void onPayOptionClicked(View view, String type) {
                            switch (type) {
                                case "video":
                                    break;
                                case "vip":
                                    startActivity(new Intent(getContext(), VipActivity.class));
                                    payTipsDialog.dismiss();
                                    break;
                                case "article":
                                    startActivity(new Intent(getContext(), JieSuanActivity.class)
                                            .putExtra("type", "isArticle")
                                            .putExtra("moneyId", homeData.getData().getCoup().getMoneyId())
                                            .putExtra("yuer", homeData.getData().getCoup().getDiamondMoney())
                                            .putExtra("vipMoney", homeData.getData().getCoup().getMemberPrice())
                                            .putExtra("articleId", homeData.getData().getCoup().getCoupList().get(position).getId())
                                            .putExtra("name", homeData.getData().getCoup().getCoupList().get(position).getCoupTitle())
                                    );
                                    payTipsDialog.dismiss();
                                    break;
                            }

                            // Runs after the switch, so every option closes the dialog, as in the
                            // video section.
                            payTipsDialog.dismiss();
                        }
                    });
                    payTipsDialog.show();
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops autoplay after super.onStop, the counterpart of startAutoPlay in onResume.
        xbanner.stopAutoPlay();
    }

    /**
     * Rebuilds the banner from navigationList on each home load: one image URL per entry, 30 px
     * side padding. Glide loads each URL with a 30% thumbnail, skips the memory cache, caches all
     * on disk, and applies a center crop with 10 px rounded corners.
     */
    private void setupBanner() {
        bannerImages.clear();
        for (int i = 0; i < navigationList.size(); i++) {
            bannerImages.add(navigationList.get(i).getImage());
        }
        xbanner.setPadding(30, 0, 30, 0);
        xbanner.setData(bannerImages, null);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .placeholder(R.color.f9)
                        .error(R.color.f9)
                        .priority(Priority.LOW)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transforms(new CenterCrop(), new RoundedCorners(10));

                // model is the URL string taken from bannerImages at this position.
                Glide.with(getContext())
                        .load(model.toString())
                        .thumbnail(0.3f)
                        .apply(options)
                        .into((ImageView) view);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                MobclickAgent.onEvent(getContext(), "Banner", "click");
                // Type 1 routes inside the app by skipType, and type 2 opens the entry as a web
                // page. In both, isShare 1 opens it as not shareable and 2 as shareable, while
                // other values do nothing.
                switch (navigationList.get(position).getType()) {
                    case 1:
                        switch (navigationList.get(position).getSkipType()) {
                            case 0:
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }

                                if (navigationList.get(position).getIsShare() == 1) {
                                    openWebPage(position, false, navigationList.get(position).getIsUploading());
                                } else if (navigationList.get(position).getIsShare() == 2) {
                                    openWebPage(position, true, navigationList.get(position).getIsUploading());
                                }

                                break;
                            case 3:
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }
                                if (SpUtil.isLoggedIn()) {
                                    startActivity(new Intent(getContext(), MyAccountActivity.class));
                                } else {
                                    startActivity(new Intent(getContext(), LoginActivity2.class));
                                }
                                break;
                            case 4:
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }
                                if (SpUtil.isLoggedIn()) {
                                    startActivity(new Intent(getContext(), InvitePartnersActivity.class));
                                } else {
                                    startActivity(new Intent(getContext(), LoginActivity2.class));
                                }
                                break;
                            case 5:
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }
                                if (SpUtil.isLoggedIn()) {
                                    startActivity(new Intent(getContext(), VipActivity.class));
                                } else {
                                    startActivity(new Intent(getContext(), LoginActivity2.class));
                                }
                                break;
                            case 6:
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }
                                // commonId must be numeric. Integer.parseInt throws
                                // NumberFormatException otherwise, and nothing here catches it.
                                startActivity(new Intent(getContext(), AIdetailsActivity2.class)
                                        .putExtra("id", Integer.parseInt(navigationList.get(position).getCommonId()))
                                        .putExtra("title", navigationList.get(position).getCharacters())
                                );
                                break;
                            case 7:
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }
                                // The same parsed commonId is sent as both the "type" and the "id"
                                // extra.
                                startActivity(new Intent(getContext(), KeChengInfoActivity.class)
                                        .putExtra("type", Integer.parseInt(navigationList.get(position).getCommonId()))
                                        .putExtra("id", Integer.parseInt(navigationList.get(position).getCommonId()))
                                );
                                break;
                            case 8:
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }
                                try {
                                    // Unlike the video list, the banner URL is passed as stored,
                                    // without decryption.
                                    playVideo(navigationList.get(position).getUrl());
                                } catch (Exception e) {
                                    LogUtil.printError(e);
                                }
                                break;
                            case 9:
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }
                                startActivity(new Intent(getContext(), MiaoZhaoDetailsActivity.class)
                                        .putExtra("id", Integer.parseInt(navigationList.get(position).getCommonId()))
                                        .putExtra("title", "恋爱妙招")
                                );
                                break;
                            case 10:
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }
                                startActivity(new Intent(getContext(), BaikeDetailsActivity.class)
                                        .putExtra("id", Integer.parseInt(navigationList.get(position).getCommonId()))
                                        .putExtra("title", navigationList.get(position).getCharacters())
                                );
                                break;
                            case 11:
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }
                                if (SpUtil.isLoggedIn()) {
                                    startActivity(new Intent(getContext(), MyDiscountCouponActivity.class));
                                } else {
                                    startActivity(new Intent(getContext(), LoginActivity2.class));
                                }
                                break;
                        }
                        break;
                    case 2:
                        if (!NetworkUtil.isConnected(getContext())) {
                            ToastUtil.show("网络连接失败，请检查网络再试");
                            return;
                        }
                        if (navigationList.get(position).getIsShare() == 1) {
                            openWebPage(position, false, navigationList.get(position).getIsUploading());
                        } else if (navigationList.get(position).getIsShare() == 2) {
                            openWebPage(position, true, navigationList.get(position).getIsUploading());
                        }

                        break;
                }
            }
        });
    }

    /**
     * Opens a banner entry in the web screen, passing its URL twice plus title, content and
     * thumbnail. When isUploading is 2 on API 23 and up, camera and storage permissions must both
     * be granted. Otherwise they are requested with code 103 and nothing opens, so the user has to
     * tap again.
     */
    private void openWebPage(int position, boolean isShare, int isUploading) {
        if (isUploading == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        X5WebViewActivity.launch(getContext(),
                                navigationList.get(position).getUrl(),
                                navigationList.get(position).getCharacters(),
                                isShare,
                                navigationList.get(position).getContent(),
                                navigationList.get(position).getImageBreviary(),
                                navigationList.get(position).getUrl(),
                                isUploading);
                    } catch (Exception e) {
                        LogUtil.printError(e);
                    }
                } else {
                    // Requested through the activity, so the permission result is delivered to the
                    // activity rather than this fragment.
                    getActivity().requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                }
            } else {
                try {
                    X5WebViewActivity.launch(getContext(),
                            navigationList.get(position).getUrl(),
                            navigationList.get(position).getCharacters(),
                            isShare,
                            navigationList.get(position).getContent(),
                            navigationList.get(position).getImageBreviary(),
                            navigationList.get(position).getUrl(),
                            isUploading);
                } catch (Exception e) {
                    LogUtil.printError(e);
                }
            }
        } else {
            try {
                X5WebViewActivity.launch(getContext(),
                        navigationList.get(position).getUrl(),
                        navigationList.get(position).getCharacters(),
                        isShare,
                        navigationList.get(position).getContent(),
                        navigationList.get(position).getImageBreviary(),
                        navigationList.get(position).getUrl(),
                        isUploading);
            } catch (Exception e) {
                LogUtil.printError(e);
            }
        }
    }

    /**
     * Reloads home and miaozhao data and re-checks VIP whenever result code 2 comes back, whatever
     * the request code. super is not called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 2) {
            loadHomeData();
            loadMiaozhaoList();
            checkVipStatus();
        }
    }

    /**
     * Shows a one-column picker of the 12 sign names. Choosing index 2, for example, sets
     * astroName to astroNames[2], astroId to 3 and the icon to astroIcons[2], then refetches the
     * fortune for that sign.
     */
    private void showAstroPicker() {
        OptionsPicker picker = new OptionsPicker(getContext());
        // A fresh list is built on each call, so repeated openings never accumulate names.
        ArrayList signNames = new ArrayList();
        signNames.clear();
        for (int i = 0; i < astroNames.length; i++) {
            signNames.add(astroNames[i]);
        }
        picker.setPicker(signNames);
        picker.setTextSize(16.0F);
        picker.setOnOptionsSelectListener(new BasePicker.OptionSelectListener() {
            @Override
            public void onOptionsSelect(int index1, int index2, int index3) {
                astroName = (String) signNames.get(index1);
                astroId = index1 + 1;
                Log.d(logTag, "onOptionsSelect: --id--" + astroId);
                tvXingzuo.setText(astroName + "今日运势");
                imgXingzuo.setImageResource(astroIcons[index1]);
                loadDailyFortune();
            }
        });

        picker.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the base class, then ButterKnife binds the annotated fields to it.
        // The returned Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder5 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are released, which is why the async callbacks check views
        // for null.
        unbinder5.unbind();
    }
}
