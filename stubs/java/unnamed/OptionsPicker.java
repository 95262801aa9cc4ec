// Stands in for the Bigkoo-style OptionsPickerView that the code names by a scrambled word: one wheel of options.
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import cn.addapp.pickers.widget.WheelView;

public class OptionsPicker extends PickerDialog {
    private final WheelView wheel;
    private BasePicker.OptionSelectListener listener;

    public OptionsPicker(Context context) {
        super(context);
        wheel = new WheelView(context);
        addWheel(wheel, true);
    }

    public void setPicker(ArrayList<String> options) {
        wheel.setItems(options);
    }

    public void setTextSize(float textSize) {
        wheel.setTextSize(textSize);
    }

    public void setOnOptionsSelectListener(BasePicker.OptionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            // There is only one wheel, so the second and third indexes are always 0; Bigkoo's
            // OptionsPickerView can link up to three wheels.
            listener.onOptionsSelect(wheel.getSelectedIndex(), 0, 0);
        }
    }
}
