/*
 * Same two-level category browser as ExpressionActivity, reading the same type and vip extras,
 * with three differences. It tints the status bar and, when vip is not 2, chooses an ad slot id. A
 * grid tap opens ExpressionDetailsActivity_ad only when SpUtil reports a logged-in user, and opens
 * LoginActivity2 otherwise. It also binds a banner container view. Loading follows the same path:
 * fetchCategories fills cats, preselects the first entry and calls fetchSubCategories, whose
 * current reply fills levels.
 */
package com.obvevo.kywl.module.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import unnamed.StatusBarUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExpressionActivity_ad extends RxBaseActivity {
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

    @BindView(R.id.banner_container)
    FrameLayout mBannerContainer;


    /**
     * -1 when the intent lacks the extra; type is sent with the category request, and both are
     * passed on to the details screen.
     */
    private int type;
    private int vip;

    private int selectedCatId;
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
        readIntentAndAd();
        showLoading();
        loadCategories();
    }

    /**
     * Assigned only when vip is not 2; otherwise it stays null.
     */
    private String adId;

    @SuppressLint("SetTextI18n")
    private void readIntentAndAd() {
        StatusBarUtil.setColor(this, Color.parseColor("#FFFF5959"));
        type = getIntent().getIntExtra("type", -1);
        vip = getIntent().getIntExtra("vip", -1);

        // Both branches are empty, so type changes nothing here; it still sets the title in
        // initViews and is sent with the category request.
        if (type == 1) {
        } else if (type == 2) {
        }

        if (vip != 2) {
            // Ad slot for the built-in theme
            switch ("red") {
                case "love":
                    adId = "YOUR_LOVE_AD_SLOT_ID";
                    break;
                case "red":
                    adId = "YOUR_RED_AD_SLOT_ID";
                    break;
                default:
                    break;
            }

        }
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void loadCategories() {
        fetchCategories();
    }

    String[] emptyStrings = new String[0];


    private void setupCatsList() {
        rvCats.setHasFixedSize(true);
        rvCats.setNestedScrollingEnabled(false);
        rvCats.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        catsAdapter = new ExpressionCatsAdapter(rvCats, cats);
        rvCats.setAdapter(catsAdapter);
        catsAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                holder.findView(R.id.tv_choose).setVisibility(View.VISIBLE);
                // selectedPosition is static on the adapter class and so is shared with any other
                // ExpressionCatsAdapter; the full redraw rebinds every row against the new value.
                ExpressionCatsAdapter.selectedPosition = position;
                catsAdapter.notifyDataSetChanged();
                // Stored before fetching so that the stale-reply check in fetchSubCategories
                // compares against the tapped category.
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
                // Users who are not logged in go to the login screen instead, and the tapped item
                // is not passed along.
                if (SpUtil.isLogin()){
                    // position indexes levels, which fetchSubCategories assigns together with this
                    // adapter.
                    startActivity(new Intent(ExpressionActivity_ad.this, ExpressionDetailsActivity_ad.class)
                            .putExtra("id", levels.get(position).getId())
                            .putExtra("type", type)
                            .putExtra("vip", vip)
                            .putExtra("title", levels.get(position).getFaceClassName()));

                }else {
                 startActivity(new Intent(ExpressionActivity_ad.this, LoginActivity2.class));
                }
            }
        });
    }

    @Override
    public void initViews() {

        // Types other than 1 and 2, including the -1 default, keep the layout's title text.
        if (type == 1) {
            title.setText("表情包");
        } else if (type == 2) {
            title.setText("情侣头像");
        }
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
        if (NetworkUtil.isNotConnected(ExpressionActivity_ad.this)) {
            return;
        }

        // SpUtil provides the host and token, each defaulting to an empty string. The work is tied
        // to this activity's lifecycle, runs on the io scheduler and is delivered on the main
        // thread. The map passes the inner object that carries code, data and context to the
        // subscriber.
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

                        // Preselecting the first category fills the grid without a tap.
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

        if (NetworkUtil.isNotConnected(ExpressionActivity_ad.this)) {
            return;
        }


        // Snapshot used to drop outdated replies. Example: the user taps category 3, then category
        // 7 quickly. When 3's reply arrives, selectedCatId is 7, so the reply is ignored and only
        // 7's reply replaces levels and the grid.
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
                    // A failure only empties the grid and shows a toast when it belongs to the
                    // current selection; failures for an earlier selection are ignored.
                    if (requestedCatId == selectedCatId) {
                        rvCatsSecondLevel.setAdapter(null);
                        ToastUtil.show("网络连接失败，请检查网络再试");
                    }
                });

    }

}
