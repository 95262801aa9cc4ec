/*
 * Two-level result wrapper whose DataBean holds a status code and a long data value, which reads 0
 * when the key is missing.
 */
package com.obvevo.kywl.bean.love;

public class PostSeekHelpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int code;
        private long data;

        public int getCode() {
            return code;
        }

        public long getData() {
            return data;
        }
    }
}
