/*
 * Holds a reply list in three nested levels: the outer object wraps DataBeanX, DataBeanX pairs an
 * int code with one DataBean, and that DataBean carries the list of RevertListBean entries.
 * Reading goes strictly downward through the getters. Any level may be null, because no
 * constructor or setter in these classes assigns a field. Unset ints read as 0.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class CommentListBean {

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
             * getRevertList returns the stored list itself, not a copy, so a caller that sorts or
             * removes entries changes this bean.
             */
            private List<RevertListBean> revertList;

            public List<RevertListBean> getRevertList() {
                return revertList;
            }

            public static class RevertListBean {

                /**
                 * commentId is an int while revertId below is a long, so code that keeps both ids
                 * in one variable or key type must use long.
                 */
                private int commentId;
                private String commentText;
                private String commentUserName;
                /**
                 * createTime arrives as a String and is not parsed here.
                 */
                private String createTime;
                private String memberImage;
                private String recertUserName;
                private long revertId;
                private String userImg;
                private int userSex;

                public int getCommentId() {
                    return commentId;
                }

                public String getCommentText() {
                    return commentText;
                }

                public String getCommentUserName() {
                    return commentUserName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getMemberImage() {
                    return memberImage;
                }

                public String getRecertUserName() {
                    return recertUserName;
                }

                public long getRevertId() {
                    return revertId;
                }

                public String getUserImg() {
                    return userImg;
                }

                public int getUserSex() {
                    return userSex;
                }
            }
        }
    }
}
