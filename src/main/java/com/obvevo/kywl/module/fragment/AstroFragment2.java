/*
 * Loads a sign's fortune and a short article list from the API and lays them out on one scrolling
 * page. The selected sign (astroId) and period (signState) are the shared state: the cover flow
 * changes astroId through selectSign, the period tabs change signState through changeState, and
 * either change runs loadFortune, which sends both. Pull-to-refresh runs both requests again. Each
 * fortune reply, success or error, hides the loading view and ends the refresh animation. An
 * article tap opens ArticlesDetailActivity with the decrypted link.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.Adapter;
import com.obvevo.kywl.adapters.love.XingzuoArticlesAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.ActualBean;
import com.obvevo.kywl.bean.love.AstroYunshiBean;
import com.obvevo.kywl.module.activity.ArticlesDetailActivity;
import com.obvevo.kywl.module.activity.KnowleageAndBloodActivity;
import com.obvevo.kywl.module.activity.TheDailyOptimalActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import recycler.coverflow.RecyclerCoverFlow;
import unnamed.AesCipher;
import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.SecurityConstants;
import unnamed.SpUtil;

/**
 * “心事”页的星座栏，内容与 AstroActivity 相同，只是没有返回键，首次读取时显示 loadingView。
 * 上方轮播选星座（水瓶座为 1 … 摩羯座为 12），中间按今日、明日、本周、本月、今年、爱情
 * （signState 1–6）看运势，下方是每日优选的前几篇文章，下拉刷新重新读取。
 * 星座知识和血型两个入口带上当前星座打开 KnowleageAndBloodActivity。
 */
public class AstroFragment2 extends RxLazyFragment {

    RecyclerCoverFlow mList;
    LinearLayout llKnowleage;
    LinearLayout llBlood;
    TextView tvToday;
    TextView tvTomorrow;
    TextView tvWeek;
    TextView tvMonth;
    TextView tvLove;
    LinearLayout llCats;
    ImageView imgZhengti;
    ImageView imgGongzuo;
    ImageView imgLove;
    ImageView imgLicai;
    TextView tvHealth;
    TextView tvAstroPartner;
    TextView tvColor;
    TextView tvLuckNum;
    LinearLayout llRight;
    TextView tvZhengtiContent;
    TextView tvLoveContent;
    TextView tvWorkContent;
    TextView tvMoneyContent;
    LinearLayout llNormal;
    TextView tvBoyContent;
    TextView tvGirlContent;
    LinearLayout llSpecial;
    TextView tvYear;
    LinearLayout llLeft;
    LinearLayout llYunshi;
    TextView tvLine;
    RelativeLayout rlView;
    TextView tvAiMore;
    RecyclerView rvXingzuo;
    SmartRefreshLayout srf;
    LinearLayout llView2;
    ProgressBar pb;
    TextView tvComing;
    RelativeLayout loadingView;

    /** 星级 0–5 对应的图。 */
    private final int[] stars = {R.drawable.icon_star0, R.drawable.icon_star1, R.drawable.icon_star2,
            R.drawable.icon_star3, R.drawable.icon_star4, R.drawable.icon_star5};

    /**
     * Sign index 1–12, sent as the fortune request's last argument and passed on to
     * KnowleageAndBloodActivity; it starts at 1, and the cover flow is scrolled to match it.
     */
    private int astroId = 1;
    /**
     * Period 1–6, changed only by changeState; loadFortune sends it and showFortune uses it to
     * choose which blocks to show.
     */
    private int signState = 1;
    /**
     * The last successful fortune reply; a failed or non-1 reload leaves it, and the page,
     * unchanged.
     */
    private AstroYunshiBean.DataBeanX.DataBean fortuneData;
    /**
     * Owned here and handed to the adapter; loadArticles replaces its contents in place and then
     * notifies, so the adapter keeps reading this same list object.
     */
    private final List<ActualBean.DataBeanX.DataBean.HandListBean> articles = new ArrayList<>();
    private XingzuoArticlesAdapter articlesAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_astro2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A tap on a cover and a settled scroll both go through selectSign.
        mList.setAdapter(new Adapter(getContext(), position -> selectSign(position)));
        mList.setOnItemSelectedListener(position -> selectSign(position));
        // 从中间开始，左右都能滑；位置对 12 取余就是星座下标。
        mList.scrollToPosition(12 * 10000 + astroId - 1);

