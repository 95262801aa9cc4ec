/*
 * Shows stage detail entries in a RecyclerView, one row per entry, with its title and its click
 * count followed by a fixed suffix. onCreateViewHolder goes through createItemViewHolder, which
 * stores the parent's context and inflates the row. onBindViewHolder goes through bindItemClick,
 * which fills the row and then calls the superclass's bindItemClick. Each bind paints the title in
 * a color picked at random from a fixed palette.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.BaikeOrStageBean;

import java.util.List;
import java.util.Random;

public class LoveStageCatsDetailsAdapter extends AbsRecyclerViewAdapter {
    /**
     * May be null, in which case getItemCount returns 0.
     */
    private final List<BaikeOrStageBean.DataBeanX.DataBean.LoveEcpectListBean> details;
    private final int type;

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

    public LoveStageCatsDetailsAdapter(RecyclerView view, List<BaikeOrStageBean.DataBeanX.DataBean.LoveEcpectListBean> details, int type) {
        super(view);
        this.details=details;
        this.type=type;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_love_stage_cats_details,parent,false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){
            ItemViewHolder holder1= (ItemViewHolder) holder;

            // A new Random and a new palette are made on each bind, so a row can change title
            // color whenever it is rebound.
            Random rand = new Random();
            int[] colors=new int[]{R.color.orange,R.color.color4E,R.color.pink,R.color.loginCodeColor,
                    R.color.red_trans,R.color.line20,R.color.up_verson,R.color.yellow_dark,
                    R.color.vip_button_bg_color,R.color.shadowPink50,R.color.colorPrimaryDark,
                    R.color.plum};
            // nextInt(12) gives an index from 0 to 11, which covers every palette entry.
            int index = rand.nextInt(colors.length);

            holder1.titleText.setText(""+details.get(position).getTitle());
            // The random index selects a color resource ID, which is resolved to a color value
            // through the context's resources.
            holder1.titleText.setTextColor(getContext().getResources().getColor(colors[index]));
            // The click count is joined to the suffix by string concatenation. For example, a
            // count of 12 gives "12" followed by the suffix.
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
