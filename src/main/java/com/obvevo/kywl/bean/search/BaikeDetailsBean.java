/*
 * Holds a parsed article-detail response in three levels: a wrapper, a layer with an int code and
 * the payload, and the article itself with content, title and int counters. Fields have getters
 * only, so none is set here, and unset ones read as null or 0.
 */
package com.obvevo.kywl.bean.search;

public class BaikeDetailsBean {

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

        /**
         * The article record. All counters and ids are ints, so a missing value cannot be told
         * apart from a real 0.
         */
        public static class DataBean {

            /**
             * A single string whose format this class does not define.
             */
            private String articleContent;
            private int clickNum;
            private int clickType;
            private int collectId;
            private int collectNum;
            private int id;
            private String title;

            public String getArticleContent() {
                return articleContent;
            }

            public int getClickNum() {
                return clickNum;
            }

            public int getClickType() {
                return clickType;
            }

            public int getCollectId() {
                return collectId;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
