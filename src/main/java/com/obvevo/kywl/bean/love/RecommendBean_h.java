/*
 * Declares only the row shape for articles. Neither RecommendBean_h nor its nested DataBeanX has
 * any field, so instances of either carry no data, and only DataBean holds values. DataBean keeps
 * its counts and types as ints, which default to 0 when unset, and its text fields as Strings,
 * which default to null. Its id is text, while the counters are ints.
 */
package com.obvevo.kywl.bean.love;

public class RecommendBean_h {


    public static class DataBeanX {


        public static class DataBean {

            private int articleState;
            private int clickNum;
            private int clickType;
            private int collectId;
            private int collectNum;
            private String createTime;
            private String id;
            private String image;
            private String title;

            public int getArticleState() {
                return articleState;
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

            public String getCreateTime() {
                return createTime;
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
