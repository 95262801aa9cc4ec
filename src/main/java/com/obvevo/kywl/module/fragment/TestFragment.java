/*
 * Shows the tests for one category, fetched from the server, with pull-to-refresh only.
 * requestTests fetches the list; a reply with code 1 is stored in tests and copied into the
 * adapter's items by onEmpty. A tap either starts the test or opens its result, and a signed-out
 * user goes to a login screen instead. The shared-preference flags hasTest, reset and recentlyTest
 * decide whether onResume fetches the list again.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.TestAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.TestListBean;
import com.obvevo.kywl.module.activity.LoginActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.TestQuestionActivity;
import com.obvevo.kywl.module.activity.TestResultActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import unnamed.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TestFragment extends RxLazyFragment implements OnRefreshListener, AbsRecyclerViewAdapter.ItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    /**
     * Sent with each request; nothing in this class changes it.
     */
    private int page = 1;
    private int catId;
    /**
     * The last list received; onItemClick2 reads entries from it by position.
     */
    private List<TestListBean.DataBeanX.DataBean> tests;
    /**
     * Cleared and refilled in place; this is the list handed to the adapter.
     */
    private List<TestListBean.DataBeanX.DataBean> items = new ArrayList<>();
    private TestAdapter adapter;

    /**
     * Stores the category id, which initData and requestTests read back under "cat_id".
     */
    public static TestFragment newInstance(int catId) {
        TestFragment fragment = new TestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cat_id", catId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srf.setOnRefreshListener(this);
        // The id must be read before onRetry, because the adapter is built with it.
        catId = getArguments().getInt("cat_id");
        onRetry();
        requestTests();
    }

    public void requestTests() {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        // Read again on every request, so even calls from onResume or onRefresh use the argument
        // value.
        catId = getArguments().getInt("cat_id");
        String host = SpUtil.getString("real_host", "");
        String signature = "";
        String nonce = "9iwoq0q0siw";
        String userToken = SpUtil.getString("userToken", "");
        // The network call runs on the IO scheduler and the callbacks run on the main thread
        // because they touch views; bindToLifecycle ties the request to the fragment's lifecycle.
        ApiClient.getApi(host).getTestTitles(signature, nonce, userToken, catId, page)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingView.setVisibility(View.GONE);
                    // A reply with any other code only hides the loading view.
                    if (response.getCode() == 1) {
                        tests = response.getData();
                        onEmpty();
                    }
                }, throwable -> {
                    // on a request error the loading view is hidden and the refresh ends
                    loadingView.setVisibility(View.GONE);
                    srf.finishRefresh();
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }

    @Override
    public void onRetry() {
        super.onRetry();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is built over items together with the category id.
        adapter = new TestAdapter(recyclerView, items, catId);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void onResume() {
        // reload after a test was just taken
        if (SpUtil.getBoolean("hasTest", Boolean.valueOf(false))) {
            // All three flags must line up: hasTest true, reset false, recentlyTest true.
            // onItemClick2 clears hasTest, so it has to be set true again before this reloads.
            if (!SpUtil.getBoolean("reset", Boolean.valueOf(false))) {
                if (SpUtil.getBoolean("recentlyTest", Boolean.valueOf(false))) {
                    requestTests();
                }
            }
        }
        // The reload check above runs before the base class's onResume.
        super.onResume();
    }

    @Override
    public void onEmpty() {
        super.onEmpty();
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh();
            items.clear();
            // Since page stays 1, the loaded tests and items hold the same elements, which lets
            // onItemClick2 index tests by adapter position.
            items.addAll(tests);
            recyclerView.setAdapter(adapter);
        } else {
            items.addAll(tests);
        }
        // A list of 10 or more ends the load-more normally. Example: 12 tests keeps it open, while
        // 4 tests (or none) marks that there is no more data.
        if (tests != null && tests.size() != 0 && tests.size() >= 10) {
            srf.finishLoadmore();
        } else {
            srf.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // reset is cleared too, so of the flags onResume checks, recentlyTest is set by the branch
        // below and hasTest has to be set again elsewhere.
        SpUtil.putBoolean("hasTest", false);
        SpUtil.putBoolean("reset", false);
        // isTest 1 starts the test and sets recentlyTest to true; 2 opens the stored result with
        // its answer id and sets it to false; any other value does nothing beyond clearing the two
        // flags.
        if (tests.get(position).getIsTest() == 1) {
            if (SpUtil.isLoggedIn()) {
                SpUtil.putBoolean("recentlyTest", true);
                startActivity(new Intent(getContext(), TestQuestionActivity.class)
                        .putExtra("id", tests.get(position).getTestTitleId())
                        .putExtra("title", tests.get(position).getTitle()));
            } else {
                // A user who is not logged in is sent to LoginActivity2 here, but to LoginActivity
                // in the result branch.
                startActivity(new Intent(getContext(), LoginActivity2.class));
            }
        } else if (tests.get(position).getIsTest() == 2) {
            if (SpUtil.isLoggedIn()) {
                SpUtil.putBoolean("recentlyTest", false);
                startActivity(new Intent(getContext(), TestResultActivity.class)
                        .putExtra("hasResult", true)
                        .putExtra("title", tests.get(position).getTitle())
                        .putExtra("testId", tests.get(position).getTestTitleId())
                        .putExtra("answerId", tests.get(position).getAnswer()));
            } else {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh fetches the same page again, and onEmpty then replaces the list.
        requestTests();
    }
}
