/*
 * Read-only holder whose DataBean pairs a list of CommentListBean entries, each a content string
 * and a name string, with a memberPrice string. No constructor or setter exists, so fields can
 * only be set reflectively and otherwise stay null or 0.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class YinyuanData {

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

            private List<CommentListBean> commentList;
            /**
             * Kept as a String; any numeric use means the caller parses it and handles null or
             * malformed text.
             */
            private String memberPrice;

            public List<CommentListBean> getCommentList() {
                return commentList;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public static class CommentListBean {

                private String content;
                private String name;

                public String getContent() {
                    return content;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
