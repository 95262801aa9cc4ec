/*
 * Binds article entries into rows of one inflated layout that holds three alternative sub-layouts:
 * a large single image, a small single image, and a strip of three images. Each row shows one of
 * them, chosen by the entry's getBigMinType value. RecyclerView's create, bind and recycle
 * callbacks are forwarded to createItemViewHolder, bindItemClick and recycleItem. The parent
 * context saved in createItemViewHolder is the one every later inflation and Glide call reads
 * through getContext. The SpUtil member-lock flag, the adapter's viewType and each entry's
 * getMemberLockType together decide whether the three lock icons show.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.ArticlesListBean;

import java.util.List;

import unnamed.SpUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class ZPArticlesAdapter extends AbsRecyclerViewAdapter {


    /**
     * Held by reference, so edits made to the list elsewhere appear only after the adapter is
     * notified; a null list counts as empty.
     */
    private final List<ArticlesListBean.DataBeanX.DataBean.LoveListBean> articles;
    /**
     * Fixed at construction; a value of 2 hides every lock icon whenever the member lock is
     * enabled. It is separate from the viewType argument RecyclerView passes to
     * createItemViewHolder, which that method does not read.
     */
    private final int viewType;

    public ZPArticlesAdapter(RecyclerView recyclerView, List<ArticlesListBean.DataBeanX.DataBean.LoveListBean> articles, int viewType) {
        super(recyclerView);
        this.articles = articles;
        this.viewType=viewType;
    }

    /**
     * Every row uses the same layout, whatever viewType is requested. The parent's context is
     * saved first because getContext() is read here for inflation and later by Glide during
     * binding. Inflating with attachToRoot false lets RecyclerView add the view itself while the
     * parent's layout params still apply.
     */
    public AbsRecyclerViewAdapter.ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_normal_articles, parent, false));
    }


    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder h = (ItemViewHolder) holder;
            // Shared by the small-image and three-image branches: the default drawable while
            // loading and on error, low priority, then center-crop followed by 5-pixel rounded
            // corners. The transforms run in that order, so the corners fall on the cropped image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .priority(Priority.LOW)
                    .transforms(new CenterCrop(), new RoundedCorners(5));
            // Type 1 is the large-image row. Each branch sets all three sub-layout visibilities,
            // because a reused holder may still show the layout of the row it held before. A type
            // other than 1, 2 or 3 leaves the sub-layouts, texts and images as the previous
            // binding left them.
            if (articles.get(position).getBigMinType() ==1) {
                // The large image uses a plain color as placeholder and error image instead of the
                // default drawable.
                RequestOptions options1 = new RequestOptions()
                        .placeholder(R.color.f9)
                        .error(R.color.f9)
                        .priority(Priority.LOW)
                        .transforms(new CenterCrop(), new RoundedCorners(5));
                h.threeLayout.setVisibility(View.GONE);
                h.smallLayout.setVisibility(View.GONE);
                h.bigLayout.setVisibility(View.VISIBLE);
                // thumbnail(0.3f) also requests a copy at 30% of the target size and shows it
                // until the full image is ready; crossFade(300) fades the image in over 300 ms.
                Glide.with(getContext()).load(articles.get(position).getImage())
//                使用缩略图来作为原始图像的请求
                        .transition(new DrawableTransitionOptions().crossFade(300)).thumbnail(0.3f)
                        .apply(options1).into(h.bigImage);

                h.title2.setText("" + articles.get(position).getTitle());
                // Without this check, "" + null would display the text null, so a missing seed
                // title becomes empty text.
                if (articles.get(position).getSeedTitle()==null){
                    h.desc2.setText("");
                }else {
                    h.desc2.setText("" + articles.get(position).getSeedTitle());
                }

                // Keeps the six characters at indices 5 through 10 of the creation time, so
                // getCreateTime() must be non-null and at least 11 characters long.
                h.num2.setText(articles.get(position).getCreateTime().substring(5,11));
            } else if (articles.get(position).getBigMinType() ==2) {
                h.threeLayout.setVisibility(View.GONE);
                h.smallLayout.setVisibility(View.VISIBLE);
                h.bigLayout.setVisibility(View.GONE);
                Glide.with(getContext()).load(articles.get(position).getImage())
//                使用缩略图来作为原始图像的请求
                        .transition(new DrawableTransitionOptions().crossFade(300)).thumbnail(0.3f)
                        .apply(options).into(h.image);

                h.title.setText("" + articles.get(position).getTitle());
                if (articles.get(position).getSeedTitle()==null){
                    h.desc.setText("");
                }else {
                    h.desc.setText("" + articles.get(position).getSeedTitle());
                }

                h.num.setText(articles.get(position).getCreateTime().substring(5,11));
            } else if (articles.get(position).getBigMinType() == 3) {
                // Here the image field holds comma-separated URLs, and the first three go into
                // image1 to image3. For example, "a,b,c" splits into three entries; fewer than
                // three makes the indexing below throw ArrayIndexOutOfBoundsException.
                String[] image = articles.get(position).getImage().split(",");
                h.smallLayout.setVisibility(View.GONE);
                h.bigLayout.setVisibility(View.GONE);
                h.threeLayout.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(image[0]).apply(options).into(h.image1);
                Glide.with(getContext()).load(image[1]).apply(options).into(h.image2);
                Glide.with(getContext()).load(image[2]).apply(options).into(h.image3);
                h.title3.setText("" + articles.get(position).getTitle());
                if (articles.get(position).getSeedTitle()==null){
                    h.desc3.setText("");
                }else {
                    h.desc3.setText("" + articles.get(position).getSeedTitle());
                }
                h.num3.setText(articles.get(position).getCreateTime().substring(5,11));
            }

            // When the member lock is disabled, or the adapter was built with viewType 2, all
            // three lock icons are hidden. Otherwise getMemberLockType 2 hides them and 1 shows
            // them, and any other value leaves them as the reused holder had them. The three icons
            // always change together, whichever sub-layout is visible.
            if (SpUtil.isMemberLockEnabled()){
                if (viewType==2){
                    h.lockSmall.setVisibility(View.GONE);
                    h.lockBig.setVisibility(View.GONE);
                    h.lockCenter.setVisibility(View.GONE);
                }else {
                    if (articles.get(position).getMemberLockType() == 2) {
                        h.lockSmall.setVisibility(View.GONE);
                        h.lockBig.setVisibility(View.GONE);
                        h.lockCenter.setVisibility(View.GONE);
                    } else if (articles.get(position).getMemberLockType() == 1) {
                        h.lockSmall.setVisibility(View.VISIBLE);
                        h.lockBig.setVisibility(View.VISIBLE);
                        h.lockCenter.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                h.lockSmall.setVisibility(View.GONE);
                h.lockBig.setVisibility(View.GONE);
                h.lockCenter.setVisibility(View.GONE);
            }


        }
        // The base adapter's handling runs after the row is filled, for every holder type.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (articles != null) {
            return articles.size();
        }
        return 0;
    }

    /**
     * Holds the views of all three sub-layouts at once, since one inflated layout contains them
     * all. Unsuffixed fields belong to the small layout, suffix 2 to the large one, and suffix 3
     * plus image1 to image3 to the three-image strip.
     */
    public class ItemViewHolder extends ClickableViewHolder {

        TextView title;
        TextView num;
        ImageView image;
        RelativeLayout smallLayout;
        LinearLayout threeLayout;
        ImageView bigImage;
        TextView title2;
        TextView desc2;
        TextView desc;
        TextView num2;
        RelativeLayout bigLayout;
        TextView desc3;
        TextView title3;
        ImageView image1;
        ImageView image2;
        ImageView image3;
        TextView num3;
        RelativeLayout view3Layout;

        ImageView lockSmall;
        ImageView lockBig;
        ImageView lockCenter;

        public ItemViewHolder(View v) {
            super(v);
            title = (TextView) findView(R.id.tv_title);
            num = (TextView) findView(R.id.tv_num);
            image = (ImageView) findView(R.id.img_articles);
            smallLayout = (RelativeLayout) findView(R.id.rl_small);

            bigImage = (ImageView) findView(R.id.img_articles2);
            title2 = (TextView) findView(R.id.tv_title2);
            desc2 = (TextView) findView(R.id.tv_dec2);
            desc = (TextView) findView(R.id.tv_dec);
            num2 = (TextView) findView(R.id.tv_num2);
            bigLayout = (RelativeLayout) findView(R.id.ll_big);
            lockSmall = (ImageView) findView(R.id.img_lock_s);
            lockBig = (ImageView) findView(R.id.img_lock_b);



            title3 = (TextView) findView(R.id.tv_title3);
            lockCenter = (ImageView) findView(R.id.img_lock_c);
            desc3 = (TextView) findView(R.id.tv_dec3);
            num3 = (TextView) findView(R.id.tv_num3);
            view3Layout = (RelativeLayout) findView(R.id.ll_view3);

            threeLayout = (LinearLayout) findView(R.id.ll_three);
            image1 = (ImageView) findView(R.id.img1);
            image2 = (ImageView) findView(R.id.img2);
            image3 = (ImageView) findView(R.id.img3);


        }
    }

    /**
     * super.onViewRecycled runs first. Only the small-layout image is passed to Glide here; bigImage
     * and image1 to image3 are not.
     */
    public void recycleItem(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        ItemViewHolder h = (ItemViewHolder) holder;
        if (h.image != null) {
            // Clearing cancels any pending load for this view, so a slow response cannot land in
            // the row after it is rebound, and it lets Glide release the bitmap.
            Glide.with(getContext()).clear(h.image);
        }

    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder only produces ItemViewHolder, which is a
        // ClickableViewHolder.
        recycleItem((ClickableViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // All binding work goes through bindItemClick, so the adapter's own API and RecyclerView's
        // callback share one code path.
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
