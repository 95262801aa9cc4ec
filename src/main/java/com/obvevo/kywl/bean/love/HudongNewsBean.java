/*
 * Models a response with a list of interaction entries. DataBeanX carries an int code, a context
 * string and a DataBean list, where each entry holds the user's name, avatar and sex plus content,
 * comment text, an image and a creation time.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class HudongNewsBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private String context;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String commentText;
            private String content;
            /**
             * createTime stays a String; nothing here parses it, so any date handling falls to the
             * caller.
             */
            private String createTime;
            private String image;
            private String userImg;
            private String userName;
            /**
             * userSex is an int here, while LoginBean stores userSex as a String, so code shared
             * between the two must convert.
             */
            private int userSex;

            public String getCommentText() {
                return commentText;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getImage() {
                return image;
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
