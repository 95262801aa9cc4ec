/*
 * List adapter for message entries. onCreateViewHolder inflates item_message rows, and
 * onBindViewHolder routes through bindItemClick, which fills the content and creation time and
 * then defers to the base class. The list passed to the constructor replaces the default empty
 * list, and a null list counts as zero rows.
 */
package com.obvevo.kywl.adapters.duomi;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.MessageBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Messagedapter extends AbsRecyclerViewAdapter {

    private List<MessageBean.DataBeanX.DataBean> messages = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only creates ItemViewHolder.
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public Messagedapter(RecyclerView view, List<MessageBean.DataBeanX.DataBean> articles) {
        super(view);
        messages = articles;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is stored for the base class and for inflating.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Concatenating with "" turns any value into text, so a null content or time shows as
            // the word "null". Only the content and time views are filled here.
            viewHolder.contentView.setText(messages.get(position).getMsgContent() + "");
            viewHolder.timeView.setText("" + messages.get(position).getCreateTime());
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (messages != null) {
            return messages.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {

        /**
         * Each view is looked up once per holder, as a field initialiser.
         */
        CircleImageView avatar = findView(R.id.img_user);
        TextView nameView = findView(R.id.tv_name);
        TextView contentView = findView(R.id.tv_content);
        TextView timeView = findView(R.id.tv_time);
        ImageView adIcon = findView(R.id.tv_img_adv);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
