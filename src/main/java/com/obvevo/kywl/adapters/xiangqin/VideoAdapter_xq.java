/*
 * Shows at most three VideosBean entries in a RecyclerView, each row with a title and a cover
 * image. Glide loads the image, center-cropped with rounded corners. createItemViewHolder inflates
 * the row and stores the parent's context. bindItemClick loads the image, sets the title, and then
 * passes the holder to the base class. The list is held as given, and a null list shows no rows.
 */
package com.obvevo.kywl.adapters.xiangqin;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.XiangQingBean;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class VideoAdapter_xq extends AbsRecyclerViewAdapter {
    private int position = 0;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<XiangQingBean.DataBeanX.DataBean.VideoListBean.VideosBean> items;


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only makes ItemViewHolder, a
        // ClickableViewHolder.
        bindItemClick((ClickableViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public VideoAdapter_xq(RecyclerView view, List<XiangQingBean.DataBeanX.DataBean.VideoListBean.VideosBean> items) {

        super(view);
        this.items = items;
    }

    public ClickableViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        // The context is set first because both the inflater and Glide read it through
        // getContext().
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_video_xq, parent, false));
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder vholder = (ItemViewHolder) holder;
            // The transforms run in order: the image is cropped to fill the view first, then its
            // corners are rounded with a radius of 10 pixels. Reversing them would crop the
            // rounded corners away.
            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(10));
            // The load is asynchronous, and a newer request on the same view replaces a pending
            // one.
            Glide.with(getContext()).load(items.get(position).getVideoImage()).apply(requestOptions)
                    .into(vholder.imgView);
            // Concatenation turns the title into text whatever its type.
            vholder.tvTitle.setText(""+items.get(position).getTitle());
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at three: 2 entries give 2 rows, 5 give 3.
        if (items != null) {
            if(items.size()<3) {
                return items.size();
            }else{
                return 3;
            }
        } else {
            return 0;
        }
    }

    public class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.img_view)
        ImageView imgView = (ImageView) findView(R.id.img_view);
        @BindView(R.id.tv_title)
        TextView tvTitle = (TextView) findView(R.id.tv_title);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
