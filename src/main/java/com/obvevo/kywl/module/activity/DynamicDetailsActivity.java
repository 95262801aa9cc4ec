/*
 * Shows one question with its answers and lets the user post an answer or a comment on an answer.
 * initData reads the intent extras, decides whether the input bar shows, builds the adapter
 * through onActivityIdle and starts loadDetails. Each response fills the header views and hands
 * the page to onActivityPaused, which merges it into answerList. onRefresh and onLoadmore, called
 * by srf, by onResume or after a successful send, set pageNum before loadDetails runs. inputType
 * and replyToUuid are shared between the item click, the keyboard listener and btn_send.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.AnswerAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.QuestionDetailsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.ApiClient;
import unnamed.DateUtils;
import unnamed.RelativeTimeFormatter;
import unnamed.SpUtil;
import unnamed.DialogUtils;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.KeyboardStateListener;
import unnamed.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.request.RequestOptions;

/**
 * Question detail screen with its answers, paged through srf. It is registered with srf as both
 * OnLoadmoreListener and OnRefreshListener; a(RefreshLayout) resets to page 1 and b(RefreshLayout) moves to the next page.
 */
public class DynamicDetailsActivity extends RxBaseActivity implements OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.img_vip_logo)
    ImageView imgVipLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_conmment)
    LinearLayout llConmment;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.more_img_rv)
    RecyclerView moreImgRv;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.tv_none_comments)
    TextView tvNoneComments;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.img_single)
    ImageView imgSingle;

    /**
     * Read from the "id" extra, -1 when absent, and sent with every details and answer request.
     */
    private int questionId;
    /**
     * Read from the "isAnswer" extra; -1 when absent matches none of the branches in initData, so
     * rlInput keeps its layout visibility and no toast shows.
     */
    private int answerState;
    /**
     * One-based page requested from getQuizDetails; onActivityPaused replaces the list when it is
     * 1 and appends otherwise.
     */
    private int pageNum = 1;
    /**
     * Read from the "type" extra and may be null, which is why every check calls equals on the
     * literal rather than on listType.
     */
    private String listType;
    private AnswerAdapter answerAdapter;
    /**
     * Null until the first successful load; onActivityPaused reads the page that was just loaded
     * from it.
     */
    private QuestionDetailsBean.DataBeanX.DataBean questionData;
    /**
     * Handed to each AnswerAdapter that is built and changed in place; onItemClick2 indexes it by
     * adapter position.
     */
    private List<QuestionDetailsBean.DataBeanX.DataBean.AnswerListBean> answerList = new ArrayList<>();

    // 输入框提交的类型："answer" 作答，"comment" 评论
    private String inputType = "answer";
    //评论某条回答时，该回答的uuid
    private String replyToUuid;
    /**
     * Set once when the server reports the question answered and passed to AnswerAdapter at
     * construction; nothing here sets it back to false.
     */
    private boolean isAnswered = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        // With automatic load-more off, onLoadmore runs only when the user pulls up past the end
        // of the list.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        // Returning false consumes no touch, so srf keeps its own gesture handling.
        srf.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        questionId = getIntent().getIntExtra("id", -1);
        answerState = getIntent().getIntExtra("isAnswer", -1);
        listType = getIntent().getStringExtra("type");

        // The list type is checked before answerState, so for example type "ask" with isAnswer 1
        // still hides the bar and shows no toast.
        if ("jinghua".equals(listType)) {
            rlInput.setVisibility(View.GONE);
        } else if ("myask".equals(listType)) {
            rlInput.setVisibility(View.GONE);
        } else if ("ask".equals(listType)) {
            rlInput.setVisibility(View.GONE);
        } else if (answerState == 0) {
            //未抢答
            rlInput.setVisibility(View.GONE);
            ToastUtil.show("请先抢答，再过来回答哦！");
        } else if (answerState == 1) {
            //已经抢答
            rlInput.setVisibility(View.VISIBLE);
            ToastUtil.show("抢答成功，快留下您的答案吧！");
        } else if (answerState == 2) {
            //已作答
            rlInput.setVisibility(View.GONE);
            ToastUtil.show("该问题已作答！");
        }
        // Builds answerAdapter before any response arrives, because onActivityPaused reattaches it
        // on page 1.
        onActivityIdle();
        loadDetails();
        //判断键盘的打开与关闭
        KeyboardStateListener.register(this, new KeyboardStateListener.KeyboardListener() {

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                // The input mode is decided each time the keyboard opens: an answer tapped for a
                // reply selects "comment", otherwise "answer". In "xuanshang" this applies only
                // when answerState is 1.
                if ("jinghua".equals(listType)) {
                    rlInput.setVisibility(View.GONE);
                } else if ("myask".equals(listType)) {
                    rlInput.setVisibility(View.GONE);
                } else if ("ask".equals(listType)) {
                    rlInput.setVisibility(View.GONE);
                } else if ("xuanshang".equals(listType)) {
                    if (answerState == 0) {
                        //未抢答
                        rlInput.setVisibility(View.GONE);
                    } else if (answerState == 1) {
                        //已经抢答
                        rlInput.setVisibility(View.VISIBLE);
                        if (replyToUuid != null) {
                            inputType = "comment";
                            edtContent.setHint("请输入您的评论");
                        } else {
                            inputType = "answer";
                            edtContent.setHint("请输入您的答案");
                        }
                    } else if (answerState == 2) {
                        //已作答
                        rlInput.setVisibility(View.GONE);
                    }
                } else {
                    // For list types other than the four named, answerState is not checked, so the
                    // bar's visibility is left unchanged and only the mode and hint switch.
                    if (replyToUuid != null) {
                        inputType = "comment";
                        edtContent.setHint("请输入您的评论");
                    } else {
                        inputType = "answer";
                        edtContent.setHint("请输入您的答案");
                    }
                }
            }

            @Override
            public void onKeyboardHide(int keyboardHeight) {
            }
        });
    }

    /**
     * 初始化 回答的问题数据
     */
    private void loadDetails() {
        // Returns without finishing srf's refresh or load-more; onRefresh and onLoadmore do their
        // own network check first so that srf is finished when the device is offline.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }

        // Host and token come from SpUtil, with two empty-string arguments, then questionId and
        // pageNum. map unwraps getData, the request runs on the io scheduler and results come back
        // on the main thread so views can be updated.
        ApiClient.getService(SpUtil.getString("real_host", "")).getQuizDetails(
                SpUtil.getString("userToken", ""),
                "", "", questionId, pageNum)
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    loadingView.setVisibility(View.GONE);
                    // Code 1 is success; any other code shows the server's getContext text instead
                    // of updating the screen.
                    if (x.getCode() == 1) {
                        questionData = x.getData();

                        tvTitle.setText("" + questionData.getSocialQuiz().getQuiz());
                        tvDec.setText("" + questionData.getSocialQuiz().getQuizdescribe());
                        // tvType shows only for a class name that is neither null nor empty.
                        if (questionData.getSocialQuiz().getSeekClassName() != null
                                && !questionData.getSocialQuiz().getSeekClassName().equals("")) {
                            tvType.setVisibility(View.VISIBLE);
                            tvType.setText(questionData.getSocialQuiz().getSeekClassName());
                        } else {
                            tvType.setVisibility(View.GONE);
                        }

                        // createTime is turned into a millisecond string by DateUtils.toMillis and
                        // then parsed; on ParseException the error is logged and tvTime keeps its
                        // earlier text.
                        try {
                            tvTime.setText(RelativeTimeFormatter.formatRelative(Long.parseLong(
                                    DateUtils.toMillis(questionData.getSocialQuiz().getCreateTime()))));
                        } catch (ParseException e) {
                            LogUtil.logError(e);
                        }
                        // The same drawable is used as placeholder and error image, so the avatar
                        // shows it while loading and when loading fails.
                        RequestOptions options = new RequestOptions()
                                .error(R.drawable.icon_img_none)
                                .placeholder(R.drawable.icon_img_none);
                        Glide.with(this)
                                .load(questionData.getSocialQuiz().getUserImg())
                                .apply(options)
                                .into(imgHead);

                        Glide.with(this)
                                .load(questionData.getSocialQuiz().getMemberImage())
                                .into(imgVipLogo);

                        // A null or empty user name falls back to a fixed label.
                        if (questionData.getSocialQuiz().getUserName() != null
                                && !"".equals(questionData.getSocialQuiz().getUserName())) {
                            tvName.setText("" + questionData.getSocialQuiz().getUserName());
                        } else {
                            tvName.setText("无名小卒");
                        }
                        // The count is shown in parentheses, for example 3 becomes "(3)".
                        tvAnswerNum.setText("(" + questionData.getAnswerNumber() + ")");
                        // tvEnd shows only when the question is not answered, and either the end
                        // time has not passed or answers exist, and the type is "ask". Example:
                        // unanswered, end time passed, 0 answers gives hidden; unanswered, future
                        // end time, type "ask" gives shown.
                        if (questionData.getSocialQuiz().getAnswer() == 2) {
                            //问题已作答
                            tvEnd.setVisibility(View.GONE);
                            // The guard rebuilds the adapter only on the first load that reports
                            // the question answered, not on every refresh after that.
                            if (!isAnswered) {
                                isAnswered = true;
                                // The adapter takes the flag when it is built, so it is rebuilt.
                                onActivityIdle();
                            }
                        } else {
                            try {
                                if (Long.parseLong(DateUtils.toMillis(questionData.getSocialQuiz().getEndTime())) < System.currentTimeMillis()
                                        && questionData.getAnswerList().size() == 0) {
                                    tvEnd.setVisibility(View.GONE);
                                } else {
                                    if ("ask".equals(listType)) {
                                        tvEnd.setVisibility(View.VISIBLE);
                                    } else {
                                        tvEnd.setVisibility(View.GONE);
                                    }
                                }
                            } catch (ParseException e) {
                                LogUtil.logError(e);
                            }
                        }
                        // Merges the page just stored in questionData into answerList and settles
                        // srf.
                        onActivityPaused();
                    } else {
                        //异常
                        ToastUtil.show("" + x.getContext());
                    }
                }, throwable -> {
                    // On a request or mapping failure both srf indicators are finished, so the
                    // spinner stops whether a refresh or a load-more started this call.
                    loadingView.setVisibility(View.GONE);
                    srf.finishRefresh(1000);
                    srf.finishLoadmore();
                    ToastUtil.show("加载失败，请稍后重试");
                });
    }

    @Override
    public void initViews() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    /**
     * Builds a new AnswerAdapter from the current listType and isAnswered and installs it with a
     * vertical layout manager and the item listener; runs at start and again when isAnswered first
     * becomes true.
     */
    @Override
    public void onActivityIdle() {
        super.onActivityIdle();

        recyclerView.setHasFixedSize(true);
        answerAdapter = new AnswerAdapter(recyclerView, answerList, listType, isAnswered);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(answerAdapter);
        // Tapping an item opens the input bar in comment mode aimed at that answer's uuid;
        // replyToUuid then stays set until a comment succeeds, so later keyboard opens keep
        // choosing comment mode.
        answerAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                rlInput.setVisibility(View.VISIBLE);
                edtContent.requestFocus();
                NetworkUtil.showSoftInput(edtContent);
                inputType = "comment";
                replyToUuid = answerList.get(position).getUuid();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads page 1 on every resume, including the first, so coming back to the screen drops
        // any later pages and shows fresh data.
        onRefresh(srf);
    }

    @OnClick({2131755295, 2131755512, 2131755503})
    public void onViewClicked(View view) {
        // Only back_btn and btn_send have cases; any other bound id falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_send:
                if (SpUtil.isLogin()) {
                    NetworkUtil.hideSoftInput(edtContent);
                    // Length is measured on trimmed text: "  hi  " counts 2, spaces alone count 0
                    // and get the empty-content message, and 101 characters get the too-long
                    // message.
                    if (edtContent.getText().toString().trim().length() > 100) {
                        DialogUtils.showMessage(DynamicDetailsActivity.this, "抱歉，评论字数不能超过100");
                    } else if (edtContent.getText().toString().trim().length() < 1) {
                        DialogUtils.showMessage(DynamicDetailsActivity.this, "抱歉，内容不能为空");
                    } else {
                        if (inputType.equals("answer")) {
                            sendAnswer();
                        } else if (inputType.equals("comment")) {
                            sendComment();
                        }
                        // The box is cleared as soon as the request starts; the send methods read
                        // the text first and put it back if the request fails.
                        edtContent.setText("");
                    }
                } else {
                    DialogUtils.showMessage(DynamicDetailsActivity.this, "请先登录");
                }
                break;
        }
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }

        // Captured before onViewClicked clears the box, so the error handler can restore it.
        final String content = edtContent.getText().toString().trim();
        // Sends the stored "id" value, -1 when absent, with replyToUuid and the trimmed text.
        ApiClient.getService(SpUtil.getString("real_host", ""))
                .setComment(SpUtil.getString("userToken", ""),
                        "", "", SpUtil.getInt("id", -1), replyToUuid, content)
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    loadingView.setVisibility(View.GONE);
                    if (bean.getCode() == 1) {
                        ToastUtil.show("" + bean.getContext());
                        // Clearing replyToUuid makes the next keyboard open choose answer mode
                        // again; the reload of page 1 then shows the new comment.
                        replyToUuid = null;
                        onRefresh(srf);
                    } else {
                        //异常
                        ToastUtil.show("" + bean.getContext());
                    }
                }, throwable -> {
                    // Restores the text that was cleared after sending, so the user can retry.
                    edtContent.setText(content);
                    ToastUtil.show("发送失败，请稍后重试");
                });
    }

    /**
     * 发送作答
     */
    private void sendAnswer() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        final String content = edtContent.getText().toString().trim();
        // Posts questionId with the trimmed text; on success page 1 is reloaded, which can flip
        // isAnswered if the server now reports the question answered.
        ApiClient.getService(SpUtil.getString("real_host", "")).setAnswer(
                SpUtil.getString("userToken", ""),
                "", "", questionId, content)
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    loadingView.setVisibility(View.GONE);
                    if (bean.getCode() == 1) {
                        ToastUtil.show("" + bean.getContext());
                        onRefresh(srf);
                    } else {
                        //异常
                        ToastUtil.show("" + bean.getContext());
                    }
                }, throwable -> {
                    edtContent.setText(content);
                    ToastUtil.show("发送失败，请稍后重试");
                });
    }

    @Override
    public void onActivityPaused() {
        // Relies on questionData having just been set by a successful loadDetails.
        super.onActivityPaused();
        if (pageNum == 1) {
            // Page 1 clears the no-more-data state so a fresh list can be paged again;
            // finishRefresh(1000) closes the header after 1000 ms.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            answerList.clear();
            answerList.addAll(questionData.getAnswerList());
            // Setting the adapter again makes the RecyclerView redraw from the refilled
            // answerList.
            recyclerView.setAdapter(answerAdapter);
        } else {
            // Later pages are added after the items already loaded.
            answerList.addAll(questionData.getAnswerList());
        }
        // A page with fewer than 10 items marks the end: 7 items stop load-more, while exactly 10
        // keep it enabled and an empty next page then stops it.
        if (questionData == null || questionData.getAnswerList().size() == 0 || questionData.getAnswerList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
        // The empty-state text follows the whole accumulated list, not only the last page, so an
        // empty page 3 still shows earlier answers.
        if (answerList.isEmpty()) {
            tvNoneComments.setVisibility(View.VISIBLE);
        } else {
            tvNoneComments.setVisibility(View.GONE);
        }
    }

    // 下拉刷新：从第一页重新加载
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset before the network check, so the next loadDetails starts at page 1
        // whether or not this one runs.
        pageNum = 1;
        if (NetworkUtil.isNetworkUnavailable(this)) {
            // Finishing the refresh here stops the pull-down spinner when offline, since
            // loadDetails would return without doing so.
            srf.finishRefresh(1000);
            return;
        }
        loadDetails();
    }

    // 上拉加载下一页
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Checked before the increment so an offline pull does not skip a page; for example
        // pageNum stays 1 instead of becoming 2.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            srf.finishLoadmore();
            return;
        }
        pageNum++;
        loadDetails();
    }
}
