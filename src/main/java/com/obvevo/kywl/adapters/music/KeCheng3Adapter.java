/*
 * Fills item_kecheng3 rows of a RecyclerView from a list of KeChengListBean course entries. Each
 * row shows name, author, a count and a cover image. onCreateViewHolder records the parent's
 * context with setContext, and onBindViewHolder reuses that context for Glide, so binding relies
 * on a holder having been created first. The constructor keeps the caller's list itself rather
 * than a copy, so later edits to that list appear once the RecyclerView is told to refresh.
 */
package com.obvevo.kywl.adapters.music;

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

public class KeCheng3Adapter extends AbsRecyclerViewAdapter {
    private List<KeChengListBean.DataBeanX.DataBean> curriculumList;

    public KeCheng3Adapter(RecyclerView mRecyclerView, List<KeChengListBean.DataBeanX.DataBean> curriculumList) {
       super(mRecyclerView);
       this.curriculumList=curriculumList;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       setContext(parent.getContext());
       return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_kecheng3, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // Only holders of this adapter's ItemViewHolder type are filled. The empty-string prefix
       // turns each value into text before setText.
       if (holder instanceof ItemViewHolder) {
          ((ItemViewHolder) holder).tvMusicName.setText(""+curriculumList.get(position).getCurriculumName());
          ((ItemViewHolder) holder).tvAuthor.setText(""+curriculumList.get(position).getCurriculumAuthor());
          ((ItemViewHolder) holder).tvListenerNum.setText(""+curriculumList.get(position).getCurriculumSumber());

          // These options apply to the cover load. The f9 colour fills the view while the image
          // loads, and the request gets low priority. CenterCrop runs before RoundedCorners, so
          // the picture first fills the view and then gets corners of 2 pixels.
          RequestOptions options = new RequestOptions()
                  .placeholder(R.color.f9)
                  .priority(Priority.LOW)
                  .transforms(new CenterCrop(), new RoundedCorners(2));
          // Errors thrown while starting the load are logged rather than propagated, so the text
          // set above stays in place.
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
       // A null list counts as empty, so RecyclerView never asks to bind a row and
       // curriculumList.get is never reached.
       if (curriculumList != null) {
          return curriculumList.size();
       }
       return 0;
    }


    public class ItemViewHolder extends ClickableViewHolder {

       ImageView imgView = (ImageView) findView(R.id.img_view);
       TextView tvMusicName = (TextView) findView(R.id.tv_music_name);
       TextView tvAuthor = (TextView) findView(R.id.tv_author);
       TextView tvListenerNum = (TextView) findView(R.id.tv_listener_num);


       public ItemViewHolder(View itemView) {
          super(itemView);

       }
    }
}
