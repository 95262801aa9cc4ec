/*
 * Models a list response whose DataBean entries each hold content, isSeek, seekParticulars,
 * tutorName and the user's name and image. Only DataBean implements Serializable and the wrappers
 * do not, so single entries, not the whole response, can go through Java serialization.
 */
package com.obvevo.kywl.bean.love;

import java.io.Serializable;
import java.util.List;

public class QiuzhukaQuestionDetailsBean {

    private DataBeanX data;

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

        /**
         * All its fields are String or int, so no further Serializable types are needed, and being
         * a static nested class it holds no reference to an outer instance.
         */
        public static class DataBean implements Serializable {

            private String content;
            private int isSeek;
            private String seekParticulars;
            private String tutorName;
            private String userImg;
            private String userName;

            public String getContent() {
                return content;
            }

            public int getIsSeek() {
                return isSeek;
            }

            public String getSeekParticulars() {
                return seekParticulars;
            }

            public String getTutorName() {
                return tutorName;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
