/*
 * Unlike the response beans, this class is mutable: callers create one with the implicit
 * no-argument constructor and fill type, content, header, sendState and sex through setters.
 */
package com.obvevo.kywl.bean.love;

public class MessageInfo {

    private int type;
    private String content;
    /**
     * header is an int, unlike the image strings the response beans carry.
     */
    private int header;
    private int sendState;
    private int sex;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHeader() {
        return header;
    }

    public void setHeader(int header) {
        this.header = header;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
