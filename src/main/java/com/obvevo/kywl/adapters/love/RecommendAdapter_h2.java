/*
 * Shows article entries in two row layouts picked by article state. The large layout shows an
 * image, title and like icon; the small one shows an image, title and collect icon. Binding writes
 * a boolean per item into SpUtil, keyed by the item's id as text, from whether its collect id is
 * nonzero. The collect icon's click flips that key for logged-in users or opens the login screen
 * otherwise. Glide loads both images with a crop and rounded corners, and recycling clears the
 * large one.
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
import com.obvevo.kywl.bean.love.CollectBean1;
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

public class RecommendAdapter_h2 extends AbsRecyclerViewAdapter {
    private List<CollectBean1.DataBeanX.DataBean> dataList;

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
        // Recycling routes through releaseImage, which also runs the base class's onViewRecycled.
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
            // Recreated per bind: caches everything on disk, loads at low priority, and
            // center-crops first, then rounds corners by 16 pixels so the corners match the
            // cropped image.
            RequestOptions requestOptions2 = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.LOW)
                    .transforms(
                            new CenterCrop(),
                            new RoundedCorners(16));

            // Only states 1 and 2 set visibility; any other value leaves the holder's layouts as
            // they were from its previous use.
            if (dataList.get(position).getArticleState() == 1) {
                itemViewHolder.bigLayout.setVisibility(View.VISIBLE);
                itemViewHolder.smallLayout.setVisibility(View.GONE);
                Glide.with(getContext())
                        .load(dataList.get(position).getImage())
                        .apply(requestOptions2)
                        .into(itemViewHolder.image1);
                itemViewHolder.title1.setText(dataList.get(position).getTitle() + "");


                // Click type 2 selects the filled like icon; any other value selects the empty
                // one.
                if (dataList.get(position).getClickType() == 2) {
                    itemViewHolder.zanIcon.setImageResource(R.drawable.icon_has_zan);
                } else {
                    itemViewHolder.zanIcon.setImageResource(R.drawable.icon_no_zan);
                }
            } else if (dataList.get(position).getArticleState() == 2) {
                itemViewHolder.bigLayout.setVisibility(View.GONE);
                itemViewHolder.smallLayout.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(dataList.get(position).getImage())
                        .apply(requestOptions2)
                        .into(itemViewHolder.image2);
                itemViewHolder.title2.setText(dataList.get(position).getTitle() + "");

                // Collect id 0 means false and the gray icon; anything else means true and the
                // highlighted icon. The stored flag is overwritten from the list on each bind.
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

            // The listener is set anew on every bind and closes over that bind's position, so it
            // acts on the list item at that index when clicked.
            itemViewHolder.collectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For a logged-in user, both collect-id branches flip the same stored boolean.
                    // Otherwise the login activity is started from the adapter's context.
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
                    // Logged-out users get a toast; nothing happens for logged-in users.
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
        // The cast holds because createItemViewHolder creates only ItemViewHolder instances.
        ImageView image = ((ItemViewHolder) holder).image1;
        if (image != null) {
            Glide.with(getContext()).clear(image);
        }
    }

    /**
     * A null list is allowed: getItemCount then returns 0, so no bind ever reads it.
     */
    public RecommendAdapter_h2(RecyclerView recyclerView, List<CollectBean1.DataBeanX.DataBean> dataList) {
        super(recyclerView);
        this.dataList = dataList;
    }

    /**
     * Field initializers run after super(view), so findView sees the row view. Views for both
     * layouts are looked up, even though a bind fills only one set.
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
