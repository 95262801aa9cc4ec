/*
 * Holds a code and a list of DataBean categories, each with a classType, a handpickClassName and
 * an id.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class ActualCatsBean {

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

            private int classType;
            private String handpickClassName;
            /**
             * A boxed Integer, so it is null when unassigned and unboxing it into an int throws
             * NullPointerException; classType, an int, falls back to 0 instead.
             */
            private Integer id;

            public int getClassType() {
                return classType;
            }

            public String getHandpickClassName() {
                return handpickClassName;
            }

            public Integer getId() {
                return id;
            }
        }
    }
}
