/*
 * Lists LoveListBean articles in item_lhyf rows. Each row shows the title and the text returned by
 * AesCipher.decryptAes for the article content and SecurityConstants.aesIv. The holder finds its
 * two text views through findView in its constructor. The @BindView annotations name the same ids
 * that LiaoHanAdapter$ItemViewHolder_ViewBinding assigns when that binding is built for a holder.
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
import com.obvevo.kywl.bean.love.ArticlesListBean;

import java.util.List;

import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.LogUtil;

public class LiaoHanAdapter extends AbsRecyclerViewAdapter {
    /**
     * A null list gives zero rows; otherwise every position below its size is read during binding.
     */
    private List<ArticlesListBean.DataBeanX.DataBean.LoveListBean> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        setContext(viewGroup.getContext());
        ItemViewHolder viewHolder = new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_lhyf, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        // Decryption runs again on every bind, including rebinding a recycled row, because its
        // result is not stored anywhere.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).tvTitle.setText("" + items.get(position).getTitle());
            // If decryption throws, the error is logged and tvDec is cleared, so a recycled row
            // does not show an earlier item's body.
            try {
                ((ItemViewHolder) holder).tvDec.setText(AesCipher.decryptAes(items.get(position).getArticleContent(), SecurityConstants.aesIv));
            } catch (Exception e) {
                ((ItemViewHolder) holder).tvDec.setText("");
                LogUtil.logException(e);
            }
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        // With no list this reports zero rows.
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_dec)
        TextView tvDec;

        /**
         * findView sets both fields directly, so the holder works whether or not the view binding
         * is ever created for it.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) findView(R.id.tv_title);
            tvDec = (TextView) findView(R.id.tv_dec);
        }
    }

    /**
     * Takes the list by reference, so later changes by the caller need an adapter notification to
     * appear.
     */
    public LiaoHanAdapter(RecyclerView recyclerView, List<ArticlesListBean.DataBeanX.DataBean.LoveListBean> items) {
        super(recyclerView);
        this.items = items;
    }
}
