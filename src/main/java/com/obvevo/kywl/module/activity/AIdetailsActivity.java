/*
 * Reads a tutor group and a start index from the launching Intent, builds one
 * AIMentorNewDetailsFragment per tutor in list order, and pages them with VerticalPagerAdapter.
 * initData must run before initViews, because initViews reads the group that initData stores. Page
 * i of the pager always holds tutor i of the list.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.VerticalPagerAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.AIBean;
import com.obvevo.kywl.module.fragment.AIMentorNewDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * AI导师对话页：把导师列表的每一项做成一页 AIMentorNewDetailsFragment，从点中的那一项开始。
 * 一段对话播完后，页面通过静态的 viewPager 翻到下一位导师。
 */
public class AIdetailsActivity extends RxBaseActivity {

    public static ViewPager viewPager;

    private AIBean.DataBeanX.DataBean data;
    private int pos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_details;
    }

    @Override
    public void initData(Bundle bundle) {
        // The caller must pass this extra. initViews dereferences it with no null check.
        data = (AIBean.DataBeanX.DataBean) getIntent().getSerializableExtra("data");
        // Defaults to 0, the first tutor, when absent.
        pos = getIntent().getIntExtra("pos", 0);
    }

    @Override
    public void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        List<Fragment> fragments = new ArrayList<>();
        List<AIBean.DataBeanX.DataBean.AitutorListBean> items = data.getAitutorList();
        for (int i = 0; i < items.size(); i++) {
            // Each fragment gets the tutor's id, its index i, a VIP flag computed as memberType ==
            // 2, the whole group, the tutor's title and its lock type.
            fragments.add(AIMentorNewDetailsFragment.newInstance(items.get(i).getId(), i, data.getMemberType() == 2,
                    data, items.get(i).getTitle(), items.get(i).getMemberLockType()));
        }
        viewPager.setAdapter(new VerticalPagerAdapter(getSupportFragmentManager(), fragments));
        // ViewPager clamps an out-of-range index into 0..count-1, so a pos beyond the list shows
        // the last page.
        viewPager.setCurrentItem(pos);
    }

    @Override
    protected void onDestroy() {
        // Clears the static only while it still refers to this activity's own pager. If a newer
        // instance has already replaced it, that instance keeps its reference.
        if (viewPager != null && viewPager == findViewById(R.id.viewPager)) {
            viewPager = null;
        }
        super.onDestroy();
    }
}
