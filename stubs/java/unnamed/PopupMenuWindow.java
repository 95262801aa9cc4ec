// Stands in for a CustomPopWindow-style builder popup under a renamed name: a PopupWindow around a content view that can dim the activity behind it.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupMenuWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean dimEnabled;
    private final float dimAlpha;

    private PopupMenuWindow(Builder builder) {
        context = builder.context;
        dimEnabled = builder.dimEnabled;
        dimAlpha = builder.dimAlpha;
        // The popup is always WRAP_CONTENT in both directions; CustomPopWindow's builder can also
        // take an explicit width and height through size().
        popupWindow = new PopupWindow(builder.contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> setActivityAlpha(1f));
    }

    private void setActivityAlpha(float alpha) {
        if (dimEnabled && context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public PopupMenuWindow showAsDropDown(View anchor, int xOffset, int yOffset) {
        setActivityAlpha(dimAlpha);
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private boolean dimEnabled;
        private float dimAlpha = 0.7f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setDimEnabled(boolean dimEnabled) {
            this.dimEnabled = dimEnabled;
            return this;
        }

        /** The activity's opacity while the popup shows (1 = not dimmed). */
        public Builder setDimAlpha(float dimAlpha) {
            this.dimAlpha = dimAlpha;
            return this;
        }

        public PopupMenuWindow create() {
            return new PopupMenuWindow(this);
        }
    }
}
