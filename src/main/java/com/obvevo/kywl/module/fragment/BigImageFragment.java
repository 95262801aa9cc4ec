/*
 * Shows one image in a zoomable PhotoView, taking its URL from the imgUrl argument and loading it
 * with Glide when the lazy fragment initialises its data.
 */
package com.obvevo.kywl.module.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxLazyFragment;
import com.github.chrisbanes.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class BigImageFragment extends RxLazyFragment {
    private String tag = "BigImageFragment";
    @BindView(R.id.pv_pic)
    PhotoView pvPic;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_big_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onViewReady();
    }

    @Override
    protected void onViewReady() {

        String imgUrl = getArguments().getString("imgUrl");
        // The full image is not stored in Glide's memory cache. thumbnail(0.1f) first shows a copy
        // at a tenth of the size, and the full image then crossfades in over 300 ms.
        RequestOptions options = new RequestOptions().skipMemoryCache(true);
        Glide.with(getContext()).load(imgUrl)
                .thumbnail(0.1f)
                .transition(new DrawableTransitionOptions().crossFade(300))
                .apply(options)
                .into(pvPic);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
