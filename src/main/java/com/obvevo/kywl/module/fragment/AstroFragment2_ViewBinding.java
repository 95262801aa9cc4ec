/*
 * Binds the views of AstroFragment2's layout into the fragment's fields, sends clicks on eight of
 * them to the fragment's onViewClicked method, and undoes all of it in unbind. The constructor
 * looks up each view in source by resource id. It keeps its own untyped references to the eight
 * clickable views. unbind must follow the constructor and may run only once. It nulls every bound
 * field on the target, detaches the eight click listeners through the kept references, and then
 * drops the target, so a second call throws.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import recycler.coverflow.RecyclerCoverFlow;

public class AstroFragment2_ViewBinding<T extends AstroFragment2> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind reads it to tell whether the bindings are still
   * live, and sets it to null at the end, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these private View fields keeps the raw view that got a click listener. unbind uses
   * them to remove the listener even though the target's own field for that view has already been
   * nulled by then.
   */
  private View llKnowleageView;

  private View llBloodView;

  private View tvTodayView;

  private View tvTomorrowView;

  private View tvWeekView;

  private View tvMonthView;

  private View tvLoveView;

  private View tvYearView;

  @UiThread
  public AstroFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast. The quoted text only feeds the
    // error message raised when the id is not found or the view is not a RecyclerCoverFlow.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerCoverFlow.class);
    // Clickable views are first looked up as a plain View, so the same object can be cast into the
    // typed field and also kept untyped for removing its listener later.
    view = Utils.findRequiredView(source, R.id.ll_knowleage, "field 'llKnowleage' and method 'onViewClicked'");
    target.llKnowleage = Utils.castView(view, R.id.ll_knowleage, "field 'llKnowleage'", LinearLayout.class);
    llKnowleageView = view;
    // DebouncingOnClickListener drops any click, on any view using this listener type, that
    // arrives before the re-enable posted to the main thread after the previous click has run.
    // Fast double taps therefore reach the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views call the same method with the clicked view, so onViewClicked
        // can only tell them apart through the view it receives, for example R.id.ll_knowleage
        // versus R.id.tv_year.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blood, "field 'llBlood' and method 'onViewClicked'");
    target.llBlood = Utils.castView(view, R.id.ll_blood, "field 'llBlood'", LinearLayout.class);
    llBloodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tomorrow, "field 'tvTomorrow' and method 'onViewClicked'");
    target.tvTomorrow = Utils.castView(view, R.id.tv_tomorrow, "field 'tvTomorrow'", TextView.class);
    tvTomorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love, "field 'tvLove' and method 'onViewClicked'");
    target.tvLove = Utils.castView(view, R.id.tv_love, "field 'tvLove'", TextView.class);
    tvLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, the views are bound without listeners. unbind clears them, but they need no
    // listener removal.
    target.llCats = Utils.findRequiredViewAsType(source, R.id.ll_cats, "field 'llCats'", LinearLayout.class);
    target.imgZhengti = Utils.findRequiredViewAsType(source, R.id.img_zhengti, "field 'imgZhengti'", ImageView.class);
    target.imgGongzuo = Utils.findRequiredViewAsType(source, R.id.img_gongzuo, "field 'imgGongzuo'", ImageView.class);
    target.imgLove = Utils.findRequiredViewAsType(source, R.id.img_love, "field 'imgLove'", ImageView.class);
    target.imgLicai = Utils.findRequiredViewAsType(source, R.id.img_licai, "field 'imgLicai'", ImageView.class);
    target.tvHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tvHealth'", TextView.class);
    target.tvAstroPartner = Utils.findRequiredViewAsType(source, R.id.tv_astro_partner, "field 'tvAstroPartner'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvLuckNum = Utils.findRequiredViewAsType(source, R.id.tv_luck_num, "field 'tvLuckNum'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvZhengtiContent = Utils.findRequiredViewAsType(source, R.id.tv_zhengti_content, "field 'tvZhengtiContent'", TextView.class);
    target.tvLoveContent = Utils.findRequiredViewAsType(source, R.id.tv_love_content, "field 'tvLoveContent'", TextView.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    target.tvMoneyContent = Utils.findRequiredViewAsType(source, R.id.tv_money_content, "field 'tvMoneyContent'", TextView.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.tvBoyContent = Utils.findRequiredViewAsType(source, R.id.tv_boy_content, "field 'tvBoyContent'", TextView.class);
    target.tvGirlContent = Utils.findRequiredViewAsType(source, R.id.tv_girl_content, "field 'tvGirlContent'", TextView.class);
    target.llSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
    // tvYear is routed to onViewClicked like the earlier clickable views, even though it comes
    // after the plain bindings. It is the eighth listener removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.llYunshi = Utils.findRequiredViewAsType(source, R.id.ll_yunshi, "field 'llYunshi'", LinearLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    target.tvAiMore = Utils.findRequiredViewAsType(source, R.id.tv_ai_more, "field 'tvAiMore'", TextView.class);
    target.rvXingzuo = Utils.findRequiredViewAsType(source, R.id.rv_xingzuo, "field 'rvXingzuo'", RecyclerView.class);
    // These ids are also looked up in BaikeCollectFragment_ViewBinding. Each binding searches only
    // within its own source view.
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.llView2 = Utils.findRequiredViewAsType(source, R.id.ll_view2, "field 'llView2'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields lets the views be collected while the fragment object may live on.
    // Any fragment code that runs after unbind sees null in these fields.
    target.mList = null;
    target.llKnowleage = null;
    target.llBlood = null;
    target.tvToday = null;
    target.tvTomorrow = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvLove = null;
    target.llCats = null;
    target.imgZhengti = null;
    target.imgGongzuo = null;
    target.imgLove = null;
    target.imgLicai = null;
    target.tvHealth = null;
    target.tvAstroPartner = null;
    target.tvColor = null;
    target.tvLuckNum = null;
    target.llRight = null;
    target.tvZhengtiContent = null;
    target.tvLoveContent = null;
    target.tvWorkContent = null;
    target.tvMoneyContent = null;
    target.llNormal = null;
    target.tvBoyContent = null;
    target.tvGirlContent = null;
    target.llSpecial = null;
    target.tvYear = null;
    target.llLeft = null;
    target.llYunshi = null;
    target.tvLine = null;
    target.rlView = null;
    target.tvAiMore = null;
    target.rvXingzuo = null;
    target.srf = null;
    target.llView2 = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;

    // The kept raw views are all non-null here, because the constructor either set every one of
    // them or threw. Removing each listener drops the anonymous class's reference back to the
    // target.
    llKnowleageView.setOnClickListener(null);
    llKnowleageView = null;
    llBloodView.setOnClickListener(null);
    llBloodView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvTomorrowView.setOnClickListener(null);
    tvTomorrowView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvLoveView.setOnClickListener(null);
    tvLoveView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;

    // Clearing target last marks the binding as spent for the check at the top of this method.
    this.target = null;
  }
}
