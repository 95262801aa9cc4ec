/*
 * Shows a list of video beans as rows with a thumbnail, title, class name, like count and like,
 * collect and lock icons, and sends like, collect and uncollect requests when the icons are
 * tapped. bindItemClick fills each row and sets its click listeners. The collect listener picks
 * collectVideo or cancelCollect from a per-item boolean in SpUtil, and the like listener calls
 * likeVideo. Each request uses the host and user token stored in SpUtil, runs on the io scheduler
 * and handles its reply on the main thread, where it updates the bean, the row's views and the
 * stored flag. Recycled rows have their Glide load cleared.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.BaseApplicaton;
import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.VideoCollectBean;
import com.obvevo.kywl.module.activity.LoginActivity2;

import java.util.List;
import java.util.Random;

import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 收藏的adapter
 */
public class VideoCollectAdapter extends AbsRecyclerViewAdapter {

    /**
     * Stored as given by the caller. The reply handlers write collectId, clickType and
     * videoClickNum back into these beans, so a later rebind of the same item shows the new state.
     * A null list gives zero rows.
     */
    private List<VideoCollectBean.DataBeanX.DataBean.VedioListBean> videoList = null;
    /**
     * When logged in, 2 hides the lock icon on every row; any other value lets memberLockType
     * decide.
     */
    private final int displayType;
    /**
     * Set to 1 by an accepted collect and 0 by an accepted uncollect, then copied into that item's
     * collectId. It is one field for the whole adapter, so it only holds the latest result.
     */
    private int collectState = 0;//收藏状态

    public VideoCollectAdapter(RecyclerView rv, List<VideoCollectBean.DataBeanX.DataBean.VedioListBean> list, int displayType) {
        super(rv);
        this.videoList = list;
        this.displayType = displayType;
    }

