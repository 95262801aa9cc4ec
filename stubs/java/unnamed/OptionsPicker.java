// Stands in for the options picker (kg) under a renamed name with readable member names; forwards to kg.
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class OptionsPicker extends kg {

    public OptionsPicker(Context context) {
        super(context);
    }

    public void setPicker(ArrayList<String> options) {
        a(options);
    }

    public void setTextSize(float textSize) {
        a(textSize);
    }

    public void setOnOptionsSelectListener(final BasePicker.OptionSelectListener listener) {
        setOnOptionsSelectListener(new kf.a() {
            @Override
            public void a(int options1, int options2, int options3) {
                listener.onOptionsSelect(options1, options2, options3);
            }
        });
    }
}
