// Stand-in for com.bumptech.glide.request.RequestOptions (real name in package unnamed; also used for crossFade, see unnamed.gn).
package unnamed;

public class RequestOptions extends ir<RequestOptions> {

    /** The callers hand this to transition(..) or apply(..): a drawable cross fade. */
    public gn crossFade(int duration) {
        return new gn().crossFade(duration);
    }
}
