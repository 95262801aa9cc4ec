/*
 * Shows the pairing detail for one zodiac entry. initData reads the "title" and "id" extras, puts
 * the title in tvAstro and starts loadDetail(), which fetches the detail for that id off the main
 * thread. When the response code is 1, the payload is stored in detailData and onActivityPaused()
 * writes it into the text views, splitting the comma-separated pdzs field into four label/value
 * rows. The back button only finishes the activity.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.AstroDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AstroDetailActivity extends RxBaseActivity {
    private String astroTitle;
    private String astroId;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_astro)
    TextView tvAstro;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_star1)
    TextView tvStar1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_star2)
    TextView tvStar2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_star3)
    TextView tvStar3;
    @BindView(R.id.tv_type4)
    TextView tvType4;
    @BindView(R.id.tv_star4)
    TextView tvStar4;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private AstroDetailBean.DataBeanX.DataBean detailData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_astro_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        astroTitle = getIntent().getStringExtra("title");
        astroId = getIntent().getStringExtra("id");
        tvAstro.setText(astroTitle);
        loadDetail();
    }

    @Override
    public void initViews() {
        // astroTitle is assigned in initData, so this text includes the title only when initViews
        // runs after initData; otherwise it starts with "null".
        title.setText(astroTitle + "的星座配对");
    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    //配对数据
    private void loadDetail() {
        // With no network the request is skipped, and the views keep their layout defaults.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }

        // The host and user token come from SpUtil with empty-string fallbacks. bindToLifecycle
        // ties the subscription to the activity, so the callback does not fire after the activity
        // is torn down.
        ApiClient.getService(SpUtil.getString("real_host", ""))
                .getConstellationDetail("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), astroId)
                .compose(bindToLifecycle())
                .map((bean) -> {
                    // This unwraps the outer response; the inner object's code and data are
                    // checked in subscribe.
                    return bean.getData();
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Only code 1 updates the screen. Any other code, and any error passed to the
                    // empty error callback, leaves the views unchanged.
                    if (x.getCode() == 1) {
                        detailData = x.getData();
                        onActivityPaused();
                    }
                }, e -> {
                });
    }


    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        tv1.setText(detailData.getLqxy() + "");
        tv2.setText(detailData.getTcdj() + "");

        String pdzs = detailData.getPdzs();
        // pdzs must split into at least five comma-separated pieces, each at least three
        // characters long, and piece 0 is never shown. For "x,abc12,def34,ghi56,jkl78", row 1 gets
        // type "abc" and star "12", and row 4 gets "jkl" and "78".
        String[] pdzss = pdzs.split(",");

        tvType1.setText(pdzss[1].substring(0, 3));
        tvStar1.setText(pdzss[1].substring(3, pdzss[1].length()));

        tvType2.setText(pdzss[2].substring(0, 3));
        tvStar2.setText(pdzss[2].substring(3, pdzss[2].length()));

        tvType3.setText(pdzss[3].substring(0, 3));
        tvStar3.setText(pdzss[3].substring(3, pdzss[3].length()));

        tvType4.setText(pdzss[4].substring(0, 3));
        tvStar4.setText(pdzss[4].substring(3, pdzss[4].length()));

        // replace removes every occurrence of the prefix, not only a leading one.
        if (detailData.getTqbd().contains("谈情必读：")) {
            tvContent.setText(detailData.getTqbd().replace("谈情必读：", "") + "");
        } else {
            tvContent.setText(detailData.getTqbd() + "");
        }

    }
}
