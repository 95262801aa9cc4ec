/*
 * Holds one on-screen comment item on the xdanmuku library's Model base. Its fields are public and
 * each setter assigns one field directly, so writing through the setter or the field gives the
 * same result.
 */
package com.obvevo.kywl.bean.love;

import com.orzangleli.xdanmuku.Model;

public class DanmuEntity extends Model {

    public String content;
    public String img;
    public String time;
    public long showTime;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }
}
