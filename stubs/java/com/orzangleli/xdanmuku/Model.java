// Stands in for XDanmuku's Model: the base of a danmu item; its type picks the adapter's view type.
package com.orzangleli.xdanmuku;

public class Model {
    protected int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
