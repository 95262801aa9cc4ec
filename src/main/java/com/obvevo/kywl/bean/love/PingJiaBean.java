/*
 * Two-level wrapper whose DataBean holds only a context string; getData() is null when absent.
 */
package com.obvevo.kywl.bean.love;

public class PingJiaBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String context;

        public String getContext() {
            return context;
        }
    }
}
