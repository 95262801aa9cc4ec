// Stands in for the options picker's listener holder under another renamed name; OnSelectListener is BasePicker.OptionSelectListener.
package unnamed;

public interface OptionPicker {
    interface OnSelectListener extends BasePicker.OptionSelectListener {
    }
}
