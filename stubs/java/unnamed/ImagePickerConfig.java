// Stands in for com.lzy.imagepicker.ImagePicker under a renamed name; forwards to that singleton.
package unnamed;

public class ImagePickerConfig {
    private static final ImagePickerConfig INSTANCE = new ImagePickerConfig();

    public static ImagePickerConfig getInstance() {
        return INSTANCE;
    }

    public void setSelectLimit(int selectLimit) {
        com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(selectLimit);
    }
}
