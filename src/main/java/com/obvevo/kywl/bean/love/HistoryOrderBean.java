/*
 * Holds a list of messages. DataBeanX pairs a code with a List of DataBean, and each entry is a
 * createTime String, a msgContent String and an int msgType that this class maps to no meaning.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class HistoryOrderBean {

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

            /**
             * createTime is kept as text, so sorting by it compares Strings, not times.
             */
            private String createTime;
            private String msgContent;
            private int msgType;

            public String getCreateTime() {
                return createTime;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public int getMsgType() {
                return msgType;
            }
        }
    }
}
