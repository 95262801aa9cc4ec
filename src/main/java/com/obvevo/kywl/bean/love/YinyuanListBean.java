package com.obvevo.kywl.bean.love;

import java.io.Serializable;
import java.util.List;

public class YinyuanListBean {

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

        public static class DataBean implements Serializable {

            private List<MarriageListBean> marriageList;

            public List<MarriageListBean> getMarriageList() {
                return marriageList;
            }

            public static class MarriageListBean implements Serializable {

                private String image;
                private InfoBean info;
                private String title;

                public String getImage() {
                    return image;
                }

                public InfoBean getInfo() {
                    return info;
                }

                public String getTitle() {
                    return title;
                }

                public static class InfoBean implements Serializable {

                    private String cwqkContent;
                    private String cwqkImage;
                    private String cwqkTitle;
                    private String jhnl;
                    private String jhnlContent;
                    private String rsqj;
                    private String rsqjContent;

                    public String getCwqkContent() {
                        return cwqkContent;
                    }

                    public String getCwqkImage() {
                        return cwqkImage;
                    }

                    public String getCwqkTitle() {
                        return cwqkTitle;
                    }

                    public String getJhnl() {
                        return jhnl;
                    }

                    public String getJhnlContent() {
                        return jhnlContent;
                    }

                    public String getRsqj() {
                        return rsqj;
                    }

                    public String getRsqjContent() {
                        return rsqjContent;
                    }
                }
            }
        }
    }
}
