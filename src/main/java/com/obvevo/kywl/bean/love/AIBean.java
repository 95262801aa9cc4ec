/*
 * Describes a nested DataBeanX with a code and a DataBean that bundles a list of AitutorListBean
 * items with price and money fields. DataBean and its items implement Serializable, so they can be
 * passed whole through Java serialization. Only aiClickNum and clickType have setters, which lets
 * callers update an item in place after it was loaded while every other value stays read-only.
 */
package com.obvevo.kywl.bean.love;

import java.io.Serializable;
import java.util.List;

public class AIBean {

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

        /**
         * Serializing this also writes aitutorList, so the list object held there must itself be
         * serializable at runtime; its element type already is.
         */
        public static class DataBean implements Serializable {

            private List<AitutorListBean> aitutorList;
            private String diamondMoney;
            private String memberPrice;
            /**
             * int fields default to 0 when unassigned, so 0 here cannot be told apart from an
             * explicit zero value.
             */
            private int memberType;
            private int moneyId;

            public List<AitutorListBean> getAitutorList() {
                return aitutorList;
            }

            public String getDiamondMoney() {
                return diamondMoney;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public int getMemberType() {
                return memberType;
            }

            public int getMoneyId() {
                return moneyId;
            }

            public static class AitutorListBean implements Serializable {

                private String aiClassName;
                private int aiClickNum;
                private int clickType;
                private int id;
                private int memberLockType;
                private String title;
                private String titleImage;

                public String getAiClassName() {
                    return aiClassName;
                }

                public int getAiClickNum() {
                    return aiClickNum;
                }

                /**
                 * Mutates the item held in the shared list, so every holder of the same DataBean
                 * sees the new count.
                 */
                public void setAiClickNum(int aiClickNum) {
                    this.aiClickNum = aiClickNum;
                }

                public int getClickType() {
                    return clickType;
                }

                public void setClickType(int clickType) {
                    this.clickType = clickType;
                }

                public int getId() {
                    return id;
                }

                public int getMemberLockType() {
                    return memberLockType;
                }

                public String getTitle() {
                    return title;
                }

                public String getTitleImage() {
                    return titleImage;
                }
            }
        }
    }
}
