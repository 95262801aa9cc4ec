/*
 * Shows friend entries as rows holding one picture each, decrypting each entry's image URL with
 * AesCipher before Glide loads it and logging any failure. Beside the displayed list it keeps a
 * separate list of MyLiveList items, which updateLives replaces or extends and getMyLives hands
 * out. That second list does not affect getItemCount. RecyclerView's create, bind and recycle
 * callbacks are forwarded to createItemViewHolder, bindItemClick and recycleItem.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.CoverPicBean;
import com.obvevo.kywl.bean.love.MyLiveList;

import java.util.ArrayList;
import java.util.List;

import unnamed.AesCipher;
import unnamed.LogUtil;
import unnamed.SecurityConstants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ZhanshimianDetailsAdapter extends AbsRecyclerViewAdapter {

    /**
     * Drives the row count and the pictures; it is held by reference, and a null list counts as
     * empty.
     */
    private List<CoverPicBean.DataBeanX.DataBean.FriendListBean> friends;
    int selectedPosition = 0;
    private OnItemClickListener listener;
    private int pageNumber = 0;
    private List<MyLiveList>myLives=new ArrayList<>();


    /**
     * With append false the given list itself is stored, not a copy, so later appends also grow
     * the caller's list. With append true the items are added to the current list. Either way
     * every row is refreshed.
     */
    public void updateLives(List<MyLiveList> data, boolean append) {
        if (!append) {
            myLives = data;

        } else {
            myLives.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<MyLiveList> getMyLives() {
        // Replaces a null list, such as one stored by updateLives, with a new empty list, so this
        // method never returns null.
        if (myLives==null){
            myLives=new ArrayList<>();
        }
        return myLives;
    }

    public interface OnItemClickListener {
    }

    public void setMyOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ZhanshimianDetailsAdapter(RecyclerView recyclerView, List<CoverPicBean.DataBeanX.DataBean.FriendListBean> friends) {
        super(recyclerView);
        this.friends = friends;
    }

    public AbsRecyclerViewAdapter.ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        // The parent's context is stored first because Glide in bindItemClick and recycleItem
        // reads it through getContext().
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_expression_details2, parent, false));
    }


    @Override
    public void bindItemClick(final AbsRecyclerViewAdapter.ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder h = (ItemViewHolder) holder;


            try {
                // Low priority, the default drawable while loading, and center-crop before 5-pixel
                // rounded corners. Because the options are built inside the try, any exception
                // from decrypting or starting the load is logged and the view keeps what it last
                // showed.
                RequestOptions options = new RequestOptions()
                        .priority(Priority.LOW)
                        .placeholder(R.drawable.icon_img_default)
                        .transforms(new CenterCrop(), new RoundedCorners(5));
                // the image URL is stored encrypted
                Glide.with(getContext()).load(AesCipher.decryptAes(friends.get(position).getImageUrl(), SecurityConstants.aesIv))
                        .apply(options)
                        .into(h.imgExpressionDetails);
            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
            }
        }
        super.bindItemClick(holder, position);
    }

    /**
     * Stores the index and redraws every row through notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if (friends != null) {
            return friends.size();
        }
        return 0;
    }

    /**
     * Declared static, so the holder keeps no reference to the adapter instance.
     */
    public static class ItemViewHolder extends ClickableViewHolder {

        @BindView(R.id.img_expression_details)
        ImageView imgExpressionDetails;

        public ItemViewHolder(View v) {
            super(v);
            imgExpressionDetails = (ImageView) findView(R.id.img_expression_details);

        }
    }

    /**
     * super.onViewRecycled runs first, then the detail image view is handed to Glide.
     */
    public void recycleItem(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        ItemViewHolder h = (ItemViewHolder) holder;
        if (h.imgExpressionDetails != null) {
            // Clearing cancels a pending load so it cannot land in the row after the holder is
            // reused.
            Glide.with(getContext()).clear(h.imgExpressionDetails);
        }

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder only produces ItemViewHolder.
        recycleItem((ClickableViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
