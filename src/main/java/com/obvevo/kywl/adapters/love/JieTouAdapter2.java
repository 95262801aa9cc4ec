/*
 * Shows video covers with titles in a RecyclerView, one row per entry of the list passed to the
 * constructor. Each bind gives the cover view half the screen width and a random height as a
 * placeholder box, fills it with a randomly chosen color, and loads the cover with Glide. When the
 * image arrives, a listener sets the view's height to the image's own height. Recycling clears the
 * cover's pending load, and the base class's bind runs after each row.
 */
package com.obvevo.kywl.adapters.love;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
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

import java.util.List;

import unnamed.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class JieTouAdapter2 extends AbsRecyclerViewAdapter {

    /**
     * Held by reference from the constructor; a null list gives zero rows.
     */
    private List<JieTouBean.DataBeanX.DataBean.VedioListBean> videoList;
    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_jietou_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //设置数据
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            //一、未下载
            //1.设置占位图颜色

            int[] colors=new int[]{R.color.navajowhite,R.color.colorB6,R.color.pink,R.color.ptcolorred,R.color.red_trans,R.color.common_action_bar_splitter,R.color.up_verson,R.color.yellow_trans,R.color.vip_button_bg_color,R.color.shadowPink50,R.color.colorPrimaryDark,R.color.plum};
            java.util.Random r=new java.util.Random();
            // A new Random on each bind picks one of the twelve color ids, so the same row can get
            // a different placeholder color each time it is bound.
            int i=r.nextInt(colors.length);
            //2.设置占位区域，随机
            int screenWidth = BaseApplicaton.findActivity(itemHolder.imgVideo).getWindowManager().getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams para = itemHolder.imgVideo.getLayoutParams();
            para.width = screenWidth/2;
            // Math.random() is in [0,1) and the cast truncates, so the placeholder height is 450
            // to 849 pixels; for example, 0.5 gives 650.
            para.height= (int) (450+Math.random()*400);
            itemHolder.imgVideo.setLayoutParams(para);//设置图片显示区域

            // The anonymous listener needs an effectively final reference, so para is copied into
            // finalPara; both name the same LayoutParams object that imgVideo holds.
            final ViewGroup.LayoutParams finalPara = para;
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .override((screenWidth/2), Integer.MIN_VALUE)
                    .priority(Priority.HIGH)//设置优先级
                    .placeholder(colors[i]);
            // Any exception thrown while building or starting the request is logged, and the row
            // keeps its placeholder size.
            try{
                Glide.with(getContext())
                        .load(this.videoList.get(position).getVideoImage())
                        .transition(new DrawableTransitionOptions().crossFade(300))
                        .apply(requestOptions)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                // Returning false lets Glide carry on with its normal failure
                                // handling.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                int width = resource.getIntrinsicWidth();  //源图片宽度
                                int height = resource.getIntrinsicHeight();  //源图片高度
                                // Only the drawable's intrinsic height is applied; the view keeps
                                // the half-screen width set earlier.
                                finalPara.height=height;
                                // 调整图片比例
                                itemHolder.imgVideo.setLayoutParams(finalPara);
                                itemHolder.imgVideo.setImageDrawable(resource);

                                // Returning false still lets Glide hand the resource to the
                                // target, which applies the 300 ms crossfade.
                                return false;
                            }
                        })
                        .into(itemHolder.imgVideo);
            }catch (Exception e){
                LogUtil.printStackTrace(e);
            }

            // The title is set outside the try, so it shows even when the image request throws.
            itemHolder.tvTitle.setText(this.videoList.get(position).getTitle());

        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return videoList != null ? videoList.size() : 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the cover's request keeps a late load, and its height change, from landing on a
        // reused row.
        ImageView imgVideo =((ItemViewHolder) holder).imgVideo;
        if (imgVideo != null) {
            Glide.with(getContext()).clear(imgVideo);
        }
    }
    public JieTouAdapter2(RecyclerView recyclerView, List<JieTouBean.DataBeanX.DataBean.VedioListBean> videoList) {
        super(recyclerView);
        this.videoList = videoList;
    }
    /**
     * The cover is found by findView as the holder is built; the title and card views are found in
     * the constructor after super(view) returns.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        ImageView imgVideo=(ImageView)findView(R.id.img);
        TextView tvTitle;
        CardView cardView;
        public ItemViewHolder(View view) {
            super(view);
            tvTitle = (TextView) findView(R.id.tv_title);
            cardView = (CardView) findView(R.id.carview);
        }
    }
}
