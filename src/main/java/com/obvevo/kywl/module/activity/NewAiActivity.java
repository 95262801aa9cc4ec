/*
 * Shows a two-column grid of categories fetched for the stored "sex" value, and opens
 * AIMentorActivity with the id of the tapped category. initData builds the grid once while
 * categories is still null, then loadCategories fetches the list. On a result code of 1, it stores
 * the list and rebuilds the grid through onActivityIdle. initViews picks the title from the same
 * stored value. The loading view is hidden when offline, on completion and on error, and the
 * offline and error cases also show a toast.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.NewAiAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.NewAiCatsBean;

import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewAiActivity extends RxBaseActivity {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    /**
     * Null until a reply with code 1 arrives, and onActivityIdle passes it to the adapter as it
     * is.
     */
    private List<NewAiCatsBean.DataBeanX.DataBean> categories;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_ai;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The grid is built before any data exists, so the first adapter receives a null list.
        onActivityIdle();

        loadCategories();
    }

    /**
     * 加载分类列表
     */
    private void loadCategories() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            // The null checks cover the case where the view fields are not bound, or have been
            // cleared by unbind.
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;

        }
        // The stored "sex" value defaults to 1 and is sent with the request. The reply is not
        // mapped here, so onNext receives the whole bean.
        ApiClient.getApi(SpUtil.getString("real_host", "")).getAiClasses("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), SpUtil.getInt("sex", 1))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so each item arrives as an Object and has to be
                        // cast.
                        handleResponse((NewAiCatsBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Hidden on completion. onError hides it as well when a load fails.
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                    }

                    public void handleResponse(NewAiCatsBean bean) {
                        // The result code is read from the inner data object, and any code other
                        // than 1 leaves categories and the grid unchanged.
                        if (bean.getData().getCode() == 1) {
                            categories = bean.getData().getData();
                            // Each successful load builds a new adapter and layout manager instead
                            // of updating the old ones.
                            onActivityIdle();
                        }
                    }
                });
    }

    @Override
    public void initViews() {
       // Stored values 1 and 2 select the two titles, and any other value leaves the title from
       // the layout.
       if(SpUtil.getInt("sex",1)==1){
           title.setText("恋爱现场");
       }else  if(SpUtil.getInt("sex",1)==2){
           title.setText("撩汉套路");

       }

    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onActivityIdle() {
        // With nested scrolling off, the grid does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        NewAiAdapter adapter = new NewAiAdapter(recyclerView, categories);

        // Two cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int i, AbsRecyclerViewAdapter.ClickableViewHolder clickableViewHolder) {
                // categories is read at click time, so the id comes from the list that built the
                // current adapter.
                startActivity(new Intent(NewAiActivity.this, AIMentorActivity.class).putExtra("id", NewAiActivity.this.categories.get(i).getId()));
            }
        });
    }
}
