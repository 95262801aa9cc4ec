package com.obvevo.kywl.module.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.module.activity.AskQuestionActivity;
import com.obvevo.kywl.module.activity.HudongNewsActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.PublishDynamicActivity;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.SpUtil;

/**
 * Shows three tabs in a pager, with a publish button and a message icon.
 */
public class JianghuFragment extends RxLazyFragment implements ViewPager.OnPageChangeListener {
    String[] tabNames = {"悬赏池", "精华", "擂台"};

    @BindView(R.id.img_gc_publish)
    ImageView imgGcPublish;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewpager)
    NoAnimationViewPager mViewPager;
    @BindView(R.id.img_news)
    ImageView imgNews;
    @BindView(R.id.img_post)
    ImageView imgPost;

    private String fragmentTag = "FaxianTestFragment";

    private GoodsCatsPagerAdapter pagerAdapter;
    private boolean isFirstLoad = true;
    private ArrayList<Fragment> fragments;
    private ArrayList<Integer> pageIds;
    private ArrayList pageTitles;
    private int defaultTab = 2;
    private boolean isPostVisible = false;
    private Animation rotateAnimation;
    @BindView(R.id.rl_news)
    RelativeLayout rlNews;
    /**
     * 发帖按钮的平移偏移量
     */
    private int scrollOffset;
    private boolean hasUnreadNews = true;
    @BindView(R.id.btn_fabu)
    Button btnFabu;

    @Override
    public void initData(Bundle bundle) {
        initViewPager();
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);

        // Width and right edge are zero before layout, so the offset is computed in the first
        // global-layout callback.
        imgPost.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.d("Tag", "控件宽度" + imgPost.getWidth());
                // getRight is relative to the parent, so this assumes the parent starts at the
                // screen's left edge. Example: width 1080, right 1040, button width 80 gives 1080
                // - 1040 + 40 = 80 px. Moving 80 px puts the button's centre on the screen edge,
                // half hidden.
                scrollOffset = getScreenSize(getAttachedActivity())[0] - imgPost.getRight() + imgPost.getWidth() / 2;
                animatePost(scrollOffset);
                // Removing the listener makes the hide animation run only once, not on every later
                // layout pass.
                imgPost.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        IntentFilter filter = new IntentFilter("com.loveyou.ky.module.fragment.GuangchangFragment:aa");
        // The receiver is registered on the hosting activity. Each matching broadcast switches the
        // icon to icon_message2.
        getActivity().registerReceiver(unreadReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The icon is chosen from hasUnreadNews again each time the fragment resumes.
        if (hasUnreadNews) {
            imgNews.setBackgroundResource(R.drawable.icon_message3);
        } else
            imgNews.setBackgroundResource(R.drawable.icon_message2);
    }

    public BroadcastReceiver unreadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            imgNews.setBackgroundResource(R.drawable.icon_message2);
        }
    };

    private void initViewPager() {
        fragments = new ArrayList<>();
        pageIds = new ArrayList<>();
        fragments.clear();
        pageIds.clear();
        pageTitles = new ArrayList();
        fragments.clear();
        pageTitles.clear();
        // Titles are added in the same order as the fragments below, so tab i labels page i.
        for (int i = 0; i < tabNames.length; i++) {
            pageTitles.add(tabNames[i]);
        }
        fragments.add(new XuanShangFragment());
        fragments.add(new JingXuanFragment());
        fragments.add(new LeiTaiFragment());
        pagerAdapter = new GoodsCatsPagerAdapter(getChildFragmentManager(), fragments, pageTitles);

        mViewPager.setAdapter(pagerAdapter);
        mSlidingTab.setViewPager(mViewPager);
        mSlidingTab.setCurrentTab(0);
        // A limit of 3 with three pages keeps every page fragment alive while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jianghu;
    }

    @OnClick({R.id.btn_fabu, R.id.img_gc_publish, R.id.rl_news, R.id.img_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_news:

                // Each action needs a login. Without one, LoginActivity2 opens instead of the
                // requested screen.
                if (SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), HudongNewsActivity.class));
                    hasUnreadNews = true;
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
            case R.id.btn_fabu:
                // The analytics event is sent before the login check, so logged-out taps are
                // counted too.
                MobclickAgent.onEvent(getContext(), "JiangHu", "TiWen");
                if (SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), AskQuestionActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
            case R.id.img_gc_publish:
                if (SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), PublishDynamicActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0 || position == 1) {
            btnFabu.setVisibility(View.VISIBLE);
        } else {
            btnFabu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏发帖按钮
     */
    private void animatePost(int offset) {
        Log.e("Tag", "隐藏动画执行");
        isPostVisible = false;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, offset, 0, 0);
        translateAnimation.setDuration(300);
        AlphaAnimation alpha = new AlphaAnimation(1, 0.5f);
        alpha.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alpha);
        imgPost.startAnimation(animationSet);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 获取屏幕尺寸
     */
    private int[] getScreenSize(Context activity) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return new int[]{screenWidth, screenHeight};
    }
}
