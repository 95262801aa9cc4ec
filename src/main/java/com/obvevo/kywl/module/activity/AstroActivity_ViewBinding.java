/*
 * Connects AstroActivity's view fields and click handling to an inflated layout and implements
 * ButterKnife's Unbinder. The constructor looks up each id under source, casts it to the field's
 * type and writes it straight into the activity's package-visible fields. Nine of those views also
 * get a debounced listener that forwards every click to the activity's single onViewClicked(View).
 * The clickable views are kept in private fields so that unbind() can detach their listeners
 * later. unbind() works once: it nulls the activity's fields, removes the listeners and drops
 * target, and a second call throws.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import recycler.coverflow.RecyclerCoverFlow;

/**
 * T lets the same binding serve AstroActivity or a subclass. target stays non-null from
 * construction until unbind(), and that null check is the only record of whether the bindings are
 * live.
 */
public class AstroActivity_ViewBinding<T extends AstroActivity> implements Unbinder {
  protected T target;

  /**
   * Each view* field holds a view that was given a click listener, kept only so unbind() can clear
   * it. viewBackBtn is the only one with no matching activity field.
   */
  private View viewLlKnowleage;

  private View viewLlBlood;

  private View viewTvToday;

  private View viewTvTomorrow;

  private View viewTvWeek;

  private View viewTvMonth;

  private View viewTvLove;

  private View viewTvYear;

  private View viewBackBtn;

  /**
   * Must run on the UI thread. Any id missing from source makes the lookup throw
   * IllegalStateException quoting the field or method description, and a view of the wrong class
   * fails in castView. The layout therefore has to contain every id below with a compatible type.
   */
  @UiThread
  public AstroActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerCoverFlow.class);
    // Clickable views use two steps, findRequiredView and then castView, so the raw View can be
    // kept for unbind() as well as stored in the typed field.
    view = Utils.findRequiredView(source, R.id.ll_knowleage, "field 'llKnowleage' and method 'onViewClicked'");
    target.llKnowleage = Utils.castView(view, R.id.ll_knowleage, "field 'llKnowleage'", LinearLayout.class);
    viewLlKnowleage = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // in a runnable posted to the view. If two taps land before that post runs, on this view or
    // any other debounced one, only the first reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing clickedView lets one handler serve all nine clickable views, so that handler has
        // to branch on the view it receives to know which one fired.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blood, "field 'llBlood' and method 'onViewClicked'");
    target.llBlood = Utils.castView(view, R.id.ll_blood, "field 'llBlood'", LinearLayout.class);
    viewLlBlood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    viewTvToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tomorrow, "field 'tvTomorrow' and method 'onViewClicked'");
    target.tvTomorrow = Utils.castView(view, R.id.tv_tomorrow, "field 'tvTomorrow'", TextView.class);
    viewTvTomorrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    viewTvWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    viewTvMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love, "field 'tvLove' and method 'onViewClicked'");
    target.tvLove = Utils.castView(view, R.id.tv_love, "field 'tvLove'", TextView.class);
    viewTvLove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The views from here to srf are plain references with no listener, so unbind() only has to
    // null them.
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
    // tvYear joins the today, tomorrow, week, month and love text views as another clickable view
    // routed to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    viewTvYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.llYunshi = Utils.findRequiredViewAsType(source, R.id.ll_yunshi, "field 'llYunshi'", LinearLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    target.tvView0 = Utils.findRequiredViewAsType(source, R.id.tv_view0, "field 'tvView0'", TextView.class);
    target.tvAiMore = Utils.findRequiredViewAsType(source, R.id.tv_ai_more, "field 'tvAiMore'", TextView.class);
    target.rvXingzuo = Utils.findRequiredViewAsType(source, R.id.rv_xingzuo, "field 'rvXingzuo'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    // back_btn gets a listener but no activity field, so the description names only the method.
    // After this, the view is reachable only through viewBackBtn.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind() hits this throw, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields stops them from holding the views if the activity object
    // outlives its layout. Code that touches them after unbind() will see null.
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
    target.tvView0 = null;
    target.tvAiMore = null;
    target.rvXingzuo = null;
    target.srf = null;

    // Each anonymous listener captures target, so the listeners are removed to keep a view held
    // elsewhere from keeping the activity reachable.
    viewLlKnowleage.setOnClickListener(null);
    viewLlKnowleage = null;
    viewLlBlood.setOnClickListener(null);
    viewLlBlood = null;
    viewTvToday.setOnClickListener(null);
    viewTvToday = null;
    viewTvTomorrow.setOnClickListener(null);
    viewTvTomorrow = null;
    viewTvWeek.setOnClickListener(null);
    viewTvWeek = null;
    viewTvMonth.setOnClickListener(null);
    viewTvMonth = null;
    viewTvLove.setOnClickListener(null);
    viewTvLove = null;
    viewTvYear.setOnClickListener(null);
    viewTvYear = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;

    // Setting target to null marks this binding as spent for the check at the top.
    this.target = null;
  }
}
