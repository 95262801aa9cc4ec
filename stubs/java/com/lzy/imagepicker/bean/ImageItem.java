// Stands in for lzy ImagePicker's ImageItem bean; the path is read both as `path` and as the obfuscated `b`, so the picker fills both.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public String b;

    public void setPath(String path) {
        this.path = path;
        this.b = path;
    }
}
