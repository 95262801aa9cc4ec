/*
 * Holds a richer price list: VipPriceBean wraps DataBeanX, whose DataBean carries customer text,
 * diamondMoney text, an int peopleSum and a List of PriceBean rows. Each row has an int id and
 * recommendType, and text for the name, current price, original price and subtitle.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class VipPriceBean {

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
            private String diamondMoney;
            /**
             * An int, so it reads 0 both when it was never set and when it was received as 0.
             */
            private int peopleSum;
            private List<PriceBean> price;

            public String getCustomer() {
                return customer;
            }

            public String getDiamondMoney() {
                return diamondMoney;
            }

            public int getPeopleSum() {
                return peopleSum;
            }

            public List<PriceBean> getPrice() {
                return price;
            }

            public static class PriceBean {

                private int id;
                private String memberName;
                /**
                 * Both prices are text, so a difference such as originalPrice "30" minus
                 * memberPrice "20", giving 10, needs each parsed first. Comparing the Strings
                 * directly would put "100" before "20".
                 */
                private String memberPrice;
                private String originalPrice;
                private int recommendType;
                private String subTitle;

                public int getId() {
                    return id;
                }

                public String getMemberName() {
                    return memberName;
                }

                public String getMemberPrice() {
                    return memberPrice;
                }

                public String getOriginalPrice() {
                    return originalPrice;
                }

                public int getRecommendType() {
                    return recommendType;
                }

                public String getSubTitle() {
                    return subTitle;
                }
            }
        }
    }
}