    /**
     * setContext runs before inflation because getContext() is later used for Glide, the login
     * intent and the network checks.
     */
    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        final View v = LayoutInflater.from(this.getContext()).inflate(R.layout.item_jietou_video, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void bindItemClick(ClickableViewHolder clickableViewHolder, final int position) {

        // Only ItemViewHolder rows are filled, but the base bindItemClick at the end runs for any
        // holder.
        if (clickableViewHolder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) clickableViewHolder;
            // A random placeholder colour is picked on every bind: nextInt(12) gives 0 to 11, e.g.
            // 3 selects R.color.ptcolorred, shown until the image arrives.
            Random random = new Random();
            int[] res = {R.color.navajowhite, R.color.colorB6, R.color.pink, R.color.ptcolorred,
                    R.color.red_trans, R.color.common_action_bar_splitter, R.color.up_verson, R.color.yellow_trans,
                    R.color.vip_button_bg_color, R.color.shadowPink50, R.color.colorPrimaryDark, R.color.plum};
            int code = random.nextInt(res.length);
            WindowManager windowManager = BaseApplicaton.findActivity(itemHolder.thumbnail).getWindowManager();
            int width = windowManager.getDefaultDisplay().getWidth();

            ViewGroup.LayoutParams lp = itemHolder.thumbnail.getLayoutParams();

            // Center-crops the image and loads it at low priority behind the random colour.
            RequestOptions fadeOptions = new RequestOptions().centerCrop().priority(Priority.LOW).placeholder(res[code]);

            // A failed load is only logged, so the text fields and icons below are still set.
            try {
                Glide.with(getContext()).load(videoList.get(position).getVideoImage()).transition(new DrawableTransitionOptions().crossFade(300)).apply(fadeOptions).into(itemHolder.thumbnail);
            } catch (Exception e) {
                LogUtil.error(e);
            }

            itemHolder.titleText.setText(videoList.get(position).getTitle());
            // The empty-string prefix turns the value into text; a null class name would show as
            // "null".
            itemHolder.typeText.setText("" + videoList.get(position).getVideoClassName());
            itemHolder.zanNumText.setText("" + videoList.get(position).getVideoClickNum());
            // Any clickType other than 2 shows the not-liked icon.
            if (videoList.get(position).getClickType() == 2) {//已点赞
                itemHolder.zanIcon.setImageResource(R.drawable.icon_has_zan);
            } else {
                itemHolder.zanIcon.setImageResource(R.drawable.icon_no_zan);
            }
            // collectId from the server seeds a flag in SpUtil keyed by the item id as text, e.g.
            // id 57 gives key "57". The collect click reads this flag, and every rebind resets it
            // from collectId, which an accepted collect or uncollect updates.
            if (videoList.get(position).getCollectId() == 0) {//未收藏
                SpUtil.putBoolean(videoList.get(position).getId() + "", false);
                itemHolder.collectIcon.setImageResource(R.drawable.icon_collect_gray);
            } else {//已收藏
                SpUtil.putBoolean(videoList.get(position).getId() + "", true);
                itemHolder.collectIcon.setImageResource(R.drawable.icon_collect_p);
            }

            // Logged out always hides the lock. Logged in with displayType 2 hides it too.
            // Otherwise it starts visible, memberLockType 2 hides it, and type 1 or any other
            // value leaves it visible.
            if (SpUtil.isLogin()) {
                if (displayType == 2) {
                    itemHolder.lockIcon.setVisibility(View.GONE);
                } else {

                    itemHolder.lockIcon.setVisibility(View.VISIBLE);
                    if (videoList.get(position).getMemberLockType() == 2) {
                        itemHolder.lockIcon.setVisibility(View.GONE);
                    } else if (videoList.get(position).getMemberLockType() == 1) {
                        itemHolder.lockIcon.setVisibility(View.VISIBLE);
                    }
                }
            } else {//未登录
                itemHolder.lockIcon.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind and capture this bind's position and holder,
            // while the request methods read getLayoutPosition when they run.
            itemHolder.collectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtil.isLogin()) {
                        // Both branches act the same: the stored flag, not collectId, picks
                        // collect or cancel. The flag flips only when the server accepts the
                        // change.
                        if (videoList.get(position).getCollectId() == 0) {//未收藏

                            if (!SpUtil.getBoolean(videoList.get(position).getId() + "", false)) {

                                collectVideo(itemHolder);
                            } else {

                                cancelCollect(itemHolder);
                            }
                        } else {//已收藏
                            if (!SpUtil.getBoolean(videoList.get(position).getId() + "", false)) {
                                collectVideo(itemHolder);
                            } else {

                                cancelCollect(itemHolder);
                            }
                        }
                    } else {//未登录去登录
                        // Taps while logged out open LoginActivity2 and send no request.
                        getContext().startActivity(new Intent(getContext(), LoginActivity2.class));
                    }
                }
            });

            itemHolder.zanIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (SpUtil.isLogin()) {
                        // Passes the like count as it was at bind time; likeVideo adds one to this
                        // value on success.
                        likeVideo(itemHolder, videoList.get(position).getVideoClickNum());
                    } else {
                        ToastUtil.show("小蜜不要陌生人的赞赞哦");
                    }
                }
            });

        }
        // Called after the row is filled, for every holder type.
        super.bindItemClick(clickableViewHolder, position);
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
    public int getItemCount() {
        // A null list yields 0 rows instead of a NullPointerException.
        return videoList != null ? videoList.size() : 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        releaseItemView((ClickableViewHolder) holder);
    }

    /**
     * Runs the base recycle step first, then clears the Glide request so a reused row does not
     * briefly show the old thumbnail. The cast holds for holders made by createItemViewHolder.
     */
    public void releaseItemView(ClickableViewHolder holder) {
        super.onViewRecycled(holder);

        ImageView thumbnail = ((ItemViewHolder) holder).thumbnail;
        if (thumbnail != null) {
            Glide.with(getContext()).clear(thumbnail);
        }
    }

    /**
     * Field initializers run right after super(view) returns, so each view is looked up once per
     * holder, when it is created.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        ImageView thumbnail = (ImageView) findView(R.id.img);
        ImageView lockIcon = (ImageView) findView(R.id.img_lock);
        TextView titleText = (TextView) findView(R.id.tv_title);
        TextView typeText = (TextView) findView(R.id.tv_type);
        ImageView zanIcon = (ImageView) findView(R.id.img_zan);
        TextView zanNumText = (TextView) findView(R.id.tv_zan_num);
        CardView cardView = (CardView) findView(R.id.carview);
        ImageView collectIcon = (ImageView) findView(R.id.img_collect);

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 点赞
     */
    private void likeVideo(ItemViewHolder itemHolder, final int clickNum) {
        // With no network the tap does nothing: no request and no toast.
        if (NetworkUtil.isUnavailable(getContext())) {//检查网络否
            return;
        }
        // Sent as the request type, together with the item's id at the holder's current layout
        // position.
        int updateReqType = 2;//点赞操作
        // Code 1 marks the like and bumps the count, in the bean and the row, and code 0 only
        // shows a toast. Other codes and errors change nothing.
        ApiClient.getApi(SpUtil.getString("real_host", "")).updateLoveNumById("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), updateReqType, videoList.get(itemHolder.getLayoutPosition()).getId()).map(bean -> bean.getData()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            if (bean.getCode() == 1) {
                ToastUtil.show("点赞成功！");
                videoList.get(itemHolder.getLayoutPosition()).setClickType(2);
                // Uses the count captured at the tap, e.g. 41 becomes 42 in both the bean and the
                // text.
                videoList.get(itemHolder.getLayoutPosition()).setVideoClickNum(clickNum + 1);
                itemHolder.zanIcon.setImageResource(R.drawable.icon_has_zan);
                itemHolder.zanNumText.setText(clickNum + 1 + "");
            } else if (bean.getCode() == 0) {
                ToastUtil.show("你已经点赞了哦！");
            }
        }, throwable -> {
        });

    }

    /**
     * 收藏
     *
     * @param ItemViewHolder
     */
    private void collectVideo(final ItemViewHolder ItemViewHolder) {

        // With no network the tap returns without a request or a message.
        if (NetworkUtil.isUnavailable(getContext())) {//检查网络否
            return;
        }
        // The key is read before the request, so the success handler writes the flag for the item
        // that was tapped.
        final String key = videoList.get(ItemViewHolder.getLayoutPosition()).getId() + "";
        int uploadType = 2;//收藏上传类型
        // Sends the user token, the item id and upload type 2, then keeps only the response's data
        // part.
        ApiClient.getApi(SpUtil.getString("real_host", "")).addCollect("", "", SpUtil.getString("userToken", ""), videoList.get(ItemViewHolder.getLayoutPosition()).getId(), uploadType)
                .map(bean -> bean.getData()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            // Only code 1 changes state: icon, collectId 1 and flag true. Other codes show the
            // server's text and change nothing, and a request error shows a fixed message.
            if (result.getCode() == 1) {
                ToastUtil.show(result.getContext() + "");
                ItemViewHolder.collectIcon.setImageResource(R.drawable.icon_collect_p);
                collectState = 1;
                videoList.get(ItemViewHolder.getLayoutPosition()).setCollectId(collectState);
                SpUtil.putBoolean(key, true);
            } else {
                ToastUtil.show(result.getContext() + "");
            }
        }, throwable -> {
            ToastUtil.show("收藏失败");
        });
    }

    /**
     * 删除收藏的视频
     *
     * @param ItemViewHolder
     */
    private void cancelCollect(final ItemViewHolder ItemViewHolder) {

        // With no network the tap returns without a request or a message.
        if (NetworkUtil.isUnavailable(getContext())) {//检查网络否
            return;
        }
        // Captured before the request, like in collectVideo, so the reply clears the flag of the
        // item that was tapped.
        final String key = videoList.get(ItemViewHolder.getLayoutPosition()).getId() + "";
        int uploadType = 2;//视频收藏上传类型

        // Same arguments as addCollect, sent to the remove endpoint.
        ApiClient.getApi(SpUtil.getString("real_host", "")).removeCollect("", "", SpUtil.getString("userToken", ""), videoList.get(ItemViewHolder.getLayoutPosition()).getId(), uploadType)
                .map(bean -> bean.getData()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            // Code 1 sets the grey icon, collectId 0 and flag false. Other codes show the server's
            // text only, and a request error shows a fixed message.
            if (result.getCode() == 1) {
                ToastUtil.show(result.getContext() + "");
                ItemViewHolder.collectIcon.setImageResource(R.drawable.icon_collect_gray);
                collectState = 0;
                videoList.get(ItemViewHolder.getLayoutPosition()).setCollectId(collectState);
                SpUtil.putBoolean(key, false);
            } else {
                ToastUtil.show(result.getContext() + "");
            }
        }, throwable -> {
            ToastUtil.show("取消收藏失败");
        });
    }

}
