// Stands in for the options picker under another renamed name; the same as OptionsPicker.
package unnamed;

import android.content.Context;

public class OptionPickerView extends OptionsPicker {

    public OptionPickerView(Context context) {
        super(context);
    }
}
