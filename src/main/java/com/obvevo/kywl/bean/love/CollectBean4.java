/*
 * Nests a code and a DataBean that holds a coupList of CoupListBean entries along with
 * diamondMoney, memberPrice and moneyId. Each entry gives a coupTitle, a coupViceTitle, an id and
 * a memberLockType.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class CollectBean4 {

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

            /**
             * The same list object is returned on each call and it is null when unset, so check it
             * before looping.
             */
            private List<CoupListBean> coupList;
            private String diamondMoney;
            private String memberPrice;
            /**
             * An int money id that reads 0 when absent, while the money strings beside it read
             * null.
             */
            private int moneyId;

            public List<CoupListBean> getCoupList() {
                return coupList;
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

            public static class CoupListBean {

                private String coupTitle;
                private String coupViceTitle;
                private int id;
                /**
                 * Defaults to 0 when unassigned, as does id, so 0 alone does not show that a value
                 * was sent.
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
