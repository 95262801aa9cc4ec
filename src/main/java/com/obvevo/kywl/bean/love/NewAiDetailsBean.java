/*
 * Models a detail response in which DataBeanX pairs a list of DataBean lines with one ExtendBean
 * of values for the whole item; each line has only dialogueContent and a sex int. The two parts
 * are read from separate keys, so the list and the ExtendBean can each be null independently.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class NewAiDetailsBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private List<DataBean> data;
        private ExtendBean extend;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public ExtendBean getExtend() {
            return extend;
        }

        public static class DataBean {

            private String dialogueContent;
            /**
             * sex is an int copied unchanged; no value range is enforced.
             */
            private int sex;

            public String getDialogueContent() {
                return dialogueContent;
            }

            public int getSex() {
                return sex;
            }
        }

        public static class ExtendBean {

            /**
             * aimusic and imageUrl are strings; the five int fields are copied as sent, and any
             * absent key leaves 0.
             */
            private String aimusic;
            private int clickNum;
            private int clickType;
            private int collectId;
            private int collectNum;
            private String imageUrl;
            private int memberLockType;

            public String getAimusic() {
                return aimusic;
            }

            public int getClickNum() {
                return clickNum;
            }

            public int getClickType() {
                return clickType;
            }

            public int getCollectId() {
                return collectId;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getMemberLockType() {
                return memberLockType;
            }
        }
    }
}
