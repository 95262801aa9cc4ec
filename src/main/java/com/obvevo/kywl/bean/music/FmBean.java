/*
 * Read-only holder whose DataBeanX carries an int code, a context string and a list of DataBean
 * entries, each with createTime, fmDate, fmTitle and fmUrl strings. Dates stay unparsed text.
 * Unlike XueTangBean's FmListBean, this DataBean has no id, is not Serializable and adds fmDate.
 */
package com.obvevo.kywl.bean.music;

import java.util.List;

public class FmBean {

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

            private String createTime;
            private String fmDate;
            private String fmTitle;
            private String fmUrl;

            public String getCreateTime() {
                return createTime;
            }

            public String getFmDate() {
                return fmDate;
            }

            public String getFmTitle() {
                return fmTitle;
            }

            public String getFmUrl() {
                return fmUrl;
            }
        }
    }
}
