/*
 * Holds one expression set's detail. DataBeanX pairs code and context with a single DataBean,
 * which lists FaceListBean items by their faceImage String and carries two ints, faceRestrictNum
 * and loversRestrictNum.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class ExpressionDetailsBean {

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

            private List<FaceListBean> faceList;
            /**
             * Neither int is compared with the size of faceList anywhere in this class. An absent
             * value reads as 0.
             */
            private int faceRestrictNum;
            private int loversRestrictNum;

            public List<FaceListBean> getFaceList() {
                return faceList;
            }

            public int getFaceRestrictNum() {
                return faceRestrictNum;
            }

            public int getLoversRestrictNum() {
                return loversRestrictNum;
            }

            public static class FaceListBean {

                /**
                 * faceImage is a String taken as given; this class does not validate it.
                 */
                private String faceImage;

                public String getFaceImage() {
                    return faceImage;
                }
            }
        }
    }
}
