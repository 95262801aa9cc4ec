/*
 * Holds a DataBean whose articles list gives ArticlesBean rows of six string fields, reached as
 * getData().getArticles(); there is no integer code level between the wrapper and the list.
 */
package com.obvevo.kywl.bean.dmk;

import java.util.List;

public class GoodsList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when no list was assigned, and the getter hands back this same list object, so
         * edits by a caller change the bean.
         */
        private List<ArticlesBean> articles;

        public List<ArticlesBean> getArticles() {
            return articles;
        }

        public static class ArticlesBean {

            private String article_id;
            private String article_img;
            private String article_info;
            /**
             * A String like every other field here, so a count must be parsed before it is
             * compared or summed.
             */
            private String article_read_number;
            private String article_title;
            private String create_date;

            public String getArticle_id() {
                return article_id;
            }

            public String getArticle_img() {
                return article_img;
            }

            public String getArticle_info() {
                return article_info;
            }

            public String getArticle_read_number() {
                return article_read_number;
            }

            public String getArticle_title() {
                return article_title;
            }

            public String getCreate_date() {
                return create_date;
            }
        }
    }
}
