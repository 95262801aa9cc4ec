/*
 * Models a response whose single DataBean holds a diamondMoney string and a list of PriceBean
 * options, each with an id, an int isFirst, a memberName, a memberPrice and a presenter string.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class MiZuanListBean {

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

            private String diamondMoney;
            /**
             * The getter returns the stored list itself, so changes made by a caller show up in
             * the bean.
             */
            private List<PriceBean> price;

            public String getDiamondMoney() {
                return diamondMoney;
            }

            public List<PriceBean> getPrice() {
                return price;
            }

            public static class PriceBean {

                private int id;
                private int isFirst;
                private String memberName;
                /**
                 * memberPrice is a String, so ordering the options by price needs parsing: as
                 * text, "100" sorts before "20".
                 */
                private String memberPrice;
                private String presenter;

                public int getId() {
                    return id;
                }

                public int getIsFirst() {
                    return isFirst;
                }

                public String getMemberName() {
                    return memberName;
                }

                public String getMemberPrice() {
                    return memberPrice;
                }

                public String getPresenter() {
                    return presenter;
                }
            }
        }
    }
}
