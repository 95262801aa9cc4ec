/*
 * Holds one reply as a three-level tree of mutable data holders. The outer object carries ret and
 * msg beside data, DataBeanX carries its own code and context beside an inner data node, and
 * DataBean groups counters, one GRedPacketsModelBean, one MapLikeBean and several lists. Nothing
 * here validates, converts or links values. Each getter returns exactly the number or reference
 * last stored. An unset int reads as 0 and an unset reference as null, so a chain such as
 * getData().getData().getGRedPacketsModel() needs a null check at each level.
 */
package com.obvevo.kywl.bean;

import java.util.List;

public class SendOutRedPacketInfoBean {

    /**
     * Null until setData is called; ret and msg can still be read when it stays null.
     */
    private DataBeanX data;
    private String msg;
    /**
     * Primitive, so a value that was never set cannot be told apart from an explicit 0.
     */
    private int ret;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Middle level. Its code and context are stored apart from the outer ret and msg, and nothing
     * here keeps the two pairs in agreement.
     */
    public static class DataBeanX {

        private int code;
        private String context;
        /**
         * Innermost node and the only path to the packet record, like summary and lists; null
         * until set.
         */
        private DataBean data;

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

        /**
         * Groups counters, one record, a like summary and lists. The members typed Object or
         * List<?> have no fixed shape, so callers test with instanceof before casting.
         */
        public static class DataBean {

            private int commentNum;
            private GRedPacketsModelBean gRedPacketsModel;
            private MapLikeBean mapLike;
            private int receivePacketsNum;
            /**
             * Declared as Object, so any value may be stored; reading it as a specific type needs
             * an instanceof check, or a cast that can throw ClassCastException.
             */
            private Object gUserModel;
            private Object gUserReceivePacketsModel;
            /**
             * Wildcard element type: the setter accepts a list of any element type, and elements
             * read back only as Object.
             */
            private List<?> gCommentModels;
            /**
             * Stored and returned by reference, so adding to the list obtained from getUserImps
             * also changes this bean's content.
             */
            private List<String> userImps;

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            /**
             * Returns the stored record itself, not a copy; changes made through it are seen by
             * every holder of this DataBean.
             */
            public GRedPacketsModelBean getGRedPacketsModel() {
                return gRedPacketsModel;
            }

            public void setGRedPacketsModel(GRedPacketsModelBean gRedPacketsModel) {
                this.gRedPacketsModel = gRedPacketsModel;
            }

            /**
             * Returns whatever was stored, possibly null; the static type gives no hint of the
             * runtime class.
             */
            public Object getGUserModel() {
                return gUserModel;
            }

            public void setGUserModel(Object gUserModel) {
                this.gUserModel = gUserModel;
            }

            public Object getGUserReceivePacketsModel() {
                return gUserReceivePacketsModel;
            }

            public void setGUserReceivePacketsModel(Object gUserReceivePacketsModel) {
                this.gUserReceivePacketsModel = gUserReceivePacketsModel;
            }

            public MapLikeBean getMapLike() {
                return mapLike;
            }

            public void setMapLike(MapLikeBean mapLike) {
                this.mapLike = mapLike;
            }

            public int getReceivePacketsNum() {
                return receivePacketsNum;
            }

            public void setReceivePacketsNum(int receivePacketsNum) {
                this.receivePacketsNum = receivePacketsNum;
            }

            /**
             * Returns the same list object that was passed to setGCommentModels; null if it was
             * never set.
             */
            public List<?> getGCommentModels() {
                return gCommentModels;
            }

            public void setGCommentModels(List<?> gCommentModels) {
                this.gCommentModels = gCommentModels;
            }

            public List<String> getUserImps() {
                return userImps;
            }

            public void setUserImps(List<String> userImps) {
                this.userImps = userImps;
            }

            /**
             * Flat record of scalar values. Amounts, stock, rate and coordinates are kept as text,
             * and the time fields as String or Object, so any arithmetic or ordering needs parsing
             * first.
             */
            public static class GRedPacketsModelBean {

                private String createTime;
                /**
                 * Unlike createTime and updateTime, which are String, endTime and startTime are
                 * Object and may hold any type, so formatting them needs a type check.
                 */
                private Object endTime;
                /**
                 * Kept as an int rather than a boolean, so tests must compare against a number; it
                 * reads 0 when unset.
                 */
                private int hasReceive;
                private int id;
                /**
                 * Coordinates are text. Double.parseDouble("30.5") yields 30.5, non-numeric text
                 * throws NumberFormatException, and a null value throws NullPointerException.
                 */
                private String latitude;
                private String longitude;
                private int orderId;
                private Object packetsAddress;
                private Object packetsAdvertiserId;
                private Object packetsClassId;
                private String packetsContent;
                private int packetsDay;
                private int packetsExamine;
                private String packetsImg;
                private String packetsImgList;
                /**
                 * Money is text. new BigDecimal("12.50") keeps both decimal places exactly, where
                 * converting to double may not.
                 */
                private String packetsMoney;
                private Object packetsName;
                private int packetsNum;
                private String packetsPostTaxMoney;
                private int packetsRange;
                /**
                 * Rate is text as well, so it must be parsed before it is used in any calculation.
                 */
                private String packetsRate;
                private int packetsReceiveNum;
                /**
                 * Both stock values are text, and string comparison orders "9" after "10", so
                 * parse them before comparing or subtracting.
                 */
                private String packetsStock;
                private String packetsSurplusStock;
                private int packetsTop;
                private int packetsType;
                private Object packetsUrl;
                private Object startTime;
                /**
                 * Defaults to 0 when never set, so 0 cannot be told apart from an absent value.
                 */
                private int status;
                private String updateTime;
                private int userId;
                private String userImg;
                private String userName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public Object getEndTime() {
                    return endTime;
                }

