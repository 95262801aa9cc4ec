/*
 * Shows image URLs from a list in a RecyclerView, loading each with Glide into an iv_img view with
 * rounded corners. The limit given to the constructor decides how many rows appear. Creating a
 * holder stores the parent's context that binding later uses for Glide. bindItemClick loads the
 * URL at the row's position before the base class handles the row.
 */
package com.obvevo.kywl.adapters.faxian;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImgAdapter extends AbsRecyclerViewAdapter {


    private final List<String> imageUrls;
    /**
     * Fixed at construction; getItemCount turns it into a row count together with the list size.
     */
    private final int limit;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int arg1) {
        bindItemClick((AbsRecyclerViewAdapter.ClickableViewHolder) holder, arg1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int arg1) {
        RecyclerView.ViewHolder holder = createItemViewHolder(parent, arg1);
        return holder;
    }


    public ImgAdapter(RecyclerView recyclerView, List<String> imageUrls, int limit) {
        super(recyclerView);
        this.imageUrls = imageUrls;
        this.limit = limit;
    }


    public AbsRecyclerViewAdapter.ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        setContext(parent.getContext());

        return new ImgAdapter.ItemViewHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;


            // The transforms call gets FitCenter followed by RoundedCorners(5), so the corners are
            // rounded after the image is fitted.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .transforms(new FitCenter(), new RoundedCorners(5));

            // No placeholder or error image is set, so the view stays as it was while loading or
            // after a failure.
            Glide.with(getContext())
                    .load(imageUrls.get(position)).apply(options)
                    .into(itemHolder.img);

        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (imageUrls != null) {
            // A limit of 0 means all URLs, a positive limit caps the count at the number of URLs,
            // and a negative limit shows nothing. A null list always gives 0.
            if (limit == 0) {
                return imageUrls.size();
            } else if (limit > 0) {
                // For example, a limit of 3 with five URLs gives 3 rows, and a limit of 9 with
                // five URLs gives 5.
                return Math.min(limit, imageUrls.size());
            }
            return 0;
        }
        return 0;
    }

    /**
     * Declared static, unlike the other adapters' holders, so it holds no reference to the
     * adapter; its initializer runs after super(itemView), so findView searches the inflated
     * item_image row.
     */
    public static class ItemViewHolder extends ClickableViewHolder {


        ImageView img = (ImageView) findView(R.id.iv_img);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
