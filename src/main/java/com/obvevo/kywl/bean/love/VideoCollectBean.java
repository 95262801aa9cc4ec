/*
 * Holds a collected-video response: VideoCollectBean wraps DataBeanX, whose DataBean carries price
 * text, an int moneyId and a List of VedioListBean rows, with no memberType field. Each row has
 * setters for clickType, collectId and videoClickNum and getters only for the rest, so those three
 * can be updated in place. Since getVedioList returns the stored list, edits to rows reached
 * through it change this bean's data directly.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class VideoCollectBean {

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
            private String memberPrice;
            private int moneyId;
            private List<VedioListBean> vedioList;

            public String getDiamondMoney() {
                return diamondMoney;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public int getMoneyId() {
                return moneyId;
            }

            public List<VedioListBean> getVedioList() {
                return vedioList;
            }

            /**
             * Shares its fields with VideoBean's VedioListBean yet is a distinct class, so code
             * written for one row type does not accept the other without converting.
             */
            public static class VedioListBean {

                private int clickType;
                private int collectId;
                private int id;
                private int memberLockType;
                private String title;
                private String videoClassName;
                private int videoClickNum;
                private String videoImage;
                private String videoUrl;

                public int getClickType() {
                    return clickType;
                }

                public void setClickType(int clickType) {
                    this.clickType = clickType;
                }

                public int getCollectId() {
                    return collectId;
                }

                /**
                 * Replaces the value outright. Setting 0 makes the row look the same as one that
                 * was never filled with a collectId.
                 */
                public void setCollectId(int collectId) {
                    this.collectId = collectId;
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

                public String getVideoClassName() {
                    return videoClassName;
                }

                public int getVideoClickNum() {
                    return videoClickNum;
                }

                public void setVideoClickNum(int videoClickNum) {
                    this.videoClickNum = videoClickNum;
                }

                public String getVideoImage() {
                    return videoImage;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }
            }
        }
    }
}
