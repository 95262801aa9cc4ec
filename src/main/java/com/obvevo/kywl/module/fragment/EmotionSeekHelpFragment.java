/*
 * Shows the emotional help screen. On setup it turns off load-more on the refresh layout and
 * fetches the help summary, and each pull-to-refresh resets page to 1 and fetches again. A
 * response with code 1 is stored in seekHelpData and feeds four views: the digit strip of the help
 * count, the TipView, the horizontal list, and the vertical category list that onRetry builds over
 * classList. onEmpty refills classList from the stored data and ends the refresh or load-more
 * state. The view fields are filled in onCreateView and released in onDestroyView, so they can be
 * used only between those two calls.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.EmotionSeekHelpAdapter;
import com.obvevo.kywl.adapters.love.EmotionSeekHelpListAdapter;
import com.obvevo.kywl.adapters.love.SpeciallyNumAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.SeekHelpBean;
import com.obvevo.kywl.module.activity.InputHelpInfoActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.MyQiuzhukaActivity;
import com.obvevo.kywl.widget.TipView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 情感求助
 */
public class EmotionSeekHelpFragment extends RxLazyFragment implements OnRefreshListener {

    @BindView(R.id.tip_view)
    TipView tipView;

    @BindView(R.id.tv_my_qiuzhuka)
    TextView tvMyQiuzhuka;
    @BindView(R.id.rv_num)
    RecyclerView rvNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_seek_help)
    Button btnSeekHelp;
    @BindView(R.id.recyclerView_label)
    RecyclerView recyclerViewLabel;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.hsv_recyclerView)
    RecyclerView hsvRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    Unbinder binding;

    private EmotionSeekHelpAdapter adapter;
    private EmotionSeekHelpListAdapter listAdapter;
    /**
     * Holds one entry per character of the formatted help count, separators included, and is
     * rebuilt on each successful load.
     */
    private List<String> numChars = new ArrayList<>();
    /**
     * onRefresh resets this to 1, and onEmpty treats page 1 as a fresh list and any other value as
     * appending.
     */
    private int page = 1;
    /**
     * Holds the last successful payload and stays null until the first load with code 1, which is
     * why onEmpty checks it before reading.
     */
    private SeekHelpBean.DataBeanX.DataBean seekHelpData;
    /**
     * The vertical adapter shares this list, so it is changed in place rather than replaced.
     */
    private List<SeekHelpBean.DataBeanX.DataBean.ClassListBean> classList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_emotion_seek_help;
    }


    @Override
    public void initData(Bundle bundle) {
        // Pull-to-refresh is the only gesture left active, because both load-more switches are
        // turned off before the first fetch.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setEnableLoadmore(false);
        loadData7();
    }

    private void showSeekHelpNum() {// 显示求助人数
        // Groups thousands with the locale's separator, so in an English locale 1234567 becomes
        // "1,234,567" and yields nine entries: seven digits and two commas.
        DecimalFormat df = new DecimalFormat("#,###");
        String str = df.format(seekHelpData.getSeekHelpNum());

        Log.d("EmotionSeekHelpFragment", "finishCreateView: --str-" + str);
        Log.d("EmotionSeekHelpFragment", "finishCreateView: ---" + str.toCharArray());
        char[] chars = str.toCharArray();
        Log.d("EmotionSeekHelpFragment", "finishCreateView: ---" + chars);
        //chars要显示的数字的每一个数
        numChars.clear();
        // numChars is cleared just above so each load replaces the previous characters, and each
        // digit or separator becomes its own item.
        for (int i = 0; i < chars.length; i++) {
            numChars.add(String.valueOf(chars[i]));
            Log.d("EmotionSeekHelpFragment", "finishCreateView: ---" + String.valueOf(chars[i]));
        }
        SpeciallyNumAdapter speciallyNumAdapter = new SpeciallyNumAdapter(recyclerView, numChars);
        // A new horizontal layout manager and adapter are installed on every load, so the row
        // shows the latest count.
        rvNum.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvNum.setAdapter(speciallyNumAdapter);
    }

    private void loadData7() {//加载求助数据
        // With no connection no request is made and the screen keeps what it showed.
        if (NetworkUtil.isNotConnected(getContext())) {
            return;
        }
        // Host and token come from SpUtil with empty-string defaults. The call is tied to the
        // fragment's lifecycle, runs on the io scheduler and delivers on the main thread, so the
        // view updates below run on the UI thread.
        ApiClient.getApi(SpUtil.get("real_host", ""))
                .getHomeSeeks("", "9iwoq0q0siw", SpUtil.get("userToken", ""))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Only code 1 counts as success, and any other code or any error (the empty
                    // handler) leaves the screen unchanged.
                    if (x.getCode() == 1) {
                        // seekHelpData must be set before showSeekHelpNum and the calls below it,
                        // because they read it.
                        seekHelpData = x.getData();
                        showSeekHelpNum();
                        tipView.setTipList(seekHelpData.getSeekHelpUserList());
                        initHorizontalList();
                        // classList is refilled in place before onRetry builds the adapter over
                        // it.
                        classList.clear();
                        classList.addAll(seekHelpData.getClassList());
                        onRetry();
                    }
                }, e -> {
                });
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Turning nested scrolling off stops this list from dispatching nested scroll events to
        // its parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new EmotionSeekHelpAdapter(recyclerView, classList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets up the horizontal list with a fixed size and no nested scrolling, and builds its
     * adapter with a null list argument.
     */
    protected void initHorizontalList() {//横向求助列表
        super.onRetry();
        hsvRecyclerView.setNestedScrollingEnabled(false);
        hsvRecyclerView.setHasFixedSize(true);
        hsvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        listAdapter = new EmotionSeekHelpListAdapter(hsvRecyclerView, null);
        hsvRecyclerView.setAdapter(listAdapter);
    }


    @OnClick({R.id.btn_seek_help, R.id.tv_my_qiuzhuka})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_seek_help:
                // Seeking help requires login, so a logged-out user is sent to the login screen
                // instead of the input screen. The card link opens with no check.
                if (SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), InputHelpInfoActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
            case R.id.tv_my_qiuzhuka:
                startActivity(new Intent(getContext(),MyQiuzhukaActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * On page 1 it ends the refresh after a 1000 ms delay and rebuilds classList from
     * seekHelpData; on other pages it appends the same class list and notifies the adapter. A
     * missing payload or fewer than 10 classes marks the end of the data. For example, 7 classes
     * stop load-more, while 10 or more only finish the current load.
     */
    @Override
    protected void onEmpty() {
        super.onEmpty();
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            classList.clear();
            if (seekHelpData != null) {
                classList.addAll(seekHelpData.getClassList());
                // Setting the adapter again makes the list redraw from the refilled classList.
                recyclerView.setAdapter(adapter);
            }
        } else {
            if (seekHelpData != null) {
                classList.addAll(seekHelpData.getClassList());
                adapter.notifyDataSetChanged();
            }
        }
        if (seekHelpData == null || seekHelpData.getClassList().size() == 0 || seekHelpData.getClassList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page first makes a later onEmpty treat the result as a fresh list.
        page = 1;
        loadData7();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @BindView fields and wires the click handler, and the returned
        // Unbinder is kept for onDestroyView.
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so no view may be touched after this, and a second
        // unbind throws.
        binding.unbind();
    }
}
