/*
 * Holds a parsed course-detail response as nested read-only holders. The outer wrapper's data
 * carries an int code, a context string and a payload, and the payload pairs one course record
 * with a list of entries. Every field is private and has a getter but no setter or constructor, so
 * no code in this class writes them. An unset reference reads as null and an unset int as 0.
 * Callers reach the payload through getData().getData() and must allow for null at each level.
 */
package com.obvevo.kywl.bean.music;

import java.util.List;

public class KeChengInfoBean {

    /**
     * Null until something outside this class fills it, so getData() can return null.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Middle layer: code and context sit beside the payload. A missing code reads as 0.
     */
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
         * The payload. getKnobList returns the stored list itself rather than a copy, so changes
         * made through it are visible here. It may be null or empty.
         */
        public static class DataBean {

            private CurriculumModelBean curriculumModel;
            private List<KnobListBean> knobList;

            public CurriculumModelBean getCurriculumModel() {
                return curriculumModel;
            }

            public List<KnobListBean> getKnobList() {
                return knobList;
            }

            /**
             * One course record. Price and read count are strings, so they must be parsed before
             * any arithmetic. The three image fields are independent strings with no link between
             * them in this code.
             */
            public static class CurriculumModelBean {

                private String curriculumAuthor;
                private String curriculumImage;
                private String curriculumImageSeven;
                private String curriculumImageSix;
                private String curriculumIntroduce;
                private String curriculumName;
                private String curriculumPrice;
                private String curriculumReadnum;
                private String curriculumShiyirenqun;
                private String curriculumTeshe;
                private int id;
                /**
                 * isbuy is a plain int whose values are not defined in this class; it reads 0 when
                 * absent.
                 */
                private int isbuy;

                public String getCurriculumAuthor() {
                    return curriculumAuthor;
                }

                public String getCurriculumImage() {
                    return curriculumImage;
                }

                public String getCurriculumImageSeven() {
                    return curriculumImageSeven;
                }

                public String getCurriculumImageSix() {
                    return curriculumImageSix;
                }

                public String getCurriculumIntroduce() {
                    return curriculumIntroduce;
                }

                public String getCurriculumName() {
                    return curriculumName;
                }

                public String getCurriculumPrice() {
                    return curriculumPrice;
                }

                public String getCurriculumReadnum() {
                    return curriculumReadnum;
                }

                public String getCurriculumShiyirenqun() {
                    return curriculumShiyirenqun;
                }

                public String getCurriculumTeshe() {
                    return curriculumTeshe;
                }

                public int getId() {
                    return id;
                }

                public int getIsbuy() {
                    return isbuy;
                }
            }

            /**
             * One entry of knobList. Unlike the course record, id and curriculumid are strings
             * here. Matching an entry to CurriculumModelBean.getId() therefore means converting
             * between String and int.
             */
            public static class KnobListBean {

                private String author;
                private String curriculumid;
                private String id;
                private String image;
                /**
                 * An int type code whose possible values are not fixed in this class; an absent
                 * value reads as 0.
                 */
                private int knobType;
                private String knobUrl;
                private String shichang;
                private String title;

                public String getAuthor() {
                    return author;
                }

                public String getCurriculumid() {
                    return curriculumid;
                }

                public String getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public int getKnobType() {
                    return knobType;
                }

                public String getKnobUrl() {
                    return knobUrl;
                }

                public String getShichang() {
                    return shichang;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
