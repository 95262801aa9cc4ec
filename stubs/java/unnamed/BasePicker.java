// Stands in for the options picker's listener holder under a renamed name: OptionSelectListener is OptionsPicker's select listener.
package unnamed;

public interface BasePicker {
    interface OptionSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }
}
