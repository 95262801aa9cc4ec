// Stands in for the addapp LineConfig under another renamed name: setSize = setAlpha, setBold = setVisible of PickerStyle.
package unnamed;

public class PickerConfig extends PickerStyle {

    public void setSize(int alpha) {
        setAlpha(alpha);
    }

    public void setBold(boolean visible) {
        setVisible(visible);
    }
}
