/*
 * Read-only holder for a response whose DataBean carries a list of MarriageListBean entries, each
 * with an image, a title and an InfoBean of twelve strings and four ints. DataBean,
 * MarriageListBean and InfoBean all implement Serializable, so a DataBean can be written as one
 * object graph as long as the list object it holds is serializable too; the outer class and
 * DataBeanX are not Serializable. No constructor or setter exists, so fields keep Java defaults
 * unless filled reflectively.
 */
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

        /**
         * Declares no serialVersionUID, so the JVM derives one from the class shape. Changing the
         * fields or methods of this class or its nested classes can make previously serialized
         * instances fail to read with InvalidClassException.
         */
        public static class DataBean implements Serializable {

            /**
             * Null when unset; serializing this DataBean throws NotSerializableException if the
             * list object held here is not serializable.
             */
            private List<MarriageListBean> marriageList;

            public List<MarriageListBean> getMarriageList() {
                return marriageList;
            }

            public static class MarriageListBean implements Serializable {

                private String image;
                /**
                 * Null when unset, so callers must check it before calling any InfoBean getter.
                 */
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
                    private String csfw;
                    private String csfwContent;
                    /**
                     * The three dxxm int fields read as 0 when absent, so a 0 cannot be told apart
                     * from a missing value.
                     */
                    private int dxxmYanzhi;
                    private int dxxmShencai;
                    private int dxxmQizhi;
                    private String dxxmContent;
                    /**
                     * znslSex is an int that defaults to 0; nothing in this class maps its values
                     * to meanings.
                     */
                    private int znslSex;
                    private String znsl;
                    private String znslContent;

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

                    public String getCsfw() {
                        return csfw;
                    }

                    public String getCsfwContent() {
                        return csfwContent;
                    }

                    public int getDxxmYanzhi() {
                        return dxxmYanzhi;
                    }

                    public int getDxxmShencai() {
                        return dxxmShencai;
                    }

                    public int getDxxmQizhi() {
                        return dxxmQizhi;
                    }

                    public String getDxxmContent() {
                        return dxxmContent;
                    }

                    public int getZnslSex() {
                        return znslSex;
                    }

                    public String getZnsl() {
                        return znsl;
                    }

                    public String getZnslContent() {
                        return znslContent;
                    }
                }
            }
        }
    }
}
