/*
 * Models a response whose payload is a list of entries, each with an id, title, image, buyMoney,
 * buySum, an int isBuy and the two strings xboxCode and xboxUrl. DataBeanX adds the int code, a
 * context string and extend.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class LoveMijiBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private String context;
        private List<DataBean> data;
        /**
         * extend is a plain String here, while HuashuShequBean and JingXuanBean map extend to an
         * object, so this class can only hold a text value in that position.
         */
        private String extend;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }

        public List<DataBean> getData() {
            return data;
        }

        public String getExtend() {
            return extend;
        }

        public static class DataBean {

            /**
             * buyMoney and buySum are Strings and need parsing before any arithmetic.
             */
            private String buyMoney;
            private String buySum;
            private int id;
            private String image;
            private int isBuy;
            private String title;
            private String xboxCode;
            private String xboxUrl;

            public String getBuyMoney() {
                return buyMoney;
            }

            public String getBuySum() {
                return buySum;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public String getTitle() {
                return title;
            }

            public String getXboxCode() {
                return xboxCode;
            }

            public String getXboxUrl() {
                return xboxUrl;
            }
        }
    }
}
