// Stands in for lzy ImagePicker's CropImageView: only its crop-box shape enum is used (the stand-in crops without an interactive view).
package com.lzy.imagepicker.view;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Style {
        RECTANGLE
    }
}
