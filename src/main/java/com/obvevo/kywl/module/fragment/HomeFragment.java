/*
 * Builds and drives the app's home screen: initData reads the channel meta-data and a stored
 * review flag, sets up pull-to-refresh and a two-page ViewPager, then starts separate requests for
 * VIP status, the home payload, the miaozhao list, tests, hot topics and the daily zodiac fortune.
 * Each request runs on the io scheduler, is tied to the fragment lifecycle by bindToLifecycle, and
 * on a response code of 1 stores its data in a field and builds that section's adapter on the main
 * thread. Clicks generally check connectivity, then login, then memberLockType before opening a
 * detail screen or an ArticlePayTipsDialog. homeData, isVip and isChecking are shared state read
 * by click handlers, adapters and launched screens. Refresh, resuming after a purchase flag, and
 * an activity result of 2 all reload home data, miaozhao data and VIP status.
 */
package com.obvevo.kywl.module.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.EnmotionBaikeAdapter;
import com.obvevo.kywl.adapters.love.HAiAdapter;
import com.obvevo.kywl.adapters.love.HomeTestAdapter;
import com.obvevo.kywl.adapters.love.JieTouAdapter_h;
import com.obvevo.kywl.adapters.love.LoveStageAdapter;
import com.obvevo.kywl.adapters.love.MiaozhaoRecommendAdapter_h;
import com.obvevo.kywl.adapters.love.SelectedArticlesAdapter;
import com.obvevo.kywl.adapters.love.SelectedArticlesAdapter2;
import com.obvevo.kywl.adapters.pager.LoveViewPagerAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.AstroYunshiBean;
import com.obvevo.kywl.bean.love.HomeBean;
import com.obvevo.kywl.bean.love.MiaoZhaoListBean;
import com.obvevo.kywl.bean.love.SelectedArticlesBean;
import com.obvevo.kywl.bean.love.TestListBean;
import com.obvevo.kywl.module.activity.AIdetailsActivity2;
import com.obvevo.kywl.module.activity.ArticlesDetailActivity;
import com.obvevo.kywl.module.activity.AstroActivity;
import com.obvevo.kywl.module.activity.BaikeDetailsActivity;
import com.obvevo.kywl.module.activity.CeyiCeActivity;
import com.obvevo.kywl.module.activity.EnmotionalBaikeActivity;
import com.obvevo.kywl.module.activity.InvitePartnersActivity;
import com.obvevo.kywl.module.activity.JieSuanActivity;
import com.obvevo.kywl.module.activity.KeChengInfoActivity;
import com.obvevo.kywl.module.activity.LianAiMijiActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.LoveStageCatsActivity2;
import com.obvevo.kywl.module.activity.TestQuestionActivity;
import com.obvevo.kywl.module.activity.MiaoZhaoDetailsActivity;
import com.obvevo.kywl.module.activity.MiaozhaoActivity;
import com.obvevo.kywl.module.activity.MiaozhaoChujieActivity;
import com.obvevo.kywl.module.activity.MyAccountActivity;
import com.obvevo.kywl.module.activity.MyDiscountCouponActivity;
import com.obvevo.kywl.module.activity.NewAiActivity;
import com.obvevo.kywl.module.activity.SearchActivity;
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

import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.DateUtils;
import unnamed.DensityUtils;
import unnamed.DebugLog;
import unnamed.SpUtil;
import unnamed.WindowStyleUtil;
import unnamed.DialogUtils;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import unnamed.AppUtils;
import unnamed.ChannelHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import unnamed.BasePicker;
import unnamed.OptionsPicker;

/**
 * The home screen. It fires one request per section, and each section binds itself when its own
 * response arrives. a(RefreshLayout) is the pull-to-refresh entry that reloads home, miaozhao and VIP data.
 */
public class HomeFragment extends RxLazyFragment implements OnRefreshListener, AbsRecyclerViewAdapter.ItemClickListener {

