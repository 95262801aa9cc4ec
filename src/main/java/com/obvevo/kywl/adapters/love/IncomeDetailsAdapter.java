/*
 * Lists income records in a RecyclerView, one row per entry of the list given to the constructor,
 * showing the user's name, avatar, question, time and reward. onCreateViewHolder inflates the row
 * layout and saves the parent's context, which the bind and recycle steps use for Glide. The base
 * class's bind runs after each row is filled, and recycling clears any pending avatar load.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.IncomeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class IncomeDetailsAdapter extends AbsRecyclerViewAdapter {

    private final List<IncomeBean.DataBeanX.DataBean.QuizsListBean> dataList;


    public IncomeDetailsAdapter(RecyclerView recyclerView, List<IncomeBean.DataBeanX.DataBean.QuizsListBean> dataList) {
        super(recyclerView);
        this.dataList = dataList;
    }


    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.itme_income_details_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //设置数据
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder holder1 = (ItemViewHolder) holder;
            // Prefixing with "" turns a null value into the text "null" rather than passing null
            // to setText.
            holder1.tvName.setText(""+dataList.get(position).getUserName());
            holder1.tvQuestion.setText(""+dataList.get(position).getQuiz());
            holder1.tvTime.setText(""+dataList.get(position).getCreateTime());
            // The reward is followed by the 蜜钻 unit, so a reward of 20 shows as "20蜜钻".
            holder1.tvShangMoney.setText(dataList.get(position).getReward()+"蜜钻");
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.icon_img_none)
                    .placeholder(R.drawable.icon_img_none);
            // The URL is concatenated with "" as well, so Glide always receives a string, even
            // when the URL is null.
            Glide.with(getContext())
                    .load(""+dataList.get(position).getUserImg())
                    .apply(requestOptions)
                    .into(holder1.imgHead);

        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Zero rows when no list was given.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        CircleImageView imgHead = ((ItemViewHolder) holder).imgHead;
        if (imgHead != null) {
            // Cancels a pending avatar load so it cannot fill a reused row.
            Glide.with(getContext()).clear(imgHead);
        }
    }



   public class ItemViewHolder extends ClickableViewHolder {
       /**
        * Each view is looked up by id through findView as the holder is built.
        */
       CircleImageView imgHead =(CircleImageView)findView(R.id.img_head);
       TextView tvName=(TextView) findView(R.id.tv_name);
       TextView tvTime=(TextView) findView(R.id.tv_time);
       TextView tvShangMoney =(TextView) findView(R.id.tv_shang_money);
       TextView tvQuestion=(TextView) findView(R.id.tv_question);


       public ItemViewHolder(View itemView) {
           super(itemView);
       }
   }

}
