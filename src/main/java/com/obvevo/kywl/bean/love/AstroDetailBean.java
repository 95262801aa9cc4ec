/*
 * Nests a code and a DataBean of four String fields named lqxy, pdzs, tcdj and tqbd, each with a
 * plain getter and no setter.
 */
package com.obvevo.kywl.bean.love;

public class AstroDetailBean {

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

            /**
             * All four fields are Strings, so any numeric-looking value must be parsed by the
             * caller, and each is null when unset.
             */
            private String lqxy;
            private String pdzs;
            private String tcdj;
            private String tqbd;

            public String getLqxy() {
                return lqxy;
            }

            public String getPdzs() {
                return pdzs;
            }

            public String getTcdj() {
                return tcdj;
            }

            public String getTqbd() {
                return tqbd;
            }
        }
    }
}
