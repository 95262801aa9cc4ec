/*
 * Looks up the views of a HomeFragment2 layout by resource id, stores each in the matching field
 * of the fragment, and routes clicks on fourteen of them to the fragment's one onViewClicked
 * handler. The constructor must run on the UI thread against the already inflated root view before
 * the fragment reads any of those fields. unbind undoes the work: it nulls every fragment field,
 * removes the fourteen click listeners through the private View fields kept for that purpose, and
 * drops the target. A second unbind throws because the target is gone.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragment2_ViewBinding<T extends HomeFragment2> implements Unbinder {
  /**
   * The fragment being filled in. It is non-null from construction until unbind, and unbind uses a
   * null value to detect that bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these private View fields holds the same view object that received a click listener.
   * unbind nulls the fragment's typed fields first, so these separate references are what it uses
   * afterwards to remove the listeners.
   */
  private View rlSearchView;

  private View tvYouxuanMoreView;

  private View tvAiMoreView;

  private View tvVideoMoreView;

  private View imgH5View;

  private View tvJuezhaoMoreView;

  private View tvChujiView;

  private View tvGaojieView;

  private View imgMijiView;

  private View tvBaikeMoreView;

  private View rlTopSearch2View;

  private View tvTestMoreView;

  private View llChangeXzView;

  private View llXingzuoView;

  @UiThread
  public HomeFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view. Each use is copied into its own private
    // field before the next lookup overwrites it.
    View view;
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvSearchDec = Utils.findRequiredViewAsType(source, R.id.tv_search_dec, "field 'tvSearchDec'", TextView.class);
    // Clickable views are fetched untyped and then cast, not fetched with findRequiredViewAsType,
    // because the untyped reference is also needed for the listener. The description names both
    // the field and the handler so a failure points at each.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous debounced
    // click's posted reset has run. Two near-simultaneous taps on different bound views therefore
    // deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click funnels into this one handler with the clicked view, so onViewClicked
        // has to tell sources apart by inspecting v, for example its id.
        target.onViewClicked(v);
      }
    });
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.tv_youxuan_more, "field 'tvYouxuanMore' and method 'onViewClicked'");
    target.tvYouxuanMore = Utils.castView(view, R.id.tv_youxuan_more, "field 'tvYouxuanMore'", TextView.class);
    tvYouxuanMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llYouxuan = Utils.findRequiredViewAsType(source, R.id.ll_youxuan, "field 'llYouxuan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ai_more, "field 'tvAiMore' and method 'onViewClicked'");
    target.tvAiMore = Utils.castView(view, R.id.tv_ai_more, "field 'tvAiMore'", TextView.class);
    tvAiMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvAi = Utils.findRequiredViewAsType(source, R.id.rv_ai, "field 'rvAi'", RecyclerView.class);
    target.llAi = Utils.findRequiredViewAsType(source, R.id.ll_ai, "field 'llAi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_video_more, "field 'tvVideoMore' and method 'onViewClicked'");
    target.tvVideoMore = Utils.castView(view, R.id.tv_video_more, "field 'tvVideoMore'", TextView.class);
    tvVideoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_h5, "field 'imgH5' and method 'onViewClicked'");
    // The field is cast to LinearLayout, so the layout element with id img_h5 must be a
    // LinearLayout or a subclass, or castView throws.
    target.imgH5 = Utils.castView(view, R.id.img_h5, "field 'imgH5'", LinearLayout.class);
    imgH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the other clickable views, this one gets a listener that captures the final target.
    // That reference is why unbind later clears the listener.
    view = Utils.findRequiredView(source, R.id.tv_juezhao_more, "field 'tvJuezhaoMore' and method 'onViewClicked'");
    target.tvJuezhaoMore = Utils.castView(view, R.id.tv_juezhao_more, "field 'tvJuezhaoMore'", TextView.class);
    tvJuezhaoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chuji, "field 'tvChuji' and method 'onViewClicked'");
    target.tvChuji = Utils.castView(view, R.id.tv_chuji, "field 'tvChuji'", TextView.class);
    tvChujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gaojie, "field 'tvGaojie' and method 'onViewClicked'");
    target.tvGaojie = Utils.castView(view, R.id.tv_gaojie, "field 'tvGaojie'", TextView.class);
    tvGaojieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups such as this one bind a field without a listener. Clicks on these views never
    // reach onViewClicked.
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    target.llJuezhao = Utils.findRequiredViewAsType(source, R.id.ll_juezhao, "field 'llJuezhao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_miji, "field 'imgMiji' and method 'onViewClicked'");
    target.imgMiji = Utils.castView(view, R.id.img_miji, "field 'imgMiji'", ImageView.class);
    imgMijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baike_more, "field 'tvBaikeMore' and method 'onViewClicked'");
    target.tvBaikeMore = Utils.castView(view, R.id.tv_baike_more, "field 'tvBaikeMore'", TextView.class);
    tvBaikeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewQinggan = Utils.findRequiredViewAsType(source, R.id.recyclerView_qinggan, "field 'recyclerViewQinggan'", RecyclerView.class);
    target.llBaike = Utils.findRequiredViewAsType(source, R.id.ll_baike, "field 'llBaike'", LinearLayout.class);
    target.recyclerViewLoveStage = Utils.findRequiredViewAsType(source, R.id.recyclerView_love_stage, "field 'recyclerViewLoveStage'", RecyclerView.class);
    // The scroll container and refresh layout are bound like any other view. Their behaviour is
    // configured elsewhere through the fragment's fields.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearchDec2 = Utils.findRequiredViewAsType(source, R.id.tv_search_dec2, "field 'tvSearchDec2'", TextView.class);
    // Only rlTopSearch2 gets a listener here. rlTopSearch, bound a few lines below, is a plain
    // field, so taps on it are not forwarded.
    view = Utils.findRequiredView(source, R.id.rl_top_search2, "field 'rlTopSearch2' and method 'onViewClicked'");
    target.rlTopSearch2 = Utils.castView(view, R.id.rl_top_search2, "field 'rlTopSearch2'", RelativeLayout.class);
    rlTopSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTopSearch = Utils.findRequiredViewAsType(source, R.id.rl_top_search, "field 'rlTopSearch'", RelativeLayout.class);
    // The progress bar and loadingView are looked up by exact id. Their fields are typed
    // ProgressBar and RelativeLayout, so the layout must use those classes or subclasses.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title0, "field 'tvTitle0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_test_more, "field 'tvTestMore' and method 'onViewClicked'");
    target.tvTestMore = Utils.castView(view, R.id.tv_test_more, "field 'tvTestMore'", TextView.class);
    tvTestMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTest = Utils.findRequiredViewAsType(source, R.id.rv_test, "field 'rvTest'", RecyclerView.class);
    // The resource id ll_Test is written with an upper-case T, and the lookup must match the
    // layout's id spelling exactly.
    target.llTest = Utils.findRequiredViewAsType(source, R.id.ll_Test, "field 'llTest'", LinearLayout.class);
    target.imgChangeXz = Utils.findRequiredViewAsType(source, R.id.img_change_xz, "field 'imgChangeXz'", ImageView.class);
    // The container, not imgChangeXz inside it, carries the listener. A tap on the image reaches
    // onViewClicked only if the image does not consume the click itself.
    view = Utils.findRequiredView(source, R.id.ll_change_xz, "field 'llChangeXz' and method 'onViewClicked'");
    target.llChangeXz = Utils.castView(view, R.id.ll_change_xz, "field 'llChangeXz'", LinearLayout.class);
    llChangeXzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgXingzuo = Utils.findRequiredViewAsType(source, R.id.img_xingzuo, "field 'imgXingzuo'", ImageView.class);
    target.tvXingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tvXingzuo'", TextView.class);
    target.tvYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoqi, "field 'tvYouxiaoqi'", TextView.class);
    target.imgZhengti = Utils.findRequiredViewAsType(source, R.id.img_zhengti, "field 'imgZhengti'", ImageView.class);
    target.imgGongzuo = Utils.findRequiredViewAsType(source, R.id.img_gongzuo, "field 'imgGongzuo'", ImageView.class);
    target.imgLove = Utils.findRequiredViewAsType(source, R.id.img_love, "field 'imgLove'", ImageView.class);
    target.imgLicai = Utils.findRequiredViewAsType(source, R.id.img_licai, "field 'imgLicai'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tvHealth'", TextView.class);
    target.tvAstroPartner = Utils.findRequiredViewAsType(source, R.id.tv_astro_partner, "field 'tvAstroPartner'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvLuckNum = Utils.findRequiredViewAsType(source, R.id.tv_luck_num, "field 'tvLuckNum'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llYunshi = Utils.findRequiredViewAsType(source, R.id.ll_yunshi, "field 'llYunshi'", LinearLayout.class);
    target.rvHotTopic = Utils.findRequiredViewAsType(source, R.id.rv_hot_topic, "field 'rvHotTopic'", RecyclerView.class);
    // llXingzuo is clickable while the many star-sign image and text fields above it are plain
    // bindings filled in by the fragment.
    view = Utils.findRequiredView(source, R.id.ll_xingzuo, "field 'llXingzuo' and method 'onViewClicked'");
    target.llXingzuo = Utils.castView(view, R.id.ll_xingzuo, "field 'llXingzuo'", LinearLayout.class);
    llXingzuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binding goes by id, not by field name: mPager reads view_pager and mLlDot reads indicator.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", ViewPager.class);
    target.mLlDot = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mLlDot'", LinearLayout.class);
    // hsv is looked up as a RecyclerView, so the element with that id must be a RecyclerView or a
    // subclass.
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", RecyclerView.class);
    target.llChangjing = Utils.findRequiredViewAsType(source, R.id.ll_changjing, "field 'llChangjing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the null check and all the clearing below act on one value,
    // even though this.target is nulled only at the end.
    T target = this.target;
    // Guards against a second call. After the first unbind, target is null and this throws instead
    // of dereferencing it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the inflated hierarchy be garbage collected while
    // the fragment object lives on. Fragment code that reads these fields after unbind sees null.
    target.imgSex = null;
    target.tvSearchDec = null;
    target.rlSearch = null;
    target.xbanner = null;
    target.tvYouxuanMore = null;
    target.recyclerView = null;
    target.llYouxuan = null;
    target.tvAiMore = null;
    target.rvAi = null;
    target.llAi = null;
    target.tvVideoMore = null;
    target.rvVideo = null;
    target.llVideo = null;
    target.imgH5 = null;
    target.tvJuezhaoMore = null;
    target.tvChuji = null;
    target.tvGaojie = null;
    target.recommendRecyclerView = null;
    target.llJuezhao = null;
    target.imgMiji = null;
    target.tvBaikeMore = null;
    target.recyclerViewQinggan = null;
    target.llBaike = null;
    target.recyclerViewLoveStage = null;
    // The scroll, refresh, title and search fields are cleared in the same order they were bound.
    // The order has no effect, since each assignment is independent.
    target.nestedScrollView = null;
    target.srf = null;
    target.tvTitle = null;
    target.tvSearchDec2 = null;
    target.rlTopSearch2 = null;
    target.rlTopSearch = null;
    target.pb = null;
    target.loadingView = null;
    target.tvTitle0 = null;
    target.tvTestMore = null;
    target.rvTest = null;
    target.llTest = null;
    target.imgChangeXz = null;
    target.llChangeXz = null;
    target.imgXingzuo = null;
    target.tvXingzuo = null;
    target.tvYouxiaoqi = null;
    target.imgZhengti = null;
    target.imgGongzuo = null;
    target.imgLove = null;
    target.imgLicai = null;
    target.llLeft = null;
    target.tvHealth = null;
    target.tvAstroPartner = null;
    target.tvColor = null;
    target.tvLuckNum = null;
    target.llRight = null;
    target.llYunshi = null;
    target.rvHotTopic = null;
    target.llXingzuo = null;
    target.mPager = null;
    target.mLlDot = null;
    target.hsv = null;
    target.llChangjing = null;

    // Removing each listener breaks the link from the view to the anonymous listener, and so to
    // the fragment it captured. These fields are non-null only because the constructor completed,
    // so unbind after a failed constructor is not possible.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    tvYouxuanMoreView.setOnClickListener(null);
    tvYouxuanMoreView = null;
    tvAiMoreView.setOnClickListener(null);
    tvAiMoreView = null;
    tvVideoMoreView.setOnClickListener(null);
    tvVideoMoreView = null;
    // imgH5View is cleared with the rest. Its typed field was nulled above, and only this untyped
    // copy still reaches the view.
    imgH5View.setOnClickListener(null);
    imgH5View = null;
    tvJuezhaoMoreView.setOnClickListener(null);
    tvJuezhaoMoreView = null;
    tvChujiView.setOnClickListener(null);
    tvChujiView = null;
    tvGaojieView.setOnClickListener(null);
    tvGaojieView = null;
    imgMijiView.setOnClickListener(null);
    imgMijiView = null;
    tvBaikeMoreView.setOnClickListener(null);
    tvBaikeMoreView = null;
    rlTopSearch2View.setOnClickListener(null);
    rlTopSearch2View = null;
    tvTestMoreView.setOnClickListener(null);
    tvTestMoreView = null;
    llChangeXzView.setOnClickListener(null);
    llChangeXzView = null;
    // This is the last of the fourteen listener references. Each one is detached and then nulled
    // so the binding holds no views.
    llXingzuoView.setOnClickListener(null);
    llXingzuoView = null;

    // Cleared last, after the work above used the local copy. This is the marker that makes any
    // later unbind call throw.
    this.target = null;
  }
}
