/*
 * Nests a code and a DataBean that mixes int and String fields: nanContent, nvContent and
 * ztysContent hold text, while the sign-prefixed fields split into four ints and five Strings.
 * Readers get each value through its own getter, and nothing in these classes assigns them.
 */
package com.obvevo.kywl.bean.love;

public class AstroYunshiBean {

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

            private String nanContent;
            private String nvContent;
            /**
             * These int values read 0 when absent, so 0 is also what an unassigned field looks
             * like.
             */
            private int signaqys;
            private int signcfys;
            private int signgzys;
            /**
             * Typed String unlike the int sign fields above, so comparing it with them needs
             * parsing first, and it may be null.
             */
            private String signjkzs;
            private String signspxz;
            private String signstzs;
            private String signxysz;
            private String signxyys;
            private int signzhys;
            private String ztysContent;

            public String getNanContent() {
                return nanContent;
            }

            public String getNvContent() {
                return nvContent;
            }

            public int getSignaqys() {
                return signaqys;
            }

            public int getSigncfys() {
                return signcfys;
            }

            public int getSigngzys() {
                return signgzys;
            }

            public String getSignjkzs() {
                return signjkzs;
            }

            public String getSignspxz() {
                return signspxz;
            }

            public String getSignstzs() {
                return signstzs;
            }

            public String getSignxysz() {
                return signxysz;
            }

            public String getSignxyys() {
                return signxyys;
            }

            public int getSignzhys() {
                return signzhys;
            }

            public String getZtysContent() {
                return ztysContent;
            }
        }
    }
}
