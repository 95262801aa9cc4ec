package com.obvevo.kywl.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.obvevo.kywl.bean.love.CouponListBean;
import com.obvevo.kywl.bean.love.YinyuanListBean;

import java.util.List;

public class ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int code;
        private String context;
        /**
         * The payload differs by request: the coupon query answers a list of coupons, the marriage
         * reckoning answers one result object. It is kept as read and converted on demand.
         */
        private JsonElement data;

        public int getCode() {
            return code;
        }

        public String getContext() {
            return context;
        }

        @SuppressWarnings("unchecked")
        public <T> T getData() {
            if (data == null || data.isJsonNull()) {
                return null;
            }
            if (data.isJsonArray()) {
                return (T) new Gson().fromJson(data, new TypeToken<List<CouponListBean.DataBeanX.DataBean>>() {
                }.getType());
            }
            if (data.isJsonObject()) {
                return (T) new Gson().fromJson(data, YinyuanListBean.DataBeanX.DataBean.class);
            }
            return (T) data.getAsString();
        }
    }
}