    /**
     * Filled by initRecommendList with the coup list from the home response; its section llJuezhao
     * is hidden when that list is null or empty.
     */
    @BindView(R.id.recommend_recyclerView)
    RecyclerView recommendRecyclerView;

    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.rv_hot_topic)
    RecyclerView rvHotTopic;
    @BindView(R.id.rv_test)
    RecyclerView rvTest;
    @BindView(R.id.ll_change_xz)
    LinearLayout llChangeXz;
    @BindView(R.id.img_xingzuo)
    ImageView imgXingzuo;
    @BindView(R.id.tv_health)
    TextView tvHealth;
    @BindView(R.id.tv_astro_partner)
    TextView tvAstroPartner;
    @BindView(R.id.tv_luck_num)
    TextView tvLuckNum;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.img_zhengti)
    ImageView imgZhengti;
    @BindView(R.id.img_gongzuo)
    ImageView imgGongzuo;
    @BindView(R.id.img_love)
    ImageView imgLove;
    @BindView(R.id.img_licai)
    ImageView imgLicai;
    @BindView(R.id.tv_xingzuo)
    TextView tvXingzuo;
    @BindView(R.id.ll_xingzuo)
    LinearLayout llXingzuo;
    @BindView(R.id.ll_yunshi)
    LinearLayout llYunshi;
    @BindView(R.id.ll_Test)
    LinearLayout llTest;
    /**
     * Holds one dot View per ViewPager page, rebuilt by initViewPager and recoloured by the
     * page-change listener.
     */
    @BindView(R.id.indicator)
    LinearLayout indicator;
    /**
     * Banner entries from the latest home response. initBanner copies their images in list order
     * and the banner click handler indexes back into this list by position, so the two must stay
     * in the same order.
     */
    private List<HomeBean.DataBeanX.DataBean.NavigationListBean> navigationList;

    /**
     * Covers the page until the home request completes or fails; both callbacks hide it, while the
     * offline early return leaves it as it is.
     */
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.tv_search_dec)
    TextView tvSearchDec;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.recyclerView_qinggan)
    RecyclerView recyclerViewQinggan;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.recyclerView_love_stage)
    RecyclerView recyclerViewLoveStage;
    @BindView(R.id.ll_youxuan)
    LinearLayout llYouxuan;
    @BindView(R.id.tv_chuji)
    TextView tvChuji;
    @BindView(R.id.tv_gaojie)
    TextView tvGaojie;
    @BindView(R.id.img_miji)
    ImageView imgMiji;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_baike_more)
    TextView tvBaikeMore;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title0)
    TextView tvTitle0;
    @BindView(R.id.tv_juezhao_more)
    TextView tvJuezhaoMore;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.ll_juezhao)
    LinearLayout llJuezhao;
    @BindView(R.id.ll_baike)
    LinearLayout llBaike;
    @BindView(R.id.ll_ai)
    LinearLayout llAi;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_ai)
    RecyclerView rvAi;

    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.hsv)
    RecyclerView hsv;
    @BindView(R.id.tv_ai_more)
    TextView tvAiMore;
    @BindView(R.id.tv_test_more)
    TextView tvTestMore;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_video_more)
    TextView tvVideoMore;
    @BindView(R.id.tv_youxuan_more)
    TextView tvYouxuanMore;
    @BindView(R.id.tv_youxiaoqi)
    TextView tvYouxiaoqi;
    /**
     * Visibility is driven by lotAndroidType in the home response: 1 shows it, 2 hides it, and any
     * other value leaves it unchanged.
     */
    @BindView(R.id.img_h5)
    LinearLayout imgH5;
    @BindView(R.id.pb)
    ProgressBar pb;

    /**
     * Sent as the page number with the hot topic, test and miaozhao requests. onRefresh resets it
     * to 1 and nothing in this class increments it, so each of these requests asks for page 1.
     */
    private int page = 1;
    /**
     * Screen density factor, read in initData and used to turn 80dp into topBarOffset.
     */
    private float density;
    /**
     * Measured height of rlTopSearch in pixels. It is 0 until the posted runnable in initData runs
     * after layout, and the scroll listener measures again whenever it is still 0.
     */
    private int topSearchHeight;
    /**
     * 80dp converted to pixels and rounded by adding 0.5 before the int cast; for example, a
     * density of 3.0 gives 240.5, which becomes 240.
     */
    private int topBarOffset;
    private SelectedArticlesAdapter articleAdapter;
    private MiaozhaoRecommendAdapter_h recommendAdapter;
    private EnmotionBaikeAdapter baikeAdapter;
    private HAiAdapter aiAdapter;
    private JieTouAdapter_h videoAdapter;
    /**
     * Data part of the latest home response with code 1. The AI, baike, love stage, recommend,
     * video and handpick click handlers all read their item by position from this object, so it
     * has to be set before those adapters are created.
     */
    private HomeBean.DataBeanX homeData;
    private LoveStageAdapter loveStageAdapter;
    /**
     * Passed unchanged as the "data" extra to MiaozhaoChujieActivity for both the 初阶 and the 高阶
     * button.
     */
    private MiaoZhaoListBean.DataBeanX.DataBean miaozhaoData;
    /**
     * Read by this fragment's own onItemClick2 by position. It starts as an empty list, so that
     * position has to come from an adapter bound to this same list.
     */
    private List<SelectedArticlesBean.DataBeanX.DataBean> currentArticles = new ArrayList<>();
    /**
     * Parallel to helpTexts: index i pairs an icon with the label at the same index, and both
     * arrays have eight entries.
     */
    int[] helpIcons = {R.drawable.icon_help, R.drawable.icon_nwwd, R.drawable.icon_prologue,
            R.drawable.icon_qianshou, R.drawable.icon_yaoyue, R.drawable.icon_huajie,
            R.drawable.icon_queli, R.drawable.icon_aimei};
    String[] helpTexts = {"使用帮助", "你问我答", "开场白", "牵手接吻", "邀约套路", "拉近距离", "确立关系", "暧昧套路"};
    /**
     * Application info loaded with GET_META_DATA by loadAppInfo. initData and onRefresh read the
     * UMENG_CHANNEL string from its metaData, which is why loadAppInfo runs first in initData.
     */
    private PackageItemInfo appInfo;


    /**
     * Replaced as a whole on each test response with code 1. The test adapter is built on this
     * same list, and its click handler reads the id and title from it by position.
     */
    private List<TestListBean.DataBeanX.DataBean> testList;
    /**
     * Replaced on each hot topic response with code 1. initHotTopicList then builds a new adapter
     * over it, and the click handler indexes into it.
     */
    private List<SelectedArticlesBean.DataBeanX.DataBean> hotTopicList;
    SelectedArticlesAdapter2 hotTopicAdapter;


    /**
     * The most recently created pay dialog. The option listeners dismiss through this field, so
     * each listener closes whichever dialog was created last.
     */
    private ArticlePayTipsDialog payDialog;
    HomeTestAdapter testAdapter;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_top_search)
    RelativeLayout rlTopSearch;
    @BindView(R.id.tv_search_dec2)
    TextView tvSearchDec2;
    @BindView(R.id.rl_top_search2)
    RelativeLayout rlTopSearch2;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.img_change_xz)
    ImageView imgChangeXz;
    /**
     * Fortune data for the selected zodiac, stored only on a response with code 1 and then shown
     * by bindAstroYunshi.
     */
    private AstroYunshiBean.DataBeanX.DataBean astroYunshi;
    /**
     * Formatted once in initData as "yyyy-MM-dd HH:mm:ss". bindAstroYunshi shows its first 11
     * characters, that is, the date and the space that follows it.
     */
    private String currentTime;
    /**
     * Set only by checkVipStatus from a code-1 response, and passed as an extra to several screens
     * and to the love stage click handler; it stays false until the first such response.
     */
    private boolean isVip = false;
    /**
     * The pages of viewPager, built by initViewPager from the stored sex value.
     */
    private List<Fragment> loveFragments;

    private String logTag = "HomeFragment";
    private boolean initialized = false;
    /**
     * Dot background for the selected page, while defaultDotRes is used for every other dot.
     */
    private int selectedDotRes = R.drawable.shape_dots_select3;
    private int defaultDotRes = R.drawable.shape_dots_default3;
    /**
     * Number of ViewPager pages, used as the modulus when mapping a selected page to its dot.
     */
    private int pageCount;
    /**
     * Updated on every page selection.
     */
    private int currentPage = 0;
    /**
     * Image URLs given to XBanner. initBanner clears and refills it on every home response so that
     * old entries do not remain.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * True when the stored checkingState is 4. It is passed to the video adapter and to
     * VideoCatsListActivity.
     */
    private boolean isChecking = false;


    @Override
    public int getLayoutId() {
        // Sets the status bar style as a side effect every time the layout id is requested, and
        // then returns the home layout.
        WindowStyleUtil.setStatusBarStyle(getActivity(), true);
        return R.layout.fragment_home3;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Must run before the channel check below, which reads appInfo.metaData.
        loadAppInfo();

        // A stored checkingState of 4 switches the screen into review mode: the video section and
        // the sex image are hidden, and isChecking is set for the screens and adapters that
        // receive it.
        if (SpUtil.get("checkingState", 0) == 4) {
            llVideo.setVisibility(View.GONE);
            imgSex.setVisibility(View.GONE);
            isChecking = true;
            Log.d(logTag, "finishCreateView: -----审核------");
        } else {
            Log.d(logTag, "finishCreateView: -----正式------");
            imgSex.setVisibility(View.VISIBLE);
            llVideo.setVisibility(View.VISIBLE);

            isChecking = false;
            if (appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_yingyongbao") ||
                    appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_huawei") ||
                    appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_duomi") ||
                    appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_sougou") ||
                    appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_baidu") ||
                    appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_c360") ||
                    appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_huawei") ||
                    appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_xiaomi") ||
                    appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_vivo") ||
                    appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_oppo")) {
            } else {
                llVideo.setVisibility(View.VISIBLE);
            }
        }


        // Load-more is turned off, so the only gesture left is pull-to-refresh, which calls
        // onRefresh on this fragment.
        srf.setEnableAutoLoadmore(false);
        srf.setEnableLoadmore(false);
        srf.setOnRefreshListener(this);
        // Captured once here and not refreshed later, so the validity date shown with the fortune
        // stays at the time the view was created.
        currentTime = String.valueOf(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        // Runs synchronously before the requests, because it only depends on the stored sex value
        // and not on any response.
        initViewPager();
        // Each of the requests below runs on its own. Responses can arrive in any order, and each
        // section binds itself when its own response arrives.
        checkVipStatus();
        loadHomeData();
        loadMiaozhaoData();
        loadTestList();
        loadHotTopic();
        loadAstroYunshi();
        initScrollListener();


        // The top search bar starts fully transparent and cannot be clicked; the scroll listener
        // fades it in as the page scrolls.
        rlTopSearch.setAlpha(0f);
        rlTopSearch.setClickable(false);
        // The measured height is only known after a layout pass, so it is read in a posted
        // runnable. The null check covers a view that was unbound before the runnable ran.
        rlTopSearch.post(new Runnable() {
            @Override
            public void run() {
                if (null != rlTopSearch) {
                    topSearchHeight = rlTopSearch.getMeasuredHeight();
                }
            }
        });
        // The second search bar stays unclickable until the page is scrolled, and the scroll
        // listener turns clicks on once scrollY is above 0.
        rlTopSearch2.setClickable(false);
        density = getResources().getDisplayMetrics().density;
        // Worked example: with a density of 2.0 this gives 160 + 0.5, which is cast to 160 pixels.
        topBarOffset = (int) (density * 80 + 0.5);

    }

    /**
     * Requests the fortune for the current zodiacId, which defaults to 1 and is changed by the
     * zodiac picker. When offline it returns at once, and failures are only logged, so the fortune
     * already on screen stays visible.
     */
    private void loadAstroYunshi() {
        if (NetworkUtil.isUnavailable(getContext())) {
            return;
        }
        // The map step passes only the bean's data object on, and that object holds both the code
        // and the fortune payload checked below.
        ApiClient.create(SpUtil.get("real_host", "")).getSignYunshi("", "", SpUtil.get("userToken", ""), 1, zodiacId).compose(bindToLifecycle()).map(bean -> {
            return bean.getData();
        }).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            // Any code other than 1 is ignored, so astroYunshi and the views keep their previous
            // values.
            if (x.getCode() == 1) {
                astroYunshi = x.getData();
                bindAstroYunshi();
            }
        }, e -> {
            DebugLog.log(e.getMessage());
        });

    }

    /**
     * Fills four text views, using string concatenation so that values of any type or null become
     * text. It then maps four ratings to star icons: 0 and 1 both show icon_star1, 2 to 5 show the
     * icon with the matching number, and any other value leaves the previous background in place.
     */
    private void bindAstroYunshi() {
        tvHealth.setText(astroYunshi.getSignjkzs() + "");
        tvAstroPartner.setText(astroYunshi.getSignspxz() + "");
        tvLuckNum.setText(astroYunshi.getSignxyys() + "");
        tvColor.setText(astroYunshi.getSignstzs() + "");
        // Example: a currentTime of the form "yyyy-MM-dd HH:mm:ss" yields "yyyy-MM-dd " after the
        // prefix, since the 11 characters include the trailing space.
        tvYouxiaoqi.setText("有效期：" + currentTime.substring(0, 11));
        // Worked case: a rating of 3 sets icon_star3, and a rating of 0 falls through to the case
        // 1 branch and gets icon_star1.
        switch (astroYunshi.getSignzhys()) {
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
        // Same rating-to-icon mapping as above, applied to imgGongzuo.
        switch (astroYunshi.getSigngzys()) {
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
        // Same mapping, applied to imgLove.
        switch (astroYunshi.getSignaqys()) {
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
        // Same mapping, applied to imgLicai.
        switch (astroYunshi.getSigncfys()) {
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
     * Creates a new vertical adapter over hotTopicList on every call, so each hot topic response
     * replaces the list shown instead of adding to it.
     */
    private void initHotTopicList() {
        rvHotTopic.setHasFixedSize(true);
        rvHotTopic.setNestedScrollingEnabled(false);
        rvHotTopic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        hotTopicAdapter = new SelectedArticlesAdapter2(rvHotTopic, hotTopicList);
        rvHotTopic.setAdapter(hotTopicAdapter);
        hotTopicAdapter.setOnItemClickListener((position, holder) -> {
            // The link is stored encrypted and is decrypted with AesCipher and
            // SecurityConstants.AES_IV. If decryption or any other step throws, the exception is
            // logged and no screen opens.
            try {
                startActivity(new Intent(getContext(), ArticlesDetailActivity.class).putExtra("name", hotTopicList.get(position).getTitle()).putExtra("url",
                        AesCipher.decryptAes(hotTopicList.get(position).getUrllink(), SecurityConstants.AES_IV)).putExtra("id", hotTopicList.get(position).getId()).putExtra(
                        "collectId", hotTopicList.get(position).getCollectId()).putExtra("contentType", hotTopicList.get(position).getPickType()));
            } catch (Exception e) {
                LogUtil.error(e);
            }
        });
    }

    /**
     * When offline it returns without changing hotTopicList, so the last loaded topics stay in
     * place.
     */
    private void loadHotTopic() {

        if (NetworkUtil.isUnavailable(getContext())) {
            return;
        }
        ApiClient.create(SpUtil.get("real_host", "")).getHandpickList("", "", SpUtil.get("userToken", ""), page).compose(bindToLifecycle()).map(bean -> {
            return bean.getData();
        }).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            if (x.getCode() == 1) {
                hotTopicList = x.getData();
                initHotTopicList();
            }
        }, e -> {
            Log.d(logTag, "getHotTopic: --" + e.getMessage());
            DebugLog.log(e.getMessage());
        });
    }

    /**
     * Offline or failed requests leave testList and the adapter as they were, since the error
     * callback is empty.
     */
    private void loadTestList() {
        if (NetworkUtil.isUnavailable(getContext())) {
            return;
        }
        //随机获取类别2或3的测试
        ApiClient.create(SpUtil.get("real_host", "")).getTestTitles("", "YOUR_APP_KEY", SpUtil.get("userToken", ""), (2 + (new Random().nextInt(2))), page).compose(bindToLifecycle()).map(bean -> {
            return bean.getData();
        }).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            if (x.getCode() == 1) {
                testList = x.getData();
                initTestList();
            }
        }, e -> {
        });
    }

    /**
     * Only stores miaozhaoData for the 初阶/高阶 buttons. It stays null until the first code-1
     * response, and a tap before that does nothing.
     */
    private void loadMiaozhaoData() {
        if (NetworkUtil.isUnavailable(getContext())) {
            return;
        }
        // The request asks for type 1 and the current page. A success only stores the data; no
        // view in this fragment changes.
        ApiClient.create(SpUtil.get("real_host", "")).getCoupList("", "YOUR_APP_KEY", SpUtil.get("userToken", ""), 1, page).compose(bindToLifecycle()).map(bean -> {
            return bean.getData();
        }).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            if (x.getCode() == 1) {
                miaozhaoData = x.getData();
            }
        }, e -> {
        });
    }


    /**
     * 按滚动距离渐变显示顶部搜索栏
     */
    private void initScrollListener() {

        // Fades the top search bar in over three times its own height. For example, with a height
        // of 150px, a scrollY of 225 gives an alpha of 225/450 = 0.5, and any scrollY above 450
        // gives an alpha of 1.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //获取顶部搜索栏的高度
                topSearchHeight = topSearchHeight == 0 ? rlTopSearch.getMeasuredHeight() : topSearchHeight;
                if (scrollY <= topSearchHeight * 3) {
                    Log.d(logTag, "onScrollChange: --scrollY--" + scrollY);
                    float f = (float) scrollY / (topSearchHeight * 3);
                    rlTopSearch.setAlpha(f);
                    rlTopSearch2.setClickable(false);

                    // The net effect of this step and the line before it is that rlTopSearch2
                    // accepts clicks exactly when scrollY is above 0.
                    if (scrollY == 0) {
                        rlTopSearch2.setClickable(false);
                    } else {
                        rlTopSearch2.setClickable(true);
                    }

                } else {
                    Log.d(logTag, "onScrollChange: --scrollY--" + scrollY);
                    rlTopSearch.setAlpha(1f);
                    rlTopSearch2.setClickable(true);
                }
            }
        });
    }


    /**
     * 获取首页数据
     */
    private void loadHomeData() {
        // When offline it still ends the refresh animation after a 1000ms delay, so a
        // pull-to-refresh started without a network does not spin without end.
        if (NetworkUtil.isUnavailable(getContext())) {
            if (null != srf) {
                srf.finishRefresh(1000);
            }
            return;
        }
        // Uses a raw Subscriber whose onNext casts each item to HomeBean. The request sends the
        // token, a timestamp, the stored CLIENT_ID and the stored sex value, which defaults to 1.
        ApiClient.create(SpUtil.get("real_host", "")).getHome(SpUtil.get("userToken", ""), SecurityConstants.timestamp
                , "YOUR_APP_KEY", SpUtil.get("CLIENT_ID", ""), SpUtil.get("sex", 1)).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onNext(Object o) {
                handleHomeData((HomeBean) o);
            }

            // Completion and error both end the refresh and hide the loading view. The null checks
            // guard against views that were unbound before the callback arrived.
            @Override
            public void onCompleted() {
                if (null != srf) {
                    srf.finishRefresh(1000);
                }
                if (null != loadingView) {
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(logTag, "onError: ----" + e.getMessage());
                if (null != srf) {
                    srf.finishRefresh(1000);
                }
                if (null != loadingView) {
                    loadingView.setVisibility(View.GONE);
                }
            }

            // Acts only on code 1. It stores homeData and navigationList, rebuilds the banner, and
            // then shows each section only when its list is non-null and non-empty, building that
            // section's adapter at the same time. Empty sections are set to GONE.
            public void handleHomeData(HomeBean bean) {
                Log.d(logTag, "onNext: -------------");
                if (bean.getData().getCode() == 1) {
                    homeData = bean.getData();
                    navigationList = bean.getData().getData().getNavigationList();
                    if (bean.getData().getData().getLotAndroidType() == 1) {
                        imgH5.setVisibility(View.VISIBLE);
                    } else if (bean.getData().getData().getLotAndroidType() == 2) {
                        imgH5.setVisibility(View.GONE);
                    }
                    // Depends on navigationList having been assigned just above.
                    initBanner();

                    if (homeData.getData().getAi().getAitutorList() == null || homeData.getData().getAi().getAitutorList().isEmpty()) {
                        llAi.setVisibility(View.GONE);
                    } else {
                        llAi.setVisibility(View.VISIBLE);
                        initAiList();
                    }

                    if (homeData.getData().getLove().getLoveEcpectList() == null || homeData.getData().getLove().getLoveEcpectList().isEmpty()) {
                        llBaike.setVisibility(View.GONE);
                    } else {
                        llBaike.setVisibility(View.VISIBLE);
                        // The love stage list is built inside this call as well, so it is only
                        // built when the baike list has entries.
                        initBaikeAndLoveStage();
                    }
                    Log.d(logTag, "onNext: ------" + homeData.getData().getCoup().getCoupList());
                    if (homeData.getData().getCoup().getCoupList() == null || homeData.getData().getCoup().getCoupList().isEmpty()) {
                        llJuezhao.setVisibility(View.GONE);
                    } else {
                        llJuezhao.setVisibility(View.VISIBLE);

                        initRecommendList();
                    }

                    if (homeData.getData().getVedio().getVedioList() == null || homeData.getData().getVedio().getVedioList().isEmpty()) {
                        llVideo.setVisibility(View.GONE);
                    } else {
                        // When the list has entries this shows the video section even in review
                        // mode, after initData has hidden it.
                        llVideo.setVisibility(View.VISIBLE);
                        initVideoList();
                    }

                    if (homeData.getData().getHandpickList() == null || homeData.getData().getHandpickList().isEmpty()) {
                        llYouxuan.setVisibility(View.GONE);
                    } else {
                        llYouxuan.setVisibility(View.VISIBLE);
                        initHandpickList();
                    }
                } else {
                    // Code 406 clears the stored login state and token, shows an expiry dialog and
                    // opens the login screen. Any other non-1 code is ignored.
                    if (bean != null && bean.getData().getCode() == 406) {
                        SpUtil.setLoggedIn(false);
                        SpUtil.putString("userToken", "");
                        DialogUtils.show(getContext(), "登录已经过期，请重新登录");
                        startActivity(new Intent(getContext(), LoginActivity2.class));
                    }
                }
            }
        });
    }

    /**
     * Picks the second page by the stored sex value, which defaults to 1: a value of 1 adds
     * LoveView2Fragment and a value of 2 adds LoveViewFemale2Fragment, and both cases start with
     * LoveView1Fragment. The adapter uses the child fragment manager because these pages are
     * nested inside this fragment.
     */
    private void initViewPager() {
        loveFragments = new ArrayList<>();
        loveFragments.clear();

        if (SpUtil.get("sex", 1) == 1) {
            loveFragments.add(new LoveView1Fragment());
            loveFragments.add(new LoveView2Fragment());
        } else if (SpUtil.get("sex", 1) == 2) {
            loveFragments.add(new LoveView1Fragment());
            loveFragments.add(new LoveViewFemale2Fragment());
        }
        LoveViewPagerAdapter adapter = new LoveViewPagerAdapter(getChildFragmentManager(), loveFragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        pageCount = loveFragments.size();

        // Removes dots left from an earlier call, so that calling this again does not add a second
        // set of dots.
        if (indicator.getChildCount() != 0) {
            //移除原来所有的子控件
            indicator.removeAllViewsInLayout();
        }
        //添加指示器
        for (int i = 0; i < loveFragments.size(); i++) {
            View view = new View(getContext());
            view.setBackgroundResource(defaultDotRes);
            // Each dot is 10dp wide and 4dp high, converted to pixels, while the left margin of 18
            // is in raw pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 10.0f), DensityUtils.dp2px(getContext(), 4.0f));
            params.leftMargin = 18;
            view.setLayoutParams(params);
            view.setEnabled(false);
            indicator.addView(view);
        }
        // Marks the first dot as selected to match setCurrentItem(0) above.
        indicator.getChildAt(0).setBackgroundResource(selectedDotRes);
        //指示器和ViewPager联动
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //滚动的page位置
                currentPage = position;
                // Keeps the dot index within range. With 2 pages, position 1 maps to dot 1, and a
                // position of 2 would map back to dot 0.
                int pagePosition = position % pageCount;
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    indicator.getChildAt(i).setBackgroundResource(defaultDotRes);
                }
                indicator.getChildAt(pagePosition).setBackgroundResource(selectedDotRes);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Horizontal list of tests. A click checks the network first and then login, and only then
     * opens TestQuestionActivity with that test's id and title from testList.
     */
    private void initTestList() {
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
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                    return;
                }
                startActivity(new Intent(getContext(), TestQuestionActivity.class).putExtra("id", testList.get(position).getTestTitleId()).putExtra("title", testList.get(position).getTitle()));
            }
        });
    }


    /**
     * Builds the handpick list from homeData. Clicks send an analytics event even when offline,
     * and they pass the decrypted link together with the skip fields and the AI section's diamond
     * balance as "yuer".
     */
    private void initHandpickList() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        articleAdapter = new SelectedArticlesAdapter(recyclerView, homeData.getData().getHandpickList());
        recyclerView.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                MobclickAgent.onEvent(getContext(), "DayBetter", "ShouYeBetter");
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                try {
                    // Decryption happens inside the try block, so a link that cannot be decrypted
                    // is only logged and no screen opens.
                    startActivity(new Intent(getContext(), ArticlesDetailActivity.class).putExtra("name", homeData.getData().getHandpickList().get(position).getTitle()).putExtra("url", AesCipher.decryptAes(homeData.getData().getHandpickList().get(position).getUrllink(), SecurityConstants.AES_IV)).putExtra("id", homeData.getData().getHandpickList().get(position).getId()).putExtra("collectId", homeData.getData().getHandpickList().get(position).getCollectId()).putExtra("contentType", homeData.getData().getHandpickList().get(position).getPickType()).putExtra("skipId", homeData.getData().getHandpickList().get(position).getSkipId()).putExtra("skipUrl", homeData.getData().getHandpickList().get(position).getSkipUrl()).putExtra("skipType", homeData.getData().getHandpickList().get(position).getSkipType()).putExtra("skipImage", homeData.getData().getHandpickList().get(position).getSkipImage()).putExtra("yuer", homeData.getData().getAi().getDiamondMoney()));
                } catch (Exception e) {
                    LogUtil.error(e);
                }
            }
        });
    }

    /**
     * Horizontal AI list. memberLockType 2 opens the detail screen at once, passing the whole AI
     * section and the position. Type 1 needs login and then shows the pay dialog, or opens login
     * for a result. Any other lock type does nothing.
     */
    private void initAiList() {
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
                if (homeData.getData().getAi().getAitutorList().get(position).getMemberLockType() == 2) {
                    startActivity(new Intent(getContext(), AIdetailsActivity2.class).putExtra("id", homeData.getData().getAi().getAitutorList().get(position).getId()).putExtra("title", homeData.getData().getAi().getAitutorList().get(position).getTitle()).putExtra("data", homeData.getData().getAi()).putExtra("pos", position));
                } else if (homeData.getData().getAi().getAitutorList().get(position).getMemberLockType() == 1) {
                    if (SpUtil.isLoggedIn()) {
                        // In the pay dialog, "vip" opens VipActivity and "article" opens the
                        // JieSuanActivity checkout with the money id, balance, VIP price, item id
                        // and title, and both of these dismiss the dialog. "video" does nothing
                        // and leaves the dialog open.
                        payDialog = new ArticlePayTipsDialog(getContext(), "付费内容", "加入VIP免费查看,也可以使用", "个蜜钻单独购买", homeData.getData().getAi().getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {

                            @Override
                            public void onPayOptionClicked(View view, String type) {
                                switch (type) {
                                    case "video":
                                        break;
                                    case "vip":
                                        startActivity(new Intent(getContext(), VipActivity.class));
                                        payDialog.dismiss();
                                        break;
                                    case "article":
                                        startActivity(new Intent(getContext(), JieSuanActivity.class).putExtra("type", "isArticle").putExtra("moneyId", homeData.getData().getAi().getMoneyId()).putExtra("yuer", homeData.getData().getAi().getDiamondMoney()).putExtra("vipMoney", homeData.getData().getAi().getMemberPrice()).putExtra("articleId", homeData.getData().getAi().getAitutorList().get(position).getId()).putExtra("name", homeData.getData().getAi().getAitutorList().get(position).getTitle()));
                                        payDialog.dismiss();
                                        break;
                                }
                            }
                        });
                        payDialog.show();
                    } else {
                        // Request code 1. onActivityResult reloads data when the result code is 2,
                        // and it does not check this request code.
                        startActivityForResult(new Intent(getContext(), LoginActivity2.class), 1);

                    }
                }

            }
        });
    }

    /**
     * Horizontal video list. isChecking is passed to the adapter. memberLockType 2 decrypts the
     * URL and plays it with playVideo, and any failure there, including the lack of a player app,
     * is caught and logged.
     */
    private void initVideoList() {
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
                        playVideo(AesCipher.decryptAes(homeData.getData().getVedio().getVedioList().get(position).getVideoUrl(), SecurityConstants.AES_IV));
                    } catch (Exception e) {
                        LogUtil.error(e);
                    }
                } else if (homeData.getData().getVedio().getVedioList().get(position).getMemberLockType() == 1) {
                    if (SpUtil.isLoggedIn()) {
                        payDialog = new ArticlePayTipsDialog(getContext(), "付费内容", "加入VIP免费播放,也可以使用", "个蜜钻单独购买", homeData.getData().getVedio().getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {

                            @Override
                            public void onPayOptionClicked(View view, String type) {
                                switch (type) {
                                    case "video":
                                        break;
                                    case "vip":
                                        startActivity(new Intent(getContext(), VipActivity.class));
                                        payDialog.dismiss();
                                        break;
                                    case "article":
                                        startActivity(new Intent(getContext(), JieSuanActivity.class).putExtra("type", "isArticle").putExtra("moneyId", homeData.getData().getVedio().getMoneyId()).putExtra("yuer", homeData.getData().getVedio().getDiamondMoney()).putExtra("vipMoney", homeData.getData().getVedio().getMemberPrice()).putExtra("articleId", homeData.getData().getVedio().getVedioList().get(position).getId()).putExtra("name", homeData.getData().getVedio().getVedioList().get(position).getTitle()));
                                        payDialog.dismiss();
                                        break;
                                }
                                // Runs after every option, so unlike the AI dialog each choice
                                // here closes the dialog, and "vip" and "article" call dismiss
                                // twice.
                                payDialog.dismiss();
                            }
                        });
                        payDialog.show();
                    } else {
                        startActivityForResult(new Intent(getContext(), LoginActivity2.class), 1);

                    }
                }
            }

        });

    }

    /**
     * Builds two lists from the love section of homeData: the vertical baike list, whose locked
     * items go through the pay dialog, and the horizontal love stage list, which opens its
     * category screen without any lock check.
     */
    private void initBaikeAndLoveStage() {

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
                    startActivity(new Intent(getContext(), BaikeDetailsActivity.class).putExtra("id", homeData.getData().getLove().getLoveEcpectList().get(position).getId()).putExtra("title", homeData.getData().getLove().getLoveEcpectList().get(position).getLoveClassName()));
                } else if (homeData.getData().getLove().getLoveEcpectList().get(position).getMemberLockType() == 1) {
                    if (SpUtil.isLoggedIn()) {
                        payDialog = new ArticlePayTipsDialog(getContext(), "付费内容", "加入VIP免费查看,也可以使用", "个蜜钻单独购买", homeData.getData().getLove().getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {

                            @Override
                            public void onPayOptionClicked(View view, String type) {
                                switch (type) {
                                    case "video":
                                        // In this dialog "video" only dismisses, and "vip" opens
                                        // VipActivity but leaves the dialog showing.
                                        payDialog.dismiss();
                                        break;
                                    case "vip":

                                        startActivity(new Intent(getContext(), VipActivity.class));

                                        break;
                                    case "article":
                                        // Sets the stored bk_has_buy flag before the checkout
                                        // opens; nothing in this class reads it back.
                                        SpUtil.put("bk_has_buy", true);
                                        startActivity(new Intent(getContext(), JieSuanActivity.class).putExtra("type", "isArticle").putExtra("content1", "付费内容").putExtra("moneyId", homeData.getData().getLove().getMoneyId()).putExtra("yuer", homeData.getData().getLove().getDiamondMoney()).putExtra("vipMoney", homeData.getData().getLove().getMemberPrice()).putExtra("articleId", homeData.getData().getLove().getLoveEcpectList().get(position).getId()).putExtra("name", homeData.getData().getLove().getLoveEcpectList().get(position).getTitle()));
                                        payDialog.dismiss();
                                        break;
                                }
                            }
                        });
                        payDialog.show();
                    } else {
                        startActivityForResult(new Intent(getContext(), LoginActivity2.class), 1);

                    }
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
                // The class list is cast to Serializable so it can travel as an intent extra, and
                // the current isVip is sent along with it.
                startActivity(new Intent(getContext(), LoveStageCatsActivity2.class).putExtra("data", (Serializable) homeData.getData().getLove().getLoveParentList().get(position).getLoveClassList()).putExtra("title", homeData.getData().getLove().getLoveParentList().get(position).getLoveParentName()).putExtra("isVip", isVip));
            }
        });
    }

    /**
     * Builds the recommend list from the coup section. Unlocked items open MiaoZhaoDetailsActivity
     * with a fixed title, and locked items follow the same login and pay-dialog flow as the other
     * sections.
     */
    private void initRecommendList() {

        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendRecyclerView.setHasFixedSize(true);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recommendAdapter = new MiaozhaoRecommendAdapter_h(recommendRecyclerView, homeData.getData().getCoup()
                .getCoupList());
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                if (homeData.getData().getCoup().getCoupList().get(position).getMemberLockType() == 2) {
                    startActivity(new Intent(getContext(), MiaoZhaoDetailsActivity.class).putExtra("id", homeData.getData().getCoup().getCoupList().get(position).getId()).putExtra("title", "恋爱妙招"));
                } else if (homeData.getData().getCoup().getCoupList().get(position).getMemberLockType() == 1) {
                    if (SpUtil.isLoggedIn()) {
                        payDialog = new ArticlePayTipsDialog(getContext(), "付费内容", "加入VIP免费阅读,也可以使用", "个蜜钻单独购买", homeData.getData().getVedio().getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {

                            @Override
                            public void onPayOptionClicked(View view, String type) {
                                switch (type) {
                                    case "video":
                                        break;
                                    case "vip":
                                        startActivity(new Intent(getContext(), VipActivity.class));
                                        payDialog.dismiss();
                                        break;
                                    case "article":
                                        // The checkout receives the coup section's money id,
                                        // balance and VIP price, along with the item's coupTitle
                                        // as its name.
                                        startActivity(new Intent(getContext(), JieSuanActivity.class).putExtra("type", "isArticle").putExtra("moneyId", homeData.getData().getCoup().getMoneyId()).putExtra("yuer", homeData.getData().getCoup().getDiamondMoney()).putExtra("vipMoney", homeData.getData().getCoup().getMemberPrice()).putExtra("articleId", homeData.getData().getCoup().getCoupList().get(position).getId()).putExtra("name", homeData.getData().getCoup().getCoupList().get(position).getCoupTitle()));
                                        payDialog.dismiss();
                                        break;
                                }
                                // As in the video dialog, this closes the dialog after whichever
                                // option was chosen.
                                payDialog.dismiss();
                            }
                        });
                        payDialog.show();
                    } else {
                        startActivityForResult(new Intent(getContext(), LoginActivity2.class), 1);

                    }
                }
            }
        });

    }

    /**
     * ButterKnife sends clicks from every listed id to this method. Nearly every case checks
     * connectivity first; ll_xingzuo and ll_change_xz open their screen or picker without that
     * check.
     */
    @OnClick({R.id.img_h5, R.id.tv_baike_more, R.id.tv_ai_more, R.id.tv_youxuan_more, R.id.tv_video_more,
            R.id.rl_search, R.id.tv_juezhao_more, R.id.ll_change_xz, R.id.img_miji, R.id.tv_test_more, R.id.tv_chuji, R.id.tv_gaojie,
            R.id.ll_xingzuo, R.id.rl_top_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_miji:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), LianAiMijiActivity.class));

                break;
            case R.id.tv_chuji:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                // Does nothing until loadMiaozhaoData has succeeded, as the next screen needs
                // its data.
                if (miaozhaoData == null) {
                    return;
                }
                startActivity(new Intent(getContext(), MiaozhaoChujieActivity.class).putExtra("type", "chuji").putExtra("vip", isVip).putExtra("data", miaozhaoData));
                break;
            case R.id.tv_gaojie:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                if (miaozhaoData == null) {
                    return;
                }
                startActivity(new Intent(getContext(), MiaozhaoChujieActivity.class).putExtra("type", "gaojie").putExtra("vip", isVip).putExtra("data", miaozhaoData));
                break;
            case R.id.tv_test_more:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), CeyiCeActivity.class));
                break;
            case R.id.img_h5:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                // The img_h5 entry needs login, and when logged out it opens the login screen
                // instead.
                if (SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), YinyuanyHomeActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
            case R.id.tv_video_more:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), VideoCatsListActivity.class).putExtra("isChecking", isChecking));
                break;
            case R.id.tv_youxuan_more:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), YouXuanMoreActivity.class));
                break;
            case R.id.tv_ai_more:
                MobclickAgent.onEvent(getContext(), "LiaoMeiTL", "Fenlei");
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), NewAiActivity.class));
                break;
            case R.id.tv_baike_more:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), EnmotionalBaikeActivity.class).putExtra("vip", isVip));
                break;
            case R.id.tv_juezhao_more:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), MiaozhaoActivity.class).putExtra("vip", isVip));
                break;
            case R.id.rl_search:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                // Both search bars open the same SearchActivity with wayFrom 1 and the current VIP
                // flag.
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("wayFrom", 1).putExtra("vip", isVip));
                break;
            case R.id.ll_xingzuo:
                startActivity(new Intent(getContext(), AstroActivity.class));
                break;
            case R.id.ll_change_xz:
                // Opens the zodiac picker, and a choice made there reloads the fortune for the new
                // zodiacId.
                showZodiacPicker();
                break;
            case R.id.rl_top_search2:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("wayFrom", 1).putExtra("vip", isVip));
                break;

        }
    }

    /**
     * This fragment's own ItemClickListener implementation. It opens an article from
     * currentArticles by position, with the link decrypted inside the try block so that a failure
     * is only logged.
     */
    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        if (!NetworkUtil.isConnected(getContext())) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        try {
            startActivity(new Intent(getContext(), ArticlesDetailActivity.class).putExtra("name", currentArticles.get(position).getTitle()).putExtra("url", AesCipher.decryptAes(currentArticles.get(position).getUrllink(), SecurityConstants.AES_IV)).putExtra("id", currentArticles.get(position).getId()).putExtra("collectId", currentArticles.get(position).getCollectId()).putExtra("contentType", currentArticles.get(position).getPickType()));
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the page before reloading, so the reload asks for page 1.
        page = 1;
        loadHomeData();
        loadMiaozhaoData();
        if ((isChecking || !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_yingyongbao")) &&
                !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_huawei") &&
                !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_duomi") &&
                !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_sougou") &&
                !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_baidu") &&
                !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_c360") &&
                !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_huawei") &&
                !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_xiaomi") &&
                !appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_vivo")) {
            appInfo.metaData.getString("UMENG_CHANNEL").equals("lc_oppo");
        }

        // VIP status is checked again after each pull-to-refresh. Nothing here waits for the
        // requests started above, and each completes on its own.
        checkVipStatus();
    }

    //获取当前用户是否会员
    private void checkVipStatus() {
        if (NetworkUtil.isUnavailable(getContext())) {
            return;
        }
        ApiClient.create(SpUtil.get("real_host", "")).getMemberTime("", "YOUR_APP_KEY", SpUtil.get("userToken", "")).compose(bindToLifecycle()).map(bean -> {
            return bean.getData();
        }).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {

            if (bean.getCode() == 1) {
                // Runs the ChannelHelper check whenever the app's display name differs from the
                // literal here.
                if (!AppUtils.getAppName(getContext()).equals("美好恋爱")) {
                    ChannelHelper.getInstance().check(getContext());
                }

                if (bean.getData() == null) {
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

    @Override
    public void onResume() {
        // Logged-in users get a fresh VIP check each time the fragment resumes.
        if (SpUtil.isLoggedIn()) {
            checkVipStatus();
        }

        // The has_buy_articles flag causes a full reload once and is then cleared, so later
        // resumes do not reload again until the flag is set once more. When logged in,
        // checkVipStatus runs twice on such a resume.
        if (SpUtil.get("has_buy_articles", false)) {
            loadHomeData();
            loadMiaozhaoData();
            checkVipStatus();
            SpUtil.put("has_buy_articles", false);

        }
        // Banner auto-play starts here and stops in onStop.
        xbanner.startAutoPlay();

        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Hands the URL to whatever installed app handles ACTION_VIEW with a video MIME type; the
     * oneshot and configchange extras are meant for that app. If no app can handle the intent,
     * startActivity throws, and both callers catch and log that.
     */
    private void playVideo(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        intent.setDataAndType(Uri.parse(url), "video/*");
        getActivity().startActivity(intent);
    }

    /**
     * Loads the application info with its meta-data. Any failure is logged and leaves appInfo
     * unset, and initData and onRefresh read appInfo.metaData later.
     */
    private void loadAppInfo() {
        try {
            appInfo = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            // Runs the ChannelHelper check when the display name differs from the decrypted
            // constant.
            if (!AppUtils.getAppName(getContext()).equals(AesCipher.decryptAes("qd7g3LY5vz4CtGm3XC6xBA==", SecurityConstants.AES_IV))) {
                ChannelHelper.getInstance().check(getContext());
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with startAutoPlay in onResume, so the banner stops cycling while the fragment is
        // not visible.
        xbanner.stopAutoPlay();
    }

    /**
     * Copies banner image URLs from navigationList in order, and clicks map back to the same
     * index. setData receives null as its second argument.
     */
    private void initBanner() {

        bannerImages.clear();

        for (int i = 0; i < navigationList.size(); i++) {
            bannerImages.add(navigationList.get(i).getImage());
        }

        xbanner.setPadding(30, 0, 30, 0);
        xbanner.setData(bannerImages, null);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                // Images skip the memory cache but use the full disk cache, show the f9 colour
                // while loading and on error, and are centre-cropped with 10px rounded corners.
                // thumbnail(0.3f) first shows a copy at 30% size.
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .placeholder(R.color.f9)
                        .error(R.color.f9)
                        .priority(Priority.LOW)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transforms(new CenterCrop(), new RoundedCorners(10));

                Glide.with(getContext()).load(model.toString()).thumbnail(0.3f).apply(options).into((ImageView) view);

            }
        });

        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                MobclickAgent.onEvent(getContext(), "Banner", "click");
                // Type 1 dispatches on skipType and type 2 opens a web page; any other type does
                // nothing. The skipTypes handled are 0, which opens a web page, and 3 to 11 for
                // in-app screens, while the rest are ignored. Several cases parse the String
                // commonId with Integer.parseInt.
                switch (navigationList.get(position).getType()) {
                    case 1:
                        switch (navigationList.get(position).getSkipType()) {
                            case 0:
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }
                                // isShare 1 opens the page without sharing and 2 opens it with
                                // sharing; any other value opens nothing.
                                if (navigationList.get(position).getIsShare() == 1) {
                                    openNavigationItem(position, false, navigationList.get(position).getIsUploading());
                                } else if (navigationList.get(position).getIsShare() == 2) {
                                    //分享web
                                    openNavigationItem(position, true, navigationList.get(position).getIsUploading());
                                    break;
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
                                startActivity(new Intent(getContext(), AIdetailsActivity2.class).putExtra("id", Integer.parseInt(navigationList.get(position).getCommonId())).putExtra("title", navigationList.get(position).getCharacters()));

                                break;
                            case 7:
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }
                                // The same parsed commonId is sent both as "type" and as "id".
                                startActivity(new Intent(getContext(), KeChengInfoActivity.class).putExtra("type", Integer.parseInt(navigationList.get(position).getCommonId())).putExtra("id", Integer.parseInt(navigationList.get(position).getCommonId())));
                                break;
                            case 8:
                                //video
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }
                                try {
                                    // Unlike the video list, this URL is played as stored, without
                                    // decryption.
                                    playVideo(navigationList.get(position).getUrl());
                                } catch (Exception e) {
                                    LogUtil.error(e);
                                }
                                break;
                            case 9:
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }
                                //恋爱妙招
                                startActivity(new Intent(getContext(), MiaoZhaoDetailsActivity.class).putExtra("id", Integer.parseInt(navigationList.get(position).getCommonId())).putExtra("title", "恋爱妙招"));
                                break;
                            case 10:
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }
                                //恋爱百科
                                startActivity(new Intent(getContext(), BaikeDetailsActivity.class).putExtra("id", Integer.parseInt(navigationList.get(position).getCommonId())).putExtra("title", navigationList.get(position).getCharacters()));
                                break;
                            case 11:
                                if (!NetworkUtil.isConnected(getContext())) {
                                    ToastUtil.show("网络连接失败，请检查网络再试");
                                    return;
                                }
                                //优惠券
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
                        //web
                        if (navigationList.get(position).getIsShare() == 1) {
                            openNavigationItem(position, false, navigationList.get(position).getIsUploading());
                        } else if (navigationList.get(position).getIsShare() == 2) {
                            //分享web
                            openNavigationItem(position, true, navigationList.get(position).getIsUploading());
                        }
                        break;
                }

            }
        });
    }


    /**
     * Opens navigationList[position] in X5WebViewActivity and passes the URL both as the page and
     * as the share link. When isUploading is 2 on API 23 and above, camera and storage permissions
     * must already be granted. Otherwise they are requested and the page is not opened, so the
     * user has to tap again.
     */
    private void openNavigationItem(int position, boolean isShare, int
            isUploading) {
        if (isUploading == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        X5WebViewActivity.show(getContext(), navigationList.get(position).getUrl(), navigationList.get(position).getCharacters(), isShare, navigationList.get(position).getContent(), navigationList.get(position).getImageBreviary(), navigationList.get(position).getUrl(), isUploading);
                    } catch (Exception e) {
                        LogUtil.error(e);
                    }
                } else {
                    // Requested through the activity with code 103, so the result goes to the
                    // activity's onRequestPermissionsResult and not to this fragment.
                    getActivity().requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                }
            } else {
                try {
                    X5WebViewActivity.show(getContext(), navigationList.get(position).getUrl(), navigationList.get(position).getCharacters(), isShare, navigationList.get(position).getContent(), navigationList.get(position).getImageBreviary(), navigationList.get(position).getUrl(), isUploading);
                } catch (Exception e) {
                    LogUtil.error(e);
                }
            }
        } else {
            try {
                X5WebViewActivity.show(getContext(), navigationList.get(position).getUrl(), navigationList.get(position).getCharacters(), isShare, navigationList.get(position).getContent(), navigationList.get(position).getImageBreviary(), navigationList.get(position).getUrl(), isUploading);
            } catch (Exception e) {
                LogUtil.error(e);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request that returns result code 2 triggers the same reload as a refresh, along with
        // a fresh VIP check.
        if (resultCode == 2) {
            loadHomeData();
            loadMiaozhaoData();
            checkVipStatus();
        }
    }

    /**
     * Parallel to xingzuoIcons with 12 entries each. Picker index i becomes zodiacId i + 1, so the
     * default zodiacId of 1 matches the first entry here.
     */
    private String[] xingzuoNames = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private int[] xingzuoIcons = {R.drawable.icon_shuiping, R.drawable.icon_shuangyu, R.drawable.icon_baiyang, R.drawable
            .icon_jinniu, R.drawable.icon_shuangzi, R.drawable.icon_juxie, R.drawable.icon_shizi, R.drawable.icon_chunv,
            R.drawable.icon_tiancheng, R.drawable.icon_tianxie, R.drawable.icon_seshou, R.drawable.icon_moxie};
    private String zodiacName;
    /**
     * Sent to the fortune request and changed only by the picker.
     */
    private int zodiacId = 1;

    /**
     * Builds a new picker on each tap, listing xingzuoNames in array order. A selection updates
     * the header text and icon from the same index, sets zodiacId to index + 1 and reloads the
     * fortune; for example, index 4 gives zodiacId 5.
     */
    private void showZodiacPicker() {
        OptionsPicker pickerDialog = new OptionsPicker(getContext());
        ArrayList<String> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < xingzuoNames.length; i++) {
            list.add(xingzuoNames[i]);
        }
        pickerDialog.setPicker(list);
        pickerDialog.setTextSize(16.0f);
        pickerDialog.setOnOptionsSelectListener(new BasePicker.OptionSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                zodiacName = list.get(options1);
                zodiacId = options1 + 1;
                Log.d(logTag, "onOptionsSelect: --id--" + zodiacId);
                tvXingzuo.setText(zodiacName + "今日运势");
                imgXingzuo.setImageResource(xingzuoIcons[options1]);
                loadAstroYunshi();
            }
        });
        pickerDialog.show();
    }


}
