/*
 * Searches the server for phrases matching a keyword and lists them with paging. A keyword comes
 * from the text box, the clipboard or a tapped hot tag. search() sends it with page, searchType
 * and the stored sex on an io thread and handles the reply on the main thread, where
 * onActivityPaused replaces the shared dataList on page 1 or appends to it otherwise, and the
 * adapter renders that list. Pull-to-refresh resets page to 1 and load-more raises it. The
 * keyboard send key only queues a search, which runs once the keyboard hides; stored flags decide
 * when the one free search and the tip dialogs appear.
 */
package com.obvevo.kywl.module.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.QuestionsBean;
import com.obvevo.kywl.bean.love.SearchBean;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;
import com.obvevo.kywl.module.dialog.HuashuTipsDialog;
import com.obvevo.kywl.module.dialog.OpenVipTipsDialog;
import com.obvevo.kywl.module.dialog.SearchTipsDialog;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.DialogUtils;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.KeyboardStateListener;
import unnamed.TagAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchActivity extends RxBaseActivity implements TextWatcher,
        View.OnFocusChangeListener, TextView.OnEditorActionListener, OnLoadmoreListener, OnRefreshListener,
        AbsRecyclerViewAdapter.ItemClickListener {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.img_ask)
    ImageView imgAsk;
    @BindView(R.id.img_next)
    ImageView imgNext;
    /**
     * One-based page index sent with each request; tv_search, tag taps and pull-to-refresh reset
     * it to 1, and onLoadmore adds one.
     */
    private int page = 1;
    /**
     * Passed by reference to SearchAdapter in onActivityIdle, so results are merged into this same
     * list instead of replacing it.
     */
    private List<SearchBean.DataBeanX.DataBean.DatalistBean> dataList = new ArrayList<>();
    private List<QuestionsBean.DataBeanX.DataBean.IssueListBean> questionList = new ArrayList<>();
    private SearchAdapter adapter;
    /**
     * Sent as the request type; every assignment in this class sets it to 2.
     */
    private int searchType = 2;
    /**
     * Mirrors the search box focus from onFocusChange; on a tv_search click it decides whether the
     * keyword is re-read and the keyboard hidden.
     */
    private boolean hasFocus = false;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private int counter = 0;
    @BindView(R.id.img_tiyan)
    ImageView imgTiyan;
    //粘贴剪切板内容
    @BindView(R.id.tv_zhantie)
    TextView tvZhantie;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    //是否是会员
    private boolean isVip = false;
    //键盘收起后再进行搜索
    private boolean searchPending = false;
    private String keyword;
    /**
     * Working copy of the persisted "sTipsNum" count used in onFocusChange.
     */
    private int tipsCount;
    /**
     * 判定从哪里进入的搜索页面
     */
    private int wayFrom;
    @BindView(R.id.rl_guide1)
    RelativeLayout rlGuide1;
    @BindView(R.id.rl_guide2)
    RelativeLayout rlGuide2;
    /**
     * 热门搜索
     */
    @BindView(R.id.color_flow_layout)
    FlowTagLayout colorFlowLayout;
    /**
     * Comma-separated tag text from the hot list request, split apart in showHotTags.
     */
    private String hotTags;
    private TagAdapter tagAdapter;
    private Object selectedTag;
    /**
     * Created in initData; search() shows it without a null check, so no search may start before
     * initData has run.
     */
    private CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to -1 when no "wayFrom" extra is present, and isVip to false when no "vip"
        // extra is present.
        wayFrom = getIntent().getIntExtra("wayFrom", -1);
        isVip = getIntent().getBooleanExtra("vip", false);
        // The default hint set here is replaced by the sex check below when the stored sex is 1 or
        // 2; any other value keeps it.
        resetSearchState();
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        // This dialog and the adapter built by onActivityIdle just below must both exist before
        // any search or keyboard callback, since those use them without null checks.
        progressDialog = new CustomProgressDialog(this, "加载中");
        //绘制界面
        onActivityIdle();
        //设置搜索页面的搜索框
        initEditListeners();
        // Filled on entry; search() fetches the tags again when a query returns nothing and the
        // list is empty.
        loadHotTags();
        if (SpUtil.getInt("sex", 1) == 1) {
            edtSearch.setHint("请输入女生说的话");
        } else if (SpUtil.getInt("sex", 1) == 2) {
            edtSearch.setHint("请输入男生说的话");
        }
        // On a first visit by a non-member, a dialog that cannot be dismissed offers one trial
        // search for "你好". search() runs before "hasSearch" is stored as true, because once that
        // flag is true for a non-member, search() shows the membership dialog instead of querying.
        if (!SpUtil.getBoolean("hasSearch", false) && !SpUtil.isVip()) {
            HuashuTipsDialog dialog = new HuashuTipsDialog(this,new HuashuTipsDialog.OnActionListener() {
                @Override
                public void onAction(View view) {
                    edtSearch.setText("你好");
                    keyword = "你好";
                    search();
                    SpUtil.putBoolean("hasSearch", true);
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        // Both callbacks redraw the list; onKeyboardHide also runs a search queued by
        // onEditorAction and then clears the flag so it runs only once.
        KeyboardStateListener.setListener(this, new KeyboardStateListener.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int height) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onKeyboardHide(int height) {
                adapter.notifyDataSetChanged();
                if (searchPending) {
                    search();
                    searchPending = false;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // search() and loadHotTags return silently while a proxy is on, so this toast is the only
        // sign that requests are skipped.
        if (NetworkUtil.isProxyEnabled(SearchActivity.this)) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
        }
        super.onResume();
    }

    private void initEditListeners() {
        // Single-line text with a send action, which onEditorAction handles.
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edtSearch.setOnEditorActionListener(this);
        edtSearch.setOnFocusChangeListener(this);
        edtSearch.addTextChangedListener(this);
    }

    private void search() {
        if (NetworkUtil.isProxyEnabled(SearchActivity.this)) {
            return;
        }
        // The gate uses the stored membership from SpUtil.isVip, not the isVip field: after the
        // trial search has set "hasSearch", a non-member gets the membership dialog and no request
        // is sent.
        if (SpUtil.getBoolean("hasSearch", false) && !SpUtil.isVip()) {
            OpenVipTipsDialog dialog = new OpenVipTipsDialog(SearchActivity.this);
            dialog.show();
            return;
        }
        progressDialog.show();
        MobclickAgent.onEvent(this, "Loveword", "Search");
        // Request arguments are keyword, searchType, page and the stored sex (default 1);
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        ApiClient.getApi(SpUtil.getString("real_host", "")).searchJokes("", "9iwoq0q0siw",
                SpUtil.getString("userToken", ""), keyword, searchType, page, SpUtil.getInt("sex", 1)).compose(bindToLifecycle()).
                map(bean -> {
                    return bean.getData();
                }).unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Dismissal is delayed 500 ms and skipped if the activity is destroyed by
                    // then, since dismissing a dialog of a destroyed activity can fail.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDestroyed()) {
                                progressDialog.dismiss();
                            }
                        }
                    }, 500);
                    if (x.getCode() == 1) {
                        resultList = x.getData().getDatalist();
                        // The reply updates isVip: member type 1 clears it, 2 sets it, and any
                        // other value leaves it as it was.
                        if (x.getData().getMemberType() == 1) {
                            isVip = false;
                        } else if (x.getData().getMemberType() == 2) {
                            isVip = true;
                        }
                        // Results go through onActivityPaused, which reads resultList and the
                        // current page to decide between replacing and appending.
                        if (!x.getData().getDatalist().isEmpty()) {
                            rlNone.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            btnSubmit.setVisibility(View.GONE);
                            onActivityPaused();
                        } else {
                            // An empty page while results are already listed, such as page 3 after
                            // two full pages, changes nothing here; only when the list on screen
                            // is empty does the screen switch to the no-result view with the
                            // submit button and reloaded hot tags.
                            if (dataList.isEmpty()) {
                                tvView.setText("sorry,没有找到您想要的内容~");
                                btnSubmit.setVisibility(View.VISIBLE);
                                rlNone.setVisibility(View.VISIBLE);
                                llNone.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                loadHotTags();
                            }
                        }

                    }
                }, e -> {
                    // On failure the refresh header closes after 1000 ms and the load-more footer
                    // closes, so neither gesture stays stuck in its loading state.
                    if (!isDestroyed()) {
                        progressDialog.dismiss();
                    }
                    srf.finishRefresh(1000);
                    srf.finishLoadmore();
                });
    }

    private void loadHotTags() {
        if (NetworkUtil.isProxyEnabled(SearchActivity.this)) {
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", "")).getHotList("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), 1)
                .compose(bindToLifecycle()).map(bean -> {
            return bean.getData();
        }).unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((bean) -> {
                    // Only code 1 updates the tags; other codes and errors are ignored, leaving
                    // any tags already shown.
                    if (bean.getCode() == 1) {
                        hotTags = bean.getData();
                        showHotTags();
                    }
                }, (throwable) -> {
                });
    }
    private List<SearchBean.DataBeanX.DataBean.DatalistBean> resultList;

    @OnClick({R.id.back_btn, R.id.tv_search, R.id.img_clear, R.id.btn_submit, R.id.img_ask, R.id.tv_zhantie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_search:
                // Every tv_search click restarts at page 1.
                page = 1;
                if (hasFocus) {
                    // With focus, the keyword is re-read from the box and trimmed before the
                    // search.
                    keyword = edtSearch.getText().toString().trim();
                    if (edtSearch.getText().toString().length() == 0) {
                        ToastUtil.show("请输入内容");
                        return;
                    } else {
                        // The search runs now, so nothing is left queued for when the keyboard
                        // hides.
                        searchPending = false;
                        //隐藏键盘
                        NetworkUtil.hideKeyboard(recyclerView);
                        search();
                    }
                } else {
                    // Without focus, the keyword is not re-read; the search uses whatever was last
                    // stored by a paste, a tag, the editor action or a focused click.
                    if (edtSearch.getText().toString().length() == 0) {
                        ToastUtil.show("请输入内容");
                        return;
                    } else {
                        search();
                    }
                }
                break;
            case R.id.img_clear:
                edtSearch.setText("");
                break;
            case R.id.btn_submit:
                // Logged-in users go to the ask screen carrying the membership flag, and this
                // screen closes; others go to login with this screen kept.
                if (SpUtil.isLogin()) {
                    startActivity(new Intent(this, AskAndAnswerActivity.class).putExtra("vip", isVip));
                    finish();
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
            case R.id.img_ask:
                if (SpUtil.isLogin()) {
                    startActivity(new Intent(this, MyAskActivity.class).putExtra("vip", isVip));
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                // Unlike btn_submit, this closes the screen in both cases.
                finish();
                break;
            case R.id.tv_zhantie:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cmData = cm.getPrimaryClip();
                //剪切板中没有文字时按没有内容处理
                CharSequence clipText = cmData != null && cmData.getItemCount() > 0
                        ? cmData.getItemAt(0).getText() : null;
                // Fills the box and the keyword but does not search; the user still has to tap
                // search or send.
                if (clipText != null) {
                    String answer = clipText.toString();
                    edtSearch.setText(answer);
                    keyword = edtSearch.getText().toString().trim();
                } else {
                    ToastUtil.show("您的剪切板木有内容哦~");
                }
                break;
        }
    }

    /**
     * 重置搜索状态
     */
    private void resetSearchState() {
        searchType = 2;
        edtSearch.setHint("请输入妹子说的话");
        tvSearch.setText("搜索");
        page = 1;
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        // Default item params span the full width and wrap their height, so each row fills the
        // list horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Built over the shared dataList with isVip as it stands at this call.
        adapter = new SearchAdapter(recyclerView, dataList, isVip);
        adapter.setHasStableIds(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // Page 1 replaces the list and sets the adapter again so it rebinds from the top;
        // setLoadmoreFinished(false) re-enables load-more after an earlier last page.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            dataList.clear();
            dataList.addAll(resultList);
            recyclerView.setAdapter(adapter);
        } else {
            dataList.addAll(resultList);
            adapter.notifyDataSetChanged();
        }
        // A page of fewer than 10 items counts as the last: 10 items leave load-more open for the
        // next page, while 7 items mark no more data.
        if (resultList == null || resultList.size() == 0 || resultList.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh repeats the current keyword from page 1.
        page = 1;
        search();
    }

    //上拉加载更多
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the request, so search() asks for the next page and
        // onActivityPaused appends it.
        page = page + 1;
        search();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            // Shows the tips on at most two focus gains across launches: a stored count of 0 shows
            // them and stores 1, 1 shows them and stores 2, and 2 or more shows nothing.
            if (SpUtil.getInt( "sTipsNum", 0) < 2) {
                SearchTipsDialog dialog = new SearchTipsDialog(SearchActivity.this, "search");
                dialog.show();
                tipsCount = SpUtil.getInt("sTipsNum", 0);
                tipsCount++;
                SpUtil.putInt("sTipsNum", tipsCount);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //按键类型为发送或回车
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND) {
            // IME_NULL covers the enter key and IME_ACTION_SEND matches the option set in
            // initEditListeners. The search is not run here; searchPending makes onKeyboardHide
            // run it after the keyboard closes, and page is left as it was.
            if (edtSearch.getText().toString().isEmpty()) {
                DialogUtils.show(this, "请输入内容哦");
            } else {
                keyword = edtSearch.getText().toString();
                //隐藏键盘
                NetworkUtil.hideKeyboard(recyclerView);
                searchPending = true;
            }
        }
        // Returning true consumes every editor action, including ones not handled above.
        return true;
    }

    private void showHotTags() {
        List<String> hotTagsList = new ArrayList<>();
        // Each comma separates a tag, so "a,b,c" gives three tags in order.
        String str[] = hotTags.split(",");
        hotTagsList.clear();
        for (int i = 0; i < str.length; i++) {
            hotTagsList.add(str[i]);
        }
        // A new adapter and click listener replace the old ones on each call, so repeated loads do
        // not stack tags.
        tagAdapter = new TagAdapter<>(this);
        colorFlowLayout.setAdapter(tagAdapter);
        colorFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // A tapped tag becomes the keyword and starts a new search from page 1 right away,
                // unlike the send key.
                selectedTag = parent.getAdapter().getItem(position);
                keyword = (String)selectedTag;
                edtSearch.setText(selectedTag+"");
                page = 1;
                searchType = 2;
                //请求后台
                search();
            }
        });
        tagAdapter.addTags(hotTagsList);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence str, int i, int i1, int i2) {
        // The clear button shows only while the box holds text.
        if (!str.toString().isEmpty()) {
            imgClear.setVisibility(View.VISIBLE);
        } else {
            imgClear.setVisibility(View.GONE);
        }
    }
}
