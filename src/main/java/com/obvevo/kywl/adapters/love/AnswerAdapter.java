/*
 * Binds each answer of a question's details into a list row: author name, sex icon, relative time,
 * text, like count, avatar and member images, and a nested comment list driven by its own
 * CommentAdapter. RecyclerView calls onCreateViewHolder, which records the parent's context for
 * later Glide, dialog and network calls, and then onBindViewHolder, which routes all binding into
 * bindItemClick. Row taps open a report dialog, start MoreCommentActivity with the answer, or send
 * a like or best-answer request through ApiClient, whose results arrive on the main thread and
 * update the row. The hasBest flag is shared by all rows and is recomputed only when row 0 binds.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.obvevo.kywl.bean.love.QuestionDetailsBean;
import com.obvevo.kywl.module.activity.MoreCommentActivity;
import com.obvevo.kywl.module.dialog.ReportDialog2;

import java.io.Serializable;
import java.text.ParseException;
import java.util.List;

import unnamed.ApiClient;
import unnamed.DateUtils;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.RelativeTimeFormatter;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import com.bumptech.glide.Glide;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.request.RequestOptions;

public class AnswerAdapter extends AbsRecyclerViewAdapter {
    /**
     * Held by reference from the constructor, so the caller's list and this adapter see the same
     * answer objects that likeAnswer later changes.
     */
    private List<QuestionDetailsBean.DataBeanX.DataBean.AnswerListBean> answers;
    /**
     * Rebuilt on every bind with the same placeholder and error drawable; only the avatar load
     * applies it, not the member logo load.
     */
    private RequestOptions requestOptions;
    String[] messages = {"三月，醉一场青春的流年。慢步在三月的春光里，走走停停，看花开嫣然，看春雨绵绵，感受春风拂面，春天，就是青春的流年",
            "春雨，淅淅沥沥，纷纷扬扬，打在青春的雨季，打在我们心里，打在我们的生活里，打在我们的生命中，打在我们的灵魂深处",
            "初恋，是一种颜色鲜艳的花朵；初恋，是一种幽幽的馨香；初恋，是一种岁月的沉淀。"};
    //是否有最佳答案
    private boolean hasBest;
    //来源，为"ask"时可显示最佳按钮
    private String source;

    private OnItemClickListener listener;

    public interface OnItemClickListener {

    }

    /**
     * Every holder here comes from createItemViewHolder, so the cast to ClickableViewHolder holds
     * and all binding work happens in bindItemClick.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((AbsRecyclerViewAdapter.ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * source and hasBest only set the starting state for the best label; hasBest is overwritten as
     * soon as position 0 binds.
     */
    public AnswerAdapter(RecyclerView recyclerView, List<QuestionDetailsBean.DataBeanX.DataBean.AnswerListBean> answers,
                         String source, boolean hasBest) {
        super(recyclerView);
        this.answers = answers;
        this.source = source;
        this.hasBest = hasBest;
    }

    /**
     * The context is taken from the parent here, so getContext has no value until the first holder
     * is created; inflating with attachToRoot false leaves attaching the view to RecyclerView.
     */
    public AbsRecyclerViewAdapter.ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new AnswerAdapter.ItemViewHolder(LayoutInflater
                .from(getContext()).inflate(R.layout.item_question_answer, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (answers != null) {
            return answers.size();
        }
        return 0;
    }

    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof AnswerAdapter.ItemViewHolder) {
            final AnswerAdapter.ItemViewHolder itemHolder = (AnswerAdapter.ItemViewHolder) holder;
            if (answers.get(position).getUserName() == null || "".equals(answers.get(position).getUserName())) {
                itemHolder.nameText.setText("无名小卒");
            } else {
                itemHolder.nameText.setText("" + answers.get(position).getUserName());
            }
            // Only row 0 decides hasBest: isOptimal 2 sets it true, anything else sets it false,
            // and later rows reuse that value until row 0 binds again. The visibility set in this
            // block is always replaced by the source check below.
            if (position == 0) {
                if (answers.get(position).getIsOptimal() == 2) {//是最佳答案
                    itemHolder.bestLabel.setVisibility(View.GONE);
                    this.hasBest = true;
                } else {//不是最佳答案
                    itemHolder.bestLabel.setVisibility(View.VISIBLE);
                    this.hasBest = false;
                }
            }
            // Final label rule: shown only when source is "ask" and hasBest is false; e.g. with
            // source "ask" and row 0 at isOptimal 1, every row bound after row 0 shows the label.
            if (source != null && "ask".equals(source)) {//从问答过来的
                if (this.hasBest) {//有最佳
                    itemHolder.bestLabel.setVisibility(View.GONE);
                } else {
                    itemHolder.bestLabel.setVisibility(View.VISIBLE);
                }
            } else {
                itemHolder.bestLabel.setVisibility(View.GONE);
            }
            if (answers.get(position).getIsOptimal() == 2) {
                itemHolder.exclusiveBadge.setVisibility(View.GONE);
            } else {
                itemHolder.exclusiveBadge.setVisibility(View.GONE);
            }
            // Sex 0 or 1 gives the male icon and 2 the female icon; any other value leaves
            // whatever image the recycled view last showed.
            if ((answers.get(position).getUserSex() + "") == null || "".equals(answers.get(position).getUserSex() + "")
                    || answers.get(position).getUserSex() == 0) {
                itemHolder.sexImage.setImageResource(R.drawable.icon_sex_male);
            } else {
                if (answers.get(position).getUserSex() == 1) {
                    itemHolder.sexImage.setImageResource(R.drawable.icon_sex_male);
                } else if (answers.get(position).getUserSex() == 2) {
                    itemHolder.sexImage.setImageResource(R.drawable.icon_sex_female);
                }
            }
            // On a ParseException the error is logged and the time text is cleared.
            try {
                // DateUtils.toTimestamp must return a string that Long.parseLong can read before
                // RelativeTimeFormatter builds the shown text.
                itemHolder.timeText.setText(RelativeTimeFormatter.format(Long.parseLong(DateUtils.toTimestamp(answers.get(position).getCreateTime()))));
            } catch (ParseException e) {
                itemHolder.timeText.setText("");
                LogUtil.log(e);
            }
            itemHolder.contentText.setText("" + answers.get(position).getAnswer());
            itemHolder.zanNum.setText("" + answers.get(position).getAnswerLikeNum());
            // The count shown is the size of the comment list the server sent with the answer, not
            // a separate count field.
            itemHolder.commentCount.setText("" + answers.get(position).getSocialComments().size());
            requestOptions = new RequestOptions().error(R.drawable.icon_img_none).placeholder(R.drawable.icon_img_none);
            Glide.with(this.getContext())//头像
                    .load(answers.get(position).getUserImg())
                    .apply(requestOptions)
                    .into(itemHolder.headImage);
            Glide.with(this.getContext())//VIP
                    .load(answers.get(position).getMemberImage())
                    .into(itemHolder.vipLogo);
            // Each bind makes a new adapter and vertical LinearLayoutManager for the nested list;
            // nested scrolling is off so the outer list does the scrolling.
            itemHolder.commentList.setHasFixedSize(true);
            itemHolder.commentList.setNestedScrollingEnabled(false);
            CommentAdapter commentListAdapter = new CommentAdapter(itemHolder.commentList, answers.get(position).getSocialComments());
            itemHolder.commentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            itemHolder.commentList.setAdapter(commentListAdapter);
            if (answers.get(position).getClickType() == 1) {
                itemHolder.zanImage.setImageResource(R.drawable.icon_has_zan);
            } else {
                itemHolder.zanImage.setImageResource(R.drawable.icon_no_zan);
            }
            // With no comments the whole comment block is hidden.
            if (answers.get(position).getSocialComments().isEmpty()) {//没有留言
                itemHolder.commentLayout.setVisibility(View.GONE);
            } else {
                itemHolder.commentLayout.setVisibility(View.VISIBLE);
            }
            // The more link appears from 3 comments up with the total in its text; e.g. 5 comments
            // show 共5条回复>, while 2 comments hide it.
            if (answers.get(position).getSocialComments().size() < 3) {//少于3条就隐藏
                itemHolder.moreComments.setVisibility(View.GONE);
            } else {
                itemHolder.moreComments.setVisibility(View.VISIBLE);
                itemHolder.moreComments.setText("共" + answers.get(position).getSocialComments().size() + "条回复>");
            }
            // Tapping the label sends the request in deleteAnswer for the answer at this holder's
            // current layout position.
            itemHolder.bestLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteAnswer(itemHolder);
                }
            });
            itemHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time, not the holder's current position,
                    // for both the quiz id and the index handed to the dialog.
                    ReportDialog2 reportDialog2 = new ReportDialog2(getContext(), answers.get(position).getQuizId(), position);
                    reportDialog2.show();
                }
            });
            //点赞
            itemHolder.zanImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count is read from the answer at tap time, so after a successful like
                    // the next tap passes the stored, already increased number.
                    likeAnswer(itemHolder, answers.get(position).getAnswerLikeNum());
                }
            });
            //更多回复  --》进入评论页
            itemHolder.moreComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The answer is cast to Serializable and put under the key "bean"; the cast
                    // throws ClassCastException if the bean class does not implement Serializable.
                    getContext().startActivity(new Intent(getContext(), MoreCommentActivity.class)
                            .putExtra("bean", (Serializable) answers.get(position))
                    );
                }
            });
        }
        // The base class's bindItemClick runs last, after all views and listeners are set, and for
        // every holder type.
        super.bindItemClick(holder, position);
    }

    public void setMyOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up each child view once by id through the base holder's findView, so binding only sets
     * values on these fields.
     */
    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        ImageView headImage;// 头像
        ImageView exclusiveBadge;
        TextView nameText;//用户名
        TextView timeText;//时间
        ImageView zanImage;// 赞
        RelativeLayout contentLayout;
        RecyclerView commentList;//评论列表
        TextView contentText;//内容
        RelativeLayout commentLayout;
        TextView zanNum;//点赞数
        TextView moreComments;//更多
        TextView bestLabel;//最佳
        TextView commentCount;//评论数
        ImageView sexImage;
        ImageView vipLogo;//会员logo
        ImageView moreButton;
        public ItemViewHolder(View itemView) {
            super(itemView);
            headImage = (ImageView) findView(R.id.img_head);
            exclusiveBadge = (ImageView) findView(R.id.img_jingpai);
            nameText = (TextView) findView(R.id.tv_name);
            timeText = (TextView) findView(R.id.tv_time);
            zanImage = (ImageView) findView(R.id.img_zan);
            contentLayout = (RelativeLayout) findView(R.id.ll_view);
            commentList = (RecyclerView) findView(R.id.rv_comment);
            contentText = (TextView) findView(R.id.tv_content);
            commentLayout = (RelativeLayout) findView(R.id.rl_comment);
            zanNum = (TextView) findView(R.id.tv_zan_num);
            moreComments = (TextView) findView(R.id.tv_more);
            bestLabel = (TextView) findView(R.id.tv_best);
            commentCount = (TextView) findView(R.id.tv_comment_num);
            sexImage = (ImageView) findView(R.id.img_sex);
            vipLogo = (ImageView) findView(R.id.img_vip_logo);
            moreButton = (ImageView)findView(R.id.img_more);
        }
    }
    //点赞
    private void likeAnswer(final ItemViewHolder holder, final int clickNum) {
        // Returns before any request when NetworkUtil reports no connection.
        if (NetworkUtil.isDisconnected(getContext()))
            return;
        // The answer object is taken before the request so the success handler updates that same
        // element even if the list scrolls; host and token are read from SpUtil on each call,
        // empty if unset.
        final QuestionDetailsBean.DataBeanX.DataBean.AnswerListBean answer = answers.get(holder.getLayoutPosition());
        // subscribeOn moves the call onto the io scheduler and observeOn brings results back to
        // the main thread, so both handlers may touch views directly.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .updateLoveNum("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), 4, answers.get(holder.getLayoutPosition()).getUuid())
                .map(ResultBean::getData)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {//成功完成
                    // Code 1 sets the liked icon and shows clickNum + 1, so 7 becomes 8, and
                    // stores both in the answer, so a rebind keeps them. Code 0 means already
                    // liked. Other codes are ignored and errors show a message.
                    if (result.getCode() == 1) {
                        ToastUtil.show("点赞成功！");
                        answer.setClickType(1);
                        answer.setAnswerLikeNum(clickNum + 1);
                        holder.zanImage.setImageResource(R.drawable.icon_has_zan);
                        holder.zanNum.setText((clickNum + 1) + "");
                    } else if (result.getCode() == 0) {
                        ToastUtil.show("你已经点赞了哦！");
                    }
                }, throwable -> {//失败
                    ToastUtil.show("点赞失败，请稍后重试");
                });
    }
    /**
     * Sends setBestAnswer with the uuid of the answer at the holder's layout position. The
     * server's text is shown whatever code comes back, and errors show a failure message.
     */
    private void deleteAnswer(final ItemViewHolder holder) {
        // Same connection check as likeAnswer; nothing in the row or list changes after this
        // request, so the label and hasBest only change on a later bind.
        if (NetworkUtil.isDisconnected(getContext()))
            return;
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .giveReward("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""),
                        answers.get(holder.getLayoutPosition()).getUuid())
                .map(ResultBean::getData)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {//成功完成
                    if (result.getCode() == 1) {
                        ToastUtil.show(result.getContext() + "");
                    } else {
                        ToastUtil.show(result.getContext() + "");
                    }
                }, throwable -> {//失败
                    ToastUtil.show("操作失败，请稍后重试");
                });
    }
}
