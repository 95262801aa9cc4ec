// Stands in for XDanmuku's XAdapter: makes (or refills) the view of a danmu item.
package com.orzangleli.xdanmuku;

import android.view.View;

public abstract class XAdapter<M extends Model> {

    /** The item types this adapter makes views for. */
    public abstract int[] getViewTypes();

    /** The view of model; convertView is a no longer shown view of the same type, or null. */
    public abstract View getView(M model, View convertView);

    /** The height of one danmu row, in pixels. */
    public abstract int getItemHeight();
}
