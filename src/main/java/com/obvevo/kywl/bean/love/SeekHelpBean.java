/*
 * Holds a three-deep response: DataBeanX wraps DataBean, which carries a count, a list of user
 * strings and a list of ClassListBean groups. Each group holds its own list of ClassMapListBean
 * entries with one name. Reaching a name takes
 * getData().getData().getClassList().get(i).getClassMapList().get(j), and any step can be null.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class SeekHelpBean {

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

            private List<ClassListBean> classList;
            /**
             * Stored apart from seekHelpUserList, so nothing ties this count to that list's size:
             * a count of 3 with two user strings stays as received.
             */
            private int seekHelpNum;
            private List<String> seekHelpUserList;

            public List<ClassListBean> getClassList() {
                return classList;
            }

            public int getSeekHelpNum() {
                return seekHelpNum;
            }

            public List<String> getSeekHelpUserList() {
                return seekHelpUserList;
            }

            public static class ClassListBean {

                private List<ClassMapListBean> classMapList;

                public List<ClassMapListBean> getClassMapList() {
                    return classMapList;
                }

                public static class ClassMapListBean {

                    private String threeClassName;

                    public String getThreeClassName() {
                        return threeClassName;
                    }
                }
            }
        }
    }
}
