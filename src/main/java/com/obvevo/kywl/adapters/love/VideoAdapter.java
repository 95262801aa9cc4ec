/*
 * Shows video cards from a list of VedioListBean in item_jietou_video rows: a Glide cover, title,
 * class name, like count and like, collect and lock icons. Bind fills each row from its bean and
 * sets listeners on the like and collect icons; for a logged-in user these call postLike,
 * collectVideo or uncollectVideo, which run an ApiClient request on the io scheduler and handle
 * the result on the main thread. Success updates the holder's views and the bean, and for
 * collecting also a SpUtil boolean per video that bind rewrites from collectId and the collect
 * click reads to pick collect or uncollect.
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

import com.obvevo.kywl.BaseApplicaton;
import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.VideoBean;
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

public class VideoAdapter extends AbsRecyclerViewAdapter {
    /**
     * Only the value 2 is tested: for a logged-in user it hides the lock icon on every row.
     */
    private final int mode;
    private List<VideoBean.DataBeanX.DataBean.VedioListBean> videos;
    /**
     * Shared by all rows: set to 1 or 0 by the last successful collect or uncollect, then copied
     * into that row's collectId.
     */
    private int collectState;//收藏状态
    /**
     * When true every row loads the video_bg drawable instead of its own image URL; text and icons
     * still come from the bean.
     */
    private final boolean showPlaceholder;//是否显示占位图

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Routes to clearItemImage, which also calls the base onViewRecycled, so the holder's
        // pending Glide load is cleared before it is reused for another row.
        this.clearItemImage((ClickableViewHolder) holder);
    }

    public VideoAdapter(RecyclerView mRecyclerView, List<VideoBean.DataBeanX.DataBean.VedioListBean> videos, int mode, boolean showPlaceholder) {
        super(mRecyclerView);
        this.collectState = 0;
        // The list is stored, not copied, so binds and click handlers read whatever the caller's
        // list holds at that moment.
        this.videos = videos;
        this.mode = mode;
        this.showPlaceholder = showPlaceholder;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        ItemViewHolder itemViewHolder = new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_jietou_video, parent, false));
        return itemViewHolder;
    }


    @Override
    public void bindItemClick(ClickableViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ItemViewHolder) {
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // A new Random per bind picks the placeholder color, so the same row may get a
            // different color each time it is rebound.
            Random rand = new Random();
            //颜色表
            int[] colors = new int[]{
                    R.color.navajowhite, R.color.colorB6, R.color.pink,
                    R.color.ptcolorred, R.color.red_trans, R.color.common_action_bar_splitter, R.color.up_verson, R.color.yellow_trans
                    , R.color.vip_button_bg_color, R.color.shadowPink50, R.color.colorPrimaryDark, R.color.plum};
            //获取0-颜色长度的随机数：n
            int n = rand.nextInt(colors.length);
            //读取屏幕宽度和图片的布局参数，结果未被使用
            BaseApplicaton.findActivity(holder.image).getWindowManager().getDefaultDisplay().getWidth();
            holder.image.getLayoutParams();
            // centerCrop fills the image view and crops the overflow, the request runs at LOW
            // priority, and the placeholder is one of the 12 color resources above, index n from 0
            // to 11, shown until the cover arrives.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.LOW)
                    .placeholder(colors[n]);
            // An exception while building the Glide request is only logged, so the text and icons
            // below are still set.
            try {
                if (showPlaceholder) {
                    // crossFade(300) fades the loaded image in over 300 ms.
                    Glide.with(getContext())
                            .load(R.drawable.video_bg)
                            .transition(new DrawableTransitionOptions().crossFade(300))
                            .apply(options)
                            .into(holder.image);
                } else {
                    Glide.with(getContext())
                            .load(videos.get(position).getVideoImage())
                            .transition(new DrawableTransitionOptions().crossFade(300))
                            .apply(options)
                            .into(holder.image);
                }
            } catch (Exception e) {
                LogUtil.log(e);
            }
            holder.title.setText(videos.get(position).getTitle());
            // Adding "" turns values into text: a click count of 5 shows as "5", and a null class
            // name shows as null.
            holder.typeText.setText(videos.get(position).getVideoClassName() + "");
            holder.zanCount.setText(videos.get(position).getVideoClickNum() + "");
            //设置点赞状态
            if (videos.get(position).getClickType() == 2) {
                // Only clickType 2 counts as liked; any other value shows the unliked icon.
                holder.zanIcon.setImageResource(R.drawable.icon_has_zan);
            } else {
                holder.zanIcon.setImageResource(R.drawable.icon_no_zan);
            }
            //是否收藏了
            if (videos.get(position).getCollectId() == 0) {
                // The stored flag, keyed by the video id as a string, is reset from collectId on
                // every bind. A collect or uncollect the server accepts updates collectId too.
                SpUtil.putBoolean(videos.get(position).getId() + "", false);
                // collectId 0 means not collected; any other value, e.g. 17, takes the else branch
                // with the filled icon and a stored true.
                holder.collectIcon.setImageResource(R.drawable.icon_collect_gray);
            } else {
                SpUtil.putBoolean(videos.get(position).getId() + "", true);
                holder.collectIcon.setImageResource(R.drawable.icon_collect_p);
            }
            //显示锁的界面
            if(SpUtil.isLoggedIn()){
                // For a logged-in user outside mode 2 the icon starts visible and only
                // memberLockType 2 hides it; type 1 or any other value leaves it shown. Logged-out
                // users never see it.
                if(mode==2){
                    holder.lockIcon.setVisibility(View.GONE);
                }else{
                    holder.lockIcon.setVisibility(View.VISIBLE);
                    if (videos.get(position).getMemberLockType() == 2) {
                        holder.lockIcon.setVisibility(View.GONE);
                    } else if (videos.get(position).getMemberLockType() == 1) {
                        holder.lockIcon.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                holder.lockIcon.setVisibility(View.GONE);
            }
            // Each bind replaces this listener, so it uses the position and holder of the latest
            // bind.
            holder.collectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击收藏
                    if (SpUtil.isLoggedIn()) {

                        // Both branches do the same thing: the stored flag, not collectId, picks
                        // collect or uncollect. The flag is flipped only when the server accepts
                        // the change.
                        if (videos.get(position).getCollectId() == 0) {
                            boolean collected = SpUtil.getBoolean(videos.get(position).getId() + "", false);
                            if (!collected) {
                                collectVideo(holder);
                            } else {
                                uncollectVideo(holder);
                            }

                        } else {
                            boolean collected = SpUtil.getBoolean(videos.get(position).getId() + "", false);
                            if (!collected) {
                                collectVideo(holder);
                            } else {
                                uncollectVideo(holder);
                            }
                        }
                    } else {
                        //登录页面
                        getContext().startActivity(new Intent(getContext(), LoginActivity2.class));
                    }
                }
            });
            holder.zanIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtil.isLoggedIn()) {
                        // The count passed is the one the bean holds at click time; on success the
                        // row shows that plus one, e.g. 7 becomes 8.
                        postLike(holder, videos.get(position).getVideoClickNum());
                    } else {
                        ToastUtil.show("小蜜不要陌生人的赞赞哦");
                    }
                }
            });
        }
        // The base bindItemClick runs after the row is filled, whatever the holder type.
        super.bindItemClick(viewHolder, position);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (videos != null) {
            return videos.size();
        }
        return 0;
    }

    public void clearItemImage(ClickableViewHolder holder) {
        // The base onViewRecycled is called here because the override above delegates to this
        // method instead of calling super itself.
        super.onViewRecycled(holder);
        // The cast assumes every holder came from createItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        ImageView itemImg = itemViewHolder.image;
        if (itemImg != null) {
            // Glide's clear cancels the pending load for this view, so a late response cannot land
            // on a row now showing another video.
            Glide.with(getContext()).clear(itemImg);
        }
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        TextView title;
        TextView typeText;
        ImageView image;
        ImageView zanIcon;
        TextView zanCount;
        ImageView lockIcon;
        CardView card;
        ImageView collectIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) findView(R.id.img);
            lockIcon = (ImageView) findView(R.id.img_lock);
            title = (TextView) findView(R.id.tv_title);
            typeText = (TextView) findView(R.id.tv_type);
            zanIcon = (ImageView) findView(R.id.img_zan);
            zanCount = (TextView) findView(R.id.tv_zan_num);
            card = (CardView) findView(R.id.carview);
            collectIcon = (ImageView) findView(R.id.img_collect);
        }
    }

    /**
     * 点赞
     * @param holder
     */
    private void postLike(final ItemViewHolder holder, int count) {
        // With no network the method returns without a toast and nothing changes.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        // Host and token are read on each request; when unset they default to an empty string.
        String host = SpUtil.getString("real_host", "");
        String userToken = SpUtil.getString("userToken", "");
        // The video id comes from the holder's layout position when the click is handled;
        // subscribeOn(io) keeps the call off the main thread and observeOn(mainThread) lets the
        // callbacks touch views.
        ApiClient.create(host).updateLoveNumById("", "9iwoq0q0siw", userToken, 2, videos.get(holder.getLayoutPosition()).getId())
                .map(resultBean -> resultBean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Code 1 marks the video liked with the count plus 1, in the bean and the row,
                    // and code 0 shows "already liked". Other codes and errors change nothing,
                    // because the error handler is empty.
                    if (result.getCode() == 1) {
                        //点赞成功
                        ToastUtil.show("点赞成功！");
                        // The bean is updated as well as the views, so a later rebind still shows
                        // the liked icon and the new count.
                        videos.get(holder.getLayoutPosition()).setClickType(2);
                        videos.get(holder.getLayoutPosition()).setVideoClickNum(count + 1);
                        holder.zanIcon.setImageResource(R.drawable.icon_has_zan);
                        holder.zanCount.setText((count + 1) + "");
                    } else if (result.getCode() == 0) {
                        ToastUtil.show("你已经点赞了哦！");
                    }
                }, throwable -> {
                });
    }

    /**
     * 收藏
     * @param holder
     */
    private void collectVideo(final ItemViewHolder holder) {
        // Same silent return as postLike.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        // The key is built before sending, from the same position as the request id, and is the
        // one written on success.
        final String key = videos.get(holder.getLayoutPosition()).getId() + "";
        String host = SpUtil.getString("real_host", "");
        String userToken = SpUtil.getString("userToken", "");
        ApiClient.create(host).addCollect("", "", userToken, videos.get(holder.getLayoutPosition()).getId(), 2)
                .map(resultBean -> resultBean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        //收藏成功
                        ToastUtil.show(result.getContext() + "");
                        holder.collectIcon.setImageResource(R.drawable.icon_collect_p);
                        // With collectId now 1, a rebind takes the collected branch and stores
                        // true again.
                        collectState = 1;
                        videos.get(holder.getLayoutPosition()).setCollectId(collectState);
                        SpUtil.putBoolean(key, true);
                    } else {
                        // Any other code only shows the server's text; icon, bean and stored flag
                        // stay as they were, and a missing text shows as null.
                        ToastUtil.show(result.getContext() + "");
                    }
                }, throwable -> {
                    // A failed request only shows a toast; the stored flag stays false, so the
                    // next click tries collecting again.
                    ToastUtil.show("收藏失败");
                });
    }

    /**
     * 取消收藏
     * @param holder
     */
    private void uncollectVideo(final ItemViewHolder holder) {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        final String key = videos.get(holder.getLayoutPosition()).getId() + "";
        String host = SpUtil.getString("real_host", "");
        String userToken = SpUtil.getString("userToken", "");
        ApiClient.create(host).removeCollect("", "", userToken, videos.get(holder.getLayoutPosition()).getId(), 2)
                .map(resultBean -> resultBean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        //取消收藏成功
                        ToastUtil.show(result.getContext() + "");
                        holder.collectIcon.setImageResource(R.drawable.icon_collect_gray);
                        // With collectId now 0, a rebind takes the not-collected branch and stores
                        // false again.
                        collectState = 0;
                        videos.get(holder.getLayoutPosition()).setCollectId(collectState);
                        SpUtil.putBoolean(key, false);
                    } else {
                        // Other codes only show the server's text and leave icon, bean and flag
                        // unchanged.
                        ToastUtil.show(result.getContext() + "");
                    }
                }, throwable -> {
                    // On error the flag stays true, so the next click tries uncollecting again.
                    ToastUtil.show("取消收藏失败");
                });
    }
}
