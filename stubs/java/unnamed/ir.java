// Stand-in for com.bumptech.glide.request.RequestOptions (obfuscated name; also RequestOptions2, ImageOptions, RequestOptions): IS Glide's RequestOptions.
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide's RequestOptions with the obfuscated and invented method names the app calls.
 * T is the caller's own name, so that each chain keeps its type (raw {@code ir} gives ir).
 */
@SuppressWarnings("unchecked")
public class ir<T extends ir<T>> extends com.bumptech.glide.request.RequestOptions {

    @Override
    public T placeholder(int resourceId) {
        return (T) super.placeholder(resourceId);
    }

    @Override
    public T error(int resourceId) {
        return (T) super.error(resourceId);
    }

    @Override
    public T priority(com.bumptech.glide.Priority priority) {
        return (T) super.priority(priority);
    }

    @Override
    public T skipMemoryCache(boolean skip) {
        return (T) super.skipMemoryCache(skip);
    }

    @Override
    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        return (T) super.diskCacheStrategy(strategy);
    }

    public T diskCachePolicy(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    public T cacheStrategy(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    @Override
    public T dontAnimate() {
        return (T) super.dontAnimate();
    }

    @Override
    public T centerCrop() {
        return (T) super.centerCrop();
    }

    public T configure() {
        return centerCrop();
    }

    public T applyDefaults() {
        return centerCrop();
    }

    @Override
    public T override(int size) {
        return (T) super.override(size);
    }

    @Override
    public T override(int width, int height) {
        return (T) super.override(width, height);
    }

    @Override
    public T encodeFormat(Bitmap.CompressFormat format) {
        return (T) super.encodeFormat(format);
    }

    @Override
    public T format(com.bumptech.glide.load.DecodeFormat format) {
        return (T) super.format(format);
    }

    @Override
    @SafeVarargs
    public final T transforms(com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (T) super.transforms(transformations);
    }

    public T transform(com.bumptech.glide.load.Transformation<Bitmap>[] transformations) {
        return transforms(transformations);
    }

    // Obfuscated names.

    public T a(int placeholderId) {
        return placeholder(placeholderId);
    }

    public T b(int errorId) {
        return error(errorId);
    }

    public T a(com.bumptech.glide.Priority priority) {
        return priority(priority);
    }

    public T a(com.bumptech.glide.load.Transformation<Bitmap>[] transformations) {
        return transforms(transformations);
    }

    public T b(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    public T b(boolean skipMemoryCache) {
        return skipMemoryCache(skipMemoryCache);
    }

    public T f() {
        return centerCrop();
    }

    public T h() {
        return dontAnimate();
    }

    public T a(int width, int height) {
        return override(width, height);
    }

    public T a(Bitmap.CompressFormat format) {
        return encodeFormat(format);
    }

    public T a(com.bumptech.glide.load.DecodeFormat format) {
        return format(format);
    }
}
