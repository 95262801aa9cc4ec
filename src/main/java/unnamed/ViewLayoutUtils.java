package unnamed;

import android.view.View;

/**
 * Measures and lays out a view that is not attached to a window, at exactly width x height
 * pixels, so its drawing cache can be captured. layout is the same under another name.
 */
public class ViewLayoutUtils {

    public static void layoutView(View view, int width, int height) {
        view.layout(0, 0, width, height);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static void layout(View view, int width, int height) {
        layoutView(view, width, height);
    }
}
