/*
 * Wraps one DataBean whose single String is read as getData().getData(); it stays null until
 * something outside these classes assigns it.
 */
package com.obvevo.kywl.bean;

public class QNTokenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String data;

        public String getData() {
            return data;
        }
    }
}
