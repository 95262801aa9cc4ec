/*
 * Holds a list of user summaries. The outer object has a context String and DataBeanX, DataBeanX
 * pairs a code with a List of DataBean, and each entry gives a user's id, name, image,
 * memberImage, sex, isAttention flag and fansCount.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class FansBean {

    private String context;
    private DataBeanX data;

    public String getContext() {
        return context;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * fansCount is a String here but an int on DynamicBean's profile, so code that handles
             * both must convert one of them.
             */
            private String fansCount;
            /**
             * isAttention is a bare int with no setter, so a change in this state cannot be
             * written back into the entry.
             */
            private int isAttention;
            private String memberImage;
            private int userId;
            private String userImg;
            private String userName;
            private int userSex;

            public String getFansCount() {
                return fansCount;
            }

            public int getIsAttention() {
                return isAttention;
            }

            public String getMemberImage() {
                return memberImage;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getUserName() {
                return userName;
            }

            public int getUserSex() {
                return userSex;
            }
        }
    }
}
