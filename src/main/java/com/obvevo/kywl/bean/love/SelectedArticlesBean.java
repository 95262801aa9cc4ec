/*
 * Holds a list of picked articles: SelectedArticlesBean wraps DataBeanX, whose int code sits
 * beside a List of DataBean rows. Each row carries an int id, collectId and pickType, plus text
 * for the time, class name, picture link, title and target link.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class SelectedArticlesBean {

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

            /**
             * Ints default to 0 when absent, so an unset collectId reads the same as a received 0.
             */
            private int collectId;
            private String createTime;
            private String handpickClassName;
            private int id;
            private int pickType;
            /**
             * Links are plain Strings returned as stored; nothing here checks that they form a
             * URL.
             */
            private String piclink;
            private String title;
            private String urllink;

            public int getCollectId() {
                return collectId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getHandpickClassName() {
                return handpickClassName;
            }

            public int getId() {
                return id;
            }

            public int getPickType() {
                return pickType;
            }

            public String getPiclink() {
                return piclink;
            }

            public String getTitle() {
                return title;
            }

            public String getUrllink() {
                return urllink;
            }
        }
    }
}
