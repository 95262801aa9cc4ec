/*
 * Groups cover images by category. DataBeanX holds a code, a List of DataBean groups and an
 * ExtendBean with one int, memberClass. Each group names its class, gives its class image and
 * lists FriendListBean items, each carrying one imageUrl. Callers go data, getData, then
 * getFriendList for each group.
 */
package com.obvevo.kywl.bean.love;

import java.io.Serializable;
import java.util.List;

public class CoverPicBean {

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

        public static class ExtendBean {

            /**
             * memberClass sits on ExtendBean beside the list, not on each group, so one value
             * applies to the whole response.
             */
            private int memberClass;

            public int getMemberClass() {
                return memberClass;
            }
        }

        public static class DataBean {

            private String friendClassName;
            private List<FriendListBean> friendList;
            private String imgClassImage;

            public String getFriendClassName() {
                return friendClassName;
            }

            public List<FriendListBean> getFriendList() {
                return friendList;
            }

            public String getImgClassImage() {
                return imgClassImage;
            }

            /**
             * Only FriendListBean is Serializable, so a single image entry can be serialized
             * without its group or wrapper objects.
             */
            public static class FriendListBean implements Serializable {

                private String imageUrl;

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
