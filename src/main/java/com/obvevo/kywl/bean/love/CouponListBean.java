/*
 * Wraps a coupon list: the outer object holds DataBeanX, DataBeanX pairs a code with a List of
 * DataBean records, and each record describes one discount by name, effect, time and scope plus
 * several int flags. Callers go data, then getData, then iterate. The list and every level above
 * it can be null.
 */
package com.obvevo.kywl.bean.love;

import java.io.Serializable;
import java.util.List;

public class CouponListBean {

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

        /**
         * Only DataBean implements Serializable, and its fields are Strings and ints, so one entry
         * can go through Java serialization without the wrapper classes, which do not implement
         * it.
         */
        public static class DataBean implements Serializable {

            private String discountEffect;
            private String discountName;
            /**
             * discountState, isExpiration and isUse are raw ints with no constants or mapping
             * here, so callers compare the numbers directly and an absent value reads as 0.
             */
            private int discountState;
            private String discountTime;
            private int id;
            private int isExpiration;
            private int isUse;
            private String usableScope;

            public String getDiscountEffect() {
                return discountEffect;
            }

            public String getDiscountName() {
                return discountName;
            }

            public int getDiscountState() {
                return discountState;
            }

            public String getDiscountTime() {
                return discountTime;
            }

            public int getId() {
                return id;
            }

            public int getIsExpiration() {
                return isExpiration;
            }

            public int getIsUse() {
                return isUse;
            }

            public String getUsableScope() {
                return usableScope;
            }
        }
    }
}
