/*
 * Fills item_kecheng rows from the whole list of KeChengListBean courses, with no cap on the
 * count. Each row shows name, author, the original price drawn struck through, a bought marker or
 * the price, the read count as plain text, and a Glide-loaded rounded cover. onCreateViewHolder
 * stores the context that onBindViewHolder later hands to Glide.
 */
package com.obvevo.kywl.adapters.music;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.music.KeChengListBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import unnamed.LogUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class KeChengListAdapter extends AbsRecyclerViewAdapter {
    private List<KeChengListBean.DataBeanX.DataBean> curriculumList;

    public KeChengListAdapter(RecyclerView mRecyclerView, List<KeChengListBean.DataBeanX.DataBean> curriculumList) {
       super(mRecyclerView);
       this.curriculumList=curriculumList;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       setContext(parent.getContext());
       return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_kecheng, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // Values are turned into text with an empty-string prefix. If a getter returns an int, this
       // keeps setText from reading it as a string resource id.
       if (holder instanceof ItemViewHolder) {
          ((ItemViewHolder) holder).tvMusicName.setText(""+curriculumList.get(position).getCurriculumName());
          ((ItemViewHolder) holder).tvAuthor.setText(""+curriculumList.get(position).getCurriculumAuthor());
          ((ItemViewHolder) holder).tvOriginalPrice.setText(""+curriculumList.get(position).getCurriculumOriginal());
          // An isbuy of 2 shows 已购 in the price slot. Otherwise the price gets 蜜钻 appended, so 12
          // becomes 12蜜钻.
          if(curriculumList.get(position).getIsbuy()==2){
             ((ItemViewHolder) holder).tvPrice.setText("已购");
          }else {
             ((ItemViewHolder) holder).tvPrice.setText(curriculumList.get(position).getCurriculumPrice()+"蜜钻"); //蜜钻
          }
          ((ItemViewHolder) holder).tvListenerNum.setText(""+curriculumList.get(position).getCurriculumReadnum());
          ((ItemViewHolder) holder).tvOriginalPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG );
          // The cover gets an f9 placeholder and low priority, then centre crop followed by
          // 2-pixel rounded corners.
          RequestOptions options = new RequestOptions().priority(Priority.LOW)
                  .placeholder(R.color.f9)
                  .transforms(new CenterCrop(), new RoundedCorners(2));
          // Load errors are caught and logged so a failed cover does not abort the bind.
          try {
             Glide.with(getContext()).load("" + curriculumList.get(position).getCurriculumImage()).apply(options).into(((ItemViewHolder) holder).imgView);
          } catch (Exception e) {
             LogUtil.logException(e);
          }
       }
       super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
       // A null list means zero rows, which also keeps onBindViewHolder from being called.
       if (curriculumList != null) {
          return curriculumList.size();
       }
       return 0;
    }


    public class ItemViewHolder extends ClickableViewHolder {

       /**
        * Field initializers run once super(itemView) has returned, in the order written, before
        * the empty constructor body.
        */
       ImageView imgView = (ImageView) findView(R.id.img_view);
       TextView tvMusicName = (TextView) findView(R.id.tv_music_name);
       TextView tvAuthor = (TextView) findView(R.id.tv_author);
       TextView tvListenerNum = (TextView) findView(R.id.tv_listener_num);
       TextView tvOriginalPrice = (TextView) findView(R.id.tv_original_price);
       TextView tvPrice = (TextView) findView(R.id.tv_price);


       public ItemViewHolder(View itemView) {
          super(itemView);

       }
    }
}
