/*
 * Models a response whose payload is a list of entries, each a title with its content string, held
 * in DataBeanX beside an int code. The list getter returns the stored list itself, not a copy.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class KnowleageBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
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
