/*
 * Shows a list of comment beans as rows of item_question_answer, with name, sex icon, relative
 * time, text, like count, avatar, a "best" marker and a link to a detail screen.
 * onCreateViewHolder inflates an ItemViewHolder and records the context, and onBindViewHolder
 * sends every bind through bindItemClick, which fills the row from the bean at its index and
 * attaches the like and more listeners. A like tap calls likeComment. It sends a request on the io
 * scheduler and, back on the main thread, writes the new count into the shared list and into the
 * row if the row still shows the same comment.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.bean.love.GC_DynamicDetailsBean;
import com.obvevo.kywl.module.activity.MoreCommentActivity;

import java.io.Serializable;
import java.text.ParseException;
import java.util.List;

import unnamed.ApiClient;
import unnamed.DateUtils;
import unnamed.RelativeTimeFormatter;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Binds rows of item_question_answer from comments. getItemCount reports zero while comments is
 * null, so no row is bound then.
 */
public class AnswerAdapter2 extends AbsRecyclerViewAdapter {
    /**
     * This is the list object passed to the constructor, not a copy. likeComment writes new like
     * counts into its beans, so the caller's list sees them too.
     */
    private List<GC_DynamicDetailsBean.DataBeanX.DataBean.CommentListBean> comments;
    private OnItemClickListener itemClickListener2;

    private RequestOptions requestOptions;
    private String questionType;
    /**
     * Read only when questionType is "ask": then tvBest is shown on every row while this is false
     * and hidden on every row once it is true.
     */
    private boolean adopted;

    public AnswerAdapter2(RecyclerView recyclerView, List<GC_DynamicDetailsBean.DataBeanX.DataBean.CommentListBean> comments, String questionType, boolean adopted) {
        super(recyclerView);
        this.comments = comments;
        this.questionType = questionType;
        this.adopted = adopted;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItemClick((ClickableViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        setContext(viewGroup.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_question_answer, viewGroup, false));
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int i) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // A null or empty user name shows a fixed placeholder name instead.
            if (!(comments.get(i).getUserName() == null || "".equals(comments.get(i).getUserName()))) {
                itemHolder.tvName.setText("" + comments.get(i).getUserName());
            } else {
                itemHolder.tvName.setText("无名小卒");
            }
            // Any questionType other than "ask", including null, hides tvBest.
            if (questionType != null && "ask".equals(questionType)) {
                if (adopted) {
                    itemHolder.tvBest.setVisibility(View.GONE);
                } else {
                    itemHolder.tvBest.setVisibility(View.VISIBLE);
                }
            } else {
                itemHolder.tvBest.setVisibility(View.GONE);
            }
            // Sex 1 picks the male icon and 2 the female icon, while 0 falls to the else branch
            // and also shows the male icon. Any other value sets no icon, so the view keeps what
            // it showed before.
            if (!(("" + comments.get(i).getUserSex()) == null || "".equals(comments.get(i).getUserSex()) || comments.get(i).getUserSex() == 0)) {
                if (comments.get(i).getUserSex() == 1) {
                    itemHolder.imgSex.setImageResource(R.drawable.icon_sex_male);
                } else if (comments.get(i).getUserSex() == 2) {
                    itemHolder.imgSex.setImageResource(R.drawable.icon_sex_female);
                }
            } else {
                itemHolder.imgSex.setImageResource(R.drawable.icon_sex_male);
            }

            // createTime goes through DateUtils.toMillis, Long.parseLong and
            // RelativeTimeFormatter. On a ParseException the error is logged and tvTime keeps its
            // current text.
            try {
                itemHolder.tvTime.setText(RelativeTimeFormatter.formatRelative(Long.parseLong(DateUtils.toMillis(comments.get(i).getCreateTime()))));
            } catch (ParseException e) {
                LogUtil.logException(e);
            }
            itemHolder.tvContent.setText("" + comments.get(i).getCommentText());
            itemHolder.tvZanNum.setText("" + comments.get(i).getCommentClikCount());
            // The holder may be reused from a row that was liked, so restoring the drawable saved
            // in the constructor clears the liked icon before this row shows.
            itemHolder.imgZan.setImageDrawable(itemHolder.zanDefault);
            // Every row shows the size of the whole list, not a count for its own comment: with 5
            // comments, each row reads 5.
            itemHolder.tvCommentNum.setText("" + comments.size());

            // The placeholder and the error image are both icon_img_none, so the avatar shows it
            // while loading and when the load fails.
            requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_img_none)
                    .error(R.drawable.icon_img_none);
            Glide.with(getContext()).load(comments.get(i).getUserImg())
                    .apply(requestOptions)
                    .into(itemHolder.imgHead);

