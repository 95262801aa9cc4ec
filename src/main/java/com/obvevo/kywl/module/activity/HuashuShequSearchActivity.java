/*
 * Searches entries by keyword, shows paged results in a pull-to-refresh list and offers hot tags
 * as one-tap queries. A search starts from the search button, a tag click, the keyboard's send
 * action or a pull gesture. loadSearchResults sends the trimmed text of edtSearch with the current
 * page, and onActivityPaused merges the reply into results, the list the adapter shows. page is
 * shared state: new searches and refresh set it to 1, load-more raises it and a failed request
 * steps it back. The send action only sets pendingSearch; the request then runs when the keyboard
 * listener reports the keyboard hidden.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.HuashuSearchAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.HuashuShequBean;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;
import com.obvevo.kywl.module.dialog.SearchTipsDialog;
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
import unnamed.KeyboardStateListener;
import unnamed.TagAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索界面
 */

public class HuashuShequSearchActivity extends RxBaseActivity implements TextWatcher, View.OnFocusChangeListener, TextView.OnEditorActionListener, OnRefreshListener, OnLoadmoreListener, AbsRecyclerViewAdapter.ItemClickListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.color_flow_layout)
    FlowTagLayout colorFlowLayout;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    /**
     * Page number sent with each search. On page 1 the reply replaces the list; on higher pages it
     * is appended.
     */
    private int page = 1;
    /**
     * The list the adapter is built on. It is cleared and filled in place and never reassigned, so
     * the adapter keeps seeing it.
     */
    private List<HuashuShequBean.DataBeanX.DataBean> results = new ArrayList<>();
    private HuashuSearchAdapter adapter;
    private int pageSize = 2;
    private CustomProgressDialog progressDialog;
    /**
     * Entries of the latest successful reply, which onActivityPaused copies into results.
     */
    private List<HuashuShequBean.DataBeanX.DataBean> searchResults;
    /**
     * Tracks the search field's focus, set in onFocusChange. The search button uses it to decide
     * whether to hide the keyboard.
     */
    private boolean hasFocus = false;
    private int index = 0;
    private String hotTags;
    private TagAdapter tagAdapter;
    private Object selectedTag;
    private String keyword;
    private int tipsCount;

    /**
     * Set when a search should run after the keyboard closes. The keyboard listener runs
     * loadSearchResults once and then clears it.
     */
    private boolean pendingSearch = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        progressDialog = new CustomProgressDialog(HuashuShequSearchActivity.this, "加载中");

        // The adapter must exist before the keyboard listener is registered, because both keyboard
        // callbacks call adapter.notifyDataSetChanged.
        onActivityIdle();
        //软键盘操作
        initEditText();
        loadHotTags();
        //当键盘弹出隐藏的时候会 调用此方法。
        KeyboardStateListener.register(HuashuShequSearchActivity.this, new KeyboardStateListener.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onKeyboardHide(int keyboardHeight) {
                adapter.notifyDataSetChanged();
                // A deferred search runs here only once, after the keyboard is gone.
                if (pendingSearch) {
                    loadSearchResults();
                    pendingSearch = false;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // This warning appears on every resume while a proxy is in use. In that state the search
        // and tag requests return silently.
        if (NetworkUtil.isProxyUsed(HuashuShequSearchActivity.this)) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
        }
        super.onResume();
    }

    private void initEditText() {

        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        // IME_ACTION_SEND makes the keyboard report action id 4 to onEditorAction, which is one of
        // the two ids it accepts.
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edtSearch.setOnEditorActionListener(this);
        edtSearch.setOnFocusChangeListener(this);
        edtSearch.addTextChangedListener(this);
    }


    private void loadSearchResults() {
        // Returns without a request when a proxy is in use; onResume is where the user is told.
        if (NetworkUtil.isProxyUsed(HuashuShequSearchActivity.this)) {
            return;
        }
        // The query is the trimmed text of edtSearch at call time, not the keyword field, together
        // with the current page. bindToLifecycle drops the reply if the activity's lifecycle ends
        // first. The request runs on the io scheduler and the reply is handled on the main thread.
        ApiClient.create(SpUtil.getString("real_host", "")).getRewardsByClass("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), -1, edtSearch.getText().toString().trim(), page)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Only code 1 counts as success. Other codes and errors leave the list
                    // unchanged, stop the spinners and step the page back.
                    if (x.getCode() == 1) {
                        searchResults = x.getData();
                        // An empty first page shows the empty view, an empty later page only ends
                        // paging.
                        if (!x.getData().isEmpty()) {
                            rlNone.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else if (page == 1) {
                            rlNone.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // onActivityPaused is reused here as the step that merges searchResults
                        // into results and sets the paging state.
                        onActivityPaused();
                    } else {
                        onSearchFailed();
                    }
                }, e -> {
                    onSearchFailed();
                });
    }

    private void onSearchFailed() {
        // Undoes the increment made by onLoadmore. For example, a failed load of page 3 returns
        // page to 2, so the next pull asks for 3 again; page 1 never drops to 0.
        if (page > 1) {
            page--;
        }
        // Both spinners are stopped, whichever gesture started the request. The refresh header
        // closes after a 1000 ms delay.
        srf.finishRefresh(1000);
        srf.finishLoadmore();
    }

    private void loadHotTags() {
        if (NetworkUtil.isProxyUsed(HuashuShequSearchActivity.this)) {
            return;
        }
        // On code 1 the data is one comma-separated string of tags. Other codes and errors leave
        // the tag area as it was.
        ApiClient.create(SpUtil.getString("real_host", "")).getHotList("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), 2)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        hotTags = bean.getData();
                        setupTagLayout();
                    }
                }, e -> {
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_huashu;
    }

    @Override
    public void initViews() {
    }


    @OnClick({R.id.back_btn, R.id.tv_search, R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_search:
                // Every button search starts over from the first page, so its reply replaces the
                // list.
                page = 1;
                //先根据是否获取焦点判断输入的内容
                if (hasFocus) {
                    keyword = edtSearch.getText().toString().trim();
                    //根据输入框内容判断
                    if (edtSearch.getText().toString().trim().length() == 0) {
                        ToastUtil.show("请输入内容");
                        return;
                    }
                    pendingSearch = true;
                    //隐藏输入法
                    NetworkUtil.hideSoftInput(recyclerView);
                    //加载搜索结果
                    loadSearchResults();
                } else {
                    if (edtSearch.getText().toString().trim().length() == 0) {
                        ToastUtil.show("请输入内容");
                        return;
                    }
                    //加载搜索结果
                    loadSearchResults();
                }
                break;
            case R.id.img_clear:
                // Clearing the text also hides the clear icon, through onTextChanged.
                edtSearch.setText("");
                break;
        }
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        // Default item params are full width and content height, so rows span the list.
        // Auto-measure and disabled nested scrolling let the list size itself to its content.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new HuashuSearchAdapter(recyclerView, results);
        recyclerView.setAdapter(adapter);
        // This anonymous listener handles taps, not the activity's own empty onItemClick2.
        // Position indexes results, and logged-out users are sent to login instead of the detail
        // screen.
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if(SpUtil.isLogin()){
                    startActivity(new Intent(HuashuShequSearchActivity.this,QuestionDetailsActivity.class)
                            .putExtra("id",results.get(position).getId()));
                }else {
                    startActivity(new Intent(HuashuShequSearchActivity.this, LoginActivity2.class));
                }
            }
        });

    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // Page 1 replaces the list and resets the no-more-data flag so load-more works again;
        // later pages append. Example: page 1 with 7 entries gives 7 rows, then page 2 with 10
        // more gives 17.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            results.clear();
            results.addAll(searchResults);
            recyclerView.setAdapter(adapter);
        } else {
            results.addAll(searchResults);
            adapter.notifyDataSetChanged();
        }
        // A reply with fewer than 10 entries is taken as the last page. For example, 7 entries
        // ends paging, while 10 leaves load-more open.
        if (searchResults == null || searchResults.size() == 0 || searchResults.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadSearchResults();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Asks for the next page. If the request fails, onSearchFailed steps page back.
        page++;
        loadSearchResults();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The clear icon is visible only while the field holds any text, spaces included.
        if (!charSequence.toString().isEmpty()) {
            imgClear.setVisibility(View.VISIBLE);
        } else {
            imgClear.setVisibility(View.GONE);

        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onFocusChange(View view, boolean b) {
        this.hasFocus = b;
        // The tip dialog shows on a focus gain only while the stored count is below 2. The count
        // goes up each time it shows, so it appears on the first two focus gains and then no more.
        if (b && SpUtil.getInt("sTipsNum", 0) < 2) {
            SearchTipsDialog searchTipsDialog = new SearchTipsDialog(HuashuShequSearchActivity.this, "search");
            searchTipsDialog.show();
            tipsCount = SpUtil.getInt("sTipsNum", 0);
            tipsCount++;
            SpUtil.putInt("sTipsNum", tipsCount);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

            // Action id 4 is IME_ACTION_SEND and 0 is IME_ACTION_UNSPECIFIED; other ids are
            // ignored. Non-blank input only hides the keyboard and sets pendingSearch, so the
            // request runs from the keyboard listener once the keyboard is hidden.
            if (i == 0 || i == 4) {
                if (edtSearch.getText().toString().trim().isEmpty()) {
                    DialogUtils.show(HuashuShequSearchActivity.this,"请输入内容哦");
                } else {
                    keyword = edtSearch.getText().toString();
                    page = 1;
                    //执行搜索
                    NetworkUtil.hideSoftInput(recyclerView);
                    pendingSearch = true;
                }
            }
        // Returning true consumes every editor action, ignored ids included, so the field applies
        // no default handling.
        return true;
    }

    private void setupTagLayout() {
        List<String> list = new ArrayList<>();
        // Example: a reply of "a,b,c" gives the three tags a, b and c, in that order.
        String[] tags = hotTags.split(",");
        list.clear();
        for (int i = 0; i < tags.length; i++) {
            list.add(tags[i]);
        }
        tagAdapter = new TagAdapter<>(this);
        colorFlowLayout.setAdapter(tagAdapter);
        colorFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // A tag click puts the tag into the field and searches from page 1. This matches a
                // button search with that text, since the request reads the field.
                selectedTag = parent.getAdapter().getItem(position);
                keyword = (String)selectedTag;
                edtSearch.setText(selectedTag + "");
                page = 1;
                pageSize = 2;
                //加载搜索结果
                loadSearchResults();
            }
        });
        tagAdapter.setData(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    /**
     * Left empty; list taps are handled by the listener set in onActivityIdle.
     */
    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

    }
}
