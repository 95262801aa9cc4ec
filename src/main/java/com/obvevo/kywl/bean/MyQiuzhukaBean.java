/*
 * Holds a wrapper whose DataBeanX carries an integer code and a list of DataBean entries, each
 * exposing only an int id; nothing in these classes writes a field.
 */
package com.obvevo.kywl.bean;

import java.util.List;

public class MyQiuzhukaBean {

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

            public int getId() {
                return id;
            }
        }
    }
}
