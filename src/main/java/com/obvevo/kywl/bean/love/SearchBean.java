/*
 * Holds a search response: SearchBean wraps DataBeanX, whose int code sits beside a DataBean
 * payload. That payload pairs a list of DatalistBean rows, each a name and a content text, with an
 * int memberType. The fields start as null or 0 until filled, so a result with no rows can show up
 * either as a null list or as an empty one.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class SearchBean {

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

            private List<DatalistBean> datalist;
            private int memberType;

            public List<DatalistBean> getDatalist() {
                return datalist;
            }

            public int getMemberType() {
                return memberType;
            }

            public static class DatalistBean {

                private String joke_content;
                private String joke_name;

                public String getJoke_content() {
                    return joke_content;
                }

                public String getJoke_name() {
                    return joke_name;
                }
            }
        }
    }
}
