/*
 * Shows a question with paged answers and posts new answers or comments on answers.
 * loadQuestionDetail requests page pageNo. On success it fills the header views and calls
 * onActivityPaused, which replaces answerList on page 1 or appends to it on later pages, then sets
 * the refresh footer. Refresh, onResume and successful sends load page 1; load-more loads the next
 * page. inputType and replyUuid, set by the keyboard callback and by answer taps, decide which
 * request the send button makes. A receiver registered in initData and unregistered in onDestroy
 * removes answers by position.
 */
package com.obvevo.kywl.module.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import unnamed.ApiClient;
import unnamed.DateUtils;
import unnamed.DialogUtils;
import com.bumptech.glide.Glide;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.KeyboardStateListener;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RelativeTimeFormatter;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 问题详情界面
 *
 */
public class QuestionDetailsActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_none_comments)
    TextView tvNoneComments;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.img_vip_logo)
    ImageView imgVipLogo;

    /**
     * Page to request, starting at 1; onActivityPaused reads it to choose between replacing and
     * appending the answers.
     */
    private int pageNo = 1;
    private AnswerAdapter answerAdapter;
    /**
     * Answers shown so far across all loaded pages. It is handed to the adapter and then changed
     * in place, after which the adapter is notified or set again.
     */
    private List<QuestionDetailsBean.DataBeanX.DataBean.AnswerListBean> answerList = new ArrayList<>();
    private int questionId;
    /**
     * Payload of the most recent successful page load, read by onActivityPaused.
     */
    private QuestionDetailsBean.DataBeanX.DataBean questionData;
    /**
     * Either "answer" or "comment"; the send button posts an answer to the question or a comment
     * on the answer in replyUuid accordingly.
     */
    private String inputType = "answer";
    /**
     * Uuid of the answer last tapped, sent as the target of a comment.
     */
    private String replyUuid;

    /**
     * Passed to the adapter when it is built; the shown code never sets it to true.
     */
    private boolean canDelete = false;
    private String userId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_question_details;
    }

    @Override
    public void initViews() {


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Load-more then fires only on an explicit pull-up, not when the list reaches its end.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        srf.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the refresh layout still handles
                // its own gestures.
                return false;
            }
        });
        // -1 when the launching intent carries no id.
        questionId = getIntent().getIntExtra("id",-1);
        // The list type ("ask" from my questions) goes to the adapter, which offers the best-answer label for it.
        userId = getIntent().getStringExtra("type");


        // The adapter takes userId at construction, so it is built only after the extra is read,
        // and before the first load so results have a list to fill.
        onActivityIdle();

        loadQuestionDetail();


        KeyboardStateListener.setListener(this, new KeyboardStateListener.KeyboardStateCallback() {
            @Override
            public void onKeyboardShown(int i) {
                // Opening the keyboard on an empty field goes back to answering the question;
                // existing text keeps the mode it was typed in.
                if (edtContent.getText().toString().length() > 0 && inputType.equals("comment")) {
                    inputType = "comment";
                    edtContent.setHint("请输入您的评论");
                } else {
                    inputType = "answer";
                    edtContent.setHint("请输入您的答案");
                }
            }

            @Override
            public void onKeyboardHidden(int i) {

            }
        });
        // Broadcasts with this action remove an answer; the matching unregister is in onDestroy.
        IntentFilter intent = new IntentFilter("com.obvevo.kywl.module.module.dialog.ReportDialog:aa");
        registerReceiver(deleteReceiver, intent);

    }


    private void loadQuestionDetail() {

        // With no network nothing is requested and no views change.
        if (NetworkUtil.isNetworkError(this)) {
            return;
        }

        // Sends the stored token, two empty strings, the question id and the page number; the
        // response is unwrapped with getData on an IO thread and handled on the main thread.
        ApiClient.getService(SpUtil.getString("real_host","")).getQuizDetails(SpUtil.getString("userToken",""), "", "", questionId, pageNo)
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {

                        loadingView.setVisibility(View.GONE);

                        // Code 1 means success; any other code shows the server's getContext text
                        // as a toast.
                        if (bean.getCode() == 1) {
                            questionData = bean.getData();
                            tvTitle.setText("" + questionData.getSocialQuiz().getQuiz());
                            tvDec.setText("" + questionData.getSocialQuiz().getQuizdescribe());

                            // The category label is shown only for a non-null, non-empty class
                            // name and is hidden otherwise.
                            if (questionData.getSocialQuiz().getSeekClassName() != null && !questionData.getSocialQuiz().getSeekClassName().equals("")) {
                                tvType.setVisibility(View.VISIBLE);
                                tvType.setText(questionData.getSocialQuiz().getSeekClassName());
                            } else {
                                tvType.setVisibility(View.GONE);
                            }


                            try {
                                // The create time is turned into a millisecond string by
                                // DateUtils, parsed to a long and formatted by
                                // RelativeTimeFormatter; a ParseException is logged and leaves the
                                // previous time text in place.
                                tvTime.setText(RelativeTimeFormatter.formatRelative(Long.parseLong(DateUtils.toMillis(questionData.getSocialQuiz().getCreateTime()))));
                            } catch (ParseException e) {
                                LogUtil.logException(e);
                            }

                            // The avatar falls back to icon_img_none while loading or on error;
                            // the VIP logo below loads with no fallback.
                            RequestOptions options2 = new RequestOptions().placeholder(R.drawable.icon_img_none).error(R.drawable.icon_img_none);
                            Glide.with(QuestionDetailsActivity.this).load(questionData.getSocialQuiz().getUserImg()).apply(options2).into(imgHead);
                            Glide.with(QuestionDetailsActivity.this).load(questionData.getSocialQuiz().getMemberImage()).into(imgVipLogo);

                            // A missing or empty name becomes "无名小卒_" followed by the user id, so
                            // user 42 shows as 无名小卒_42.
                            if (questionData.getSocialQuiz().getUserName() != null && !"".equals(questionData.getSocialQuiz().getUserName())) {
                                tvName.setText("" + questionData.getSocialQuiz().getUserName());
                            } else {
                                tvName.setText("无名小卒_" + questionData.getSocialQuiz().getUserId());
                            }
                            // A count of 5 shows as "(5)".
                            tvAnswerNum.setText("(" + questionData.getAnswerNumber() + ")");
                            // Only a successful response merges the new page into the list.
                            onActivityPaused();

                        } else {
                            ToastUtil.showToast("" + bean.getContext());
                        }
                }, throwable -> {
                        loadingView.setVisibility(View.GONE);
                        // A failed load-more steps pageNo back, so if page 3 fails the next
                        // pull-up asks for page 3 again; a failed first page just ends the refresh
                        // after 1000 ms.
                        if (pageNo > 1) {
                            pageNo--;
                            srf.finishLoadmore();
                        } else {
                            srf.finishRefresh(1000);
                        }
                        ToastUtil.showToast("加载失败，请稍后重试");
                });

    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        // Built once here; later loads refill answerList instead of creating a new adapter.
        answerAdapter = new AnswerAdapter(recyclerView, answerList, userId, canDelete);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(answerAdapter);
        answerAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder clickableViewHolder) {
                rlInput.setVisibility(View.VISIBLE);
                edtContent.requestFocus();
                NetworkUtil.showKeyboard(edtContent);
                inputType = "comment";
                replyUuid = answerList.get(position).getUuid();
                edtContent.setHint("请输入您的评论");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the screen comes to the front, so the first display runs
        // this load as well as the one in initData.
        onRefresh(srf);


    }


    @OnClick({R.id.back_btn, R.id.btn_send, R.id.tv_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_send:
                // Sending needs a logged-in user; otherwise only a prompt is shown.
                if(SpUtil.isLogin()) {
                    NetworkUtil.hideKeyboard(edtContent);
                    // Limits apply to the trimmed text: 101 characters is rejected as too long,
                    // and "   " trims to 0 and is rejected as empty.
                    if (edtContent.getText().toString().trim().length() > 100) {
                        DialogUtils.showDialog(this, "抱歉，评论字数不能超过100");
                    } else if (edtContent.getText().toString().trim().length() < 1) {
                        DialogUtils.showDialog(this, "抱歉，内容不能为空");
                    } else {
                        // Any inputType other than these two values sends nothing but still clears
                        // the field.
                        if (inputType.equals("answer")) {
                            sendAnswer();
                        } else if (inputType.equals("comment")) {
                            sendComment();
                        }
                        // The field is cleared at once; the send methods put their saved copy back
                        // if the request fails.
                        edtContent.setText("");
                    }
                }else {
                    DialogUtils.showDialog(this,"请先登录");
                }
                break;
        }
    }

    private void sendComment() {
        if (NetworkUtil.isNetworkError(this)) {
            return;
        }
        // Captured before onViewClicked clears the field, so a failed request can restore it.
        final String content = edtContent.getText().toString().trim();
        // Sends the token, two empty strings, the stored user id (-1 when absent), the tapped
        // answer's uuid and the text.
        ApiClient.getService(SpUtil.getString("real_host","")).setComment(SpUtil.getString("userToken",""), "", "", SpUtil.getInt("id",-1), replyUuid, edtContent.getText().toString().trim())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {

                        loadingView.setVisibility(View.GONE);

                        // The server message is shown whether or not the comment was accepted.
                        if (baseBean.getCode() == 1) {
                            ToastUtil.showToast("" + baseBean.getContext());
                            // Reloads the detail from the first page.
                            pageNo = 1;
                            loadQuestionDetail();

                        } else {
                            ToastUtil.showToast("" + baseBean.getContext());
                        }
                }, throwable -> {
                        // Restores what the user typed so it is not lost on a failed send.
                        edtContent.setText(content);
                        ToastUtil.showToast("发送失败，请稍后重试");
                });


    }

    private void sendAnswer() {
        if (NetworkUtil.isNetworkError(this)) {
            return;
        }
        final String content = edtContent.getText().toString().trim();
        // Same flow as sendComment, but it posts to the question by questionId instead of to an
        // answer.
        ApiClient.getService(SpUtil.getString("real_host","")).setAnswer(SpUtil.getString("userToken",""), "", "", questionId, edtContent.getText().toString().trim())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {

                        loadingView.setVisibility(View.GONE);

                        if (baseBean.getCode() == 1) {
                            ToastUtil.showToast("" + baseBean.getContext());
                            // A new answer reloads the detail from page 1.
                            pageNo = 1;
                            loadQuestionDetail();

                        } else {
                            ToastUtil.showToast("" + baseBean.getContext());
                        }
                }, throwable -> {
                        edtContent.setText(content);
                        ToastUtil.showToast("发送失败，请稍后重试");
                });


    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();

        // Page 1 replaces the list, resets any earlier no-more-data state and reattaches the
        // adapter to redraw it; later pages append and notify.
        if (pageNo == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            answerList.clear();
            answerList.addAll(questionData.getAnswerList());
            recyclerView.setAdapter(answerAdapter);
        } else {
            answerList.addAll(questionData.getAnswerList());
            answerAdapter.notifyDataSetChanged();
        }

        // A page with fewer than 10 answers is taken as the last. With 7 answers, load-more ends
        // with no more data; with exactly 10, it stays open for another pull-up.
        if (questionData == null || questionData.getAnswerList().size() == 0 || questionData.getAnswerList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }

        // The empty-state text depends on the whole accumulated list, not just the last page.
        if (answerList.isEmpty()) {
            tvNoneComments.setVisibility(View.VISIBLE);
        } else {
            tvNoneComments.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Any refresh starts over at page 1.
        pageNo = 1;
        loadQuestionDetail();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advances before loading; the error path in loadQuestionDetail undoes this if the request
        // fails.
        pageNo++;

        loadQuestionDetail();
    }

    // 收到广播后移除对应位置的回答
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            // A missing "pos" reads as 0, so an intent without it removes the first answer;
            // positions outside 0 to size-1 are ignored.
            int pos = extras.getInt("pos");
            if (pos < 0 || pos >= answerList.size()) {
                return;
            }
            answerList.remove(pos);
            answerAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, pairing the registration in initData.
        unregisterReceiver(deleteReceiver);
        super.onDestroy();
    }
}
