/*
 * Shows hot-search entries in a RecyclerView, one text row per entry, using the item_hot_dream
 * layout. RecyclerView's onCreateViewHolder routes to createItemViewHolder, which stores the
 * parent's context and inflates the row. onBindViewHolder routes to bindItemClick, which writes
 * the entry's hot name into the row and then hands the holder to the base class. The list
 * reference is kept as passed, so the row count and contents follow the caller's list.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.HotSearchBean;

import java.util.List;

public class HotDreamAdapter2 extends AbsRecyclerViewAdapter {

    private final List<HotSearchBean.DataBeanX.DataBean> dataList;

    public HotDreamAdapter2(RecyclerView recyclerView, List<HotSearchBean.DataBeanX.DataBean> dataList) {
        super(recyclerView);
        this.dataList = dataList;
    }

    /**
     * The parent's context is stored first so that getContext() can feed the inflater here;
     * attachToRoot is false so that RecyclerView adds the row itself.
     */
    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_hot_dream,parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItemClick(ClickableViewHolder clickableViewHolder, int i) {
        // Only this adapter's own holder type has tvHotName, and other holders go straight to the
        // base call. Prepending an empty string turns whatever getHotName returns into a String
        // for setText.
        if (clickableViewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder)clickableViewHolder).tvHotName.setText(""+dataList.get(i).getHotName());
        }
        super.bindItemClick(clickableViewHolder, i);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates is an ItemViewHolder, which is
        // a ClickableViewHolder.
        this.bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls get on it.
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }


    public class ItemViewHolder extends ClickableViewHolder {
        /**
         * Field initializers run after super(itemView) returns, so findView is called once the
         * holder already has its item view.
         */
        TextView tvHotName = (TextView) findView(R.id.tv_cat);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
