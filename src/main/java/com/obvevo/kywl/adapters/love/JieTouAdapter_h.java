/*
 * Fills a RecyclerView with at most eight video cards, each showing an image, title, class name,
 * like count and like and collect icons. onCreateViewHolder inflates the row, bindItemClick fills
 * it and installs click listeners, and those listeners call praiseVideo, collectVideo or
 * cancelCollect. These send RxJava requests on the io scheduler and update the row on the main
 * thread. Collect state lives in two places that the request methods keep in step: the item's
 * collectId and a SpUtil boolean keyed by the item id as a string. Both clicks check
 * SpUtil.isLoggedIn() first.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.HomeBean;
import com.obvevo.kywl.module.activity.LoginActivity2;

import java.util.List;
import java.util.Random;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class JieTouAdapter_h extends AbsRecyclerViewAdapter {

    /**
     * Held by reference, not copied: accepted collect and cancel responses write collectId into
     * these items, so the caller's list sees the change and the next bind uses it.
     */
    private List<HomeBean.DataBeanX.DataBean.VedioBean.VedioListBean> vedioList;
    /**
     * When true, every row loads the bundled video_bg drawable instead of the item's image URL.
     */
    private final boolean showDefaultImage;
    /**
     * Result of the last accepted collect (1) or cancel (0); it is the value written into
     * collectId, so an accepted collect sets collectId to exactly 1.
     */
    private int collectStatus =0;

    public JieTouAdapter_h(RecyclerView recyclerView, List<HomeBean.DataBeanX.DataBean.VedioBean.VedioListBean> vedioList, boolean showDefaultImage) {
        super(recyclerView);
        this.vedioList = vedioList;
        this.showDefaultImage = showDefaultImage;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context in the base class; binding, Glide and the request methods
        // all read it through getContext(), so it must be set before any row is bound.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_jietou_video_h, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder clickableViewHolder, int position) {

        if (clickableViewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) clickableViewHolder;

            // random placeholder color shown while the image loads
            Random random = new Random();
            int[] num = {R.color.navajowhite, R.color.colorB6, R.color.pink, R.color.ptcolorred, R.color.red_trans, R.color.common_action_bar_splitter,
                    R.color.up_verson, R.color.yellow_trans, R.color.vip_button_bg_color, R.color.shadowPink50, R.color.colorPrimaryDark, R.color.plum};
            // num has twelve entries, so nextInt returns 0 to 11 and each bind picks one color;
            // the same row can get a different color each time it is rebound.
            int nextInt = random.nextInt(num.length);

            // Crops to fill the view, loads at low priority and shows the chosen color until the
            // image arrives.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.LOW)
                    .placeholder(num[nextInt]);
            // An exception while starting the load is only logged, so the text and icons below are
            // still bound for this row.
            try {
                if (showDefaultImage) {
                    Glide.with(getContext()).load(R.drawable.video_bg)
                            .transition(new DrawableTransitionOptions().crossFade(300)).apply(options)
                            .into(itemHolder.image);
                } else {
                    Glide.with(getContext()).load(vedioList.get(position).getVideoImage())
                            .transition(new DrawableTransitionOptions().crossFade(300)).apply(options)
                            .into(itemHolder.image);
                }
            } catch (Exception e) {
                LogUtil.logException(e);
            }

            itemHolder.title.setText(vedioList.get(position).getTitle());

            // The empty-string prefix turns a null class name into the text null instead of an
            // empty view.
            itemHolder.type.setText("" + vedioList.get(position).getVideoClassName());
            // getVideoClickNum is an int, as praiseVideo's parameter shows; without the prefix,
            // setText would take the number as a string resource id.
            itemHolder.zanNum.setText("" + vedioList.get(position).getVideoClickNum());
            // A clickType of 2 shows the liked icon; every other value shows the unliked one.
            if (vedioList.get(position).getClickType() == 2) {
                itemHolder.zanIcon.setImageResource(R.drawable.icon_has_zan);
            } else {
                itemHolder.zanIcon.setImageResource(R.drawable.icon_no_zan);
            }
            // On every bind, the flag stored under the item id (as a string) is overwritten from
            // collectId, where 0 means not collected; an accepted collect or uncollect updates it.
            // The click handler below starts from this value.
            if (vedioList.get(position).getCollectId() == 0) {
                SpUtil.putBoolean(vedioList.get(position).getId() + "", false);
                itemHolder.collectIcon.setImageResource(R.drawable.icon_collect_gray);
            } else {
                SpUtil.putBoolean(vedioList.get(position).getId() + "", true);
                itemHolder.collectIcon.setImageResource(R.drawable.icon_collect_p);
            }

            // A new listener is set on each bind and reads the item at the position captured here,
            // while the request methods look the item up again at the holder's layout position.
            itemHolder.collectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When SpUtil.isLoggedIn() is false, a tap opens LoginActivity2 and no request is
                    // made.
                    if (SpUtil.isLoggedIn()) {
                        // In both branches the stored flag decides: true cancels, false collects.
                        // The flag is flipped only when the server accepts the change.
                        if (vedioList.get(position).getCollectId() == 0) {
                            boolean isCollect =  SpUtil.getBoolean( vedioList.get(position).getId()+"",Boolean.valueOf(false));
                            if (isCollect){
                                cancelCollect(itemHolder);
                            }else {
                                collectVideo(itemHolder);
                            }
                        } else {
                            boolean isCollect =  SpUtil.getBoolean( vedioList.get(position).getId()+"",Boolean.valueOf(false));
                            if (isCollect){
                                cancelCollect(itemHolder);
                            }else {
                                collectVideo(itemHolder);
                            }
                        }
                    }else {
                        Intent intent = new Intent(getContext(), LoginActivity2.class);
                        getContext().startActivity(intent);
                    }

                }
            });
            itemHolder.zanIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtil.isLoggedIn()) {
                        // The second argument carries the current click count, not a position; on
                        // success praiseVideo shows that count plus one.
                        praiseVideo(itemHolder,vedioList.get(position).getVideoClickNum());
                    } else {
                        ToastUtil.show( "小蜜不要陌生人的赞赞哦");
                    }

                }
            });
        }
        super.bindItemClick(clickableViewHolder, position);
    }

    @Override
    public int getItemCount() {
        // Caps the count at eight: a list of 12 items gives 8 rows, a list of 5 gives 5, and a
        // null list gives 0.
        if (vedioList != null) {
            if (vedioList.size()>8){
                return 8;
            }
            return vedioList.size();
        }
        return 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The cast holds because onCreateViewHolder only creates ItemViewHolder; clearing cancels
        // any pending Glide load so a reused view does not later receive the previous item's
        // image.
        ImageView image = ((ItemViewHolder) holder).image;
        if (image != null) {
            Glide.with(getContext()).clear(image);
        }
    }

    /**
     * Field initializers run after super(itemView) returns, so each findView lookup happens once
     * per holder, with the row view already in place.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        ImageView image = (ImageView) findView(R.id.img);
        TextView title = (TextView) findView(R.id.tv_title);
        TextView type = (TextView) findView(R.id.tv_type);
        ImageView zanIcon = (ImageView) findView(R.id.img_zan);
        ImageView lockIcon = (ImageView) findView(R.id.img_lock);
        TextView zanNum = (TextView) findView(R.id.tv_zan_num);
        CardView cardView = (CardView) findView(R.id.carview);
        ImageView collectIcon = (ImageView) findView(R.id.img_collect);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }




    /**
     * Sends a like for the item at the holder's current layout position. Code 1 shows the liked
     * icon and sets the count to the given value plus one, so 7 becomes 8. Code 0 only shows a
     * toast, other codes do nothing, and request errors are dropped without feedback.
     */
    private void praiseVideo(ItemViewHolder itemHolder,int position) {
        // Without a network the method returns at once: no request, toast or icon change.
        // collectVideo and cancelCollect behave the same way.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        // The base URL for ApiClient is the stored real_host value, empty if it was never stored.
        String ApiUrl = SpUtil.getString("real_host", "");

        ApiClient.getApi(ApiUrl)
                .updateLoveNumById("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), 2, vedioList.get(itemHolder.getLayoutPosition()).getId())
                .map(bean -> {
                    // Later steps see only the response's data object, whose code decides the
                    // outcome.
                    return bean.getData();
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // This handler runs on the main thread because of observeOn, which is why it
                    // can change the icon and count directly.
                    if (bean.getCode() == 1) {
                        ToastUtil.show("点赞成功！");
                        itemHolder.zanIcon.setImageResource(R.drawable.icon_has_zan);
                        itemHolder.zanNum.setText(""+(position+1));
                    } else if (bean.getCode() == 0) {
                        ToastUtil.show("你已经点赞了哦！");
                    }
                }, throwable -> {
                });
    }


    /**
     * Sends a collect request for the item at the holder's current layout position. Only code 1
     * changes the icon and sets collectStatus to 1. Any other code only shows the server text, and
     * errors show a failure toast.
     */
    private void collectVideo(ItemViewHolder itemHolder) {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        // The key is read before the request, so the flag is stored under the id of the item
        // tapped at send time, while setCollectId below uses the layout position when the response
        // arrives.
        final String key = vedioList.get(itemHolder.getLayoutPosition()).getId() + "";

        String ApiUrl = SpUtil.getString("real_host", "");
        ApiClient.getApi(ApiUrl)
                .addCollect("", "", SpUtil.getString("userToken", ""), vedioList.get(itemHolder.getLayoutPosition()).getId(), 2)
                .map(bean -> {
                    return bean.getData();
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        ToastUtil.show("" + bean.getContext());
                        itemHolder.collectIcon.setImageResource(R.drawable.icon_collect_p);
                        collectStatus = 1;
                        vedioList.get(itemHolder.getLayoutPosition()).setCollectId(collectStatus);
                        // Setting the flag to true makes the next tap on this row call
                        // cancelCollect.
                        SpUtil.putBoolean(key, true);
                    } else {
                        ToastUtil.show("" + bean.getContext());
                    }
                }, throwable -> {
                    ToastUtil.show("收藏失败");
                });
    }

    /**
     * Mirror of collectVideo: only code 1 resets the icon to gray and collectStatus to 0. Errors
     * show a failure toast.
     */
    private void cancelCollect(ItemViewHolder itemHolder) {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        final String key = vedioList.get(itemHolder.getLayoutPosition()).getId() + "";

        String ApiUrl = SpUtil.getString("real_host", "");
        ApiClient.getApi(ApiUrl)
                .removeCollect("", "", SpUtil.getString("userToken", ""), vedioList.get(itemHolder.getLayoutPosition()).getId(), 2)
                .map(bean -> {
                    return bean.getData();
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        ToastUtil.show("" + bean.getContext());
                        itemHolder.collectIcon.setImageResource(R.drawable.icon_collect_gray);
                        collectStatus = 0;
                        vedioList.get(itemHolder.getLayoutPosition()).setCollectId(collectStatus);
                        // Clearing the flag makes the next tap call collectVideo again.
                        SpUtil.putBoolean(key, false);
                    } else {
                        ToastUtil.show("" + bean.getContext());
                    }
                }, throwable -> {
                    ToastUtil.show("取消收藏失败");
                });
    }
}
