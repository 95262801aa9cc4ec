/*
 * Holds version info: VersionBean wraps DataBeanX, whose DataBean carries an int versionCode and
 * isForce, and text for versionName, content and url.
 */
package com.obvevo.kywl.bean.love;

public class VersionBean {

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

            /**
             * As an int, this compares numerically, so 10 ranks above 9. versionName is text
             * instead, and there "1.10" sorts before "1.9".
             */
            private int versionCode;
            private String versionName;
            private String content;
            private int isForce;
            private String url;

            public int getVersionCode() {
                return versionCode;
            }

            public String getVersionName() {
                return versionName;
            }

            public String getContent() {
                return content;
            }

            public int getIsForce() {
                return isForce;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
