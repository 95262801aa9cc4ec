/*
 * Exposes a DataBean with an int code, two strings and an ExtendBean of extra values; all fields
 * are private and have no setters, so values arrive only through reflective assignment.
 */
package com.obvevo.kywl.bean;

public class ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int code;
        private String context;
        private String data;
        /**
         * May be null, so check it before calling getDiamondMoney or the other ExtendBean getters.
         */
        private ExtendBean extend;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }

        public String getData() {
            return data;
        }

        public ExtendBean getExtend() {
            return extend;
        }

        public static class ExtendBean {

            private String diamondMoney;
            /**
             * Defaults to 0 when unset, which reads the same as a real count of zero.
             */
            private int couponNum;
            private String memberImage;

            public String getDiamondMoney() {
                return diamondMoney;
            }

            public int getCouponNum() {
                return couponNum;
            }

            public String getMemberImage() {
                return memberImage;
            }
        }
    }
}
