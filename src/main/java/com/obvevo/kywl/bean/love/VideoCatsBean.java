package com.obvevo.kywl.bean.love;

import java.util.List;

public class VideoCatsBean {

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

            private Integer id;
            private String videoClassName;

            public Integer getId() {
                return id;
            }

            public String getVideoClassName() {
                return videoClassName;
            }
        }
    }
}
