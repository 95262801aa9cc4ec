/*
 * Shows the answers to a question as rows of item_question_answer3, each row holding its own
 * nested list of replies. bindItemClick fills the row from the bean at its index, sets the like
 * icon from likeType, decides from the reply count whether to show the reply block and the "more"
 * link, and builds a fresh CommentAdapter2 over the bean's reverts. Taps on like, avatar, more and
 * any reply start other activities or call likeComment, and liking needs a login. likeComment
 * sends its request on the io scheduler and, on the main thread, writes the liked state and the
 * new count into the bean and the row.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.bean.love.GC_DynamicDetailsBean;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.MoreCommentActivity2;
import com.obvevo.kywl.module.activity.OtherDynamicActivity;

import de.hdodenhof.circleimageview.CircleImageView;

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

public class AnswerAdapter3 extends AbsRecyclerViewAdapter {
    private List<GC_DynamicDetailsBean.DataBeanX.DataBean.CommentListBean> comments;
    private OnItemClickListener itemClickListener3;

    private RequestOptions requestOptions;
    private String questionType;
    private boolean adopted;
    /**
     * Passed to MoreCommentActivity2 as the "id" extra, both from the more link and from reply
     * taps.
     */
    private int questionId;
    String quotes[] = {"三月，醉一场青春的流年。慢步在三月的春光里，走走停停，看花开嫣然，看春雨绵绵，感受春风拂面，春天，就是青春的流年",
            "春雨，淅淅沥沥，纷纷扬扬，打在青春的雨季，打在我们心里，打在我们的生活里，打在我们的生命中，打在我们的灵魂深处",
            "初恋，是一种颜色鲜艳的花朵；初恋，是一种幽幽的馨香；初恋，是一种岁月的沉淀。"};

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItemClick((ClickableViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public AnswerAdapter3(RecyclerView aView, List<GC_DynamicDetailsBean.DataBeanX.DataBean.CommentListBean> comments, String questionType, boolean adopted, int questionId) {
        super(aView);
        this.comments = comments;
        this.questionType = questionType;
        this.adopted = adopted;
        this.questionId = questionId;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        setContext(viewGroup.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_question_answer3, viewGroup, false));
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int i) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            if (!(comments.get(i).getUserName() == null || "".equals(comments.get(i).getUserName()))) {
                itemHolder.tvName.setText("" + comments.get(i).getUserName());
            } else {
                itemHolder.tvName.setText("无名小卒");
            }
            // Sex 1 shows the male icon and 2 the female one. 0 also shows the male icon, and any
            // other value sets no icon, so the view keeps its previous one.
            if (!(("" + comments.get(i).getUserSex()) == null || "".equals(comments.get(i).getUserSex()) || comments.get(i).getUserSex() == 0)) {
                if (comments.get(i).getUserSex() == 1) {
                    itemHolder.imgSex.setImageResource(R.drawable.icon_sex_male);
                } else if (comments.get(i).getUserSex() == 2) {
                    itemHolder.imgSex.setImageResource(R.drawable.icon_sex_female);
                }
            } else {
                itemHolder.imgSex.setImageResource(R.drawable.icon_sex_male);
            }

            // likeType 2 is the value likeComment stores on success, so a rebind after a like
            // shows the liked icon. Any other value shows the unliked icon.
            if (comments.get(i).getLikeType() == 2) {
                itemHolder.imgZan.setImageResource(R.drawable.icon_zan_p);
            } else {
                itemHolder.imgZan.setImageResource(R.drawable.icon_no_zan);
            }

            // Clearing the text on a parse error keeps a reused holder from showing the time of
            // the row it showed before.
            try {
                itemHolder.tvTime.setText(RelativeTimeFormatter.formatRelative(Long.parseLong(DateUtils.toMillis(comments.get(i).getCreateTime()))));
            } catch (ParseException e) {
                LogUtil.logException(e);
                itemHolder.tvTime.setText("");
            }
            itemHolder.tvContent.setText("" + comments.get(i).getCommentText());
            itemHolder.tvZanNum.setText("" + comments.get(i).getCommentClikCount());
            // The link appears only from four replies up: with 3 entries in reverts it is hidden,
            // and with 4 it shows getRevertNumber, which is read separately from the list size.
            if (comments.get(i).getReverts() == null || comments.get(i).getReverts().size() < 4) {
                itemHolder.tvMore.setVisibility(View.GONE);
            } else {
                itemHolder.tvMore.setVisibility(View.VISIBLE);
                itemHolder.tvMore.setText("共" + comments.get(i).getRevertNumber() + "条回复>");
            }
            // The reply block is set to GONE when reverts is null or empty, so it takes no room in
            // the row.
            if (comments.get(i).getReverts() == null || comments.get(i).getReverts().isEmpty()) {
                itemHolder.rlComment.setVisibility(View.GONE);
            } else {
                itemHolder.rlComment.setVisibility(View.VISIBLE);
            }
            // Nested scrolling is turned off for the inner list. On every bind, a new
            // CommentAdapter2 over this answer's reverts and a new vertical LinearLayoutManager
            // replace the old ones, so a reused holder does not keep the replies of the row it
            // showed before.
            itemHolder.rvComment.setHasFixedSize(true);
            itemHolder.rvComment.setNestedScrollingEnabled(false);
            itemHolder.commentAdapter = new CommentAdapter2(itemHolder.rvComment, comments.get(i).getReverts());
            itemHolder.rvComment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            itemHolder.rvComment.setAdapter(itemHolder.commentAdapter);

            requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_img_none)
                    .error(R.drawable.icon_img_none);
            Glide.with(getContext()).load(comments.get(i).getUserImg())
                    .apply(requestOptions)
                    .into(itemHolder.imgHead);
            // The member badge is loaded with no placeholder or error image.
            Glide.with(getContext()).load(comments.get(i).getMemberImage())
                    .into(itemHolder.imgVipLogo);

            itemHolder.imgZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a login the tap opens LoginActivity2 and sends no like.
                    if (SpUtil.isLogin()) {
                        likeComment(itemHolder, comments.get(i).getCommentClikCount());
                    } else {
                        getContext().startActivity(new Intent(getContext(), LoginActivity2.class));
                    }
                }
            });

            itemHolder.imgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), OtherDynamicActivity.class)
                            .putExtra("id", comments.get(i).getUserId()));
                }
            });

            itemHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean comes from the bound index i, while likeCount is read at the
                    // holder's adapter position at tap time.
                    getContext().startActivity(new Intent(getContext(), MoreCommentActivity2.class)
                            .putExtra("bean", (Serializable) comments.get(i))
                            .putExtra("id", questionId)
                            .putExtra("likeCount", comments.get(itemHolder.getAdapterPosition()).getCommentClikCount()));
                }
            });

            // A tap on any reply opens the detail screen of the parent answer. The reply index and
            // holder passed in are not read; the answer is found from itemHolder's adapter
            // position.
            itemHolder.commentAdapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick2(int i, ClickableViewHolder holder) {
                    getContext().startActivity(new Intent(getContext(), MoreCommentActivity2.class)
                            .putExtra("bean", (Serializable) comments.get(itemHolder.getAdapterPosition()))
                            .putExtra("id", questionId)
                            .putExtra("likeCount", comments.get(itemHolder.getAdapterPosition()).getCommentClikCount()));
                }
            });
        }
        // Runs after the row is filled, for every holder type.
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
     * Declares no methods; setMyOnItemClickListener only stores an instance.
     */
    public interface OnItemClickListener {

    }

    public void setMyOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener3 = listener;

    }

    // 给回答点赞，成功后在本地把点赞数加一
    private void likeComment(final ItemViewHolder holder, final int position) {
        // When offline the tap does nothing, with no request and no message.
        if (NetworkUtil.isOffline(getContext())) {
            return;
        }
        String realHost = SpUtil.getString("real_host", "");
        // The layout position is read when the request is built and read again when the response
        // arrives. Each read uses the holder's position at that moment, for the id sent and for
        // the bean updated.
        ApiClient.create(realHost).likeDynamic(SpUtil.getString("userToken", ""), "YOUR_APP_KEY", "", comments.get(holder.getLayoutPosition()).getId(), 2)
                .map(ResultBean::getData)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Code 1 marks the answer liked in the bean and the view. position holds the
                    // like count, so 7 becomes 8. Other codes and errors are ignored silently.
                    if (data.getCode() == 1) {
                        ToastUtil.show("点赞成功！");
                        // Setting likeType to 2 makes the next bind pick the liked icon as well.
                        comments.get(holder.getLayoutPosition()).setLikeType(2);
                        comments.get(holder.getLayoutPosition()).setCommentClikCount(position + 1);
                        holder.imgZan.setImageResource(R.drawable.icon_has_zan);
                        holder.tvZanNum.setText("" + (position + 1));
                    } else if (data.getCode() == 0) {
                        ToastUtil.show("你已经点赞了哦！");
                    }
                }, throwable -> {
                });
    }

    /**
     * Its constructor looks up most views itself with findView; llView2 and llZan are not assigned
     * here.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.img_head)
        CircleImageView imgHead;
        @BindView(R.id.img_vip_logo)
        ImageView imgVipLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_view2)
        LinearLayout llView2;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_zan)
        ImageView imgZan;
        @BindView(R.id.ll_view)
        RelativeLayout llView;
        @BindView(R.id.rv_comment)
        RecyclerView rvComment;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_comment)
        RelativeLayout rlComment;
        @BindView(R.id.tv_zan_num)
        TextView tvZanNum;
        @BindView(R.id.tv_more)
        TextView tvMore;

        @BindView(R.id.img_sex)
        ImageView imgSex;

        /**
         * Replaced on every bind by an adapter built over the current answer's reverts, whose item
         * click listener is set right after.
         */
        private CommentAdapter2 commentAdapter;


        public ItemViewHolder(View aView) {
            super(aView);
            imgHead = (CircleImageView) findView(R.id.img_head);
            imgVipLogo = (ImageView) findView(R.id.img_vip_logo);
            tvName = (TextView) findView(R.id.tv_name);
            tvTime = (TextView) findView(R.id.tv_time);
            imgZan = (ImageView) findView(R.id.img_zan);
            llView = (RelativeLayout) findView(R.id.ll_view);
            tvContent = (TextView) findView(R.id.tv_content);
            rvComment = (RecyclerView) findView(R.id.rv_comment);
            tvZanNum = (TextView) findView(R.id.tv_zan_num);
            imgSex = (ImageView) findView(R.id.img_sex);
            tvMore = (TextView) findView(R.id.tv_more);
            rlComment = (RelativeLayout) findView(R.id.rl_comment);
        }

    }
}
