/*
 * Adapter built on EasyAdapter that shows the third-level class name of each bean as a tag row.
 * EasyAdapter's whenBindViewHolder hands each row to bindThreeClass. onCreateViewHolder creates
 * rows through inflateViewHolder.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.bean.love.QiuzhuInfoBean;
import com.hz.android.easyadapter.EasyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows third-level class names as tags. When isSelected(position) is true the tag is highlighted red,
 * otherwise it is gray.
 */
public class SeekHelpFangxianglAdapter extends EasyAdapter {
    private final List<QiuzhuInfoBean.DataBeanX.DataBean> items;

    /**
     * Used to inflate every row, in place of the parent's context.
     */
    private final Context context;

    List<String> lines=new ArrayList<>();

    public SeekHelpFangxianglAdapter(Context context, List<QiuzhuInfoBean.DataBeanX.DataBean> items) {
        this.items=items;
        this.context=context;
    }

    @Override
    public void whenBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because inflateViewHolder creates the only holder type this adapter
        // makes.
        MyViewHolder holder = (MyViewHolder) viewHolder;
        bindThreeClass(holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent only
        // supplies layout params.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_seek_help_fangxiang, parent, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void bindThreeClass(MyViewHolder holder, int position) {
        // The position is kept as the text view's tag so the row index can be read back from the
        // view.
        holder.titleText.setTag(position);
        Log.d("SeekHelpFangxianglAdapter", "whenBindViewHolder: ----"+items.get(position).getThreeClassName());
        holder.titleText.setText(""+items.get(position).getThreeClassName());
        // Both branches set a background, so a recycled holder never keeps the previous row's
        // highlight.
        if (isSelected(position)) {
            holder.titleText.setBackgroundResource(R.drawable.shape_radius15_ff5959_bg);
        } else {
            holder.titleText.setBackgroundResource(R.drawable.shape_radius15_gray_bg);
        }

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;


        public MyViewHolder(View itemView) {
            super(itemView);
            titleText=(TextView) itemView.findViewById(R.id.tv_title);

        }
    }
}
