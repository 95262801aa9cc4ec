/*
 * Shows a tab strip over a pager of four list fragments, either knowledge categories or blood
 * types, chosen by the "type" intent extra. initData reads the extras and builds the pager, and
 * initViews picks the title from type. Each fragment gets the shared type and astroId plus the
 * category number and blood type at its own index. Tab titles come from the category names for
 * type 1, from the blood type labels for type 2, and are left empty for anything else.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.fragment.KnowledgeCatsListFragment;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 知识/血型 页面
 */

public class KnowleageAndBloodActivity extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.viewpager)
    NoAnimationViewPager viewpager;
    private String[] categoryNames = {"性格","来历","爱情","塔罗"};
    private int[] categoryTypes = new int[]{1,2,3,4};
    private String[] bloodTypes = new String[]{"O","A","B","AB"};
    private String[] bloodTypeLabels = new String[]{"O型","A型","B型","AB型"};

    private int type;
    /**
     * The default of 7 is overwritten in initData; a missing extra gives -1, not 7.
     */
    private int astroId  = 7;
    private ArrayList<Fragment> fragments;
    private ArrayList<Integer> tabTypeIds;
    private ArrayList tabTitles;
    @Override
    public void initViews() {
            // Only type 1 gets the knowledge title; every other value, including -1 for a missing
            // extra, shows the blood type title.
            if(type ==1){
                title.setText("知识");
            }else{
                title.setText("血型");
            }
        }

    @Override
    public void initData(Bundle bundle) {
        // A missing extra gives -1, which matches neither branch in initViewPager, so the tabs get
        // no titles.
        type = getIntent().getIntExtra("type",-1);
        astroId = getIntent().getIntExtra("astroId",-1);
        initViewPager();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        tabTypeIds = new ArrayList<>();
        fragments.clear();
        tabTypeIds.clear();
        //存放标题
        tabTitles = new ArrayList();
        // Runs four times, once per categoryNames entry. categoryTypes, bloodTypes and
        // bloodTypeLabels are read with the same index, so any of them being shorter would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i <categoryNames.length ; i++) {
            // Both the category number and the blood type at i are passed whatever the type. For
            // example, i = 3 passes 4 and "AB".
            KnowledgeCatsListFragment fragment = KnowledgeCatsListFragment.newInstance(type,categoryTypes[i],bloodTypes[i],astroId);
            if(type ==1){
                tabTitles.add(categoryNames[i]);
            }else{
                if(type==2){
                    tabTitles.add(bloodTypeLabels[i]);
                }
            }

            fragments.add(fragment);
        }
        GoodsCatsPagerAdapter pagerAdapter = new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // The adapter is set first because SlidingTabLayout reads the pages and titles from the
        // pager's adapter when it is attached.
        slidingTabs.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_knowlegae_blood;
    }



}
