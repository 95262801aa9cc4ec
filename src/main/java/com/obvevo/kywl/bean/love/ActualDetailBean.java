/*
 * Carries a single-record reply in the same two-envelope shape as ActualBean, but its inner data
 * is one record instead of lists, and extend is an untyped Object. Values pass through setters and
 * getters unchanged. Unset ints read as 0 and unset references as null.
 */
package com.obvevo.kywl.bean.love;

public class ActualDetailBean {

    private int code;
    private String context;
    /**
     * Null until set; readers must check both it and the inner data before reading record fields.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private int code;
        private String context;
        private DataBean data;
        /**
         * Object rather than int as in ActualBean.DataBeanX, so reading it as a number needs an
         * instanceof check.
         */
        private Object extend;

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

        public Object getExtend() {
            return extend;
        }

        public void setExtend(Object extend) {
            this.extend = extend;
        }

        /**
         * Has the same joke_ and jtype fields as ActualBean's JokeListBean, plus memberClass. It
         * is a distinct type, so one cannot be assigned to the other without copying field by
         * field.
         */
        public static class DataBean {

            private int id;
            private String joke_name;
            private int joke_sort;
            private String joke_image;
            private int direc_id;
            private int joke_type;
            private int jtype;
            private String timeStr;
            private String joke_content;
            private String updateTime;
            /**
             * int that reads 0 when unset, the same as a received 0.
             */
            private int memberClass;
            /**
             * Reads 0 when never set, so 0 cannot be told apart from an absent value.
             */
            private int collectId;

            public int getCollectId() {
                return collectId;
            }

            public void setCollectId(int collectId) {
                this.collectId = collectId;
            }

            public int getDirec_id() {
                return direc_id;
            }

            public void setDirec_id(int direc_id) {
                this.direc_id = direc_id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getJoke_content() {
                return joke_content;
            }

            public void setJoke_content(String joke_content) {
                this.joke_content = joke_content;
            }

            public String getJoke_image() {
                return joke_image;
            }

            public void setJoke_image(String joke_image) {
                this.joke_image = joke_image;
            }

            public String getJoke_name() {
                return joke_name;
            }

            public void setJoke_name(String joke_name) {
                this.joke_name = joke_name;
            }

            public int getJoke_sort() {
                return joke_sort;
            }

            public void setJoke_sort(int joke_sort) {
                this.joke_sort = joke_sort;
            }

            public int getJoke_type() {
                return joke_type;
            }

            public void setJoke_type(int joke_type) {
                this.joke_type = joke_type;
            }

            public int getJtype() {
                return jtype;
            }

            public void setJtype(int jtype) {
                this.jtype = jtype;
            }

            public int getMemberClass() {
                return memberClass;
            }

            public void setMemberClass(int memberClass) {
                this.memberClass = memberClass;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public void setTimeStr(String timeStr) {
                this.timeStr = timeStr;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Stored as given with no date parsing, so the format is whatever the caller supplies.
             */
            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
