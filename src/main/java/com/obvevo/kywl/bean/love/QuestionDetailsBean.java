/*
 * Holds one question with its answers and their comments as a tree of nested types. The root wraps
 * a DataBeanX carrying a numeric code and a context string, and its DataBean holds the question
 * (SocialQuizBean), the answerNumber string and the answer list. Each AnswerListBean keeps its own
 * list of SocialCommentsBean entries. Nothing in the file assigns most fields, so they keep Java
 * defaults (0 for ints, null for strings, lists and nested objects) unless something outside fills
 * them. Callers must expect null where a list or nested object was never set.
 */
package com.obvevo.kywl.bean.love;

import java.io.Serializable;
import java.util.List;

/**
 * Read-only wrapper: it has one getter and no setter or constructor, so the whole tree is reached
 * through getData().
 */
public class QuestionDetailsBean {

    /**
     * Stays null until filled from outside, so getData().getData() needs a null check on an
     * unfilled instance.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Envelope around the payload: code and context sit beside the nested DataBean, and all three
     * keep their defaults when absent.
     */
    public static class DataBeanX {

        /**
         * An int, so a missing value reads as 0 rather than null.
         */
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

        /**
         * Payload of the envelope, combining the question with every answer given to it.
         */
        public static class DataBean {

            /**
             * May be null rather than empty when no list was supplied; iterate only after
             * checking.
             */
            private List<AnswerListBean> answerList;
            /**
             * Held as a String, separate from answerList, and nothing here computes it from that
             * list, so the two can disagree.
             */
            private String answerNumber;
            private SocialQuizBean socialQuiz;

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public String getAnswerNumber() {
                return answerNumber;
            }

            public SocialQuizBean getSocialQuiz() {
                return socialQuiz;
            }

            /**
             * Question record; it does not implement Serializable, unlike the answer and comment
             * types below.
             */
            public static class SocialQuizBean {

                /**
                 * An int, separate from the String answer field of AnswerListBean that has the
                 * same name.
                 */
                private int answer;
                private String createTime;
                private String endTime;
                private String memberImage;
                private String quiz;
                private String quizdescribe;
                private String seekClassName;
                private String userId;
                private String userImg;
                private String userName;

                public int getAnswer() {
                    return answer;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getMemberImage() {
                    return memberImage;
                }

                public String getQuiz() {
                    return quiz;
                }

                public String getQuizdescribe() {
                    return quizdescribe;
                }

                public String getSeekClassName() {
                    return seekClassName;
                }

                public String getUserId() {
                    return userId;
                }

                public String getUserImg() {
                    return userImg;
                }

                public String getUserName() {
                    return userName;
                }
            }

            /**
             * Serializable, so an answer can be written out with its comments; serialization also
             * writes socialComments, which works only if that list object is serializable itself.
             */
            public static class AnswerListBean implements Serializable {

                private String answer;
                /**
                 * Like count; its setter lets code holding an answer change the shown count in
                 * place, without reloading the tree.
                 */
                private int answerLikeNum;
                /**
                 * The second field of an answer with a setter, so it can also be changed on an
                 * answer that is already loaded.
                 */
                private int clickType;
                private String createTime;
                /**
                 * An int flag with no setter, so it keeps whatever was filled in when the tree was
                 * built.
                 */
                private int isOptimal;
                private String memberImage;
                private int quizId;
                /**
                 * Comments are nested under their answer rather than under the question, so each
                 * answer carries its own list, which may be null.
                 */
                private List<SocialCommentsBean> socialComments;
                private String userImg;
                private String userName;
                private int userSex;
                private String uuid;

                public String getAnswer() {
                    return answer;
                }

                public int getAnswerLikeNum() {
                    return answerLikeNum;
                }

                public void setAnswerLikeNum(int answerLikeNum) {
                    this.answerLikeNum = answerLikeNum;
                }

                public int getClickType() {
                    return clickType;
                }

                public void setClickType(int clickType) {
                    this.clickType = clickType;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getIsOptimal() {
                    return isOptimal;
                }

                public String getMemberImage() {
                    return memberImage;
                }

                public int getQuizId() {
                    return quizId;
                }

                public List<SocialCommentsBean> getSocialComments() {
                    return socialComments;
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

                public String getUuid() {
                    return uuid;
                }

                /**
                 * Serializable as well, which a serialized AnswerListBean needs for the entries of
                 * its socialComments list.
                 */
                public static class SocialCommentsBean implements Serializable {

                    private String content;
                    private String createTime;
                    private String userId;
                    private String userImg;
                    private String userName;
                    private int userSex;

                    public String getContent() {
                        return content;
                    }

                    /**
                     * Content, creation time, user image and user name have setters, so a comment
                     * entry can be built or edited in code; userId and userSex stay read-only.
                     */
                    public void setContent(String content) {
                        this.content = content;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public String getUserId() {
                        return userId;
                    }

                    public String getUserImg() {
                        return userImg;
                    }

                    public void setUserImg(String userImg) {
                        this.userImg = userImg;
                    }

                    public String getUserName() {
                        return userName;
                    }

                    public void setUserName(String userName) {
                        this.userName = userName;
                    }

                    public int getUserSex() {
                        return userSex;
                    }
                }
            }
        }
    }
}
