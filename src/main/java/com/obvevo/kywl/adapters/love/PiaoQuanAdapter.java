/*
 * Lists draft messages; each row shows two call names, the decrypted content and the send time.
 * Rows are created through createItemViewHolder and filled in bindItemClick, which decrypts each
 * item's stored content with AesCipher and the shared IV from SecurityConstants before showing it.
 * A failed decryption blanks only that row's content.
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
import com.obvevo.kywl.bean.love.CaogaoAndLiuyanBean;

import java.util.List;

import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.LogUtil;

/**
 * 草稿箱
 */

public class PiaoQuanAdapter extends AbsRecyclerViewAdapter {

    /**
     * Item list kept by reference; it is not final, but nothing here reassigns it.
     */
    private List<CaogaoAndLiuyanBean.DataBeanX.DataBean.SoundListBean> items;

    public PiaoQuanAdapter(RecyclerView recyclerView, List<CaogaoAndLiuyanBean.DataBeanX.DataBean.SoundListBean> items) {
        super(recyclerView);
        this.items = items;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_caogaoxiang, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The "" + prefix shows a null field as the text "null" instead of passing null to
            // setText.
            itemHolder.tvName.setText("" + items.get(position).getAdverseCall());
            itemHolder.tvFromName.setText("" + items.get(position).getYourCall());
            try {
                // Decryption runs on every bind, so scrolling back to a row decrypts its content
                // again.
                itemHolder.tvTitle.setText("" + AesCipher.decryptAes(items.get(position).getContent(), SecurityConstants.aesIv));
            } catch (Exception e) {
                // A failed decryption is logged and tvTitle is cleared, while the time still binds.
                LogUtil.logException(e);
                itemHolder.tvTitle.setText("");
            }
            itemHolder.tvTime.setText("" + items.get(position).getConveyTime());
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when no list was given.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_from_name)
        TextView tvFromName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ItemViewHolder(View view) {
            super(view);
            tvName = (TextView) findView(R.id.tv_name);
            tvTitle = (TextView) findView(R.id.tv_title);
            tvFromName = (TextView) findView(R.id.tv_from_name);
            tvTime = (TextView) findView(R.id.tv_time);
        }
    }
}
