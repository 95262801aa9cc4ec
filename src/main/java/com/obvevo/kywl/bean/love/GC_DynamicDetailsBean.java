/*
 * Holds the detail of one post. DataBeanX pairs code and context with a DataBean, which carries
 * the post as DynamicModelBean and its comments as a List of the nested CommentListBean. Each
 * comment holds its own List of RevertsBean replies, so data reads top down: post, then comment,
 * then reply. Only a comment's commentClikCount and likeType have setters; DynamicModelBean's
 * likeCount and likeType have none.
 */
package com.obvevo.kywl.bean.love;

import java.io.Serializable;
import java.util.List;

public class GC_DynamicDetailsBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private String context;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Inside DataBean the simple name CommentListBean resolves to the nested class
             * declared below, which shadows the top-level CommentListBean in this package. Code
             * elsewhere must name it as GC_DynamicDetailsBean.DataBeanX.DataBean.CommentListBean
             * or import it to get this type.
             */
            private List<CommentListBean> commentList;
            private DynamicModelBean dynamicModel;

            public List<CommentListBean> getCommentList() {
                return commentList;
            }

            public DynamicModelBean getDynamicModel() {
                return dynamicModel;
            }

            /**
             * Unlike DynamicBean's post entries, this post model has no setters, so a like on the
             * detail post cannot be written back into this object.
             */
            public static class DynamicModelBean {

                private String content;
                private String createTime;
                private int id;
                private String image;
                /**
                 * isAttention sits on the post here, whereas DynamicBean keeps it on the profile
                 * rather than on each post.
                 */
                private int isAttention;
                private int likeCount;
                private int likeType;
                private String memberImage;
                private String topicName;
                private int userId;
                private String userImg;
                private String userName;
                private int userSex;

                public String getContent() {
                    return content;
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

                public int getIsAttention() {
                    return isAttention;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                public int getLikeType() {
                    return likeType;
                }

                public String getMemberImage() {
                    return memberImage;
                }

                public String getTopicName() {
                    return topicName;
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

            /**
             * Implements Serializable so one comment with its replies can be serialized on its
             * own. This works only because RevertsBean is Serializable too and the list instance
             * is itself serializable; otherwise writing the comment fails with
             * NotSerializableException.
             */
            public static class CommentListBean implements Serializable {

                private int commentClikCount;
                private String commentText;
                private String createTime;
                private int id;
                private int likeType;
                private String memberImage;
                /**
                 * revertNumber is a String held apart from reverts, and nothing here keeps it
                 * equal to the size of that list.
                 */
                private String revertNumber;
                private List<RevertsBean> reverts;
                private int userId;
                private String userImg;
                private String userName;
                private int userSex;

                public int getCommentClikCount() {
                    return commentClikCount;
                }

                /**
                 * Overwrites the count with the given value and leaves likeType alone, so toggling
                 * a like on a comment takes two calls. For example, 3 becomes 4 with
                 * setCommentClikCount(getCommentClikCount() + 1), plus setLikeType with the new
                 * state.
                 */
                public void setCommentClikCount(int commentClikCount) {
                    this.commentClikCount = commentClikCount;
                }

                public String getCommentText() {
                    return commentText;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getId() {
                    return id;
                }

                public int getLikeType() {
                    return likeType;
                }

                /**
                 * Stores the raw int with no check, so the comment keeps whatever value the caller
                 * passes.
                 */
                public void setLikeType(int likeType) {
                    this.likeType = likeType;
                }

                public String getMemberImage() {
                    return memberImage;
                }

                public String getRevertNumber() {
                    return revertNumber;
                }

                public List<RevertsBean> getReverts() {
                    return reverts;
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

                /**
                 * Each reply keeps only names and text, with no id or time, so replies can be told
                 * apart only by their content and their order in the list.
                 */
                public static class RevertsBean implements Serializable {

                    private String commentText;
                    private String commentUserName;
                    private String recertUserName;

                    public String getCommentText() {
                        return commentText;
                    }

                    public String getCommentUserName() {
                        return commentUserName;
                    }

                    public String getRecertUserName() {
                        return recertUserName;
                    }
                }
            }
        }
    }
}
