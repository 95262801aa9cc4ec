/*
 * Nests a code and a DataBean that holds a loveEcpectList of LoveEcpectListBean entries along with
 * diamondMoney, memberPrice and moneyId. Every entry has an id, a title, a loveClassName, a
 * memberLockType and a clickNum, all read through getters.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class BaikeCollectBean {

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

            private String diamondMoney;
            /**
             * Returned as the same list object each time and null when unset, so callers should
             * check it before iterating.
             */
            private List<LoveEcpectListBean> loveEcpectList;
            private String memberPrice;
            private int moneyId;

            public String getDiamondMoney() {
                return diamondMoney;
            }

            public List<LoveEcpectListBean> getLoveEcpectList() {
                return loveEcpectList;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public int getMoneyId() {
                return moneyId;
            }

            public static class LoveEcpectListBean {

                /**
                 * A String, not an int, so sorting or adding click counts needs a parse that copes
                 * with null or non-numeric text.
                 */
                private String clickNum;
                private int id;
                private String loveClassName;
                private int memberLockType;
                private String title;

                public String getClickNum() {
                    return clickNum;
                }

                public int getId() {
                    return id;
                }

                public String getLoveClassName() {
                    return loveClassName;
                }

                public int getMemberLockType() {
                    return memberLockType;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
