/*
 * Shows at most three tutor entries from a list in a RecyclerView, each row with a rounded cover
 * image, a title, a class name, a click count and a like icon. The RecyclerView callbacks pass
 * through to createItemViewHolder, bindItemClick and recycleItemViewHolder. Creating a holder
 * stores the parent's context, which the Glide loads and the network check later use. Tapping the
 * icon as a logged-in user sends a like request on an IO thread and updates the icon on the main
 * thread.
 */
package com.obvevo.kywl.adapters.faxian;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.bean.love.AIBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class AddTopicAdapter extends AbsRecyclerViewAdapter {

    /**
     * Kept by reference as passed to the constructor; only the first three entries are shown, and
     * likeTopic reads entry ids from it by layout position.
     */
    private List<AIBean.DataBeanX.DataBean.AitutorListBean> tutorList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int arg1) {
        bindItemClick((ClickableViewHolder) holder, arg1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int arg1) {
        RecyclerView.ViewHolder holder = createItemViewHolder(parent, arg1);
        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleItemViewHolder((AbsRecyclerViewAdapter.ClickableViewHolder) holder);
    }

    public void recycleItemViewHolder(AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        ItemViewHolder imageHolder = (ItemViewHolder) holder;

        // Clears any pending or finished Glide load on the cover so a reused row neither briefly
        // shows nor later receives the previous row's image.
        ImageView librarys = imageHolder.imgArticles;
        if (librarys != null) {
            Glide
                    .with(getContext())
                    .clear(librarys);
        }
    }

    public AbsRecyclerViewAdapter.ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // The context is taken from the parent each time a holder is created; bindItemClick and
        // likeTopic both rely on getContext having been set here.
        setContext(parent.getContext());

        return new AddTopicAdapter.ItemViewHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.item_hottopic, parent, false));
    }

    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;


            // CenterCrop runs before RoundedCorners(5), so the corners are rounded on the cropped
            // bitmap; the default icon shows both while loading and if the load fails.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.LOW)
                    .transforms(new CenterCrop(), new RoundedCorners(5))
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default);

            Glide.with(getContext())
                    .load(tutorList.get(position).getTitleImage()).apply(options)
                    .into(itemHolder.imgArticles);
            // Concatenating with an empty string turns any value into text, so a null field shows
            // as "null" instead of throwing.
            itemHolder.tvTitle.setText(""+tutorList.get(position).getTitle());
            itemHolder.tvType.setText(""+tutorList.get(position).getAiClassName());
            itemHolder.tvZanNum.setText(""+tutorList.get(position).getAiClickNum());
            // Both branches set the icon because holders are reused; without the else, a row bound
            // after a liked row could keep the liked icon. A click type of 2 marks the entry as
            // already liked.
            if(tutorList.get(position).getClickType()==2)
                itemHolder.imgZan.setImageResource(R.drawable.icon_has_zan);
            else
                itemHolder.imgZan.setImageResource(R.drawable.icon_no_zan);

            //点赞
            itemHolder.imgZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users get only a toast, and no request is sent.
                    if (SpUtil.isLogin()) {
                        likeTopic( itemHolder);
                    } else {
                        ToastUtil.show("小蜜不要陌生人的赞赞哦");
                    }
                }
            });

        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (null != tutorList) {
            // For example, five entries give 3 rows, two entries give 2, and a null list gives 0.
            if (tutorList.size() > 3) {
                return 3;
            }
            return tutorList.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);

        }
        /**
         * Field initializers run after super(itemView) returns, so findView looks inside the
         * inflated item_hottopic row; imgLock is looked up but this adapter never changes it.
         */
        ImageView imgArticles= (ImageView) findView(R.id.img_articles);
        TextView tvTitle= (TextView) findView(R.id.tv_title);
        TextView tvType= (TextView) findView(R.id.tv_type);
        ImageView imgZan= (ImageView) findView(R.id.img_zan);
        ImageView imgLock= (ImageView) findView(R.id.img_lock);
        TextView tvZanNum= (TextView) findView(R.id.tv_zan_num);
    }

    private void likeTopic(ItemViewHolder holder) {
        // Without a connection the tap does nothing and shows no message.
        if (!NetworkUtil.isConnected(getContext())) {
            return;
        }
        // The id comes from getLayoutPosition at click time, not the position captured at bind, so
        // it matches the row's current place. Code 1 switches the icon to liked and code 0 shows
        // an already-liked toast; other codes and errors change nothing, and the count text is
        // never updated.
        ApiClient.create(SpUtil.get("real_host", ""))
                .updateLoveNumById("", "YOUR_APP_KEY", SpUtil.get("userToken", ""),3,tutorList.get(holder.getLayoutPosition()).getId())
                .map(ResultBean::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        hotTopicBean -> {
                            if (hotTopicBean.getCode() ==1) {//点赞成功
                                ToastUtil.show("点赞成功！");
                                holder.imgZan.setImageResource(R.drawable.icon_has_zan);
                            } else if(hotTopicBean.getCode()==0) {
                                ToastUtil.show("你已经点赞了哦！");
                            }

                        },
                        throwable -> {
                        } // Error Handler
                );
    }
    public AddTopicAdapter(RecyclerView recyclerView, List<AIBean.DataBeanX.DataBean.AitutorListBean> tutorList) {
        super(recyclerView);
        this.tutorList = tutorList;
    }
}
