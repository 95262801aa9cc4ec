/*
 * Fetches a home-page payload from a remote service and renders it as several RecyclerView
 * sections, an image banner and a "free" card. loadData16 runs the request on an io thread and
 * handles the result on the main thread. On code 1 it stores the payload in the field data and
 * calls onEmpty, which shows or hides each section by whether its list has items and wires an
 * adapter for it. Click handlers read that same data field by position. The play paths turn the
 * free or FM items into musicList, hand it to MusicManager, sync the current id in
 * MusicController, then open PlayActivity or broadcast a play command. SpUtil preferences carry
 * the host, token, sex setting and play state that this fragment shares with other screens.
 */
package com.obvevo.kywl.module.fragment;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.ShuyuanAdapter_h;
import com.obvevo.kywl.adapters.music.FourKeChengAdapter;
import com.obvevo.kywl.adapters.music.KeCheng2Adapter;
import com.obvevo.kywl.adapters.music.KeChengAdapter;
import com.obvevo.kywl.adapters.music.XinKeKeChengAdapter;
import com.obvevo.kywl.adapters.music.XueTangFmAdapter;
import com.obvevo.kywl.adapters.music.XueTangFreeAdapter;
import com.obvevo.kywl.adapters.music.XueTangLikeAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.XueTangBean;
import com.obvevo.kywl.bean.music.MusicInfo;
import com.obvevo.kywl.module.activity.FmActivity;
import com.obvevo.kywl.module.activity.KeChengInfoActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.MiyuShuyuanActivity;
import com.obvevo.kywl.module.activity.PlayActivity;
import com.obvevo.kywl.module.activity.SearchActivity;
import com.obvevo.kywl.module.activity.ShuyuanInfoActivity;
import com.obvevo.kywl.module.activity.TodayKechengActivity;
import com.obvevo.kywl.module.activity.VipActivity;
import com.obvevo.kywl.reciever.PlayerManagerReceiver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.PinyinUtil;
import unnamed.SecurityConstants;
import unnamed.MusicController;
import unnamed.SpUtil;
import unnamed.DialogUtils;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MessageEvent;
import unnamed.EventBusUtil;
import unnamed.MusicManager;

public class XueTangFragment extends RxLazyFragment implements OnRefreshListener {

