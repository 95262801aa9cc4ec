/*
 * Holds one test result: TestResultBean wraps DataBeanX, whose int code and context text sit
 * beside a DataBean with a title and a content. Each getter returns its field as is, or null when
 * it is unset.
 */
package com.obvevo.kywl.bean.love;

public class TestResultBean {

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

            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
