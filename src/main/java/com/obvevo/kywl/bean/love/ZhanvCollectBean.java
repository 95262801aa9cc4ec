/*
 * Read-only holder whose DataBeanX holds an int code and one DataBean, which combines a
 * diamondMoney string, a memberPrice string, an int moneyId and a list of LoveListBean entries.
 * Each entry carries two int ids (collectId and id), title, image, article content and creation
 * time strings, a clickNum string and an int memberLockType. No constructor or setter exists, so
 * values stay null or 0 unless filled reflectively.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class ZhanvCollectBean {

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
            private List<LoveListBean> loveList;
            private String memberPrice;
            /**
             * Defaults to 0 when absent, so a 0 cannot be told apart from a missing moneyId.
             */
            private int moneyId;

            public String getDiamondMoney() {
                return diamondMoney;
            }

            public List<LoveListBean> getLoveList() {
                // Returns the stored list itself, or null if it is unset; callers must null-check
                // it before iterating.
                return loveList;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public int getMoneyId() {
                return moneyId;
            }

            public static class LoveListBean {

                private String articleContent;
                /**
                 * clickNum is a String, so counting or sorting by it needs parsing by the caller.
                 */
                private String clickNum;
                private int collectId;
                private String createTime;
                private int id;
                private String image;
                private int memberLockType;
                private String title;

                public String getArticleContent() {
                    return articleContent;
                }

                public String getClickNum() {
                    return clickNum;
                }

                public int getCollectId() {
                    return collectId;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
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
