/*
 * Shows one course. On creation it requests the course detail and the user's diamond balance in
 * parallel. The detail fills the title, the first item's title and duration, the read count, the
 * price and the lock state, and it sets buyState. The buy button passes the balance and course
 * fields to the checkout screen, or sends a guest to login for a result; result code 2 reloads
 * both requests. Tapping the course row for a bought course decrypts the item urls, replaces the
 * player's playlist, tries to keep the current track's position and opens the player. A stored
 * has_buy_kecheng flag makes onResume reload the detail once and then clear the flag.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.music.KeChengInfoBean;
import com.obvevo.kywl.bean.music.MusicInfo;
import com.obvevo.kywl.reciever.PlayerManagerReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.PinyinUtil;
import unnamed.SecurityConstants;
import unnamed.MusicController;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MusicManager;

public class ShuyuanInfoActivity extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.rl_shu)
    RelativeLayout rlShu;
    @BindView(R.id.tv_zhuanti)
    TextView tvZhuanti;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.img_lock)
    ImageView imgLock;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    /**
     * Read from the intent's id extra, -1 when absent, and sent with every detail request.
     */
    private int courseId;
    /**
     * Null until the balance request succeeds with code 1. It is passed as the checkout's yuer
     * extra whether or not that has happened.
     */
    private String diamondMoney;
    private String type;
    private boolean hasVideo = false;
    /**
     * 0 until a detail load succeeds, then 2 for a bought course and 1 otherwise. While it is 0,
     * the course row only stores its two preferences and plays nothing.
     */
    private int buyState;
    private int cType;
    /**
     * Null until the first successful detail load. btn_buy and the course row dereference it, so
     * both rely on that load having finished.
     */
    private KeChengInfoBean.DataBeanX.DataBean curriculumDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shuyuan_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        courseId = getIntent().getIntExtra("id", -1);
        type = getIntent().getStringExtra("type");
        cType = SpUtil.getInt("cType", -1);
        int playerStatus = PlayerManagerReceiver.status;
        if (playerStatus == 1) {
        } else if (playerStatus == 3) {
        }
        // Assigned before any request so buildPlaylistAndPlay always finds a player. getInstance
        // supplies the shared MusicManager.
        playerManager = MusicManager.getInstance(this);
        //执行请求
        loadCourseDetail();
        // The two requests run concurrently on the io scheduler and may complete in either order.
        // They write to separate fields.
        loadDiamondMoney();


    }
    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
    }

    private void loadCourseDetail() {
        // When offline, no request is made and the loading view is left as it was, since only the
        // callbacks hide it.
        if (NetworkUtil.isDisconnected(this)) {
            return;
        }
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getKnobList("", "", SpUtil.getString("userToken", ""), courseId)
                .compose(bindToLifecycle())
                .map(i -> i.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Hidden first in both callbacks, so a rejected or failed reply does not leave
                    // the spinner showing.
                    loadingView.setVisibility(View.GONE);
                    if (x.getCode() == 1) {
                        curriculumDetail = x.getData();
                        RequestOptions options2 = new RequestOptions().centerCrop()
                                .priority(Priority.LOW);
                        Glide.with(this).load("" + curriculumDetail.getCurriculumModel().getCurriculumImage()).into(imgView);
                        title.setText("" + curriculumDetail.getCurriculumModel().getCurriculumName());
                        tvTitle.setText("" + curriculumDetail.getCurriculumModel().getCurriculumName());
                        // The first knob entry supplies the second title and the duration, so this
                        // branch needs a non-empty knob list.
                        tvTitle2.setText("" + curriculumDetail.getKnobList().get(0).getTitle());
                        // The shichang value times 1000 is used as milliseconds. For example, 125
                        // becomes 125000 ms, which formatDuration shows as 02:05.
                        tvTime.setText(formatDuration(Long.valueOf(curriculumDetail.getKnobList().get(0).getShichang()) * 1000));
                        tvTitle.setText("" + curriculumDetail.getCurriculumModel().getCurriculumName());
                        tvNum.setText(curriculumDetail.getCurriculumModel().getCurriculumReadnum() + "人已读");
                        tvMoney.setText(curriculumDetail.getCurriculumModel().getCurriculumPrice() + "蜜钻");
                        // isbuy 2 hides the lock and the buy bar; any other value shows them.
                        if (curriculumDetail.getCurriculumModel().getIsbuy() == 2) {
                            //已经购买
                            imgLock.setVisibility(View.GONE);
                            buyState = 2;
                            rlBuy.setVisibility(View.GONE);
                        } else {
                            //未购买
                            imgLock.setVisibility(View.VISIBLE);
                            buyState = 1;
                            rlBuy.setVisibility(View.VISIBLE);
                        }
                        // The scan stops at the first entry whose knobType is 2.
                        for (int i = 0; i < curriculumDetail.getKnobList().size(); i++) {
                            if (curriculumDetail.getKnobList().get(i).getKnobType() == 2) {
                                hasVideo = true;
                                break;
                            }
                        }

                    } else {
                        // For a non-1 code the server's text is shown, and the earlier detail and
                        // buyState are kept.
                        ToastUtil.show("" + x.getContext());
                    }


                }, e -> {
                    loadingView.setVisibility(View.GONE);
                    ToastUtil.show("加载失败，请稍后再试");
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after creation. The flag defaults to false, so only a stored
        // true adds a reload, and the flag is cleared once the request has been started.
        if (SpUtil.getBoolean("has_buy_kecheng", false)) {
            //刷新页面
            loadCourseDetail();
            SpUtil.putBoolean("has_buy_kecheng", false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only resultCode is checked, so any returning screen that sets 2 reloads both the detail
        // and the balance.
        if (resultCode == 2) {
            loadCourseDetail();
            loadDiamondMoney();
        }
    }

    private void loadDiamondMoney() {
        if (NetworkUtil.isDisconnected(this)) {
            return;
        }
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getMemberTime("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(i -> i.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Non-1 codes and errors are ignored, so the previous balance stays.
                    if (x.getCode() == 1) {
                        diamondMoney = x.getExtend().getDiamondMoney();
                    }

                }, e -> {
                });
    }

    @Override
    public void initViews() {


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back_btn, R.id.btn_buy, R.id.rl_shu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_buy:
                if (!NetworkUtil.isConnected(this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                //判断是否登录
                if (SpUtil.isLogin()) {
                    // All course values come from the loaded detail. The type extra is the literal
                    // isArticle.
                    startActivity(
                            new Intent(this, JieSuanActivity2.class)
                                    .putExtra("type", "isArticle")
                                    .putExtra("yuer", diamondMoney)
                                    .putExtra("imgurl", curriculumDetail.getCurriculumModel().getCurriculumImage())
                                    .putExtra("vipMoney", curriculumDetail.getCurriculumModel().getCurriculumPrice())
                                    .putExtra("articleId", curriculumDetail.getCurriculumModel().getId())
                                    .putExtra("name", curriculumDetail.getCurriculumModel().getCurriculumName())
                    );
                } else {
                    // Request code 1 is sent, but onActivityResult looks only at the result code.
                    startActivityForResult(new Intent(this, LoginActivity2.class), 1);
                }


                break;
            case R.id.rl_shu:
                //判断购买状态
                if (!NetworkUtil.isConnected(this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                if (!SpUtil.isLogin()) {
                    startActivity(new Intent(this, LoginActivity2.class));
                    return;
                }
                // Written for every logged-in tap, bought or not. The type preference gets the
                // intent's value here and, for a bought course, is replaced below by the first
                // entry's curriculum id.
                SpUtil.putBoolean("oneKey", false);
                SpUtil.putString("type", type);
                if (buyState == 2) {
                    //已购买,直接播放
                    // If decryption throws, nothing below runs: no player state or bar_img is
                    // changed and PlayActivity is not started.
                    String musicData;
                    try {
                        // The first entry's url is decrypted apart from the playlist build. This
                        // plain value goes to the player as single_music_data.
                        musicData = AesCipher.decryptAes(curriculumDetail.getKnobList().get(0).getKnobUrl(), SecurityConstants.aesIv);
                    } catch (Exception e) {
                        LogUtil.printStackTrace(e);
                        ToastUtil.show("播放失败，请稍后再试");
                        return;
                    }
                    SpUtil.putString("type", "" + curriculumDetail.getKnobList().get(0).getCurriculumid());
                    SpUtil.putString("type", "" + curriculumDetail.getKnobList().get(0).getCurriculumid());
                    //构建播放列表并开始播放
                    buildPlaylistAndPlay();
                    // Runs after buildPlaylistAndPlay, so any position that initCurPlaying saved
                    // is replaced by 1 before the player opens.
                    MusicController.saveInt("id", 1);
                    // This is shared static state on the receiver class, and it is set to 0 before
                    // PlayActivity is started.
                    PlayerManagerReceiver.status = 0;

                    startActivity(new Intent(this, PlayActivity.class)
                            .putExtra("single_music_data", musicData)
                            .putExtra("imgurl", "" + curriculumDetail.getKnobList().get(0).getImage())
                    );
                    // startActivity only queues the launch, so this value is stored before
                    // PlayActivity runs its own creation on the main thread.
                    SpUtil.putString("bar_img", "" + curriculumDetail.getKnobList().get(0).getImage());

                } else if (buyState == 1) {
                    //未购买
                    ToastUtil.show("请先购买");
                }


                break;
            default:
                break;
        }
    }

    private String formatDuration(long ms) {
        return formatTime("mm:ss", ms);
    }

    /**
     * Minutes are not wrapped into hours. For 3,700,000 ms, m is 61 and s is 3700 % 60 = 40, so
     * mm:ss becomes 61:40.
     */
    public static String formatTime(String pattern, long milli) {
        int m = (int) (milli / DateUtils.MINUTE_IN_MILLIS);
        int s = (int) ((milli / DateUtils.SECOND_IN_MILLIS) % 60);
        String mm = String.format(Locale.getDefault(), "%02d", m);
        String ss = String.format(Locale.getDefault(), "%02d", s);
        // Each placeholder is replaced wherever it appears in pattern. Replacing mm first cannot
        // create a new ss, because mm holds only the formatted number.
        return pattern.replace("mm", mm).replace("ss", ss);
    }

    /**
     * The list is reused across plays and cleared at the start of each build. This same list
     * object is handed to setPlaylist.
     */
    private List<MusicInfo> musicList = new ArrayList<>();
    private MusicManager playerManager;
    /**
     * Both values are captured from the player before the new playlist is set, so they describe
     * the track of the previous playlist.
     */
    private String currentPath;
    private int playingIndex;

    /**
     * The order of steps matters. The old playing position and its path are read from the player
     * before setPlaylist replaces the list, and initCurPlaying then looks for that old path in the
     * new list.
     */
    private void buildPlaylistAndPlay() {
        musicList.clear();
        for (int i = 0; i < curriculumDetail.getKnobList().size(); i++) {
            MusicInfo musicInfo = new MusicInfo();
            musicInfo.setName(curriculumDetail.getKnobList().get(i).getTitle());
            musicInfo.setSinger(curriculumDetail.getKnobList().get(i).getAuthor());
            try {
                // A failed decryption is only logged. The entry is still added with MusicInfo's
                // default path, so the list keeps one entry per knob.
                musicInfo.setPath(AesCipher.decryptAes(curriculumDetail.getKnobList().get(i).getKnobUrl(), SecurityConstants.aesIv));
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
            // The first letter is the first character of the upper-cased pinyin of the title, so
            // charAt(0) needs a non-empty pinyin result.
            musicInfo.setFirstLetter("" + PinyinUtil.toPinyin(curriculumDetail.getKnobList().get(i).getTitle()).toUpperCase().charAt(0));
            musicList.add(musicInfo);
        }
        //得到正在播放的位置
        playingIndex = MusicController.getInt("id");
        //得到正在播放的路径
        currentPath = playerManager.getPath(playingIndex);
        //设置播放列表
        playerManager.setPlaylist(musicList);
        //初始化显示的
        initCurPlaying();
    }

    /**
     * Looks for currentPath in the new list and stores its 1-based position. If several entries
     * match, the last one wins. If none match, it broadcasts cmd 4. An entry with a null path
     * does not match.
     */
    private void initCurPlaying() {
        try {
            boolean contains = false;
            // 1 is only a fallback, and it is saved only when a match is found.
            int id = 1;
            if (musicList != null) {
                for (MusicInfo info : musicList) {
                    if (currentPath != null && currentPath.equals(info.getPath())) {
                        id = musicList.indexOf(info) + 1;
                        contains = true;
                    }
                }
            }
            if (contains) {
                Log.d("KeChengInfoActivity", "initCurPlaying: contains");
                MusicController.saveInt("id", id);
            } else {
                Log.d("KeChengInfoActivity", "initCurPlaying: !!!contains");
                // The broadcast reaches any receiver registered for this action string, and cmd is
                // its only extra.
                Intent i = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                i.putExtra("cmd", 4);
                sendBroadcast(i);
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }

    }
}
