/*
 * Holder for a response whose DataBeanX gives a code, a context string and a list of DataBean
 * entries. Unlike the other beans here, DataBean has setters: id and imgClassName can be both
 * written and read, while classId, imgClassImage, isReveal and sort can be written through setters
 * but have no getters in this class.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class ZhanshimianBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private String context;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private String imgClassName;
            private int classId;
            private String imgClassImage;
            private int isReveal;
            private int sort;

            public int getId() {
                return id;
            }

            /**
             * Setters store values as given, with no range or null checks; the DataBeanX and outer
             * levels have no setters, so they can only be filled reflectively.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getImgClassName() {
                return imgClassName;
            }

            public void setImgClassName(String imgClassName) {
                this.imgClassName = imgClassName;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setImgClassImage(String imgClassImage) {
                this.imgClassImage = imgClassImage;
            }

            public void setIsReveal(int isReveal) {
                this.isReveal = isReveal;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