        rvXingzuo.setHasFixedSize(true);
        rvXingzuo.setNestedScrollingEnabled(false);
        rvXingzuo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        articlesAdapter = new XingzuoArticlesAdapter(rvXingzuo, articles);
        rvXingzuo.setAdapter(articlesAdapter);
        articlesAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Any failure while building the intent, including the link decryption with
                // AesCipher and SecurityConstants.aesIv, is logged and the tap then does nothing.
                try {
                    startActivity(new Intent(getContext(), ArticlesDetailActivity.class)
                            .putExtra("name", articles.get(position).getTitle())
                            .putExtra("url", AesCipher.decryptAes(articles.get(position).getUrllink(), SecurityConstants.aesIv))
                            .putExtra("id", articles.get(position).getId())
                            .putExtra("collectId", articles.get(position).getCollectId())
                            .putExtra("contentType", articles.get(position).getPickType()));
                } catch (Exception e) {
                    LogUtil.printError(e);
                }
            }
        });

        // “更多” under the daily picks opens the whole 每日优选 list.
        tvAiMore.setOnClickListener(v -> startActivity(new Intent(getContext(), TheDailyOptimalActivity.class)));

        // Both lists reload for the current sign and period; only loadFortune ends the refresh
        // animation, so the header stays until the fortune reply arrives or the network check
        // fails.
        srf.setOnRefreshListener(refreshLayout -> {
            loadFortune();
            loadArticles();
        });

        // Marks 今日 to match signState's starting value 1 before the first load.
        showTab(tvToday);
        loadFortune();
        loadArticles();
    }

    /** position 是轮播里的位置，对 12 取余得到星座下标。 */
    private void selectSign(int position) {
        // Example: position 120005 gives 120005 % 12 = 5, so id 6; the starting position 120000 +
        // 1 - 1 = 120000 gives 0, so id 1.
        int id = position % 12 + 1;
        // Reloads only when the sign really changes, so settling again on the current cover sends
        // no request.
        if (id != astroId) {
            astroId = id;
            loadFortune();
        }
    }

    private void showTab(TextView selected) {
        // Every period tab is recoloured: red for the one passed in, grey for the rest.
        for (TextView tab : new TextView[]{tvToday, tvTomorrow, tvWeek, tvMonth, tvYear, tvLove}) {
            tab.setTextColor(tab == selected ? Color.parseColor("#FF5959") : Color.parseColor("#666666"));
        }
    }

    private void loadFortune() {
        // Offline: the refresh animation ends at once and nothing is requested; the loading view
        // is left as it is.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            srf.finishRefresh(0);
            return;
        }
        // Host and token come from SpUtil "real_host" and "userToken", each an empty string when
        // unset; the request carries the period and sign as they are when it is sent.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getSignYunshi("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), signState, astroId)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingView.setVisibility(View.GONE);
                    srf.finishRefresh(0);
                    // Only code 1 is taken as success; any other code leaves fortuneData and the
                    // shown fortune as they were.
                    if (response.getCode() == 1) {
                        fortuneData = response.getData();
                        showFortune();
                    }
                }, e -> {
                    loadingView.setVisibility(View.GONE);
                    srf.finishRefresh(0);
                });
    }

    private void showFortune() {
        // Each rating is used as an index into stars, so a value of 3 shows icon_star3; the values
        // are expected to lie within 0–5.
        imgZhengti.setBackgroundResource(stars[fortuneData.getSignzhys()]);
        imgGongzuo.setBackgroundResource(stars[fortuneData.getSigngzys()]);
        imgLove.setBackgroundResource(stars[fortuneData.getSignaqys()]);
        imgLicai.setBackgroundResource(stars[fortuneData.getSigncfys()]);
        // 健康、速配星座、幸运色、幸运数字只在今日、明日显示。
        if (signState == 1 || signState == 2) {
            llRight.setVisibility(View.VISIBLE);
            tvHealth.setText(fortuneData.getSignjkzs() + "");
            tvAstroPartner.setText(fortuneData.getSignspxz() + "");
            tvColor.setText(fortuneData.getSignxyys() + "");
            tvLuckNum.setText(fortuneData.getSignxysz() + "");
        } else {
            // INVISIBLE rather than GONE keeps the column's space in the layout.
            llRight.setVisibility(View.INVISIBLE);
        }
        // 爱情运势分男生、女生两段，其余显示综合运势。
        if (signState == 6) {
            llNormal.setVisibility(View.GONE);
            llSpecial.setVisibility(View.VISIBLE);
            tvZhengtiContent.setText(fortuneData.getZtysContent() + "");
            tvBoyContent.setText(fortuneData.getNanContent() + "");
            tvGirlContent.setText(fortuneData.getNvContent() + "");
        } else {
            llNormal.setVisibility(View.VISIBLE);
            llSpecial.setVisibility(View.GONE);
            tvZhengtiContent.setText(fortuneData.getZtysContent() + "");
            tvLoveContent.setText(fortuneData.getZtysContent() + "");
            tvWorkContent.setText(fortuneData.getZtysContent() + "");
            tvMoneyContent.setText(fortuneData.getZtysContent() + "");
        }
    }

    private void loadArticles() {
        // Offline: nothing is requested and the current rows stay; ending the refresh animation is
        // left to loadFortune.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        // The same request is sent every time, whatever the sign or period.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getHandAndJokeByClass("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), 1, 12, 1)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The list is cleared and refilled rather than appended, so a refresh never
                    // doubles the rows; errors and other codes keep the old rows.
                    if (response.getCode() == 1) {
                        articles.clear();
                        articles.addAll(response.getData().getHandList());
                        articlesAdapter.notifyDataSetChanged();
                    }
                }, e -> {
                });
    }

    /**
     * Dispatches the sign entries and period tabs by view id; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_knowleage:
                // type 1 stands for 星座知识 and type 2 for 血型, each with the sign selected at the
                // time of the tap.
                startActivity(new Intent(getContext(), KnowleageAndBloodActivity.class).putExtra("type", 1).putExtra("astroId", astroId));
                break;
            case R.id.ll_blood:
                startActivity(new Intent(getContext(), KnowleageAndBloodActivity.class).putExtra("type", 2).putExtra("astroId", astroId));
                break;
            case R.id.tv_today:
                changeState(1, tvToday);
                break;
            case R.id.tv_tomorrow:
                changeState(2, tvTomorrow);
                break;
            case R.id.tv_week:
                changeState(3, tvWeek);
                break;
            case R.id.tv_month:
                changeState(4, tvMonth);
                break;
            case R.id.tv_year:
                changeState(5, tvYear);
                break;
            case R.id.tv_love:
                changeState(6, tvLove);
                break;
        }
    }

    /**
     * signState is set before loadFortune so that the request asks for the new period; the tab
     * colour changes at once, while the old fortune stays shown until the reply arrives.
     */
    private void changeState(int state, TextView tab) {
        signState = state;
        showTab(tab);
        loadFortune();
    }
}
