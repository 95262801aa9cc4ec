/*
 * Models a response nested three objects deep: DataBeanX holds code and one DataBean, which holds
 * a list of OneiromancyListBean entries, each an oTitle and oContent pair. A caller needs
 * getData().getData().getOneiromancyList() and a null check at every step, as no level is set by
 * this code.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class OneiromancyDetailsBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private List<OneiromancyListBean> oneiromancyList;

            public List<OneiromancyListBean> getOneiromancyList() {
                return oneiromancyList;
            }

            public static class OneiromancyListBean {

                private String oContent;
                private String oTitle;

                public String getOContent() {
                    return oContent;
                }

                public String getOTitle() {
                    return oTitle;
                }
            }
        }
    }
}
