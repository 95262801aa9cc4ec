/*
 * Models a response holding one DataBean with a userName and a list of ImgListBean items, each
 * wrapping a single userImg string, beside the int code and context string in DataBeanX.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class InfoBean {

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

            private List<ImgListBean> imgList;
            private String userName;

            public List<ImgListBean> getImgList() {
                return imgList;
            }

            public String getUserName() {
                return userName;
            }

            /**
             * Each image sits in its own object rather than in a plain String list, so reading one
             * takes getImgList().get(i).getUserImg().
             */
            public static class ImgListBean {

                private String userImg;

                public String getUserImg() {
                    return userImg;
                }
            }
        }
    }
}
