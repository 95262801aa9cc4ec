/*
 * Lists LoveListBean articles in item_lhyf2 rows. Each row shows the title and the text returned
 * by AesCipher.decryptAes for the entry's article content and SecurityConstants.aesIv. The row
 * count follows the list given to the constructor and is zero when that list is null. The holder
 * caches both text views through findView, and the @BindView ids match those set by
 * LiaoHanAdapter2$ItemViewHolder_ViewBinding.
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

public class LiaoHanAdapter2 extends AbsRecyclerViewAdapter {
    private boolean loadingMore = false;
    /**
     * Final reference to the caller's list, not a copy, so additions by the caller must be
     * followed by an adapter notification.
     */
    private final List<ArticlesListBean.DataBeanX.DataBean.LoveListBean> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LiaoHanAdapter2(RecyclerView recyclerView, List<ArticlesListBean.DataBeanX.DataBean.LoveListBean> items) {
        super(recyclerView);
        this.items = items;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // Sets the adapter context before getContext() supplies the inflater.
        setContext(viewGroup.getContext());
        ItemViewHolder viewHolder = new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_lhyf2, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        // Prefixing "" shows a null title as "null" instead of throwing. The content is decrypted
        // afresh on every bind.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).tvTitle.setText("" + items.get(position).getTitle());
            // If decryption throws, the error is logged and tvDec is cleared so a recycled row
            // does not show an earlier item's text.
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
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_dec)
        TextView tvDec;

        /**
         * Looks up both text views once, so binding only sets their text.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) findView(R.id.tv_title);
            tvDec = (TextView) findView(R.id.tv_dec);
        }
    }
}
