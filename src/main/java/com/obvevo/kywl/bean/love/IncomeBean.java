/*
 * Models a response whose payload is one DataBean rather than a list. It holds a RewardModelBean
 * with income and expense totals, and a list of QuizsListBean entries, each with the asker's name
 * and avatar, the question, its reward and a creation time.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class IncomeBean {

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

            private List<QuizsListBean> quizsList;
            private RewardModelBean rewardModel;

            public List<QuizsListBean> getQuizsList() {
                return quizsList;
            }

            public RewardModelBean getRewardModel() {
                return rewardModel;
            }

            public static class RewardModelBean {

                /**
                 * Both totals are Strings, so summing or comparing them needs parsing first; a
                 * null or non-numeric value would make that parse throw.
                 */
                private String expendMoney;
                private String incomeMoney;

                public String getExpendMoney() {
                    return expendMoney;
                }

                public String getIncomeMoney() {
                    return incomeMoney;
                }
            }

            public static class QuizsListBean {

                private String createTime;
                private String quiz;
                /**
                 * reward is a String for each entry, so totals cannot be recomputed from the list
                 * without parsing every value.
                 */
                private String reward;
                private String userImg;
                private String userName;

                public String getCreateTime() {
                    return createTime;
                }

                public String getQuiz() {
                    return quiz;
                }

                public String getReward() {
                    return reward;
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
}
