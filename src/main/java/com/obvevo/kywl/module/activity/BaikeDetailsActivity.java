/*
 * Shows one article's detail page. initData reads the id and title from the launching intent and
 * fetches the article, and a response with code 1 is stored in detailData and drawn by
 * onActivityPaused, which also decrypts the body text. Taps on the like and collect icons send a
 * request when the user is logged in and open the login screen otherwise. Each of those requests
 * needs detailData, so nothing is sent before a successful load. collectId and collectNum hold the
 * local collected state and count, and the collect and cancel calls change them in place rather
 * than reloading the article. Every request runs on the io scheduler and delivers its result on
 * the main thread.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.search.BaikeDetailsBean;

import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaikeDetailsActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_view2)
    TextView tvView2;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.srf)
    NestedScrollView srf;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    /**
     * Null until a load answers with code 1; likeArticle, collectArticle and cancelCollect return
     * early while it is null.
     */
    private BaikeDetailsBean.DataBeanX.DataBean detailData;
    private int articleId;
    private String articleTitle;
    /**
     * Local collected count, seeded from the loaded article and moved by one after each successful
     * collect or cancel; the article object itself is never updated.
     */
    private int collectNum;
    // 0 = not collected, anything else = collected
    private int collectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the activity's content view, so binding must come
        // after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // An intent without an id extra gives -1, and the request is still sent with that value.
        articleId = getIntent().getIntExtra("id", -1);
        articleTitle = getIntent().getStringExtra("title");
        // The loading view stays up until the request either succeeds or fails.
        loadingView.setVisibility(View.VISIBLE);
        loadDetails();
    }

    private void loadDetails() {
        // With no network the method returns before any request is made, and the loading view
        // shown by initData stays visible.
        if (NetworkUtil.noNetwork(this))
            return;
        // The host and user token are read from shared preferences on each call; map unwraps the
        // outer response so the subscriber receives the object that carries code and data.
        ApiClient.create(SpUtil.getString("real_host", "")).getLoveDetails("", "your_app_key", SpUtil.getString("userToken", ""), articleId)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingView.setVisibility(View.GONE);
                    // Only code 1 fills detailData. Any other code just hides the loading view and
                    // leaves detailData null, and the like and collect taps then do nothing.
                    if (response.getCode() == 1) {
                        detailData = response.getData();
                        Log.d("BaikeDetailsActivity", "getData: ---collectId---  " + detailData.getCollectId());
                        // collectId first takes the raw server value; onActivityPaused then
                        // reduces it to 0 or 1.
                        collectId = detailData.getCollectId();
                        Log.d("BaikeDetailsActivity", "getData: ---collectId---  " + collectId);
                        collectNum = detailData.getCollectNum();
                        // The drawing method reads detailData, so it has to run after the
                        // assignment above.
                        onActivityPaused();
                    }
                }, throwable -> {
                    loadingView.setVisibility(View.GONE);
                    // A failed request hides the loading view and shows a toast, and detailData
                    // stays null.
                    ToastUtil.show("加载失败，请稍后重试");
                });
    }

    @Override
    public void initViews() {
        // Concatenating with "" turns a missing title extra into the text "null".
        tvTitle.setText("" + articleTitle);
    }

    /**
     * Fills the views from detailData, which must be non-null here. A clickType of 2 picks the
     * liked icon and any other value picks the unliked one. A collectId of 0 picks the gray icon
     * and any other value picks the filled one, and collectId is reduced to 0 or 1 for
     * onViewClicked.
     */
    @Override
    public void onActivityPaused() {
        tvQuestion.setText("" + detailData.getTitle());
        tvZanNum.setText("" + detailData.getClickNum());
        tvCollectNum.setText("" + detailData.getCollectNum());
        try {
            // The body is decrypted with the content key and "<br>" tags are removed. If
            // decryption throws, the error is logged, the answer view keeps its previous text, and
            // the rest of the method still runs.
            tvAnswer.setText(AesCipher.decrypt(detailData.getArticleContent(), SecurityConstants.CONTENT_KEY).replace("<br>", ""));
        } catch (Exception e) {
            LogUtil.logError(e);
        }

        if (detailData.getClickType() == 2) {
            imgZan.setImageResource(R.drawable.icon_has_zan);
        } else {
            imgZan.setImageResource(R.drawable.icon_no_zan);
        }
        Log.d("BaikeDetailsActivity", "finishTask: -bean.getCollectId()-" + detailData.getCollectId());
        if (detailData.getCollectId() == 0) {
            imgCollect.setImageResource(R.drawable.icon_collect_gray);
            collectId = 0;
        } else {
            imgCollect.setImageResource(R.drawable.icon_collect_p);
            collectId = 1;
        }
    }

    @OnClick({R.id.back_btn, R.id.img_collect, R.id.img_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.img_collect:
                if (SpUtil.isLogin()) {
                    // collectId decides the direction: 0 adds a collection and any other value
                    // removes it.
                    if (collectId == 0)
                        collectArticle();
                    else
                        cancelCollect();
                } else {
                    // When the user is not logged in, the login screen opens and no request is
                    // sent.
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
            case R.id.img_zan:
                if (SpUtil.isLogin()) {
                    likeArticle();
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
        }
    }

    private void likeArticle() {
        if (detailData == null || NetworkUtil.noNetwork(this))
            return;
        // Sends type 1 and the article id. Code 1 counts as a new like and code 0 as an existing
        // one; other codes and errors show nothing.
        ApiClient.create(SpUtil.getString("real_host", "")).updateLoveNumById("", "your_app_key", SpUtil.getString("userToken", ""), 1, detailData.getId())
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {

                        ToastUtil.show("点赞成功！");
                        imgZan.setImageResource(R.drawable.icon_has_zan);
                        // Shows the loaded click count plus one, so 7 becomes 8. detailData is not
                        // changed, so later successful likes still show 8.
                        tvZanNum.setText((detailData.getClickNum() + 1) + "");
                    } else if (bean.getCode() == 0) {
                        ToastUtil.show("你已经点赞了哦！");
                    }
                }, throwable -> {

                });
    }

    private void collectArticle() {
        if (detailData == null || NetworkUtil.noNetwork(this))
            return;
        // The trailing 3 is passed unchanged to both addCollect and removeCollect.
        ApiClient.create(SpUtil.getString("real_host", "")).addCollect("", "", SpUtil.getString("userToken", ""), detailData.getId(), 3)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        ToastUtil.show("" + bean.getContext());
                        imgCollect.setImageResource(R.drawable.icon_collect_p);
                        // With collectNum at 5, it becomes 6 here and returns to 5 after a later
                        // successful cancel.
                        collectNum = collectNum + 1;
                        tvCollectNum.setText(collectNum + "");
                        // Setting 1 makes the next tap on the icon call cancelCollect.
                        collectId = 1;
                    } else {
                        // The server's message text is shown on success and on failure alike.
                        ToastUtil.show("" + bean.getContext());
                    }
                }, throwable -> {
                    ToastUtil.show("操作失败，请稍后重试");
                });
    }

    private void cancelCollect() {
        if (detailData == null || NetworkUtil.noNetwork(this))
            return;
        ApiClient.create(SpUtil.getString("real_host", "")).removeCollect("", "", SpUtil.getString("userToken", ""), detailData.getId(), 3)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        ToastUtil.show("" + bean.getContext());
                        imgCollect.setImageResource(R.drawable.icon_collect_gray);
                        collectNum = collectNum - 1;
                        tvCollectNum.setText(collectNum + "");
                        // Resetting to 0 makes the next tap add the collection again.
                        collectId = 0;
                    } else {
                        ToastUtil.show("" + bean.getContext());
                    }
                }, throwable -> {
                    ToastUtil.show("操作失败，请稍后重试");
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qinggan_baike_details;
    }
}
