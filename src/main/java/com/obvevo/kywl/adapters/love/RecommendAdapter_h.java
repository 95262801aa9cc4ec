/*
 * Shows article rows in one of two layouts, chosen by each item's article state. The large layout
 * has an image, title, part of the creation time, a click count and a like icon; the small one has
 * an image, title, part of the creation time, a collect count and a collect icon. Binding also
 * writes a per-item boolean to SpUtil, keyed by the item's id as text, from whether the item has a
 * collect id, and the collect icon's click handler flips that same key for logged-in users. Glide
 * loads images with a crop and rounded corners, and the large image is cleared when a holder is
 * recycled.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.RecommendBean_h;
import com.obvevo.kywl.module.activity.LoginActivity2;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.SpUtil;
import unnamed.ToastUtil;

public class RecommendAdapter_h extends AbsRecyclerViewAdapter {
    private List<RecommendBean_h.DataBeanX.DataBean> dataList;
    private int collectNum;
    private int clickNum;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemClick((ClickableViewHolder) viewHolder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Every recycled holder goes through releaseImage, which also calls the base
        // onViewRecycled.
        releaseImage((ClickableViewHolder) holder);
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_h, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Built on each bind: disk caching for both the source and transformed images, low
            // priority, and a center crop applied before 16-pixel rounded corners so the rounding
            // follows the cropped bounds.
            RequestOptions requestOptions2 = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.LOW)
                    .transforms(
                            new CenterCrop(),
                            new RoundedCorners(16));

            // State 1 shows the large layout and state 2 the small one. Any other value changes
            // neither visibility, so a recycled holder keeps whichever layout it showed before.
            if (dataList.get(position).getArticleState() == 1) {
                itemViewHolder.bigLayout.setVisibility(View.VISIBLE);
                itemViewHolder.smallLayout.setVisibility(View.GONE);
                Glide.with(getContext())
                        .load(dataList.get(position).getImage())
                        .apply(requestOptions2)
                        .into(itemViewHolder.image1);
                itemViewHolder.title1.setText(dataList.get(position).getTitle() + "");
                // Keeps characters 5 through 10 of the creation time; a string shorter than 11
                // characters throws StringIndexOutOfBoundsException.
                itemViewHolder.time1.setText(dataList.get(position).getCreateTime().substring(5, 11) + "");
                itemViewHolder.num1.setText(dataList.get(position).getClickNum() + "");
                clickNum = dataList.get(position).getClickNum();
                // Click type 2 shows the filled like icon; every other value shows the empty one.
                if (dataList.get(position).getClickType() == 2) {
                    itemViewHolder.zanIcon.setImageResource(R.drawable.icon_has_zan);
                } else {
                    itemViewHolder.zanIcon.setImageResource(R.drawable.icon_no_zan);
                }
            } else if (dataList.get(position).getArticleState() == 2) {
                itemViewHolder.bigLayout.setVisibility(View.GONE);
                itemViewHolder.smallLayout.setVisibility(View.VISIBLE);
                itemViewHolder.time2.setText(dataList.get(position).getCreateTime().substring(5, 11) + "");

                Glide.with(getContext())
                        .load(dataList.get(position).getImage())
                        .apply(requestOptions2)
                        .into(itemViewHolder.image2);

                itemViewHolder.title2.setText(dataList.get(position).getTitle() + "");
                itemViewHolder.collectNumText.setText(dataList.get(position).getCollectNum() + "");
                collectNum = dataList.get(position).getCollectNum();


                // A collect id of 0 stores false under the id key and shows the gray icon. Any
                // other value stores true and shows the highlighted icon, so each bind resets the
                // stored flag from the list data.
                if (dataList.get(position).getCollectId() == 0) {
                    SpUtil.put(
                            dataList.get(position).getId() + "",
                            false);
                    itemViewHolder.collectIcon.setImageResource(R.drawable.icon_collect_gray);
                } else {
                    SpUtil.put(dataList.get(position).getId() + "", true);
                    itemViewHolder.collectIcon.setImageResource(R.drawable.icon_collect_p);
                }
            }

            // Listeners are replaced on each bind and capture the position passed to that bind, so
            // a click reads the list item at that index.
            itemViewHolder.collectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For a logged-in user, the click flips the boolean stored under the item's id
                    // in both collect-id branches. For a logged-out user, it starts the login
                    // activity from the adapter's context.
                    if (SpUtil.isLogin()) {
                        if (dataList.get(position).getCollectId() == 0) {
                            if (!SpUtil.get("" + dataList.get(position).getId(), false)) {
                                SpUtil.put("" + dataList.get(position).getId(), true);
                            } else {
                                SpUtil.put("" + dataList.get(position).getId(), false);
                            }
                        } else {
                            if (!SpUtil.get("" + dataList.get(position).getId(), false)) {
                                SpUtil.put("" + dataList.get(position).getId(), true);
                            } else {
                                SpUtil.put("" + dataList.get(position).getId(), false);
                            }
                        }
                    } else {
                        getContext().startActivity(new Intent(getContext(), LoginActivity2.class));
                    }
                }
            });

            itemViewHolder.zanIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a logged-out user gets a reaction here, in the form of a toast.
                    if (!SpUtil.isLogin()) {
                        ToastUtil.show("小蜜不要陌生人的赞赞哦");
                    }
                }
            });
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    // Clears the image loaded into the large item view when the holder is recycled.
    public void releaseImage(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        // The cast relies on createItemViewHolder, which only ever creates ItemViewHolder
        // instances.
        ImageView image = ((ItemViewHolder) holder).image1;
        if (image != null) {
            Glide.with(getContext()).clear(image);
        }
    }

    public RecommendAdapter_h(RecyclerView recyclerView, List<RecommendBean_h.DataBeanX.DataBean> dataList) {
        super(recyclerView);
        this.dataList = dataList;
    }

    /**
     * Holds views for both layouts; bindItemClick fills only the set whose layout it makes
     * visible.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        TextView title1 = findView(R.id.tv_title1);
        ImageView image1 = findView(R.id.img_view1);
        TextView time1 = findView(R.id.tv_time1);
        TextView num1 = findView(R.id.tv_num1);
        RelativeLayout bigLayout = findView(R.id.ll_big);
        ImageView image2 = findView(R.id.img_view2);
        TextView title2 = findView(R.id.tv_title2);
        TextView time2 = findView(R.id.tv_time2);
        TextView collectNumText = findView(R.id.tv_collect_num);
        RelativeLayout smallLayout = findView(R.id.rl_small);
        ImageView collectIcon = findView(R.id.img_collect);
        ImageView zanIcon = findView(R.id.img_zan);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
