/*
 * Fills a RecyclerView with AdvanceClassListBean items, each row showing an image with rounded
 * corners, a name and a content line. onCreateViewHolder inflates item_miaozhao. bindItemClick
 * builds the Glide options, starts the image load and then sets both texts from the item at the
 * bound position.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.MiaoZhaoListBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class JinjieMiaozhaoAdapter extends AbsRecyclerViewAdapter {


    private final List<MiaoZhaoListBean.DataBeanX.DataBean.AdvanceClassListBean> advanceList;
    private boolean isSelected=false;

    public JinjieMiaozhaoAdapter(RecyclerView recyclerView, List<MiaoZhaoListBean.DataBeanX.DataBean.AdvanceClassListBean> advanceList) {
        super(recyclerView);
        this.advanceList = advanceList;
        // Reading size() here means a null list fails at construction, even though getItemCount
        // treats null as empty.
        Log.d("MiaozhaoAdapter", "MiaozhaoAdapter: ---"+this.advanceList .size());
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_miaozhao, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder clickableViewHolder, int position) {

        if (clickableViewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) clickableViewHolder;

            // The same default icon serves as placeholder and error image. CenterCrop runs first,
            // then RoundedCorners rounds the cropped bitmap with a 2-pixel radius.
            RequestOptions options = new RequestOptions()
                    .priority(Priority.LOW)
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .transforms(
                            new CenterCrop(),
                            new RoundedCorners(2)
                    );

            Glide.with(getContext())
                    .load(advanceList.get(position).getAccessClassImage())
                    .apply(options)
                    .into(itemHolder.image);

            // Concatenation shows a null name or content as the text null.
            itemHolder.title.setText(""+advanceList.get(position).getAccessClassName());
            itemHolder.contentText.setText(""+advanceList.get(position).getAccessClassContent());

        }
        super.bindItemClick(clickableViewHolder, position);
    }

    @Override
    public int getItemCount() {
        if (advanceList != null) {
            return advanceList.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        ImageView image = (ImageView) findView(R.id.img);
        TextView title = (TextView) findView(R.id.tv_title);
        /**
         * The content text goes into the tv_type view.
         */
        TextView contentText = (TextView) findView(R.id.tv_type);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }



}
