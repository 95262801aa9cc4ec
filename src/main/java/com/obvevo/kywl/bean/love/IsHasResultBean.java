/*
 * Models a response whose DataBean carries two ints, isBuy and restulId, alongside the int code
 * and context string in DataBeanX.
 */
package com.obvevo.kywl.bean.love;

public class IsHasResultBean {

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

            /**
             * Both are primitive ints, so a missing value reads as 0 and cannot be told apart from
             * an explicit 0.
             */
            private int isBuy;
            private int restulId;

            public int getIsBuy() {
                return isBuy;
            }

            public int getRestulId() {
                return restulId;
            }
        }
    }
}
