/*
 * Shows one RecyclerView row per XihuanListBean entry in the list given to the constructor, each
 * row with just the entry's title. onCreateViewHolder calls createItemViewHolder, which inflates
 * the same row layout the FM and free lists use. onBindViewHolder calls bindItemClick, which sets
 * the title and then passes the holder to the base class. The list is kept by reference, so rows
 * show its contents as of their latest bind.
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

public class XueTangLikeAdapter extends AbsRecyclerViewAdapter {
    /**
     * Held as given and may be null; getItemCount then reports no rows.
     */
    private List<XueTangBean.DataBeanX.DataBean.XihuanListBean> items;
    /**
     * Set only through setMyOnItemClickListener; its interface declares no methods.
     */
    private LikeItemClickListener clickListener;
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public XueTangLikeAdapter(RecyclerView view, List<XueTangBean.DataBeanX.DataBean.XihuanListBean> items) {

        super(view);
        this.items = items;
    }

    public ClickableViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        // The context is stored first because the inflater reads it back through getContext().
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_xuetang_free,parent,false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if(holder instanceof  ItemViewHolder){
            ItemViewHolder vholder = (ItemViewHolder) holder;
            // Concatenation turns the getter result into text; position must be below
            // items.size().
            vholder.titleText.setText(""+items.get(position).getTitle());
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // Count is the list size, or 0 when no list was given.
        if(items!=null){
            return items.size();
        }else{
            return 0;
        }

    }

    public void setMyOnItemClickListener(LikeItemClickListener listener){
        this.clickListener = listener;
    }
    public interface LikeItemClickListener{

    }
    public class ItemViewHolder extends ClickableViewHolder{

        ImageView imageView = (ImageView) findView(R.id.img_view);
        /**
         * The layout's time view is not looked up here, so bindItemClick leaves it as the layout
         * defines it.
         */
        TextView titleText = (TextView) findView(R.id.tv_sing_name);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