                public void setEndTime(Object endTime) {
                    this.endTime = endTime;
                }

                public int getHasReceive() {
                    return hasReceive;
                }

                public void setHasReceive(int hasReceive) {
                    this.hasReceive = hasReceive;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getLatitude() {
                    return latitude;
                }

                public void setLatitude(String latitude) {
                    this.latitude = latitude;
                }

                public String getLongitude() {
                    return longitude;
                }

                public void setLongitude(String longitude) {
                    this.longitude = longitude;
                }

                public int getOrderId() {
                    return orderId;
                }

                public void setOrderId(int orderId) {
                    this.orderId = orderId;
                }

                public Object getPacketsAddress() {
                    return packetsAddress;
                }

                public void setPacketsAddress(Object packetsAddress) {
                    this.packetsAddress = packetsAddress;
                }

                public Object getPacketsAdvertiserId() {
                    return packetsAdvertiserId;
                }

                public void setPacketsAdvertiserId(Object packetsAdvertiserId) {
                    this.packetsAdvertiserId = packetsAdvertiserId;
                }

                public Object getPacketsClassId() {
                    return packetsClassId;
                }

                public void setPacketsClassId(Object packetsClassId) {
                    this.packetsClassId = packetsClassId;
                }

                public String getPacketsContent() {
                    return packetsContent;
                }

                public void setPacketsContent(String packetsContent) {
                    this.packetsContent = packetsContent;
                }

                public int getPacketsDay() {
                    return packetsDay;
                }

                public void setPacketsDay(int packetsDay) {
                    this.packetsDay = packetsDay;
                }

                public int getPacketsExamine() {
                    return packetsExamine;
                }

                public void setPacketsExamine(int packetsExamine) {
                    this.packetsExamine = packetsExamine;
                }

                public String getPacketsImg() {
                    return packetsImg;
                }

                public void setPacketsImg(String packetsImg) {
                    this.packetsImg = packetsImg;
                }

                public String getPacketsImgList() {
                    return packetsImgList;
                }

                public void setPacketsImgList(String packetsImgList) {
                    this.packetsImgList = packetsImgList;
                }

                public String getPacketsMoney() {
                    return packetsMoney;
                }

                public void setPacketsMoney(String packetsMoney) {
                    this.packetsMoney = packetsMoney;
                }

                public Object getPacketsName() {
                    return packetsName;
                }

                public void setPacketsName(Object packetsName) {
                    this.packetsName = packetsName;
                }

                public int getPacketsNum() {
                    return packetsNum;
                }

                public void setPacketsNum(int packetsNum) {
                    this.packetsNum = packetsNum;
                }

                public String getPacketsPostTaxMoney() {
                    return packetsPostTaxMoney;
                }

                public void setPacketsPostTaxMoney(String packetsPostTaxMoney) {
                    this.packetsPostTaxMoney = packetsPostTaxMoney;
                }

                public int getPacketsRange() {
                    return packetsRange;
                }

                public void setPacketsRange(int packetsRange) {
                    this.packetsRange = packetsRange;
                }

                public String getPacketsRate() {
                    return packetsRate;
                }

                public void setPacketsRate(String packetsRate) {
                    this.packetsRate = packetsRate;
                }

                public int getPacketsReceiveNum() {
                    return packetsReceiveNum;
                }

                public void setPacketsReceiveNum(int packetsReceiveNum) {
                    this.packetsReceiveNum = packetsReceiveNum;
                }

                public String getPacketsStock() {
                    return packetsStock;
                }

                public void setPacketsStock(String packetsStock) {
                    this.packetsStock = packetsStock;
                }

                public String getPacketsSurplusStock() {
                    return packetsSurplusStock;
                }

                public void setPacketsSurplusStock(String packetsSurplusStock) {
                    this.packetsSurplusStock = packetsSurplusStock;
                }

                public int getPacketsTop() {
                    return packetsTop;
                }

                public void setPacketsTop(int packetsTop) {
                    this.packetsTop = packetsTop;
                }

                public int getPacketsType() {
                    return packetsType;
                }

                public void setPacketsType(int packetsType) {
                    this.packetsType = packetsType;
                }

                public Object getPacketsUrl() {
                    return packetsUrl;
                }

                public void setPacketsUrl(Object packetsUrl) {
                    this.packetsUrl = packetsUrl;
                }

                public Object getStartTime() {
                    return startTime;
                }

                public void setStartTime(Object startTime) {
                    this.startTime = startTime;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public String getUserImg() {
                    return userImg;
                }

                public void setUserImg(String userImg) {
                    this.userImg = userImg;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }

            /**
             * Two plain ints. hasLike is numeric rather than boolean, so code testing it compares
             * against a number, and both fields read 0 when unset.
             */
            public static class MapLikeBean {

                private int hasLike;
                private int likeNum;

                public int getHasLike() {
                    return hasLike;
                }

                public void setHasLike(int hasLike) {
                    this.hasLike = hasLike;
                }

                public int getLikeNum() {
                    return likeNum;
                }

                public void setLikeNum(int likeNum) {
                    this.likeNum = likeNum;
                }
            }
        }
    }
}
