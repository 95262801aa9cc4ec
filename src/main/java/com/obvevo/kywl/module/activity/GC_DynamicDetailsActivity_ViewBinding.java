/*
 * Wires a dynamic-details screen to its layout through ButterKnife. The constructor looks up each
 * view by id and stores it in the matching field of target, and on five of those views it installs
 * a click listener that forwards to target.onViewClicked. The five clickable views are also kept
 * in fields of this binder, because unbind nulls the target's fields first and still needs the
 * views to detach their listeners. The binder lives as long as the bound screen: it is built once
 * from the inflated root, and unbind may succeed only once.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obvevo.kywl.R;
import com.obvevo.kywl.widget.MoreLineTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds GC_DynamicDetailsActivity's views by id and routes clicks on back_btn, tv_end, btn_send, img_like, img_vip_logo to onViewClicked(View).
 */
public class GC_DynamicDetailsActivity_ViewBinding<T extends GC_DynamicDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is how unbind detects
   * that it was already called.
   */
  protected T target;

  /**
   * Kept apart from target.backBtn because unbind clears the target's fields before it removes the
   * listeners; the other four view fields below serve the same purpose.
   */
  private View viewBackBtn;

  private View viewTvEnd;

  private View viewBtnSend;

  private View viewImgLike;

  private View viewImgVipLogo;

  /**
   * Must run on the main thread after the target's layout is inflated, so that source contains
   * every id; each listener captures the final target, so clicks reach that instance until unbind
   * detaches them.
   */
  @UiThread
  public GC_DynamicDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, and
    // castView fails if the view is not an ImageView, so a layout change that renames or retypes
    // this view breaks at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // DebouncingOnClickListener drops a further click that arrives before it re-enables itself on
    // the next main-thread pass, so a quick double tap reaches onViewClicked once; the clicked
    // view is passed on so onViewClicked can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call, with the same fail-at-bind
    // behaviour; they need no copy in the binder because no listener has to be removed from them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgSingle = Utils.findRequiredViewAsType(source, R.id.img_single, "field 'imgSingle'", ImageView.class);
    target.moreImgRv = Utils.findRequiredViewAsType(source, R.id.more_img_rv, "field 'moreImgRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", MoreLineTextView.class);
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onViewClicked'");
    target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
    viewImgLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.tvNoneComments = Utils.findRequiredViewAsType(source, R.id.tv_none_comments, "field 'tvNoneComments'", TextView.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llConmment = Utils.findRequiredViewAsType(source, R.id.ll_conmment, "field 'llConmment'", LinearLayout.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_vip_logo, "field 'imgVipLogo' and method 'onViewClicked'");
    target.imgVipLogo = Utils.castView(view, R.id.img_vip_logo, "field 'imgVipLogo'", ImageView.class);
    viewImgVipLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * A subclass that overrides unbind must still call this one, or the target's fields and the
   * click listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here with a clear message, because by then the target's fields and the
    // binder's view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field drops the target's references to the views, so any access through
    // the target after unbind sees null.
    target.backBtn = null;
    target.title = null;
    target.imgSingle = null;
    target.moreImgRv = null;
    target.tvEnd = null;
    target.toolBar = null;
    target.tvName = null;
    target.tvComing = null;
    target.imgHead = null;
    target.tvTime = null;
    target.tvTag = null;
    target.tvDec = null;
    target.imgLike = null;
    target.tvCommentCount = null;
    target.tvAnswerNum = null;
    target.tvNoneComments = null;
    target.llQuestion = null;
    target.srf = null;
    target.pb = null;
    target.loadingView = null;
    target.rlHead = null;
    target.rlTop = null;
    target.edtContent = null;
    target.btnSend = null;
    target.llConmment = null;
    target.rlInput = null;
    target.imgSex = null;
    target.imgVipLogo = null;
    target.toolbarLayout = null;
    target.llView = null;
    target.appBar = null;
    target.recyclerView = null;

    // Removing each listener breaks the path from the view back to target through the anonymous
    // class, so a view that outlives the screen no longer keeps the target reachable.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewImgLike.setOnClickListener(null);
    viewImgLike = null;
    viewImgVipLogo.setOnClickListener(null);
    viewImgVipLogo = null;

    // Cleared last, so the already-cleared check above fires only after a complete unbind.
    this.target = null;
  }
}
