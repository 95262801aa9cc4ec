/*
 * Models a home screen response. DataBeanX pairs code with one DataBean that gathers the ai, coup,
 * love and vedio sections side by side, together with a handpick list, a navigation list and an
 * int lotAndroidType. The four sections share diamondMoney, memberPrice and moneyId, and each adds
 * its own item list whose items carry an int memberLockType. LoveBean nests one level deeper, with
 * parent groups of LoveClassListBean. Only VedioListBean has a setter, for collectId; every other
 * field is read through its getter alone.
 */
package com.obvevo.kywl.bean.love;

import java.io.Serializable;
import java.util.List;

public class HomeBean {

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

            /**
             * Each section is a separate object and may be null on its own: a response that fills
             * love but not ai gives a value from getLove while getAi returns null.
             */
            private AiBean ai;
            private CoupBean coup;
            private List<HandpickListBean> handpickList;
            /**
             * lotAndroidType is a bare int with no constants or mapping in this class.
             */
            private int lotAndroidType;
            private LoveBean love;
            private List<NavigationListBean> navigationList;
            private VedioBean vedio;

            public AiBean getAi() {
                return ai;
            }

            public CoupBean getCoup() {
                return coup;
            }

            public List<HandpickListBean> getHandpickList() {
                return handpickList;
            }

            public int getLotAndroidType() {
                return lotAndroidType;
            }

            public LoveBean getLove() {
                return love;
            }

            public List<NavigationListBean> getNavigationList() {
                return navigationList;
            }

            public VedioBean getVedio() {
                return vedio;
            }

            /**
             * AiBean and its AitutorListBean items both implement Serializable, so the section and
             * its tutor list can be serialized as one object graph, provided the list instance is
             * serializable. The other three sections do not implement it.
             */
            public static class AiBean implements Serializable {

                private List<AitutorListBean> aitutorList;
                /**
                 * diamondMoney and memberPrice are Strings, not numbers, so any price arithmetic
                 * must parse them first, and moneyId is an int. CoupBean, LoveBean and VedioBean
                 * repeat these three fields with the same types.
                 */
                private String diamondMoney;
                private String memberPrice;
                private int moneyId;

                public List<AitutorListBean> getAitutorList() {
                    return aitutorList;
                }

                public String getDiamondMoney() {
                    return diamondMoney;
                }

                public String getMemberPrice() {
                    return memberPrice;
                }

                public int getMoneyId() {
                    return moneyId;
                }

                public static class AitutorListBean implements Serializable {

                    private String aiClassName;
                    private int id;
                    /**
                     * memberLockType is a raw int on every item list in this class, and no
                     * comparison with any membership value is made here.
                     */
                    private int memberLockType;
                    private String title;
                    private String titleImage;

                    public String getAiClassName() {
                        return aiClassName;
                    }

                    public int getId() {
                        return id;
                    }

                    public int getMemberLockType() {
                        return memberLockType;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getTitleImage() {
                        return titleImage;
                    }
                }
            }

            /**
             * CoupBean has the same shape as AiBean, but neither it nor CoupListBean is
             * Serializable, so passing one through Java serialization throws
             * NotSerializableException.
             */
            public static class CoupBean {

                private List<CoupListBean> coupList;
                private String diamondMoney;
                private String memberPrice;
                private int moneyId;

                public List<CoupListBean> getCoupList() {
                    return coupList;
                }

                public String getDiamondMoney() {
                    return diamondMoney;
                }

                public String getMemberPrice() {
                    return memberPrice;
                }

                public int getMoneyId() {
                    return moneyId;
                }

                public static class CoupListBean {

                    private String coupTitle;
                    private String coupViceTitle;
                    private int id;
                    private int memberLockType;

                    public String getCoupTitle() {
                        return coupTitle;
                    }

                    public String getCoupViceTitle() {
                        return coupViceTitle;
                    }

                    public int getId() {
                        return id;
                    }

                    public int getMemberLockType() {
                        return memberLockType;
                    }
                }
            }

            /**
             * Handpick items carry two link pairs, piclink with urllink and skipImage with
             * skipUrl, plus the ints skipType and pickType. Nothing in this class chooses between
             * the pairs.
             */
            public static class HandpickListBean {

                private int collectId;
                /**
                 * createTime is a String and is not parsed here.
                 */
                private String createTime;
                private String handpickClassName;
                private int id;
                private int pickType;
                private String piclink;
                /**
                 * skipId is a String while id and collectId are ints, so comparing skipId with a
                 * numeric id needs a parse or a string conversion.
                 */
                private String skipId;
                private String skipImage;
                private int skipType;
                private String skipUrl;
                private String title;
                private String urllink;

                public int getCollectId() {
                    return collectId;
                }

                public String getCreateTime() {
                    return createTime;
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

                public String getSkipId() {
                    return skipId;
                }

                public String getSkipImage() {
                    return skipImage;
                }

                public int getSkipType() {
                    return skipType;
                }

                public String getSkipUrl() {
                    return skipUrl;
                }

                public String getTitle() {
                    return title;
                }

                public String getUrllink() {
                    return urllink;
                }
            }

