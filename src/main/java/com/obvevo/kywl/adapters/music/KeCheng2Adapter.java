/*
 * Shows up to three courses taken from the list starting at its third entry. Each row holds a
 * name, an original price with a strike-through added to the paint's existing flags, an author, a
 * learner count followed by a suffix, a price or bought label, and an image. The image loads
 * through Glide with a color placeholder, a center crop and rounded corners, and an exception
 * while starting the load is logged. The holder's fields carry binding annotations and are also
 * looked up in the constructor.
 */
package com.obvevo.kywl.adapters.music;

import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.XueTangBean;

import java.util.List;

import unnamed.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class KeCheng2Adapter extends AbsRecyclerViewAdapter {
    private List<XueTangBean.DataBeanX.DataBean.JinpinListBean> items;

    public KeCheng2Adapter(RecyclerView recyclerView, List<XueTangBean.DataBeanX.DataBean.JinpinListBean> items)
    {
        super(recyclerView);
        this.items = items;

    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        // Stores the parent's context, which the inflater and the Glide loads during binding use.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_kecheng2, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position)
    {

                // Example: with the count capped at 3, positions 0, 1 and 2 read entries 2, 3 and
                // 4. With four entries, only positions 0 and 1 exist, so entries 2 and 3 are read
                // and position + 2 always stays below the list size.
                if (holder instanceof ItemViewHolder) {
                    // 前两项不在此列表中显示，从第三项开始
                    ((ItemViewHolder) holder).tvMusicName.setText(""+items.get(position+2).getCurriculumName());
                    ((ItemViewHolder) holder).tvOriginalPrice.setText(""+items.get(position+2).getCurriculumOriginal());
                    ((ItemViewHolder) holder).tvOriginalPrice.getPaint().setFlags(((ItemViewHolder) holder).tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线
                    ((ItemViewHolder) holder).tvAuthor.setText(""+items.get(position+2).getCurriculumAuthor());
                    ((ItemViewHolder) holder).tvListenerNum.setText(items.get(position+2).getCurriculumReadnum()+"人在学");
                    // An isbuy of 2 shows the fixed bought label. Any other value shows the price
                    // followed by the unit suffix.
                    if(items.get(position+2).getIsbuy()==2){
                        ((ItemViewHolder) holder).tvPrice.setText("已购");
                    }else{
                        ((ItemViewHolder) holder).tvPrice.setText(items.get(position+2).getCurriculumPrice()+"蜜钻");
                    }


                    // The crop runs before the 2-pixel corner rounding. The color placeholder
                    // shows until the image arrives.
                    RequestOptions options2 = new RequestOptions()
                            .priority(Priority.LOW)
                            .placeholder(R.color.f9)
                            .transforms(
                                    new CenterCrop(),
                                    new RoundedCorners(2));
                    // The "" + prefix sends the text "null" to Glide for a null image value. An
                    // exception while starting the load is logged, and the bind goes on.
                    try {
                        Glide.with(getContext())
                                .load(""+items.get(position+2).getCurriculumImage())
                                .apply(options2)
                                .into(((ItemViewHolder) holder).imgView);
                    }catch (Exception e) {
                        LogUtil.printStackTrace(e);
                    }
                }


        // Receives the adapter position and not the offset list index.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount()
    {
        if (items != null) {
            // The count is min(size-2, 3), and never below 0. Seven entries give 3 rows, four
            // entries give 2 rows, and one entry gives none.
            if(items.size()-2<3)return Math.max(items.size()-2, 0);
            else return 3;
        } else {
            return 0;
        }
    }


    /**
     * The annotations match the ids read in the constructor and the fields filled by the separate
     * binding class.
     */
    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder
    {
        @BindView(R.id.img_view)
        ImageView imgView;
        @BindView(R.id.tv_music_name)
        TextView tvMusicName;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_listener_num)
        TextView tvListenerNum;
        @BindView(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.tv_price)
        TextView tvPrice;



        @BindView(R.id.carview)
        CardView carview;

        /**
         * Fills six of the seven views with findView.
         */
        public ItemViewHolder(View itemView)
        {
            super(itemView);


            imgView = findView(R.id.img_view);
            tvMusicName = findView(R.id.tv_music_name);
            tvAuthor = findView(R.id.tv_author);
            tvListenerNum = findView(R.id.tv_listener_num);
            tvOriginalPrice = findView(R.id.tv_original_price);
            tvPrice = findView(R.id.tv_price);

        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }

}
