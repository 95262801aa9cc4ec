/*
 * Shows one RecyclerView row per MianfeiListBean entry in the list given to the constructor, each
 * row with the entry's title and creation time. onCreateViewHolder calls createItemViewHolder,
 * which inflates the row layout into an ItemViewHolder. onBindViewHolder calls bindItemClick,
 * which fills the two text views and then passes the holder to the base class. The list is kept by
 * reference, so rows show its contents as of their latest bind.
 */
package com.obvevo.kywl.adapters.music;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.XueTangBean;

import java.util.List;

public class XueTangFreeAdapter extends AbsRecyclerViewAdapter {
    /**
     * Held as given and may be null; getItemCount then reports no rows.
     */
    private List<XueTangBean.DataBeanX.DataBean.MianfeiListBean> items;
    /**
     * Set only through setMyOnItemClickListener; its interface declares no methods.
     */
    private FreeItemClickListener clickListener;
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only makes ItemViewHolder, a
        // ClickableViewHolder.
        bindItemClick((ClickableViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public XueTangFreeAdapter(RecyclerView view, List<XueTangBean.DataBeanX.DataBean.MianfeiListBean> items) {

        super(view);
        this.items = items;
    }

    public ClickableViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        // The context is stored first because the inflater reads it back through getContext().
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_xuetang_free,parent,false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if(holder instanceof  ItemViewHolder){
            ItemViewHolder vholder = (ItemViewHolder) holder;
            // Concatenation turns each getter result into text whatever its type; position must be
            // below items.size().
            vholder.titleText.setText(""+items.get(position).getTitle());
            vholder.timeText.setText(""+items.get(position).getCreateTime());
        }
        // The base class gets the holder only after both texts are set.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // Rows match the list size; a null list reports no rows.
        if(items!=null){
            return items.size();
        }else{
            return 0;
        }

    }

    public void setMyOnItemClickListener(FreeItemClickListener listener){
        this.clickListener = listener;
    }
    public interface FreeItemClickListener{

    }
    public class ItemViewHolder extends ClickableViewHolder{

        ImageView imageView = (ImageView) findView(R.id.img_view);
        TextView titleText = (TextView) findView(R.id.tv_sing_name);
        TextView timeText = (TextView) findView(R.id.tv_time);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
