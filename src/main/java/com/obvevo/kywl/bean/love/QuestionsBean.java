/*
 * Models a response nested three objects deep: DataBeanX holds code and one DataBean, whose
 * issueList holds IssueListBean entries, each pairing an issueContent with its answerContent and
 * an id. Reaching the list takes getData().getData().getIssueList(), and each step can return null
 * when its key is missing.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class QuestionsBean {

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

            private List<IssueListBean> issueList;

            public List<IssueListBean> getIssueList() {
                return issueList;
            }

            public static class IssueListBean {

                private String answerContent;
                private int id;
                private String issueContent;

                public String getAnswerContent() {
                    return answerContent;
                }

                public int getId() {
                    return id;
                }

                public String getIssueContent() {
                    return issueContent;
                }
            }
        }
    }
}
