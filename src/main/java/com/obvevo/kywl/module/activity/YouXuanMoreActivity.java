/*
 * Shows a tabbed list of categories. initData reads the optional skipId extra and starts
 * fetchCats, which requests the category list off the main thread. On a response with code 1,
 * fetchCats stores the list in cats and builds the pager through onActivityPaused. initViewPager
 * makes one ActualCatsListFragment and one tab title per category, in list order, then opens the
 * page whose id equals skipId. The more button opens a dialog over the same cats list, and the
 * index chosen there selects the matching page; the back button finishes the activity.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.ActualCatsBean;
import com.obvevo.kywl.module.dialog.AllCatsDialog;
import com.obvevo.kywl.module.fragment.ActualCatsListFragment;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import unnamed.SpUtil;

public class YouXuanMoreActivity extends RxBaseActivity {
    String[] tabTitles = {"聊天教学", "恋爱解析"};
    private ArrayList<Fragment> fragments ;
    private ArrayList<Integer> classIds;
    /**
     * Category list from the server; it is null until the first successful fetch, and its order
     * fixes the page, tab and dialog positions.
     */
    private List<ActualCatsBean.DataBeanX.DataBean> cats;
    private ArrayList titleList ;
    // 跳转标识符
    private int skipId ;

    private AllCatsDialog allCatsDialog;
    private String[] jsonFiles = {"1.json","2.json","2.json","2.json","2.json"};
    private int[] sizes = {5,2};
    private String fragmentTag = "ActualFragment";
    /**
     * Category ids in page order, used to turn skipId into a page index; initViewPager appends to
     * it.
     */
    private List<Integer> tabIds = new ArrayList<>();


    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewpager)
    NoAnimationViewPager mViewPager;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dmk;
    }



    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // -1 marks an absent extra, and initViewPager then opens the first page.
        skipId = getIntent().getIntExtra("skipId",-1);
        fetchCats();
    }

    private void fetchCats(){
        // 网络不可用则不请求
        if (NetworkUtil.isNetworkUnavailable(this)){
            // Without a network the method returns with no message and no retry, so cats stays
            // null and no pager is built.
            return;
        }
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks may touch views; bindToLifecycle from the base activity ends the subscription
        // along with the activity.
        ApiClient.getApi(SpUtil.getString("real_host",""))
                .getHandAndJokeClasses("","9iwoq0q0siw",SpUtil.getString("userToken",""), SpUtil.getInt("sex",1))
                .compose(bindToLifecycle())
                .map(tBaseBean -> tBaseBean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(catBean->{
                    // Only code 1 counts as success; any other code is dropped without feedback
                    // and the pager is left unbuilt.
                    if (catBean.getCode()==1){
                        cats = catBean.getData();
                        onActivityPaused();
                    }
                },e->{
                    // Request or mapping errors only show a toast; cats and the pager keep their
                    // previous state.
                    Toast.makeText(YouXuanMoreActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                });

    }

    @Override
    public void onActivityPaused() {
        // Builds the pager from cats, which must be non-null by this point.
        initViewPager();
    }

    private void initViewPager() {

        fragments = new ArrayList<>();
        classIds = new ArrayList<>();
        fragments.clear();
        classIds.clear();
        titleList = new ArrayList();
        fragments.clear();
        int positionWithClass = 0;
        // Title, id and fragment are added at the same index i, so tab i, page i and tabIds.get(i)
        // all refer to cats.get(i).
        for (int i=0;i<cats.size();i++){
            ActualCatsListFragment fragment = ActualCatsListFragment.newInstance(cats.get(i).getClassType(),cats.get(i).getId());
            titleList.add(cats.get(i).getHandpickClassName());
            tabIds.add(cats.get(i).getId());
            fragments.add(fragment);
        }

        GoodsCatsPagerAdapter adapter = new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        mViewPager.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter, so it is linked only after
        // setAdapter.
        mSlidingTab.setViewPager(mViewPager);
        // Example: skipId 7 with tabIds [3, 7, 9] selects page 1; when skipId is -1, page 0 is
        // used.
        mViewPager.setCurrentItem(skipId!=-1 ?tabIds.indexOf(skipId):positionWithClass);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @OnClick({R.id.back_btn,R.id.rl_more})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_more:
                //显示所有分类
                allCatsDialog= new AllCatsDialog(this, cats, new AllCatsDialog.OnCatClickListener() {
                    @Override
                    public void onCatClicked(View view, int pos) {
                        mViewPager.setCurrentItem(pos);
                        // The guard means dismiss runs only while the dialog is on screen.
                        if (allCatsDialog.isShowing()){
                            allCatsDialog.dismiss();
                        }
                    }
                });
                allCatsDialog.show();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * This no-argument handler is empty; the binding calls it before the View overload on every
     * click of these two views.
     */
    @OnClick({R.id.rl_more,R.id.back_btn})
    public void onViewClicked() {
    }
}
