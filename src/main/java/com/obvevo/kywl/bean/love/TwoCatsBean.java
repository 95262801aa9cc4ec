/*
 * Holds a category list: TwoCatsBean wraps DataBeanX, whose int code sits beside a List of
 * DataBean rows, each an int id and a name. DataBeanX also holds an ExtendBean with two int
 * counts.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class TwoCatsBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private List<DataBean> data;
        private ExtendBean extend;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public ExtendBean getExtend() {
            return extend;
        }

        public static class ExtendBean {

            /**
             * Both counts read 0 when ExtendBean was filled without them. getExtend() itself
             * returns null when no ExtendBean was set at all.
             */
            private int todayNumber;
            private int vipNumber;

            public int getTodayNumber() {
                return todayNumber;
            }

            public int getVipNumber() {
                return vipNumber;
            }
        }

        public static class DataBean {

            private int id;
            private String twoClassName;

            public int getId() {
                return id;
            }

            public String getTwoClassName() {
                return twoClassName;
            }
        }
    }
}
