/*
 * Drives an audio player screen that shows track title, author and cover art, play/previous/next
 * buttons, a seek bar, and a paged course list below them. Playback is controlled by broadcasting
 * Intents that carry an integer "cmd" extra, and the screen stays in sync by listening for an
 * update broadcast that carries status, position and duration. The static
 * PlayerManagerReceiver.status and the "id" read from MusicController are shared state used by
 * play(), the icon setup and the receiver. initData wires things up in a fixed order: listeners,
 * intent extras, cover list, seek bar, receiver, scroll handling, optional autoplay, adapter, then
 * the first page request. Scrolling the list slides the floating play bar sideways and fades it
 * out, and a timer brings it back 1.5 seconds after the finger lifts.
 */
package com.obvevo.kywl.module.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.music.KeCheng3Adapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.music.KeChengListBean;
import com.obvevo.kywl.bean.music.MusicInfo;
import com.obvevo.kywl.reciever.PlayerManagerReceiver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApiClient;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Glide;
import unnamed.LogUtil;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.MusicController;
import unnamed.MusicManager;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PlayListWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SpUtil;
import unnamed.TimingMenuWindow;
import unnamed.ToastUtil;

public class PlayActivity2 extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_music)
    ImageView imgMusic;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_music_name)
    TextView tvMusicName;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.iv_prev)
    ImageView ivPrev;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.activity_play_seekbar)
    SeekBar seekBar;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.ll_play_list)
    LinearLayout llPlayList;
    @BindView(R.id.ll_timing)
    LinearLayout llTiming;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.fragment_playbar)
    FrameLayout fragmentPlaybar;
    @BindView(R.id.activity_play)
    RelativeLayout activityPlay;

    /**
     * Flipped only by hidePlaybar and showPlaybar, so a long drag starts the hide animation once
     * instead of on every move event.
     */
    private boolean playbarVisible = true; // 播放控制条可见标志
    private float touchStartY; // 滑动起始点Y坐标
    private long lastTouchTime; // 最后一次触摸时间
    /**
     * Recreated on each ACTION_UP while the bar is hidden, because a cancelled Timer cannot
     * schedule new tasks.
     */
    private Timer hideTimer; // 延时显示定时器
    private HidePlaybarTask hideTask; // 延时显示任务
    private PlayStatusReceiver playReceiver;
    /**
     * Horizontal slide distance in pixels, computed once after the first layout pass; it stays 0
     * until then.
     */
    private int playbarOffset; // 播放控制条偏移量
    private MusicManager musicHelper;
    /**
     * Set from the broadcast "duration" extra (default 100); used as the seek bar maximum and for
     * the total time text.
     */
    private int totalDuration;
    /**
     * Position from the broadcast "current" extra; pushed into the seek bar only when the status
     * is 3.
     */
    private int currentTime;
    private int startIndex = 0;
    /**
     * 1-based page number for the course request: refresh resets it to 1, load-more increments it,
     * and a failed load steps it back.
     */
    private int pageIndex = 1;
    private KeCheng3Adapter courseAdapter;
    /**
     * Backing list handed to the adapter; onActivityPaused replaces it for page 1 and appends to
     * it for later pages.
     */
    private List<KeChengListBean.DataBeanX.DataBean> courseItems = new ArrayList<>();
    /**
     * Holds only the most recently received page, not the accumulated list.
     */
    private List<KeChengListBean.DataBeanX.DataBean> courseList;
    private List<MusicInfo> musicInfos = new ArrayList<>();
    /**
     * Cover URLs indexed by track id minus one; null when the stored "type" is not "1", and null
     * turns off every per-track cover lookup.
     */
    private ArrayList<String> imgDataList = new ArrayList<>();
    private boolean isOneKey;
    private String imgUrl;

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // These extras select the playback source that play() and the cover logic branch on.
        isOneKey = getIntent().getBooleanExtra("oneKey", false);
        imgUrl = getIntent().getStringExtra("imgurl");
        singleMusicData = getIntent().getStringExtra("single_music_data");
        Log.d("PlayActivity", "initViews: --isOneKey--" + isOneKey);
        // The comma-separated string becomes the cover list, e.g. "a,b,c" gives three entries, and
        // track id 2 then maps to "b" at index 1.
        if (SpUtil.getString("type", "").equals("1")) {
            String imgData = SpUtil.getString("imgData", "");
            String[] imgs = imgData.split(",");
            imgDataList.clear();
            for (int i = 0; i < imgs.length; i++) {
                imgDataList.add(imgs[i]);
            }
            Log.d("PlayActivity", "initViews: -----" + imgDataList);
        } else {
            imgDataList = null;
        }

        // musicHelper must be assigned before updatePlayInfo, which reads track titles through it.
        musicHelper = MusicManager.getInstance(this);
        setupSeekBarColor();
        initPlayStatusIcon();
        updatePlayInfo();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 直接设置为播放状态
                PlayerManagerReceiver.status = 1;

                // cmd 5 carries the last progress value as "current", taken from onProgressChanged
                // while the thumb was dragged.
                Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                intent.putExtra("cmd", 5);
                intent.putExtra("current", currentPosition);
                sendBroadcast(intent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.d("PlayActivity", "onStartTrackingTouch: -----------");
                isTracking = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and also for setProgress calls from the receiver, so the
                // time labels follow both.
                PlayActivity2.this.fromUser = fromUser;
                currentPosition = progress;
                updateTimeText();
            }
        });

        registerPlayReceiver();
        setupScrollListeners();
        // 如果不是通过一键听课和单个音频打开的就不播放
        if ((isOneKey || singleMusicData != null) && PlayerManagerReceiver.status == 0) {
            play();
        }
        // Builds the adapter before the first page arrives, so onActivityPaused always has
        // courseAdapter to attach.
        onActivityIdle();
        // 获取课程列表数据
        loadCourseList();

    }

    private void loadCourseList() {
        // When offline, no request is made; the page counter is rolled back and the refresh and
        // load-more indicators are stopped.
        if (NetworkUtil.isDisconnected(this)) {
            restoreAfterFailedLoad();
            return;
        }

        // Host and token come from preferences; the call runs on the io scheduler, results arrive
        // on the main thread, and bindToLifecycle ties the subscription to this activity's
        // lifecycle.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getCurriculumList("", "",
                        SpUtil.getString("userToken", ""), pageIndex, SpUtil.getInt("sex", 1), 2)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber delivers Object, so the result is cast to the
                        // expected bean here.
                        handleCourseList((KeChengListBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("PlayActivity", "onError: ----" + e.getMessage());
                        ToastUtil.show("\u7a0b\u5e8f\u733f\u5c0f\u54e5\u6b63\u5728\u66f4\u65b0\u6570\u636e\uff0c\u4e0d\u8981\u7740\u6025\u54e6~");
                        // Errors take the same rollback path as the offline case, so a later retry
                        // asks for the same page again.
                        restoreAfterFailedLoad();
                    }

                    public void handleCourseList(KeChengListBean keChengListBean) {
                        // Only a response code of 1 is handled; only then is the page merged into
                        // the list.
                        if (keChengListBean.getData().getCode() == 1) {
                            courseList = keChengListBean.getData().getData();
                            onActivityPaused();
                        }
                    }
                });
    }

    private void restoreAfterFailedLoad() {
        // Undoes the increment from onLoadmore, e.g. a failed move from page 2 to 3 leaves
        // pageIndex at 2; it never goes below 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // The refresh header closes after a 1000 ms delay, while load-more closes at once.
        srf.finishRefresh(1000);
        srf.finishLoadmore();
    }

    private void updatePlayInfo() {
        int id = MusicController.getInt("id");
        // An id of -1 means no current track, so fixed placeholder texts are shown instead of
        // reading track info.
        if (id == -1) {
            tvMusicName.setText("\u542c\u542c\u97f3\u4e50");
            tvAuthor.setText("\u597d\u97f3\u8d28");
        } else {
            // Entries 1 and 2 of the returned list are used as the name and the author.
            tvMusicName.setText(musicHelper.getMusicInfo(id).get(1));
            tvAuthor.setText(musicHelper.getMusicInfo(id).get(2));
        }

        // imgUrl is loaded first; the branches below may then replace it with a per-track cover.
        RequestOptions requestOptions = new RequestOptions().priority(Priority.LOW);
        Glide.with(PlayActivity2.this)
                .load(imgUrl)
                .transition(new DrawableTransitionOptions().crossFade(300))
                .apply(requestOptions)
                .into(imgMusic);


        // In one-key mode with a cover list, the cover is picked at index id minus one; the id > 0
        // check keeps the index from going to -1.
        if (imgDataList != null && isOneKey) {
            if (MusicController.getInt("id") > 0) {
                Glide.with(PlayActivity2.this)
                        .load(imgDataList.get(MusicController.getInt("id") - 1))
                        .transition(new DrawableTransitionOptions().crossFade(300))
                        .apply(requestOptions)
                        .into(imgMusic);

            }
        } else {

            if (singleMusicData != null) {
                RequestOptions requestOptions2 = new RequestOptions().priority(Priority.LOW);
                Glide.with(PlayActivity2.this)
                        .load(imgUrl)
                        .transition(new DrawableTransitionOptions().crossFade(300))
                        .apply(requestOptions2)
                        .into(imgMusic);
            } else {

                Glide.with(PlayActivity2.this)
                        .load(imgUrl)
                        .transition(new DrawableTransitionOptions().crossFade(300))
                        .apply(requestOptions)
                        .into(imgMusic);
            }
        }
    }

    /**
     * 设置滑动监听
     */
    private void setupScrollListeners() {
        // 设置ScrollView滑动监听
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A touch-down within 1.5 s of the last lift cancels the pending show, so
                        // continuous scrolling keeps the bar hidden.
                        if (System.currentTimeMillis() - lastTouchTime < 1500) {
                            hideTimer.cancel(); // 取消延时显示
                        }
                        touchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // More than 10 px of vertical movement counts as a scroll; touchStartY is
                        // reset on every move, so the threshold applies between consecutive
                        // events.
                        if (Math.abs(touchStartY - event.getY()) > 10) {
                            if (playbarVisible) hidePlaybar(playbarOffset);
                            if (System.currentTimeMillis() - lastTouchTime < 1500) {
                                hideTimer.cancel();
                            }
                        }
                        touchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A show is scheduled only when the bar is hidden, and any earlier timer
                        // is cancelled first so only one show is pending.
                        if (!playbarVisible) {
                            lastTouchTime = System.currentTimeMillis();
                            if (hideTimer != null) {
                                hideTimer.cancel();
                            }
                            hideTimer = new Timer();
                            hideTask = new HidePlaybarTask();
                            // The 1500 ms delay matches the window checked on ACTION_DOWN and
                            // ACTION_MOVE.
                            hideTimer.schedule(hideTask, 1500);
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the NestedScrollView still
                // scrolls.
                return false;
            }
        });

        // 计算播放控制条的偏移量
        ViewTreeObserver viewTreeObserver = fragmentPlaybar.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        Log.d("Tag", "\u63a7\u4ef6\u5bbd\u5ea6" + fragmentPlaybar.getWidth());
                        // Offset is screen width minus the bar's right edge plus half its width,
                        // e.g. screen 1080, right edge 1040, width 120 gives 40 + 60 = 100 px.
                        playbarOffset = getScreenSize(PlayActivity2.this)[0] - fragmentPlaybar.getRight() + fragmentPlaybar.getWidth() / 2;
                        // The listener removes itself so the offset is computed only once, after
                        // the first layout.
                        fragmentPlaybar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /**
     * 延时显示播放控制条的Task
     */
    class HidePlaybarTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask runs on the timer's background thread, so the animation is posted to the
            // UI thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    showPlaybar(playbarOffset);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public void onActivityIdle() {
        // The adapter is bound to courseItems, so later changes to that list show once the adapter
        // is reattached in onActivityPaused.
        courseAdapter = new KeCheng3Adapter(recyclerView, courseItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(PlayActivity2.this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list scrolls as part of the NestedScrollView,
        // whose touch listener drives the play bar.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // The course id is passed both as a string "type" extra and as "id", and the
                // player screen then finishes instead of staying on the back stack.
                startActivity(new Intent(PlayActivity2.this, KeChengInfoActivity.class)
                        .putExtra("type", "" + courseItems.get(position).getId())
                        .putExtra("id", courseItems.get(position).getId()));
                PlayActivity2.this.finish();
            }
        });
    }

    public void showPopupAbove() {
        PlayListWindow playListWindow = new PlayListWindow(PlayActivity2.this);
        playListWindow.showAtLocation((View) findViewById(R.id.activity_play),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The window is dimmed to 0.7 alpha while the popup is open; the dismiss listener restores
        // full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        playListWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    public void showPopupBelow() {
        final TimingMenuWindow timingMenuWindow = new TimingMenuWindow(PlayActivity2.this);
        timingMenuWindow.showAtLocation((View) findViewById(R.id.activity_play),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Same dimming and restore as the play list popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        timingMenuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.iv_prev, R.id.iv_play, R.id.iv_next, R.id.ll_play_list, R.id.ll_timing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.iv_prev:
                // Previous, play and next are blocked while offline; the play list and timing
                // buttons are not.
                if (!NetworkUtil.isConnected(PlayActivity2.this)) {
                    ToastUtil.show("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u518d\u8bd5");
                    return;
                }
                MusicController.playPrevious(this, imgDataList);
                // After the track changes, the new track's cover is stored under the "bar_img"
                // key, using the same id minus one indexing.
                if (imgDataList != null && isOneKey) {
                    SpUtil.putString("bar_img", imgDataList.get(MusicController.
                            getInt("id") - 1));
                }
                break;
            case R.id.iv_play:
                if (!NetworkUtil.isConnected(PlayActivity2.this)) {
                    ToastUtil.show("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u518d\u8bd5");
                    return;
                }
                play();
                break;
            case R.id.iv_next:
                if (!NetworkUtil.isConnected(PlayActivity2.this)) {
                    ToastUtil.show("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u518d\u8bd5");
                    return;
                }
                MusicController.playNext(this, imgDataList);
                if (imgDataList != null && isOneKey) {
                    SpUtil.putString("bar_img", imgDataList.get(MusicController.
                            getInt("id") - 1));
                }
                break;
            case R.id.ll_play_list:
                showPopupAbove();
                break;
            case R.id.ll_timing:
                showPopupBelow();
                break;
        }
    }

    private void initPlayStatusIcon() {
        // Selected means playing: statuses 1 and 3 select the button, 0 and 2 clear it, and any
        // other value leaves it unchanged.
        switch (PlayerManagerReceiver.status) {
            case 0:
                Log.d("PlayActivity", "initPlayIv: -----STATUS_STOP------");
                ivPlay.setSelected(false);
                break;
            case 2:
                Log.d("PlayActivity", "initPlayIv: -----STATUS_PAUSE------");
                ivPlay.setSelected(false);
                break;
            case 1:
                Log.d("PlayActivity", "initPlayIv: -----STATUS_PLAY------");
                ivPlay.setSelected(true);
                break;
            case 3:
                Log.d("PlayActivity", "initPlayIv: -----STATUS_RUN------");
                ivPlay.setSelected(true);
                break;
        }
    }

    private void updateTimeText() {
        // currentPosition follows the seek bar progress, so this label shows the thumb position
        // rather than currentTime.
        tvCurrentTime.setText(formatDuration(currentPosition));
        tvTotalTime.setText(formatDuration(totalDuration));
    }

    private String formatDuration(long duration) {
        return formatTimePattern("mm:ss", duration);
    }

    public static String formatTimePattern(String pattern, long timeMs) {
        // Integer division splits the milliseconds, e.g. 125000 gives 2 minutes and 5 seconds,
        // "02:05"; minutes do not wrap at 60, so 3725000 gives "62:05".
        int minutes = (int) (timeMs / 60000);
        int seconds = (int) (timeMs / 1000 % 60);
        String minutesStr = String.format(Locale.getDefault(), "%02d", minutes);
        String secondsStr = String.format(Locale.getDefault(), "%02d", seconds);
        return pattern.replace("mm", minutesStr).replace("ss", secondsStr);
    }

    private void setupSeekBarColor() {
        try {
            // Expects a LayerDrawable whose progress layer is a ScaleDrawable wrapping a
            // GradientDrawable; any other structure throws, gets logged, and leaves the default
            // color.
            LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
            Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
            ScaleDrawable scaleDrawable = (ScaleDrawable) progressDrawable;
            GradientDrawable gradientDrawable = (GradientDrawable) scaleDrawable.getDrawable();
            gradientDrawable.setColor(Color.parseColor("#DD5959"));
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    private String singleMusicData;
    private int currentPosition;
    private boolean isTracking = false;
    private boolean fromUser = false;


    private void play() {
        int currentId = MusicController.getInt("id");
        Log.d("PlayActivity", "play: --status--" + PlayerManagerReceiver.status);
        Log.d("PlayActivity", "play: --id--" + currentId);

        // Ids -1 and 0 both count as no track: the current id is reset to -1, cmd 4 is sent on a
        // different action, a toast is shown, and nothing else is broadcast.
        if (currentId == -1 || currentId == 0) {
            musicHelper.setCurrentId(-1);
            // 启动播放器
            Intent intent = new Intent("com.example.vinyl.start_mediaplayer");
            intent.putExtra("cmd", 4);
            sendBroadcast(intent);
            Toast.makeText(PlayActivity2.this, "\u6b4c\u66f2\u4e0d\u5b58\u5728", Toast.LENGTH_SHORT).show();
            return;
        }

        // Status 2 sends cmd 2 and status 1 sends cmd 3, so the same button sends a different
        // command depending on the shared status.
        if (PlayerManagerReceiver.status == 2) {
            // 继续播放
            Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
            intent.putExtra("cmd", 2);
            sendBroadcast(intent);
        } else if (PlayerManagerReceiver.status == 1) {
            // 正在播放
            Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
            intent.putExtra("cmd", 3);
            sendBroadcast(intent);
        } else {
            // Other statuses start playback from a path: one-key mode sends the track path plus
            // the whole cover list, single-audio mode sends the given path, and otherwise the
            // current id's path is sent.
            if (imgDataList != null && isOneKey) {
                // 播放音乐
                String path = musicHelper.getMusicPath(currentId);
                Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                intent.putExtra("cmd", 2);
                intent.putStringArrayListExtra("imgData", imgDataList);
                intent.putExtra("path", path);
                Log.i("PlayActivity", "onClick: path = " + path);
                sendBroadcast(intent);
            } else if (singleMusicData != null) {
                String path = singleMusicData;
                Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                intent.putExtra("cmd", 2);
                intent.putExtra("path", path);
                sendBroadcast(intent);

            } else {
                // 播放音乐
                String path = musicHelper.getMusicPath(currentId);
                Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                intent.putExtra("cmd", 2);
                intent.putExtra("path", path);
                Log.i("PlayActivity", "onClick: path = " + path);
                sendBroadcast(intent);

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and cancelling the timer before super.onDestroy stops broadcasts and
        // delayed tasks from touching views after the activity is gone.
        unregisterPlayReceiver();
        if (hideTask != null) {
            hideTask.cancel();
        }
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        super.onDestroy();
    }

    private void registerPlayReceiver() {
        playReceiver = new PlayStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.loveyou.ky.module.fragment.PlayBarFragment:action_update_ui_broad_cast");
        registerReceiver(playReceiver, intentFilter);
    }

    private void unregisterPlayReceiver() {
        if (playReceiver != null) {
            unregisterReceiver(playReceiver);
        }
    }

    class PlayStatusReceiver extends BroadcastReceiver {
        /**
         * Local copy of the broadcast status; it is never written back to
         * PlayerManagerReceiver.status.
         */
        int status;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every update re-reads the track info and reloads the cover, so a track change made
            // elsewhere shows up here.
            updatePlayInfo();
            status = intent.getIntExtra("status", 0);
            currentTime = intent.getIntExtra("current", 0);
            totalDuration = intent.getIntExtra("duration", 100);

            // Keeps "bar_img" in step with the current track on every update, guarded so the index
            // is never -1.
            if (imgDataList != null && isOneKey && MusicController.getInt("id") > 0) {
                SpUtil.putString("bar_img", imgDataList.get(MusicController.
                        getInt("id") - 1));
            }

            // Only status 3 moves the seek bar; setProgress then fires onProgressChanged with
            // fromUser false, which updates both time labels.
            switch (status) {
                case 0:
                    ivPlay.setSelected(false);
                    break;
                case 1:
                    ivPlay.setSelected(true);
                    Log.d("PlayActivity", "onReceive: ---p-current--" + currentTime);
                    Log.d("PlayActivity", "onReceive: -----duration------" + totalDuration);
                    break;
                case 2:
                    ivPlay.setSelected(false);
                    break;
                case 3:
                    ivPlay.setSelected(true);
                    seekBar.setMax(totalDuration);
                    seekBar.setProgress(currentTime);
                    break;
            }
        }
    }


    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        Log.d("PlayActivity", "finishTask: ------");
        // Page 1 replaces the list, resets the no-more-data flag, and reattaches the adapter so
        // the list redraws from the start.
        if (pageIndex == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            courseItems.clear();
            if (courseList != null) courseItems.addAll(courseList);
            recyclerView.setAdapter(courseAdapter);
        } else {
            // Later pages are appended to what is already shown.
            if (courseList != null) courseItems.addAll(courseList);
        }
        // A page of 10 or more items allows another load; fewer, including null or empty, marks
        // the end, e.g. 7 items ends loading.
        if (courseList != null && courseList.size() != 0 && courseList.size() >= 10) {
            srf.finishLoadmore();
        } else {
            srf.finishLoadmoreWithNoMoreData();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh always requests page 1 again.
        pageIndex = 1;
        loadCourseList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, and restoreAfterFailedLoad decrements it if
        // the request fails.
        pageIndex++;
        loadCourseList();
    }

    // 显示动画
    private void showPlaybar(int offset) {
        Log.e("Tag", "\u663e\u793a\u52a8\u753b\u6267\u884c");
        playbarVisible = true;
        // Slides from the offset back to its place while fading in over 300 ms; fillAfter keeps
        // the final frame.
        TranslateAnimation mShowAction = new TranslateAnimation(offset, 0.0f, 0.0f, 0.0f);
        mShowAction.setDuration(300);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(mShowAction);
        set.addAnimation(alpha);
        fragmentPlaybar.startAnimation(set);
    }

    // 隐藏动画
    private void hidePlaybar(int offset) {
        Log.e("Tag", "\u9690\u85cf\u52a8\u753b\u6267\u884c");
        playbarVisible = false;
        // Mirror of showPlaybar: the bar slides out by the offset and fades to transparent, and
        // fillAfter keeps it there because the animation does not move the real layout.
        TranslateAnimation mHiddenAction = new TranslateAnimation(0.0f, offset, 0.0f, 0.0f);
        mHiddenAction.setDuration(300);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(mHiddenAction);
        set.addAnimation(alpha);
        fragmentPlaybar.startAnimation(set);
    }

    // 获取屏幕宽高
    private int[] getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int[] screenSize = {dm.widthPixels, dm.heightPixels};
        return screenSize;
    }
}
