/*
 * Carries the values returned for starting a payment: DataBeanX holds code, context and one
 * DataBean whose seven strings keep the response values unchanged.
 */
package com.obvevo.kywl.bean.love;

import com.google.gson.annotations.SerializedName;

public class PayBean {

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

            private String appid;
            private String noncestr;
            /**
             * package is a Java keyword and cannot name a field, so Gson's SerializedName maps the
             * JSON key package onto packageX.
             */
            @SerializedName("package")
            private String packageX;
            private String partnerid;
            private String prepayid;
            private String sign;
            /**
             * timestamp is held as a string, so it is kept exactly as sent, without numeric
             * conversion.
             */
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
