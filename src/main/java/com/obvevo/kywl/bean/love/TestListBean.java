/*
 * Holds a list of tests: TestListBean wraps DataBeanX, whose int code sits beside a List of
 * DataBean rows. Each row has an int testTitleId and isTest, and text for the title, answer, exact
 * and testNum.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class TestListBean {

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

        public static class DataBean {

            private String answer;
            private String exact;
            private int isTest;
            private String testNum;
            private int testTitleId;
            private String title;

            public String getAnswer() {
                return answer;
            }

            public String getExact() {
                return exact;
            }

            public int getIsTest() {
                return isTest;
            }

            /**
             * Unlike the int fields beside it, testNum is text, so counting or ordering needs
             * parsing: as Strings, "12" sorts before "9".
             */
            public String getTestNum() {
                return testNum;
            }

            public int getTestTitleId() {
                return testTitleId;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
