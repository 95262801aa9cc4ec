/*
 * Shows course items as RecyclerView rows. Each row has a name, a price and a cover image.
 * onCreateViewHolder inflates the course row layout into an ItemViewHolder. onBindViewHolder sends
 * every bind through bindItemClick, which writes the item at that position into the holder and
 * then hands it to the base adapter. The item list comes from the constructor and is read directly
 * at bind time, so the row count follows its current size.
 */
package com.obvevo.kywl.adapters.xiangqin;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.XiangQingBean;

import java.util.List;

import com.bumptech.glide.Glide;

public class XuetangMusicAdapter_xq extends AbsRecyclerViewAdapter {
    private List<XiangQingBean.DataBeanX.DataBean.CurriculumListBean> items;
    private int count = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is delegated to bindItemClick, so filling the row and the base class's handling
        // happen together.
        bindItemClick((AbsRecyclerViewAdapter.ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public XuetangMusicAdapter_xq(RecyclerView recyclerView, List<XiangQingBean.DataBeanX.DataBean.CurriculumListBean> items) {
        super(recyclerView);
        this.items = items;
    }

    public AbsRecyclerViewAdapter.ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is saved first because getContext2() reads it back for inflation
        // and for the Glide image load.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext2()).inflate(R.layout.item_xuetang_music, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder holder1 = (ItemViewHolder) holder;
            holder1.tvTitle.setText(items.get(position).getCurriculumName());
            // Appending an empty string turns the price into text, so a price of 99 shows as "99".
            holder1.tvMoney.setText(items.get(position).getCurriculumPrice() + "");
            Glide.with(getContext2())
                    .load(items.get(position).getCurriculumImage())
                    .into(holder1.imgView);
        }
        // The base handling runs after the fields are filled, and also for holders of other types.
        super.bindItemClick(holder, position);
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind reads from it.
        return items != null ? items.size() : 0;
    }


    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_go_learn)
        TextView tvGoLearn;
        @BindView(R.id.img_view)
        ImageView imgView;

        public ItemViewHolder(View view) {
            super(view);

            // The fields are looked up directly through findView when the holder is built.
            tvTitle = (TextView) findView(R.id.tv_title);
            tvMoney = (TextView) findView(R.id.tv_money);
            tvGoLearn = (TextView) findView(R.id.tv_go_learn);
            imgView = (ImageView) findView(R.id.img_view);
        }
    }
}
