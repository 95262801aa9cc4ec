/*
 * Shows a list of interaction notices in a RecyclerView, one row per entry of the list handed to
 * the constructor. onCreateViewHolder inflates the row layout and records the parent's context,
 * which onBindViewHolder and onViewRecycled then use for Glide loads. Binding fills the avatar,
 * sex icon, relative time, name and optional comment, then shows either the first image of the
 * referenced post or its text. The base class's onBindViewHolder runs after each row is filled,
 * and recycling clears the avatar's pending Glide load.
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
import com.obvevo.kywl.bean.love.HudongNewsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

import unnamed.DateUtils;
import unnamed.LogUtil;
import unnamed.RelativeTimeFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class HudongAdapter extends AbsRecyclerViewAdapter {

    /**
     * The adapter reads the caller's list directly, so edits to it are seen on later binds and
     * counts.
     */
    private final List<HudongNewsBean.DataBeanX.DataBean> dataList;
    /**
     * Reused across binds: each row with images overwrites these, so they hold only the last bound
     * image row's URLs.
     */
    private String[] imageUrls;
    private List<String> imageUrlList;

    public HudongAdapter(RecyclerView recyclerView, List<HudongNewsBean.DataBeanX.DataBean> dataList) {
        super(recyclerView);
        this.dataList = dataList;
    }


    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is stored before any bind because the binding and recycling code reads it
        // back through getContext().
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hudong_tongzhi, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //设置数据
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder holder1 = (ItemViewHolder) holder;
            // One set of options serves both the avatar and the post image: no disk cache, low
            // priority, center crop with 5-pixel rounded corners, and the default icon while
            // loading or on error.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.LOW)
                    .transforms(new CenterCrop(), new RoundedCorners(5))
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default);

            Glide.with(getContext())
                    .load(dataList.get(position).getUserImg())
                    .apply(requestOptions)
                    .into(holder1.imgHead);
            //设置性别
            if(dataList.get(position).getUserSex()==1){
                holder1.imgSex.setBackgroundResource(R.drawable.icon_sex_male);
            }else if(dataList.get(position).getUserSex()==2){
                holder1.imgSex.setBackgroundResource(R.drawable.icon_sex_female);
            }else {
                // Any other value, e.g. 0, clears the background so a reused row does not keep the
                // previous row's icon.
                holder1.imgSex.setBackgroundResource(0);
            }
            // Only ParseException is caught here. On failure tvTime is cleared.
            try {
                // The create time goes through DateUtils.toMillis, which returns a string; that
                // string is parsed to a long and handed to RelativeTimeFormatter for display.
                holder1.tvTime.setText(RelativeTimeFormatter.formatRelative(Long.parseLong(DateUtils.toMillis(dataList.get(position).getCreateTime()))));
            } catch (ParseException e) {
                LogUtil.printStackTrace(e);
                holder1.tvTime.setText("");
            }
            holder1.tvName.setText(dataList.get(position).getUserName());
            // Rows are reused, so an empty comment hides the view and the other branch sets it
            // back to VISIBLE.
            if(dataList.get(position).getCommentText().isEmpty()){
                holder1.tvContent.setVisibility(View.GONE);
            }else {
                holder1.tvContent.setVisibility(View.VISIBLE);
                holder1.tvContent.setText(dataList.get(position).getCommentText());
            }
            // A null or empty image field means a text-only post: its content goes to tvNews and
            // the image view is hidden.
            if(dataList.get(position).getImage()==null||dataList.get(position).getImage().isEmpty()){
                holder1.tvNews.setVisibility(View.VISIBLE);
                holder1.imgNews.setVisibility(View.GONE);
                holder1.tvNews.setText(dataList.get(position).getContent());
            }else {
                // With images the field is a comma-separated URL list; for example, "a.jpg,b.jpg"
                // splits into two entries and only "a.jpg" is loaded into imgNews.
                holder1.tvNews.setVisibility(View.GONE);
                holder1.imgNews.setVisibility(View.VISIBLE);
                //分割出imageUrls
                imageUrls = dataList.get(position).getImage().split(",");
                //String[]转换成List<String>
                imageUrlList = Arrays.asList(imageUrls);
                //加载动态图片只显示第一张
                Glide.with(getContext())
                        .load(imageUrlList.get(0)).apply(requestOptions).into(holder1.imgNews);
            }
        }
        // The base class's own bind logic runs last, after this row's views are set.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The cast relies on onCreateViewHolder creating only ItemViewHolder instances.
        CircleImageView imgHead = ((ItemViewHolder) holder).imgHead;
        if (imgHead != null) {
            // Clearing cancels any pending avatar load so a late result cannot land in a reused
            // row.
            Glide.with(getContext()).clear(imgHead);
        }
    }



   /**
    * Each field is filled through findView as the holder is built, and the binding class can also
    * assign them; rlTop has no initializer, so in this code only that binding sets it.
    */
   public class ItemViewHolder extends ClickableViewHolder {
       @BindView(R.id.img_head)
       CircleImageView imgHead =(CircleImageView)findView(R.id.img_head);
       @BindView(R.id.tv_name)
       TextView tvName=(TextView) findView(R.id.tv_name);
       @BindView(R.id.img_sex)
       ImageView imgSex=(ImageView) findView(R.id.img_sex);
       @BindView(R.id.tv_content)
       TextView tvContent=(TextView) findView(R.id.tv_content);
       @BindView(R.id.tv_news)
       TextView tvNews=(TextView) findView(R.id.tv_news);
       @BindView(R.id.img_news)
       ImageView imgNews=(ImageView) findView(R.id.img_news);
       @BindView(R.id.tv_time)
       TextView tvTime=(TextView) findView(R.id.tv_time);
       @BindView(R.id.rl_top)
       RelativeLayout rlTop;

       public ItemViewHolder(View itemView) {
           super(itemView);
       }
   }

}