            /**
             * LoveBean holds two separate lists. loveEcpectList is flat, while loveParentList
             * groups LoveClassListBean entries under a loveParentName, so reaching a class takes
             * two loops, parent then class.
             */
            public static class LoveBean {

                private String diamondMoney;
                private List<LoveEcpectListBean> loveEcpectList;
                private List<LoveParentListBean> loveParentList;
                private String memberPrice;
                private int moneyId;

                public String getDiamondMoney() {
                    return diamondMoney;
                }

                public List<LoveEcpectListBean> getLoveEcpectList() {
                    return loveEcpectList;
                }

                public List<LoveParentListBean> getLoveParentList() {
                    return loveParentList;
                }

                public String getMemberPrice() {
                    return memberPrice;
                }

                public int getMoneyId() {
                    return moneyId;
                }

                public static class LoveEcpectListBean {

                    /**
                     * clickNum is a String here, whereas VedioListBean's videoClickNum is an int,
                     * so display code shared by both lists must handle both types.
                     */
                    private String clickNum;
                    private int id;
                    private String loveClassName;
                    private int memberLockType;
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

                    public int getMemberLockType() {
                        return memberLockType;
                    }

                    public String getTitle() {
                        return title;
                    }
                }

                public static class LoveParentListBean {

                    private List<LoveClassListBean> loveClassList;
                    private String loveParentName;

                    public List<LoveClassListBean> getLoveClassList() {
                        return loveClassList;
                    }

                    public String getLoveParentName() {
                        return loveParentName;
                    }

                    /**
                     * Only this innermost love class is Serializable and its parent
                     * LoveParentListBean is not, so a single class entry can be serialized but a
                     * whole parent group cannot.
                     */
                    public static class LoveClassListBean implements Serializable {

                        private int id;
                        private String loveClassName;

                        public int getId() {
                            return id;
                        }

                        public String getLoveClassName() {
                            return loveClassName;
                        }
                    }
                }
            }

            /**
             * Each navigation entry holds String fields for text, content and images and int
             * fields for flags and types. Its commonId is a String, not an int like the ids
             * elsewhere in this class.
             */
            public static class NavigationListBean {

                private String characters;
                private String commonId;
                private String content;
                private String image;
                private String imageBreviary;
                /**
                 * isShare and isUploading are ints rather than booleans, so tests compare numbers,
                 * and an absent value reads as 0.
                 */
                private int isShare;
                private int isUploading;
                /**
                 * skipType and type are separate ints, and this class does not derive one from the
                 * other.
                 */
                private int skipType;
                private int type;
                private String url;

                public String getCharacters() {
                    return characters;
                }

                public String getCommonId() {
                    return commonId;
                }

                public String getContent() {
                    return content;
                }

                public String getImage() {
                    return image;
                }

                public String getImageBreviary() {
                    return imageBreviary;
                }

                public int getIsShare() {
                    return isShare;
                }

                public int getIsUploading() {
                    return isUploading;
                }

                public int getSkipType() {
                    return skipType;
                }

                public int getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }
            }

            /**
             * VedioBean carries the same diamondMoney, memberPrice and moneyId as the other three
             * sections, with its item list declared last.
             */
            public static class VedioBean {

                private String diamondMoney;
                private String memberPrice;
                private int moneyId;
                private List<VedioListBean> vedioList;

                public String getDiamondMoney() {
                    return diamondMoney;
                }

                public String getMemberPrice() {
                    return memberPrice;
                }

                public int getMoneyId() {
                    return moneyId;
                }

                public List<VedioListBean> getVedioList() {
                    return vedioList;
                }

                public static class VedioListBean {

                    private int clickType;
                    /**
                     * collectId is the only field in HomeBean with a setter, so it is the one
                     * value that can be updated on an item after filling. HandpickListBean also
                     * has a collectId but no setter.
                     */
                    private int collectId;
                    private int id;
                    private int memberLockType;
                    private String title;
                    private String videoClassName;
                    private int videoClickNum;
                    /**
                     * videoImage and videoUrl are Strings taken as given, with no check on their
                     * form here.
                     */
                    private String videoImage;
                    private String videoUrl;

                    public int getClickType() {
                        return clickType;
                    }

                    public int getCollectId() {
                        return collectId;
                    }

                    /**
                     * Stores the given int with no check. getVedioList returns the stored list and
                     * its items, not copies, so the new value is seen by every holder of this
                     * item.
                     */
                    public void setCollectId(int collectId) {
                        this.collectId = collectId;
                    }

                    public int getId() {
                        return id;
                    }

                    public int getMemberLockType() {
                        return memberLockType;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getVideoClassName() {
                        return videoClassName;
                    }

                    public int getVideoClickNum() {
                        return videoClickNum;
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
