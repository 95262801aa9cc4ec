/*
 * Holds one record read from a nested response: the outer class only wraps the envelope, DataBeanX
 * carries the status code, the context text and a single DataBean, and that DataBean holds the
 * record's fields. No member sets a field, so each stays 0 or null until a reflective JSON reader
 * such as Gson fills it; callers should check every level for null.
 */
package com.obvevo.kywl.bean.love;

public class MiaozhaoDetailsBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private String context;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private int collectId;
            private int collectNum;
            private String coupContent;
            private String coupTitle;
            private String coupViceTitle;
            private int id;

            public int getCollectId() {
                return collectId;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public String getCoupContent() {
                return coupContent;
            }

            public String getCoupTitle() {
                return coupTitle;
            }

            public String getCoupViceTitle() {
                return coupViceTitle;
            }

            public int getId() {
                return id;
            }
        }
    }
}
