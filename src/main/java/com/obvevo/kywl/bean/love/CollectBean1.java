/*
 * Holds no data itself; DataBeanX only encloses the DataBean record of articleState, clickType,
 * collectId, id, image and title, so DataBean instances are what callers use directly.
 */
package com.obvevo.kywl.bean.love;

public class CollectBean1 {


    public static class DataBeanX {


        public static class DataBean {

            private int articleState;
            private int clickType;
            private int collectId;
            /**
             * A String here while collectId beside it is an int, so comparing the two needs
             * conversion.
             */
            private String id;
            private String image;
            private String title;

            public int getArticleState() {
                return articleState;
            }

            public int getClickType() {
                return clickType;
            }

            public int getCollectId() {
                return collectId;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
