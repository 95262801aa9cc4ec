/*
 * Holds a list response: RechargeBean wraps DataBeanX, whose int code sits beside a List of
 * DataBean rows. Each row gives a creation time, an amount and a message, all as text. A missing
 * list reads as null rather than empty, so loops over getData() need a null check first.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class RechargeBean {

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

            private String createTime;
            private String money;
            private String msgContent;

            public String getCreateTime() {
                return createTime;
            }

            public String getMoney() {
                return money;
            }

            public String getMsgContent() {
                return msgContent;
            }
        }
    }
}
