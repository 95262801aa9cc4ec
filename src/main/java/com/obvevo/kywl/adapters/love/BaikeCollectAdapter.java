/*
 * Lists collected entries in a RecyclerView, each as a title and a like count. onCreateViewHolder
 * inflates the row and keeps the parent's context. onBindViewHolder passes each row to
 * bindItemClick, which sets the title, paints it in a color drawn at random from twelve color
 * resources, and writes the click count followed by "人觉得很赞".
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.BaikeCollectBean;

import java.util.List;
import java.util.Random;

public class BaikeCollectAdapter extends AbsRecyclerViewAdapter {
    private final List<BaikeCollectBean.DataBeanX.DataBean.LoveEcpectListBean> items;
    private final String label;

    public BaikeCollectAdapter(RecyclerView recyclerView, List<BaikeCollectBean.DataBeanX.DataBean.LoveEcpectListBean> items, String label) {
        super(recyclerView);
        this.items = items;
        this.label = label;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new BaikeCollectAdapter.ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_love_stage_cats_details, parent, false));
    }

    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, final int position) {
        if (holder instanceof BaikeCollectAdapter.ItemViewHolder) {
            final BaikeCollectAdapter.ItemViewHolder b = (BaikeCollectAdapter.ItemViewHolder) holder;
            // A new Random and color table are built on every bind and the pick is not stored, so
            // the same entry can change color each time it scrolls back into view.
            Random random = new Random();
            int[] colorDatas = new int[12];
            colorDatas[0] = R.color.orange;
            colorDatas[1] = R.color.color4E;
            colorDatas[2] = R.color.pink;
            colorDatas[3] = R.color.loginCodeColor;
            colorDatas[4] = R.color.red_trans;
            colorDatas[5] = R.color.line20;
            colorDatas[6] = R.color.up_verson;
            colorDatas[7] = R.color.yellow_dark;
            colorDatas[8] = R.color.vip_button_bg_color;
            colorDatas[9] = R.color.shadowPink50;
            colorDatas[10] = R.color.colorPrimaryDark;
            colorDatas[11] = R.color.plum;
            // nextInt(12) returns 0 to 11, so r is always a valid index into colorDatas. For
            // example, r = 3 selects R.color.loginCodeColor.
            int r = random.nextInt(colorDatas.length);

            b.titleText.setText(""+items.get(position).getTitle());
            // colorDatas holds resource ids rather than colors, so each id is resolved through the
            // context's resources before use.
            b.titleText.setTextColor(getContext().getResources().getColor(colorDatas[r]));
            // With a click count of 12 the text reads "12人觉得很赞".
            b.likeText.setText(items.get(position).getClickNum()+"人觉得很赞");
        }
        super.bindItemClick(holder, position);
    }

    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        TextView titleText = (TextView) findView(R.id.tv_title);
        TextView likeText = (TextView) findView(R.id.tv_like);
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((AbsRecyclerViewAdapter.ClickableViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (items!=null)
            return items.size();
        else return 0;
    }

}
