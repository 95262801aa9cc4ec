/*
 * Models a response that returns a list of question posts and, beside it, a list of classes.
 * DataBeanX holds the int code, the DataBean list and an ExtendBean whose classList pairs each
 * className with an int id. The getters hand back the stored lists themselves, so a caller that
 * changes a returned list changes the bean.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class HuashuShequBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private List<DataBean> data;
        /**
         * extend has no initializer and is separate from data, so it stays null when the payload
         * lacks it even if the data list is present; reading getExtend().getClassList() needs a
         * null check at each step.
         */
        private ExtendBean extend;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public ExtendBean getExtend() {
            return extend;
        }

        public static class DataBean {

            /**
             * browseNum and number are kept as Strings, so a caller that needs them as numbers
             * must parse them and handle a null or non-numeric value.
             */
            private String browseNum;
            private int id;
            private String number;
            private String quiz;
            private String quizdescribe;
            private String seekClassName;
            /**
             * userId is a String here, while the class ids in ClassListBean are ints.
             */
            private String userId;
            private String userImg;
            private String userName;

            public String getBrowseNum() {
                return browseNum;
            }

            public int getId() {
                return id;
            }

            public String getNumber() {
                return number;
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

        public static class ExtendBean {

            private List<ClassListBean> classList;

            public List<ClassListBean> getClassList() {
                return classList;
            }

            public static class ClassListBean {

                private String className;
                private int id;

                public String getClassName() {
                    return className;
                }

                public int getId() {
                    return id;
                }
            }
        }
    }
}
