/*
 * Nests a code and a DataBean that carries two lists: loveEcpectList of LoveEcpectListBean
 * entries, and loveParentList of groups, each naming a loveParentName and holding its own
 * loveClassList. Only the innermost LoveClassListBean implements Serializable, so a single class
 * entry with its id and loveClassName can be serialized alone, while the group and outer levels
 * cannot. Nothing here writes fields; values come from outside.
 */
package com.obvevo.kywl.bean.love;

import java.io.Serializable;
import java.util.List;

public class BaikeLoveStageBean {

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
            private List<LoveEcpectListBean> loveEcpectList;
            /**
             * Two-level list: each group holds a list of classes, so reaching one class is
             * getLoveParentList().get(i).getLoveClassList().get(j), and either level may be null.
             */
            private List<LoveParentListBean> loveParentList;
            private String memberPrice;
            private int moneyId;

            public String getDiamondMoney() {
                return diamondMoney;
            }

            public List<LoveEcpectListBean> getLoveEcpectList() {
                return loveEcpectList;
            }

            public List<LoveParentListBean> getLoveParentList() {
                return loveParentList;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public int getMoneyId() {
                return moneyId;
            }

            public static class LoveEcpectListBean {

                /**
                 * Stored as a String, so a count must be parsed before numeric use.
                 */
                private String clickNum;
                private int id;
                private String loveClassName;
                /**
                 * An int that defaults to 0 when unassigned.
                 */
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

            public static class LoveParentListBean {

                private List<LoveClassListBean> loveClassList;
                private String loveParentName;

                public List<LoveClassListBean> getLoveClassList() {
                    return loveClassList;
                }

                public String getLoveParentName() {
                    return loveParentName;
                }

                /**
                 * Static nested, so serializing it does not pull in LoveParentListBean or
                 * DataBean, neither of which is Serializable.
                 */
                public static class LoveClassListBean implements Serializable {

                    private int id;
                    private String loveClassName;

                    public int getId() {
                        return id;
                    }

                    public String getLoveClassName() {
                        return loveClassName;
                    }
                }
            }
        }
    }
}
