// Stands in for the android-pickers (addapp) LineConfig under a renamed name: colour, alpha and visibility of the wheels' divider lines.
package unnamed;

public class PickerStyle {
    int color = 0xFFDDDDDD;
    int alpha = 255;
    boolean visible = true;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
