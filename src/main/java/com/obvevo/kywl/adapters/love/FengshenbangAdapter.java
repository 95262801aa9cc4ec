/*
 * Shows a reward ranking that starts at the fourth entry of the list, each row with rank number,
 * avatar, name and income. Every position is shifted by three when reading the list, and the count
 * is reduced by three to match, so row 0 shows list entry 3 as rank 4. Avatars load through Glide
 * with a fallback drawable and are cleared when a row is recycled.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.RankBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class FengshenbangAdapter extends AbsRecyclerViewAdapter {
    private final List<RankBean.DataBeanX.DataBean.RewardListBean> rewardList;
    private RequestOptions requestOptions;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleItemViewHolder((ClickableViewHolder) holder);
    }

    public FengshenbangAdapter(RecyclerView recyclerView, List<RankBean.DataBeanX.DataBean.RewardListBean> rewardList) {
        super(recyclerView);
        this.rewardList = rewardList;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_fengshenbang_list, parent, false));
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, int itemPosition) {
        // the first three entries of the list are not shown by this adapter
        final int position = itemPosition + 3;
        if(holder instanceof ItemViewHolder){
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // A null name and an empty name both show the fixed placeholder name.
            if((rewardList.get(position).getUserName() == null) || ("".equals(rewardList.get(position).getUserName()))){
                itemHolder.tvName.setText("无名小卒");
            }else {
                itemHolder.tvName.setText(rewardList.get(position).getUserName() + "");
            }
            // The rank is the list index plus one, so the first row shown reads 4.
            itemHolder.tvRank.setText((position + 1) + "");
            itemHolder.tvMoney.setText(rewardList.get(position).getIncomeMoney() + "蜜钻");
            requestOptions = new RequestOptions()
                    .error(R.drawable.icon_img_none)
                    .placeholder(R.drawable.icon_img_none);
            // Concatenation makes a missing URL the string null instead of a null model.
            Glide.with(getContext()).load(rewardList.get(position).getUserImg() + "").apply(requestOptions).into(itemHolder.imgHead);
        }
        // The base class receives the unshifted adapter position, not the list index.
        super.bindItemClick(holder, itemPosition);
    }

    @Override
    public int getItemCount() {
        if(rewardList != null){
            // Must stay in step with the +3 shift in bindItemClick. A list of 10 gives 7 rows,
            // covering indexes 3 to 9.
            return rewardList.size() - 3;
        }else{
            return 0;
        }
    }

    public void recycleItemViewHolder(ClickableViewHolder holder){
        super.onViewRecycled(holder);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        if(itemHolder.imgHead != null){
            // Cancels the pending avatar load so a reused row never shows a late image from its
            // earlier entry.
            Glide.with(getContext()).clear(itemHolder.imgHead);
        }
    }

    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        TextView tvRank;
        ImageView imgHead;
        TextView tvName;
        TextView tvMoney;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvRank = (TextView) findView(R.id.tv_num);
            imgHead = (ImageView) findView(R.id.img_head);
            tvName = (TextView) findView(R.id.tv_name);
            tvMoney = (TextView) findView(R.id.tv_money);
        }

    }

}
