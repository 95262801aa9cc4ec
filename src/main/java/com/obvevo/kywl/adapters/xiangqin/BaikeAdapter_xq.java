/*
 * Shows at most three LoveEcpectsBean entries in a RecyclerView. Each row has a title, the entry's
 * click count followed by a fixed caption, and its class name after a fixed prefix.
 * createItemViewHolder inflates the row and stores the parent's context. bindItemClick fills the
 * three text views and then passes the holder to the base class. The list is held as given, so
 * rows show its contents as of their latest bind.
 */
package com.obvevo.kywl.adapters.xiangqin;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.XiangQingBean;

import java.util.List;

public class BaikeAdapter_xq extends AbsRecyclerViewAdapter {
    /**
     * The reference is final; a null list yields zero rows.
     */
    private final List<XiangQingBean.DataBeanX.DataBean.LoveEcpectListBean.LoveEcpectsBean> items;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public BaikeAdapter_xq(RecyclerView view, List<XiangQingBean.DataBeanX.DataBean.LoveEcpectListBean.LoveEcpectsBean> items) {

        super(view);
        this.items = items;
    }

    public ClickableViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        // The context is stored first because the inflater reads it back through getContext().
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_baike_xq,parent,false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if(holder instanceof  ItemViewHolder){
            ItemViewHolder vholder = (ItemViewHolder) holder;
            // Concatenation turns the title into text whatever its type.
            vholder.titleText.setText(""+items.get(position).getTitle());
            // The count is joined to the caption; a count of 12 shows as "12人觉得有用".
            vholder.likeText.setText(items.get(position).getClickNum()+"人觉得有用");
            // The class name follows the fixed prefix and a space.
            vholder.sourceText.setText("来自 "+items.get(position).getLoveClassName());
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at three: 2 entries give 2 rows, 7 give 3.
        if(items!=null){
            if(items.size()<3) {
                return items.size();
            }else{
                return 3;
            }
        }else{
            return 0;
        }
    }

    public class ItemViewHolder extends ClickableViewHolder{

        TextView titleText = (TextView) findView(R.id.tv_title);
        TextView likeText = (TextView) findView(R.id.tv_like);
        TextView sourceText = (TextView) findView(R.id.tv_sourse);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
