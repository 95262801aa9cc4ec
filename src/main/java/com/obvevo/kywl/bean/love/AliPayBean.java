/*
 * Wraps a DataBean of an int code and two strings, context and data, with getters only and no
 * setters, so fields stay null or 0 unless set reflectively.
 */
package com.obvevo.kywl.bean.love;

public class AliPayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int code;
        private String context;
        private String data;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }

        public String getData() {
            return data;
        }
    }
}
