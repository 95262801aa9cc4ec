// Stand-in for com.bumptech.glide.Glide (entry with/a/b/from) and its RequestManager/RequestBuilder: hands on to Glide 4.8.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.File;

public class ImageLoader {

    public static Manager with(Context context) {
        return new Manager(Glide.with(context));
    }

    public static Manager with(Fragment fragment) {
        return new Manager(Glide.with(fragment));
    }

    public static Manager a(Context context) {
        return with(context);
    }

    public static Manager a(Fragment fragment) {
        return with(fragment);
    }

    public static Manager b(Context context) {
        return with(context);
    }

    public static Manager from(Context context) {
        return with(context);
    }

    /** Glide's RequestManager under the names the app calls. */
    public static class Manager {
        private final com.bumptech.glide.RequestManager manager;

        Manager(com.bumptech.glide.RequestManager manager) {
            this.manager = manager;
        }

        public Builder load(String url) {
            return new Builder(manager, url, manager.load(url));
        }

        public Builder load(Integer resourceId) {
            return new Builder(manager, resourceId, manager.load(resourceId));
        }

        public Builder load(Object model) {
            return new Builder(manager, model, manager.load(model));
        }

        public Builder a(String url) {
            return load(url);
        }

        public Builder a(Integer resourceId) {
            return load(resourceId);
        }

        public Builder a(Object model) {
            return load(model);
        }

        /** The model is fetched as a file when the request is submitted. */
        public Builder download(Object model) {
            return load(model);
        }

        public void clear(View view) {
            manager.clear(view);
        }

        public void a(View view) {
            clear(view);
        }
    }

    /**
     * Glide's RequestBuilder&lt;Drawable&gt; under the names the app calls. A submitted request
     * (submit / b(int,int)) fetches the model as a File with the options applied so far.
     */
    public static class Builder {
        private final com.bumptech.glide.RequestManager manager;
        private final Object model;
        private com.bumptech.glide.RequestBuilder<Drawable> request;
        private final com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();

        Builder(com.bumptech.glide.RequestManager manager, Object model, com.bumptech.glide.RequestBuilder<Drawable> request) {
            this.manager = manager;
            this.model = model;
            this.request = request;
        }

        public Builder apply(com.bumptech.glide.request.RequestOptions requestOptions) {
            request = request.apply(requestOptions);
            options.apply(requestOptions);
            return this;
        }

        /** A cross fade handed to apply(..) is used as the transition. */
        public Builder apply(TransitionOptions<?, ? super Drawable> transitionOptions) {
            return transition(transitionOptions);
        }

        public Builder transition(TransitionOptions<?, ? super Drawable> transitionOptions) {
            request = request.transition(transitionOptions);
            return this;
        }

        public Builder thumbnail(float sizeMultiplier) {
            request = request.thumbnail(sizeMultiplier);
            return this;
        }

        public Builder a(com.bumptech.glide.request.RequestOptions requestOptions) {
            return apply(requestOptions);
        }

        public Builder a(TransitionOptions<?, ? super Drawable> transitionOptions) {
            return transition(transitionOptions);
        }

        public Builder a(float sizeMultiplier) {
            return thumbnail(sizeMultiplier);
        }

        public Builder a(RequestListener<Drawable> listener) {
            request = request.listener(listener);
            return this;
        }

        public ViewTarget<ImageView, Drawable> into(ImageView view) {
            return request.into(view);
        }

        public ViewTarget<ImageView, Drawable> intoView(ImageView view) {
            return into(view);
        }

        public ViewTarget<ImageView, Drawable> a(ImageView view) {
            return into(view);
        }

        public <Y extends Target<Drawable>> Y intoTarget(Y target) {
            return request.into(target);
        }

        public RequestFuture<File> submit(int width, int height) {
            return new RequestFuture<>(manager.download(model).apply(options).submit(width, height));
        }

        public RequestFuture<File> b(int width, int height) {
            return submit(width, height);
        }
    }
}
