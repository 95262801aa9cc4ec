/*
 * Lists purchase records, showing each course's name, author, price followed by a unit suffix,
 * creation time and image. The image loads through Glide with a color placeholder and low priority
 * and no cropping or rounding transform. Exceptions thrown while starting the load are logged, so
 * binding still reaches the base bindItemClick. A null list shows no rows.
 */
package com.obvevo.kywl.adapters.music;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.music.HasBuyRecordBean;

import java.util.List;

import unnamed.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class HasBuyAdapter extends AbsRecyclerViewAdapter {
    private List<HasBuyRecordBean.DataBeanX.DataBean> items;

    public HasBuyAdapter(RecyclerView recyclerView, List<HasBuyRecordBean.DataBeanX.DataBean> items)
    {
        super(recyclerView);
        this.items = items;

    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        // Stores the parent's context for the inflater and for the Glide calls made during
        // binding.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_has_buy, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position)
    {

                if (holder instanceof ItemViewHolder) {
                    // Built again on every bind, with only a placeholder and a priority and no
                    // transform.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.color.f9)
                            .priority(Priority.LOW);
                    ((ItemViewHolder) holder).name.setText(""+items.get(position).getCurriculumName());
                    ((ItemViewHolder) holder).author.setText(items.get(position).getCurriculumAuthor());
                    ((ItemViewHolder) holder).price.setText(items.get(position).getAlwaysprice()+"蜜钻");
                    ((ItemViewHolder) holder).time.setText(items.get(position).getCreateTime());
                    // The "" + prefix sends the text "null" to Glide when the image value is null.
                    // An exception during the request is logged instead of ending the bind.
                    try {
                        Glide.with(getContext())
                                .load(""+items.get(position).getCurriculumImage())
                                .apply(options)
                                .into(((ItemViewHolder) holder).image);
                    }catch (Exception e) {
                        LogUtil.printStackTrace(e);
                    }

                }


        // Runs for every holder after the row is filled.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount()
    {
        // A null list gives zero rows.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }


    /**
     * Looks up the image and five text views once for each inflated row.
     */
    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder
    {
        ImageView image;
        TextView name,author,price,state,time;

        public ItemViewHolder(View itemView)
        {
            super(itemView);


                image = findView(R.id.img_view);
                name = findView(R.id.tv_music_name);
                author = findView(R.id.tv_author);
                price = findView(R.id.tv_price);

            state=findView(R.id.tv_state);
                time = findView(R.id.tv_time);



        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }

}
