/*
 * Models a list response: DataBeanX holds a code and a list of DataBean entries, each an id paired
 * with a threeClassName string; the list is null if its key is absent.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class QiuzhuInfoBean {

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

            private int id;
            private String threeClassName;

            public int getId() {
                return id;
            }

            public String getThreeClassName() {
                return threeClassName;
            }
        }
    }
}
