/*
 * Maps a reply whose single response node holds a list of id entries, each with a string id and an
 * untyped name. Values are stored and returned exactly as given.
 */
package com.obvevo.kywl.bean.dmk;

import java.util.List;

/**
 * 创建推广位
 */

public class CreateGeneralizeSiteBean {

    private PIdGenerateResponseBean p_id_generate_response;

    public PIdGenerateResponseBean getP_id_generate_response() {
        return p_id_generate_response;
    }

    public void setP_id_generate_response(PIdGenerateResponseBean p_id_generate_response) {
        this.p_id_generate_response = p_id_generate_response;
    }

    public static class PIdGenerateResponseBean {
        /**
         * Null when never set rather than empty, and returned by reference, so changes made
         * through the getter alter this bean.
         */
        private List<PIdListBean> p_id_list;

        public List<PIdListBean> getP_id_list() {
            return p_id_list;
        }

        public void setP_id_list(List<PIdListBean> p_id_list) {
            this.p_id_list = p_id_list;
        }

        public static class PIdListBean {

            private String p_id;
            /**
             * Object, so any value type may be stored; cast it only after an instanceof check.
             */
            private Object p_id_name;

            public String getP_id() {
                return p_id;
            }

            public void setP_id(String p_id) {
                this.p_id = p_id;
            }

            public Object getP_id_name() {
                return p_id_name;
            }

            public void setP_id_name(Object p_id_name) {
                this.p_id_name = p_id_name;
            }
        }


    }
}
