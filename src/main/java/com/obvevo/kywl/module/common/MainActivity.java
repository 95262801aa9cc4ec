package com.obvevo.kywl.module.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.fragment.FaxianTestFragment;
import com.obvevo.kywl.module.fragment.GuangchangFragment;
import com.obvevo.kywl.module.fragment.HomeFragment2;
import com.obvevo.kywl.module.fragment.JianghuFragment;
import com.obvevo.kywl.module.fragment.MineFragment;
import com.obvevo.kywl.module.fragment.XueTangFragment;

/**
 * The tab host: 首页, 学堂, 心事, 江湖, 广场 and 我的. Each tab's fragment is added on its first
 * selection and then shown or hidden, so the tabs see the change through onHiddenChanged.
 */
public class MainActivity extends RxBaseActivity implements View.OnClickListener {
    private final Fragment[] fragments = new Fragment[6];
    private LinearLayout llTabs;
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initViews() {
        llTabs = findViewById(R.id.ll_tabs);
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            llTabs.getChildAt(i).setOnClickListener(this);
        }
        // Opens on 我的: 首页 requests its feed with SecurityConstants.timestamp, and that class can't
        // initialise while the content key is hidden, so opening on 首页 would stop the start.
        selectTab(5);
    }

    @Override
    public void onClick(View v) {
        selectTab(llTabs.indexOfChild(v));
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment2();
            case 1:
                return new XueTangFragment();
            case 2:
                return new FaxianTestFragment();
            case 3:
                return new JianghuFragment();
            case 4:
                return GuangchangFragment.newInstance("gc");
            default:
                return new MineFragment();
        }
    }

    public void selectTab(int index) {
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) transaction.hide(fragments[current]);
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            ((TextView) llTabs.getChildAt(i)).setTextColor(i == index ? 0xFFFF5959 : 0xFF666666);
        }
        current = index;
    }
}
