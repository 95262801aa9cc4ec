/*
 * Shows a category list and, for the chosen category, either a list of cover groups or a paged
 * two-column grid of images. initData wires the refresh layout, builds the empty grid and starts
 * the category and cover requests. The category response gets a fixed cover entry inserted at
 * index 0, then drives the category list and the first grid page. The page and categoryId fields
 * are shared by the category clicks, pull-to-refresh, load-more and loadSecondLevel. On success
 * loadSecondLevel calls onActivityPaused, which merges the page into secondLevelItems and rebuilds
 * the decrypted URL list that the grid passes to the image viewer.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.CoverAdapter2;
import com.obvevo.kywl.adapters.love.ZhanshimianCatsAdapter;
import com.obvevo.kywl.adapters.love.ZhanshimianCatsLevelsAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.CoverPicBean;
import com.obvevo.kywl.bean.love.Zhanshimian2LevelBean;
import com.obvevo.kywl.bean.love.ZhanshimianBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PengyouquanActivity extends RxBaseActivity implements OnLoadmoreListener, OnRefreshListener {

    String[] emptyStrings = new String[]{};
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
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.rv_cats_second_leve0)
    RecyclerView rvCatsSecondLeve0;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    /**
     * Read from the "vip" extra with a default of 1 and forwarded unchanged to the cover details
     * screen.
     */
    private int vip;
    /**
     * Server id of the selected category, sent with every grid request; it stays 0 until a
     * non-cover category is clicked, so the first fetch after the categories load is sent with 0.
     */
    private int categoryId;
    private int type;
    private List<ZhanshimianBean.DataBeanX.DataBean> catList;
    private ZhanshimianCatsAdapter catsAdapter;
    ZhanshimianCatsLevelsAdapter catsLevelsAdapter;
    CoverAdapter2 coverAdapter;
    /**
     * Built locally rather than received from the server, and inserted at index 0 of catList so
     * the first row of the category list always opens the cover view.
     */
    private ZhanshimianBean.DataBeanX.DataBean coverItem = new ZhanshimianBean.DataBeanX.DataBean();
    private int selectedIndex = 0;
    /**
     * One-based page number: 1 means the next response replaces the grid contents, and any larger
     * value means it is appended.
     */
    private int page = 1;
    /**
     * Most recent page from the server, null until the first successful response; onActivityPaused
     * copies it into secondLevelItems.
     */
    private List<Zhanshimian2LevelBean.DataBeanX.DataBean> secondLevelList;
    /**
     * The grid adapter holds this same list, so it is cleared and filled in place and never
     * reassigned.
     */
    private List<Zhanshimian2LevelBean.DataBeanX.DataBean> secondLevelItems = new ArrayList<>();
    /**
     * Decrypted image URLs built from secondLevelItems and handed to ImageViewPagerActivity
     * together with the clicked grid position.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Taken from each grid response; a value above 10 sends grid clicks to the viewer with vip 2
     * and skips the download-flag check.
     */
    private int restrictNum;
    private CoverPicBean.DataBeanX coverPicBean;
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pengyouquan;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With auto load-more off, the next page is fetched only when the user pulls up, through
        // onLoadmore.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        type = getIntent().getIntExtra("type", -1);
        vip = getIntent().getIntExtra("vip", 1);
        // The grid adapter is created before any data arrives so that later responses only need to
        // fill secondLevelItems; if the cover response arrives later, setupCoverRecycler hides
        // this grid again.
        setupSecondLevelRecycler();
        loadCategories();
        loadCover();
    }

    private void setupCatsRecycler() {
        rvCats.setHasFixedSize(true);
        rvCats.setNestedScrollingEnabled(false);
        rvCats.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter takes catList by reference, so this must run only after loadCategories has
        // stored the list and inserted the cover entry.
        catsAdapter = new ZhanshimianCatsAdapter(rvCats, catList);
        rvCats.setAdapter(catsAdapter);
        catsAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                selectedIndex = position;
                holder.findView(R.id.tv_choose).setVisibility(View.VISIBLE);
                // The selection is stored in a static field on the adapter and then fully redrawn,
                // so the previously marked row loses its marker.
                ZhanshimianCatsAdapter.selectedPosition = position;
                catsAdapter.notifyDataSetChanged();

                // Index 0 is the inserted cover entry, so it reloads the cover list instead of
                // requesting grid pages.
                if (position == 0) {
                    rvCatsSecondLeve0.setVisibility(View.VISIBLE);
                    rvCatsSecondLevel.setVisibility(View.GONE);
                    loadCover();
                    srf.setEnableLoadmore(true);
                } else {
                    // For example, clicking position 2 uses catList.get(2).getId(), and resetting
                    // page to 1 makes the response replace the old category's items instead of
                    // appending to them.
                    categoryId = catList.get(position).getId();
                    page = 1;
                    loadSecondLevel();
                    rvCatsSecondLeve0.setVisibility(View.GONE);
                    rvCatsSecondLevel.setVisibility(View.VISIBLE);
                    srf.setEnableLoadmore(true);
                }
            }
        });
    }

    private void loadCover() {

        if (NetworkUtil.isNotConnected(this)) {
            return;
        }

        String host = SpUtil.getString("real_host", "");
        String token = SpUtil.getString("userToken", "");
        ApiClient.getApi(host)
                .getFriendCover("", "YOUR_API_KEY", token)
                .compose(bindToLifecycle())
                .map(body -> body.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only code 1 builds the cover list; any other code and any request error
                    // leave the screen unchanged with no message.
                    if (response.getCode() == 1) {
                        coverPicBean = response;
                        setupCoverRecycler();
                    }
                }, throwable -> {
                });
    }

    /**
     * Each call builds a new layout manager and adapter from the latest coverPicBean and shows the
     * cover list in place of the grid.
     */
    private void setupCoverRecycler() {
        rvCatsSecondLevel.setVisibility(View.GONE);
        rvCatsSecondLeve0.setVisibility(View.VISIBLE);
        rvCatsSecondLeve0.setHasFixedSize(true);
        rvCatsSecondLeve0.setNestedScrollingEnabled(false);
        rvCatsSecondLeve0.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        coverAdapter = new CoverAdapter2(rvCatsSecondLeve0, coverPicBean.getData(), coverPicBean.getExtend().getMemberClass());
        rvCatsSecondLeve0.setAdapter(coverAdapter);
        coverAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // The clicked group's friend list is passed as a Serializable extra, together with
                // its class name as the title.
                startActivity(new Intent(PengyouquanActivity.this, ZhanshimianDetailsActivity2.class)
                        .putExtra("title", coverPicBean.getData().get(position).getFriendClassName())
                        .putExtra("data", (Serializable) coverPicBean.getData().get(position).getFriendList())
                        .putExtra("vip", vip)
                );
            }
        });
    }

    private void setupSecondLevelRecycler() {

        rvCatsSecondLevel.setVisibility(View.VISIBLE);
        rvCatsSecondLeve0.setVisibility(View.GONE);
        rvCatsSecondLevel.setHasFixedSize(true);
        rvCatsSecondLevel.setNestedScrollingEnabled(false);
        rvCatsSecondLevel.setLayoutManager(new GridLayoutManager(this, 2));
        // selectedIndex is read only once, when the adapter is built, so it is 0 here because this
        // runs from initData.
        catsLevelsAdapter = new ZhanshimianCatsLevelsAdapter(rvCatsSecondLevel, secondLevelItems, selectedIndex);
        rvCatsSecondLevel.setAdapter(catsLevelsAdapter);
        catsLevelsAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

                // Users who are not logged in are sent to the login screen and the click goes no
                // further.
                boolean isLogin = SpUtil.isLogin();
                if (!isLogin) {
                    startActivity(new Intent(PengyouquanActivity.this, LoginActivity2.class));
                    return;
                }
                PengyouquanActivity.this.position = position;
                // A restrictNum above 10 opens the viewer with vip 2; otherwise a stored
                // "cover_has_download" flag shows a toast instead, and with the flag unset the
                // viewer opens with vip 1.
                if (restrictNum > 10) {
                    Intent intent = new Intent(PengyouquanActivity.this, ImageViewPagerActivity.class);
                    try {
                        intent.putExtra("position", PengyouquanActivity.this.position);
                    } catch (Exception e) {
                        LogUtil.printException(e);
                    }
                    intent.putExtra("type", "isCover");
                    intent.putExtra("vip", 2);
                    intent.putStringArrayListExtra("mImageUrls", imageUrls);
                    startActivity(intent);
                } else if (SpUtil.getBoolean("cover_has_download", false)) {
                    ToastUtil.show("成为「年会员」下载更多^^");
                } else {
                    Intent intent = new Intent(PengyouquanActivity.this, ImageViewPagerActivity.class);
                    try {
                        intent.putExtra("position", PengyouquanActivity.this.position);
                    } catch (Exception e) {
                        LogUtil.printException(e);
                    }
                    intent.putExtra("type", "isCover");
                    intent.putExtra("vip", 1);
                    intent.putStringArrayListExtra("mImageUrls", imageUrls);
                    startActivity(intent);

                }

            }
        });

    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    private void loadCategories() {

        if (NetworkUtil.isNotConnected(this)) {
            return;
        }

        String host = SpUtil.getString("real_host", "");
        String token = SpUtil.getString("userToken", "");
        ApiClient.getApi(host)
                .getFriendClasses("", "YOUR_API_KEY", token)
                .compose(bindToLifecycle())
                .map(body -> body.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 1) {
                        catList = response.getData();
                        // The cover entry uses id 1 and sort 1 and has an empty image.
                        coverItem.setClassId(1);
                        coverItem.setId(1);
                        coverItem.setImgClassImage("");
                        coverItem.setIsReveal(1);
                        coverItem.setSort(1);
                        coverItem.setImgClassName("票圈封面");
                        // the cover category always comes first
                        catList.add(0, coverItem);
                        // The category list is built before the first grid request, so its adapter
                        // exists before any clicks can change categoryId.
                        setupCatsRecycler();
                        loadSecondLevel();
                    } else {
                        // Any code other than 1 shows the server's message text as a toast.
                        ToastUtil.show("" + response.getContext());
                    }
                }, throwable -> {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }

    private void loadSecondLevel() {

        if (NetworkUtil.isNotConnected(this)) {
            return;
        }

        String host = SpUtil.getString("real_host", "");
        String token = SpUtil.getString("userToken", "");
        ApiClient.getApi(host)
                .getFriendList("", "YOUR_API_KEY", token, categoryId, page)
                .compose(bindToLifecycle())
                .map(body -> body.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 1) {
                        secondLevelList = response.getData();
                        // restrictNum is overwritten by each page, so grid clicks follow the value
                        // from the latest response.
                        restrictNum = response.getExtend().getFriendRestrictNum();
                        onActivityPaused();
                    } else {
                        ToastUtil.show("" + response.getContext());
                    }
                }, throwable -> {
                    // On failure page is rolled back: if loading page 3 fails, page returns to 2,
                    // so the next pull-up asks for page 3 again.
                    if (page == 1) {
                        srf.finishRefresh(1000);
                    } else {
                        page -= 1;
                        srf.finishLoadmore();
                    }
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();

        // On page 1 the no-more-data state is cleared and the list replaced, so a new refresh can
        // page again after an earlier end of data.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            secondLevelItems.clear();
            if (secondLevelList != null) {
                secondLevelItems.addAll(secondLevelList);
            }
            // Setting the same adapter again makes the grid rebind every row after the list was
            // replaced.
            rvCatsSecondLevel.setAdapter(catsLevelsAdapter);
        } else {
            if (secondLevelList != null) {
                secondLevelItems.addAll(secondLevelList);
            }
            catsLevelsAdapter.notifyDataSetChanged();
        }

        // decrypted image urls handed to the image viewer
        imageUrls.clear();
        // Every accumulated item is decrypted again on each page, not just the new ones; an entry
        // that fails to decrypt is logged and left out of imageUrls.
        for (int i = 0; i < secondLevelItems.size(); i++) {
            try {
                imageUrls.add(AesCipher.decrypt(secondLevelItems.get(i).getImageUrl(), SecurityConstants.aesIv));
            } catch (Exception e) {
                LogUtil.printException(e);
            }
        }

        // Pages are treated as full at 10 items: a page of 7 (or a null list) stops further
        // load-more, while a page of 10 keeps it enabled.
        if (secondLevelList == null || secondLevelList.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The grid reloads from page 1 for the current categoryId, and onActivityPaused then
        // replaces the old contents.
        page = 1;
        loadSecondLevel();
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request; loadSecondLevel lowers it again if the request fails.
        page += 1;
        loadSecondLevel();
    }
}
