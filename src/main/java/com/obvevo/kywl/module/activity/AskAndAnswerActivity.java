/*
 * Runs a question screen. initData tints the toolbar by the stored sex, asks the server for VIP
 * status, shows the first-run guide, wires srf and the search box, and fetches the user's
 * questions. Every server call reads the host and the user token from SpUtil and is skipped when
 * NetworkUtil reports a proxy. Each call is composed with bindToLifecycle(), runs on the io
 * scheduler and delivers on the main thread. loadQuestions fetches page pageIndex into issueList,
 * and finishLoading copies it into questionList, which the adapter shows. Pull-down resets
 * pageIndex to 1, pull-up raises it, and a failed load past page 1 steps it back.
 */
package com.obvevo.kywl.module.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.SearchAdapter2;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.QuestionsBean;
import com.obvevo.kywl.bean.love.SearchBean;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;
import com.obvevo.kywl.module.dialog.SearchTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.StatusBarUtil2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Questions screen. VIP users submit questions, the user's questions load page by page with
 * pull-up, and a long press deletes one. Registered on srf as both OnLoadmoreListener and OnRefreshListener: a(RefreshLayout) reloads
 * page 1 and b(RefreshLayout) loads the next page.
 */
public class AskAndAnswerActivity extends RxBaseActivity implements View.OnFocusChangeListener, OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;//刷新
    private SearchAdapter2 adapter;
    @BindView(R.id.img_view2)
    ImageView imgView2;
    @BindView(R.id.rl_none2)
    RelativeLayout rlNone2;
    @BindView(R.id.ll_tips)
    RelativeLayout llTips;
    /**
     * Holds the items of the most recent page returned by getIssueList. finishLoading copies them
     * into questionList and uses their count to decide whether more pages may follow.
     */
    private List<QuestionsBean.DataBeanX.DataBean.IssueListBean> issueList;
    private int initialPage = 1;
    private String keyword;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.rl_guide1)
    RelativeLayout rlGuide1;
    @BindView(R.id.img_tiyan)
    ImageView imgTiyan;
    @BindView(R.id.rl_guide2)
    RelativeLayout rlGuide2;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.btn_open_vip)
    Button btnOpenVip;
    //搜索结果的集合
    private List<SearchBean.DataBeanX.DataBean.DatalistBean> searchResults = new ArrayList<>();
    /**
     * This is the list handed to SearchAdapter2. It is changed in place (cleared, appended to, or
     * an item removed), so the adapter keeps seeing the same list object.
     */
    private List<QuestionsBean.DataBeanX.DataBean.IssueListBean> questionList = new ArrayList<>();
    private int searchMode = 2;
    private boolean loadingFlag = false;
    /**
     * One-based page number sent with getIssueList. It is set to 1 by a pull-down, a successful
     * submit or a failed delete, raised by pull-up, and lowered by onLoadFailed when a later page
     * fails.
     */
    private int pageIndex = 1;
    private int clickNum = 0;
    private CustomProgressDialog progressDialog;
    /**
     * Starts false and changes only when checkVipStatus gets a code 1 response, so a submit tapped
     * before that response arrives is refused.
     */
    private boolean isVip = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_and_answer;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A stored sex of 1 tints the toolbar and status bar with the male colour, and 2 uses the
        // female colour. Any other value leaves the layout's own colours.
        int sex = SpUtil.getInt("sex", 1);
        if (sex == 1) {
            toolBar.setBackgroundColor(getResources().getColor(R.color.maleColor));
            StatusBarUtil2.setColor(this, getResources().getColor(R.color.maleColor));
        } else if (sex == 2) {
            toolBar.setBackgroundColor(getResources().getColor(R.color.femaleColor));
            StatusBarUtil2.setColor(this, getResources().getColor(R.color.femaleColor));
        }
        checkVipStatus();
        resetSearch();
        // -1 means img_next was never tapped, so the first guide page is shown. Any stored value
        // hides both guide pages.
        int state = SpUtil.getInt("Ask_isClick", -1);
        if (state == -1) {
            rlGuide1.setVisibility(View.VISIBLE);
            rlGuide2.setVisibility(View.GONE);
        } else {
            rlGuide1.setVisibility(View.GONE);
            rlGuide2.setVisibility(View.GONE);
        }

        if (keyword != null) {
            edtSearch.setText("" + keyword);
        }
        // Auto load-more is off, so the next page is requested only through the onLoadmore
        // callback after a pull-up.
        srf.setEnableAutoLoadmore(false);//是否启用下拉刷新功能
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);

        // The dialog is shown only when a submit starts; the load, submit and delete callbacks
        // dismiss it.
        progressDialog = new CustomProgressDialog(this, "加载中");
        loadQuestions();
        setupSearchInput();
        tvView.setText("1.速问速答，AI智能回复，好用超有趣；" + "\n" +
                "2.使用权限：VIP用户；" + "\n" +
                "3.非VIP用户使用功能正在全力开发，敬请期待...");
    }

    @Override
    protected void onResume() {
        // The proxy warning repeats on every resume, because every request on this screen is
        // dropped while a proxy is set.
        if (NetworkUtil.isProxySet(AskAndAnswerActivity.this)) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
        }
        super.onResume();
    }

    /**
     * 设置搜索输入框
     */
    private void setupSearchInput() {
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edtSearch.setOnFocusChangeListener(this);
    }

    /**
     * Requests page pageIndex. When a proxy is set it returns without touching srf or the dialog,
     * so a pending refresh or load-more is not finished here.
     */
    private void loadQuestions() {
        if (NetworkUtil.isProxySet(AskAndAnswerActivity.this)) {
            return;
        }
        final String host = SpUtil.getString("real_host", "");
        ApiClient.getApi(host)
                .getIssueList("", "9iwoq0q0siw", SpUtil.getString(
                        "userToken", ""),
                        pageIndex)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The dialog closes half a second after the response. The no-argument Handler
                    // binds to the main thread's looper because observeOn delivers there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                        }
                    }, 500);
                    // Code 1 means success. Any other code goes to onLoadFailed, the same path as
                    // a network error.
                    if (response.getCode() == 1) {
                        // The adapter is built once, before the first finishLoading, and it
                        // wraps questionList.
                        issueList = response.getData().getIssueList();
                        if (adapter == null) {
                            setupRecyclerView();
                        }
                        //完成操作
                        finishLoading();
                        // Visibility follows the page just fetched. A non-empty page shows the
                        // list. An empty page shows the placeholder only when questionList is also
                        // empty, so an empty page 3 after two full pages leaves the list visible.
                        if (!response.getData().getIssueList().isEmpty()) {
                            rlNone2.setVisibility(View.GONE);
                            recyclerView2.setVisibility(View.VISIBLE);
                        } else if (questionList.isEmpty()) {
                            recyclerView2.setVisibility(View.GONE);
                            rlNone2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        onLoadFailed();
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    onLoadFailed();
                });
    }

    /**
     * Sends the trimmed text of edtSearch and the stored sex. The caller has already shown the
     * progress dialog, so the proxy branch has to dismiss it before returning.
     */
    private void submitQuestion() {
        if (NetworkUtil.isProxySet(AskAndAnswerActivity.this)) {
            progressDialog.dismiss();
            return;
        }

        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .submitUserIssue("", "9iwoq0q0siw", SpUtil.getString(
                        "userToken", ""),
                        edtSearch.getText().toString().trim(), SpUtil.getInt("sex", 1))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    progressDialog.dismiss();
                    // On success the list reloads from page 1.
                    if (bean.getCode() == 1) {
                        ToastUtil.show("提交成功！");
                        pageIndex = 1;
                        loadQuestions();
                    } else {
                        ToastUtil.show("" + bean.getContext());
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    ToastUtil.show("提交失败，请检查网络");
                });
    }

    @OnClick({R.id.back_btn, R.id.img_tiyan, R.id.tv_search, R.id.btn_open_vip, R.id.img_next})
    public void onViewClicked(View view) {
        // Handles the five views bound with @OnClick; the generated binding routes each of their
        // clicks here.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.img_next:
                // clickNum starts at 0 on each launch, so the first tap stores 1. Any stored value
                // other than -1 keeps the guide hidden on later launches.
                clickNum++;
                SpUtil.putInt("Ask_isClick", clickNum);
                rlGuide1.setVisibility(View.GONE);
                rlGuide2.setVisibility(View.VISIBLE);
                break;
            case R.id.img_tiyan:
                rlGuide1.setVisibility(View.GONE);
                rlGuide2.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                // The length check reads the trimmed text, so input made only of spaces is
                // rejected.
                keyword = edtSearch.getText().toString().trim();
                if (keyword.length() == 0) {
                    ToastUtil.show("请输入内容");
                    return;
                }
                // For non-VIP users only a toast appears, and the question text stays in the box.
                if (isVip) {
                    progressDialog.show();
                    submitQuestion();
                } else {
                    ToastUtil.showLong("VIP才能使用！");
                }
                break;
            case R.id.btn_open_vip:
                Intent intent = new Intent(AskAndAnswerActivity.this, VipActivity.class);
                // The request code 1 is never checked on return; onActivityResult reacts only to
                // result code 2.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * 恢复初始化状态
     */
    private void resetSearch() {
        searchMode = 1;
        edtSearch.setText("");
        edtSearch.setHint("这里输入你要提问的内容哦");
        tvSearch.setText("提问");
        loadQuestions();
    }

    /**
     * Called once, from the first successful load. The long-press handler indexes questionList by
     * adapter position, so the list and the adapter must stay in the same order.
     */
    private void setupRecyclerView() {
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SearchAdapter2(recyclerView2, questionList);
        recyclerView2.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new AbsRecyclerViewAdapter.ItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                new AlertDialog.Builder(AskAndAnswerActivity.this).setMessage("请问需要删除该条数据吗？")  //设置显示的内容
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加"确定"按钮
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {//单击事件
                                // The id is read before the item is removed. Swapping these two
                                // lines would delete the neighbour that shifts into this position.
                                deleteQuestion(questionList.get(position).getId());
                                // The row disappears at once, before the server answers. If the
                                // request errors, deleteQuestion reloads page 1 from the server.
                                questionList.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        }).setNegativeButton("取消", null).setOnDismissListener(null).show();
                return true;
            }
        });
    }

    private void deleteQuestion(int id) {
        if (NetworkUtil.isProxySet(this)) {
            return;
        }
        final String host = SpUtil.getString("real_host", "");
        ApiClient.getApi(host)
                .deleteIssue("", "9iwoq0q0siw", SpUtil.getString(
                        "userToken", ""),
                        id)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    progressDialog.dismiss();
                    if (bean.getCode() == 1) {
                        ToastUtil.show("删除成功！");
                    } else {
                        ToastUtil.show("" + bean.getContext());
                    }
                }, throwable -> {
                    // On a network error the list reloads from page 1, which replaces the local
                    // removal with the server's list.
                    ToastUtil.show("删除失败，请检查网络");
                    pageIndex = 1;
                    loadQuestions();
                });
    }

    /**
     * Merges issueList into questionList and ends srf's refresh or load-more state. It needs
     * issueList to be set and the adapter to exist.
     */
    private void finishLoading() {
        // On page 1, load-more is turned back on in case an earlier short page ended it, and the
        // refresh animation ends after 1000 ms. The list is then replaced, and setting the same
        // adapter again makes the RecyclerView redraw from scratch.
        if (pageIndex == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            questionList.clear();
            questionList.addAll(issueList);
            recyclerView2.setAdapter(adapter);
            Log.d("SearchActivity", "finishTask2: ---111---" + "");
        } else {
            questionList.addAll(issueList);
            adapter.notifyDataSetChanged();
            Log.d("SearchActivity", "finishTask2: ---222---" + "");
        }

        // A page of fewer than 10 items is treated as the last one and takes srf.finishLoadmoreWithNoMoreData(). Ten or more
        // take srf.finishLoadmore().
        if (issueList == null || issueList.size() == 0
                || issueList.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }

    // 下拉刷新：回到第一页
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down always starts again from page 1, so finishLoading replaces the list instead
        // of appending to it.
        pageIndex = 1;
        loadQuestions();
    }

    // 上拉加载下一页
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // pageIndex is raised before the request, so it names the page being fetched; onLoadFailed
        // undoes this if the load fails.
        pageIndex++;
        loadQuestions();
    }

    private void onLoadFailed() {
        // Steps back after a failed later page so that the next pull-up asks for it again. For
        // example, a failure on page 3 leaves pageIndex at 2, and the next pull-up requests page 3
        // once more. A failed page 1 changes nothing here.
        if (pageIndex > 1) {
            pageIndex--;
            srf.finishLoadmore();
        }
    }

    private int tipsShownCount;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // The tips dialog appears on focus only while the stored counter is below 2. Counts 0
            // and 1 each show it and store 1 and 2, after which it stops appearing, across
            // launches too.
            if (SpUtil.getInt("aTipsNum", 0) < 2) {
                new SearchTipsDialog(this, "ask").show();
                tipsShownCount = SpUtil.getInt("aTipsNum", 0);
                tipsShownCount++;
                SpUtil.putInt("aTipsNum", tipsShownCount);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 from the VIP screen triggers a new VIP check.
        if (resultCode == 2) {
            checkVipStatus();
        }
    }

    /**
     * Asks for the membership time and sets isVip, the stored VIP flag and the llTips panel from
     * the answer. Errors and non-1 codes leave all three unchanged.
     */
    private void checkVipStatus() {
        if (NetworkUtil.isProxySet(this)) {
            return;
        }
        final String host = SpUtil.getString("real_host", "");
        ApiClient.getApi(host)
                .getMemberTime("", "9iwoq0q0siw", SpUtil.getString(
                        "userToken", ""))
                .compose(bindToLifecycle())
                .map(vipBean -> vipBean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipData -> {
                    if (vipData.getCode() == 1) {
                        // A null data field is read as not VIP; any non-null value counts as VIP.
                        if (vipData.getData() == null) {
                            isVip = false;
                            SpUtil.setVip(false);
                        } else {
                            isVip = true;
                            SpUtil.setVip(true);
                        }
                        if (isVip) {
                            llTips.setVisibility(View.GONE);
                        } else {
                            llTips.setVisibility(View.VISIBLE);
                        }
                    }
                }, throwable -> {
                });
    }
}
