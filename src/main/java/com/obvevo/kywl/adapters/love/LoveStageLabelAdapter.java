/*
 * Shows a parent's class labels from the home bean as a short RecyclerView list of text chips,
 * limited to three. onCreateViewHolder hands off to createItemViewHolder, which stores the
 * parent's context and inflates item_love_stage_label. onBindViewHolder hands off to
 * bindItemClick, which sets the label text and then calls the superclass's bindItemClick.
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
import com.obvevo.kywl.bean.love.HomeBean;

import java.util.List;

public class LoveStageLabelAdapter extends AbsRecyclerViewAdapter {
    /**
     * May be null, which gives zero rows.
     */
    private List<HomeBean.DataBeanX.DataBean.LoveBean.LoveParentListBean.LoveClassListBean> labels;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createItemViewHolder only returns ClickableViewHolder instances.
        bindItemClick((ClickableViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public LoveStageLabelAdapter(RecyclerView recyclerView, List<HomeBean.DataBeanX.DataBean.LoveBean.LoveParentListBean.LoveClassListBean> labels) {
        super(recyclerView);
        this.labels = labels;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context is stored first because the inflater call on the next line reads it through
        // getContext.
        setContext(parent.getContext());
        return new LoveStageLabelAdapter.ItemViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_love_stage_label,parent,false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {

        if(holder instanceof LoveStageLabelAdapter.ItemViewHolder){
            LoveStageLabelAdapter.ItemViewHolder holder1= (LoveStageLabelAdapter.ItemViewHolder) holder;
            // A null class name shows as "null" because of the empty-string concatenation.
            holder1.tvLabel.setText(""+labels.get(position).getLoveClassName());
        }

        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if(labels!=null){
            // The count is capped at three, so later labels are never bound. For example, 5 labels
            // give 3 rows and 2 labels give 2 rows.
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
         * The field initializer assigns tvLabel through findView when the holder is constructed,
         * in addition to the annotation.
         */
        @BindView(R.id.tv_label)
        TextView tvLabel=(TextView) findView(R.id.tv_label);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
