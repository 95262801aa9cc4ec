/*
 * Models a response carrying a list of topics: the outer bean wraps one DataBeanX holding an int
 * code and a list of DataBean entries, each with an id, two image strings, a name and two int
 * counters. No setters or constructors exist, so every field stays null or 0 unless it is filled
 * reflectively.
 */
package com.obvevo.kywl.bean.love;

import java.io.Serializable;
import java.util.List;

public class HotTopicBean {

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

        /**
         * Implements Serializable without declaring a serialVersionUID, so the ID is computed from
         * the class shape, and changing its fields breaks reading copies serialized earlier.
         */
        public static class DataBean implements Serializable {

            private String bigImage;
            private int id;
            private String smallImage;
            private int topicAttentionCount;
            private int topicDynameicCount;
            private String topicName;

            public String getBigImage() {
                return bigImage;
            }

            public int getId() {
                return id;
            }

            public String getSmallImage() {
                return smallImage;
            }

            public int getTopicAttentionCount() {
                return topicAttentionCount;
            }

            public int getTopicDynameicCount() {
                return topicDynameicCount;
            }

            public String getTopicName() {
                return topicName;
            }
        }
    }
}