    @BindView(R.id.btn_go_listener2)
    Button btnGoListener2;
    @BindView(R.id.shuyan_recyclerView)
    RecyclerView shuyanRecyclerView;
    @BindView(R.id.tv_shangxian_more)
    TextView tvShangxianMore;
    @BindView(R.id.xk_shangxian_recyclerView)
    RecyclerView xkShangxianRecyclerView;
    @BindView(R.id.ll_xinke)
    LinearLayout llXinke;
    @BindView(R.id.tv_jp_haoke_recommend_more)
    TextView tvJpHaokeRecommendMore;
    @BindView(R.id.jp_haoke_recommend_recyclerView)
    RecyclerView jpHaokeRecommendRecyclerView;
    @BindView(R.id.ll_jinpin)
    LinearLayout llJinpin;
    @BindView(R.id.rl_zainan)
    RelativeLayout rlZainan;
    @BindView(R.id.tv_sm_gaoxiao_more)
    TextView tvSmGaoxiaoMore;
    @BindView(R.id.sm_gaoxiao_recyclerView)
    RecyclerView smGaoxiaoRecyclerView;
    @BindView(R.id.ll_zainan)
    LinearLayout llZainan;
    @BindView(R.id.tv_fm_more)
    TextView tvFmMore;
    @BindView(R.id.fm_recyclerView)
    RecyclerView fmRecyclerView;
    @BindView(R.id.ll_fm)
    LinearLayout llFm;
    @BindView(R.id.like_recyclerView)
    RecyclerView likeRecyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.img_free)
    ImageView imgFree;
    @BindView(R.id.tv_free_name)
    TextView tvFreeName;
    @BindView(R.id.tv_free_author)
    TextView tvFreeAuthor;
    @BindView(R.id.ll_free)
    LinearLayout llFree;
    @BindView(R.id.ll_jr)
    LinearLayout llJr;
    @BindView(R.id.ll_miyu)
    LinearLayout llMiyu;
    @BindView(R.id.tool_bar)
    LinearLayout toolBar;
    @BindView(R.id.jr_recommend_recyclerView)
    RecyclerView jrRecommendRecyclerView;
    @BindView(R.id.tv_jr_recommend_more)
    TextView tvJrRecommendMore;
    @BindView(R.id.tv_shuyuan_more)
    TextView tvShuyuanMore;
    @BindView(R.id.tv_youxuan_more)
    TextView tvYouxuanMore;
    @BindView(R.id.free_recyclerView)
    RecyclerView freeRecyclerView;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.tv_search_dec)
    TextView tvSearchDec;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_title0)
    TextView tvTitle0;
    @BindView(R.id.btn_go_listener3)
    Button btnGoListener3;
    @BindView(R.id.btn_go_listener1)
    Button btnGoListener1;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.carview)
    CardView carview;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;


    /**
     * Playlist buffer shared by buildFreePlaylist and buildFmPlaylist; each build clears it and
     * refills it in place, and then passes this same list object to playerManager.setMusicList.
     */
    private List<MusicInfo> musicList = new ArrayList<>();
    /**
     * One-based id read from MusicController just before a new playlist is installed;
     * initCurPlaying uses the matching path to find the same track in the new list.
     */
    private int playingId;
    /**
     * Path that playerManager reports for playingId, compared by equals against each rebuilt
     * MusicInfo path in initCurPlaying.
     */
    private String playingPath;
    private MusicManager playerManager;

    private ShuyuanAdapter_h shuyuanAdapter;

    /**
     * Latest payload from a response with code 1; it stays null until such a response arrives, and
     * every init method, click handler and playRandomFree reads it.
     */
    private XueTangBean.DataBeanX.DataBean data;
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Comma-joined form of the free-list image URLs, rebuilt from "" on each successful load and
     * saved under "imgData" without its final comma.
     */
    private String imageUrlsJoined = "";
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Rotation animation loaded in initData and played on imgRefresh when the refresh card is
     * tapped.
     */
    private Animation refreshAnimation;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xuetang;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only pull-to-refresh is used; load-more is turned off both automatically and manually,
        // and this fragment receives onRefresh.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setEnableLoadmore(false);

        // The MusicManager singleton must be set before any play handler runs, because
        // buildFreePlaylist, buildFmPlaylist and sendPlayBroadcast all call it.
        playerManager = MusicManager.getInstance(getContext());

        loadData16();
        refreshAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The feed is fetched again each time the fragment is shown. A sex value of 1 (the default
        // when unset) shows the Zainan header and grid, and 2 hides them. Any other value leaves
        // their visibility unchanged.
        if (!hidden) {
            loadData16();
            if (SpUtil.getInt("sex", 1) == 1) {
                rlZainan.setVisibility(View.VISIBLE);
                smGaoxiaoRecyclerView.setVisibility(View.VISIBLE);
            } else if (SpUtil.getInt("sex", 1) == 2) {
                rlZainan.setVisibility(View.GONE);
                smGaoxiaoRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    private void loadData16() {
        // With no connection the method returns before sending the request, so loadingView and the
        // refresh layout keep their current state.
        if (NetworkUtil.isNotConnected((getContext()))) return;
        // The base URL comes from the "real_host" preference and the token from "userToken". The
        // sex preference is sent as the last argument, so the server can return different lists
        // for each setting.
        ApiClient.getService(SpUtil.getString("real_host", ""))
                .getHomeCurriculum(SpUtil.getString("userToken", ""), "", "9iwoq0q0siw", SpUtil.getInt("sex", 1))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object data) {
                        // The Subscriber is raw, so each item arrives as Object and is cast to
                        // XueTangBean; an item of another type would throw ClassCastException
                        // here.
                        handleResponse(((XueTangBean) data));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.printError(e);
                        if (srf != null) {
                            // finishRefresh(1000) closes the pull-to-refresh header after a delay
                            // of 1000 ms.
                            srf.finishRefresh(1000);
                        }
                        loadingView.setVisibility(View.GONE);
                        ToastUtil.show("网络连接失败，请检查网络再试");
                    }

                    @Override
                    public void onCompleted() {
                        if (srf != null) {
                            srf.finishRefresh(1000);
                        }
                        // RxJava calls onCompleted only after success. The error path resets the
                        // refresh layout and loadingView in onError.
                        loadingView.setVisibility(View.GONE);
                    }

                    public void handleResponse(XueTangBean data) {
                        // Only code 1 updates the page and code 406 forces a new login. Any other
                        // code leaves the previous content in place, and onCompleted still hides
                        // loadingView.
                        if (data.getData().getCode() == 1) {

                            // Replaces the shared payload before onEmpty runs, so every section
                            // and click handler sees the new lists.
                            XueTangFragment.this.data = data.getData().getData();
                            imageUrls.clear();
                            imageUrlsJoined = "";
                            // Example: free images "a" and "b" build the string "a,b,", and the
                            // substring below saves "a,b". An empty free list leaves the string
                            // "", so "imgData" keeps its old value.
                            for (int i = 0; i < XueTangFragment.this.data.getMianfeiList().size(); i++) {
                                imageUrls.add(XueTangFragment.this.data.getMianfeiList().get(i).getImage());
                                imageUrlsJoined = imageUrlsJoined + XueTangFragment.this.data.getMianfeiList().get(i).getImage() + ",";
                            }
                            if (XueTangFragment.this.data.getIsShow() != 2) {
                                rlTips.setVisibility(View.GONE);
                            } else {
                                rlTips.setVisibility(View.GONE);
                            }
                            // 去掉末尾的逗号后保存
                            if (!imageUrlsJoined.isEmpty()) {
                                SpUtil.putString("imgData", imageUrlsJoined.substring(0, imageUrlsJoined.length() - 1));
                            }

                            // onEmpty renders all sections from the new payload; it is called only
                            // on the code-1 path.
                            onEmpty();
                        } else if (data != null && data.getData().getCode() == 406) {
                            // An expired session clears the login flag and token, shows a message,
                            // then opens the login screen; data is not replaced in this case.
                            SpUtil.setLoggedIn(false);
                            SpUtil.putString("userToken", "");
                            DialogUtils.showMessage(getContext(), "登录已经过期，请重新登录");
                            startActivity(new Intent(getContext(), LoginActivity2.class));
                        }
                    }

                });
    }

    private void initFreeList() {
        // Vertical free list. Nested scrolling is turned off here and in the other sections so the
        // lists scroll with the outer page instead of on their own.
        XueTangFreeAdapter normalAdapter = new XueTangFreeAdapter(freeRecyclerView, data.getMianfeiList());
        freeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        freeRecyclerView.setNestedScrollingEnabled(false);
        freeRecyclerView.setAdapter(normalAdapter);
        normalAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                MobclickAgent.onEvent(getContext(), "XueTang", "FreeTingKe");
                // The clicked item's curriculumid is saved as the "type" preference before
                // playback starts.
                SpUtil.putString("type", data.getMianfeiList().get(position).getCurriculumid() + "");
                PlayerManagerReceiver.status = 0;
                // The playlist is built before "id" is written. buildFreePlaylist reads the old id
                // to find the track already playing and may overwrite it. The putInt below then
                // selects the clicked row, for example position 0 gives id 1.
                buildFreePlaylist();
                MusicController.putInt("id", position + 1);
                // PlayActivity gets the single clicked item as "single_music_data" and its image
                // as "imgurl"; the same image is stored as "bar_img" after the start call.
                startActivity(new Intent(getContext(), PlayActivity.class)
                        .putExtra("oneKey", true)
                        .putExtra("single_music_data", (Serializable) data.getMianfeiList().get(position))
                        .putExtra("imgurl", data.getMianfeiList().get(position).getImage() + ""));
                SpUtil.putBoolean("oneKey", true);
                SpUtil.putString("bar_img", data.getMianfeiList().get(position).getImage() + "");
            }
        });
    }

    /**
     * 初始化课程列表
     */
    private void initTodayList() {
        // Horizontal list of today's items. A click passes the item id twice: as a String under
        // "type" and as its raw value under "id".
        KeChengAdapter keChengAdapter = new KeChengAdapter(jrRecommendRecyclerView, data.getJinriList());
        jrRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
        jrRecommendRecyclerView.setNestedScrollingEnabled(false);
        jrRecommendRecyclerView.setAdapter(keChengAdapter);

        keChengAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {

            // NewApi is suppressed because ActivityOptions.makeSceneTransitionAnimation needs API
            // 21. The whole fragment view is passed as the shared element, with an empty
            // transition name.
            @SuppressLint("NewApi")
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                MobclickAgent.onEvent(getContext(), "XueTang", "TodaySuggest");
                startActivity(new Intent(getContext(), KeChengInfoActivity.class)
                                .putExtra("type", data.getJinriList().get(position).getId() + "")
                                .putExtra("id", data.getJinriList().get(position).getId()),
                        ActivityOptions.makeSceneTransitionAnimation(getActivity(), getView(), "").toBundle()
                );
            }
        });
    }

    /**
     * 初始化课程列表
     */
    private void initXinkeList() {
        // Two-column grid of new items; clicks open KeChengInfoActivity the same way as the today
        // list.
        XinKeKeChengAdapter xinKeKeChengAdapter = new XinKeKeChengAdapter(xkShangxianRecyclerView, data.getXinkeList());
        xkShangxianRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        xkShangxianRecyclerView.setNestedScrollingEnabled(false);
        xkShangxianRecyclerView.setAdapter(xinKeKeChengAdapter);

        xinKeKeChengAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                MobclickAgent.onEvent(getContext(), "XueTang", "NewKE");
                startActivity(new Intent(getContext(), KeChengInfoActivity.class)
                                .putExtra("type", data.getXinkeList().get(position).getId() + "")
                                .putExtra("id", data.getXinkeList().get(position).getId()),
                        ActivityOptions.makeSceneTransitionAnimation(getActivity(), getView(), "").toBundle()
                );
            }
        });
    }

    /**
     * 初始化课程列表
     */
    private void initJinpinList() {
        // Horizontal list built from getJinpinList, opening KeChengInfoActivity with a scene
        // transition like the other course sections.
        KeCheng2Adapter keCheng2Adapter = new KeCheng2Adapter(jpHaokeRecommendRecyclerView, data.getJinpinList());
        jpHaokeRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
        jpHaokeRecommendRecyclerView.setNestedScrollingEnabled(false);
        jpHaokeRecommendRecyclerView.setAdapter(keCheng2Adapter);

        keCheng2Adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                MobclickAgent.onEvent(getContext(), "XueTang", "JingPHKTJ");
                startActivity(new Intent(getContext(), KeChengInfoActivity.class)
                                .putExtra("type", data.getJinpinList().get(position + 2).getId() + "")
                                .putExtra("id", data.getJinpinList().get(position + 2).getId()),
                        ActivityOptions.makeSceneTransitionAnimation(getActivity(), getView(), "").toBundle()
                );
            }
        });
    }

    /**
     * 初始化课程列表
     */
    private void initWanhueiList() {
        // Two-column grid for getWanhueiList. Its section is also shown or hidden by the sex
        // preference in onResume and onHiddenChanged.
        FourKeChengAdapter fourKeChengAdapter = new FourKeChengAdapter(smGaoxiaoRecyclerView, data.getWanhueiList());
        smGaoxiaoRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        smGaoxiaoRecyclerView.setNestedScrollingEnabled(false);
        smGaoxiaoRecyclerView.setAdapter(fourKeChengAdapter);

        fourKeChengAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                MobclickAgent.onEvent(getContext(), "XueTang", "ZhainanBXK");
                startActivity(new Intent(getContext(), KeChengInfoActivity.class)
                                .putExtra("type", data.getWanhueiList().get(position).getId() + "")
                                .putExtra("id", data.getWanhueiList().get(position).getId()),
                        ActivityOptions.makeSceneTransitionAnimation(getActivity(), getView(), "").toBundle()
                );
            }
        });
    }


    /**
     * 初始化FM列表
     */
    private void initFmList() {
        // Vertical FM list. Clicks follow the same build-then-select order as the free list, but
        // store the FM item's id as "type".
        XueTangFmAdapter normalAdapter = new XueTangFmAdapter(fmRecyclerView, data.getFmList());
        fmRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        fmRecyclerView.setNestedScrollingEnabled(false);
        fmRecyclerView.setAdapter(normalAdapter);
        normalAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                SpUtil.putString("type", data.getFmList().get(position).getId() + "");
                PlayerManagerReceiver.status = 0;
                buildFmPlaylist();
                MusicController.putInt("id", position + 1);
                startActivity(new Intent(getContext(), PlayActivity.class)
                        .putExtra("oneKey", true)
                        .putExtra("single_music_data", (Serializable) data.getFmList().get(position))
                        .putExtra("imgurl", ""));
                SpUtil.putBoolean("oneKey", true);
                SpUtil.putString("bar_img", "");
            }
        });
    }

    /**
     * Like list is set up on every render without a null check on getXihuanList. Clicks open
     * KeChengInfoActivity by curriculumid, with no analytics event and no transition.
     */
    private void initLikeList() {
        XueTangLikeAdapter normalAdapter = new XueTangLikeAdapter(likeRecyclerView, data.getXihuanList());
        likeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        likeRecyclerView.setNestedScrollingEnabled(false);
        likeRecyclerView.setAdapter(normalAdapter);
        normalAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), KeChengInfoActivity.class)
                        .putExtra("type", data.getXihuanList().get(position).getCurriculumid() + "")
                        .putExtra("id", data.getXihuanList().get(position).getCurriculumid()));
            }
        });
    }

    /**
     * A single ButterKnife handler for all listed view ids; most branches that open a screen first
     * check the network and show a toast when offline.
     */
    @SuppressLint("NewApi")
    @OnClick({R.id.rl_search, R.id.ll_refresh, R.id.carview, R.id.img_close, R.id.rl_tips, R.id.btn_go_listener1,
            R.id.tv_jr_recommend_more, R.id.tv_shuyuan_more, R.id.btn_go_listener3, R.id.tv_fm_more, R.id.tv_shangxian_more,
            R.id.tv_jp_haoke_recommend_more, R.id.tv_sm_gaoxiao_more, R.id.btn_go_listener2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("wayFrom", 1).putExtra("vip", SpUtil.getVipState()));
                break;
            // The refresh row and the card share one branch: the icon spins for 1000 ms, then
            // playRandomFree picks and starts a new free item.
            case R.id.ll_refresh:
            case R.id.carview:
                imgRefresh.startAnimation(refreshAnimation);
                // new Handler() binds to the calling thread's Looper, here the main thread, so
                // clearAnimation runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imgRefresh.clearAnimation();
                    }
                }, 1000);
                playRandomFree();
                break;
            case R.id.img_close:
                rlTips.setVisibility(View.GONE);
                break;
            case R.id.rl_tips:
                startActivity(new Intent(getContext(), VipActivity.class));
                break;
            // Plays the whole free list, passing it as "music_data" and showing the first item's
            // image. "id" is not written here, so it keeps the value left by initCurPlaying, or
            // its earlier value if the old track is not in the new list.
            case R.id.btn_go_listener1:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                SpUtil.putString("type", data.getMianfeiList().get(0).getCurriculumid() + "");
                PlayerManagerReceiver.status = 0;
                buildFreePlaylist();
                startActivity(new Intent(getContext(), PlayActivity.class)
                        .putExtra("oneKey", true)
                        .putExtra("music_data", (Serializable) data.getMianfeiList())
                        .putExtra("imgurl", data.getMianfeiList().get(0).getImage() + ""));
                SpUtil.putBoolean("oneKey", true);
                break;
            case R.id.tv_jr_recommend_more:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                // TodayKechengActivity is reused for four sections, selected by "type": 2 for
                // today, 1 for new items, 3 for the jinpin list and 4 for the Gaoxiao grid.
                startActivity(new Intent(getContext(), TodayKechengActivity.class).putExtra("type", 2));
                break;
            case R.id.tv_shuyuan_more:
                // This "more" link opens without a network check and passes type 5 to
                // MiyuShuyuanActivity.
                startActivity(new Intent(getContext(), MiyuShuyuanActivity.class).putExtra("type", 5));
                break;
            // FM counterpart of btn_go_listener1: it builds the FM playlist and passes the full FM
            // list with an empty image URL.
            case R.id.btn_go_listener3:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                SpUtil.putString("type", data.getFmList().get(0).getId() + "");
                PlayerManagerReceiver.status = 0;
                buildFmPlaylist();
                startActivity(new Intent(getContext(), PlayActivity.class)
                        .putExtra("oneKey", true)
                        .putExtra("music_data", (Serializable) data.getFmList())
                        .putExtra("imgurl", ""));
                SpUtil.putBoolean("oneKey", true);
                break;
            case R.id.tv_fm_more:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), FmActivity.class));
                break;
            case R.id.tv_shangxian_more:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), TodayKechengActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_jp_haoke_recommend_more:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), TodayKechengActivity.class).putExtra("type", 3));
                break;
            case R.id.tv_sm_gaoxiao_more:
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startActivity(new Intent(getContext(), TodayKechengActivity.class).putExtra("type", 4));
                break;
        }
    }

    /**
     * Requires data to be loaded and the free list to be non-empty, since nextInt(0) throws
     * IllegalArgumentException. Example: with 5 items nextInt may return 3, which shows item 3 on
     * the card and sets id 4.
     */
    private void playRandomFree() {
        int randomInt = new Random().nextInt(data.getMianfeiList().size());
        tvFreeName.setText(data.getMianfeiList().get(randomInt).getTitle());
        Glide.with(getContext()).load(data.getMianfeiList().get(randomInt).getImage()).into(imgFree);
        SpUtil.putString("type", data.getMianfeiList().get(randomInt).getCurriculumid() + "");
        PlayerManagerReceiver.status = 0;
        buildFreePlaylist();
        // "id" must be written before sendPlayBroadcast, which reads it back to look up the path
        // to play.
        MusicController.putInt("id", randomInt + 1);
        SpUtil.putBoolean("oneKey", true);
        SpUtil.putString("bar_img", data.getMianfeiList().get(randomInt).getImage() + "");
        sendPlayBroadcast();
        // status is set to 0 while the playlist is rebuilt and to 1 after the play command is
        // sent. An EventBus message then tells other listeners that playback changed.
        PlayerManagerReceiver.status = 1;
        EventBusUtil.post(new MessageEvent(1118485));
    }

    /**
     * Looks up the path for the current one-based id through MusicManager and broadcasts the
     * player action with cmd 2 and that path; getActivity() must be non-null, so the fragment has
     * to be attached.
     */
    private void sendPlayBroadcast() {
        int id = MusicController.getInt("id");
        String path = playerManager.getMusicPath(id);
        Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
        intent.putExtra("cmd", 2);
        intent.putExtra("path", path);
        getActivity().sendBroadcast(intent);
    }

    /**
     * Despite its name, this renders the full page. Each guarded section is made visible and
     * initialised only when its list is non-null and has items; otherwise its container is hidden.
     */
    @Override
    protected void onEmpty() {
        if (data.getMianfeiList() != null && !data.getMianfeiList().isEmpty()) {
            llFree.setVisibility(View.VISIBLE);
            initFreeList();
            // The free card always starts with the first free item; playRandomFree later swaps its
            // image and title.
            Glide.with(getContext()).load(data.getMianfeiList().get(0).getImage()).into(imgFree);
            tvFreeName.setText(data.getMianfeiList().get(0).getTitle());
            tvFreeAuthor.setText(data.getMianfeiList().get(0).getAuthor());
        } else {
            llFree.setVisibility(View.GONE);
        }

        if (data.getJinriList() != null && !data.getJinriList().isEmpty()) {
            llJr.setVisibility(View.VISIBLE);
            initTodayList();
        } else {
            llJr.setVisibility(View.GONE);
        }

        if (data.getBookList() != null && !data.getBookList().isEmpty()) {
            llMiyu.setVisibility(View.VISIBLE);
            initShuyuanList();
        } else {
            llMiyu.setVisibility(View.GONE);
        }

        if (data.getXinkeList() != null && !data.getXinkeList().isEmpty()) {
            llXinke.setVisibility(View.VISIBLE);
            initXinkeList();
        } else {
            llXinke.setVisibility(View.GONE);
        }

        if (data.getJinpinList() != null && !data.getJinpinList().isEmpty()) {
            llJinpin.setVisibility(View.VISIBLE);
            initJinpinList();
        } else {
            llJinpin.setVisibility(View.GONE);
        }

        if (data.getWanhueiList() != null && !data.getWanhueiList().isEmpty()) {
            llZainan.setVisibility(View.VISIBLE);
            initWanhueiList();
        } else {
            llZainan.setVisibility(View.GONE);
        }

        if (data.getFmList() != null && !data.getFmList().isEmpty()) {
            llFm.setVisibility(View.VISIBLE);
            initFmList();
        } else {
            llFm.setVisibility(View.GONE);
        }

        // The like list and banner are set up without the list checks used above, so getXihuanList
        // and getIsrecommendList must be non-null in every code-1 response.
        initLikeList();
        initBanner();
    }

    /**
     * 初始化书院列表
     */
    private void initShuyuanList() {
        // setHasFixedSize tells RecyclerView that adapter changes do not resize the list itself.
        // The adapter is kept in a field, and each render replaces it.
        shuyanRecyclerView.setHasFixedSize(true);
        shuyanRecyclerView.setNestedScrollingEnabled(false);
        shuyanRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
        shuyuanAdapter = new ShuyuanAdapter_h(shuyanRecyclerView, data.getBookList());
        shuyanRecyclerView.setAdapter(shuyuanAdapter);
        shuyuanAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                // This click is logged under the "JiangHu" category rather than "XueTang", then
                // opens ShuyuanInfoActivity by book id.
                MobclickAgent.onEvent(getContext(), "JiangHu", "MiYuCollege");
                startActivity(new Intent(getContext(), ShuyuanInfoActivity.class)
                        .putExtra("type", data.getBookList().get(position).getId() + "")
                        .putExtra("id", data.getBookList().get(position).getId()));
            }
        });
    }


    /**
     * Each free item becomes a MusicInfo. If decrypting its URL fails, the error is logged, the
     * path stays unset and the item is still added. The first letter comes from charAt(0) of the
     * upper-cased PinyinUtil result, so that result needs at least one character.
     */
    private void buildFreePlaylist() {
        musicList.clear();
        for (int i = 0; i < data.getMianfeiList().size(); i++) {
            MusicInfo info = new MusicInfo();
            info.setName(data.getMianfeiList().get(i).getTitle());
            info.setSinger(data.getMianfeiList().get(i).getAuthor());
            try {
                info.setPath(AesCipher.decrypt(data.getMianfeiList().get(i).getKnobUrl(), SecurityConstants.KEY));
            } catch (Exception e) {
                LogUtil.printError(e);
            }
            info.setFirstLetter(PinyinUtil.toPinyin(data.getMianfeiList().get(i).getTitle()).toUpperCase().charAt(0) + "");
            musicList.add(info);
        }
        // The old id and path are read before setMusicList, so getMusicPath is asked while the
        // previous playlist is still installed.
        playingId = MusicController.getInt("id");
        playingPath = playerManager.getMusicPath(playingId);
        playerManager.setMusicList(musicList);//创建播放列表
        initCurPlaying();//同步当前播放音频的id
    }

    /**
     * Same steps as buildFreePlaylist, using the FM title, an empty singer and the decrypted FM
     * URL as the path.
     */
    private void buildFmPlaylist() {
        musicList.clear();
        for (int i = 0; i < data.getFmList().size(); i++) {
            MusicInfo info = new MusicInfo();
            info.setName(data.getFmList().get(i).getFmTitle());
            info.setSinger("");
            try {
                info.setPath(AesCipher.decrypt(data.getFmList().get(i).getFmUrl(), SecurityConstants.KEY));
            } catch (Exception e) {
                LogUtil.printError(e);
            }
            info.setFirstLetter(PinyinUtil.toPinyin(data.getFmList().get(i).getFmTitle()).toUpperCase().charAt(0) + "");
            musicList.add(info);
        }
        playingId = MusicController.getInt("id");
        playingPath = playerManager.getMusicPath(playingId);
        playerManager.setMusicList(musicList);//创建播放列表
        initCurPlaying();//同步当前播放音频的id
    }

    /**
     * Finds the track already playing in the new list by path. If several entries match, the last
     * one wins. Example: a match at index 2 stores id 3. If no match is found, the id stays
     * unchanged and the service gets cmd 4.
     */
    private void initCurPlaying() {
        boolean contains = false;
        int id = 1;
        try {
            if (musicList != null) {
                for (MusicInfo song : musicList) {
                    // An entry whose path was never set (failed decrypt) makes equals throw
                    // NullPointerException. The catch below only logs it, so neither the id update
                    // nor the cmd 4 broadcast happens.
                    if (song.getPath().equals(playingPath)) {
                        id = musicList.indexOf(song) + 1;
                        contains = true;
                    }
                }
            }
            if (contains) {
                Log.d("XueTangFragment", "initCurPlaying: contains");
                MusicController.putInt("id", id);//更新正在播放的音频id
            } else {
                Log.d("XueTangFragment", "initCurPlaying: !!!contains");
                //当前播放的音频不在播放列表中时，向播放服务发送 cmd 4
                Intent intent1 = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                intent1.putExtra("cmd", 4);
                getActivity().sendBroadcast(intent1);
            }
        } catch (Exception e) {
            LogUtil.printError(e);
        }
    }

    /**
     * This fragment is registered with srf.setOnRefreshListener(this) in initData, and this callback just reloads the
     * same data.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadData16();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The tips bar is hidden when the user is not logged in. The sex visibility is applied
        // here too, because onHiddenChanged runs only on show and hide changes, not on resume.
        if (!SpUtil.isLoggedIn()) rlTips.setVisibility(View.GONE);
        if (SpUtil.getInt("sex", 1) == 1) {
            rlZainan.setVisibility(View.VISIBLE);
            smGaoxiaoRecyclerView.setVisibility(View.VISIBLE);
        } else if (SpUtil.getInt("sex", 1) == 2) {
            rlZainan.setVisibility(View.GONE);
            smGaoxiaoRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the banner from getIsrecommendList in order, one image URL per item, so a banner
     * position always matches the same index in that list.
     */
    private void initBanner() {
        bannerUrls.clear();
        for (int i = 0; i < data.getIsrecommendList().size(); i++) {
            bannerUrls.add(data.getIsrecommendList().get(i).getCurriculumImageSeven());
        }
        // Side padding of 30 pixels on each side; setData gets no tip texts, only the URLs.
        xbanner.setPadding(30, 0, 30, 0);
        xbanner.setData(bannerUrls, null);
        xbanner.loadImage(new XBanner.XBannerAdapter() {

            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Banner images skip the memory cache but use the disk cache for everything. They
                // show a solid color while loading or on error, load at low priority without fade,
                // and are center-cropped before the corners are rounded with a radius of 10.
                RequestOptions ro = new RequestOptions()
                        .skipMemoryCache(true)
                        .placeholder(R.color.f9).error(R.color.f9)
                        .priority(Priority.LOW)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).transforms(new CenterCrop(), new RoundedCorners(10));
                // thumbnail(0.3f) first shows a copy at 30 percent of the full size, then replaces
                // it with the full image.
                Glide.with(getContext())
                        .load(model.toString())
                        .thumbnail(0.3f)
                        .apply(ro)
                        .into((ImageView) view);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The click position indexes getIsrecommendList directly, which works because
                // bannerUrls was filled in the same order.
                startActivity(new Intent(getContext(), KeChengInfoActivity.class)
                        .putExtra("type", data.getIsrecommendList().get(position).getId() + "")
                        .putExtra("id", data.getIsrecommendList().get(position).getId()));
            }
        });
    }

}
