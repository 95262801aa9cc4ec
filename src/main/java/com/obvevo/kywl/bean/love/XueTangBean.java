/*
 * Read-only holder for a nested response whose DataBean groups ten lists of item types plus an
 * isShow flag. Each getter returns its field directly, and no constructor or setter exists, so
 * fields keep Java defaults (0, null) unless filled reflectively. Several item classes share field
 * names and types: JinpinListBean and JinriListBean carry the same eight fields, and
 * WanhueiListBean and XinkeListBean the same seven. They are still separate types, so code written
 * for one cannot take another without conversion. Only FmListBean and MianfeiListBean implement
 * Serializable.
 */
package com.obvevo.kywl.bean.love;

import java.io.Serializable;
import java.util.List;

public class XueTangBean {

    private DataBeanX data;

    public DataBeanX getData() {
        // Null when the outer data field was never filled; check it before calling getCode() or
        // getData() on the result.
        return data;
    }

    public static class DataBeanX {

        private int code;
        private DataBean data;

        public int getCode() {
            // Defaults to 0 when not filled, so a 0 cannot be told apart from an absent code.
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Each list field below is null, not empty, when never filled; callers iterating them
             * must test for null first.
             */
            private List<BookListBean> bookList;
            private List<FmListBean> fmList;
            /**
             * isShow is an int that defaults to 0 when unset; no method here interprets its
             * values.
             */
            private int isShow;
            private List<IsrecommendListBean> isrecommendList;
            private List<JinpinListBean> jinpinList;
            private List<JinriListBean> jinriList;
            private List<MianfeiListBean> mianfeiList;
            private List<WanhueiListBean> wanhueiList;
            private List<XihuanListBean> xihuanList;
            private List<XinkeListBean> xinkeList;

            public List<BookListBean> getBookList() {
                // Returns the list object itself, so a caller that mutates it changes what later
                // callers of this getter see.
                return bookList;
            }

            public List<FmListBean> getFmList() {
                return fmList;
            }

            public int getIsShow() {
                return isShow;
            }

            public List<IsrecommendListBean> getIsrecommendList() {
                return isrecommendList;
            }

            public List<JinpinListBean> getJinpinList() {
                return jinpinList;
            }

            public List<JinriListBean> getJinriList() {
                return jinriList;
            }

            public List<MianfeiListBean> getMianfeiList() {
                return mianfeiList;
            }

            public List<WanhueiListBean> getWanhueiList() {
                return wanhueiList;
            }

            public List<XihuanListBean> getXihuanList() {
                return xihuanList;
            }

            public List<XinkeListBean> getXinkeList() {
                return xinkeList;
            }

            /**
             * Holds only an image string and an id; its image field is curriculumImageSeven rather
             * than BookListBean's curriculumImage, so the two types are not interchangeable.
             */
            public static class IsrecommendListBean {

                private String curriculumImageSeven;
                private int id;

                public String getCurriculumImageSeven() {
                    return curriculumImageSeven;
                }

                public int getId() {
                    return id;
                }
            }

            /**
             * Has four fields; curriculumReadnum is a String, so any numeric use needs parsing by
             * the caller, and parsing null or non-numeric text fails.
             */
            public static class BookListBean {

                private String curriculumImage;
                private String curriculumName;
                private String curriculumReadnum;
                private int id;

                public String getCurriculumImage() {
                    return curriculumImage;
                }

                public String getCurriculumName() {
                    return curriculumName;
                }

                public String getCurriculumReadnum() {
                    return curriculumReadnum;
                }

                public int getId() {
                    return id;
                }
            }

            /**
             * Implements Serializable although its enclosing DataBean does not, so instances can
             * be serialized on their own. It declares no serialVersionUID, so the JVM derives one
             * from the class shape; changing its fields or methods can change that value and make
             * earlier serialized instances fail to read with InvalidClassException.
             */
            public static class FmListBean implements Serializable {

                private String createTime;
                private String fmTitle;
                private String fmUrl;
                /**
                 * id is a String here, while every other item class in this file that has an id
                 * field uses int.
                 */
                private String id;

                public String getCreateTime() {
                    return createTime;
                }

                public String getFmTitle() {
                    return fmTitle;
                }

                public String getFmUrl() {
                    return fmUrl;
                }

                public String getId() {
                    return id;
                }
            }

            /**
             * Has the same eight fields as JinriListBean; curriculumPrice, curriculumOriginal and
             * curriculumReadnum are Strings, so no numeric checks or formatting happen here.
             */
            public static class JinpinListBean {

                private String curriculumAuthor;
                private String curriculumImage;
                private String curriculumName;
                private String curriculumOriginal;
                private String curriculumPrice;
                private String curriculumReadnum;
                private int id;
                /**
                 * isbuy is an int that defaults to 0 when unset; this class does not decide what
                 * its values mean.
                 */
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

                public int getId() {
                    return id;
                }

                public int getIsbuy() {
                    return isbuy;
                }
            }

            /**
             * Repeats JinpinListBean's layout field for field as a separate type, so a change made
             * to one must be made to the other by hand if they are meant to match.
             */
            public static class JinriListBean {

                private String curriculumAuthor;
                private String curriculumImage;
                private String curriculumName;
                private String curriculumOriginal;
                private String curriculumPrice;
                private String curriculumReadnum;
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

                public int getId() {
                    return id;
                }

                public int getIsbuy() {
                    return isbuy;
                }
            }

            /**
             * Serializable like FmListBean, with the same derived serialVersionUID concern.
             * curriculumid is a String here but an int in XihuanListBean, so matching items across
             * the two needs a conversion.
             */
            public static class MianfeiListBean implements Serializable {

                private String author;
                private String createTime;
                private String curriculumid;
                private String image;
                private String knobUrl;
                private String title;

                public String getAuthor() {
                    return author;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getCurriculumid() {
                    return curriculumid;
                }

                public String getImage() {
                    return image;
                }

                public String getKnobUrl() {
                    return knobUrl;
                }

                public String getTitle() {
                    return title;
                }
            }

            /**
             * Has the same seven fields as XinkeListBean and lacks the curriculumReadnum field
             * that JinpinListBean and JinriListBean have.
             */
            public static class WanhueiListBean {

                private String curriculumAuthor;
                private String curriculumImage;
                private String curriculumName;
                private String curriculumOriginal;
                private String curriculumPrice;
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

                public int getId() {
                    return id;
                }

                public int getIsbuy() {
                    return isbuy;
                }
            }

            /**
             * The smallest item type here: an int curriculumid that reads as 0 when unset, and a
             * title.
             */
            public static class XihuanListBean {

                private int curriculumid;
                private String title;

                public int getCurriculumid() {
                    return curriculumid;
                }

                public String getTitle() {
                    return title;
                }
            }

            /**
             * Mirrors WanhueiListBean's fields; id and isbuy are ints and read as 0 when absent.
             */
            public static class XinkeListBean {

                private String curriculumAuthor;
                private String curriculumImage;
                private String curriculumName;
                private String curriculumOriginal;
                private String curriculumPrice;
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

                public int getId() {
                    return id;
                }

                public int getIsbuy() {
                    return isbuy;
                }
            }
        }
    }
}
