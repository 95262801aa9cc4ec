/*
 * A mutable list item with title, source and a selection flag; isSelect is public, so setSelect
 * and direct assignment write the same field.
 */
package com.obvevo.kywl.bean.love;

public class MyLiveList {

    private String title;
    private String source;
    public boolean isSelect;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
