/*
 * Shows a parent stage's class labels from the encyclopedia stage bean as up to three text items
 * in a RecyclerView. LoveStageAdapter2 nests it inside each of its rows. onCreateViewHolder goes
 * through createItemViewHolder, which stores the context and inflates item_love_stage_label.
 * onBindViewHolder goes through bindItemClick, which sets the label and then calls the
 * superclass's bindItemClick.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.BaikeLoveStageBean;

import java.util.List;

public class LoveStageLabelAdapter2 extends AbsRecyclerViewAdapter {
    /**
     * May be null, in which case getItemCount returns 0.
     */
    private final List<BaikeLoveStageBean.DataBeanX.DataBean.LoveParentListBean.LoveClassListBean> labels;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createItemViewHolder always returns a ClickableViewHolder
        // subclass.
        bindItemClick((ClickableViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public LoveStageLabelAdapter2(RecyclerView view, List<BaikeLoveStageBean.DataBeanX.DataBean.LoveParentListBean.LoveClassListBean> labels) {
        super(view);
        this.labels=labels;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_love_stage_label,parent,false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {

        if(holder instanceof  ItemViewHolder){
            ItemViewHolder holder1= (ItemViewHolder) holder;
            // The empty-string concatenation shows a null class name as "null".
            holder1.tvLabel.setText(""+labels.get(position).getLoveClassName());
        }

        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if(labels!=null){
            // Caps the row count at three. For example, 4 labels give 3 rows, 1 label gives 1 row,
            // and an empty list gives 0.
            if(labels.size()>3){
                return 3;
            }else{
                return labels.size();
            }
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        /**
         * tvLabel is also assigned by the findView initializer when the holder is constructed.
         */
        @BindView(R.id.tv_label)
        TextView tvLabel=(TextView) findView(R.id.tv_label);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
