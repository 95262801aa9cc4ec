/*
 * Shows a list of parent stage beans as RecyclerView rows, each with the parent's name, an icon
 * picked by row position, and a nested horizontal list of that parent's class labels.
 * onCreateViewHolder hands off to createItemViewHolder, which stores the parent's context before
 * inflating. onBindViewHolder hands off to bindItemClick, which fills the row, builds a
 * LoveStageLabelAdapter2 for the nested list, and then calls the superclass's bindItemClick. Row
 * clicks go to the listener stored by setMyOnItemClickListener. That field is read at click time,
 * so the listener can be set after rows are bound.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.BaikeLoveStageBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LoveStageAdapter2 extends AbsRecyclerViewAdapter {

    /**
     * Null until setMyOnItemClickListener is called; while it is null, row clicks do nothing.
     */
    private OnItemClickListener itemClickListener6;

    /**
     * The constructor keeps the reference it is given. May be null, in which case getItemCount
     * reports no rows.
     */
    private final List<BaikeLoveStageBean.DataBeanX.DataBean.LoveParentListBean> parentList;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createItemViewHolder only ever returns ClickableViewHolder
        // instances.
        bindItemClick((ClickableViewHolder) viewHolder, i);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public LoveStageAdapter2(RecyclerView view, List<BaikeLoveStageBean.DataBeanX.DataBean.LoveParentListBean> parentList) {
        super(view);
        this.parentList=parentList;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Must run before inflating, because the inflater and later binding both read the context
        // through getContext.
        setContext(parent.getContext());

        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_love_stage,parent,false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, final int position) {

        if(holder instanceof  ItemViewHolder){
            ItemViewHolder holder1= (ItemViewHolder) holder;
            // The empty-string concatenation turns a null name into the text "null" rather than
            // failing in setText.
            holder1.nameText.setText(""+parentList.get(position).getLoveParentName());

            // Only positions 0 to 4 set an icon. At position 5 or later the default branch leaves
            // the image as it was, so a recycled view keeps its previous icon.
            switch (position){
                case 0:
                    holder1.avatarImage.setImageResource(R.drawable.icon_danshen);
                    break;
                case 1:
                    holder1.avatarImage.setImageResource(R.drawable.icon_zuiqiu);
                    break;
                case 2:
                    holder1.avatarImage.setImageResource(R.drawable.icon_lianai);
                    break;
                case 3:
                    holder1.avatarImage.setImageResource(R.drawable.icon_shilian);
                    break;
                case 4:
                    holder1.avatarImage.setImageResource(R.drawable.icon_hunhou);
                    break;
                default:
                    break;
            }
            // Turns off nested scrolling for the inner label list.
            holder1.labelList.setNestedScrollingEnabled(false);
            holder1.labelList.setLayoutManager(new LinearLayoutManager(
                    getContext(), LinearLayoutManager.HORIZONTAL, false));
            // A new label adapter is built on every bind. It shows at most three of this parent's
            // labels.
            LoveStageLabelAdapter2 adapter2=new LoveStageLabelAdapter2(holder1.labelList,parentList.get(position).getLoveClassList());
            holder1.labelList.setAdapter(adapter2);
            //item点击事件
            holder1.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener6!=null){
                        itemClickListener6.onItemClick(view,position);
                    }
                }
            });

        }

        super.bindItemClick(holder, position);
    }

    /**
     * The field initializers call findView after super(view) has returned, so the item view is
     * already known when the widgets are looked up.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        CircleImageView avatarImage=(CircleImageView) findView(R.id.img_view);
        TextView nameText=(TextView) findView(R.id.tv_name);
        RecyclerView labelList=(RecyclerView) findView(R.id.recyclerView);
        RelativeLayout itemLayout=(RelativeLayout) findView(R.id.rl_item);

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    //声明自定义的接口
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
    //定义方法并给控件设置这个点击事件
    public void setMyOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener6 = listener;
    }


    @Override
    public int getItemCount() {
        // For example, a list of 5 parents gives 5 rows, and a null list gives 0.
        if(parentList!=null){
            return parentList.size();
        }
        return 0;
    }
}
