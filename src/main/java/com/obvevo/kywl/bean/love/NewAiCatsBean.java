/*
 * Models a list response: DataBeanX carries a code and a list of DataBean entries, each with an id
 * plus the name, content and image strings of one entry.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class NewAiCatsBean {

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

            private String aiClassContent;
            private String aiClassImage;
            private String aiClassName;
            /**
             * id is 0 both when the response sends 0 and when the key is absent, so it cannot mark
             * a missing entry.
             */
            private int id;

            public String getAiClassContent() {
                return aiClassContent;
            }

            public String getAiClassImage() {
                return aiClassImage;
            }

            public String getAiClassName() {
                return aiClassName;
            }

            public int getId() {
                return id;
            }
        }
    }
}
