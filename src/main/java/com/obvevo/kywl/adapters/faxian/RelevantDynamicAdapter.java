package com.obvevo.kywl.adapters.faxian;

import android.support.v7.widget.RecyclerView;

import com.obvevo.kywl.bean.love.DynamicBean;

import java.util.List;

/**
 * The post list of the plaza, topic and profile screens. It is RelevantDynamicAdapter2 under the
 * name those screens use: viewMode 1 (own profile) shows the visibility row, 2 the public list.
 */
public class RelevantDynamicAdapter extends RelevantDynamicAdapter2 {

    public RelevantDynamicAdapter(RecyclerView recyclerView, List<DynamicBean.DataBeanX.DataBean.DynamicListBean> dynamicList, int viewMode) {
        super(recyclerView, dynamicList, viewMode);
    }
}
