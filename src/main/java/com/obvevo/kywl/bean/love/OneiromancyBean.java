/*
 * Models a list response: DataBeanX holds a code and a list of DataBean entries, each an id and an
 * oFirstClassName string; the list is null when its key is absent.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class OneiromancyBean {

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
            private String oFirstClassName;

            public int getId() {
                return id;
            }

            public String getOFirstClassName() {
                return oFirstClassName;
            }
        }
    }
}
