/*
 * Shows a list of image URLs as rows and loads each one through Glide into the row's image view,
 * at low priority, scaled to fit and with 5-pixel rounded corners. Creation and binding are
 * forwarded to the base adapter's createItemViewHolder and bindItemClick. Recycling goes through
 * recycleItem, which clears the Glide request on the image view, so a reused row drops its earlier
 * load before it is bound again.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.MyLiveList;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class DowloadAdapter extends AbsRecyclerViewAdapter {

    /**
     * Held by reference; a null list gives zero rows, and each bind loads the URL at its own
     * position.
     */
    private List<String> urls;

    int position = 0;
    private DownloadItemClickListener clickListener;
    private int selectedIndex = 0;
    private List<MyLiveList> liveList = new ArrayList<>();

    public DowloadAdapter(RecyclerView recyclerView, List<String> urls) {
        super(recyclerView);
        this.urls = urls;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context in the base adapter; later calls read it through getContext,
        // and it becomes the context Glide is started with in bind and recycle.
        this.setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_expression_details, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Any exception while building or starting the load has its stack trace printed
            // instead of leaving the bind.
            try {
                // The transforms apply in order: the image is first scaled to fit the view, then
                // its corners are rounded with a 5-pixel radius.
                RequestOptions options = new RequestOptions()
                        .priority(Priority.LOW)
                        .transforms(new FitCenter(), new RoundedCorners(5));
                    // The request is tied to the stored context and targets this row's image view,
                    // replacing whatever request that view held before.
                    Glide.with(getContext()).load(urls.get(position)).apply(options).into(itemHolder.image);
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (urls != null) {
            return urls.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Recycling goes through recycleItem, so the base recycle runs before the image view is passed
     * to Glide.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleItem((ClickableViewHolder) holder);
    }

    public void recycleItem(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        // The cast holds because createItemViewHolder creates only ItemViewHolder instances for
        // this adapter.
        ItemViewHolder itemHolder  = (ItemViewHolder) holder;
        ImageView imageView = itemHolder.image;
        if (imageView != null) {
            // Clearing cancels any pending load and releases the displayed image, so a reused row
            // stays empty until its next bind starts the new URL.
            Glide.with(getContext()).clear(imageView);

        }
    }

    /**
     * Static, so holders keep no reference to the adapter; the field lookups run after
     * super(itemView) returns.
     */
    public static class ItemViewHolder extends ClickableViewHolder {

        public ImageView image = (ImageView) findView(R.id.img_expression_details);
        public CheckBox checkBox = (CheckBox) findView(R.id.cb_zfb);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
    public void setMyOnItemClickListener(DownloadItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface DownloadItemClickListener {
    }
}
