// Stand-in for com.bumptech.glide.request.FutureTarget (obfuscated name).
package unnamed;

import com.bumptech.glide.request.FutureTarget;

public interface im<R> extends FutureTarget<R> {
}
