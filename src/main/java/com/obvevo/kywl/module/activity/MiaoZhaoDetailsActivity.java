/*
 * Loads one tip over the network by the "id" extra, then shows its title, subtitle and content
 * decrypted with AesCipher, and lets the user toggle it as a favourite. The fetched detail,
 * collectId and collectNum are shared state: loadDetails fills them, showDetails renders them, and
 * collect or cancelCollect update them locally after the server confirms, without reloading. Each
 * request is bound to the activity lifecycle, runs on the io scheduler and delivers on the main
 * thread. Tapping the star needs a login and a loaded detail; otherwise it opens LoginActivity2 or
 * does nothing.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.MiaozhaoDetailsBean;

import unnamed.AesCipher;
import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 恋爱妙招详情：按 "id" 取一条妙招，显示标题、副标题和解密后的正文；可以收藏和取消收藏
 * （收藏类别 9，和“我的收藏”里的恋爱妙招一栏对应）。"title" 是页头文字。
 */
public class MiaoZhaoDetailsActivity extends RxBaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvQuestion;
    private TextView tvViceTitle;
    private TextView tvAnswer;
    private ImageView imgCollect;
    private TextView tvCollectNum;
    private View loadingView;

    /**
     * Tip id from the "id" extra, -1 when the extra is missing; it is sent to the server as is.
     */
    private int coupId;
    /**
     * Null until the first successful load; the star handler checks it before calling either
     * toggle.
     */
    private MiaozhaoDetailsBean.DataBeanX.DataBean detailData;
    /**
     * Only compared with 0: zero means not a favourite. After a toggle it is set to 1 or 0, not to
     * an id from the server.
     */
    private int collectId;
    /**
     * Displayed count, moved by one locally after each confirmed toggle.
     */
    private int collectNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_miaozhao_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        coupId = getIntent().getIntExtra("id", -1);
    }

    @Override
    public void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvQuestion = (TextView) findViewById(R.id.tv_question);
        tvViceTitle = (TextView) findViewById(R.id.tv_vice_title);
        tvAnswer = (TextView) findViewById(R.id.tv_answer);
        imgCollect = (ImageView) findViewById(R.id.img_collect);
        tvCollectNum = (TextView) findViewById(R.id.tv_collect_num);
        loadingView = findViewById(R.id.loadingView);
        findViewById(R.id.back_btn).setOnClickListener(this);
        imgCollect.setOnClickListener(this);
        tvTitle.setText("" + getIntent().getStringExtra("title"));
        loadDetails();
    }

    private void loadDetails() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        // map unwraps the outer bean, so the subscriber sees the inner response with its code and
        // message.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getCoupDetails("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), coupId)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingView.setVisibility(View.GONE);
                    // Code 1 means success and fills the shared state; any other code shows the
                    // server's message instead.
                    if (response.getCode() == 1) {
                        detailData = response.getData();
                        collectId = detailData.getCollectId();
                        collectNum = detailData.getCollectNum();
                        showDetails();
                    } else {
                        ToastUtil.show("" + response.getContext());
                    }
                }, throwable -> {
                    // The loading view is hidden on both success and failure so the screen never
                    // stays covered after a reply.
                    loadingView.setVisibility(View.GONE);
                    ToastUtil.show("请求失败，请稍后再试");
                });
    }

    private void showDetails() {
        tvQuestion.setText("" + detailData.getCoupTitle());
        tvViceTitle.setText("" + detailData.getCoupViceTitle());
        tvCollectNum.setText("" + collectNum);
        // Grey star for collectId 0, filled star otherwise.
        imgCollect.setImageResource(collectId == 0 ? R.drawable.icon_collect_gray : R.drawable.icon_collect_p);
        // When decryption throws, the error is logged and the answer text is left unchanged, while
        // title and subtitle are already shown.
        try {
            tvAnswer.setText(AesCipher.decrypt(detailData.getCoupContent(), SecurityConstants.CONTENT_KEY));
        } catch (Exception e) {
            LogUtil.logError(e);
        }
    }

    /**
     * Offline it returns without a message; favourite type 9 is sent with the tip's own id from
     * the loaded detail.
     */
    private void collect() {
        if (NetworkUtil.isNetworkUnavailable(this))
            return;
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .addCollect("", "", SpUtil.getString("userToken", ""), detailData.getId(), 9)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The server's message is shown whatever the code; local state changes only on
                    // code 1.
                    ToastUtil.show("" + bean.getContext());
                    if (bean.getCode() == 1) {
                        collectId = 1;
                        // e.g. a count of 12 becomes 13 on screen without asking the server for
                        // the new total.
                        collectNum = collectNum + 1;
                        imgCollect.setImageResource(R.drawable.icon_collect_p);
                        tvCollectNum.setText(collectNum + "");
                    }
                }, throwable -> {
                    ToastUtil.show("请求失败，请稍后再试");
                });
    }

    private void cancelCollect() {
        if (NetworkUtil.isNetworkUnavailable(this))
            return;
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .removeCollect("", "", SpUtil.getString("userToken", ""), detailData.getId(), 9)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // As in collect: message always shown, state reverted only on code 1.
                    ToastUtil.show("" + bean.getContext());
                    if (bean.getCode() == 1) {
                        collectId = 0;
                        // e.g. 13 drops back to 12.
                        collectNum = collectNum - 1;
                        imgCollect.setImageResource(R.drawable.icon_collect_gray);
                        tvCollectNum.setText(collectNum + "");
                    }
                }, throwable -> {
                    ToastUtil.show("请求失败，请稍后再试");
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.img_collect:
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity2.class));
                    return;
                }
                // 详情还没取到时没有可收藏的内容。
                if (detailData == null) {
                    return;
                }
                // The choice rests on the local collectId, which the toggles keep in step after
                // each confirmed change.
                if (collectId == 0) {
                    collect();
                } else {
                    cancelCollect();
                }
                break;
        }
    }
}
