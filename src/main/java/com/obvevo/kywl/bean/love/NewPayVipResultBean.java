/*
 * Two-level result wrapper: getData() returns a DataBean with just a status code and a context
 * string, either of which may be unset.
 */
package com.obvevo.kywl.bean.love;

public class NewPayVipResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int code;
        private String context;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }
    }
}
