/*
 * Shows the signed-in user's saved AI mentors for one category, fetched from the AI API, with
 * pull-to-refresh. initData reads the category back from the arguments, sets up the refresh
 * layout, builds the list through onRetry, then sends the first request through loadData2. On
 * success loadData2 stores the payload in dataBean and calls onEmpty, which fills mentorList and
 * shows or hides the empty-state view. The adapter shares mentorList, so the list shows new items
 * only after the adapter is re-set or notified.
 */
package com.obvevo.kywl.module.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.AiCollectAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.AIBean;
import com.obvevo.kywl.module.activity.AIdetailsActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * AI导师收藏的页面
 */

@SuppressLint("ValidFragment")
public class AIMentorCollectFragment extends RxLazyFragment implements OnRefreshLoadmoreListener {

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
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.rl_no_message)
    RelativeLayout rlNoMessage;

    /**
     * A value of 1 makes onEmpty clear and replace the list; any other value makes it append.
     */
    private int page = 1;
    /**
     * The same list object is handed to the adapter. It is cleared and refilled, never reassigned,
     * so the adapter keeps seeing current data.
     */
    private List<AIBean.DataBeanX.DataBean.AitutorListBean> mentorList = new ArrayList<>();
    private AiCollectAdapter adapter;
    private int type = 1;
    /**
     * Payload of the last response with code 1. It is also sent as the "data" extra to the details
     * screen, so its type must be Serializable or Parcelable for putExtra to accept it.
     */
    private AIBean.DataBeanX.DataBean dataBean;
    private String category;

    public AIMentorCollectFragment() {
    }

    @SuppressLint("ValidFragment")
    public AIMentorCollectFragment(String category) {
        // The category is also put in the arguments, so a copy re-created through the no-argument
        // constructor can still read it in initData.
        this.category = category;
        Bundle args = new Bundle();
        args.putString("category", category);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_mentor_collect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires arguments holding "category"; a fragment built with the empty constructor has
        // none set here.
        category = getArguments().getString("category");
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshLoadmoreListener(this);
        // With load-more off, only pull-to-refresh and the first call send requests.
        srf.setEnableLoadmore(false);
        // onRetry must run first so that adapter exists before a response reaches onEmpty.
        onRetry();
        loadData2();
    }

    @Override
    public void onRetry() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new AiCollectAdapter(recyclerView, mentorList, type);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Login is checked at tap time, so a user who signs out later is sent to login
                // instead.
                if (SpUtil.isLogin()) {
                    // position indexes mentorList directly, which holds because the adapter is
                    // built on that same list.
                    startActivity(new Intent(getContext(), AIdetailsActivity.class)
                            .putExtra("id", mentorList.get(position).getId())
                            .putExtra("title", mentorList.get(position).getTitle())
                            .putExtra("data", dataBean)
                            .putExtra("pos", position)
                    );
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData2() {
        // With no network no request is sent; the loading view is hidden and the pull ends, as on
        // an error.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            loadingView.setVisibility(View.GONE);
            srf.finishRefresh(1000);
            return;
        }
        // Host, token and sex come from saved preferences, with sex defaulting to 1; category and
        // page select the slice.
        ApiClient.getAiApi(SpUtil.getString("real_host", "")).getAiCollect(
                "", "9iwoq0q0siw", SpUtil.getString("userToken", ""), category, page, SpUtil.getInt("sex", 1)
        ).compose(bindToLifecycle()).map(AIBean::getData).unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only code 1 replaces dataBean and the list. Any other code keeps the
                    // previous list but still hides the loading view. On error the failure is
                    // logged, the loading view is hidden and the pull ends.
                    if (result.getCode() == 1) {
                        dataBean = result.getData();
                        onEmpty();
                    }
                    loadingView.setVisibility(View.GONE);
                }, throwable -> {
                    Log.d("AIMentorCollectFragment", "getData: -----" + throwable.getMessage());
                    loadingView.setVisibility(View.GONE);
                    srf.finishRefresh(1000);
                });

    }


    @Override
    public void onEmpty() {
        super.onEmpty();
        // On the first page the refresh ends, the list is rebuilt from dataBean, and the adapter
        // is set again to force a full rebind.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            mentorList.clear();
            if (dataBean != null) {
                mentorList.addAll(dataBean.getAitutorList());
            }
            recyclerView.setAdapter(adapter);
        } else {
            mentorList.addAll(dataBean.getAitutorList());
            adapter.notifyDataSetChanged();
        }
        // A batch of 10 or more is treated as possibly full, so more may follow. For example, 10
        // items end load-more normally, while 9 items or a null dataBean mark that there is no
        // more data.
        if (dataBean != null && dataBean.getAitutorList().size() >= 10) {
            srf.finishLoadmore();
        } else {
            srf.finishLoadmoreWithNoMoreData();
        }
        // The empty-state view reflects the merged list, not just the latest batch.
        if (mentorList == null || mentorList.size() == 0) {
            rlNoMessage.setVisibility(View.VISIBLE);
        } else {
            rlNoMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes the next response replace the list rather than append to it.
        page = 1;
        loadData2();

    }

}
