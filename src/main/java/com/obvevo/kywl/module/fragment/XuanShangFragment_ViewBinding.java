/*
 * Butter Knife binding for XuanShangFragment. The constructor finds nine views by id under source,
 * among them the list, refresh layout, progress bar, loading view and the two guide images with
 * their containers, and writes each into the fragment's package-private field of the same name.
 * unbind sets all nine fields and the stored target to null. The fragment must not touch those
 * views after that, and unbind may be called only once, because a second call finds target null
 * and throws.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XuanShangFragment_ViewBinding<T extends XuanShangFragment> implements Unbinder {
    protected T target;

    @UiThread
    public XuanShangFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the layout lacks the id or the view has another
        // type, so a layout missing any of the nine ids fails at bind time rather than later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
        target.imgAskGuide = Utils.findRequiredViewAsType(source, R.id.img_ask_guide, "field 'imgAskGuide'", ImageView.class);
        target.rlAskGuide = Utils.findRequiredViewAsType(source, R.id.rl_ask_guide, "field 'rlAskGuide'", RelativeLayout.class);
        target.imgQaingGuide = Utils.findRequiredViewAsType(source, R.id.img_qaing_guide, "field 'imgQaingGuide'", ImageView.class);
        target.rlQiangGuide = Utils.findRequiredViewAsType(source, R.id.rl_qiang_guide, "field 'rlQiangGuide'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so clearing twice is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.srf = null;
        target.pb = null;
        target.tvComing = null;
        target.loadingView = null;
        target.imgAskGuide = null;
        target.rlAskGuide = null;
        target.imgQaingGuide = null;
        target.rlQiangGuide = null;

        // Dropping the fragment reference marks this binding as used up.
        this.target = null;
    }
}
