/*
 * Shows at most three AI tutor entries; each row has a Glide-loaded title image, a title, a class
 * name, a click count and a like icon. Rows are built from item_ai in createItemViewHolder, which
 * also stores the parent's context for getContext2. They are filled in the overridden
 * bindItemClick before the base version attaches the row click handlers. If SpUtil reports a
 * login, tapping the like icon sends an update request through ApiClient on an io thread. The
 * reply is handled on the main thread.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.AIBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class AiAdapter extends AbsRecyclerViewAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        releaseImage((ClickableViewHolder) holder);
    }

    /**
     * Only the first three entries are ever shown, whatever the list size; see getItemCount.
     */
    private List<AIBean.DataBeanX.DataBean.AitutorListBean> items;

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext2()).inflate(R.layout.item_ai, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
            // Options are rebuilt per bind with DiskCacheStrategy.NONE for the disk cache and corner
            // radius 5.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.LOW)
                    .transforms(new CenterCrop(), new RoundedCorners(5))
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default);
            Glide.with(getContext2())
                    .load(items.get(position).getTitleImage())
                    .apply(options)
                    .into(itemHolder.image);
            itemHolder.title.setText("" + items.get(position).getTitle());
            itemHolder.type.setText("" + items.get(position).getAiClassName());
            itemHolder.likeCount.setText("" + items.get(position).getAiClickNum());
            // A click type of 2 selects the icon_has_zan image, and any other value selects
            // icon_no_zan.
            if (items.get(position).getClickType() == 2) {
                itemHolder.likeIcon.setImageResource(R.drawable.icon_has_zan);
            } else {
                itemHolder.likeIcon.setImageResource(R.drawable.icon_no_zan);
            }

            // Each bind replaces the previous listener, so a reused holder never acts for its old
            // entry. When not logged in, only a toast is shown and no request is made.
            itemHolder.likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SpUtil.isLoggedIn())
                        likeItem(itemHolder);
                    else ToastUtil.show("小蜜不要陌生人的赞赞哦");
                }
            });
        }
        // Runs after the row is filled so the row click handlers capture this bind's position.
        super.bindItemClick(viewHolder, position);
    }


    @Override
    public int getItemCount() {
        if (items != null) {
            // Example: a list of 5 shows 3 rows, and a list of 2 shows 2.
            if (items.size() > 3) return 3;
            else return items.size();
        }
        return 0;
    }

    public void releaseImage(ClickableViewHolder viewHolder) {
        // Calling super rather than onViewRecycled avoids re-entering the override that calls this
        // method.
        super.onViewRecycled(viewHolder);
        ItemViewHolder imageHolder = ((ItemViewHolder) viewHolder);
        ImageView imageView = imageHolder.image;
        if (imageView != null) {
            Glide.with(getContext2()).clear(imageView);
        }
    }

    private void likeItem(ItemViewHolder itemViewHolder) {
        // When NetworkUtil reports no connection, nothing is sent and no message is shown.
        if (!NetworkUtil.isNotConnected(getContext2())) {
            // ApiClient.create gets the value stored under real_host, and the token comes from
            // userToken; both default to an empty string. The fourth argument is fixed at 3. The
            // entry id is looked up by the holder's layout position when the icon is tapped, not
            // the position from the bind.
            ApiClient.create(SpUtil.getString("real_host", ""))
                    .updateLoveNumById(
                            "",
                            "YOUR_APP_KEY",
                            SpUtil.getString("userToken", ""),
                            3,
                            items.get(itemViewHolder.getLayoutPosition()).getId()
                    )
                    .map(resultBean -> {
                        // Only the data part of the result reaches the subscriber, which reads its
                        // code.
                        return resultBean.getData();
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Code 1 switches the icon on the holder but leaves the stored item's
                        // click type unchanged, so a later bind shows whatever the list holds.
                        // Code 0 only shows a toast, and any other code, like an error, is
                        // ignored.
                        if (response.getCode() == 1) {
                            ToastUtil.show("点赞成功！");
                            itemViewHolder.likeIcon.setImageResource(R.drawable.icon_has_zan);
                        } else if (response.getCode() == 0) {
                            ToastUtil.show("你已经点赞了哦！");
                        }
                    }, error -> {
                    });
        }
    }

    public class ItemViewHolder extends ClickableViewHolder {
        ImageView image;
        TextView title;
        TextView type;
        TextView likeCount;
        ImageView lockIcon;
        ImageView likeIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) findView(R.id.img_articles);
            title = (TextView) findView(R.id.tv_title);
            type = (TextView) findView(R.id.tv_type);
            likeIcon = (ImageView) findView(R.id.img_zan);
            lockIcon = (ImageView) findView(R.id.img_lock);
            likeCount = (TextView) findView(R.id.tv_zan_num);
        }
    }

    /**
     * The list is kept by reference; getItemCount reads its size on every call.
     */
    public AiAdapter(RecyclerView recyclerView, List<AIBean.DataBeanX.DataBean.AitutorListBean> items) {
        super(recyclerView);
        this.items = items;
    }

}
