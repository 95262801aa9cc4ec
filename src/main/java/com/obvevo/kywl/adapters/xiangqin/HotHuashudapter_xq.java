/*
 * Shows one RecyclerView row per DirecListBean entry, each row with only the entry's name.
 * createItemViewHolder inflates the row and stores the parent's context. bindItemClick sets the
 * name and then passes the holder to the base class. Unlike the other adapters in this package,
 * the row count has no cap.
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

import java.util.ArrayList;
import java.util.List;

public class HotHuashudapter_xq extends AbsRecyclerViewAdapter {
    /**
     * The constructor always overwrites this empty list with its argument, so a null argument
     * leaves the field null.
     */
    private List<XiangQingBean.DataBeanX.DataBean.DirecListBean> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public HotHuashudapter_xq(RecyclerView view, List<XiangQingBean.DataBeanX.DataBean.DirecListBean> items) {

        super(view);
        this.items = items;
    }

    public ClickableViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hot_huashu_xq,parent,false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if(holder instanceof  ItemViewHolder){
            ItemViewHolder vholder = (ItemViewHolder) holder;
            // Concatenation turns the getter result into text; position must be below
            // items.size().
            vholder.nameText.setText(""+items.get(position).getDirec_name());
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows; otherwise every entry gets a row.
        if(items!=null){
            return items.size();
        }else{
            return 0;
        }
    }

    public class ItemViewHolder extends ClickableViewHolder{

        TextView nameText = (TextView) findView(R.id.tv_name);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
