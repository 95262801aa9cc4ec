/*
 * Holds second-level classes: TheBestHotBean wraps DataBeanX, whose DataBean pairs an int
 * oneiromancyVIP with a list of SencondClassListBean rows. Each row links its own int id to a
 * parent through oFirstClassId and carries a name.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class TheBestHotBean {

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

            private int oneiromancyVIP;
            private List<SencondClassListBean> sencondClassList;

            public int getOneiromancyVIP() {
                return oneiromancyVIP;
            }

            public List<SencondClassListBean> getSencondClassList() {
                return sencondClassList;
            }

            public static class SencondClassListBean {

                private int id;
                private int oFirstClassId;
                private String oSecondClassName;

                public int getId() {
                    return id;
                }

                /**
                 * An int cannot be null, so a row received without a parent id reads 0 here, the
                 * same as a parent id that really is 0.
                 */
                public int getOFirstClassId() {
                    return oFirstClassId;
                }

                public String getOSecondClassName() {
                    return oSecondClassName;
                }
            }
        }
    }
}
