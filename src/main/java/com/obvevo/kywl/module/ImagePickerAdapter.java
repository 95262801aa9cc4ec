/*
 * Adapts a list of picked images to RecyclerView tiles, appending one blank ImageItem as an "add"
 * tile while fewer than maxCount images are held. setItems copies the caller's list, adds the
 * blank entry when there is room and refreshes the view. getItems hands the images back without
 * that entry. Each SelectedPicViewHolder loads its image through the ImagePicker singleton's image
 * loader and forwards taps to the single OnItemClickListener, passing -1 for the add tile.
 */
package com.obvevo.kywl.module;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvevo.kywl.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;


/**
 * 将多图选择控件封装成统一类。
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    /**
     * Upper bound on images; once the held count reaches it, no add tile is appended.
     */
    private int maxCount;
    private List<ImageItem> items;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * True when the last entry of items is the blank placeholder rather than a real image;
     * getItems and bindItem both depend on it.
     */
    private boolean addButtonShown;

    public ImagePickerAdapter(Context context, List<ImageItem> items,  int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        this.inflater = LayoutInflater.from(context);
        // maxCount is assigned before this call because setItems compares the count against it.
        setItems(items);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPicViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, final int position) {
        bindSelectedPicViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Copies the argument, so later changes to the caller's list do not reach the adapter; the
     * argument must not be null. Example with maxCount 9: 3 images give 4 entries, with the add
     * tile last; 9 images give 9 entries and no add tile.
     */
    public void setItems(List<ImageItem> items) {
        this.items = new ArrayList<>(items);
        if (getItemCount() < maxCount) {
            this.items.add(new ImageItem());
            addButtonShown = true;
        } else {
            addButtonShown = false;
        }
        notifyDataSetChanged();
    }

    /**
     * When the placeholder is shown, this returns a new list of all entries but the last;
     * otherwise it returns the adapter's own backing list, not a copy.
     */
    public List<ImageItem> getItems() {
        if (addButtonShown) {
            return new ArrayList<>(items.subList(0, items.size() - 1));
        } else {
            return items;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SelectedPicViewHolder createPicViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(inflater.inflate(R.layout.list_item_image, parent, false));
    }

    public void bindSelectedPicViewHolder(SelectedPicViewHolder holder, final int position) {
        holder.bindItem(position);
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image;
        private int position;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        public void bindItem(int position) {
            itemView.setOnClickListener(this);

            ImageItem imageItem = items.get(position);
            // The add tile is always the last position because setItems appends it at the end. Its
            // stored position becomes -1 so the listener can tell it from an image.
            if (addButtonShown && position == getItemCount() - 1) {
                image.setImageResource(R.drawable.selector_image_add);
                this.position = -1;
            } else {
                // The context is cast to Activity, so the adapter must be built with an Activity
                // context.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, imageItem.path, image, 0, 0);
                this.position = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        }
    }
}
