/*
 * Binds second-level entries into rows that show one picture and a name. Each entry's image URL is
 * decrypted with AesCipher before Glide loads it. A failure there is logged, the picture is left
 * as it was, and the name is still set. RecyclerView's create, bind and recycle callbacks are
 * forwarded to createItemViewHolder, bindItemClick and recycleItem, and the context saved at
 * creation serves inflation and every Glide call.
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

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.Zhanshimian2LevelBean;

import java.util.List;

import unnamed.AesCipher;
import unnamed.LogUtil;
import unnamed.SecurityConstants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ZhanshimianCatsLevelsAdapter extends AbsRecyclerViewAdapter {
    private final List<Zhanshimian2LevelBean.DataBeanX.DataBean> levels;
    private final int viewType;

    public ZhanshimianCatsLevelsAdapter(RecyclerView recyclerView, List<Zhanshimian2LevelBean.DataBeanX.DataBean> levels, int viewType) {
        super(recyclerView);
        this.levels = levels;
        this.viewType=viewType;
    }

    /**
     * The parent's context is stored before inflating because Glide in bindItemClick and
     * recycleItem reads it through getContext().
     */
    public AbsRecyclerViewAdapter.ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_expression_level2, parent, false));
    }


    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder h = (ItemViewHolder) holder;

                // Every row hides the rlPiaoquan block and shows llZhanshi, and both are set on
                // each bind so a reused holder never keeps another state.
                h.rlPiaoquan.setVisibility(View.GONE);
                h.llZhanshi.setVisibility(View.VISIBLE);


            // The default drawable shows while loading and on failure; center-crop runs before the
            // 5-pixel rounded corners, so the corners fit the cropped picture.
            RequestOptions options = new RequestOptions()
                    .priority(Priority.LOW)
                    .transforms(new CenterCrop(), new RoundedCorners(5))
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default);
            // Any exception from decryption or from starting the load is caught and logged, so a
            // bad URL costs only that row's picture and the view keeps whatever it last showed.
            try {
                // the image URL is stored encrypted
                Glide.with(getContext()).load(AesCipher.decryptAes(levels.get(position).getImageUrl(), SecurityConstants.aesIv))
                        .apply(options)
                        .into(h.imgCatsLevel2);
            } catch (Exception ex){
                LogUtil.printStackTrace(ex);
            }
            // Set outside the try so the name appears even when the picture fails; a null title
            // shows as empty text.
            h.tvName.setText(levels.get(position).getImageTitle());
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (levels != null) {
            // A null list reports zero rows.
            return levels.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {

        /**
         * The annotated ids are the same ones the constructor looks up with findView, so these
         * fields are filled by the constructor itself.
         */
        @BindView(R.id.img_cats_level2) ImageView imgCatsLevel2;
        @BindView(R.id.tv_name)TextView tvName;
        @BindView(R.id.rl_piaoquan) RelativeLayout rlPiaoquan;
        @BindView(R.id.img_piaoquan) ImageView imgPiaoquan;
        @BindView(R.id.tv_piaoquan) TextView tvPiaoquan;
        @BindView(R.id.ll_zhanshi) LinearLayout llZhanshi;
        public ItemViewHolder(View v) {
            super(v);
            imgCatsLevel2 = (ImageView) findView(R.id.img_cats_level2);
            tvName = (TextView) findView(R.id.tv_name);
            llZhanshi = (LinearLayout) findView(R.id.ll_zhanshi);
            imgPiaoquan = (ImageView) findView(R.id.img_piaoquan);
            tvPiaoquan = (TextView) findView(R.id.tv_piaoquan);
            rlPiaoquan = (RelativeLayout) findView(R.id.rl_piaoquan);

        }
    }

    public void recycleItem(ClickableViewHolder holder) {
        // Base recycling runs first. Clearing the picture then cancels any pending load, so it
        // cannot arrive after the holder shows another entry.
        super.onViewRecycled(holder);
        ItemViewHolder h = (ItemViewHolder) holder;
        if (h.imgCatsLevel2 != null) {
            Glide.with(getContext()).clear(h.imgCatsLevel2);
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
