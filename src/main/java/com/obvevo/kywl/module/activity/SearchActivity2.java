/*
 * Runs a two-mode search screen, where the int searchMode picks the mode: 2 sends the typed
 * keyword to a paged remote search, and 1 posts the typed text as a question and lists the user's
 * question history. The intent extras wayFrom, key and vip set the starting mode, the prefilled
 * text and whether mode-1 submits are allowed. Each network method reads host, token and sex from
 * SpUtil, runs the request on an io thread and delivers on the main thread. It then passes the
 * page to onActivityPaused or onQuestionsLoaded, which fill the item lists and settle the
 * SmartRefreshLayout. page and questionPage are the per-mode cursors, and progressDialog is shown
 * by callers and dismissed by the loaders.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.SearchAdapter;
import com.obvevo.kywl.adapters.love.SearchAdapter2;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.QuestionsBean;
import com.obvevo.kywl.bean.love.SearchBean;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.DialogUtils;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.TagAdapter;
import unnamed.StatusBarUtil2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchActivity2 extends RxBaseActivity implements View.OnFocusChangeListener, TextView.OnEditorActionListener, OnRefreshListener, OnLoadmoreListener, AbsRecyclerViewAdapter.ItemClickListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.rl_vip_dec)
    RelativeLayout rlVipDec;
    @BindView(R.id.btn_open_vip)
    Button btnOpenVip;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_mohu)
    TextView tvMohu;
    @BindView(R.id.tv_jingque)
    TextView tvJingque;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_tiyan)
    ImageView imgTiyan;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.rl_guide1)
    RelativeLayout rlGuide1;
    @BindView(R.id.img_view2)
    ImageView imgView2;
    @BindView(R.id.tv_view2)
    TextView tvView2;
    @BindView(R.id.rl_guide2)
    RelativeLayout rlGuide2;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rl_none2)
    RelativeLayout rlNone2;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.color_flow_layout)
    FlowTagLayout colorFlowLayout;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * Comma-separated tag string from getHotList; setupTagLayout splits it into chips.
     */
    private String hotTags;//热门搜索
    /**
     * Value 1 makes the merge step replace the list; any higher value makes it append.
     */
    private int page = 1;//搜索页数
    /**
     * Rows of the latest mode-2 response only; onActivityPaused copies them into searchItems.
     */
    private List<SearchBean.DataBeanX.DataBean.DatalistBean> searchResults;//搜索数据
    /**
     * Backing list given to searchAdapter in onActivityIdle; it is cleared and refilled in place
     * rather than reassigned.
     */
    private List<SearchBean.DataBeanX.DataBean.DatalistBean> searchItems = new ArrayList<>();
    private SearchAdapter searchAdapter;
    private SearchAdapter2 questionAdapter;
    /**
     * Starts at 2, so initData requests search results unless wayFrom 2 has already switched to 1.
     */
    private int searchMode = 2;
    private TagAdapter tagAdapter;
    private Object selectedTag;//被选的搜索TAG
    /**
     * Mirrors the edit field's focus through onFocusChange; the tv_search click branches on it.
     */
    private boolean hasFocus = false;
    private String searchKey;
    private CustomProgressDialog progressDialog;
    /**
     * Rows of the latest question-history response, merged into questionItems by
     * onQuestionsLoaded.
     */
    private List<QuestionsBean.DataBeanX.DataBean.IssueListBean> questionList;
    private List<QuestionsBean.DataBeanX.DataBean.IssueListBean> questionItems = new ArrayList<>();
    /**
     * -1 when the extra is absent; neither branch of initData then runs and the screen stays in
     * mode 2.
     */
    private int wayFrom;
    private int questionPage = 1;
    /**
     * Counts guide taps in this instance only; its value is saved under "Ask_isClick", so any
     * stored value other than -1 hides the first guide on later visits.
     */
    private int guideClickCount = 0;
    private boolean isVip = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil2.setColor(this, Color.parseColor("#FFFF5959"));
        // The key and vip extras fall back to null and false, so an intent without them opens a
        // plain mode-2 screen for a non-VIP user.
        wayFrom = getIntent().getIntExtra("wayFrom", -1);
        searchKey = getIntent().getStringExtra("key");
        isVip = getIntent().getBooleanExtra("vip", false);
        if (wayFrom == 1) {//模糊
            switchToSearchMode2();
            llTips.setVisibility(View.GONE);
        } else if (wayFrom == 2) {//精确
            switchToQuestionMode2();
            if (isVip) {
                llTips.setVisibility(View.GONE);
            } else {
                llTips.setVisibility(View.VISIBLE);
            }
            // -1 means img_next has never been tapped, so the first guide panel is shown.
            if (SpUtil.getInt("Ask_isClick", -1) == -1) {
                rlGuide1.setVisibility(View.VISIBLE);
                rlGuide2.setVisibility(View.GONE);
            } else {
                rlGuide1.setVisibility(View.GONE);
                rlGuide2.setVisibility(View.GONE);
            }
        }

        // Set after switchToQuestionMode2, which clears the field, so a passed key still appears
        // in mode 1.
        if (searchKey != null) {
            edtSearch.setText("" + searchKey);
        }
        // With auto load-more off, the next page is fetched only when the user pulls up.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        progressDialog = new CustomProgressDialog(this, "加载中");
        // Creates searchAdapter, which onActivityPaused relies on when a page is merged.
        onActivityIdle();//初始化配置
        // In mode 1, switchToQuestionMode2 has already requested the history, so only mode 2 needs
        // a load here.
        if (searchMode == 2) {
            loadSearchResults();
        }
        initSearchListeners();
        tvView2.setText("1.速问速答，AI智能回复，好用超有趣；\n" +
                "2.使用权限：VIP用户；\n" +
                "3.非VIP用户使用功能正在全力开发，敬请期待...");
    }

    @Override
    protected void onResume() {
        // When NetworkUtil.isBlocked reports true, the process ends before super.onResume runs.
        if (NetworkUtil.isBlocked(this)) {
            //退出APP
            System.exit(0);
        }
        super.onResume();
    }

    private void initSearchListeners() {
        // 设置文本样式和动作
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        // The send action makes the keyboard's action key deliver the id that onEditorAction
        // accepts.
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edtSearch.setOnEditorActionListener(this);
        edtSearch.setOnFocusChangeListener(this);
    }

    /**
     * 加载模糊搜索结果
     */
    private void loadSearchResults() {
        // Callers show the dialog before calling, so the early return must dismiss it.
        if (NetworkUtil.isBlocked(this)) {
            progressDialog.dismiss();
            return;
        }
        // The request carries searchKey, searchMode and page; sex defaults to 1 when none is
        // stored.
        ApiClient.getService(SpUtil.getString("real_host", "")).searchJokes("", "YOUR_APP_KEY",
                SpUtil.getString("userToken", ""), searchKey, searchMode, page, SpUtil.getInt("sex", 1)).compose(bindToLifecycle())
                .map(bean -> bean.getData()).unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            // Dismissal waits 500 ms and is skipped once the activity is destroyed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed())
                        progressDialog.dismiss();
                }
            }, 500);
            if (x.getCode() == 1) {
                searchResults = x.getData().getDatalist();
                // Merges the page and settles the refresh state before the visibility switch
                // below.
                onActivityPaused();
                if (!x.getData().getDatalist().isEmpty()) {
                    rlNone.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    rlNone2.setVisibility(View.GONE);
                } else {
                    // An empty page clears the screen only when nothing has accumulated; for
                    // example, an empty page 3 keeps the rows from pages 1 and 2 visible.
                    if (searchItems.isEmpty()) {
                        recyclerView2.setVisibility(View.GONE);
                        rlNone2.setVisibility(View.GONE);
                        rlNone.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        // Hot tags are fetched only for the empty-result state, where the tag
                        // layout offers something to tap.
                        loadHotTags();
                    }
                }
            }
        }, e -> {
            // On failure the dialog and both refresh animations stop, and the current list is left
            // as it is.
            progressDialog.dismiss();
            srf.finishRefresh(1000);
            srf.finishLoadmore();
        });
    }

    /**
     * 加载提问记录结果
     */
    private void loadQuestions() {
        if (NetworkUtil.isBlocked(this)) {
            progressDialog.dismiss();
            return;
        }
        // Only questionPage is sent; this request carries no text or mode.
        ApiClient.getService(SpUtil.getString("real_host", "")).getIssueList("", "YOUR_APP_KEY",
                SpUtil.getString("userToken", ""), questionPage)
                .compose(bindToLifecycle()).map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed())
                        progressDialog.dismiss();
                }
            }, 500);
            if (x.getCode() == 1) {
                questionList = x.getData().getIssueList();
                // Rebuilds questionAdapter on each successful response, before onQuestionsLoaded
                // uses it.
                initQuestionRecycler();
                onQuestionsLoaded();
                if (!x.getData().getIssueList().isEmpty()) {
                    rlNone.setVisibility(View.GONE);
                    rlNone2.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);
                } else {
                    // An empty later page keeps the accumulated history; the empty panel appears
                    // only when nothing has been loaded.
                    if (questionItems.isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        rlNone.setVisibility(View.GONE);
                        recyclerView2.setVisibility(View.GONE);
                        rlNone2.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, e -> {
            progressDialog.dismiss();
            // Rolls back the cursor so the next pull retries the same page; for example, a failed
            // page 3 returns questionPage to 2, and page 1 stays at 1.
            if (questionPage > 1) {
                questionPage--;
            }
            srf.finishRefresh(1000);
            srf.finishLoadmore();
        });
    }

    /**
     * 加载热门搜索TAG
     */
    private void loadHotTags() {
        // Uses no dialog, so a blocked network just skips the tags.
        if (NetworkUtil.isBlocked(this)) return;
        ApiClient.getService(SpUtil.getString("real_host", "")).getHotList("", "YOUR_APP_KEY",
                SpUtil.getString("userToken", ""), SpUtil.getInt("sex", 1)).compose(bindToLifecycle())
                .map(bean -> bean.getData()).unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            // Any other code, or an error, leaves the tag layout as it was.
            if (bean.getCode() == 1) {
                hotTags = bean.getData();
                setupTagLayout();
            }
        }, e -> {
        });
    }

    /**
     * 提交问题
     */
    private void submitQuestion() {
        if (NetworkUtil.isBlocked(this)) return;
        // Sends the trimmed field text through addKeyword; this method does not show the dialog
        // but dismisses it on reply.
        ApiClient.getService(SpUtil.getString("real_host", "")).addKeyword("",
                "YOUR_APP_KEY", SpUtil.getString("userToken", ""),
                edtSearch.getText().toString().trim()).compose(bindToLifecycle())
                .map(bean -> bean.getData()).unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            progressDialog.dismiss();
            if (bean.getCode() == 1) {
                ToastUtil.show("提交成功！");
            } else {
                // The server's message is shown as given.
                ToastUtil.show("" + bean.getContext());
            }
        }, e -> {
            progressDialog.dismiss();
        });
    }

    /**
     * 发起提问并刷新提问记录
     */
    private void searchQuestion() {
        if (NetworkUtil.isBlocked(this)) {
            progressDialog.dismiss();
            return;
        }
        // Posts the trimmed text as a new question; sex defaults to 1.
        ApiClient.getService(SpUtil.getString("real_host", "")).addUserIssue("",
                "YOUR_APP_KEY", SpUtil.getString("userToken", ""),
                edtSearch.getText().toString().trim(), SpUtil.getInt("sex", 1)).compose(bindToLifecycle())
                .map(bean -> bean.getData()).unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            if (bean.getCode() == 1) {
                ToastUtil.show("提交成功！");
                // loadQuestions takes over dismissing the dialog, so it is dismissed here only on
                // the other paths.
                loadQuestions();
            } else {
                progressDialog.dismiss();
                ToastUtil.show("" + bean.getContext());
            }
        }, e -> {
            progressDialog.dismiss();
        });
    }

    @OnClick({R.id.back_btn, R.id.img_tiyan, R.id.tv_search, R.id.btn_open_vip, R.id.img_next, R.id.btn_submit, R.id.tv_mohu,
            R.id.tv_jingque})
    public void onViewClicked(View view) {
        // Each case either acts locally or starts one of the loaders, which end the dialog shown
        // just before them.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.img_tiyan:
                rlGuide1.setVisibility(View.GONE);
                rlGuide2.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                // Resets the search cursor so that any search started below replaces the list.
                page = 1;
                //2是模糊1是精准
                if (hasFocus) {
                    searchKey = edtSearch.getText().toString().trim();
                    if (searchMode == 2) {
                        if (edtSearch.getText().toString().length() == 0) {
                            ToastUtil.show("请输入内容");
                            return;
                        }
                        progressDialog.show();
                        loadSearchResults();//加载模糊搜索结果
                    } else if (searchMode == 1) {
                        if (edtSearch.getText().toString().length() == 0) {
                            ToastUtil.show("请输入内容");
                            return;
                        }
                        if (isVip) {
                            progressDialog.show();
                            searchQuestion();
                        } else {
                            ToastUtil.show("VIP才能使用！");
                        }
                    }

                } else {
                    if (searchMode == 2) {
                        if (edtSearch.getText().toString().length() == 0) {
                            ToastUtil.show("请输入内容");
                            return;
                        }
                        progressDialog.show();
                        loadSearchResults();//加载模糊搜索结果
                    } else if (searchMode == 1) {
                        if (edtSearch.getText().toString().length() == 0) {
                            ToastUtil.show("请输入内容");
                            return;
                        }
                        progressDialog.show();
                        searchQuestion();//发起提问
                    }
                }

                break;
            case R.id.btn_open_vip:
                startActivity(new Intent(this, VipActivity.class));
                break;
            case R.id.img_next:
                // Any stored value of 1 or more makes initData skip the first guide next time.
                guideClickCount++;
                SpUtil.putInt("Ask_isClick", guideClickCount);
                rlGuide1.setVisibility(View.GONE);
                rlGuide2.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_submit:
                submitQuestion();
                break;
            case R.id.tv_mohu:
                // The dialog is shown before the loader, which dismisses it; clearing searchKey
                // means this request sends an empty key.
                progressDialog.show();
                searchKey = "";
                switchToSearchMode2();
                loadSearchResults();
                recyclerView2.setVisibility(View.GONE);
                llTips.setVisibility(View.GONE);
                break;
            case R.id.tv_jingque:
                // In both VIP branches, switchToQuestionMode2 itself requests the history; only
                // the VIP path shows the dialog first.
                if (SpUtil.isLoggedIn()) {//已经登录
                    if (isVip) {
                        progressDialog.show();
                        switchToQuestionMode2();
                        llTips.setVisibility(View.GONE);
                    } else {
                        switchToQuestionMode2();
                        llTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }

                break;
        }

    }

    /**
     * 切换到精确搜索（提问）
     */
    private void switchToQuestionMode2() {
        // Clears the field, resets both cursors and loads page 1 of the history right away.
        searchMode = 1;
        tvMohu.setBackgroundResource(0);
        tvJingque.setBackgroundResource(R.drawable.shape_radiu5_red_right);
        tvMohu.setTextColor(Color.parseColor("#FFFF5959"));
        tvJingque.setTextColor(Color.parseColor("#FFFFFF"));
        edtSearch.setText("");
        edtSearch.setHint("这里输入你要提问的内容哦");
        tvSearch.setText("提问");
        page = 1;
        questionPage = 1;
        loadQuestions();
    }


    /**
     * 切换到模糊搜索
     */
    private void switchToSearchMode2() {
        // Keeps the field text and starts no request; callers follow it with loadSearchResults
        // when they need one.
        searchMode = 2;
        tvMohu.setBackgroundResource(R.drawable.shape_radiu5_red_left);
        tvJingque.setBackgroundResource(0);
        tvMohu.setTextColor(Color.parseColor("#FFFFFF"));
        tvJingque.setTextColor(Color.parseColor("#FFFF5959"));
        edtSearch.setHint("请输入妹子说的话");
        tvSearch.setText("搜索");
        page = 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search2;
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The BindView fields are filled by ButterKnife.bind, after super.onCreate returns.
        super.onCreate(savedInstanceState);
        //绑定Activity和布局
        ButterKnife.bind(this);
    }

    /**
     * 初始化搜索结果列表
     */
    @Override
    public void onActivityIdle() {
        // Later merges clear and refill searchItems in place, then reattach or notify this adapter
        // rather than creating a new one.
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchAdapter = new SearchAdapter(recyclerView, searchItems, isVip);
        recyclerView.setAdapter(searchAdapter);
    }

    private void initQuestionRecycler() {
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        questionAdapter = new SearchAdapter2(recyclerView2, questionItems);
        recyclerView2.setAdapter(questionAdapter);
    }

    /**
     * 搜索结果加载完成后刷新列表和刷新控件状态
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // Page 1 reopens load-more, ends the refresh animation and replaces the rows; later pages
        // append and notify.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            searchItems.clear();
            searchItems.addAll(searchResults);
            recyclerView.setAdapter(searchAdapter);
        } else {
            searchItems.addAll(searchResults);
            searchAdapter.notifyDataSetChanged();
        }
        // A page shorter than 10 rows ends paging; for example, 10 rows leave load-more open,
        // while 7 rows mark no more data.
        if (searchResults == null || searchResults.size() == 0 || searchResults.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }

    }

    /**
     * 提问记录加载完成后刷新列表和刷新控件状态
     */
    private void onQuestionsLoaded() {
        // Same replace-or-append rule as onActivityPaused, applied to the question history.
        if (questionPage == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            questionItems.clear();
            questionItems.addAll(questionList);
            recyclerView2.setAdapter(questionAdapter);
            Log.d("SearchActivity", "finishTask2: ---111---");
        } else {
            questionItems.addAll(questionList);
            questionAdapter.notifyDataSetChanged();
            Log.d("SearchActivity", "finishTask2: ---222---");
        }
        // A history page with fewer than 10 entries ends paging.
        if (questionList == null || questionList.size() == 0 || questionList.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down always reloads page 1 of whichever mode is active.
        if (searchMode == 2) {
            page = 1;
            loadSearchResults();
        } else if (searchMode == 1) {
            questionPage = 1;
            loadQuestions();
        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The cursor moves before the request; for example, a pull at page 1 requests page 2.
        if (searchMode == 2) {
            page++;
            loadSearchResults();
        } else if (searchMode == 1) {
            questionPage++;
            loadQuestions();
        }
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder clickableViewHolder) {

    }

    @Override
    public void onFocusChange(View view, boolean b) {
        hasFocus = b;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        //通过输入的关键字来请求网络数据库进行查询然后显示到界面上
        if (actionId == 0 || actionId == EditorInfo.IME_ACTION_SEND) {
            // Hides the keyboard, using the result list as the view that supplies the window
            // token.
            NetworkUtil.hideSoftInput(recyclerView);
            // Mode 1 is gated on isVip here; in mode 2 no dialog is shown before loading.
            if (edtSearch.getText().toString().isEmpty()) {
                DialogUtils.show(this, "请输入内容哦");
            } else if (searchMode == 1) {
                if (isVip) {
                    progressDialog.show();
                    searchQuestion();
                } else {
                    ToastUtil.show("VIP才能使用！");
                }
            } else {
                searchKey = edtSearch.getText().toString().trim();
                page = 1;
                loadSearchResults();//加载模糊搜索结果
            }
        }
        // Returns true, so the editor action is always consumed.
        return true;
    }


    /**
     * 对搜索TAG进行初始化
     */
    private void setupTagLayout() {
        List<String> tags = new ArrayList<>();
        // For example, "a,b,c" gives three tags; String.split drops trailing empties, so "a,b,"
        // gives two.
        String[] tagList = hotTags.split(",");
        tags.clear();
        //绑定热门数据
        for (int i = 0; i < tagList.length; i++) {
            tags.add(tagList[i]);
        }
        // A fresh adapter is attached each time the hot tags load.
        tagAdapter = new TagAdapter<String>(this);
        colorFlowLayout.setAdapter(tagAdapter);
        colorFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                //获取选中TAG
                selectedTag = parent.getAdapter().getItem(position);
                // A tap puts the tag in the field and forces mode-2 styling directly, leaving the
                // hint and button text as they were.
                searchKey = (String) selectedTag;
                edtSearch.setText("" + selectedTag);//选中热门tag填到input
                page = 1;
                searchMode = 2;
                tvMohu.setBackgroundResource(R.drawable.shape_radiu5_red_left);
                tvJingque.setBackgroundResource(0);
                tvMohu.setTextColor(Color.parseColor("#FFFFFF"));
                tvJingque.setTextColor(Color.parseColor("#FFFF5959"));
                loadSearchResults();
                // Shown after the request starts; the reply is delivered later on the main thread,
                // so its dismissal still comes after this show.
                progressDialog.show();
            }
        });
        // Data is set after the adapter is attached to colorFlowLayout.
        tagAdapter.setData(tags);//绑定hotTags数据
    }

}
