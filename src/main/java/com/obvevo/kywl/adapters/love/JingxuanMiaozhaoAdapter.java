/*
 * Fills a RecyclerView with SiftListBean items from MiaozhaoListBean2, showing each item's
 * coupTitle and coupViceTitle in two text views of the item_jingxuan_miaozhao row. The views are
 * found once when each holder is constructed and reused on every bind.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.MiaozhaoListBean2;

import java.util.List;

public class JingxuanMiaozhaoAdapter extends AbsRecyclerViewAdapter {
    private final List<MiaozhaoListBean2.DataBeanX.DataBean.SiftListBean> siftList;
    private final int layoutType;


    public JingxuanMiaozhaoAdapter(RecyclerView recyclerView, List<MiaozhaoListBean2.DataBeanX.DataBean.SiftListBean> siftList,int layoutType) {
        super(recyclerView);
        this.siftList = siftList;
        this.layoutType = layoutType;

    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_jingxuan_miaozhao, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder clickableViewHolder, int position) {
        if (clickableViewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) clickableViewHolder;
            // Concatenation turns a null title or subtitle into the literal text null instead of
            // an empty view.
            itemHolder.tvTitle.setText(""+siftList.get(position).getCoupTitle());
            itemHolder.tvDec.setText(""+siftList.get(position).getCoupViceTitle());


        }
        super.bindItemClick(clickableViewHolder, position);
    }

    @Override
    public int getItemCount() {
        if (siftList != null) {
            return siftList.size();
        }
        return 0;
    }


    public class ItemViewHolder extends ClickableViewHolder {

        /**
         * The findView initializer assigns each view when the holder is constructed, whatever the
         * BindView annotation does.
         */
        @BindView(R.id.tv_title)
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        @BindView(R.id.tv_dec)
        TextView tvDec = (TextView) findView(R.id.tv_dec);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
