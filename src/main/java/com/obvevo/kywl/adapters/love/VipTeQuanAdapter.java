/*
 * Lists a fixed array of strings, one row per entry, in the item_vip_tequan layout. RecyclerView
 * creates rows through onCreateViewHolder, which inflates the row and records the parent's
 * context. It fills rows through onBindViewHolder, which routes to bindItemClick. The row count
 * follows the array length, and a null array gives an empty list.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;

import unnamed.SpUtil;

public class VipTeQuanAdapter extends AbsRecyclerViewAdapter {

    /**
     * May be null, in which case getItemCount reports zero and no row is ever bound.
     */
    private final String[] items;
    private final int type;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newItemViewHolder(parent, viewType);
    }

    public VipTeQuanAdapter(RecyclerView recyclerView, int type, String[] items) {
        super(recyclerView);
        this.items = items;
        this.type = type;
    }

    public ClickableViewHolder newItemViewHolder(ViewGroup parent, int viewType) {
        // The context saved here is what getContext returns in later binds, so a holder is created
        // before any bind uses it.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_vip_tequan, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            // position stays below items.length because getItemCount bounds it; a null entry shows
            // as empty text.
            viewHolder.tvTequan.setText(items[position]);

            // Reads the stored "sex" value, using 1 when none is stored.
            if (SpUtil.getInt("sex", 1) == 1) {
                switch (type) {
                    case 1:

                        break;
                }
            }
        }

        // Runs for every holder, including holders of other types that skip the filling above.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.length;
        } else {
            return 0;
        }

    }


    public class ItemViewHolder extends ClickableViewHolder {

        /**
         * Assigned by findView when the holder is built; the binding class writes the same ID to
         * the same field.
         */
        @BindView(R.id.img)
        ImageView img = (ImageView) findView(R.id.img);
        @BindView(R.id.tv_tequan)
        TextView tvTequan = (TextView) findView(R.id.tv_tequan);

        public ItemViewHolder(View v) {
            super(v);
        }
    }
}
