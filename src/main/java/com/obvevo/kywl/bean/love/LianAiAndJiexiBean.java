/*
 * Models a response whose single DataBean holds a list of JokeListBean entries, each with an id, a
 * collectId, a name, an image, a click count and a time string.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class LianAiAndJiexiBean {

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

            private List<JokeListBean> jokeList;

            public List<JokeListBean> getJokeList() {
                return jokeList;
            }

            public static class JokeListBean {

                /**
                 * collectId and id are separate primitive ints, and a missing collectId reads as
                 * 0.
                 */
                private int collectId;
                private int id;
                /**
                 * jokeClickNum and timeStr are Strings, so sorting by them compares text: "9"
                 * sorts after "10".
                 */
                private String jokeClickNum;
                private String joke_image;
                private String joke_name;
                private String timeStr;

                public int getCollectId() {
                    return collectId;
                }

                public int getId() {
                    return id;
                }

                public String getJokeClickNum() {
                    return jokeClickNum;
                }

                public String getJoke_image() {
                    return joke_image;
                }

                public String getJoke_name() {
                    return joke_name;
                }

                public String getTimeStr() {
                    return timeStr;
                }
            }
        }
    }
}
