/*
 * Shows a two-level category browser. The intent's "type" extra (1 or 2) picks the banner and
 * title and is sent with the first request, which fills a vertical list of parent categories.
 * Choosing a category, either the first one after loading or a tapped one, starts a second request
 * that fills a three-column grid of sub-categories. Tapping a grid cell opens
 * ExpressionDetailsActivity with that cell's id and name plus the same type and vip. The network
 * callbacks and the adapters' click handlers share the selectedCatId field and the cats and levels
 * lists.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.ExpressionCatsAdapter;
import com.obvevo.kywl.adapters.love.ExpressionCatsLevelsAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.ExpressionBean;
import com.obvevo.kywl.bean.love.ExpressionCatsLevel2Bean;

import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExpressionActivity extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.rv_cats)
    RecyclerView rvCats;
    @BindView(R.id.rv_cats_second_level)
    RecyclerView rvCatsSecondLevel;
    ExpressionCatsLevelsAdapter levelsAdapter;
    @BindView(R.id.img_top)
    ImageView imgTop;


    /**
     * Both are read from the launching intent and are -1 when the extra is absent; both are passed
     * unchanged to the details screen.
     */
    private int type;
    private int vip;

    /**
     * Id of the category whose sub-categories should be on screen; fetchSubCategories compares
     * each reply against it to drop replies for an earlier choice.
     */
    private int selectedCatId;
    /**
     * Each list is replaced on every successful reply, and a new adapter is built from it, so
     * click positions always index the list that is currently shown.
     */
    private List<ExpressionBean.DataBeanX.DataBean> cats;
    private List<ExpressionCatsLevel2Bean.DataBeanX.DataBean> levels;

    private ExpressionCatsAdapter catsAdapter;

    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // type must be read before loadCategories, because the category request sends it.
        readIntentExtras();
        showLoading();
        loadCategories();
    }

    private void readIntentExtras() {
        type = getIntent().getIntExtra("type", -1);
        vip = getIntent().getIntExtra("vip", -1);
        // Only 1 and 2 set a banner; any other value, including the -1 default, keeps the
        // background defined by the layout.
        if (type == 1) {
            imgTop.setBackgroundResource(R.drawable.banner_bg);
        } else if (type == 2) {
            imgTop.setBackgroundResource(R.drawable.banner_bg2);
        }

    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void loadCategories() {
        fetchCategories();
    }

    private void setupCatsList() {
        rvCats.setHasFixedSize(true);
        rvCats.setNestedScrollingEnabled(false);
        rvCats.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        catsAdapter = new ExpressionCatsAdapter(rvCats, cats);
        rvCats.setAdapter(catsAdapter);
        catsAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // selectedPosition is a static field on the adapter class, so every
                // ExpressionCatsAdapter instance sees it; the full redraw rebinds all rows against
                // the new value.
                holder.findView(R.id.tv_choose).setVisibility(View.VISIBLE);
                ExpressionCatsAdapter.selectedPosition = position;
                catsAdapter.notifyDataSetChanged();
                // The id is stored before fetching so both the new request and its stale-reply
                // check use the tapped category.
                selectedCatId = cats.get(position).getId();
                fetchSubCategories();
            }
        });
    }

    private void setupLevelsList() {
        rvCatsSecondLevel.setHasFixedSize(true);
        rvCatsSecondLevel.setNestedScrollingEnabled(false);
        rvCatsSecondLevel.setLayoutManager(new GridLayoutManager(this, 3));

        levelsAdapter = new ExpressionCatsLevelsAdapter(rvCatsSecondLevel, levels);
        rvCatsSecondLevel.setAdapter(levelsAdapter);
        levelsAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

                startActivity(new Intent(ExpressionActivity.this, ExpressionDetailsActivity.class)
                        .putExtra("id", levels.get(position).getId())
                        .putExtra("type", type)
                        .putExtra("vip", vip)
                        .putExtra("title", levels.get(position).getFaceClassName()));
            }
        });
    }

    @Override
    public void initViews() {
        if (type == 1) {
            title.setText("表情包");
        } else if (type == 2) {
            title.setText("情侣头像");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expression;
    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }


    //    获取表情包分类
    private void fetchCategories() {
        if (NetworkUtil.isNotConnected(ExpressionActivity.this)) {
            return;
        }

        // Host and user token come from SpUtil with empty-string defaults. bindToLifecycle ties
        // the subscription to this activity, the call runs on the io scheduler, and results arrive
        // on the main thread where views can be changed. The map unwraps the outer response, so
        // the subscriber gets the inner object that carries code, data and context.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getParentFaceClasses("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), type)
                .compose(bindToLifecycle())
                .map(baseBean -> baseBean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    loadingView.setVisibility(View.GONE);

                    // Code 1 means success; any other code shows the server's context text as a
                    // toast.
                    if (baseBean.getCode() == 1) {
                        cats = baseBean.getData();
                        setupCatsList();

                        // The first category is preselected so the grid fills without a tap.
                        selectedCatId = cats.get(0).getId();
                        fetchSubCategories();
                    } else {
                        ToastUtil.show("" + baseBean.getContext());
                    }
                }, throwable -> {
                    loadingView.setVisibility(View.GONE);
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });

    }

    //    获取表情包二级分类
    private void fetchSubCategories() {

        if (NetworkUtil.isNotConnected(ExpressionActivity.this)) {
            return;
        }


        // Snapshot of the selection when the request is sent. Example: the user taps category 5,
        // then category 8 before 5's reply arrives. selectedCatId is now 8, so the reply for 5
        // fails the check below and is dropped, and only 8's reply fills the grid.
        final int requestedCatId = selectedCatId;
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getFaceClass("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), requestedCatId)
                .compose(bindToLifecycle())
                .map(baseBean -> baseBean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    if (requestedCatId != selectedCatId) {
                        return;
                    }
                    if (baseBean.getCode() == 1) {
                        levels = baseBean.getData();
                        setupLevelsList();
                    } else {
                        ToastUtil.show("" + baseBean.getContext());
                    }
                }, throwable -> {
                    // Errors for an outdated selection are ignored; for the current one the grid
                    // is emptied so it does not keep showing another category's items.
                    if (requestedCatId == selectedCatId) {
                        rvCatsSecondLevel.setAdapter(null);
                        ToastUtil.show("网络连接失败，请检查网络再试");
                    }
                });

    }


    String[] emptyStrings = new String[0];

}
