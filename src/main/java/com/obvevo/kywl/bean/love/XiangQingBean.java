/*
 * Holds a composite page response: XiangQingBean wraps DataBeanX, whose DataBean gathers several
 * independent sections plus an int memberClass. Four sections are Lists of row types, and two are
 * wrapper objects that each hold their own list. Each section may be null on its own, so code
 * reading one must check that section and, for the wrappers, the inner list too. Some row types
 * implement Serializable and others do not, which limits which parts can be written out with Java
 * serialization.
 */
package com.obvevo.kywl.bean.love;

import java.io.Serializable;
import java.util.List;

public class XiangQingBean {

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

        public static class DataBean {

            private List<CurriculumListBean> curriculumList;
            private List<DirecListBean> direcList;
            private List<HandpickListBean> handpickList;
            /**
             * Despite the name, this field is a single wrapper object, not a List; its rows sit
             * one level down, in getLoveEcpects().
             */
            private LoveEcpectListBean loveEcpectList;
            private int memberClass;
            private List<TitleListBean> titleList;
            /**
             * Likewise a single VideoListBean, so the videos come from getVideoList().getVideos(),
             * and each step can be null.
             */
            private VideoListBean videoList;

            public List<CurriculumListBean> getCurriculumList() {
                return curriculumList;
            }

            public List<DirecListBean> getDirecList() {
                return direcList;
            }

            public List<HandpickListBean> getHandpickList() {
                return handpickList;
            }

            public LoveEcpectListBean getLoveEcpectList() {
                return loveEcpectList;
            }

            public int getMemberClass() {
                return memberClass;
            }

            public List<TitleListBean> getTitleList() {
                return titleList;
            }

            public VideoListBean getVideoList() {
                return videoList;
            }

            /**
             * Not Serializable, unlike DirecListBean and HandpickListBean, so a course row cannot
             * go through ObjectOutputStream as it stands.
             */
            public static class CurriculumListBean {

                private String curriculumImage;
                private String curriculumName;
                private String curriculumPrice;
                private int id;

                public String getCurriculumImage() {
                    return curriculumImage;
                }

                public String getCurriculumName() {
                    return curriculumName;
                }

                public String getCurriculumPrice() {
                    return curriculumPrice;
                }

                public int getId() {
                    return id;
                }
            }

            /**
             * Serializable and static, so an instance can be written with Java serialization
             * without pulling in an outer DataBean. No serialVersionUID is declared, so adding or
             * removing a field changes the computed id, and rows serialized before the change no
             * longer read back.
             */
            public static class DirecListBean implements Serializable {

                private int classId;
                private String direc_name;

                public int getClassId() {
                    return classId;
                }

                public String getDirec_name() {
                    return direc_name;
                }
            }

            /**
             * Also Serializable. It has the same fields as SelectedArticlesBean's DataBean except
             * createTime, but the two are separate types.
             */
            public static class HandpickListBean implements Serializable {

                private int collectId;
                private String handpickClassName;
                private int id;
                private int pickType;
                private String piclink;
                private String title;
                private String urllink;

                public int getCollectId() {
                    return collectId;
                }

                public String getHandpickClassName() {
                    return handpickClassName;
                }

                public int getId() {
                    return id;
                }

                public int getPickType() {
                    return pickType;
                }

                public String getPiclink() {
                    return piclink;
                }

                public String getTitle() {
                    return title;
                }

                public String getUrllink() {
                    return urllink;
                }
            }

            /**
             * Not Serializable, even though its LoveEcpectsBean rows are, so only the rows or a
             * serializable List of them can be written out, not this wrapper.
             */
            public static class LoveEcpectListBean {

                private List<LoveEcpectsBean> loveEcpects;

                public List<LoveEcpectsBean> getLoveEcpects() {
                    return loveEcpects;
                }

                public static class LoveEcpectsBean implements Serializable {

                    /**
                     * The click count is text here, whereas RecommendBean_h keeps clickNum as an
                     * int, so sorting by this value needs parsing first.
                     */
                    private String clickNum;
                    private int id;
                    private String loveClassName;
                    private String title;

                    public String getClickNum() {
                        return clickNum;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getLoveClassName() {
                        return loveClassName;
                    }

                    public String getTitle() {
                        return title;
                    }
                }
            }

            /**
             * Differs from TestListBean's DataBean: it adds image and lacks exact. It is also not
             * Serializable and is a distinct type.
             */
            public static class TitleListBean {

                private String answer;
                private String image;
                private int isTest;
                private String testNum;
                private int testTitleId;
                private String title;

                public String getAnswer() {
                    return answer;
                }

                public String getImage() {
                    return image;
                }

                public int getIsTest() {
                    return isTest;
                }

                public String getTestNum() {
                    return testNum;
                }

                public int getTestTitleId() {
                    return testTitleId;
                }

                public String getTitle() {
                    return title;
                }
            }

            /**
             * Neither this wrapper nor VideosBean is Serializable, so no part of the video section
             * can go through Java serialization.
             */
            public static class VideoListBean {

                private List<VideosBean> videos;

                public List<VideosBean> getVideos() {
                    return videos;
                }

                /**
                 * Holds only a title, an image and a url, a narrower row than VideoBean's
                 * VedioListBean, with no ids or click counts.
                 */
                public static class VideosBean {

                    private String title;
                    private String videoImage;
                    private String videoUrl;

                    public String getTitle() {
                        return title;
                    }

                    public String getVideoImage() {
                        return videoImage;
                    }

                    public String getVideoUrl() {
                        return videoUrl;
                    }
                }
            }
        }
    }
}
