/*
 * Shows up to three entries of a class list in a RecyclerView, each with a Glide-loaded image, a
 * name, a description, and the list's total size. onCreateViewHolder hands off to
 * createItemViewHolder, which stores the context and inflates item_miaozhao_rumen.
 * onBindViewHolder hands off to bindItemClick, which fills the row and then calls the superclass's
 * bindItemClick.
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

public class MiaozhaoAdapter extends AbsRecyclerViewAdapter {
    /**
     * The constructor calls size() on this list, so it must be non-null when the adapter is built,
     * even though getItemCount checks for null.
     */
    private final List<MiaoZhaoListBean.DataBeanX.DataBean.PrimerClassListBean> classList;
    private boolean initialized=false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createItemViewHolder returns only ClickableViewHolder instances.
        bindItemClick((ClickableViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public MiaozhaoAdapter(RecyclerView view, List<MiaoZhaoListBean.DataBeanX.DataBean.PrimerClassListBean> classList) {
        super(view);
        this.classList=classList;
        // Logs the list size at construction. A null list throws here.
        Log.d("MiaozhaoAdapter", "MiaozhaoAdapter: ---"+classList.size());
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stores the context for getContext, which both the inflater and Glide use later.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_miaozhao_rumen,parent,false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, final int position) {

        if(holder instanceof ItemViewHolder){
            ItemViewHolder holder1= (ItemViewHolder) holder;

            // Options are built per bind: low loading priority, the same default drawable while
            // loading and on error, then center-crop followed by corners rounded with radius 2.
            RequestOptions requestOptions = new RequestOptions()
                    .priority(Priority.LOW)
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .transforms(new CenterCrop(), new RoundedCorners(2));

            Glide.with(getContext())
                    .load(classList.get(position).getAccessClassImage())
                    .apply(requestOptions)
                    .into(holder1.imageView);

            holder1.titleText.setText(""+classList.get(position).getAccessClassName());
            holder1.descText.setText(""+classList.get(position).getAccessClassContent());
            // Every row shows the full list size, not its own position. For example, a list of 7
            // shows "7" on each of its 3 visible rows.
            holder1.numText.setText(""+classList.size());
        }

        super.bindItemClick(holder, position);

    }

    public class ItemViewHolder extends ClickableViewHolder {
        ImageView imageView=(ImageView) findView(R.id.img_view);
        TextView titleText=(TextView) findView(R.id.tv_title);
        TextView numText=(TextView) findView(R.id.tv_num);
        TextView descText=(TextView) findView(R.id.tv_dec);

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        if(classList!=null){
            // Caps the count at three. For example, 2 entries give 2 rows and 7 entries give 3
            // rows.
            if(classList.size()<3){
                return classList.size();
            }
            return 3;
        }
        return 0;
    }
}
