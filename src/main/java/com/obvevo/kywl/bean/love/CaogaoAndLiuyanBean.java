/*
 * Nests a code and a DataBean holding price fields and a soundList of SoundListBean records. Each
 * record keeps text such as content, voice, phone and the two call strings, plus an id and two int
 * state fields. SoundListBean implements Serializable while its enclosing classes do not, so one
 * record can be serialized on its own.
 */
package com.obvevo.kywl.bean.love;

import java.io.Serializable;
import java.util.List;

public class CaogaoAndLiuyanBean {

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
             * Null if unassigned; the same list object is handed to every caller, so changes made
             * through one are seen by all.
             */
            private List<SoundListBean> soundList;

            public String getDiamondMoney() {
                return diamondMoney;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public int getMoneyId() {
                return moneyId;
            }

            public List<SoundListBean> getSoundList() {
                return soundList;
            }

            /**
             * Static nested, so serializing a record writes only its own nine fields and not
             * DataBean.
             */
            public static class SoundListBean implements Serializable {

                private String adverseCall;
                private String content;
                /**
                 * Kept as text; any time arithmetic needs parsing by the caller.
                 */
                private String conveyTime;
                private int id;
                private String phone;
                /**
                 * Both state fields are ints defaulting to 0, so an absent state reads as 0.
                 */
                private int soundMsgState;
                private int soundState;
                private String voice;
                private String yourCall;

                public String getAdverseCall() {
                    return adverseCall;
                }

                public String getContent() {
                    return content;
                }

                public String getConveyTime() {
                    return conveyTime;
                }

                public int getId() {
                    return id;
                }

                public String getPhone() {
                    return phone;
                }

                public int getSoundMsgState() {
                    return soundMsgState;
                }

                public int getSoundState() {
                    return soundState;
                }

                public String getVoice() {
                    return voice;
                }

                public String getYourCall() {
                    return yourCall;
                }
            }
        }
    }
}
