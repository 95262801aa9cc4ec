// Stand-in for com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions (obfuscated name; final in Glide, so a TransitionOptions of its own).
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class gn extends TransitionOptions<gn, Drawable> {

    public gn crossFade(int duration) {
        return transition(new DrawableCrossFadeFactory.Builder(duration).build());
    }

    public gn a(int duration) {
        return crossFade(duration);
    }

    public gn duration(int duration) {
        return crossFade(duration);
    }
}
