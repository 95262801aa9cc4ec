/*
 * Read-only holder whose DataBeanX pairs an int code with a list of DataBean entries, each made of
 * head and show image strings, a name, a showCharacter string and two ints. Values stay null or 0
 * unless filled reflectively.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class ZhanshimianListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String headImage;
            /**
             * memberLockType is an int that reads as 0 when absent; ZhanvCollectBean's
             * LoveListBean has a field with the same name and type, but nothing here links the
             * two.
             */
            private int memberLockType;
            private String name;
            private String showCharacter;
            private String showImage;
            private String showImageMin;
            private int showImageNumber;

            public String getHeadImage() {
                return headImage;
            }

            public int getMemberLockType() {
                return memberLockType;
            }

            public String getName() {
                return name;
            }

            public String getShowCharacter() {
                return showCharacter;
            }

            public String getShowImage() {
                return showImage;
            }

            public String getShowImageMin() {
                return showImageMin;
            }

            public int getShowImageNumber() {
                return showImageNumber;
            }
        }
    }
}
