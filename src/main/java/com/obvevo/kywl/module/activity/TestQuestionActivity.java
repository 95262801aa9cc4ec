/*
 * Loads every question of one test from the server and shows one question per page in a vertical
 * pager. The pager and the "previous" button are stored in public static fields, and onDestroy
 * clears them only if they still belong to this instance. Tapping tv_last hides it and jumps to
 * TestQuestionFragment.selectedPage. loadingView covers the screen until the request ends, either
 * way.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.VerticalPagerAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.TestQuestionBean;
import com.obvevo.kywl.module.fragment.TestQuestionFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 测一测答题页：按 "id" 取这套测试的全部题目，每题一页 TestQuestionFragment。选项把 viewPager
 * 翻到它指向的题，或者打开结果页。翻过题后出现“上一题”（lastQuestionView），点它回到刚才作答的那一题。
 */
public class TestQuestionActivity extends RxBaseActivity implements View.OnClickListener {

    /**
     * These are static, so they outlive the activity and any other code can read them; they are
     * cleared in onDestroy.
     */
    public static ViewPager viewPager;
    public static View lastQuestionView;

    private View loadingView;
    private int testId;
    private String testTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_question;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The value is -1 when the extra is absent, and it is still sent to the server as the test
        // id.
        testId = getIntent().getIntExtra("id", -1);
        testTitle = getIntent().getStringExtra("title");
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.title)).setText("" + testTitle);
        findViewById(R.id.back_btn).setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        lastQuestionView = findViewById(R.id.tv_last);
        lastQuestionView.setOnClickListener(this);
        loadingView = findViewById(R.id.loadingView);
        loadQuestions();
    }

    private void loadQuestions() {
        // Without a network no request is sent, so loadingView stays visible and the pager stays
        // empty.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getTestIssues("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), testId)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingView.setVisibility(View.GONE);
                    // Only code 1 fills the pager. Any other code just hides loadingView, and no
                    // message is shown.
                    if (response.getCode() == 1) {
                        showQuestions(response.getData());
                    }
                }, e -> {
                    loadingView.setVisibility(View.GONE);
                    ToastUtil.show("加载失败，请稍后再试");
                });
    }

    private void showQuestions(List<TestQuestionBean.DataBeanX.DataBean> questions) {
        List<Fragment> fragments = new ArrayList<>();
        // One fragment per question, in the server's order, so page i is the i-th question of the
        // list.
        for (TestQuestionBean.DataBeanX.DataBean question : questions) {
            fragments.add(TestQuestionFragment.newInstance(question, testTitle));
        }
        viewPager.setAdapter(new VerticalPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void onDestroy() {
        // Compared against this instance's own pager, so a newer TestQuestionActivity that already
        // overwrote the statics keeps its references when an older one is destroyed.
        if (viewPager == findViewById(R.id.viewPager)) {
            viewPager = null;
            lastQuestionView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_last:
                lastQuestionView.setVisibility(View.GONE);
                // selectedPage is a static on TestQuestionFragment; true makes the pager scroll
                // smoothly to it instead of jumping.
                viewPager.setCurrentItem(TestQuestionFragment.selectedPage, true);
                break;
        }
    }
}
