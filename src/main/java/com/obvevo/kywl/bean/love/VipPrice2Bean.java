/*
 * Holds a price list: VipPrice2Bean wraps DataBeanX, whose DataBean pairs a customer text with a
 * List of PriceBean rows, each an int id and a price kept as text.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class VipPrice2Bean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String customer;
            private List<PriceBean> price;

            public String getCustomer() {
                return customer;
            }

            public List<PriceBean> getPrice() {
                return price;
            }

            public static class PriceBean {

                private int id;
                /**
                 * Kept as a String, so a price such as "19.9" must be parsed before any
                 * arithmetic; a null means the row came without a price.
                 */
                private String memberPrice;

                public int getId() {
                    return id;
                }

                public String getMemberPrice() {
                    return memberPrice;
                }
            }
        }
    }
}
