/*
 * Builds the same vertical tutor pager as AIdetailsActivity, but from the home screen's data and
 * with VIP state read from SpUtil. initData takes id, title, the group and a start position from
 * the Intent. initViews chooses between the single-page path and the one-page-per-tutor path
 * depending on whether the group is present. The pager is published through a static field that
 * onDestroy clears.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.VerticalPagerAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.HomeBean;
import com.obvevo.kywl.module.fragment.AIMentorNewDetailsFragment2;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpUtil;

/**
 * 首页进入的AI导师对话页：首页的导师列表每项一页 AIMentorNewDetailsFragment2，从点中的那一项开始。
 * 从轮播图进入时只带 id 和 title，没有列表，就只有这一页。
 */
public class AIdetailsActivity2 extends RxBaseActivity {

    public static ViewPager viewPager;

    private HomeBean.DataBeanX.DataBean.AiBean data;
    private int id;
    private String title;
    private int pos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_details;
    }

    @Override
    public void initData(Bundle bundle) {
        // -1 when missing. It is only used on the single-page path, where data is null.
        id = getIntent().getIntExtra("id", -1);
        title = getIntent().getStringExtra("title");
        data = (HomeBean.DataBeanX.DataBean.AiBean) getIntent().getSerializableExtra("data");
        pos = getIntent().getIntExtra("pos", 0);
    }

    @Override
    public void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        List<Fragment> fragments = new ArrayList<>();
        // No group was passed, so there is one page built from the lone id and title, with null
        // group data and lock type 0. pos is forced to 0 because that is the only page.
        if (data == null) {
            fragments.add(AIMentorNewDetailsFragment2.newInstance(id, 0, SpUtil.isVip(), null, title, 0));
            pos = 0;
        } else {
            List<HomeBean.DataBeanX.DataBean.AiBean.AitutorListBean> items = data.getAitutorList();
            for (int i = 0; i < items.size(); i++) {
                // The VIP flag comes from SpUtil.isVip() for every page, not from the group's
                // member type.
                fragments.add(AIMentorNewDetailsFragment2.newInstance(items.get(i).getId(), i, SpUtil.isVip(),
                        data, items.get(i).getTitle(), items.get(i).getMemberLockType()));
            }
        }
        viewPager.setAdapter(new VerticalPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(pos);
    }

    @Override
    protected void onDestroy() {
        // Clears the static only when it still refers to this instance's pager, so a newer
        // instance's pager survives.
        if (viewPager == findViewById(R.id.viewPager)) {
            viewPager = null;
        }
        super.onDestroy();
    }
}
