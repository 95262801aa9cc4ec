/*
 * Read-only holder whose DataBeanX carries an int code, a context string, a list of DataBean
 * entries each holding an image title and URL, and an ExtendBean with one int friendRestrictNum.
 * It has the same shape as ZhanshimianDetailsBean, except that this DataBean adds imageTitle.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class Zhanshimian2LevelBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private String context;
        private List<DataBean> data;
        private ExtendBean extend;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }

        public List<DataBean> getData() {
            return data;
        }

        public ExtendBean getExtend() {
            return extend;
        }

        public static class ExtendBean {

            /**
             * Reads 0 when unset, and getExtend() itself returns null when extend was never
             * filled.
             */
            private int friendRestrictNum;

            public int getFriendRestrictNum() {
                return friendRestrictNum;
            }
        }

        public static class DataBean {

            private String imageTitle;
            private String imageUrl;

            public String getImageTitle() {
                return imageTitle;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
