/*
 * Browses a two-level category tree: a vertical list of parent categories and a three-column grid
 * of their child categories. initData reads "type" and calls loadCats, which fills the parent
 * list, preselects the first entry and loads its children through loadSecondLevelCats. Tapping a
 * parent marks it in the adapter, stores its id in selectedCatId and loads that parent's children.
 * Tapping a child opens ExpressionDetailsActivity with the child's id and type 2. selectedCatId is
 * the state these steps share, and it is also used to ignore child responses that arrive after the
 * selection has changed.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoversHeaderActivity extends RxBaseActivity {
    /**
     * Parent categories from the last successful loadCats; clicks index into it by position.
     */
    private List<ExpressionBean.DataBeanX.DataBean> catsList;
    private ExpressionCatsAdapter catsAdapter;
    /**
     * Id of the parent whose children should be shown. loadSecondLevelCats compares responses
     * against it.
     */
    private int selectedCatId;
    private int type;
    String[] tags = {};
    /**
     * Children of the selected parent, replaced on each accepted response and read by the grid
     * click handler by position.
     */
    private List<ExpressionCatsLevel2Bean.DataBeanX.DataBean> secondLevelList;
    ExpressionCatsLevelsAdapter secondLevelAdapter;
    @BindView(R.id.rv_cats_second_level)
    RecyclerView rvCatsSecondLevel;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.rv_cats)
    RecyclerView rvCats;

    @Override
    public void initData(Bundle bundle) {
        // Becomes -1 when the extra is absent; it is sent as the filter for the parent-category
        // request.
        type = getIntent().getIntExtra("type", -1);
        loadCats();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_expression;
    }

    @Override
    public void initViews() {

    }

    /**
     * Called on each successful parent response, so a fresh adapter is created over the newly
     * received list every time.
     */
    private void setupCatsList() {
        rvCats.setHasFixedSize(true);
        rvCats.setNestedScrollingEnabled(false);
        rvCats.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        catsAdapter = new ExpressionCatsAdapter(rvCats, catsList);
        rvCats.setAdapter(catsAdapter);
        catsAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // The tapped row's marker is shown at once; selectedPosition then tells the
                // adapter which row to mark when all rows are redrawn.
                holder.findView(R.id.tv_choose).setVisibility(View.VISIBLE);
                // selectedPosition is static, so it is shared by every ExpressionCatsAdapter
                // rather than being held per list.
                ExpressionCatsAdapter.selectedPosition = position;
                catsAdapter.notifyDataSetChanged();
                // Recording the id before the request starts lets older responses see that the
                // selection has moved on.
                selectedCatId = catsList.get(position).getId();
                loadSecondLevelCats();

            }
        });
    }

    /**
     * A new adapter is built on each accepted child response, replacing the previous grid
     * contents.
     */
    private void setupSecondLevelList() {
        rvCatsSecondLevel.setHasFixedSize(true);
        rvCatsSecondLevel.setNestedScrollingEnabled(false);
        rvCatsSecondLevel.setLayoutManager(new GridLayoutManager(this, 3));
        secondLevelAdapter = new ExpressionCatsLevelsAdapter(rvCatsSecondLevel, secondLevelList);
        rvCatsSecondLevel.setAdapter(secondLevelAdapter);
        secondLevelAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // The id comes from secondLevelList at the tapped position, so it must be the same
                // list the current adapter shows.
                startActivity(new Intent(LoversHeaderActivity.this, ExpressionDetailsActivity.class)
                        .putExtra("id", secondLevelList.get(position).getId())
                        .putExtra("type", 2));
            }
        });
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    private void loadCats() {
        // When offline, nothing loads and no message is shown.
        if (NetworkUtil.isOffline(LoversHeaderActivity.this)) {
            return;
        }
        ApiClient
                .create(SpUtil.getString("real_host", ""))
                .getParentFaceClasses("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), type)
                .compose(bindToLifecycle())
                .map(bean -> {
                    return bean.getData();
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Code 1 means success; otherwise the server's context text is shown as a
                    // toast.
                    if (response.getCode() == 1) {
                        catsList = response.getData();
                        setupCatsList();
                        // The first category is preselected when the response holds at least
                        // one.
                        if (catsList != null && !catsList.isEmpty()) {
                            selectedCatId = catsList.get(0).getId();
                            loadSecondLevelCats();
                        }
                    } else {
                        ToastUtil.show("" + response.getContext());
                    }
                }, error -> {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }

    /**
     * Each call captures the selection at request time. For example, after tapping id 5 and then
     * id 8, the reply for 5 arrives with requestedCatId 5 while selectedCatId is 8, and is
     * dropped.
     */
    private void loadSecondLevelCats() {
        if (NetworkUtil.isOffline(LoversHeaderActivity.this)) {
            return;
        }
        // Copied into a final local so the lambdas compare against the id this request was made
        // for, not whatever is selected later.
        final int requestedCatId = selectedCatId;
        ApiClient
                .create(SpUtil.getString("real_host", ""))
                .getFaceClass("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), requestedCatId)
                .compose(bindToLifecycle())
                .map(bean -> {
                    return bean.getData();
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (requestedCatId != selectedCatId) {
                        return;
                    }
                    if (response.getCode() == 1) {
                        secondLevelList = response.getData();
                        setupSecondLevelList();
                    } else {
                        ToastUtil.show("" + response.getContext());
                    }
                }, error -> {
                    // A failure for a selection that is no longer current is ignored without a
                    // toast.
                    if (requestedCatId == selectedCatId) {
                        ToastUtil.show("网络连接失败，请检查网络再试");
                    }
                });
    }

}
