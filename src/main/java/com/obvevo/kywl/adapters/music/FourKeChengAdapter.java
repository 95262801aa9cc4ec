/*
 * Shows at most four courses, each with a name, an original price drawn with a strike-through, a
 * price or a fixed bought label, the author value and an image. The image loads through Glide with
 * a color placeholder, a center crop and rounded corners. Any exception thrown while starting the
 * load is logged, so the row's text stays filled and the base bindItemClick still runs.
 * getItemCount caps the rows, so only the first four list entries are ever read.
 */
package com.obvevo.kywl.adapters.music;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class FourKeChengAdapter extends AbsRecyclerViewAdapter {
    private List<XueTangBean.DataBeanX.DataBean.WanhueiListBean> items;

    public FourKeChengAdapter(RecyclerView recyclerView, List<XueTangBean.DataBeanX.DataBean.WanhueiListBean> items) {
        super(recyclerView);
        this.items = items;
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context, which the inflater and later Glide loads use.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_four_kecheng, parent, false));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).name.setText("" + items.get(position).getCurriculumName());
            ((ItemViewHolder) holder).originalPrice.setText("" + items.get(position).getCurriculumOriginal());

            // An isbuy of 2 shows the fixed bought label. Any other value shows the price followed
            // by the unit suffix, so a price of 30 becomes "30" plus the suffix.
            if (items.get(position).getIsbuy() == 2) {
                ((ItemViewHolder) holder).price.setText("已购");
            } else {
                ((ItemViewHolder) holder).price.setText(items.get(position).getCurriculumPrice() + "蜜钻");
            }
            ((ItemViewHolder) holder).originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
            ((ItemViewHolder) holder).listenerNum.setText("" + items.get(position).getCurriculumAuthor());
            // The crop runs before the 2-pixel corner rounding. The color placeholder fills the
            // view until the load finishes.
            RequestOptions options2 = new RequestOptions()
                    .placeholder(R.color.f9)
                    .priority(Priority.LOW)
                    .transforms(
                            new CenterCrop(),
                            new RoundedCorners(2));

            // The "" + prefix passes the text "null" to Glide when the image value is null.
            try {
                Glide.with(getContext())
                        .load("" + items.get(position).getCurriculumImage())
                        .apply(options2)
                        .into(((ItemViewHolder) holder).image);
            } catch (Exception e) {
                // Logging here keeps a failed load from stopping the bind.
                LogUtil.printStackTrace(e);
            }
        }



        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // Example: six entries give 4 rows, two entries give 2, and a null list gives 0.
        if (items != null) {
            if (items.size() < 4) return items.size();
            else return 4;
        } else {
            return 0;
        }
    }

    /**
     * The listenerNum view receives the author value during binding.
     */
    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        ImageView image;
        TextView name, listenerNum, originalPrice, price;

        public ItemViewHolder(View itemView) {
            super(itemView);

            image = findView(R.id.img_view);
            name = findView(R.id.tv_music_name);
            listenerNum = findView(R.id.tv_listener_num);
            originalPrice = findView(R.id.tv_original_price);
            price = findView(R.id.tv_price);
        }
    }
}
