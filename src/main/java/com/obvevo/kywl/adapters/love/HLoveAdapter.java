/*
 * Shows a fixed set of local drawable images with captions in a RecyclerView, taking two parallel
 * arrays. images holds drawable resource IDs, and names holds the caption for the same index.
 * Creating a holder stores the Context and inflates the row; binding loads the image through Glide
 * and sets the caption.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class HLoveAdapter extends AbsRecyclerViewAdapter {


    public HLoveAdapter(RecyclerView recyclerView, int[] images, String[] names) {
        super(recyclerView);
        // The two arrays are paired by index. names must be at least as long as images, because
        // getItemCount looks only at images.length.
        this.images = images;
        this.names = names;
    }
    private int[] images;
    private String[] names;

    @Override
    public void bindItemClick(ClickableViewHolder holder, int pos) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH)
                    .transforms(new CenterCrop(),new RoundedCorners(8));
            // Boxing the resource ID with Integer.valueOf makes Glide treat it as a drawable
            // resource. Loads run at high priority, with 8-pixel rounded corners applied after the
            // center crop.
            Glide.with(getContext()).load(Integer.valueOf(images[pos])).apply(options).into(viewHolder.imgGoodsShow);
            // A null caption is shown as the text "null".
            viewHolder.tvName.setText(""+names[pos]);
        }
        super.bindItemClick(holder, pos);
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_share, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItemClick((ClickableViewHolder) viewHolder, i);
    }


    @Override
    public int getItemCount() {
        // A null images array means no rows, whatever names holds.
        if (images != null) {
            return images.length;
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        ImageView imgGoodsShow = (ImageView) findView(R.id.img_goods_show);
        TextView tvName = (TextView) findView(R.id.tv_name);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
