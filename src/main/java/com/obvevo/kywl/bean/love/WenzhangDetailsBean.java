/*
 * Holds one details record: WenzhangDetailsBean wraps DataBeanX, whose DataBean carries a price
 * text, an int priceId and a group of skip fields. Of these, skipId, skipImage, skipTitle and
 * skipUrl are text and skipType is an int.
 */
package com.obvevo.kywl.bean.love;

public class WenzhangDetailsBean {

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

            private String memberPrice;
            private int priceId;
            /**
             * skipId is text while priceId is an int, so matching one against an int id needs
             * parsing or String.valueOf.
             */
            private String skipId;
            private String skipImage;
            private String skipTitle;
            /**
             * Read as is; when unset it reads 0, and nothing here maps it to any other default.
             */
            private int skipType;
            private String skipUrl;

            public String getMemberPrice() {
                return memberPrice;
            }

            public int getPriceId() {
                return priceId;
            }

            public String getSkipId() {
                return skipId;
            }

            public String getSkipImage() {
                return skipImage;
            }

            public String getSkipTitle() {
                return skipTitle;
            }

            public int getSkipType() {
                return skipType;
            }

            public String getSkipUrl() {
                return skipUrl;
            }
        }
    }
}
