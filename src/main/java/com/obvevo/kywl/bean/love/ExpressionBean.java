/*
 * Lists expression categories: DataBeanX carries a code, a context String and a List of DataBean
 * entries, each holding only an int id and a parentName.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class ExpressionBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private String context;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Both fields keep Java defaults when absent: id reads as 0 and parentName as null.
             */
            private int id;
            private String parentName;

            public int getId() {
                return id;
            }

            public String getParentName() {
                return parentName;
            }
        }
    }
}
