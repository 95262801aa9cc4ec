/*
 * Shows one comment from a dynamic's detail page together with its paged replies, and lets a
 * logged-in user like the comment or post a reply. initData reads the comment from the intent,
 * fills the header, builds the list through onActivityIdle and starts loadComments. Each response
 * lands in revertList, and onActivityPaused merges it into revertItems, the list the adapter
 * reads. replyMode, replyType, revertId and commentId are shared state: list taps and keyboard
 * events set them, and submitReply reads them when the send button is pressed. A successful reply
 * resets to page 1 and reloads.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.MoreCommentAdapter2;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.bean.love.CommentListBean;
import com.obvevo.kywl.bean.love.GC_DynamicDetailsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.DateUtils;
import unnamed.DebugLog;
import unnamed.DialogUtils;
import unnamed.KeyboardStateListener;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.RelativeTimeFormatter;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class MoreCommentActivity2 extends RxBaseActivity implements OnLoadmoreListener, OnRefreshListener {
    /**
     * Comment being shown, read from the "bean" extra in initData. Every header field and the
     * reply query come from it, so it must be set before loadComments or any click.
     */
    GC_DynamicDetailsBean.DataBeanX.DataBean.CommentListBean comment;
    private MoreCommentAdapter2 adapter;
    private int articleId;//GC动态编号
    private int commentId;//  本条评论编号
    /**
     * Last like response, kept only for the toast and icon update in likeComment.
     */
    private ResultBean.DataBean result;
    /**
     * Replies from the most recent page response. onActivityPaused copies them into revertItems
     * and uses their count to decide whether more pages exist.
     */
    private List<CommentListBean.DataBeanX.DataBean.RevertListBean> revertList;
    /**
     * 1-based page number for loadComments. 1 means a fresh load that replaces the list; anything
     * higher appends.
     */
    private int pageIndex = 1;
    private int intentId;
    /**
     * This same list instance is handed to the adapter, so it is only cleared or appended to,
     * never reassigned. The adapter sees changes after a notify or reset.
     */
    private List<CommentListBean.DataBeanX.DataBean.RevertListBean> revertItems = new ArrayList<>();
    private int replyType = 2;//2回复评论，3回复评论下的回复
    private long revertId = 0;//  被回复的Id
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.img_vip_logo)
    ImageView imgVipLogo;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    private String replyMode = "answer";//默认answer回复评论，comment回复评论下的回复

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; before this call every view
        // field is null.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_comment;
    }

    @Override
    public void initViews() {
        title.setText("评论详情");
    }

    /**
     * Loads page pageIndex of replies for the shown comment. Nothing happens with no network, and
     * the loading view is hidden when the request completes or fails.
     */
    private void loadComments() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        // Requests the current page of replies for the comment's id, bound to the activity
        // lifecycle. Network work runs on the io scheduler and results come back on the main
        // thread, where the views can be touched.
        ApiClient.getApi(SpUtil.getString("real_host", "")).getCommentList(
                "", ""
                , SpUtil.getString("userToken", ""), comment.getId(), pageIndex).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleCommentList((CommentListBean) o);
            }

            @Override
            public void onCompleted() {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                loadingView.setVisibility(View.GONE);
                // On failure a first-page load just ends the refresh spinner, while a failed
                // load-more steps pageIndex back so the next pull retries the same page. For
                // example, if page 3 fails, pageIndex returns to 2.
                if (pageIndex == 1) {
                    srf.finishRefresh(1000);
                } else {
                    pageIndex--;
                    srf.finishLoadmore();
                }
                ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
            }

            public void handleCommentList(CommentListBean bean) {
                // Only a code of 1 is taken as success; any other code leaves revertList and the
                // shown list untouched.
                if (bean.getData().getCode() == 1) {
                    revertList = bean.getData().getData().getRevertList();
                    // Applies the new page: onActivityPaused merges revertList into the shown list
                    // and updates the refresh layout's state.
                    onActivityPaused();
                }

            }
        });
    }

    /**
     * Builds the reply list over revertItems. initData calls this before loadComments, so the
     * adapter exists by the time onActivityPaused resets or notifies it.
     */
    @Override
    public void onActivityIdle() {
        recyclerView.setHasFixedSize(true);
        adapter = new MoreCommentAdapter2(recyclerView, revertItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Tapping a reply opens the input box and switches to reply-to-reply mode. The
                // tapped item's revertId and commentId become the target that submitReply sends,
                // until onKeyboardHidden finds the box empty and reverts.
                rlInput.setVisibility(View.VISIBLE);
                edtContent.requestFocus();
                NetworkUtil.showKeyboard(edtContent);
                //回复评论下的回复
                replyMode = "comment";
                replyType = 3;
                revertId = revertItems.get(position).getRevertId();
                commentId = revertItems.get(position).getCommentId();
                // An empty commenter name shows a fixed placeholder name in the hint instead of a
                // blank.
                if (revertItems.get(position).getCommentUserName().isEmpty())
                    edtContent.setHint("回复 无名小卒");
                else edtContent.setHint("回复 " + revertItems.get(position).getCommentUserName());
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        // The "bean" extra is required: comment is dereferenced just below, so a missing extra
        // fails here.
        comment = (GC_DynamicDetailsBean.DataBeanX.DataBean.CommentListBean) getIntent().getSerializableExtra("bean");
        // articleId and intentId both come from the "id" extra, with -1 when it is absent;
        // articleId is the one submitReply sends.
        articleId = getIntent().getIntExtra("id", -1);
        intentId = getIntent().getIntExtra("id", -1);
        // Replies start out aimed at the comment itself; a tap on a list item later overwrites
        // this with the tapped reply's commentId.
        commentId = comment.getId();

        // A null or empty user name falls back to the same fixed placeholder used in reply hints.
        if (comment.getUserName() != null && !"".equals(comment.getUserName())) {
            tvName.setText("" + comment.getUserName());
        } else {
            tvName.setText("无名小卒");
        }
        tvContent.setText("" + comment.getCommentText());
        tvZanNum.setText("" + comment.getCommentClikCount());
        // The create time is converted to milliseconds and shown relative to now. If parsing
        // fails, the exception is logged and tvTime keeps its layout text.
        try {
            tvTime.setText(RelativeTimeFormatter.formatRelative(Long.parseLong(DateUtils.toMillis(comment.getCreateTime()))));
        } catch (ParseException e) {
            LogUtil.logException(e);
        }
        // A likeType of 2 is shown with the liked icon; any other value shows the unliked icon.
        if (comment.getLikeType() == 2) {
            imgZan.setImageResource(R.drawable.icon_zan_p);
        } else {
            imgZan.setImageResource(R.drawable.icon_no_zan);
        }
        tvCommentNum.setText("" + comment.getRevertNumber());
        RequestOptions requestOptions2 = new RequestOptions().error(R.drawable.icon_img_none).placeholder(R.drawable.icon_img_none);
        Glide.with(this).load("" + comment.getUserImg()).transition(new DrawableTransitionOptions().crossFade(300)).apply(requestOptions2).into(imgHead);
        Glide.with(this).load("" + comment.getMemberImage()).into(imgVipLogo);
        // Order matters: the adapter must exist before loadComments, whose result handler resets
        // or notifies it.
        onActivityIdle();
        loadComments();

        // Keyboard events keep replyMode and replyType in step with the input box, so a
        // reply-to-reply target survives only while text remains.
        KeyboardStateListener.setListener(this, new KeyboardStateListener.KeyboardStateCallback() {
            @Override
            public void onKeyboardShown(int height) {
                // Text still in the box keeps reply-to-reply mode.
                if (edtContent.getText().toString().length() > 0) {
                    replyMode = "comment";
                    replyType = 3;
                }
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // An empty box reverts to replying to the comment itself and restores the
                // default hint once the keyboard closes.
                if (edtContent.getText().toString().length() == 0) {
                    replyMode = "answer";
                    edtContent.setHint("请输入您的评论");
                    replyType = 2;
                }
            }
        });
    }

    /**
     * Handles the back, like and send views. Liking and sending both send a logged-out user to the
     * login screen instead.
     */
    @OnClick({R.id.back_btn, R.id.img_zan, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.img_zan:
                if (SpUtil.isLogin()) {
                    // Likes the comment itself with type 2, the same value initData treats as
                    // liked.
                    likeComment(comment.getId(), 2);
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
            case R.id.btn_send:
                if (!SpUtil.isLogin()) {
                    startActivity(new Intent(this, LoginActivity2.class));
                    return;
                }
                // The keyboard is hidden first, so onKeyboardHidden may run while the text is
                // still in the box; a non-empty box leaves the reply mode as it is.
                NetworkUtil.hideKeyboard(edtContent);
                // Length is checked after trimming. 101 visible characters are rejected, while "
                // hi  " counts as 2 and is sent; whitespace-only text counts as 0 and gets the
                // empty tip.
                if (edtContent.getText().toString().trim().length() > 100) {
                    DialogUtils.showTip(this, "抱歉，评论字数不能超过100");
                } else if (edtContent.getText().toString().trim().length() < 1) {
                    DialogUtils.showTip(this, "抱歉，内容不能为空");
                } else {
                    // Answer mode replies to the comment, with revertId 0 meaning no reply target.
                    // Comment mode keeps the revertId and commentId set by the last item tap.
                    if (replyMode.equals("answer")) {
                        replyType = 2;
                        revertId = 0;
                        submitReply();
                    } else if (replyMode.equals("comment")) {
                        replyType = 3;
                        submitReply();
                    }
                    // This must stay after submitReply, which reads the box text while building
                    // the request. Offline nothing is sent, so the text is kept.
                    if (!NetworkUtil.isNetworkUnavailable(this)) edtContent.setText("");
                }
                break;
        }
    }


    /**
     * 提交回复
     */
    private void submitReply() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        // The trimmed text is captured before the request because onViewClicked clears the box
        // right after this call; the error handler puts it back.
        String content = edtContent.getText().toString().trim();
        // Sends the reply with articleId, replyType, commentId and revertId, and unwraps the
        // response to its data part before it reaches the main thread.
        ApiClient.getApi(SpUtil.getString("real_host", "")).addComment(SpUtil.getString("userToken", ""), "", "",
                articleId, edtContent.getText().toString().trim(), replyType, commentId, revertId).map(bean -> bean.getData()).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            loadingView.setVisibility(View.GONE);
            // On code 1 the reply list is reloaded from page 1 so the new reply shows; either way
            // the server's message is toasted.
            if (bean.getCode() == 1) {
                ToastUtil.show("" + bean.getContext());
                pageIndex = 1;
                loadComments();
            } else {
                ToastUtil.show("" + bean.getContext());
            }

        }, e -> {
            loadingView.setVisibility(View.GONE);
            edtContent.setText(content);
            ToastUtil.show("发送失败，请稍后重试");
        });
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull resets to the first page, which onActivityPaused treats as a full replacement.
        pageIndex = 1;
        loadComments();
    }

    // 上拉加载更多
    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request; the error handler in loadComments steps it back if the page
        // fails.
        pageIndex++;
        loadComments();
    }

    /**
     * Merges the latest page into revertItems and settles the refresh layout. Page 1 re-enables
     * load-more, ends the refresh after a 1000 ms delay, replaces the items and re-attaches the
     * adapter; later pages append and notify.
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        if (pageIndex == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            revertItems.clear();
            if (revertList != null) revertItems.addAll(revertList);
            recyclerView.setAdapter(adapter);
        } else {
            if (revertList != null) revertItems.addAll(revertList);
            adapter.notifyDataSetChanged();
        }
        // Fewer than 10 items, or none, marks the end of the list so further pulls stop. For
        // example, 7 replies ends loading, while 10 leaves load-more open for the next page.
        if (revertList == null || revertList.size() == 0) {
            srf.finishLoadmoreWithNoMoreData();
        } else if (revertList.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }

    /**
     * 点赞
     *
     * @param id       所点赞的评论ID
     * @param liketype 点赞类型
     */
    private void likeComment(int id, int liketype) {
        // Sends the like for the given id and type and unwraps the response. On code 1 the icon
        // turns liked and the count shows the comment's original count plus one, so 4 becomes 5.
        // Failures are only logged, with no message to the user.
        ApiClient.getApi(SpUtil.getString("real_host", "")).likeDynamic(SpUtil.getString("userToken", ""), "", "", id, liketype).map(bean -> bean.getData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            this.result = result;
            if (this.result.getCode() == 1) {
                ToastUtil.show("" + this.result.getContext());
                imgZan.setImageResource(R.drawable.icon_zan_p);
                tvZanNum.setText("" + (comment.getCommentClikCount() + 1));
            } else {
                ToastUtil.show("" + this.result.getContext());
            }
        }, throwable -> {

            DebugLog.log(throwable.getMessage());
        });


    }


}