            itemHolder.imgZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean's current like count is passed as likeComment's position argument,
                    // and likeComment adds one to it on success.
                    likeComment(itemHolder, comments.get(i).getCommentClikCount());
                }
            });

            itemHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast needs the bean to implement Serializable; otherwise it throws
                    // ClassCastException when the link is tapped.
                    getContext().startActivity(new Intent(getContext(), MoreCommentActivity.class)
                            .putExtra("bean", (Serializable) comments.get(i)));
                }
            });
        }
        // Base class handling runs after the row is filled, for every holder, including holders
        // that are not ItemViewHolder.
        super.bindItemClick(holder, i);
    }

    @Override
    public int getItemCount() {
        if (comments != null) {
            return comments.size();
        }
        return 0;
    }

    /**
     * 对外的回调接口，通过setMyOnItemClickListener方法注册
     */
    public interface OnItemClickListener {

    }

    public void setMyOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener2 = listener;

    }

    // 给评论点赞，成功后在本地把点赞数加一
    private void likeComment(final ItemViewHolder holder, final int position) {
        // When offline the tap does nothing: no request is sent and no message is shown.
        if (NetworkUtil.isOffline(getContext())) {
            return;
        }
        String realHost = SpUtil.getString("real_host", "");
        // The layout position is read once, before the request. It serves both for the id sent and
        // for the bean updated on success, so the response updates the same list index the request
        // was built for, even if the holder is rebound meanwhile.
        final int commentPos = holder.getLayoutPosition();
        ApiClient.create(realHost).updateLoveNum("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), 4, String.valueOf(comments.get(commentPos).getId()))
                .map(ResultBean::getData)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Code 1 raises the count in the bean, so a later rebind shows it, and marks
                    // the row. Codes other than 1 and 0, and errors, are ignored silently.
                    if (data.getCode() == 1) {
                        ToastUtil.show("点赞成功！");
                        // position is the count read at tap time, so 5 becomes 6. It is not
                        // incremented from the bean's value at response time.
                        comments.get(commentPos).setCommentClikCount(position + 1);
                        // The holder may have been recycled to another index while the request
                        // ran. The view is touched only if it still shows commentPos; otherwise
                        // the new count appears at the next bind.
                        if (holder.getLayoutPosition() == commentPos) {
                            holder.imgZan.setImageResource(R.drawable.icon_has_zan);
                            holder.tvZanNum.setText("" + (position + 1));
                        }
                    } else if (data.getCode() == 0) {
                        ToastUtil.show("你已经点赞了哦！");
                    }
                }, throwable -> {
                });
    }

    public class ItemViewHolder extends ClickableViewHolder {
        ImageView imgHead;
        ImageView imgJingpai;
        TextView tvName;
        TextView tvTime;
        ImageView imgZan;
        RelativeLayout llView;
        RecyclerView rvComment;
        TextView tvContent;
        RelativeLayout rlComment;
        TextView tvZanNum;
        TextView tvMore;
        TextView tvBest;
        TextView tvCommentNum;
        ImageView imgSex;
        Drawable zanDefault;


        public ItemViewHolder(View aView) {
            super(aView);
            imgHead = (ImageView) findView(R.id.img_head);
            imgJingpai = (ImageView) findView(R.id.img_jingpai);
            tvName = (TextView) findView(R.id.tv_name);
            tvTime = (TextView) findView(R.id.tv_time);
            imgZan = (ImageView) findView(R.id.img_zan);
            // Read right after the lookup, before any bind changes the icon, so it holds the
            // layout's own drawable for the reset in bindItemClick.
            zanDefault = imgZan.getDrawable();
            llView = (RelativeLayout) findView(R.id.ll_view);
            rvComment = (RecyclerView) findView(R.id.rv_comment);
            tvContent = (TextView) findView(R.id.tv_content);
            rlComment = (RelativeLayout) findView(R.id.rl_comment);
            tvZanNum = (TextView) findView(R.id.tv_zan_num);
            tvMore = (TextView) findView(R.id.tv_more);
            tvBest = (TextView) findView(R.id.tv_best);
            tvCommentNum = (TextView) findView(R.id.tv_comment_num);
            imgSex = (ImageView) findView(R.id.img_sex);
        }

    }
}
