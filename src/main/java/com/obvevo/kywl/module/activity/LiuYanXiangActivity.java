/*
 * Shows a paged list of message entries fetched from the server, with pull-to-refresh and
 * load-more, and plays a row's audio when it is tapped. loadData requests the page held in
 * pageIndex. On success, dataBean takes the page, onActivityIdle builds an adapter when one is
 * needed, and onActivityPaused copies the page into soundList, which the adapter shares, then
 * settles the refresh layout. A tapped row either opens JieSuanActivity_cs with row and price
 * data, or has its decrypted voice played through a single MediaPlayer while a Timer mirrors the
 * position into that row's seek bar and time text.
 */
package com.obvevo.kywl.module.activity;

import android.app.AlarmManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.LiuYanXiangAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.CaogaoAndLiuyanBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApiClient;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class LiuYanXiangActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_none_comments)
    LinearLayout llNoneComments;
    /**
     * Seek bar, time text and play button of the playable row tapped last. The timer and the seek
     * bar listener write only to these, so an earlier row stops updating once another row is
     * tapped.
     */
    private SeekBar seekBar;
    /**
     * True while the user drags the seek bar; the timer thread reads it to skip progress updates
     * so a drag is not overwritten.
     */
    private boolean seeking;
    private Timer timer;
    private MediaPlayer mediaPlayer;
    /**
     * Playback position in milliseconds, saved on pause and applied in onPrepared so that tapping
     * the same row again resumes there; tapping a different row resets it to 0.
     */
    private int resumePosition;
    private TextView timeText;
    private ImageView playButton;
    private LiuYanXiangAdapter adapter;
    /**
     * Latest successful page response. It is passed to each new adapter and read for prices and
     * the money id when a row is tapped, so those values come from the page loaded most recently.
     */
    private CaogaoAndLiuyanBean.DataBeanX.DataBean dataBean;
    /**
     * One-based page number sent with each request; onLoadmore raises it before the request and
     * onLoadFailed lowers it again on failure.
     */
    private int pageIndex = 1;

    /**
     * Changed only in place with clear and addAll and never reassigned here, so the adapter
     * holding this reference keeps seeing the current rows.
     */
    private List<CaogaoAndLiuyanBean.DataBeanX.DataBean.SoundListBean> soundList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_caogaoxiang;
    }

    @Override
    public void initViews() {
        title.setText("留言箱");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Auto load-more is off, so a further page is fetched only when the user pulls up and
        // onLoadmore runs.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        loadData();
    }

    /**
     * Returns with only a toast when a proxy is detected, so the list stays as it was. A response
     * whose code is not 1, or a failed request, leaves the list as it was and ends the spinner; a
     * failed request also shows a toast.
     */
    private void loadData() {
        if (NetworkUtil.isUsingProxy(LiuYanXiangActivity.this)) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
            return;
        }
        // The host and user token come from SpUtil, and pageIndex is passed as the last argument
        // to select the page.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getSoundDrafts(SpUtil.getString("userToken", ""), "9iwoq0q0siw","" , 2, pageIndex)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CaogaoAndLiuyanBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                        onLoadFailed();
                    }

                    @Override
                    public void onNext(CaogaoAndLiuyanBean resultBean) {
                        // Only code 1 counts as success; any other code is handled like a failed
                        // request.
                        if (resultBean.getData().getCode() == 1) {
                            dataBean = resultBean.getData().getData();
                            // Order matters: on page 1, or when no adapter exists yet, a new
                            // adapter is built over soundList first, then soundList is filled. The
                            // adapter holds that same list, so it sees the new items.
                            if (pageIndex == 1 || adapter == null) {
                                onActivityIdle();
                            }
                            onActivityPaused();
                        } else {
                            onLoadFailed();
                        }
                    }
                });
    }

    /**
     * Settles the refresh layout after a failed or rejected request. On the first page the spinner
     * closes after 1000 ms. Otherwise the page counter is stepped back because onLoadmore had
     * already raised it: a failed request for page 3 returns pageIndex to 2, so the next pull-up
     * asks for page 3 again.
     */
    private void onLoadFailed() {
        if (pageIndex == 1) {
            srf.finishRefresh(1000);
        } else {
            pageIndex--;
            srf.finishLoadmore();
        }
    }

    /**
     * Reloads the current pageIndex when the stored has_buy_kecheng flag is true or not yet
     * stored, since its default is true. It then writes false, so later resumes skip the reload
     * until the flag is set again.
     */
    protected void onResume() {
        super.onResume();
        if (SpUtil.getBoolean("has_buy_kecheng", true)) {
            loadData();
            SpUtil.putBoolean("has_buy_kecheng", false);
        }
    }

    /**
     * Installs a fresh vertical LinearLayoutManager, a new adapter over soundList and the current
     * dataBean, and the row tap handler. loadData calls it for page 1 or when no adapter exists,
     * so any adapter from an earlier refresh is replaced.
     */
    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 创建适配器并设置
        adapter = new LiuYanXiangAdapter(recyclerView, soundList,dataBean);
        recyclerView.setAdapter(adapter);
        adapter.setMyOnItemClickListener(new LiuYanXiangAdapter.OnItemActionListener() {
            @Override
            public void onItemAction(View anchor, LiuYanXiangAdapter.ItemAction action, int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                LiuYanXiangAdapter.ItemViewHolder vh = (LiuYanXiangAdapter.ItemViewHolder) holder;
                // Rows in state 1 open the checkout screen with the row's id, time, content and
                // names plus the page-level prices; every other state takes the playback branch.
                if (soundList.get(position).getSoundMsgState() == 1) {
                    startActivity(new Intent(LiuYanXiangActivity.this, JieSuanActivity_cs.class)
                            .putExtra("type", "liuyan")
                            .putExtra("yuer", dataBean.getDiamondMoney())
                            .putExtra("vipMoney", dataBean.getMemberPrice())
                            .putExtra("moneyId", dataBean.getMoneyId())
                            .putExtra("soundId", soundList.get(position).getId())
                            .putExtra("time", soundList.get(position).getConveyTime())
                            .putExtra("content", soundList.get(position).getContent())
                            .putExtra("otherName",soundList.get(position).getAdverseCall())
                            .putExtra("mineName",soundList.get(position).getYourCall()));
                } else {
                    // Rebinds the shared playback views to this row, so timer updates and seek bar
                    // drags apply to the row tapped last.
                    seekBar = (SeekBar) holder.findView(R.id.activity_play_seekbar);
                    timeText = (TextView) holder.findView(R.id.tv_time);
                    playButton = (ImageView) holder.findView(R.id.img_play);
                    seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener());
                    // selectedPosition is static on the adapter. Switching to a different row
                    // clears resumePosition so the new audio starts at 0, while tapping the same
                    // row keeps the saved position.
                    if (LiuYanXiangAdapter.selectedPosition != position) {
                        resumePosition = 0;
                    }
                    LiuYanXiangAdapter.selectedPosition = position;
                    // The play button's selected state chooses the action: unselected means
                    // decrypt and play, selected means save the position and pause.
                    if (!playButton.isSelected()) {
                        try {
                            // 播放音乐
                            String voice = soundList.get(position).getVoice();
                            // The stored voice string is AES-decrypted with
                            // SecurityConstants.aesIv before it becomes the player's data source;
                            // a decryption error is only logged and nothing plays.
                            voice = AesCipher.decryptAes(voice,SecurityConstants.aesIv);
                            playMusic(voice);
                        } catch (Exception e) {
                            LogUtil.logException(e);
                        }
                    } else {
                        if (mediaPlayer != null){
                            resumePosition = mediaPlayer.getCurrentPosition();
                            mediaPlayer.pause();
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        loadData();
    }

    /**
     * Applies dataBean's list to soundList and ends the refresh or load-more. Page 1 re-enables
     * load-more after any earlier no-more-data state, replaces the list and sets the adapter again
     * so the view rebinds; later pages append and notify.
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        if (pageIndex == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            soundList.clear();
            if (dataBean.getSoundList() != null) {
                soundList.addAll(dataBean.getSoundList());
                recyclerView.setAdapter(adapter);
            }
        } else {
            if (dataBean.getSoundList() != null) {
                soundList.addAll(dataBean.getSoundList());
                adapter.notifyDataSetChanged();
            }
        }
        // A page with fewer than 10 entries is taken as the last one. A page of 7 entries ends
        // load-more with no more data, while a page of exactly 10 leaves load-more open for the
        // next pull-up.
        if (dataBean.getSoundList() == null || dataBean.getSoundList().size() == 0 || dataBean.getSoundList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
        // The empty-state view appears when no entries remain after the merge, for example when
        // page 1 returns a null list.
        if (soundList == null||soundList.size() == 0) {
            llNoneComments.setVisibility(View.VISIBLE);
        } else {
            llNoneComments.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the player and cancels the timer. mediaPlayer is set to null first, so a timer
     * update already posted to the UI thread sees null and does nothing.
     */
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * 播放音乐
     *
     * @param playSource 播放源
     */
    private void playMusic(String playSource) {
        Log.d("LiuYanXiangActivity", "playMusic: ------");
        // The previous player is released before a new one is created, so only one track plays at
        // a time, including after a switch to another row.
        if (mediaPlayer != null){
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(playSource);
            // Preparation runs asynchronously and playback starts in onPrepared. That callback
            // seeks to resumePosition and sets the seek bar maximum to the duration in
            // milliseconds, so progress and position share one scale.
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    mp.seekTo(resumePosition);
                    seekBar.setMax(mediaPlayer.getDuration());
                }
            });
            Log.d("LiuYanXiangActivity", "playMusic: -----------" + seeking);
            // Cancelling the old timer leaves a single updater. The new timer fires at once and
            // then every 50 ms, and each tick posts its view update to the UI thread because the
            // Timer runs on its own thread.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Skipped during a drag, so the thumb follows the finger rather than the
                    // player.
                    if (!seeking) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mediaPlayer != null && seekBar != null) {
                                    int now = mediaPlayer.getCurrentPosition();
                                    seekBar.setProgress(now);
                                    timeText.setText(formatPlayTime(mediaPlayer.getCurrentPosition()));
                                }
                            }
                        });

                    }
                }
            }, 0, 50);
        } catch (Exception e) {
            // This catch only logs. A failure in setDataSource comes before the timer setup, so no
            // new updater starts for that track.
            LogUtil.logException(e);
        }

    }

    /**
     * 进度条拖动监听
     */
    public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Runs for both timer-driven and user-driven changes, so the time text follows the thumb
         * during a drag as well as during playback.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // 此处fromUser：是否为用户手动拖动
            timeText.setText(formatPlayTime(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Cleared before the seek so timer updates resume from the new position; the progress
            // is in milliseconds because the seek bar maximum is the track duration.
            seeking = false;
            // 拖动拖动结束后，将时间跳转到拖动结束的位置
            mediaPlayer.seekTo(seekBar.getProgress());
        }
    }

    /**
     * 格式化播放时间
     *
     * @param time 毫秒数
     * @return 以hh:mm:ss格式的时间
     */
    private String formatPlayTime(long time) {
        // The int positions from the player and seek bar widen to long here.
        return formatDuration("hh:mm:ss", time);
    }

    /**
     * Replaces hh, mm and ss with two-digit fields. For 3,725,000 ms: 3,725,000 / 3,600,000 = 1
     * hour, 62 % 60 = 2 minutes and 3,725 % 60 = 5 seconds, giving 01:02:05. Hours do not wrap, so
     * 100 hours prints as 100. The inserted digits contain no letters, so a later replace cannot
     * alter an earlier field.
     */
    public static String formatDuration(String format, long milliseconds) {
        int hours = (int) (milliseconds / AlarmManager.INTERVAL_HOUR);
        int minutes = (int) (milliseconds / (60 * 1000) % 60);
        int seconds = (int) (milliseconds / 1000 % 60);
        String durationHour = String.format(Locale.getDefault(), "%02d", hours);
        String durationMinute = String.format(Locale.getDefault(), "%02d", minutes);
        String durationSecond = String.format(Locale.getDefault(), "%02d", seconds);
        format = format.replace("hh", durationHour);
        format = format.replace("mm", durationMinute);
        format = format.replace("ss", durationSecond);
        return format;
    }

}
