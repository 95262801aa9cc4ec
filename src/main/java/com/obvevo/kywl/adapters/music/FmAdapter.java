/*
 * Lists FM entries with a title and creation time, and marks the single row that matches the
 * stored playback entry. A row matches when its position equals the stored "id" minus one and the
 * stored "type" equals this adapter's itemType. For the matching row, PlayerManagerReceiver.b
 * picks the playing icon (value 1), the pause icon (value 2) or the normal image (any other
 * value). All other rows show the normal image. The marking is read from shared storage at bind
 * time, so it changes on screen only when rows are bound again.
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
import com.obvevo.kywl.bean.music.FmBean;
import com.obvevo.kywl.reciever.PlayerManagerReceiver;

import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.MusicController;
import unnamed.SpUtil;

public class FmAdapter extends AbsRecyclerViewAdapter {

    private List<FmBean.DataBeanX.DataBean> items;
    /**
     * Compared with the stored "type", so that only a list with the matching type marks a row,
     * even when another list has a row at the same position.
     */
    private String itemType;
    /**
     * Set by setMyOnItemClickListener; its interface declares no methods.
     */
    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItemClick((ClickableViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_xuetang_free, parent, false));

    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position)
    {

        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).title.setText(""+items.get(position).getFmTitle());
            ((ItemViewHolder) holder).time.setText(""+items.get(position).getCreateTime());


            // Example: a stored id of 4 together with a matching type marks the row at position 3.
            // Every branch sets all three visibilities because holders are reused, and a recycled
            // row that once showed an icon would otherwise keep it.
            if(position==MusicController.getInt("id")-1&&(SpUtil.getString("type","").equals(itemType))){
                if (PlayerManagerReceiver.b == 1) {
                    ((ItemViewHolder) holder).playingIcon.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).pauseIcon.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).image.setVisibility(View.GONE);
                    // Uses the context saved in createItemViewHolder to load the playing drawable
                    // into the icon on each bind of the matching row.
                    Glide.with(getContext())
                            .load(R.drawable.icon_red_playing)
                            .into(((ItemViewHolder) holder).playingIcon);
                } else if (PlayerManagerReceiver.b == 2) {
                    ((ItemViewHolder) holder).playingIcon.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).pauseIcon.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).image.setVisibility(View.GONE);
                }else{
                    ((ItemViewHolder) holder).playingIcon.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).pauseIcon.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).image.setVisibility(View.VISIBLE);
                }
            }else{
                ((ItemViewHolder) holder).playingIcon.setVisibility(View.GONE);
                ((ItemViewHolder) holder).pauseIcon.setVisibility(View.GONE);
                ((ItemViewHolder) holder).image.setVisibility(View.VISIBLE);
            }

        }
        // Called for every holder after the icon state has been set.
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
     * Holds the two state icons beside the normal image, so that binding can switch between the
     * three with visibility alone.
     */
    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder
    {


        ImageView playingIcon,pauseIcon;
        TextView title,time;
        ImageView image;

        public ItemViewHolder(View itemView)
        {
            super(itemView);


        image=findView(R.id.img_view);
            title=findView(R.id.tv_sing_name);
            time=findView(R.id.tv_time);
            playingIcon = findView(R.id.img_playing);
            pauseIcon = findView(R.id.img_playing_pause);


        }
    }
    /**
     * Fixes the list and the type that the stored "type" is compared with during binding.
     */
    public FmAdapter(RecyclerView recyclerView, List<FmBean.DataBeanX.DataBean> items, String itemType) {
        super(recyclerView);
        this.items = items;
        this.itemType = itemType;
    }



    public interface OnItemClickListener {
    }


    /**
     * Replaces any listener set earlier.
     */
    public void setMyOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
