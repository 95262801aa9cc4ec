/*
 * Models a response whose payload is one DataBean holding two lists, classList and siftList, plus
 * price fields. Callers reach it through getData().getData() and should check code first, because
 * no level is set by this code and any of them may be null when a key is missing.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class MiaozhaoListBean2 {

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

            private List<ClassListBean> classList;
            /**
             * diamondMoney and memberPrice are kept as text, so any arithmetic needs parsing by
             * the caller; moneyId, by contrast, is read as an int.
             */
            private String diamondMoney;
            private String memberPrice;
            private int moneyId;
            private List<SiftListBean> siftList;

            public List<ClassListBean> getClassList() {
                return classList;
            }

            public String getDiamondMoney() {
                return diamondMoney;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public int getMoneyId() {
                return moneyId;
            }

            public List<SiftListBean> getSiftList() {
                return siftList;
            }

            /**
             * Each entry pairs an id with the accessClassName text; the id is 0 when the key is
             * absent.
             */
            public static class ClassListBean {

                private String accessClassName;
                private int id;

                public String getAccessClassName() {
                    return accessClassName;
                }

                public int getId() {
                    return id;
                }
            }

            public static class SiftListBean {

                private String coupTitle;
                private String coupViceTitle;
                private int id;
                /**
                 * memberLockType is an int passed through unchanged; no value is interpreted
                 * anywhere in this class.
                 */
                private int memberLockType;

                public String getCoupTitle() {
                    return coupTitle;
                }

                public String getCoupViceTitle() {
                    return coupViceTitle;
                }

                public int getId() {
                    return id;
                }

                public int getMemberLockType() {
                    return memberLockType;
                }
            }
        }
    }
}
