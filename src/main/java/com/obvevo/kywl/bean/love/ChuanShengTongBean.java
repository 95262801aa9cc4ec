/*
 * Nests a code and a DataBean with price fields, a soundAudio string, a soundList of SoundListBean
 * content and userImg pairs, and a soundNameList of plain strings. The two lists are separate
 * fields, and nothing here links their sizes or order.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class ChuanShengTongBean {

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

            private String diamondMoney;
            private String memberPrice;
            private int moneyId;
            /**
             * A single String beside the lists, null if not assigned.
             */
            private String soundAudio;
            private List<SoundListBean> soundList;
            /**
             * A list of Strings rather than beans; its getter returns the same list object, and
             * null when unset.
             */
            private List<String> soundNameList;

            public String getDiamondMoney() {
                return diamondMoney;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public int getMoneyId() {
                return moneyId;
            }

            public String getSoundAudio() {
                return soundAudio;
            }

            public List<SoundListBean> getSoundList() {
                return soundList;
            }

            public List<String> getSoundNameList() {
                return soundNameList;
            }

            public static class SoundListBean {

                private String content;
                /**
                 * Null when the entry has no image value.
                 */
                private String userImg;

                public String getContent() {
                    return content;
                }

                public String getUserImg() {
                    return userImg;
                }
            }
        }
    }
}
