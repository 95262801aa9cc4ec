/*
 * Shows one answer with its replies and lets the user post a new reply. initData takes the answer
 * from the intent's "bean" extra, fills the header views and builds the reply list. initViews
 * reads the same answer for the title, so it relies on initData having set it first. onViewClicked
 * checks the input and submitComment posts it. On success, a reply built on the device is appended
 * to comments, so it shows without reloading.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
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
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.MoreCommentAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.bean.love.QuestionDetailsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.DateUtils;
import unnamed.DialogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.RelativeTimeFormatter;
import unnamed.SpUtil;
import unnamed.ToastUtil;

public class MoreCommentActivity extends RxBaseActivity {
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
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    private MoreCommentAdapter adapter;
    /**
     * Answer passed in by the starting screen; the header views and the reply request all use it.
     */
    QuestionDetailsBean.DataBeanX.DataBean.AnswerListBean answer;
    /**
     * Reply list shown by the adapter; initData replaces it with the list the answer returns.
     */
    List<QuestionDetailsBean.DataBeanX.DataBean.AnswerListBean.SocialCommentsBean> comments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The "bean" extra must be present; without it answer is null and the next line throws.
        answer = (QuestionDetailsBean.DataBeanX.DataBean.AnswerListBean) getIntent().getSerializableExtra("bean");
        comments = answer.getSocialComments();
        // A null or empty name shows a fallback label instead.
        if (answer.getUserName() != null && !"".equals(answer.getUserName())) {
            tvName.setText(answer.getUserName() + "");
        } else {
            tvName.setText("无名小卒");
        }
        tvContent.setText(answer.getAnswer() + "");
        tvZanNum.setText(answer.getAnswerLikeNum() + "");
        try {
            // DateUtils converts createTime to a millisecond string, which is shown as relative
            // time. A ParseException is logged and the time view keeps its layout text.
            tvTime.setText(RelativeTimeFormatter.formatRelative(Long.parseLong(DateUtils.toMillis(answer.getCreateTime()))));
        } catch (ParseException e) {
            LogUtil.error(e);
        }
        // The header count is taken once, here, from the answer's reply list.
        tvCommentNum.setText(answer.getSocialComments().size() + "");
        RequestOptions imageOptions = new RequestOptions()
                .placeholder(R.drawable.icon_img_none)
                .error(R.drawable.icon_img_none);
        // The avatar fades in over 300 ms. The placeholder shows while it loads, and again if
        // loading fails.
        Glide.with(this).load(answer.getUserImg() + "").transition(new DrawableTransitionOptions().crossFade(300)).apply(imageOptions).into(imgHead);
        onActivityIdle();
    }

    @Override
    public void initViews() {
        // Four replies, for example, give the title "4条回复".
        title.setText(answer.getSocialComments().size() + "条回复");
    }

    @Override
    public void onActivityIdle() {
        recyclerView.setHasFixedSize(true);
        // The adapter wraps comments, so replies appended after posting appear after
        // notifyDataSetChanged.
        adapter = new MoreCommentAdapter(recyclerView, comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.back_btn, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_send:
                NetworkUtil.hideSoftInput(edtContent);
                // Lengths are measured after trimming. "  hi  " counts as 2 and passes, a
                // 101-character text is rejected, and text made only of spaces counts as 0 and is
                // rejected by the next check.
                if (edtContent.getText().toString().trim().length() > 100) {
                    DialogUtils.show(this, "抱歉，评论字数不能超过100");
                    return;
                } else if (edtContent.getText().toString().trim().length() < 1) {
                    DialogUtils.show(this, "抱歉，内容不能为空");
                    return;
                } else {
                    submitComment();
                    // The input is cleared only when online. Offline, submitComment sends nothing
                    // and the text stays for another try.
                    if (!NetworkUtil.isDisconnected(this)) edtContent.setText("");
                }
        }
    }

    private void submitComment() {
        // When offline nothing is sent, a message is shown and the caller keeps the input.
        if (NetworkUtil.isDisconnected(this)) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        // the input is cleared right after sending, so keep the text for the reply
        String content = edtContent.getText().toString().trim();
        // The token and the stored user id (default -1) identify the sender, and the answer's uuid
        // identifies what is being replied to. map unwraps the response to its data part before it
        // reaches the main thread.
        ApiClient.getService(SpUtil.getString("real_host", ""))
                .setComment(SpUtil.getString("userToken", ""), "", "", SpUtil.getInt("id", -1), answer.getUuid(), content)
                .map(ResultBean::getData)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            loadingView.setVisibility(View.GONE);
            // Only code 1 is success; the server's message is shown in both branches.
            if (bean.getCode() == 1) {
                ToastUtil.show(bean.getContext() + "");
                // The new reply uses the stored nickname and photo, the current time in
                // milliseconds and the captured text, so it appears at once without fetching the
                // list again.
                QuestionDetailsBean.DataBeanX.DataBean.AnswerListBean.SocialCommentsBean comment = new QuestionDetailsBean.DataBeanX.DataBean.AnswerListBean.SocialCommentsBean();
                comment.setUserName(SpUtil.getString("nickName", ""));
                comment.setCreateTime(System.currentTimeMillis() + "");
                comment.setContent(content + "");
                comment.setUserImg(SpUtil.getString("userPhoto", ""));
                comments.add(comment);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.show("" + bean.getContext());
            }
        }, e -> {
            LogUtil.error(e);
            ToastUtil.show("评论失败，请稍后重试");
            // Restores the sent text only when the input is still empty, so anything typed since
            // then is kept.
            if (edtContent.getText().length() == 0) edtContent.setText(content);
        });
    }
}
