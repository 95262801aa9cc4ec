/*
 * Lists entries as rows with a rounded image, a title and a content line, from a list given at
 * construction. RecyclerView creates rows through createItemViewHolder, which saves the parent's
 * context for Glide. It binds rows through bindItemClick, which fills the views and then calls the
 * base class.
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

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class RumenMiaozhaoAdapter extends AbsRecyclerViewAdapter {
    private final List<MiaoZhaoListBean.DataBeanX.DataBean.PrimerClassListBean> dataList;
    private boolean loaded = false;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemClick((ClickableViewHolder)viewHolder,position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public RumenMiaozhaoAdapter(RecyclerView boundRecyclerView, List<MiaoZhaoListBean.DataBeanX.DataBean.PrimerClassListBean> dataList ) {
        super(boundRecyclerView);
        this.dataList = dataList;
        // The list must be non-null here, because its size() is called for the log line.
        Log.d("MiaozhaoAdapter", "MiaozhaoAdapter: ---"+dataList.size());
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        // With attachToRoot set to false, the parent only supplies layout params; RecyclerView
        // adds the row itself.
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_miaozhao,parent,false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder){
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Built per bind: low priority, icon_img_default shown while loading and if the load
            // fails, then a center crop followed by 2-pixel rounded corners.
            RequestOptions requestOptions2 = new RequestOptions().priority(Priority.LOW)
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .transforms(new CenterCrop(), new RoundedCorners(2));
            Glide.with(getContext())
                    .load(dataList.get(position).getAccessClassImage())
                    .apply(requestOptions2)
                    .into(viewHolder.image);

            // Appending "" gives a String, so if a getter returns null the view shows the text
            // "null".
            viewHolder.title.setText(dataList.get(position).getAccessClassName()+"");
            viewHolder.type.setText(dataList.get(position).getAccessClassContent()+"");


        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (dataList!=null){
            return dataList.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder{
        /**
         * These lookups run after super(view) completes, because field initializers follow the
         * superclass constructor.
         */
        ImageView image = findView(R.id.img);
        TextView title = findView(R.id.tv_title);
        TextView type = findView(R.id.tv_type);

        public ItemViewHolder(View view) {
            super(view);
        }
    }

}
