/*
 * Holds test questions: TestQuestionBean wraps DataBeanX, whose List of DataBean rows each pairs a
 * question text and an int id with a list of AnswerListBean choices. Only DataBean and
 * AnswerListBean implement Serializable, so a question row can be written with Java serialization
 * on its own, while the outer wrappers cannot.
 */
package com.obvevo.kywl.bean.love;

import java.io.Serializable;
import java.util.List;

public class TestQuestionBean {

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

        public static class DataBean implements Serializable {

            private List<AnswerListBean> answerList;
            private String testIssue;
            private int testTitleId;

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public String getTestIssue() {
                return testIssue;
            }

            public int getTestTitleId() {
                return testTitleId;
            }

            /**
             * Must stay Serializable, because DataBean holds a List of these. Without it,
             * serializing a DataBean whose list has any element fails with
             * NotSerializableException. Being static, it also carries no hidden reference to an
             * outer instance.
             */
            public static class AnswerListBean implements Serializable {

                private String followUp;
                private String testAnswer;

                public String getFollowUp() {
                    return followUp;
                }

                public String getTestAnswer() {
                    return testAnswer;
                }
            }
        }
    }
}
