/*
 * Carries an integer code plus a list of DataBean rows, each pairing a seekName with a seekSum,
 * with getters only and no construction logic.
 */
package com.obvevo.kywl.bean;

import java.util.List;

public class SeekHelpQuestionListBean {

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

            private String seekName;
            /**
             * Kept as a String, so callers needing arithmetic must parse it and handle null or
             * non-numeric text.
             */
            private String seekSum;

            public String getSeekName() {
                return seekName;
            }

            public String getSeekSum() {
                return seekSum;
            }
        }
    }
}
