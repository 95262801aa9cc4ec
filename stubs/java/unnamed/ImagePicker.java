// Stands in for com.lzy.imagepicker.ImagePicker under a renamed name; forwards to that singleton.
package unnamed;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    private static com.lzy.imagepicker.ImagePicker picker() {
        return com.lzy.imagepicker.ImagePicker.getInstance();
    }

    public void setImageLoader(ImageLoader imageLoader) {
        picker().setImageLoader(imageLoader);
    }

    public void setShowCamera(boolean showCamera) {
        picker().setShowCamera(showCamera);
    }

    public void setMultiMode(boolean multiMode) {
        picker().setMultiMode(multiMode);
    }

    public void setCrop(boolean crop) {
        picker().setCrop(crop);
    }

    public void setSelectLimit(int selectLimit) {
        picker().setSelectLimit(selectLimit);
    }

    public void setStyle(CropImageView.Style style) {
        picker().setStyle(style);
    }

    public void setOutPutX(int outPutX) {
        picker().setOutPutX(outPutX);
    }

    public void setOutPutY(int outPutY) {
        picker().setOutPutY(outPutY);
    }

    public void setFocusWidth(int focusWidth) {
        picker().setFocusWidth(focusWidth);
    }

    public void setFocusHeight(int focusHeight) {
        picker().setFocusHeight(focusHeight);
    }
}
