/*
 * Fills item_xinke rows from a list of XueTangBean XinkeListBean courses, showing at most two.
 * Each row shows name, author, an original price with strike-through, either 已购 or the price with
 * 蜜钻, and a Glide-loaded rounded cover. Unlike KeChengAdapter, it shows no learner count. Glide
 * uses the context stored in onCreateViewHolder while binding.
 */
package com.obvevo.kywl.adapters.music;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.XueTangBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import unnamed.LogUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class XinKeKeChengAdapter extends AbsRecyclerViewAdapter {
    private List<XueTangBean.DataBeanX.DataBean.XinkeListBean> curriculumList;

    public XinKeKeChengAdapter(RecyclerView mRecyclerView, List<XueTangBean.DataBeanX.DataBean.XinkeListBean> curriculumList) {
       super(mRecyclerView);
       this.curriculumList=curriculumList;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       setContext(parent.getContext());
       return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_xinke, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // Prefixing values with an empty string converts them to text before setText.
       if (holder instanceof ItemViewHolder) {
          ((ItemViewHolder) holder).tvMusicName.setText(""+curriculumList.get(position).getCurriculumName());
          ((ItemViewHolder) holder).tvAuthor.setText(""+curriculumList.get(position).getCurriculumAuthor());
          ((ItemViewHolder) holder).tvOriginalPrice.setText(""+curriculumList.get(position).getCurriculumOriginal());
          // isbuy 2 means the literal 已购 replaces the price. Other values show the price with 蜜钻
          // appended, so 8 gives 8蜜钻.
          if(curriculumList.get(position).getIsbuy()==2){
             ((ItemViewHolder) holder).tvPrice.setText("已购");
          }else {
             ((ItemViewHolder) holder).tvPrice.setText(curriculumList.get(position).getCurriculumPrice()+"蜜钻"); //蜜钻
          }
          ((ItemViewHolder) holder).tvOriginalPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG );

          // Placeholder colour f9 while loading, low priority, then centre crop followed by
          // 2-pixel rounded corners.
          RequestOptions options = new RequestOptions()
                  .placeholder(R.color.f9)
                  .priority(Priority.LOW)
                  .transforms(new CenterCrop(), new RoundedCorners(2));
          // Exceptions while starting the load are logged rather than thrown, so the text set
          // above stays.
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
       if (curriculumList != null) {
          // Caps the count at two: 4 entries give 2, 1 entry gives 1, and null gives 0.
          if(curriculumList.size()<2){
             return  curriculumList.size();
          }
          return 2;
       }
       return 0;
    }


    public class ItemViewHolder extends ClickableViewHolder {

       @BindView(R.id.img_view)
       ImageView imgView = (ImageView) findView(R.id.img_view);
       @BindView(R.id.tv_music_name)
       TextView tvMusicName = (TextView) findView(R.id.tv_music_name);
       @BindView(R.id.tv_author)
       TextView tvAuthor = (TextView) findView(R.id.tv_author);
       @BindView(R.id.tv_original_price)
       TextView tvOriginalPrice = (TextView) findView(R.id.tv_original_price);
       @BindView(R.id.tv_price)
       TextView tvPrice = (TextView) findView(R.id.tv_price);


       public ItemViewHolder(View itemView) {
          super(itemView);

       }
    }
}
