package com.obvevo.kywl.bean.love;

import unnamed.BaseDanmu;

public class DanmuEntity extends BaseDanmu {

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
