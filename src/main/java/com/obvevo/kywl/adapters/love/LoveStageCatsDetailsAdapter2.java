/*
 * Lists detail entries from the detail bean in a RecyclerView, one row per entry, showing each
 * entry's title and its click count followed by a fixed suffix. onCreateViewHolder hands off to
 * createItemViewHolder, which stores the parent's context and inflates
 * item_love_stage_cats_details2. onBindViewHolder hands off to bindItemClick, which fills the row
 * and then calls the superclass's bindItemClick. Each bind picks a random title color from a fixed
 * palette of twelve.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.XiangQingBean;

import java.util.List;
import java.util.Random;

public class LoveStageCatsDetailsAdapter2 extends AbsRecyclerViewAdapter {
    /**
     * Held as passed to the constructor. May be null, and getItemCount then returns 0.
     */
    private final List<XiangQingBean.DataBeanX.DataBean.LoveEcpectListBean.LoveEcpectsBean> details;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on createItemViewHolder only producing ClickableViewHolder subclasses.
        bindItemClick((ClickableViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public LoveStageCatsDetailsAdapter2(RecyclerView view, List<XiangQingBean.DataBeanX.DataBean.LoveEcpectListBean.LoveEcpectsBean> details) {
        super(view);
        this.details=details;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_love_stage_cats_details2,parent,false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){
            ItemViewHolder holder1= (ItemViewHolder) holder;

            // Random and the palette are rebuilt on each bind, so a rebound row can show a
            // different title color.
            Random rand = new Random();
            int[] colors=new int[]{R.color.orange,R.color.color4E,R.color.pink,R.color.loginCodeColor,
                    R.color.red_trans,R.color.line20,R.color.up_verson,R.color.yellow_dark,
                    R.color.vip_button_bg_color,R.color.shadowPink50,R.color.colorPrimaryDark,
                    R.color.plum};
            // The index runs from 0 to colors.length minus 1, here 0 to 11.
            int index = rand.nextInt(colors.length);

            holder1.titleText.setText(""+details.get(position).getTitle());
            // The chosen entry is a color resource ID, which is turned into an actual color
            // through the context's resources.
            holder1.titleText.setTextColor(getContext().getResources().getColor(colors[index]));
            // For example, a click count of 3 is shown as "3" followed by the fixed suffix.
            holder1.likeText.setText(details.get(position).getClickNum()+"人觉得很赞");
        }

        super.bindItemClick(holder, position);
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView titleText=(TextView) findView(R.id.tv_title);
        TextView likeText=(TextView) findView(R.id.tv_like);

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        if(details!=null){
            return details.size();
        }
        return 0;
    }

}
