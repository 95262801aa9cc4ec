/*
 * Binds XueTangFragment's view fields to the views of an inflated layout, wires fourteen of those
 * views to the fragment's click handler, and later undoes both. The constructor looks up each id
 * under the source view, casts the view to the field's type and stores it in the target. For each
 * clickable view it also sets a debouncing listener that forwards to target.onViewClicked, and it
 * keeps a copy of that view in a private field. unbind reverses this: it nulls the target's
 * fields, detaches the fourteen listeners through the private copies, and clears target so that a
 * second call throws.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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

public class XueTangFragment_ViewBinding<T extends XueTangFragment> implements Unbinder {
  /**
   * The fragment whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each view that gets a click listener is kept here as well as in the target. unbind nulls the
   * target's fields first and still needs these copies to remove the listeners.
   */
  private View rlSearchView;

  private View imgCloseView;

  private View rlTipsView;

  private View btnGoListener1View;

  private View tvJrRecommendMoreView;

  private View tvShuyuanMoreView;

  private View btnGoListener3View;

  private View tvFmMoreView;

  private View tvShangxianMoreView;

  private View tvJpHaokeRecommendMoreView;

  private View tvSmGaoxiaoMoreView;

  private View btnGoListener2View;

  private View llRefreshView;

  /**
   * Holds the same view as target.carview under a different name; unbind reaches that view only
   * through this field.
   */
  private View carViewClickView;

  /**
   * Runs on the UI thread, with source being the root of the inflated layout. Every lookup is
   * required, so a missing id or a view of the wrong type makes construction fail, and the quoted
   * description names the field concerned in the error.
   */
  @UiThread
  public XueTangFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a click listener.
    View view;
    // A view without a listener needs only findRequiredViewAsType, which finds the id and casts
    // the view in one call.
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title0, "field 'tvTitle0'", TextView.class);
    target.tvSearchDec = Utils.findRequiredViewAsType(source, R.id.tv_search_dec, "field 'tvSearchDec'", TextView.class);
    // A clickable view takes two steps. findRequiredView returns the plain View that the listener
    // and the private copy need, and castView then checks and converts it for the typed target
    // field.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this one method. The tapped view, passed as p0, is the
        // only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", LinearLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tips, "field 'rlTips' and method 'onViewClicked'");
    target.rlTips = Utils.castView(view, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    rlTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvYouxuanMore is bound as a plain field, without the click listener that the other "more"
    // texts get.
    target.tvYouxuanMore = Utils.findRequiredViewAsType(source, R.id.tv_youxuan_more, "field 'tvYouxuanMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_listener1, "field 'btnGoListener1' and method 'onViewClicked'");
    target.btnGoListener1 = Utils.castView(view, R.id.btn_go_listener1, "field 'btnGoListener1'", Button.class);
    btnGoListener1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each content section is bound as a header or "more" view, a RecyclerView and an enclosing
    // LinearLayout. Each lookup searches source on its own, so the order of these statements does
    // not affect the result.
    target.freeRecyclerView = Utils.findRequiredViewAsType(source, R.id.free_recyclerView, "field 'freeRecyclerView'", RecyclerView.class);
    target.llFree = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'llFree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jr_recommend_more, "field 'tvJrRecommendMore' and method 'onViewClicked'");
    target.tvJrRecommendMore = Utils.castView(view, R.id.tv_jr_recommend_more, "field 'tvJrRecommendMore'", TextView.class);
    tvJrRecommendMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with the other sections, the list and its container are plain fields. Only the "more"
    // text above them forwards clicks.
    target.jrRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.jr_recommend_recyclerView, "field 'jrRecommendRecyclerView'", RecyclerView.class);
    target.llJr = Utils.findRequiredViewAsType(source, R.id.ll_jr, "field 'llJr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shuyuan_more, "field 'tvShuyuanMore' and method 'onViewClicked'");
    target.tvShuyuanMore = Utils.castView(view, R.id.tv_shuyuan_more, "field 'tvShuyuanMore'", TextView.class);
    tvShuyuanMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shuyanRecyclerView = Utils.findRequiredViewAsType(source, R.id.shuyan_recyclerView, "field 'shuyanRecyclerView'", RecyclerView.class);
    target.llMiyu = Utils.findRequiredViewAsType(source, R.id.ll_miyu, "field 'llMiyu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_go_listener3, "field 'btnGoListener3' and method 'onViewClicked'");
    target.btnGoListener3 = Utils.castView(view, R.id.btn_go_listener3, "field 'btnGoListener3'", Button.class);
    btnGoListener3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In this section the "more" text is looked up before its list. The pairing between a text and
    // a list comes only from the layout ids, not from the order here.
    view = Utils.findRequiredView(source, R.id.tv_fm_more, "field 'tvFmMore' and method 'onViewClicked'");
    target.tvFmMore = Utils.castView(view, R.id.tv_fm_more, "field 'tvFmMore'", TextView.class);
    tvFmMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fmRecyclerView = Utils.findRequiredViewAsType(source, R.id.fm_recyclerView, "field 'fmRecyclerView'", RecyclerView.class);
    target.llFm = Utils.findRequiredViewAsType(source, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shangxian_more, "field 'tvShangxianMore' and method 'onViewClicked'");
    target.tvShangxianMore = Utils.castView(view, R.id.tv_shangxian_more, "field 'tvShangxianMore'", TextView.class);
    tvShangxianMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xkShangxianRecyclerView = Utils.findRequiredViewAsType(source, R.id.xk_shangxian_recyclerView, "field 'xkShangxianRecyclerView'", RecyclerView.class);
    target.llXinke = Utils.findRequiredViewAsType(source, R.id.ll_xinke, "field 'llXinke'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jp_haoke_recommend_more, "field 'tvJpHaokeRecommendMore' and method 'onViewClicked'");
    target.tvJpHaokeRecommendMore = Utils.castView(view, R.id.tv_jp_haoke_recommend_more, "field 'tvJpHaokeRecommendMore'", TextView.class);
    tvJpHaokeRecommendMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jpHaokeRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.jp_haoke_recommend_recyclerView, "field 'jpHaokeRecommendRecyclerView'", RecyclerView.class);
    target.llJinpin = Utils.findRequiredViewAsType(source, R.id.ll_jinpin, "field 'llJinpin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sm_gaoxiao_more, "field 'tvSmGaoxiaoMore' and method 'onViewClicked'");
    target.tvSmGaoxiaoMore = Utils.castView(view, R.id.tv_sm_gaoxiao_more, "field 'tvSmGaoxiaoMore'", TextView.class);
    tvSmGaoxiaoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlZainan is bound between this section's "more" text and its list, but unlike those "more"
    // texts it gets no listener.
    target.rlZainan = Utils.findRequiredViewAsType(source, R.id.rl_zainan, "field 'rlZainan'", RelativeLayout.class);
    target.smGaoxiaoRecyclerView = Utils.findRequiredViewAsType(source, R.id.sm_gaoxiao_recyclerView, "field 'smGaoxiaoRecyclerView'", RecyclerView.class);
    target.llZainan = Utils.findRequiredViewAsType(source, R.id.ll_zainan, "field 'llZainan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_go_listener2, "field 'btnGoListener2' and method 'onViewClicked'");
    target.btnGoListener2 = Utils.castView(view, R.id.btn_go_listener2, "field 'btnGoListener2'", Button.class);
    btnGoListener2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.likeRecyclerView = Utils.findRequiredViewAsType(source, R.id.like_recyclerView, "field 'likeRecyclerView'", RecyclerView.class);
    // The refresh layout, progress bar, "coming" text and loading overlay are bound as plain
    // fields. Any behaviour they have is set up by the fragment itself.
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.imgFree = Utils.findRequiredViewAsType(source, R.id.img_free, "field 'imgFree'", ImageView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    // llRefresh is a whole LinearLayout made clickable, so a tap anywhere inside it reaches
    // onViewClicked with this layout as p0.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    llRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card is clickable as a whole. Its view is stored in carViewClickView rather than under a
    // name matching its field.
    view = Utils.findRequiredView(source, R.id.carview, "field 'carview' and method 'onViewClicked'");
    target.carview = Utils.castView(view, R.id.carview, "field 'carview'", CardView.class);
    carViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFreeName = Utils.findRequiredViewAsType(source, R.id.tv_free_name, "field 'tvFreeName'", TextView.class);
    target.tvFreeAuthor = Utils.findRequiredViewAsType(source, R.id.tv_free_author, "field 'tvFreeAuthor'", TextView.class);
  }

  /**
   * May be called once. Target fields are cleared first, then the listeners are removed through
   * the private copies, and target is cleared last, so that only the first call gets past the null
   * check.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here instead of running into the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling these lets the fragment outlive its views without keeping them reachable. Any later
    // read of these fields from the fragment sees null.
    target.imgSex = null;
    target.tvTitle0 = null;
    target.tvSearchDec = null;
    target.rlSearch = null;
    target.toolBar = null;
    target.xbanner = null;
    target.imgClose = null;
    target.rlTips = null;
    target.tvYouxuanMore = null;
    target.btnGoListener1 = null;
    target.freeRecyclerView = null;
    target.llFree = null;
    target.tvJrRecommendMore = null;
    target.jrRecommendRecyclerView = null;
    target.llJr = null;
    target.tvShuyuanMore = null;
    target.shuyanRecyclerView = null;
    target.llMiyu = null;
    target.btnGoListener3 = null;
    target.tvFmMore = null;
    target.fmRecyclerView = null;
    target.llFm = null;
    target.tvShangxianMore = null;
    target.xkShangxianRecyclerView = null;
    target.llXinke = null;
    target.tvJpHaokeRecommendMore = null;
    target.jpHaokeRecommendRecyclerView = null;
    target.llJinpin = null;
    target.tvSmGaoxiaoMore = null;
    target.rlZainan = null;
    target.smGaoxiaoRecyclerView = null;
    target.llZainan = null;
    target.btnGoListener2 = null;
    target.likeRecyclerView = null;
    target.srf = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;
    target.imgFree = null;
    target.imgRefresh = null;
    target.llRefresh = null;
    target.carview = null;
    target.tvFreeName = null;
    target.tvFreeAuthor = null;

    // Removing each listener drops the anonymous class that captured target, so the view no longer
    // refers to the fragment. Nulling the copy then releases the view from this binding.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    rlTipsView.setOnClickListener(null);
    rlTipsView = null;
    btnGoListener1View.setOnClickListener(null);
    btnGoListener1View = null;
    tvJrRecommendMoreView.setOnClickListener(null);
    tvJrRecommendMoreView = null;
    tvShuyuanMoreView.setOnClickListener(null);
    tvShuyuanMoreView = null;
    btnGoListener3View.setOnClickListener(null);
    btnGoListener3View = null;
    tvFmMoreView.setOnClickListener(null);
    tvFmMoreView = null;
    tvShangxianMoreView.setOnClickListener(null);
    tvShangxianMoreView = null;
    tvJpHaokeRecommendMoreView.setOnClickListener(null);
    tvJpHaokeRecommendMoreView = null;
    tvSmGaoxiaoMoreView.setOnClickListener(null);
    tvSmGaoxiaoMoreView = null;
    btnGoListener2View.setOnClickListener(null);
    btnGoListener2View = null;
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
    carViewClickView.setOnClickListener(null);
    carViewClickView = null;

    // Cleared last, because this is the field the null check tests on a repeated call.
    this.target = null;
  }
}
