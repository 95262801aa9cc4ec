/*
 * Shows a list of category entries, each row being an image loaded with Glide plus a title, from a
 * list passed in at construction. RecyclerView calls onCreateViewHolder, which stores the parent's
 * context and inflates a row. It then calls onBindViewHolder, which routes to bindItemClick to
 * fill the row before handing the holder to the base class. The list is kept by reference, so the
 * row count follows the caller's list.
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
import com.obvevo.kywl.bean.love.OneCatsBean;

import java.util.List;

import com.bumptech.glide.Glide;

public class PopwindowAdapter2 extends AbsRecyclerViewAdapter {
    private List<OneCatsBean.DataBeanX.DataBean> dataList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemClick((ClickableViewHolder)viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // bindItemClick later passes this stored context to Glide, so a row must be created here
        // before any bind.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_zhanshimian_pop, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.tvTitle.setText(dataList.get(position).getOneClassName());
            Glide.with(getContext())
                .load(dataList.get(position).getOneClassImage())
                .into(itemViewHolder.imgView);
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if (dataList !=null){
            return dataList.size();
        }
        return 0;
    }

    public PopwindowAdapter2(RecyclerView recyclerView, List<OneCatsBean.DataBeanX.DataBean> dataList) {
        super(recyclerView);
        this.dataList = dataList;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        /**
         * The annotation and the findView initializer both target img_view. Field initializers run
         * after super(view) returns, so the holder already has its row view.
         */
        @BindView(R.id.img_view)
        ImageView imgView = findView(R.id.img_view);
        @BindView(R.id.tv_title)
        TextView tvTitle = findView(R.id.tv_title);
        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
