/*
 * Holds a parsed course-list response: a wrapper whose data carries an int result code and a list
 * of course summaries. As in the course-detail bean, the fields have getters only, so nothing here
 * sets them, and missing values read as null or 0.
 */
package com.obvevo.kywl.bean.music;

import java.util.List;

public class KeChengListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        /**
         * Returned as stored, not copied. It is null when the payload has no list.
         */
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * A course summary. Compared with the detail record, it adds curriculumOriginal and
         * curriculumSumber and lacks the introduce, extra-image, shiyirenqun and teshe fields. Its
         * id is an int, as in the detail record.
         */
        public static class DataBean {

            private String curriculumAuthor;
            private String curriculumImage;
            private String curriculumName;
            private String curriculumOriginal;
            private String curriculumPrice;
            private String curriculumReadnum;
            private String curriculumSumber;
            private int id;
            private int isbuy;

            public String getCurriculumAuthor() {
                return curriculumAuthor;
            }

            public String getCurriculumImage() {
                return curriculumImage;
            }

            public String getCurriculumName() {
                return curriculumName;
            }

            public String getCurriculumOriginal() {
                return curriculumOriginal;
            }

            public String getCurriculumPrice() {
                return curriculumPrice;
            }

            public String getCurriculumReadnum() {
                return curriculumReadnum;
            }

            public String getCurriculumSumber() {
                return curriculumSumber;
            }

            public int getId() {
                return id;
            }

            public int getIsbuy() {
                return isbuy;
            }
        }
    }
}
