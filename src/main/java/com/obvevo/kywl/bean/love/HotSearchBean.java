/*
 * Models a response whose payload is a list of hot-search names: HotSearchBean wraps one
 * DataBeanX, which pairs an int code with a list of DataBean entries that each hold a single
 * hotName string.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class HotSearchBean {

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

            private String hotName;

            public String getHotName() {
                return hotName;
            }
        }
    }
}
