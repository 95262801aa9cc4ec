/*
 * Fetches and shows the result of one test for one answer letter, and offers two follow-up
 * requests: rating the result as accurate or not, and retaking the test. Every request checks the
 * network first, runs on the io scheduler, and delivers its result on the main thread. Shared
 * preference flags record that a test was finished (hasTest) or restarted (recentlyTest). A
 * successful retake replaces this screen with a new TestQuestionActivity.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 测一测结果页：按 "testId" 和结果字母 "answerId" 取结果并显示。"hasResult" 为 false 表示刚做完，
 * 这时记下 hasTest，让测试列表回来时刷新。可以评价结果准不准，也可以重新测试。
 */
public class TestResultActivity extends RxBaseActivity implements View.OnClickListener {

    private TextView tvResultTitle;
    private TextView tvResultContent;
    private View loadingView;

    private boolean hasResult;
    private String testTitle;
    private int testId;
    private String answerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The default is false, so a launch without the extra counts as a freshly finished test
        // and sets hasTest once the result loads.
        hasResult = getIntent().getBooleanExtra("hasResult", false);
        testTitle = getIntent().getStringExtra("title");
        // The value is -1 when the extra is absent. Together with answerId, which may be null, it
        // is sent unchanged to the result request.
        testId = getIntent().getIntExtra("testId", -1);
        answerId = getIntent().getStringExtra("answerId");
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.title)).setText("" + testTitle);
        tvResultTitle = (TextView) findViewById(R.id.tv_result_title);
        tvResultContent = (TextView) findViewById(R.id.tv_result_content);
        loadingView = findViewById(R.id.loadingView);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.tv_exact_yes).setOnClickListener(this);
        findViewById(R.id.tv_exact_no).setOnClickListener(this);
        findViewById(R.id.btn_retest).setOnClickListener(this);
        loadResult();
    }

    private void loadResult() {
        // With no network no request is made, and loadingView stays over the screen.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getTestResult("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), testId, answerId)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingView.setVisibility(View.GONE);
                    if (response.getCode() == 1) {
                        tvResultTitle.setText("" + response.getData().getTitle());
                        tvResultContent.setText("" + response.getData().getContent());
                        // Only a fresh result marks hasTest, and only after a successful load. A
                        // failed request or a code other than 1 leaves the flag as it was.
                        if (!hasResult) {
                            SpUtil.putBoolean("hasTest", true);
                        }
                    } else {
                        // For any code other than 1, the server's getContext() text is shown and
                        // the result views keep their layout text.
                        ToastUtil.show("" + response.getContext());
                    }
                }, e -> {
                    loadingView.setVisibility(View.GONE);
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }

    /** isexactType：1 准，2 不准。 */
    private void rateResult(int isexactType) {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .checkTest("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), testId, isexactType)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The server's text is shown whatever the code is, so the user learns the
                    // outcome only from this toast.
                    ToastUtil.show("" + response.getContext());
                }, e -> {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }

    /**
     * Asks the server to reset this test before it is taken again.
     */
    private void retakeTest() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .retakeTest("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), testId)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only on code 1 does it set recentlyTest, open the question screen for the
                    // same test, and finish. Finishing means back from the new quiz does not
                    // return to the stale result.
                    if (response.getCode() == 1) {
                        SpUtil.putBoolean("recentlyTest", true);
                        // "id" and "title" are the extra names that TestQuestionActivity reads in
                        // its initData.
                        startActivity(new Intent(this, TestQuestionActivity.class)
                                .putExtra("id", testId)
                                .putExtra("title", testTitle));
                        finish();
                    } else {
                        ToastUtil.show("" + response.getContext());
                    }
                }, e -> {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_exact_yes:
                rateResult(1);
                break;
            case R.id.tv_exact_no:
                rateResult(2);
                break;
            case R.id.btn_retest:
                retakeTest();
                break;
        }
    }
}
