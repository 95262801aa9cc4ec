/*
 * Models a search response whose DataBean holds a list of SencondClassListBean entries and an
 * oneiromancyVIP int, the same fields as Oneiromancy2LevelBean in a different declaration order.
 * Each entry carries its id, the oFirstClassId it falls under and an oSecondClassName.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class OneiromancySearchBean {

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

            private List<SencondClassListBean> sencondClassList;
            /**
             * oneiromancyVIP is an int copied as sent; an absent key reads as 0.
             */
            private int oneiromancyVIP;

            public List<SencondClassListBean> getSencondClassList() {
                return sencondClassList;
            }

            public int getOneiromancyVIP() {
                return oneiromancyVIP;
            }

            public static class SencondClassListBean {

                private String oSecondClassName;
                private int oFirstClassId;
                /**
                 * Field order here does not affect JSON reading, which matches fields by name.
                 */
                private int id;

                public String getOSecondClassName() {
                    return oSecondClassName;
                }

                public int getOFirstClassId() {
                    return oFirstClassId;
                }

                public int getId() {
                    return id;
                }
            }
        }
    }
}
