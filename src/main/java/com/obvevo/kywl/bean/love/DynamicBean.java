/*
 * Describes a user's profile with its feed. The outer object holds a context String and DataBeanX;
 * DataBeanX pairs a code with one DataBean of profile fields, counters and a List of
 * DynamicListBean posts. Each post repeats the poster's id, name, image and sex, and carries its
 * own topic data. Only a post's likeCount and likeType have setters, so outside code can change
 * just those two after the bean is filled.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class DynamicBean {

    /**
     * context sits on the root object here, while ExpressionBean keeps it inside DataBeanX, so
     * this one is read with getContext on the outer object.
     */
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
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * attentionCount is a String while fansCount and informSum are ints, so comparing or
             * adding these counts needs a parse first, which throws NumberFormatException on
             * non-numeric text.
             */
            private String attentionCount;
            private List<DynamicListBean> dynamicList;
            private int fansCount;
            private int informSum;
            /**
             * isAttention is a bare int flag with no constants in this class, so callers compare
             * the raw number.
             */
            private int isAttention;
            private String memberImage;
            private String notice;
            private String noticeUrl;
            private String signature;
            private String userBackdrop;
            private int userId;
            private String userImg;
            private String userName;
            private int userSex;

            public String getAttentionCount() {
                return attentionCount;
            }

            /**
             * getDynamicList returns the stored list, so changes through a post's setters are seen
             * by every holder of that list.
             */
            public List<DynamicListBean> getDynamicList() {
                return dynamicList;
            }

            public int getFansCount() {
                return fansCount;
            }

            public int getInformSum() {
                return informSum;
            }

            public int getIsAttention() {
                return isAttention;
            }

            public String getMemberImage() {
                return memberImage;
            }

            public String getNotice() {
                return notice;
            }

            public String getNoticeUrl() {
                return noticeUrl;
            }

            public String getSignature() {
                return signature;
            }

            public String getUserBackdrop() {
                return userBackdrop;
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

            public static class DynamicListBean {

                private String address;
                private String bigImage;
                /**
                 * commentCount is a String but likeCount is an int, so only the like count can be
                 * adjusted in place through a setter.
                 */
                private String commentCount;
                private String content;
                private String createTime;
                private int id;
                private String image;
                private int isVisible;
                private int likeCount;
                private int likeType;
                /**
                 * Topic counts are copied onto each post rather than held once, so two posts with
                 * the same topicId each carry their own topicAttentionCount and
                 * topicDynameicCount.
                 */
                private int topicAttentionCount;
                private int topicDynameicCount;
                private int topicId;
                private String topicName;
                private int userId;
                private String userImg;
                private String userName;
                private int userSex;

                public String getAddress() {
                    return address;
                }

                public String getBigImage() {
                    return bigImage;
                }

                public String getCommentCount() {
                    return commentCount;
                }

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

                public int getIsVisible() {
                    return isVisible;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                public int getLikeType() {
                    return likeType;
                }

                /**
                 * setLikeCount only stores the number given and ignores likeType, so a caller
                 * toggling a like updates both, for example 5 becomes 6 with
                 * setLikeCount(getLikeCount() + 1) alongside setLikeType.
                 */
                public void setLikeCount(int likeCount) {
                    this.likeCount = likeCount;
                }

                /**
                 * Stores the raw int as given, with no range check.
                 */
                public void setLikeType(int likeType) {
                    this.likeType = likeType;
                }

                public int getTopicAttentionCount() {
                    return topicAttentionCount;
                }

                public int getTopicDynameicCount() {
                    return topicDynameicCount;
                }

                public int getTopicId() {
                    return topicId;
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
        }
    }
}
