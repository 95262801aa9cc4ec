// Stands in for com.lzy.imagepicker.ImagePicker under a renamed name; forwards to that singleton.
package unnamed;

public class ImageSelector {
    private static final ImageSelector INSTANCE = new ImageSelector();

    public static ImageSelector getInstance() {
        return INSTANCE;
    }

    public void setSelectLimit(int selectLimit) {
        com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(selectLimit);
    }
}
