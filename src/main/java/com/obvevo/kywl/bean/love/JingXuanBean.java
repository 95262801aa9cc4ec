/*
 * Models a response that pairs a list of question entries with an ExtendBean of extra values.
 * DataBeanX holds the int code, a context string, the DataBean list and the ExtendBean. Each
 * DataBean carries the question, its description, answer, reward, class name and number, along
 * with the asker's name, avatar, member image and sex.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class JingXuanBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private String context;
        private List<DataBean> data;
        private ExtendBean extend;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }

        public List<DataBean> getData() {
            return data;
        }

        public ExtendBean getExtend() {
            return extend;
        }

        public static class ExtendBean {

            /**
             * max and min are primitive ints that default to 0, and nothing here checks that min
             * is at most max.
             */
            private String loveDiamondMoney;
            private int max;
            private int min;

            public String getLoveDiamondMoney() {
                return loveDiamondMoney;
            }

            public int getMax() {
                return max;
            }

            public int getMin() {
                return min;
            }
        }

        public static class DataBean {

            private String answer;
            private int id;
            /**
             * isAnswer is an int, not a boolean, so any value arrives unchanged and a missing one
             * reads as 0.
             */
            private int isAnswer;
            private String memberImage;
            private String number;
            private String quiz;
            private String quizdescribe;
            /**
             * reward and number are Strings, so numeric use needs parsing with care for null.
             */
            private String reward;
            private String seekClassName;
            private String userImg;
            private String userName;
            private int userSex;

            public String getAnswer() {
                return answer;
            }

            public int getId() {
                return id;
            }

            public int getIsAnswer() {
                return isAnswer;
            }

            public String getMemberImage() {
                return memberImage;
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

            public String getReward() {
                return reward;
            }

            public String getSeekClassName() {
                return seekClassName;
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
