/*
 * Lists a second level of expression categories in the same wrapper shape as ExpressionBean. code
 * and context sit beside a List of DataBean, and each entry gives an int id, a faceClassName and a
 * faceClassImage String. The getters return stored references, so the caller shares the list with
 * the bean.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class ExpressionCatsLevel2Bean {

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

            private String faceClassImage;
            private String faceClassName;
            private int id;

            public String getFaceClassImage() {
                return faceClassImage;
            }

            public String getFaceClassName() {
                return faceClassName;
            }

            public int getId() {
                return id;
            }
        }
    }
}
