/*
 * Shows one question of a test and lets the user pick an answer. The question bean comes from the
 * "data" argument. Its question text is decrypted into tvQuestion, and its answer list fills a
 * vertical RecyclerView. Tapping an answer reads that answer's follow-up. A plain question number
 * moves the shared pager in TestQuestionActivity to that question. Any other follow-up opens
 * TestResultActivity and finishes the host activity. Create instances with newInstance so that
 * "data" and "title" are present when initData and onRetry read them.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.TestQuestiondapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.TestQuestionBean;
import com.obvevo.kywl.module.activity.TestQuestionActivity;
import com.obvevo.kywl.module.activity.TestResultActivity;

import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.LogUtil;

public class TestQuestionFragment extends RxLazyFragment {

    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TestQuestiondapter questionAdapter;
    private boolean firstLoad = true;
    private int pageNumber = 1;
    private String articleUrl = "http://api.example/index.php/AppApi/Index/article_info_html?article_id=";
    private String listTag = "ActualCatsListFragment";
    private int offset = 0;
    /**
     * The question and its answers, read from the "data" argument; onRetry reads it again each
     * time it runs.
     */
    private TestQuestionBean.DataBeanX.DataBean questionData;
    /**
     * Static and shared by every instance: each answer tap writes the pager's current index here
     * before the pager moves, so it holds the index of the question answered last.
     */
    public static int selectedPage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test_question;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs the arguments set by newInstance; a fragment created any other way has no
        // arguments here.
        questionData = (TestQuestionBean.DataBeanX.DataBean) getArguments().getSerializable("data");
        try {
            // If decryption throws, the error is only logged and tvQuestion keeps whatever text it
            // had; a null result would show as "null" because of the string concatenation.
            tvQuestion.setText("" + AesCipher.decryptAes(questionData.getTestIssue(), SecurityConstants.aesIv));
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        // The answer list is built only after questionData has been read.
        onRetry();

    }

    public static TestQuestionFragment newInstance(TestQuestionBean.DataBeanX.DataBean dataBean, String title) {

        Bundle args = new Bundle();
        // "title" is not used on this screen; it is forwarded to TestResultActivity when an answer
        // leads to a result.
        args.putString("title", title);
        args.putSerializable("data", dataBean);
        TestQuestionFragment testQuestionFragment = new TestQuestionFragment();
        testQuestionFragment.setArguments(args);
        return testQuestionFragment;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Reads the argument again so that onRetry does not depend on initData having set the
        // field first.
        questionData=(TestQuestionBean.DataBeanX.DataBean) getArguments().getSerializable("data");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Each call creates a new adapter over the bean's answer list, and it replaces the
        // previous adapter and click listener.
        questionAdapter = new TestQuestiondapter(recyclerView, questionData.getAnswerList());
        recyclerView.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
              // Read before setCurrentItem below, so it records the question that was just
              // answered.
              selectedPage =TestQuestionActivity.viewPager.getCurrentItem();
                // A follow-up without a result letter is the number of the next question
                if (!questionData.getAnswerList().get(position).getFollowUp().contains("A")
                        && !questionData.getAnswerList().get(position).getFollowUp().contains("B")
                        && !questionData.getAnswerList().get(position).getFollowUp().contains("C")
                        && !questionData.getAnswerList().get(position).getFollowUp().contains("D")
                        && !questionData.getAnswerList().get(position).getFollowUp().contains("E")
                        && !questionData.getAnswerList().get(position).getFollowUp().contains("F")
                        && !questionData.getAnswerList().get(position).getFollowUp().contains("G")
                        && !questionData.getAnswerList().get(position).getFollowUp().contains("H")
                        && !questionData.getAnswerList().get(position).getFollowUp().contains("I")
                        && !questionData.getAnswerList().get(position).getFollowUp().contains("J")
                        ) {
                    // lastQuestionView is made visible whenever an answer leads on to another
                    // question.
                    TestQuestionActivity.lastQuestionView.setVisibility(View.VISIBLE);
                    // Follow-ups are one-based question numbers and pager indexes are zero-based:
                    // follow-up "3" moves smoothly to index 2. A follow-up holding other non-digit
                    // characters makes parseInt throw NumberFormatException.
                    TestQuestionActivity.viewPager.setCurrentItem(Integer.parseInt(questionData.getAnswerList().get(position).getFollowUp()) -1, true);
                } else {
                    // The result screen gets the follow-up itself as "answerId", so follow-up "B"
                    // sends "B", together with the test id and the forwarded title.
                    startActivity(new Intent(getContext(), TestResultActivity.class)
                            .putExtra("hasResult", false)
                            .putExtra("title", getArguments().getString("title"))
                            .putExtra("testId", questionData.getTestTitleId())
                            .putExtra("answerId", questionData.getAnswerList().get(position).getFollowUp()));
                    getActivity().overridePendingTransition(R.anim.up_in, R.anim.up_out);
                    // Finishing the host after starting the result screen means Back does not
                    // return to the questions.
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void onEmpty() {
        super.onEmpty();
    }
}
