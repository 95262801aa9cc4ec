/*
 * Carries a reduced coupon list with the same wrapper shape as CouponListBean. Each DataBean keeps
 * only discountState, discountEffect and discountName, and unlike CouponListBean's entries it is
 * not Serializable.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class CouponListRemindBean {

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
             * discountState is a bare int; this class maps it to nothing.
             */
            private int discountState;
            private String discountEffect;
            private String discountName;

            public int getDiscountState() {
                return discountState;
            }

            public String getDiscountEffect() {
                return discountEffect;
            }

            public String getDiscountName() {
                return discountName;
            }
        }
    }
}
