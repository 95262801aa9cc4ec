/*
 * Shows a swipeable full-screen gallery with one BigImageFragment page for each URL from the
 * launching intent, and keeps a "n/total" counter in step with the current page. initViews builds
 * the pages and the download button from the fields that initData fills. imageUrls is replaced by
 * an empty list when the extra is absent, so the loop, the bounds check and the counter never see
 * null. For covers, the download button fetches Glide's cached file for the page on screen on a
 * worker thread, copies it into the save directory and announces it to the media scanner. Back on
 * the UI thread it records the one free save for non-members.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.fragment.BigImageFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtil;
import unnamed.SpUtil;
import unnamed.StorageUtils;
import unnamed.ToastUtil;

/**
 * 大图浏览：左右滑动 "mImageUrls" 里的图片，从 "position" 开始。
 * With type "isCover" (Moments covers) the shown cover can be saved to the gallery: members
 * ("vip" 2) save freely, others save one cover, after which "cover_has_download" is set and the
 * cover screens stop opening the viewer for them.
 */
public class ImageViewPagerActivity extends RxBaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * URLs from the "mImageUrls" extra; never null after initData, but may be empty.
     */
    private ArrayList<String> imageUrls;
    private TextView tvNum;
    private ViewPager viewPager;
    private boolean isCover;
    /**
     * Membership level from the "vip" extra, 1 when the extra is missing; only the value 2 lifts
     * the single-save limit.
     */
    private int vip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_view_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        imageUrls = getIntent().getStringArrayListExtra("mImageUrls");
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        // Any other type, or no type at all, leaves the download button hidden and unwired.
        isCover = "isCover".equals(getIntent().getStringExtra("type"));
        vip = getIntent().getIntExtra("vip", 1);
    }

    @Override
    public void initViews() {
        tvNum = (TextView) findViewById(R.id.tv_num);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pages and titles grow together, one empty title per page, so the adapter gets two lists
        // of the same size.
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (String url : imageUrls) {
            BigImageFragment page = new BigImageFragment();
            Bundle args = new Bundle();
            args.putString("imgUrl", url);
            page.setArguments(args);
            pages.add(page);
            titles.add("");
        }
        viewPager.setAdapter(new GoodsCatsPagerAdapter(getSupportFragmentManager(), pages, titles));
        viewPager.addOnPageChangeListener(this);
        // A caller that could not find the tapped image passes -1; start at the first one then.
        int start = getIntent().getIntExtra("position", 0);
        // Out-of-range starts fall back to the first page, e.g. 5 with three URLs becomes 0, and
        // so does -1.
        if (start < 0 || start >= imageUrls.size()) {
            start = 0;
        }
        // false jumps straight to the page with no scroll animation; the counter is then set
        // directly instead of being left to onPageSelected.
        viewPager.setCurrentItem(start, false);
        showNumber(start);

        if (isCover) {
            View download = findViewById(R.id.tv_download);
            download.setVisibility(View.VISIBLE);
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveCover();
                }
            });
        }
    }

    private void showNumber(int index) {
        // The index is zero-based, so page 0 of three shows "1/3"; an empty list shows "0/0"
        // instead of "1/0".
        tvNum.setText(imageUrls.isEmpty() ? "0/0" : (index + 1) + "/" + imageUrls.size());
    }

    private void saveCover() {
        if (imageUrls.isEmpty()) {
            return;
        }
        // Non-members who already used their save are stopped before any download starts; members
        // skip this check entirely.
        if (vip != 2 && SpUtil.getBoolean("cover_has_download", false)) {
            ToastUtil.show("下载次数已用完，下载更多请开通会员！");
            return;
        }
        // Read on the UI thread before the worker starts, so the image saved is the one on screen
        // at the tap.
        final String url = imageUrls.get(viewPager.getCurrentItem());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // submit().get() blocks until Glide has the image as a file in its cache,
                    // which is why this runs on its own thread.
                    File cached = Glide.with(getApplicationContext()).asFile().load(url).submit().get();
                    // Name is the current time in milliseconds followed by the cached file's
                    // extension.
                    File saved = new File(StorageUtils.getSaveDir(""),
                            System.currentTimeMillis() + StorageUtils.getFileExtension(cached.getAbsolutePath()));
                    StorageUtils.copyFile(cached, saved);
                    // Without this broadcast the gallery would not list the new file until its
                    // next scan.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(saved)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is set only after the copy and the broadcast succeed, so a
                            // failed save does not use up the free one.
                            if (vip != 2) {
                                SpUtil.putBoolean("cover_has_download", true);
                            }
                            ToastUtil.show("下载成功!");
                        }
                    });
                } catch (Exception e) {
                    // Any failure in fetching, copying or broadcasting ends here, and nothing is
                    // recorded.
                    LogUtil.printStackTrace(e);
                    ToastUtil.show("保存失败，请稍后再试");
                }
            }
        }).start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the counter in step as the user swipes.
        showNumber(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
