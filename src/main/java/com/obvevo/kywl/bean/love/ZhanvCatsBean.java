/*
 * Read-only holder whose DataBeanX pairs an int code with a list of DataBean entries, each an int
 * slagId and a slagName string; both stay at their defaults (0, null) unless filled reflectively.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class ZhanvCatsBean {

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

            private int slagId;
            private String slagName;

            public int getSlagId() {
                return slagId;
            }

            public String getSlagName() {
                return slagName;
            }
        }
    }
}
