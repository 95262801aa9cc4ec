// Stands in for lzy ImagePicker's ImageItem bean.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;

    public void setPath(String path) {
        this.path = path;
    }
}
