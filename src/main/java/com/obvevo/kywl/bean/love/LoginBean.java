/*
 * Models a response whose single DataBean describes one user: an int id, a token string, and name,
 * avatar, phone and sex strings, beside the int code and context string in DataBeanX. Nothing here
 * assigns the fields, so each stays null or 0 until it is filled reflectively.
 */
package com.obvevo.kywl.bean.love;

public class LoginBean {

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

            private int id;
            private String token;
            private String userImg;
            private String userName;
            private String userPhone;
            /**
             * userSex is a String here, unlike the int userSex in HudongNewsBean and JingXuanBean.
             */
            private String userSex;

            public int getId() {
                return id;
            }

            public String getToken() {
                return token;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getUserSex() {
                return userSex;
            }
        }
    }
}
