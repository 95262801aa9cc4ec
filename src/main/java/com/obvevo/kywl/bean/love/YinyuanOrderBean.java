/*
 * Read-only holder for a response whose DataBeanX holds an int code and a list of DataBean
 * records, each with an int id, an int sex and several strings, including lunar and solar
 * birthdate text. Dates are kept as unparsed strings, and all fields stay null or 0 unless filled
 * reflectively, because no constructor or setter exists.
 */
package com.obvevo.kywl.bean.love;

import java.util.List;

public class YinyuanOrderBean {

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

            private String createTime;
            private int id;
            private String lunarBirthdate;
            private int sex;
            private String solarBirthdate;
            private String userName;

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getLunarBirthdate() {
                return lunarBirthdate;
            }

            public int getSex() {
                return sex;
            }

            public String getSolarBirthdate() {
                return solarBirthdate;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
