/*
 * Butter Knife view binding for HomeFragment: the constructor finds each required child of the
 * given source view by resource id, type-checks it and stores it in the matching fragment field.
 * Fourteen of those views also get a debounced click listener, and every listener forwards to the
 * fragment's single onViewClicked method. The binding keeps its own references to those fourteen
 * clickable views so that unbind can later detach their listeners. Create it once, after the
 * fragment's layout has been inflated. Call unbind exactly once when the views go away: it nulls
 * every fragment field, removes the listeners and clears the target, and a second call throws.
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

/**
 * Generic over T extends HomeFragment so a subclass of the fragment can reuse this binding, with
 * onViewClicked resolved on the subclass instance.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null. Later calls to unbind check this field
   * to tell whether the bindings were already cleared.
   */
  protected T target;

  /**
   * This field and the thirteen View fields below it each hold one clickable view found in the
   * constructor. unbind nulls the fragment's fields first, so it needs these separate references
   * to reach the same views and remove their listeners.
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

  /**
   * Must run on the UI thread because it reads the view hierarchy and sets listeners. Each
   * findRequiredView or findRequiredViewAsType call fails if the id is missing from source. Each
   * cast fails if the view is not of the requested class. The quoted field description is used to
   * build that error message. Any failure partway through leaves the earlier fields and listeners
   * already assigned.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvSearchDec = Utils.findRequiredViewAsType(source, R.id.tv_search_dec, "field 'tvSearchDec'", TextView.class);
    // Reused scratch variable for every clickable view. It holds the untyped View long enough to
    // store it in the matching private field and attach a listener.
    View view;
    // Clickable views are found as a plain View and then cast, rather than found with
    // findRequiredViewAsType in one step. That keeps the raw reference needed for the listener
    // field and for the later cleanup.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // DebouncingOnClickListener swallows a click that arrives while another debounced click is
    // still being handled. Rapid taps on any of these views therefore cause at most one
    // onViewClicked dispatch until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself. Because all fourteen listeners call the same method,
        // onViewClicked has to branch on this view, for example on its id, to know which control
        // was pressed.
        target.onViewClicked(p0);
      }
    });
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_youxuan_more, "field 'tvYouxuanMore' and method 'onViewClicked'");
    target.tvYouxuanMore = Utils.castView(view, R.id.tv_youxuan_more, "field 'tvYouxuanMore'", TextView.class);
    tvYouxuanMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llYouxuan = Utils.findRequiredViewAsType(source, R.id.ll_youxuan, "field 'llYouxuan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ai_more, "field 'tvAiMore' and method 'onViewClicked'");
    target.tvAiMore = Utils.castView(view, R.id.tv_ai_more, "field 'tvAiMore'", TextView.class);
    tvAiMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAi = Utils.findRequiredViewAsType(source, R.id.rv_ai, "field 'rvAi'", RecyclerView.class);
    target.llAi = Utils.findRequiredViewAsType(source, R.id.ll_ai, "field 'llAi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_video_more, "field 'tvVideoMore' and method 'onViewClicked'");
    target.tvVideoMore = Utils.castView(view, R.id.tv_video_more, "field 'tvVideoMore'", TextView.class);
    tvVideoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_h5, "field 'imgH5' and method 'onViewClicked'");
    // Unlike the other views named img, this one is cast to LinearLayout. The fragment's imgH5
    // field must accept a LinearLayout, or the assignment fails.
    target.imgH5 = Utils.castView(view, R.id.img_h5, "field 'imgH5'", LinearLayout.class);
    imgH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_juezhao_more, "field 'tvJuezhaoMore' and method 'onViewClicked'");
    target.tvJuezhaoMore = Utils.castView(view, R.id.tv_juezhao_more, "field 'tvJuezhaoMore'", TextView.class);
    tvJuezhaoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvChuji and tvGaojie, just below, are bound the same way as the "more" links. They go to the
    // same handler, so onViewClicked has to tell them apart as well.
    view = Utils.findRequiredView(source, R.id.tv_chuji, "field 'tvChuji' and method 'onViewClicked'");
    target.tvChuji = Utils.castView(view, R.id.tv_chuji, "field 'tvChuji'", TextView.class);
    tvChujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gaojie, "field 'tvGaojie' and method 'onViewClicked'");
    target.tvGaojie = Utils.castView(view, R.id.tv_gaojie, "field 'tvGaojie'", TextView.class);
    tvGaojieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views that only get a field assignment have no click behaviour set by this
    // binding. Any interaction with them is set up elsewhere in the fragment.
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    target.llJuezhao = Utils.findRequiredViewAsType(source, R.id.ll_juezhao, "field 'llJuezhao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_miji, "field 'imgMiji' and method 'onViewClicked'");
    target.imgMiji = Utils.castView(view, R.id.img_miji, "field 'imgMiji'", ImageView.class);
    imgMijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baike_more, "field 'tvBaikeMore' and method 'onViewClicked'");
    target.tvBaikeMore = Utils.castView(view, R.id.tv_baike_more, "field 'tvBaikeMore'", TextView.class);
    tvBaikeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewQinggan = Utils.findRequiredViewAsType(source, R.id.recyclerView_qinggan, "field 'recyclerViewQinggan'", RecyclerView.class);
    target.llBaike = Utils.findRequiredViewAsType(source, R.id.ll_baike, "field 'llBaike'", LinearLayout.class);
    target.recyclerViewLoveStage = Utils.findRequiredViewAsType(source, R.id.recyclerView_love_stage, "field 'recyclerViewLoveStage'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The refresh container is bound as a plain field with no listener. Refresh callbacks, if any,
    // are not attached by this binding.
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearchDec2 = Utils.findRequiredViewAsType(source, R.id.tv_search_dec2, "field 'tvSearchDec2'", TextView.class);
    // Two search entry points, rlSearch and this top search bar, share the same handler. Both are
    // tracked separately so that each listener can be removed.
    view = Utils.findRequiredView(source, R.id.rl_top_search2, "field 'rlTopSearch2' and method 'onViewClicked'");
    target.rlTopSearch2 = Utils.castView(view, R.id.rl_top_search2, "field 'rlTopSearch2'", RelativeLayout.class);
    rlTopSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopSearch = Utils.findRequiredViewAsType(source, R.id.rl_top_search, "field 'rlTopSearch'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title0, "field 'tvTitle0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_test_more, "field 'tvTestMore' and method 'onViewClicked'");
    target.tvTestMore = Utils.castView(view, R.id.tv_test_more, "field 'tvTestMore'", TextView.class);
    tvTestMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTest = Utils.findRequiredViewAsType(source, R.id.rv_test, "field 'rvTest'", RecyclerView.class);
    target.llTest = Utils.findRequiredViewAsType(source, R.id.ll_Test, "field 'llTest'", LinearLayout.class);
    target.imgChangeXz = Utils.findRequiredViewAsType(source, R.id.img_change_xz, "field 'imgChangeXz'", ImageView.class);
    // Only the container is made clickable. imgChangeXz, just above it, is bound without a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_change_xz, "field 'llChangeXz' and method 'onViewClicked'");
    target.llChangeXz = Utils.castView(view, R.id.ll_change_xz, "field 'llChangeXz'", LinearLayout.class);
    llChangeXzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // The last clickable view. Its listener field, llXingzuoView, is the last one cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_xingzuo, "field 'llXingzuo' and method 'onViewClicked'");
    target.llXingzuo = Utils.castView(view, R.id.ll_xingzuo, "field 'llXingzuo'", LinearLayout.class);
    llXingzuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the null check and the field clearing below use the same
    // reference.
    T target = this.target;
    // Guards against a double unbind. A second call finds target already null and throws instead
    // of dereferencing the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every fragment field drops the fragment's references to the old view hierarchy.
    // After this, those fields read as null until a new binding is created.
    target.imgSex = null;
    target.tvSearchDec = null;
    target.rlSearch = null;
    target.xbanner = null;
    target.hsv = null;
    target.viewPager = null;
    target.indicator = null;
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

    // Listeners are removed through the binding's own saved views, since the fragment fields were
    // just nulled. Each anonymous listener captures target, so leaving it attached would keep the
    // fragment reachable from the view.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    tvYouxuanMoreView.setOnClickListener(null);
    tvYouxuanMoreView = null;
    tvAiMoreView.setOnClickListener(null);
    tvAiMoreView = null;
    tvVideoMoreView.setOnClickListener(null);
    tvVideoMoreView = null;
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
    llXingzuoView.setOnClickListener(null);
    llXingzuoView = null;

    // Cleared last, after all other cleanup succeeds. A repeated unbind then fails at the guard at
    // the top of this method.
    this.target = null;
  }
}
