// Stand-in for com.bumptech.glide.load.engine.GlideException (obfuscated name; final in Glide, so an exception carrying it as its cause).
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public class cv extends Exception {

    public cv(GlideException cause) {
        super(cause.getMessage(), cause);
    }
}
