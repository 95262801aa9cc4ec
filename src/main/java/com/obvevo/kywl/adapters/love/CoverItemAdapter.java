/*
 * Shows the pictures of one cover category as thumbnails whose stored URLs are decoded with
 * AesCipher.decryptAes before loading. Binding fills the imageUrls cache on first use, loads the
 * row's thumbnail through Glide and attaches a click handler. A click rebuilds the cache.
 * Depending on vipType and a stored flag, it either opens ImageViewPagerActivity with the whole
 * URL list and the clicked picture's index, or shows a toast. Recycling a row clears its Glide
 * request.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.CoverPicBean;
import com.obvevo.kywl.module.activity.ImageViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AesCipher;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.LogUtil;

public class CoverItemAdapter extends AbsRecyclerViewAdapter {

    private final List<CoverPicBean.DataBeanX.DataBean.FriendListBean> friends;
    /**
     * Forwarded to the pager as the vip extra. The value 2 skips the stored-flag check on click.
     */
    private final int vipType;
    /**
     * Decrypted URLs of all rows, in row order, rebuilt from friends before it is passed whole to
     * the pager.
     */
    List<String> imageUrls = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        releaseItemImage((ClickableViewHolder) holder);
    }

    public CoverItemAdapter(RecyclerView recyclerView, List<CoverPicBean.DataBeanX.DataBean.FriendListBean> friends,int vipType) {
        super(recyclerView);
        this.friends = friends;
        this.vipType = vipType;
    }

    public ClickableViewHolder buildItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        View view = LayoutInflater.from(getContext2()).inflate(R.layout.item_cover_pic_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;

            try {
                // The cache is built on the first bind and reused on later binds. It is rebuilt
                // only on click.
                if (imageUrls.isEmpty()) {
                    fillImageUrls();
                }
                Log.d("test", "onBindViewHolder: ----"+imageUrls.size());
            } catch (Exception e) {
                LogUtil.logException(e);
            }

            // The image is disk-cached but skips the memory cache. override(180, 180) requests a
            // 180x180 pixel target. CenterCrop then fills it and RoundedCorners rounds the corners
            // with a 2-pixel radius, in that order.
            final RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .priority(Priority.LOW)
                    .override(180, 180)
                    .transforms(new CenterCrop(), new RoundedCorners(2))
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default);
            try {
                // Decrypts this row's URL directly rather than reading imageUrls, so the thumbnail
                // loads even if this entry was skipped from the cache.
                Glide.with(getContext2()).load(AesCipher.decryptAes(friends.get(position).getImageUrl(), SecurityConstants.aesIv)).apply(requestOptions).into(viewHolder.imageView);
            } catch (Exception e) {
                LogUtil.logException(e);
            }

            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Rebuilding on every click makes the list handed to the pager match friends
                    // at click time.
                    fillImageUrls();

                    // When vipType is 2, the pager always opens. Otherwise the cover_has_download
                    // flag chooses between a toast and the pager.
                    if (vipType == 2){
                        Intent intent = new Intent(getContext2(), ImageViewPagerActivity.class);
                        try {
                            // The index comes from searching the cache for this row's decrypted
                            // URL. A duplicate URL resolves to its first match, and a URL absent
                            // from the cache gives -1.
                            intent.putExtra("position", imageUrls.indexOf(AesCipher.decryptAes(friends.get(position).getImageUrl(), SecurityConstants.aesIv)));
                        } catch (Exception e) {
                            LogUtil.logException(e);
                        }
                        intent.putExtra("type","isCover");
                        intent.putExtra("vip",vipType);
                        // The cast relies on imageUrls still being the ArrayList created at its
                        // declaration. fillImageUrls only clears and refills it.
                        intent.putStringArrayListExtra("mImageUrls", (ArrayList<String>) imageUrls);
                        getContext2().startActivity(intent);
                    }else {

                        // Defaults to false, so without a stored value the pager opens.
                        boolean cover_has_download = SpUtil.get("cover_has_download", false);

                        if (cover_has_download){
                            ToastUtil.show("下载次数已用完，下载更多请开通会员！");
                        }else{
                            Intent intent = new Intent(getContext2(), ImageViewPagerActivity.class);
                            try {
                                intent.putExtra("position", imageUrls.indexOf(AesCipher.decryptAes(friends.get(position).getImageUrl(), SecurityConstants.aesIv)));
                            } catch (Exception e) {
                                LogUtil.logException(e);
                            }
                            intent.putExtra("type","isCover");
                            intent.putExtra("vip",vipType);
                            intent.putStringArrayListExtra("mImageUrls", (ArrayList<String>) imageUrls);
                            getContext2().startActivity(intent);
                        }

                    }


                }
            });
        }

        super.bindItemClick(holder, position);
    }

    /**
     * Decrypts each URL in list order. An entry that throws is logged and skipped, so cache
     * indexes can stop matching row positions. Example: if the second of three fails, rows 0 and 2
     * sit at indexes 0 and 1.
     */
    private void fillImageUrls() {
        imageUrls.clear();
        for (CoverPicBean.DataBeanX.DataBean.FriendListBean friend : friends) {
            try {
                imageUrls.add(AesCipher.decryptAes(friend.getImageUrl(), SecurityConstants.aesIv));
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (friends != null) {
            return friends.size();
        }
        return 0;
    }
    public void releaseItemImage(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = ((ItemViewHolder) holder).imageView;
        if (imageView != null) {
            Glide.with(getContext2()).clear(imageView);
        }
    }

    public class ItemViewHolder extends ClickableViewHolder {
        ImageView imageView;

        public ItemViewHolder(View view) {
            super(view);
            imageView = (ImageView) findView(R.id.img);
        }

    }
}
