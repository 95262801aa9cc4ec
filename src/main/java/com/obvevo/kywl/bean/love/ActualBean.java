/*
 * Models a reply in two nested envelopes, each with its own code and context. The inner data holds
 * a sort string, a member type, a money string and two lists of differently shaped records. Lists
 * are exposed by reference through their getters and setters, so callers share and can modify the
 * very list objects the bean holds. Only plain storage happens here: no field is checked,
 * converted or derived from another. Unset ints read as 0 and unset references as null.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class ActualBean {

    /**
     * Outer code. When unset it reads 0, the same as a received 0.
     */
    private int code;
    private String context;
    /**
     * Null until set. The inner code and context live in DataBeanX, separate from the outer ones.
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Inner envelope that repeats code and context and adds an int extend. The two codes are
     * independent fields, and nothing here makes them agree.
     */
    public static class DataBeanX {

        private int code;
        private String context;
        private DataBean data;
        /**
         * An int here, whereas ActualDetailBean keeps extend as Object, so the two classes are not
         * interchangeable for this field.
         */
        private int extend;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public int getExtend() {
            return extend;
        }

        public void setExtend(int extend) {
            this.extend = extend;
        }

        /**
         * Holds two independent lists; nothing links an entry in jokeList to one in handList.
         */
        public static class DataBean {

            /**
             * Text, so numeric ordering needs parsing: as strings, "10" sorts before "9".
             */
            private String sort;
            /**
             * int that reads 0 when unset, indistinguishable from a received 0.
             */
            private int memberType;
            /**
             * Money as text; convert it, for example with new BigDecimal("3.20"), before doing
             * arithmetic.
             */
            private String diamondMoney;
            /**
             * An unset list is null rather than empty, so loops over getJokeList or getHandList
             * need a null check first.
             */
            private List<JokeListBean> jokeList;
            private List<HandListBean> handList;

            public String getDiamondMoney() {
                return diamondMoney;
            }

            public void setDiamondMoney(String diamondMoney) {
                this.diamondMoney = diamondMoney;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getSort() {
                return sort;
            }

            public int getMemberType() {
                return memberType;
            }

            public void setMemberType(int memberType) {
                this.memberType = memberType;
            }

            public List<JokeListBean> getJokeList() {
                return jokeList;
            }

            public void setJokeList(List<JokeListBean> jokeList) {
                this.jokeList = jokeList;
            }

            public List<HandListBean> getHandList() {
                return handList;
            }

            public void setHandList(List<HandListBean> handList) {
                this.handList = handList;
            }

            /**
             * One jokeList entry. Its int fields default to 0 when absent, and its strings default
             * to null.
             */
            public static class JokeListBean {

                private int id;
                private String joke_name;
                private int joke_sort;
                private String joke_image;
                private int direc_id;
                /**
                 * joke_type and jtype are separate fields; setting one leaves the other unchanged.
                 */
                private int joke_type;
                private int jtype;
                private String joke_content;
                private String updateTime;
                /**
                 * Separate from updateTime; neither value is derived from the other here.
                 */
                private String timeStr;
                private int collectId; // 收藏id
                private int memberLockType; // 是否会员专享
                private int jokeClickNum; // 点击观看次数
                private String jokeClassName; // 分类名称

                public void setMemberLockType(int memberLockType) {
                    this.memberLockType = memberLockType;
                }

                public int getMemberLockType() {
                    return memberLockType;
                }

                public int getCollectId() {
                    return collectId;
                }

                public void setCollectId(int collectId) {
                    this.collectId = collectId;
                }

                public String getJoke_name() {
                    return joke_name;
                }

                public void setJoke_name(String joke_name) {
                    this.joke_name = joke_name;
                }

                public int getJoke_sort() {
                    return joke_sort;
                }

                public void setJoke_sort(int joke_sort) {
                    this.joke_sort = joke_sort;
                }

                public String getJoke_image() {
                    return joke_image;
                }

                public void setJoke_image(String joke_image) {
                    this.joke_image = joke_image;
                }

                public int getDirec_id() {
                    return direc_id;
                }

                public void setDirec_id(int direc_id) {
                    this.direc_id = direc_id;
                }

                public int getJokeClickNum() {
                    return jokeClickNum;
                }

                public void setJokeClickNum(int jokeClickNum) {
                    this.jokeClickNum = jokeClickNum;
                }

                public String getJokeClassName() {
                    return jokeClassName;
                }

                public void setJokeClassName(String jokeClassName) {
                    this.jokeClassName = jokeClassName;
                }

                public int getJoke_type() {
                    return joke_type;
                }

                public void setJoke_type(int joke_type) {
                    this.joke_type = joke_type;
                }

                public int getJtype() {
                    return jtype;
                }

                public void setJtype(int jtype) {
                    this.jtype = jtype;
                }

                public String getJoke_content() {
                    return joke_content;
                }

                public void setJoke_content(String joke_content) {
                    this.joke_content = joke_content;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public String getTimeStr() {
                    return timeStr;
                }

                public void setTimeStr(String timeStr) {
                    this.timeStr = timeStr;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }

            /**
             * One handList entry. Its skip fields, an id as String, a type as int, and an image
             * and URL as String, are stored side by side with no check that they agree.
             */
            public static class HandListBean {

                private int id;
                private String title;
                private int collectId;
                private int collectNum;
                private String piclink;
                private int pickType;
                private String createTime;
                /**
                 * A String, while id and priceId are ints, so comparing them needs conversion, for
                 * example Integer.parseInt("42") gives 42.
                 */
                private String skipId;
                private int skipType;
                private String skipImage;
                private String skipUrl;
                private String handpickClassName;
                private String urllink; // 链接
                private String skipClassName;
                private String memberPrice; // 会员价
                /**
                 * Reads 0 when never set.
                 */
                private int priceId;

                public void setPriceId(int priceId) {
                    this.priceId = priceId;
                }

                public int getPriceId() {
                    return priceId;
                }

                public String getMemberPrice() {
                    return memberPrice;
                }

                public void setMemberPrice(String memberPrice) {
                    this.memberPrice = memberPrice;
                }

                public String getSkipClassName() {
                    return skipClassName;
                }

                public void setSkipClassName(String skipClassName) {
                    this.skipClassName = skipClassName;
                }

                public void setSkipId(String skipId) {
                    this.skipId = skipId;
                }

                /**
                 * Returns the stored int as is; callers choose behaviour from it, and 0 may mean
                 * unset.
                 */
                public int getSkipType() {
                    return skipType;
                }

                public void setSkipImage(String skipImage) {
                    this.skipImage = skipImage;
                }

                public String getSkipId() {
                    return skipId;
                }

                public void setSkipType(int skipType) {
                    this.skipType = skipType;
                }

                public String getSkipImage() {
                    return skipImage;
                }

                public void setSkipUrl(String skipUrl) {
                    this.skipUrl = skipUrl;
                }

                public String getSkipUrl() {
                    return skipUrl;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getPickType() {
                    return pickType;
                }

                public void setPickType(int pickType) {
                    this.pickType = pickType;
                }

                public int getCollectId() {
                    return collectId;
                }

                public void setCollectId(int collectId) {
                    this.collectId = collectId;
                }

                public String getPiclink() {
                    return piclink;
                }

                public void setPiclink(String piclink) {
                    this.piclink = piclink;
                }

                public int getCollectNum() {
                    return collectNum;
                }

                public void setCollectNum(int collectNum) {
                    this.collectNum = collectNum;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getHandpickClassName() {
                    return handpickClassName;
                }

                public void setHandpickClassName(String handpickClassName) {
                    this.handpickClassName = handpickClassName;
                }

                public String getUrllink() {
                    return urllink;
                }

                /**
                 * Stores the value as given, with no URL format check.
                 */
                public void setUrllink(String urllink) {
                    this.urllink = urllink;
                }
            }
        }
    }
}
