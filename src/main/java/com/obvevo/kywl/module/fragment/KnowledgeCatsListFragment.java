/*
 * Fetches one block of text for a sign and shows it in a single TextView, choosing the request
 * from the arguments set by newInstance. With type 1 it requests the knowledge items for
 * knowledgeType and astroId and joins them into one text. With any other type it requests the
 * blood-type reading for blood and astroId. Either reply, success or error, hides the loading
 * view.
 */
package com.obvevo.kywl.module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.KnowleageBean;

import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import unnamed.SpUtil;

/**
 * 星座知识 / 血型页的一栏。type 1 是知识：按 knowledgeType（1 性格、2 来历、3 爱情、4 塔罗）
 * 取所选星座的知识；type 2 是血型：取 blood 这种血型和所选星座的解读。
 */
public class KnowledgeCatsListFragment extends RxLazyFragment {

    private TextView tvContent;
    private View loadingView;

    /**
     * All four values go into the arguments bundle, so they survive the fragment being recreated;
     * the values the chosen type does not use are stored as well.
     */
    public static KnowledgeCatsListFragment newInstance(int type, int knowledgeType, String blood, int astroId) {
        KnowledgeCatsListFragment fragment = new KnowledgeCatsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("knowledgeType", knowledgeType);
        bundle.putString("blood", blood);
        bundle.putInt("astroId", astroId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_knowledge_cats_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The views are looked up here, so the layout must already be inflated when initData runs.
        tvContent = (TextView) getView().findViewById(R.id.tv_content);
        loadingView = getView().findViewById(R.id.loadingView);
        // Any type other than 1 falls through to the blood request.
        if (getArguments().getInt("type") == 1) {
            loadKnowledge();
        } else {
            loadBlood();
        }
    }

    private void loadKnowledge() {
        // Offline: nothing is requested and the loading view stays visible.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getKnowledge("", "9iwoq0q0siw", SpUtil.getString("userToken", ""),
                        getArguments().getInt("knowledgeType"), getArguments().getInt("astroId"))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingView.setVisibility(View.GONE);
                    // Other codes leave the text empty but still hide the loader.
                    if (response.getCode() == 1) {
                        StringBuilder text = new StringBuilder();
                        for (KnowleageBean.DataBeanX.DataBean item : response.getData()) {
                            // Each item adds title, newline, content and a blank line; the trim
                            // drops the trailing break, so two items give "A\nx\n\nB\ny".
                            text.append(item.getTitle()).append("\n").append(item.getContent()).append("\n\n");
                        }
                        tvContent.setText(text.toString().trim());
                    }
                }, e -> {
                    loadingView.setVisibility(View.GONE);
                });
    }

    private void loadBlood() {
        // Offline: as in loadKnowledge, nothing is requested and the loader stays.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getBlood("", "9iwoq0q0siw", SpUtil.getString("userToken", ""),
                        getArguments().getString("blood"), getArguments().getInt("astroId"))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingView.setVisibility(View.GONE);
                    if (response.getCode() == 1) {
                        // Title and content on two lines; a null field shows as the text "null" by
                        // string concatenation.
                        tvContent.setText(response.getData().getTitle() + "\n" + response.getData().getContent());
                    }
                }, e -> {
                    loadingView.setVisibility(View.GONE);
                });
    }
}
