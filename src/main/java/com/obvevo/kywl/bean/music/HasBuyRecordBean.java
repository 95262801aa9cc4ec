/*
 * Read-only holder whose DataBeanX pairs an int code with a list of DataBean records, each with a
 * price string, a creation time string, curriculum author, image and name strings, an int
 * curriculumType and an int curriculumid. Fields stay null or 0 unless filled reflectively,
 * because no constructor or setter exists.
 */
package com.obvevo.kywl.bean.music;

import java.util.List;

public class HasBuyRecordBean {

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

            /**
             * alwaysprice is kept as a String, so sums or comparisons need the caller to parse it
             * and handle null.
             */
            private String alwaysprice;
            private String createTime;
            private String curriculumAuthor;
            private String curriculumImage;
            private String curriculumName;
            private int curriculumType;
            private int curriculumid;

            public String getAlwaysprice() {
                return alwaysprice;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCurriculumAuthor() {
                return curriculumAuthor;
            }

            public String getCurriculumImage() {
                return curriculumImage;
            }

            public String getCurriculumName() {
                return curriculumName;
            }

            public int getCurriculumType() {
                return curriculumType;
            }

            public int getCurriculumid() {
                return curriculumid;
            }
        }
    }
}
