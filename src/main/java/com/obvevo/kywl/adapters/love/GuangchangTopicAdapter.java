/*
 * Shows up to four trending topics in a RecyclerView, each as a rounded background image with a
 * title and a participant count. RecyclerView calls onCreateViewHolder, which records the parent's
 * Context and inflates the row layout. It then calls onBindViewHolder, which forwards to
 * bindItemClick to fill the row before the base class adds its click binding. getItemCount caps
 * the list at four, and the fourth row is drawn as a fixed entry rather than as a topic.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.HotTopicBean;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GuangchangTopicAdapter extends AbsRecyclerViewAdapter {
    /**
     * The caller's list is kept by reference. It must hold at least as many entries as
     * getItemCount reports, because every bind indexes it directly.
     */
    private final List<HotTopicBean.DataBeanX.DataBean> topics;
    private boolean enabled = false;

    public GuangchangTopicAdapter(RecyclerView recyclerView, List<HotTopicBean.DataBeanX.DataBean> topics) {
        super(recyclerView);
        this.topics = topics;
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder tempHolder = (ItemViewHolder) holder;
            // The fourth slot is a "more topics" entry
            if (position == 3){
                tempHolder.llBg.setBackgroundResource(R.drawable.m_bg4);
                tempHolder.tvTitle.setText("#更多话题");
                tempHolder.tvNum.setText("查看全部 > ");
            }else {
                tempHolder.tvTitle.setText(""+topics.get(position).getTopicName());
                tempHolder.tvNum.setText(topics.get(position).getTopicDynameicCount()+"人参与");
                tempHolder.llBg.setBackgroundResource(R.drawable.m_bg1);
            }

            // The image is loaded for every row, including the fixed fourth one, which still reads
            // topics.get(3). That index exists because getItemCount only reaches 4 when the list
            // has at least four entries. Corners are rounded by 5 pixels after the center crop.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .transforms(new CenterCrop(),new RoundedCorners(5));
            Glide.with(getContext())
                    .load(topics.get(position).getSmallImage())
                    .apply(options)
                    .into(tempHolder.imgBg);
        }
        super.bindItemClick(holder, position);
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's Context for the Glide and resource calls made later in
        // bindItemClick.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_guangchang_topic, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItemClick((ClickableViewHolder) viewHolder, i);
    }


    @Override
    public int getItemCount() {
        if (topics != null) {
            // For example, 7 topics give 4 rows, 2 topics give 2 rows, and a null list gives 0.
            if (topics.size()>4){
                return 4;
            }
            return topics.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        @BindView(R.id.ll_bg)
        RelativeLayout llBg = (RelativeLayout) findView(R.id.ll_bg);
        @BindView(R.id.tv_num)
        TextView tvNum = (TextView) findView(R.id.tv_num);
        @BindView(R.id.img_bg)
        ImageView imgBg = (ImageView) findView(R.id.img_bg);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
