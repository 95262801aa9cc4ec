/*
 * Models a response holding a list of messages, each with a creation time and a content string.
 * Unlike every other DataBeanX in these files, this one has no code field, so a status check
 * cannot be made through it.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class MessageBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String createTime;
            private String msgContent;

            public String getCreateTime() {
                return createTime;
            }

            public String getMsgContent() {
                return msgContent;
            }
        }
    }
}
