/*
 * ButterKnife-style binder for ZhanshimianAdapter.ItemViewHolder: the constructor fills twelve of
 * the holder's view fields from the inflated row, and unbind() clears them. Each lookup goes
 * through Utils.findRequiredViewAsType, so a row layout without one of these ids, or with a view
 * of another type, fails at construction. The quoted field string only serves to describe the view
 * in that failure message. The holder's contentText and countText are not touched here.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class ZhanshimianAdapter$ItemViewHolder_ViewBinding<T extends ZhanshimianAdapter.ItemViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Keeps the holder in target so that unbind() can later null the same twelve fields it assigns
     * here.
     */
    @UiThread
    public ZhanshimianAdapter$ItemViewHolder_ViewBinding(T target, View source)
    {
        this.target = target;
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head,
                "field 'imgHead'", ImageView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head,
                "field 'rlHead'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name,
                "field 'tvName'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top,
                "field 'rlTop'", RelativeLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView,
                "field 'recycleView'", RecyclerView.class);
        target.imgSingle = Utils.findRequiredViewAsType(source, R.id.img_single,
                "field 'imgSingle'", ImageView.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img,
                "field 'rlImg'", RelativeLayout.class);
        target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx,
                "field 'imgWx'", ImageView.class);
        target.imgPyq = Utils.findRequiredViewAsType(source, R.id.img_pyq,
                "field 'imgPyq'", ImageView.class);
        target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download,
                "field 'imgDownload'", ImageView.class);
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view,
                "field 'rlView'", RelativeLayout.class);
        target.rlLock = Utils.findRequiredViewAsType(source, R.id.rl_lock,
                "field 'rlLock'", RelativeLayout.class);
    }

    /**
     * Nulls every field bound in the constructor, then drops target. A second call finds target
     * null and throws, so each binding can be released exactly once.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.imgHead = null;
        target.rlHead = null;
        target.tvName = null;
        target.rlTop = null;
        target.recycleView = null;
        target.imgSingle = null;
        target.rlImg = null;
        target.imgWx = null;
        target.imgPyq = null;
        target.imgDownload = null;
        target.rlView = null;
        target.rlLock = null;
        this.target = null;
    }
}
