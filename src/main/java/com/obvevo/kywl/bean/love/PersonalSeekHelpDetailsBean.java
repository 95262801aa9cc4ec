/*
 * Models one detail record: DataBeanX holds code and a DataBean with the seek name, particulars,
 * class name and the user's name and image, plus a nested CustomerBean. The customer part is its
 * own object, so it is null when the response omits it even if the other fields are present; check
 * it before reading image, name or qrcode.
 */
package com.obvevo.kywl.bean.love;

public class PersonalSeekHelpDetailsBean {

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

            private CustomerBean customer;
            private String seekName;
            private String seekParticulars;
            private String threeClassName;
            private String userImg;
            private String userName;

            public CustomerBean getCustomer() {
                return customer;
            }

            public String getSeekName() {
                return seekName;
            }

            public String getSeekParticulars() {
                return seekParticulars;
            }

            public String getThreeClassName() {
                return threeClassName;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getUserName() {
                return userName;
            }

            public static class CustomerBean {

                private String image;
                private String name;
                /**
                 * qrcode is a string as sent; the class does not decode or validate it.
                 */
                private String qrcode;

                public String getImage() {
                    return image;
                }

                public String getName() {
                    return name;
                }

                public String getQrcode() {
                    return qrcode;
                }
            }
        }
    }
}
