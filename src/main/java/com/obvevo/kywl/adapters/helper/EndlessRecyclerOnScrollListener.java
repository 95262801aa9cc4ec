/*
 * Empty abstract scroll listener that adds nothing to RecyclerView.OnScrollListener.
 */
package com.obvevo.kywl.adapters.helper;

import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

}
