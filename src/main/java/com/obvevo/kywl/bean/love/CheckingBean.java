/*
 * Nests a code and a DataBean whose only field is the int checkingState, read as
 * getData().getData().getCheckingState(); when unset it reads 0.
 */
package com.obvevo.kywl.bean.love;

public class CheckingBean {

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

            private int checkingState;

            public int getCheckingState() {
                return checkingState;
            }
        }
    }
}
