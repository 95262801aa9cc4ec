/*
 * Shows one RecyclerView row per FM entry in the list given to the constructor, each row with the
 * entry's title and creation time. onCreateViewHolder calls createItemViewHolder, which inflates
 * the shared row layout into an ItemViewHolder. onBindViewHolder calls bindItemClick, which fills
 * the row's two text views and then passes the holder to the base class. The list is kept by
 * reference, so a row shows the list's contents as of its latest bind.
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

public class XueTangFmAdapter extends AbsRecyclerViewAdapter {
    /**
     * Held as given and may be null; getItemCount then reports no rows.
     */
    private List<XueTangBean.DataBeanX.DataBean.FmListBean> items;
    /**
     * Set only through setMyOnItemClickListener; its interface declares no methods.
     */
    private FmItemClickListener clickListener;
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

    public XueTangFmAdapter(RecyclerView view, List<XueTangBean.DataBeanX.DataBean.FmListBean> items) {

        super(view);
        this.items = items;
    }

    public ClickableViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        // The parent's context is stored before inflating because the inflater reads it back
        // through getContext().
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_xuetang_free,parent,false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if(holder instanceof  ItemViewHolder){
            ItemViewHolder vholder = (ItemViewHolder) holder;
            // Concatenation turns each getter result into text whatever its type; position must be
            // below items.size().
            vholder.titleText.setText(""+items.get(position).getFmTitle());
            vholder.timeText.setText(""+items.get(position).getCreateTime());
        }
        // The base class gets the holder only after the texts are set.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // Count follows the list size; with no list the count is 0.
        if(items!=null){
            return items.size();
        }else{
            return 0;
        }

    }

    public void setMyOnItemClickListener(FmItemClickListener listener){
        this.clickListener = listener;
    }
    public interface FmItemClickListener{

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
