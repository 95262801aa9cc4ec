// Stands in for ViewPagerGallery (com.eicky): a ViewPager of bitmaps where the neighbouring pages show at the sides, smaller.
package com.eicky;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerGallery extends ViewPager {
    private final List<Bitmap> images = new ArrayList<>();

    public ViewPagerGallery(Context context) {
        this(context, null);
    }

    public ViewPagerGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setOffscreenPageLimit(3);
        setPageMargin((int) (12 * getResources().getDisplayMetrics().density));
        setPageTransformer(false, (page, position) -> {
            float scale = 1f - 0.15f * Math.min(1f, Math.abs(position - getPaddingLeft() / (float) Math.max(1, page.getWidth())));
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setPadding(w / 6, getPaddingTop(), w / 6, getPaddingBottom());
    }

    public void setImgResources(List<Bitmap> bitmaps) {
        images.clear();
        images.addAll(bitmaps);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setImageBitmap(images.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
