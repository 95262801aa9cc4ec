/*
 * Menu list whose rows pair an icon resource with a title at the same index. Binding loads the
 * icon with Glide, sets the title and shows a badge on one row when a saved flag is set. The item
 * count comes from titles, so iconIds must be at least as long or binding throws
 * ArrayIndexOutOfBoundsException.
 */
package com.obvevo.kywl.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;

import com.bumptech.glide.Glide;
import unnamed.SpUtil;

public class NavItemAdapter extends AbsRecyclerViewAdapter {
    private int[] iconIds;
    private String[] titles;


    class NavItemViewHolder extends ClickableViewHolder {

        /**
         * Field initialisers run right after super(view) returns, once per holder.
         */
        ImageView icon = findView(R.id.img_icon);
        TextView title = findView(R.id.tv_title);
        ImageView tip = findView(R.id.img_tip);

        public NavItemViewHolder(View view) {
            super(view);
        }
    }

    public NavItemAdapter(RecyclerView recyclerView, int[] iconIds, String[] titles) {
        super(recyclerView);
        this.iconIds = iconIds;
        this.titles = titles;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All binding goes through bindItemClick; the cast holds because createItemViewHolder only
        // makes NavItemViewHolder.
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is stored so that Glide can use it during binding.
        setContext(parent.getContext());
        return new NavItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_nav_menu, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof NavItemViewHolder) {
            NavItemViewHolder viewHolder = (NavItemViewHolder) holder;
            Glide.with(getContext()).load(iconIds[position]).into(viewHolder.icon);
            viewHolder.title.setText(titles[position]);
            // Only the fourth row (index 3) can show the badge, and only when the saved
            // "hasNewMessage" is true (default false). Every other case sets it GONE, so recycled
            // rows don't keep a stale badge.
            if(position == 3 && SpUtil.getBoolean("hasNewMessage",false)){
                viewHolder.tip.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tip.setVisibility(View.GONE);
            }
        }
        // The base class's binding runs after the row's own data is set.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}
