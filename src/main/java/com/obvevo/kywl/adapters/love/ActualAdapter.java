/*
 * Shows a list of joke entries; each row has a Glide-loaded image, a name, a shortened time string
 * and a read count. onCreateViewHolder inflates item_actual2 and stores the parent's context in
 * the base class, and both the inflater and Glide read it back through getContext2. Rows are
 * filled in the overridden bindItemClick, which then calls the base version to attach click
 * handlers. onViewRecycled clears the Glide request on the recycled image. The listType passed to
 * the constructor picks the error drawable.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.ActualBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ActualAdapter extends AbsRecyclerViewAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The cast relies on createItemViewHolder, which only ever builds ItemViewHolder.
        releaseImage((ClickableViewHolder) holder);
    }

    private final List<ActualBean.DataBeanX.DataBean.JokeListBean> jokes;
    /**
     * Reassigned on every bind when listType is 100 or 101; for any other listType it is never
     * assigned and stays null.
     */
    private RequestOptions options;
    private final int listType;

    public ActualAdapter(RecyclerView recyclerView, List<ActualBean.DataBeanX.DataBean.JokeListBean> jokes,int listType) {
        super(recyclerView);
        this.jokes = jokes;
        this.listType = listType;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Each holder creation overwrites the stored context with the parent's, so getContext2 is
        // non-null only once the first holder exists.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext2()).inflate(R.layout.item_actual2, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder= (ItemViewHolder) viewHolder;

            // the list type picks the error image
            if(listType==101){
                options= new RequestOptions().priority(Priority.LOW)
                        .transforms(new CenterCrop(), new RoundedCorners(5))
                        .placeholder(R.drawable.icon_img_default)
                        .error(R.drawable.icon_ltsz);
            }else if(listType==100){
                options= new RequestOptions().priority(Priority.LOW)
                        .transforms(new CenterCrop(), new RoundedCorners(5))
                        .placeholder(R.drawable.icon_img_default)
                        .error(R.drawable.icon_lajx_bg);
            }

            // thumbnail(0.3f) first shows a copy at 30 percent of full size while the full image
            // loads, then cross-fades over 300 ms.
            Glide.with(getContext2())
                    .load(jokes.get(position).getJoke_image())
                    .thumbnail(0.3f)
                    .transition(new DrawableTransitionOptions().crossFade(300))//淡入淡出效果
                    .apply(options)
                    .into(itemHolder.image);
            // Concatenating with an empty string turns a null name into the text null instead of
            // passing null to setText.
            itemHolder.title.setText(""+jokes.get(position).getJoke_name());
            // Keeps the six characters at indexes 5 through 10 of the time string; a string
            // shorter than 11 characters throws StringIndexOutOfBoundsException.
            itemHolder.time.setText(""+jokes.get(position).getTimeStr().substring(5,11));
            itemHolder.type.setText(jokes.get(position).getJokeClickNum()+"人已阅读");

        }
        // Called after the row is filled so the click handlers capture the same position.
        super.bindItemClick(viewHolder, position);
    }


    @Override
    public int getItemCount() {
        // A null list gives an empty adapter, so bindItemClick is never reached with a null list.
        if (jokes != null)
            return jokes.size();
        return 0;
    }

    public void releaseImage(ClickableViewHolder viewHolder) {
        // Calling super here rather than onViewRecycled avoids re-entering this class's override,
        // which calls this method.
        super.onViewRecycled(viewHolder);
        ItemViewHolder imageHolder = ((ItemViewHolder) viewHolder);
        ImageView imageView = imageHolder.image;
        if (imageView != null) {
            Glide.with(getContext2()).clear(imageView);
        }
    }

    public class ItemViewHolder extends ClickableViewHolder {
        ImageView image;
        TextView title;
        TextView type;
        TextView time;
        ImageView lockIcon;
        public ItemViewHolder(View itemView) {
            super(itemView);
            image= (ImageView) findView(R.id.img_articles);
            lockIcon= (ImageView) findView(R.id.img_lock);
            title= (TextView) findView(R.id.tv_title);
            type= (TextView) findView(R.id.tv_type);
            time= (TextView) findView(R.id.tv_time);
        }
    }
}
