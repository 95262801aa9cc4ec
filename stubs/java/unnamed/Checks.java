// Stand-in for com.bumptech.glide.util.Preconditions (invented name): notNull hands on to checkNotNull.
package unnamed;

import com.bumptech.glide.util.Preconditions;

public class Checks {

    public static <T> T notNull(T arg) {
        return Preconditions.checkNotNull(arg);
    }
}
