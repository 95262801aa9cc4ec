/*
 * Shows the user's favorites split into categories, as a pager of fragments under a sliding tab
 * strip. initData builds two parallel lists, titles and tabIds, according to the saved sex value,
 * then initViewPager creates one fragment per tab with the matching id. The pager adapter gets the
 * fragments and a copy of the titles, and the tab strip follows the pager. The more button opens a
 * dialog listing the same titles, and choosing one moves the pager to that index. The fragments
 * are built only when sex is 1 or 2.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.dialog.CollectCatsDialog;
import com.obvevo.kywl.module.fragment.AIMentorCollectFragment;
import com.obvevo.kywl.module.fragment.BaikeCollectFragment;
import com.obvevo.kywl.module.fragment.LiaotianLianaiFragment;
import com.obvevo.kywl.module.fragment.MiaozhaoCollectFragment;
import com.obvevo.kywl.module.fragment.PaohouCollectFragment;
import com.obvevo.kywl.module.fragment.VideoCollectFragment;
import com.obvevo.kywl.module.fragment.YouxuanCollectFragment;
import com.obvevo.kywl.module.fragment.ZhanvCollectFragment;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpUtil;

public class CollectCatsListActivity extends RxBaseActivity {
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.viewpager)
    NoAnimationViewPager mViewPager;
    /**
     * Tab titles, in the same order as tabIds; the dialog uses this list too, so a dialog position
     * is also a pager index.
     */
    List<String> titles = new ArrayList<>();
    /**
     * Category ids passed to each fragment by index; the ids depend only on position, while the
     * titles at a position change with sex.
     */
    List<String> tabIds = new ArrayList<>();
    private CollectCatsDialog catsDialog;
    private ArrayList spareList;
    /**
     * Copy of titles given to the pager adapter; it must have the same count and order as
     * fragments.
     */
    private ArrayList tabTitles;
    /**
     * One fragment per tab, in tab order.
     */
    private ArrayList fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_cats;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titles.add("每日优选");
        titles.add("蜜语视频");
        titles.add("情感百科");
        tabIds.add("1");
        tabIds.add("2");
        tabIds.add("3");
        // Sex is read with a default of 1, so a missing value behaves like 1. Both branches use id
        // 4 for this tab and differ only in its title.
        if (SpUtil.get("sex", 1) == 1) {
            titles.add("恋爱现场");
            tabIds.add("4");
        } else if (SpUtil.get("sex", 1) == 2) {
            titles.add("撩汉套路");
            tabIds.add("4");
        }
        if (SpUtil.get("sex", 1) == 1) {
            titles.add("渣女图鉴");
            tabIds.add("5");
        } else if (SpUtil.get("sex", 1) == 2) {
            titles.add("渣男百态");
            tabIds.add("5");
        }
        // Sex 1 adds tabs 6 to 9, for nine in total; sex 2 adds only tab 6, for six in total.
        if (SpUtil.get("sex", 1) == 1) {
            titles.add("炮后天团");
            titles.add("聊天教学");
            titles.add("恋爱解析");
            titles.add("恋爱妙招");
            tabIds.add("6");
            tabIds.add("7");
            tabIds.add("8");
            tabIds.add("9");
        } else if (SpUtil.get("sex", 1) == 2) {
            titles.add("撩汉有方");
            tabIds.add("6");
        }
        initViewPager();
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
    }

    private void initViewPager() {
        Log.d("CollectCatsListActivity", "initViewPager: ------");
        fragments = new ArrayList<>();
        spareList = new ArrayList<>();
        fragments.clear();
        spareList.clear();
        tabTitles = new ArrayList();
        fragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            tabTitles.add(titles.get(i));
        }
        // Fragments are created in the same order as the titles, each taking tabIds at its index.
        // With sex 1, ids 7 and 8 both use LiaotianLianaiFragment, told apart only by their id.
        if (SpUtil.get("sex", 1) == 1) {
            fragments.add(new YouxuanCollectFragment(tabIds.get(0)));
            fragments.add(new VideoCollectFragment(tabIds.get(1)));
            fragments.add(new BaikeCollectFragment(tabIds.get(2)));
            fragments.add(new AIMentorCollectFragment(tabIds.get(3)));
            fragments.add(new ZhanvCollectFragment(tabIds.get(4)));
            fragments.add(new PaohouCollectFragment(tabIds.get(5)));
            fragments.add(new LiaotianLianaiFragment(tabIds.get(6)));
            fragments.add(new LiaotianLianaiFragment(tabIds.get(7)));
            fragments.add(new MiaozhaoCollectFragment(tabIds.get(8)));
        } else if (SpUtil.get("sex", 1) == 2) {
            fragments.add(new YouxuanCollectFragment(tabIds.get(0)));
            fragments.add(new VideoCollectFragment(tabIds.get(1)));
            fragments.add(new BaikeCollectFragment(tabIds.get(2)));
            fragments.add(new AIMentorCollectFragment(tabIds.get(3)));
            fragments.add(new ZhanvCollectFragment(tabIds.get(4)));
            fragments.add(new PaohouCollectFragment(tabIds.get(5)));
        }
        //配置适配器
        GoodsCatsPagerAdapter mPagerAdapter = new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(mPagerAdapter);
        //提示器与viewpager关联在一起
        mSlidingTab.setViewPager(mViewPager);
        // The first tab is selected on open.
        mSlidingTab.setCurrentTab(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind searches this activity's window for views, so it runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_btn, R.id.rl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_more:
                // Each click makes a new dialog and stores it in catsDialog, so the listener
                // dismisses the dialog that is currently shown. The chosen position is used as a
                // pager index, which holds because the dialog lists titles in tab order.
                catsDialog = new CollectCatsDialog(this, titles, new CollectCatsDialog.OnCatClickListener() {
                    @Override
                    public void onCatClick(View view, int position) {
                        mViewPager.setCurrentItem(position);
                        if (catsDialog.isShowing()) {
                            catsDialog.dismiss();
                        }
                    }
                });
                catsDialog.show();
                break;
            default:
                break;
        }
    }

}
