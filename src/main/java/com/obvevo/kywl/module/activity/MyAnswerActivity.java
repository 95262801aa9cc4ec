/*
 * Lists the current user's answers. initData fetches page 1 from the server. On code 1, a null or
 * empty list shows the empty view; otherwise onActivityIdle builds a vertical list. initViews sets
 * the screen title, and request errors or codes other than 1 leave the screen as it is.
 */
package com.obvevo.kywl.module.activity;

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

/*
* 我的回答
* */
public class MyAnswerActivity extends RxBaseActivity
{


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
    private List<MyHuashuAskBean.DataBeanX.DataBean> answers;
    /**
     * Page number sent with the request; no shown code changes it from 1.
     */
    private int page=1;
    @Override
    public void initData(Bundle savedInstanceState)
    {
        loadMyAnswers();
    }

    /**
     * Returns without sending a request when there is no network. The request is bound to the
     * activity lifecycle and replies on the main thread.
     */
    private void loadMyAnswers()
    {
        if (NetworkUtil.isNetworkUnavailable(this))
        {
            return;
        }
                ApiClient.create(SpUtil.getString("real_host", "")).getMySocialAnswers("", "YOUR_PRO_ID",
                SpUtil.getString("userToken", ""),page)
                .compose(bindToLifecycle()).map(bean -> bean.getData())
        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x->{
            if(x.getCode()==1){
                answers = x.getData();
                // A null list is treated like an empty one, so onActivityIdle runs only when there
                // is at least one item.
                if (answers==null||answers.isEmpty()){
                    rlNone.setVisibility(View.VISIBLE);
                }else{
                    rlNone.setVisibility(View.GONE);
                    onActivityIdle();
                }
            }
        },e->{

        });
    }

    @Override
    public void initViews()
    {
        title.setText("我的回答");
    }

    /**
     * Installs a new MyPublishAdapter over answers in a vertical, non-reversed list with nested
     * scrolling disabled.
     */
    @Override
    public void onActivityIdle()
    {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        MyPublishAdapter adapter = new MyPublishAdapter(recyclerView, answers);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up the fields in the activity's current content view, so it runs
        // after the base onCreate.
        ButterKnife.bind(this);


    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_my_publish2;
    }


}
