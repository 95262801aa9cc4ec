/*
 * Models a list response in which DataBeanX holds a code and a list of DataBean entries, each an
 * id with the oneClassName and oneClassImage strings; the list, and each string, is null when its
 * key is absent.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class OneCatsBean {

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

            private int id;
            private String oneClassImage;
            private String oneClassName;

            public int getId() {
                return id;
            }

            public String getOneClassImage() {
                return oneClassImage;
            }

            public String getOneClassName() {
                return oneClassName;
            }
        }
    }
}
