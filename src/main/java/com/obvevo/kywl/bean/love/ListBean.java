/*
 * Holds a chat title string and an int status, both read-only with no setters.
 */
package com.obvevo.kywl.bean.love;

public class ListBean {

    private String chatTitle;
    private int status;

    public String getChatTitle() {
        return chatTitle;
    }

    public int getStatus() {
        return status;
    }
}
