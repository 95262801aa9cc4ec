/*
 * Nests a DataBeanX with a code, a context string and a single DataBean record, not a list, of
 * adverseCall, content, conveyTime, id and yourCall.
 */
package com.obvevo.kywl.bean.love;

public class CaogaoBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        /**
         * Sits beside code at the DataBeanX level, one level above the record fields.
         */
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

            private String adverseCall;
            private String content;
            private String conveyTime;
            /**
             * An int that reads 0 when no value was set, so 0 does not prove a record id was
             * supplied.
             */
            private int id;
            private String yourCall;

            public String getAdverseCall() {
                return adverseCall;
            }

            public String getContent() {
                return content;
            }

            public String getConveyTime() {
                return conveyTime;
            }

            public int getId() {
                return id;
            }

            public String getYourCall() {
                return yourCall;
            }
        }
    }
}
