/*
 * Builds a tabbed pager of video lists, with an "all" tab followed by one tab per category fetched
 * from the API. initData reads the isChecking and skipId extras, then loadCategories fetches the
 * categories. On success it stores them and calls onActivityPaused, which builds the tabs. The
 * "more" button opens a dialog listing the same tab titles, and picking one switches the pager.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.VideoCatsBean;
import com.obvevo.kywl.module.dialog.VideoCatsDialog;
import com.obvevo.kywl.module.fragment.VideoFragment;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoCatsListActivity extends RxBaseActivity {
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewpager)
    NoAnimationViewPager mViewPager;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    /**
     * Pager pages, in the same order as tabTitles. Index 0 is always the "all" fragment.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<Fragment> extraFragments;
    private ArrayList<String> tabTitles;
    /**
     * Null until the category request succeeds. initTabs iterates it, so it must be set first.
     */
    private List<VideoCatsBean.DataBeanX.DataBean> categories;
    private boolean isChecking;
    private String categoryId;
    /**
     * Category id to open first, or -1 when the intent gives none.
     */
    private int skipId;
    private VideoCatsDialog categoryDialog;
    /**
     * Category ids in tab order, offset by one from the pager because of the leading "all" tab.
     */
    private List<Integer> categoryIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_cats;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isChecking = getIntent().getBooleanExtra("isChecking",false);
        skipId = getIntent().getIntExtra("skipId",-1);
        loadCategories();
    }

    private void loadCategories() {
        // Without a network no tabs are built. The error handler is empty, so a failed request
        // also leaves the pager without tabs.
        if (NetworkUtil.isNetworkUnavailable(this))return;
        ApiClient.getApi(SpUtil.getString("real_host","")).getVideoClasses("", "9iwoq0q0siw",SpUtil.getInt("sex",1))
                .compose(bindToLifecycle())
                .map(response->response.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode()==1){
                        categories = response.getData();
                        // The "more" dialog is offered only when there are 5 or more categories.
                        if (categories.size()<5){
                            rlMore.setVisibility(View.GONE);
                        }else {
                            rlMore.setVisibility(View.VISIBLE);
                        }
                        onActivityPaused();
                    }
                },throwable -> {

                });
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        initTabs();
    }

    private void initTabs() {
        fragments = new ArrayList<>();
        extraFragments = new ArrayList<>();
        fragments.clear();
        extraFragments.clear();
        tabTitles = new ArrayList<>();
        fragments.clear();
        // The "all" tab passes an empty category id.
        VideoFragment fragment = VideoFragment.newInstance("",isChecking);
        fragments.add(fragment);
        tabTitles.add("全部");
        for (int i = 0; i < categories.size(); i++) {
            categoryId = String.valueOf(categories.get(i).getId());
            tabTitles.add(categories.get(i).getVideoClassName());
            categoryIds.add(categories.get(i).getId());
            VideoFragment f = VideoFragment.newInstance(categoryId,isChecking);
            fragments.add(f);
        }
        GoodsCatsPagerAdapter adapter = new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        //让TabLayout和ViewPager关联起来
        mSlidingTab.setViewPager(mViewPager);
        // Opens the requested category, adding 1 for the "all" tab. For example, with ids [4, 7,
        // 9] and skipId 7, indexOf gives 1, so page 2 is shown. An id that is not found gives -1 +
        // 1 = 0, the "all" tab.
        mViewPager.setCurrentItem(skipId!=-1?categoryIds.indexOf(skipId)+1:0);
    }

    @OnClick({R.id.back_btn, R.id.rl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_more:
                // Dialog positions match pager indices because tabTitles and fragments are filled
                // in the same order.
                categoryDialog = new VideoCatsDialog(VideoCatsListActivity.this, tabTitles, new VideoCatsDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        mViewPager.setCurrentItem(position);
                        if (categoryDialog.isShowing()) {
                            categoryDialog.dismiss();
                        }
                    }
                });
                categoryDialog.show();
                break;
        }
    }
}
