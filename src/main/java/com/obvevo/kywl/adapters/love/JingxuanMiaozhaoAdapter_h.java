/*
 * Fills a RecyclerView with SiftListBean items from MiaoZhaoListBean, showing each item's
 * coupTitle and coupViceTitle in the item_miaozhao_jingxuan row.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.MiaoZhaoListBean;

import java.util.List;

public class JingxuanMiaozhaoAdapter_h extends AbsRecyclerViewAdapter {
    private final List<MiaoZhaoListBean.DataBeanX.DataBean.SiftListBean> sifts;
    public JingxuanMiaozhaoAdapter_h(RecyclerView recyclerView, List<MiaoZhaoListBean.DataBeanX.DataBean.SiftListBean> sifts) {
        super(recyclerView);
        this.sifts = sifts;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_miaozhao_jingxuan, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder clickableViewHolder, int position) {
        if (clickableViewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) clickableViewHolder;

            // The values go to setText unchanged, so a null title or subtitle leaves the view
            // empty, because TextView treats null text as empty.
            itemHolder.titleText.setText(sifts.get(position).getCoupTitle());
            itemHolder.descText.setText(sifts.get(position).getCoupViceTitle());


        }
        super.bindItemClick(clickableViewHolder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than failing.
        if (sifts != null) {
            return sifts.size();
        }
        return 0;
    }

    /**
     * Views are looked up in field initializers, which run after super(itemView), so each is found
     * once per holder and reused on every bind.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        TextView titleText = (TextView) findView(R.id.tv_title);
        TextView descText = (TextView) findView(R.id.tv_dec);
        RelativeLayout bgLayout = (RelativeLayout) findView(R.id.ll_bg);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
