/*
 * Models a list of popups: DataBeanX holds code and a list of DataBean entries, each with image,
 * name, url, price and two type ints.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class PopupBean {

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

            private String memberPrice;
            /**
             * moneyId and skipId are strings here, whereas MiaozhaoListBean2's DataBean reads
             * moneyId as an int, so values cannot move between them without conversion.
             */
            private String moneyId;
            private String popupImage;
            private String popupName;
            private int popupType;
            private String popupUrl;
            private String skipId;
            /**
             * popupType and skipType are ints copied as sent; an absent key gives 0.
             */
            private int skipType;

            public String getMemberPrice() {
                return memberPrice;
            }

            public String getMoneyId() {
                return moneyId;
            }

            public String getPopupImage() {
                return popupImage;
            }

            public String getPopupName() {
                return popupName;
            }

            public int getPopupType() {
                return popupType;
            }

            public String getPopupUrl() {
                return popupUrl;
            }

            public String getSkipId() {
                return skipId;
            }

            public int getSkipType() {
                return skipType;
            }
        }
    }
}
