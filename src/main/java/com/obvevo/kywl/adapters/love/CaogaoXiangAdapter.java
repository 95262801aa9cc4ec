/*
 * Lists entries from a sound list. Each row shows the name the entry is addressed to, a second
 * name, a message body decrypted with AES, a time and a published-or-draft state. Rows are built
 * in createItemViewHolder, which also stores the parent's context. onBindViewHolder passes each
 * row to bindItemClick, which reads the entry at that index.
 */
package com.obvevo.kywl.adapters.love;

import android.graphics.Color;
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
import unnamed.LogUtil;
import unnamed.SecurityConstants;

public class CaogaoXiangAdapter extends AbsRecyclerViewAdapter {
    private final List<CaogaoAndLiuyanBean.DataBeanX.DataBean.SoundListBean> soundList;

    public CaogaoXiangAdapter(RecyclerView recyclerView, List<CaogaoAndLiuyanBean.DataBeanX.DataBean.SoundListBean> soundList) {
        super(recyclerView);
        this.soundList = soundList;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_caogaoxiang, parent, false));
    }

    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder b = (ItemViewHolder) holder;
            b.tvName.setText(""+ soundList.get(position).getAdverseCall());//发送给谁的
            b.tvFromName.setText(""+ soundList.get(position).getYourCall());
            // The content field holds AES ciphertext, and decryptAes turns it back into text using
            // the shared IV from SecurityConstants.
            try {
                // If decryption throws, the error is logged and tvTitle is cleared, so a recycled
                // row does not show another message's text.
                String result = AesCipher.decryptAes(soundList.get(position).getContent(), SecurityConstants.aesIv);
                b.tvTitle.setText(""+result);
            } catch (Exception e) {
                LogUtil.logException(e);
                b.tvTitle.setText("");
            }
            // Prefixing "" turns any value into a String, so a null time shows as the text "null"
            // rather than throwing.
            b.tvTime.setText(""+ soundList.get(position).getConveyTime());

            // Any non-zero soundState counts as published and is shown in red; only 0 is shown as
            // a grey draft.
            if (soundList.get(position).getSoundState()!=0){
                b.tvState.setText("已发布");
                b.tvState.setTextColor(Color.parseColor("#F64C4C"));
            }else {
                b.tvState.setText("草稿");
                b.tvState.setTextColor(Color.parseColor("#999999"));
            }


        }

        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        if (soundList!=null)
            return soundList.size();
        else return 0;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName = (TextView) findView(R.id.tv_name);
        @BindView(R.id.tv_title)
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        @BindView(R.id.tv_from_name)
        TextView tvFromName = (TextView) findView(R.id.tv_from_name);
        @BindView(R.id.tv_time)
        TextView tvTime = (TextView) findView(R.id.tv_time);
        @BindView(R.id.tv_state)
        TextView tvState = (TextView) findView(R.id.tv_state);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
