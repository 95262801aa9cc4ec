/*
 * Renders question posts as cards in a RecyclerView, with an avatar, author name, title,
 * description, category, browse count and answer count per row. Creation inflates item_huashu and
 * remembers the parent's context. Binding reads the DataBean at the row's position, loads the
 * avatar with Glide, fills the text views, then passes the holder to the base class. Glide is
 * started with getContext(), so a holder must be created, and the context stored, before any bind;
 * RecyclerView's create-then-bind order provides this.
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
import com.obvevo.kywl.bean.love.HuashuShequBean;
import com.obvevo.kywl.widget.CircleImageView;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class HuashuAdapter extends AbsRecyclerViewAdapter {

    private final List<HuashuShequBean.DataBeanX.DataBean> dataList;

    public HuashuAdapter(RecyclerView recyclerView, List<HuashuShequBean.DataBeanX.DataBean> dataList) {
        super(recyclerView);
        this.dataList = dataList;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_huashu,parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItemClick(ClickableViewHolder clickableViewHolder, int i) {
        if (clickableViewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) clickableViewHolder;
            // placeholder and error image for the avatar
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_img_none)
                    .error(R.drawable.icon_img_none);

            // Glide loads the user image into the circular view. icon_img_none shows while it
            // loads and stays if the load fails.
            Glide.with(getContext())
                    .load(dataList.get(i).getUserImg())
                    .apply(options)
                    .into(holder.imgView);

            // A null or empty user name falls back to a label built from the user id. For example,
            // name "" with id 42 shows 无名小卒_42.
            if (dataList.get(i).getUserName() != null && !dataList.get(i).getUserName().isEmpty()) {
                holder.tvName.setText(dataList.get(i).getUserName());
            }else {
                holder.tvName.setText("无名小卒_"+dataList.get(i).getUserId());
            }
            holder.tvTitle.setText(dataList.get(i).getQuiz());
            holder.tvContent.setText(dataList.get(i).getQuizdescribe());
            holder.tvType.setText(dataList.get(i).getSeekClassName());
            // Counts are joined to their suffix by string concatenation, so a browse count of 120
            // shows as 120人浏览 and an answer count of 3 as 3回答.
            holder.tvReadNum.setText(dataList.get(i).getBrowseNum()+"人浏览");
            holder.tvAnswerNum.setText(dataList.get(i).getNumber()+"回答");
        }
        // This runs for every holder, ItemViewHolder or not, and only after the row's views are
        // filled.
        super.bindItemClick(clickableViewHolder, i);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only ever returns ItemViewHolder instances.
        this.bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a size() call on null.
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }


    /**
     * Each field is looked up through findView while the holder is constructed, right after
     * super(itemView) returns. The BindView annotations name the same ids.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        @BindView(R.id.img_view)
        CircleImageView imgView = (CircleImageView) findView(R.id.img_view);
        @BindView(R.id.tv_name)
        TextView tvName = (TextView) findView(R.id.tv_name);
        @BindView(R.id.tv_content)
        TextView tvContent = (TextView) findView(R.id.tv_content);
        @BindView(R.id.tv_read_num)
        TextView tvReadNum = (TextView) findView(R.id.tv_read_num);
        @BindView(R.id.tv_answer_num)
        TextView tvAnswerNum = (TextView) findView(R.id.tv_answer_num);
        @BindView(R.id.tv_type)
        TextView tvType = (TextView) findView(R.id.tv_type);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
