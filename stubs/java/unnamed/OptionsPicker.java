// Stands in for the obfuscated Bigkoo-style OptionsPickerView: one wheel of options; a(list) = setPicker, a(float) = setTextSize, d() = show.
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import cn.addapp.pickers.widget.WheelView;

public class kg extends kf {
    private final WheelView wheel;
    private kf.a listener;

    public kg(Context context) {
        super(context);
        wheel = new WheelView(context);
        addWheel(wheel, true);
    }

    public void a(ArrayList<String> options) {
        wheel.setItems(options);
    }

    public void a(float textSize) {
        wheel.setTextSize(textSize);
    }

    public void setOnOptionsSelectListener(kf.a listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.a(wheel.getSelectedIndex(), 0, 0);
        }
    }
}
