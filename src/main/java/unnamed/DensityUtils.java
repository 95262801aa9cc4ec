/*
 * Converts dp to whole pixels using the screen density.
 */
package unnamed;

import android.content.Context;

public class DensityUtils {

    /** dp to pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 3 dp at density 1.5 gives 4.5, plus 0.5 is 5.0, which casts to 5.
        return (int) (dp * density + 0.5f);
    }
}
