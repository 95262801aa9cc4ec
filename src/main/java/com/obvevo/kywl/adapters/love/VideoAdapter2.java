/*
 * Shows video cards from a list of JieTouBean VedioListBean in item_jietou_video rows: a Glide
 * cover, title, class name, like count and like, collect and lock icons. Bind fills each row from
 * its bean and sets listeners on the like and collect icons; for a logged-in user these call
 * postLike, collectVideo or uncollectVideo, which run an ApiClient request on the io scheduler and
 * handle the result on the main thread. Results change only the holder's views and a collectFlag
 * shared by all rows; the beans are never written, so a rebind shows the values the list was built
 * with.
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
import com.obvevo.kywl.bean.love.JieTouBean;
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

public class VideoAdapter2 extends AbsRecyclerViewAdapter {
    /**
     * Only the value 2 is tested: for a logged-in user it hides the lock icon on every row.
     */
    private final int mode;
    private List<JieTouBean.DataBeanX.DataBean.VedioListBean> videos;
    /**
     * Starts at 0 and is shared by all rows; the first collect click sets it to 1 before any
     * response arrives, and it never decides which request is sent.
     */
    private int collectFlag;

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
        // Routes to clearItemImage, which calls the base onViewRecycled and clears the holder's
        // Glide load before reuse.
        this.clearItemImage((ClickableViewHolder) holder);
    }

    public VideoAdapter2(RecyclerView mRecyclerView, List<JieTouBean.DataBeanX.DataBean.VedioListBean> videos, int mode) {
        super(mRecyclerView);
        // Stored, not copied; binds and clicks read the caller's list as it is at that moment.
        this.videos = videos;
        this.mode = mode;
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

            // A new Random per bind picks one of the 12 placeholder colors, index 0 to 11, so a
            // rebound row may change color.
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
            // centerCrop fills the view and crops the overflow; the request runs at LOW priority
            // and the random color shows until the cover arrives.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.LOW)
                    .placeholder(colors[n]);
            // Errors while building the request are only logged, so the rest of the row is still
            // filled.
            try {
                Glide.with(getContext())
                        .load(videos.get(position).getVideoImage())
                        .transition(new DrawableTransitionOptions().crossFade(300))
                        .apply(options)
                        .into(holder.image);

            } catch (Exception e) {
                LogUtil.log(e);
            }
            holder.title.setText(videos.get(position).getTitle());
            // Adding "" turns values into text: a click count of 5 shows as "5", a null class name
            // as null.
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
                // Only collectId 0 shows the grey icon; any other value shows the filled one.
                holder.collectIcon.setImageResource(R.drawable.icon_collect_gray);
            } else {
                holder.collectIcon.setImageResource(R.drawable.icon_collect_p);
            }
            //显示锁的界面
            if(SpUtil.isLoggedIn()){
                // Logged in: mode 2 hides the lock; otherwise it starts visible and only
                // memberLockType 2 hides it, e.g. mode 1 with type 1 stays visible. Logged out:
                // always hidden.
                if (mode == 2) {
                    holder.lockIcon.setVisibility(View.GONE);
                } else {
                    holder.lockIcon.setVisibility(View.VISIBLE);
                    if (videos.get(position).getMemberLockType() == 2) {
                        holder.lockIcon.setVisibility(View.GONE);
                    } else if (videos.get(position).getMemberLockType() == 1) {
                        holder.lockIcon.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                holder.lockIcon.setVisibility(View.GONE);
            }

            // Replaced on each bind, so it uses the position and holder of the latest bind.
            holder.collectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击收藏
                    if (SpUtil.isLoggedIn()) {
                        //尚未收藏
                        if (videos.get(position).getCollectId() == 0) {
                            //收藏
                            if (collectFlag == 0) {
                                // Both branches send a collect; this one also sets the shared flag
                                // to 1 right away, before the response arrives.
                                collectVideo(holder);
                                collectFlag = 1;
                            }//收藏
                            else {
                                collectVideo(holder);
                            }
                        }
                        //已收藏
                        else {
                            // Any nonzero collectId sends an uncollect; collectId is never changed
                            // in this adapter, so the choice follows the data the list was built
                            // with.
                            uncollectVideo(holder);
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
                        // Passes the bean's count at click time; success shows that plus one on
                        // the row only, e.g. 7 becomes 8.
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
        // The base onViewRecycled is called here, since the override above delegates to this
        // method instead of calling super.
        super.onViewRecycled(holder);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        ImageView itemImg = itemViewHolder.image;
        if (itemImg != null) {
            // Cancels the pending load for this view, so a late image cannot land on a row now
            // bound to another video.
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
        // With no network the method returns silently and nothing changes.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        // Host and token are read on each request and default to an empty string when unset.
        String host = SpUtil.getString("real_host", "");
        String userToken = SpUtil.getString("userToken", "");
        // The video id comes from the holder's layout position at click time; subscribeOn(io)
        // keeps the call off the main thread and observeOn(mainThread) lets the callbacks touch
        // views.
        ApiClient.create(host).updateLoveNumById("", "9iwoq0q0siw", userToken, 2, videos.get(holder.getLayoutPosition()).getId())
                .map(resultBean -> resultBean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        //点赞成功
                        ToastUtil.show("点赞成功！");
                        // Only the views change; the bean keeps its clickType and count, which the
                        // next bind shows again.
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
        // Returns silently without a network; no toast and no icon change.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        String host = SpUtil.getString("real_host", "");
        String userToken = SpUtil.getString("userToken", "");
        // The value sent is the item's id, taken at the holder's current layout position.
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
                        // A successful collect keeps the shared flag at 1; a failed request sets it
                        // back to 0. A row whose collectId is 0 is collected whatever the flag.
                        collectFlag = 1;
                    } else {
                        // Other codes only show the server's text; the flag keeps whatever value
                        // it had.
                        ToastUtil.show(result.getContext() + "");
                    }
                }, throwable -> {
                    collectFlag = 0;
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
        String host = SpUtil.getString("real_host", "");
        String userToken = SpUtil.getString("userToken", "");
        // Sends the row's collectId, not the video id, read at the holder's layout position when
        // the click is handled.
        ApiClient.create(host).removeCollect("", "", userToken, videos.get(holder.getLayoutPosition()).getCollectId(), 2)
                .map(resultBean -> resultBean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        //取消收藏成功
                        ToastUtil.show(result.getContext() + "");
                        holder.collectIcon.setImageResource(R.drawable.icon_collect_gray);
                        // Clears the shared flag; a click on an uncollected row sends a collect
                        // whatever its value.
                        collectFlag = 0;
                    } else {
                        // Other codes only show the server's text; icon and flag stay as they
                        // were.
                        ToastUtil.show(result.getContext() + "");
                    }
                }, throwable -> {
                    // On error only a toast is shown; collectFlag is not changed.
                    ToastUtil.show("取消收藏失败");
                });
    }


}
