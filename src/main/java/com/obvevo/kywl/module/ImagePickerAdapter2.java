/*
 * Shows picked images in a RecyclerView as tiles that each carry a close button, plus a trailing
 * blank "add" tile while fewer than maxCount images are held. setItems copies the list and appends
 * the placeholder when there is room. Binding either draws the add drawable with the close button
 * hidden, or loads the image through the ImagePicker singleton's loader with the close button
 * shown. Taps on a tile go to OnSelectedItemClickListener with the tile's layout position, or -1
 * for the add tile; taps on a close button go to OnPickerActionListener with the action "close".
 * The selectedPosition field is shared by all holders and rewritten on every bind and click.
 */
package com.obvevo.kywl.module;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
public class ImagePickerAdapter2 extends RecyclerView.Adapter implements View.OnClickListener{
    private int maxCount;
    private List<ImageItem> items;
    private LayoutInflater inflater;
    private Context context;
    private OnSelectedItemClickListener onItemClickListener;
    private boolean addButtonShown;
    /**
     * Last position written by a bind or a tile click, with -1 meaning the add tile. Binds happen
     * as tiles come into view, so it reflects the most recent event rather than a lasting
     * selection.
     */
    private int selectedPosition;

    /**
     * Receives close-button taps; it is called without a null check, so a close tap needs it
     * supplied to the constructor.
     */
    OnPickerActionListener pickerActionListener;

    public ImagePickerAdapter2(Context context, List<ImageItem> items,  int maxCount, OnPickerActionListener pickerActionListener) {
        this.context = context;
        this.maxCount = maxCount;
        this.inflater = LayoutInflater.from(context);
        this.pickerActionListener = pickerActionListener;
        // maxCount and pickerActionListener are set before setItems runs, because setItems reads
        // maxCount.
        setItems(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPicViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createPicViewHolder only creates SelectedPicViewHolder instances.
        bindSelectedPicViewHolder((SelectedPicViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnSelectedItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Example with maxCount 6: 5 images become 6 entries, with the add tile at index 5; 6 images
     * stay 6 entries with no add tile. The context must be an Activity, since binding casts it.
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

    public SelectedPicViewHolder createPicViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(inflater.inflate(R.layout.list_item_image3, parent, false));
    }

    public void bindSelectedPicViewHolder(final SelectedPicViewHolder holder, final int position) {
        if (holder instanceof SelectedPicViewHolder) {
            final ImageItem imageItem = items.get(position);
            Log.d("ImagePickerAdapter2", "bind: -----"+addButtonShown);
            Log.d("ImagePickerAdapter2", "bind: ---pos--"+position);
            Log.d("ImagePickerAdapter2", "bind: ---getItemCount--"+getItemCount());


            // The placeholder is the last entry, so it gets the add drawable and no close button;
            // the blank ImageItem has no image to load.
            if (addButtonShown && position == getItemCount() - 1) {
               holder. image.setImageResource(R.drawable.selector_image_add);
                holder. closeButton.setVisibility(View.GONE);
                selectedPosition = -1;
            } else {
                Log.d("ImagePickerAdapter2", "bind: -----");
               ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, imageItem.path, holder.image, 0, 0);
                selectedPosition = position;
                holder.   closeButton.setVisibility(View.VISIBLE);
            }

            // The listener is reattached on every bind and reads getLayoutPosition at tap time, so
            // it reports the tile's current position rather than the one it was bound at.
            holder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickerActionListener.onPickerAction(v, "close", holder.getLayoutPosition());
                }
            });
        }
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image;
        private ImageView closeButton;
        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
            closeButton = (ImageView) itemView.findViewById(R.id.img_close);
            // Registered once per holder here, unlike the close button, whose listener is replaced
            // on each bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Same test as in binding: while the add tile is shown, the last layout position is
            // the add tile and is reported as -1.
            if (addButtonShown && getLayoutPosition() == getItemCount() - 1) {
                selectedPosition = -1;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, selectedPosition);
                }

            }else{
                selectedPosition = getLayoutPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, selectedPosition);
                }
            }
        }
    }

    public interface OnSelectedItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Present because the adapter implements View.OnClickListener. It does nothing, and tile taps
     * are handled by each holder instead.
     */
    @Override
    public void onClick(View v) {
    }

    public interface OnPickerActionListener {
        void onPickerAction(View view, String action, int currentPosition);

    }
}
