/*
 * Mutable pair of an int img and a String name; both setters store the given value unchanged.
 */
package com.obvevo.kywl.bean.love;

public class YouXuanBean {

    private int img;
    private String name;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
