/*
 * Loads one horoscope record for the category type and id passed in the fragment arguments and
 * renders it into star-rating images and text panels. initData calls loadAstroCats, which reads
 * catType and catId, requests the record off the main thread and, on a response code of 1, stores
 * it in data and calls onEmpty. onEmpty then reads data and catType to set the four star images,
 * decide whether the right-hand panel is shown, and choose between the normal and special content
 * layouts. onEmpty depends on data having been set, so it only makes sense after a successful
 * load.
 */
package com.obvevo.kywl.module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.AstroYunshiBean;
import com.obvevo.kywl.widget.MyTextView;

import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;

public class AstroCatsListFragment extends RxLazyFragment {


    @BindView(R.id.img_zhengti)
    ImageView imgZhengti;
    @BindView(R.id.img_gongzuo)
    ImageView imgGongzuo;
    @BindView(R.id.img_love)
    ImageView imgLove;
    @BindView(R.id.img_licai)
    ImageView imgLicai;
    @BindView(R.id.tv_health)
    TextView tvHealth;
    @BindView(R.id.tv_astro_partner)
    TextView tvAstroPartner;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_luck_num)
    TextView tvLuckNum;
    @BindView(R.id.tv_zhengti_content)
    MyTextView tvZhengtiContent;
    @BindView(R.id.tv_love_content)
    MyTextView tvLoveContent;
    @BindView(R.id.tv_work_content)
    MyTextView tvWorkContent;
    @BindView(R.id.tv_money_content)
    MyTextView tvMoneyContent;
    @BindView(R.id.tv_boy_content)
    MyTextView tvBoyContent;
    @BindView(R.id.tv_girl_content)
    MyTextView tvGirlContent;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_special)
    LinearLayout llSpecial;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    private boolean firstLoad = true;
    private int pageNumber = 1;
    private int startIndex = 0;


    private String articleUrlPrefix = "http://api.example/index.php/AppApi/Index/article_info_html?article_id=";
    private String tag = "AstroCatsListFragment";
    /**
     * Read from the arguments on every load; onEmpty uses it to pick which panels are visible (1
     * and 2 show the right panel, 6 shows the special layout).
     */
    private int catType;
    private int catId;
    /**
     * Stays null until the first response with code 1 arrives; every field read in onEmpty goes
     * through it.
     */
    private AstroYunshiBean.DataBeanX.DataBean data;

    @Override
    public void initData(Bundle savedInstanceState) {
        loadAstroCats();
    }


    /**
     * Returns without a message or retry when the network is unavailable, so the views keep their
     * layout defaults. Bundle.getInt returns 0 for a missing key, so absent arguments request type
     * 0 and id 0 rather than failing.
     */
    private void loadAstroCats() {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }

        catType = getArguments().getInt("cat_type");
        catId = getArguments().getInt("cat_id");

        ToastUtil.showToast(catType + "");
        // The host comes from the stored "real_host" string and the token from "userToken", both
        // defaulting to empty. bindToLifecycle ties the subscription to the fragment's lifecycle.
        // map unwraps the outer bean to its data part. The request runs on the io scheduler and
        // the result is delivered on the main thread, because the subscriber touches views.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getSignYunshi("",
                        "YOUR_API_KEY",
                        SpUtil.getString("userToken", ""),
                        catType,
                        catId)
                .compose(this.bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Only code 1 renders; any other code, and any error passed to the empty error
                    // handler, leaves the screen unchanged with no feedback.
                    if (x.getCode() == 1) {
                        data = x.getData();
                        // onEmpty is used here as the render step that copies data into the views.
                        onEmpty();
                    }
                }, e -> {

                });
    }

    /**
     * Each of the four ratings is expected in 0..5 and maps to the star drawable of the same
     * number; for example getSigngzys() returning 3 gives imgGongzuo icon_star3. A value outside
     * 0..5 matches no case and leaves that image's previous background in place.
     */
    @Override
    protected void onEmpty() {
        super.onEmpty();

        switch (data.getSignzhys()) {
            case 0:
                imgZhengti.setBackgroundResource(R.drawable.icon_star0);
                break;
            case 1:
                imgZhengti.setBackgroundResource(R.drawable.icon_star1);
                break;
            case 2:
                imgZhengti.setBackgroundResource(R.drawable.icon_star2);
                break;
            case 3:
                imgZhengti.setBackgroundResource(R.drawable.icon_star3);
                break;
            case 4:
                imgZhengti.setBackgroundResource(R.drawable.icon_star4);
                break;
            case 5:
                imgZhengti.setBackgroundResource(R.drawable.icon_star5);
                break;
        }

        switch (data.getSigngzys()) {
            case 0:
                imgGongzuo.setBackgroundResource(R.drawable.icon_star0);
                break;
            case 1:
                imgGongzuo.setBackgroundResource(R.drawable.icon_star1);
                break;
            case 2:
                imgGongzuo.setBackgroundResource(R.drawable.icon_star2);
                break;
            case 3:
                imgGongzuo.setBackgroundResource(R.drawable.icon_star3);
                break;
            case 4:
                imgGongzuo.setBackgroundResource(R.drawable.icon_star4);
                break;
            case 5:
                imgGongzuo.setBackgroundResource(R.drawable.icon_star5);
                break;
        }

        switch (data.getSignaqys()) {
            case 0:
                imgLove.setBackgroundResource(R.drawable.icon_star0);
                break;
            case 1:
                imgLove.setBackgroundResource(R.drawable.icon_star1);
                break;
            case 2:
                imgLove.setBackgroundResource(R.drawable.icon_star2);
                break;
            case 3:
                imgLove.setBackgroundResource(R.drawable.icon_star3);
                break;
            case 4:
                imgLove.setBackgroundResource(R.drawable.icon_star4);
                break;
            case 5:
                imgLove.setBackgroundResource(R.drawable.icon_star5);
                break;
        }

        switch (data.getSigncfys()) {
            case 0:
                imgLicai.setBackgroundResource(R.drawable.icon_star0);
                break;
            case 1:
                imgLicai.setBackgroundResource(R.drawable.icon_star1);
                break;
            case 2:
                imgLicai.setBackgroundResource(R.drawable.icon_star2);
                break;
            case 3:
                imgLicai.setBackgroundResource(R.drawable.icon_star3);
                break;
            case 4:
                imgLicai.setBackgroundResource(R.drawable.icon_star4);
                break;
            case 5:
                imgLicai.setBackgroundResource(R.drawable.icon_star5);
                break;
        }

        // INVISIBLE hides the panel but keeps its space in the layout. Appending "" turns each
        // value into text, so a null value shows as "null".
        if (catType != 1 && catType != 2) {//健康、速配星座、幸运色、幸运数字只在类型 1、2 显示
            llRight.setVisibility(View.INVISIBLE);
        } else {
            llRight.setVisibility(View.VISIBLE);
            tvHealth.setText(data.getSignjkzs() + "");
            tvAstroPartner.setText(data.getSignspxz() + "");
            tvColor.setText(data.getSignxyys() + "");
            tvLuckNum.setText(data.getSignxysz() + "");
        }

        // Exactly one of llNormal and llSpecial is visible after this block. In both branches the
        // overall text view gets getZtysContent().
        if (catType == 6) {//特列
            llNormal.setVisibility(View.GONE);
            llSpecial.setVisibility(View.VISIBLE);
            tvZhengtiContent.setText(data.getZtysContent() + "");
            tvBoyContent.setText(data.getNanContent() + "");
            tvGirlContent.setText(data.getNvContent() + "");
        } else {//普通特色
            // In this branch all four normal text views are filled from the same getZtysContent()
            // value.
            llNormal.setVisibility(View.VISIBLE);
            llSpecial.setVisibility(View.GONE);
            tvZhengtiContent.setText(data.getZtysContent() + "");
            tvLoveContent.setText(data.getZtysContent() + "");
            tvWorkContent.setText(data.getZtysContent() + "");
            tvMoneyContent.setText(data.getZtysContent() + "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The layout resource for this screen; its ids must match the bound views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_astro_cats_luck;
    }

}
