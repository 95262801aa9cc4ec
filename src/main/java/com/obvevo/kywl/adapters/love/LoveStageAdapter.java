/*
 * Shows the home screen's love-stage cards, one per LoveParentListBean. Each card shows the stage
 * name, the name of its first class, and an icon and background chosen by position. Holders look
 * up their views in the constructor, and bindItemClick fills them before calling the base class.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.HomeBean;

import java.util.List;

/**
 * 首页恋爱阶段adapter
 */
@SuppressWarnings("ALL")
public class LoveStageAdapter extends AbsRecyclerViewAdapter {

    private OnStageClickListener listener;
    private final List<HomeBean.DataBeanX.DataBean.LoveBean.LoveParentListBean> parentList;

    public interface OnStageClickListener {

    }


    public LoveStageAdapter(RecyclerView recyclerView, List<HomeBean.DataBeanX.DataBean.LoveBean.LoveParentListBean> parentList) {
        super(recyclerView);
        this.parentList = parentList;
    }


    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_love_stage_home, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // The empty-string prefix turns a null name into the text null instead of failing.
            itemHolder.tvName.setText("" + parentList.get(position).getLoveParentName());
            // Each parent must have at least one love class, because an empty list makes get(0)
            // throw IndexOutOfBoundsException.
            itemHolder.tvDec.setText("" + parentList.get(position).getLoveClassList().get(0).getLoveClassName());
            // The artwork follows the position, not the data. The first five rows get their icons
            // and rounded backgrounds in this fixed order, whatever stage sits at that position.
            // Rows from position 5 on match no case and keep the layout's defaults or, in a reused
            // holder, the art of the row it showed before.
            switch (position) {
                //单身
                case 0:
                    itemHolder.imgView.setImageResource(R.drawable.icon_danshen);
                    itemHolder.rlItem.setBackground(getContext().getResources().getDrawable(R.drawable.shape_radiu10_ds_bg));
                    break;
                //最求
                case 1:
                    itemHolder.imgView.setImageResource(R.drawable.icon_zuiqiu);
                    itemHolder.rlItem.setBackground(getContext().getResources().getDrawable(R.drawable.shape_radiu10_zq_bg));
                    break;
                //恋爱
                case 2:
                    itemHolder.imgView.setImageResource(R.drawable.icon_lianai);
                    itemHolder.rlItem.setBackground(getContext().getResources().getDrawable(R.drawable.shape_radiu10_la_bg));
                    break;
                //适恋
                case 3:
                    itemHolder.imgView.setImageResource(R.drawable.icon_shilian);
                    itemHolder.rlItem.setBackground(getContext().getResources().getDrawable(R.drawable.shape_radiu10_sl_bg));
                    break;
                //婚后
                case 4:
                    itemHolder.imgView.setImageResource(R.drawable.icon_hunhou);
                    itemHolder.rlItem.setBackground(getContext().getResources().getDrawable(R.drawable.shape_radiu10_hh_bg));
                    break;
            }
        }
        super.bindItemClick(holder, position);
    }

    /**
     * Replaces any earlier listener, and null is stored as it is.
     */
    public void setMyOnItemClickListener(OnStageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cards are shown.
        if (parentList != null) {
            return parentList.size();
        } else {
            return 0;
        }
    }

    /**
     * Finds its views by id in the constructor, and LoveStageAdapter$ItemViewHolder_ViewBinding
     * also reads the BindView annotations.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.img_view)
        ImageView imgView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_dec)
        TextView tvDec;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imgView = findView(R.id.img_view);
            tvName = findView(R.id.tv_name);
            tvDec = findView(R.id.tv_dec);
            rlItem = findView(R.id.rl_item);
        }
    }
}
