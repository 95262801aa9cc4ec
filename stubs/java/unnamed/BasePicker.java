// Stands in for the options picker's listener holder (kf) under a renamed name: OptionSelectListener = kf.a with the readable method name.
package unnamed;

public interface BasePicker {
    interface OptionSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }
}
