/*
 * Shows one help question with its answer, taken from a serializable bean that newInstance puts in
 * the arguments. initData reads the bean, sets the heading and marker from its isSeek status,
 * decrypts the question and answer texts with AesCipher, and loads the images with Glide.
 */
package com.obvevo.kywl.module.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.QiuzhukaQuestionDetailsBean;

import com.bumptech.glide.Glide;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.LogUtil;

public class SeekHelpQuestionFragment extends RxLazyFragment {

    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.img_ds)
    ImageView imgDs;
    @BindView(R.id.tv_ds_name)
    TextView tvDsName;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.img_jh)
    ImageView imgJh;
    private boolean initialized = true;
    private int page = 1;
    private int count = 0;
    private String urlPrefix = "http://app.example/index.php/AppApi/Index/article_info_html?article_id=";
    private String logTag = "ActualCatsListFragment";
    private QiuzhukaQuestionDetailsBean.DataBeanX.DataBean question;

    @Override
    public void initData(Bundle savedInstanceData) {
        Log.d("SeekHelpQuestionFragment", "finishCreateView: --2--");
        // Precondition: the arguments must carry a "data" bean, as newInstance stores it; a
        // missing bean fails on the next line.
        question = (QiuzhukaQuestionDetailsBean.DataBeanX.DataBean) getArguments().getSerializable("data");
        // Status 1 is an open request and hides the marker, status 2 is answered and shows it; any
        // other value leaves the heading and marker as the layout sets them.
        if (question.getIsSeek() == 1) {
            tvUsername.setText(question.getUserName() + " 的求助");
            imgJh.setVisibility(View.GONE);
        } else if (question.getIsSeek() == 2) {
            tvUsername.setText(question.getUserName() + " 的求助已解答");
            imgJh.setVisibility(View.VISIBLE);
        }
        tvDsName.setText(question.getTutorName() + " 的解答");
        // Both texts share one try block, so if the question fails to decrypt, the answer is
        // skipped too and the error is only logged.
        try {
            tvQuestion.setText(AesCipher.decryptAes(question.getSeekParticulars(), SecurityConstants.aesIv));
            tvAnswer.setText(AesCipher.decryptAes(question.getContent(), SecurityConstants.aesIv));

        } catch (Exception ex) {
            LogUtil.logError(ex);
        }
        // Glide ties each load to the fragment's context.
        Glide.with(getContext()).load(question.getUserImg()).into(imgUser);
        Glide.with(getContext()).load(question.getUserImg()).into(imgDs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seek_help_question;
    }

    /**
     * Packs the question into the arguments so initData can read it back under the "data" key.
     */
    public static SeekHelpQuestionFragment newInstance(QiuzhukaQuestionDetailsBean.DataBeanX.DataBean question) {
        Log.d("SeekHelpQuestionFragment", "finishCreateView: --1--");
        SeekHelpQuestionFragment fragment = new SeekHelpQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", question);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onEmpty() {
        super.onEmpty();
    }

}
