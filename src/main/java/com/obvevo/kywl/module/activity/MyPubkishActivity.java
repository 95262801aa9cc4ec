/*
 * Shows the questions the user has published, fetched once from the social-questions endpoint when
 * the views are initialised. A response with code 1 and a non-empty list hides the empty
 * placeholder and builds a fresh adapter over that list in onActivityIdle. An empty list or a
 * failed request shows the placeholder instead. The publish button and its container both open the
 * publishing screen for a logged-in user and the login screen otherwise.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.MyPublishAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.MyHuashuAskBean;

import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我发布的问题
 */
public class MyPubkishActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_publish)
    LinearLayout llPublish;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    /**
     * Stays 1: nothing in this class changes it, so only the first page is requested.
     */
    private int                                 page = 1;
    /**
     * Null until a successful response arrives; onActivityIdle passes it to the adapter, so that
     * call happens only once it is set and non-empty.
     */
    private List<MyHuashuAskBean.DataBeanX.DataBean> publishList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        // With no network the request is skipped and the layout stays as inflated, with no change
        // to the placeholder.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        // Host and token come from preferences, each defaulting to an empty string. The map step
        // unwraps the outer bean, so the handler sees the object that carries the code and the
        // list.
        ApiClient.getAppApis(SpUtil.getString("real_host", "")).getMySocialQuestions("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), page)
                .compose(bindToLifecycle())
                .map(myHuashuAskBean -> myHuashuAskBean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MyHuashuAskBean -> {
                    // A code other than 1 changes nothing on screen; neither the list nor the
                    // placeholder is updated.
                    if (MyHuashuAskBean.getCode()==1) {
                        publishList = MyHuashuAskBean.getData();
                        if (publishList == null || publishList.isEmpty()) {
                            rlNone.setVisibility(View.VISIBLE);
                        }else {
                            rlNone.setVisibility(View.GONE);
                            onActivityIdle();
                        }
                    }
                }, throwable -> {
                    // Any request error is shown as the empty state.
                    rlNone.setVisibility(View.VISIBLE);
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initListeners();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_publish2;
    }

    @Override
    public void onActivityIdle() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A new adapter is created on every call, wrapping publishList as it is at that moment.
        MyPublishAdapter adapter = new MyPublishAdapter(recyclerView, publishList);
        recyclerView.setAdapter(adapter);
    }


    private void initListeners() {

    }

    @OnClick({R.id.back_btn, R.id.ll_publish, R.id.tv_publish})
    public void onViewClicked(View view) {
        // The tv_publish and ll_publish branches run the same check, so tapping either the label
        // or its container behaves the same way.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_publish:
                // A user who is not logged in is sent to LoginActivity2; the publishing screen
                // opens only for a logged-in user.
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity2.class));
                }else {
                    startActivity(new Intent(this, GoPublishActivity.class));
                }

                break;
            case R.id.ll_publish:
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity2.class));
                }else {
                    startActivity(new Intent(this, GoPublishActivity.class));
                }
                break;
            default:
                break;
        }
    }




}
