/*
 * Holds a two-level response that is read only through getters. RankBean wraps DataBeanX, which
 * carries an int code, a context text, a DataBean payload and an ExtendBean of extra values.
 * DataBean pairs a list of RewardListBean rows with one RewardModelBean. The fields are private
 * and have no setters or constructors, so only reflective access can fill them. Until then every
 * object getter returns null and every int getter returns 0, so callers must null-check each level
 * before reading further down.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class RankBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private String context;
        private DataBean data;
        private ExtendBean extend;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }

        public DataBean getData() {
            return data;
        }

        public ExtendBean getExtend() {
            return extend;
        }

        public static class ExtendBean {

            /**
             * Kept as a String, so any sum or comparison needs the caller to parse it first; the
             * getter returns the text unchanged.
             */
            private String loveDiamondMoney;
            private int max;
            private int min;

            public String getLoveDiamondMoney() {
                return loveDiamondMoney;
            }

            public int getMax() {
                return max;
            }

            public int getMin() {
                return min;
            }
        }

        public static class DataBean {

            /**
             * The getter returns this list itself, so a caller that adds or removes rows changes
             * the bean's own list. A null here means no list was set, which is not the same as an
             * empty list.
             */
            private List<RewardListBean> rewardList;
            private RewardModelBean rewardModel;

            public List<RewardListBean> getRewardList() {
                return rewardList;
            }

            public RewardModelBean getRewardModel() {
                return rewardModel;
            }

            public static class RewardModelBean {

                /**
                 * The rank is text, so ordering by it compares characters: "10" sorts before "9"
                 * unless both are parsed to numbers first.
                 */
                private String rank;
                private String userImg;
                private String userName;

                public String getRank() {
                    return rank;
                }

                public String getUserImg() {
                    return userImg;
                }

                public String getUserName() {
                    return userName;
                }
            }

            public static class RewardListBean {

                private String incomeMoney;
                private String userImg;
                private String userName;

                public String getIncomeMoney() {
                    return incomeMoney;
                }

                public String getUserImg() {
                    return userImg;
                }

                public String getUserName() {
                    return userName;
                }
            }
        }
    }
}
