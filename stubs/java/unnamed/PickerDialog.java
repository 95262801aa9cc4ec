// Stands in for the picker base (a Bigkoo-style BasePickerView) that the code names by a scrambled word: a bottom dialog with cancel / title / confirm and a row of wheels.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PickerDialog {

    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout panel;
    protected final LinearLayout actionBar;
    protected final LinearLayout wheelRow;
    protected final TextView cancelView;
    protected final TextView titleView;
    protected final TextView confirmView;

    protected PickerDialog(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (14 * density);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);

        actionBar = new LinearLayout(context);
        actionBar.setGravity(Gravity.CENTER_VERTICAL);
        actionBar.setBackgroundColor(0xFFF5F5F5);
        cancelView = text("取消", 0xFF666666, pad);
        titleView = text("", 0xFF333333, pad);
        titleView.setGravity(Gravity.CENTER);
        confirmView = text("确定", 0xFFFF5959, pad);
        actionBar.addView(cancelView);
        actionBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        actionBar.addView(confirmView);

        wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        panel.addView(actionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // This always opens as a bottom Dialog; Bigkoo's BasePickerView by default adds its view
        // to the activity's decor view with slide animations, and uses a dialog only when asked.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancelView.setOnClickListener(v -> dialog.dismiss());
        confirmView.setOnClickListener(v -> {
            onConfirm();
            dialog.dismiss();
        });
    }

    private TextView text(String s, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Puts the cancel/confirm bar above (true) or below (false) the wheels. */
    protected void setActionBarOnTop(boolean top) {
        panel.removeView(actionBar);
        panel.addView(actionBar, top ? 0 : 1);
    }

    /** Adds a wheel to the row, sharing the width equally when weighted. */
    protected void addWheel(cn.addapp.pickers.widget.WheelView wheel, boolean weighted) {
        LinearLayout.LayoutParams params = weighted
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheelRow.addView(wheel, params);
    }

    /** Called when the user presses the confirm button, before the dialog closes. */
    protected abstract void onConfirm();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
