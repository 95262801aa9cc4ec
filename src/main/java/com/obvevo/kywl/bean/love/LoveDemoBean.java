/*
 * Models a response whose payload is a list of entries, each holding a title, a joke_name,
 * joke_content and an int memberLockType, in DataBeanX beside an int code.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class LoveDemoBean {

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

            private String joke_content;
            private String joke_name;
            /**
             * memberLockType is a primitive int, so an entry lacking it reads as 0; this class
             * gives its values no meaning.
             */
            private int memberLockType;
            private String title;

            public String getJoke_content() {
                return joke_content;
            }

            public String getJoke_name() {
                return joke_name;
            }

            public int getMemberLockType() {
                return memberLockType;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
