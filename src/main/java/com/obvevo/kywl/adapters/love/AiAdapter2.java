/*
 * Binds a list of AIBean tutor items to item_ai2 rows, each with a rounded cover image, title,
 * class name, like count and lock icon, and lets a logged-in user like an item. onCreateViewHolder
 * and onBindViewHolder hand off to createItemViewHolder and bindItemClick. bindItemClick fills the
 * row and wires the like icon to likeItem. On success, likeItem updates both the row's views and
 * the list entry. The adapter keeps the caller's list itself, so a like changes the caller's
 * objects too.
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
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.bean.love.AIBean;

import java.util.List;

import unnamed.ApiClient;
import unnamed.NetworkUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class AiAdapter2 extends AbsRecyclerViewAdapter {
    /**
     * Read by index on every bind and like. A null list makes getItemCount return 0, and entries
     * are changed in place after a successful like.
     */
    private final List<AIBean.DataBeanX.DataBean.AitutorListBean> items;
    /**
     * Only read for logged-in users; any value other than 2 leaves the choice to each item's
     * memberLockType.
     */
    private final int listType;//列表类型，为2时不显示小锁

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((AbsRecyclerViewAdapter.ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Runs just before a row view is reused, so the row's cover image is released first.
        clearRecycledImage((AbsRecyclerViewAdapter.ClickableViewHolder) holder);
    }

    public AiAdapter2(RecyclerView recyclerView, List<AIBean.DataBeanX.DataBean.AitutorListBean> items, int listType) {
        super(recyclerView);
        this.items = items;
        this.listType = listType;
    }

    public AbsRecyclerViewAdapter.ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is saved before inflating, because getContext() here and in the
        // Glide calls of bindItemClick and clearRecycledImage reads this stored value.
        setContext(parent.getContext());
        return new AiAdapter2.ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_ai2, parent, false));
    }

    public void clearRecycledImage(AbsRecyclerViewAdapter.ClickableViewHolder holder) {//在循环利用之前清空图片加载的缓存，文件中的缓存不动
        super.onViewRecycled(holder);
        ImageView iv = ((AiAdapter2.ItemViewHolder) holder).articleImage;
        if (iv != null) {
            // Clearing cancels any pending load into the view and frees its bitmap, so a reused
            // row does not keep the previous item's cover.
            Glide.with(getContext()).clear(iv);
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof AiAdapter2.ItemViewHolder) {
            final AiAdapter2.ItemViewHolder itemHolder = (AiAdapter2.ItemViewHolder) holder;
            // Covers skip Glide's disk cache and load at low priority. They are center-cropped,
            // then given 5-pixel rounded corners, with the f9 colour shown while loading and on
            // failure.
            RequestOptions requestOptions2 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.LOW)
                    .transforms(new CenterCrop(), new RoundedCorners(5))
                    .placeholder(R.color.f9)
                    .error(R.color.f9);
            Glide.with(this.getContext())//图片
                    .load(items.get(position).getTitleImage())
                    .transition(new DrawableTransitionOptions().crossFade(300))
                    .apply(requestOptions2)
                    .into(itemHolder.articleImage);
            // String concatenation shows a null title or class name as the text null instead of an
            // empty view.
            itemHolder.titleText.setText(items.get(position).getTitle()+ "");//标题
            itemHolder.classText.setText("" + items.get(position).getAiClassName());//类型
            itemHolder.zanNum.setText(items.get(position).getAiClickNum() + "");
            // clickType 2 marks an item this user already liked; every other value, 0 included,
            // shows the unliked icon.
            if (items.get(position).getClickType() == 2) {
                itemHolder.zanImage.setImageResource(R.drawable.icon_has_zan);
            } else {
                itemHolder.zanImage.setImageResource(R.drawable.icon_no_zan);
            }
            // Logged-out users never see the lock, and neither do logged-in users with listType 2.
            // Otherwise the lock starts VISIBLE. memberLockType 2 hides it, 1 keeps it, and any
            // other value, such as 0, also leaves it shown.
            if (SpUtil.isLoggedIn()) {
                if (listType == 2) {
                    itemHolder.lockImage.setVisibility(View.GONE);
                } else {
                    itemHolder.lockImage.setVisibility(View.VISIBLE);
                    if (items.get(position).getMemberLockType() == 2) {
                        itemHolder.lockImage.setVisibility(View.GONE);
                    } else if (items.get(position).getMemberLockType() == 1) {
                        itemHolder.lockImage.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                itemHolder.lockImage.setVisibility(View.GONE);
            }
            // Each bind replaces the listener. At click time it reads the count from the bound
            // position, and for logged-out users it only shows a toast.
            itemHolder.zanImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SpUtil.isLoggedIn()) {
                        likeItem(itemHolder, items.get(position).getAiClickNum());
                    } else {
                        ToastUtil.show("小蜜不要陌生人的赞赞哦");
                    }
                }
            });

        }
        super.bindItemClick(holder, position);
    }

    /**
     * Finds the six child views of item_ai2 once per inflated row, so each bind only sets their
     * contents.
     */
    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {

        ImageView articleImage;// 图片

        TextView titleText;//标题

        TextView classText;//分类

        ImageView zanImage;// 赞

        ImageView lockImage;//小锁

        TextView zanNum;//点赞数

        public ItemViewHolder(View itemView) {
            super(itemView);
            articleImage = (ImageView) findView(R.id.img_articles);
            titleText = (TextView) findView(R.id.tv_title);
            classText = (TextView) findView(R.id.tv_type);
            zanImage = (ImageView) findView(R.id.img_zan);
            lockImage = (ImageView) findView(R.id.img_lock);
            zanNum = (TextView) findView(R.id.tv_zan_num);
        }
    }
    //点赞
    private void likeItem(final AiAdapter2.ItemViewHolder holder, final int clickNum) {
        // With no connection the method returns before any request, and the count and icon stay as
        // they were.
        if (NetworkUtil.isDisconnected(getContext()))
            return;
        // The entry comes from the holder's current layout position, and this same object gets the
        // new count and clickType on success.
        final AIBean.DataBeanX.DataBean.AitutorListBean item = items.get(holder.getLayoutPosition());
        // Host and user token come from SpUtil with an empty default. The request runs on the io
        // scheduler and its result arrives on the main thread, so the subscriber may touch views.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .updateLoveNumById("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), 3, item.getId())
                .map(ResultBean::getData)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {//成功完成
                    // Code 1 updates this row's views and the list item: a stored count of 41
                    // becomes 42 with clickType 2, so a rebind keeps the like. Code 0 means the
                    // item was already liked. Other codes and
                    // errors change nothing.
                    if (result.getCode() == 1) {
                        ToastUtil.show("点赞成功！");
                        holder.zanImage.setImageResource(R.drawable.icon_has_zan);
                        holder.zanNum.setText((clickNum + 1) + "");
                        item.setAiClickNum(clickNum + 1);
                        item.setClickType(2);
                    } else if (result.getCode() == 0) {
                        ToastUtil.show("你已经点赞了哦！");
                    }
                }, throwable -> {//失败
                });
    }
}
