/*
 * Plays a track and shows its title, author, cover, progress and play state, and lists courses
 * below it. The player itself is driven only by broadcasts: this screen sends commands and reads a
 * progress broadcast back through PlayStatusReceiver, which refreshes the labels, the button and
 * the seek bar. initData reads the intent extras and SpUtil values, fills the views, registers the
 * receiver, may start playback, builds the course adapter and requests page 1. Course pages come
 * from the remote API through loadCourseList and are merged into one shared list by
 * onActivityPaused. A floating play bar slides out while the scroll view is dragged and slides
 * back 1.5 s after the finger lifts.
 */
package com.obvevo.kywl.module.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import unnamed.ApiClient;
import unnamed.PlayListWindow;
import unnamed.TimingMenuWindow;
import unnamed.MusicController;
import unnamed.SpUtil;
import unnamed.WindowStyleUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import unnamed.MusicManager;

/**
 * Listens for both refresh and load-more on srf; each path sets page first and then calls
 * loadCourseList.
 */
public class PlayActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener {
    private static final String TAG = "PlayActivity";
    @BindView(R.id.activity_play)
    RelativeLayout activityPlay;
    /**
     * currentPosition and duration are copied from each progress broadcast; duration becomes the
     * seek bar maximum and the total-time label.
     */
    private int currentPosition;
    private int duration;
    private PlayStatusReceiver controlUIRefreshReceiver;

    /**
     * touchY holds the Y of the previous touch event, so drag distance is measured between
     * consecutive events, not from the first touch.
     */
    private float touchY;
    /**
     * Time of the last finger lift while the bar was hidden; a restore timer can only still be
     * pending within 1500 ms of it.
     */
    private long lastTouchTime;
    private Timer hideTimer;
    /**
     * Horizontal distance the play bar slides when hidden; it is computed once after the first
     * layout pass.
     */
    private int hideOffset;
    private boolean playbarVisible = true;
    private HideTask hideTask;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_music)
    ImageView imgMusic;
    @BindView(R.id.activity_play_seekbar)
    SeekBar seekBar;
    @BindView(R.id.tv_music_name)
    TextView tvMusicName;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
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
    @BindView(R.id.ll_timing)
    LinearLayout llTiming;
    @BindView(R.id.ll_play_list)
    LinearLayout llPlayList;
    @BindView(R.id.fragment_playbar)
    FrameLayout fragmentPlaybar;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * Latest seek bar progress, whether dragged by the user or set by the receiver; it is the
     * position sent when a drag ends.
     */
    private int seekProgress;
    private int lastStatus = 0;
    /**
     * 1-based page number of the course request; refresh resets it and load-more advances it.
     */
    private int page = 1;
    /**
     * Holds only the most recent page from the API; adapterItems accumulates the pages that are
     * shown.
     */
    private List<KeChengListBean.DataBeanX.DataBean> courseList;
    /**
     * The same list instance is handed to the adapter, so changes to it change what the adapter
     * shows.
     */
    private List<KeChengListBean.DataBeanX.DataBean> adapterItems = new ArrayList<>();
    private KeCheng3Adapter courseAdapter;
    private MusicManager musicHelper;
    private List<MusicInfo> musicInfos = new ArrayList<>();
    private boolean isOneKey;
    private String imgUrl;
    private String singleMusicData;
    /**
     * Per-track cover URLs, read by track id minus one; the list is set to null when the SpUtil
     * type is not "1".
     */
    private ArrayList<String> imgDataList = new ArrayList<>();
    private String fromWay;

    @Override
    public int getLayoutId() {
        // Applies the window style as a side effect of returning the layout id.
        WindowStyleUtil.apply(this, true);
        return R.layout.activity_play;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srf.setEnableLoadmore(false);//是否启用上拉加载功能
        srf.setOnLoadmoreListener(this);//上拉加载
        srf.setOnRefreshListener(this);//下拉刷新
        // The extras decide later behaviour: oneKey and single_music_data control the cover choice
        // and playback start, imgurl is the default cover, and fromWay "fm" forces playback.
        isOneKey = getIntent().getBooleanExtra("oneKey", false);
        imgUrl = getIntent().getStringExtra("imgurl");
        singleMusicData = getIntent().getStringExtra("single_music_data");
        fromWay = getIntent().getStringExtra("fromWay");
        Log.d(TAG, "initViews: --isOneKey--" + isOneKey);
        // The SpUtil imgData value is split on commas, one URL per track: "a,b,c" gives three
        // entries, and track id 2 uses "b".
        if (SpUtil.getString("type", "").equals("1")) {
            String imgData = SpUtil.getString("imgData", "");
            String[] split = imgData.split(",");
            imgDataList.clear();
            for (int i = 0; i < split.length; i++) {
                imgDataList.add(split[i]);
            }
        } else {
            // null means no per-track covers; every later read of imgDataList checks for it.
            imgDataList = null;
        }
        // musicHelper must exist before updatePlayInfo, which reads track names and authors
        // through it.
        musicHelper = MusicManager.getInstance(this);
        setProgressColor();
        initPlayButton();
        updatePlayInfo();

        //进度条监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sets PlayerManagerReceiver.b to 1, so initPlayButton shows the button selected
                // and a later startPlayback sends cmd 3.
                PlayerManagerReceiver.b = 1;
                Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                // Sends cmd 5 with the dragged position under "current", in the same milliseconds
                // that formatTime reads from the progress broadcast.
                intent.putExtra("cmd", 5);
                intent.putExtra("current", seekProgress);
                sendBroadcast(intent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.d(TAG, "onStartTrackingTouch: -----------");
                isTracking = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for programmatic setProgress calls from the receiver as well as for drags,
                // so the time labels follow playback too.
                PlayActivity.this.fromUser = fromUser;
                seekProgress = progress;
                updateTimeLabels();
            }
        });

        registerPlayReceiver();
        setupScrollListeners();
        // Autostart happens for one-key or single-track launches only while
        // PlayerManagerReceiver.b is 0; an "fm" launch starts regardless of b.
        if ((isOneKey || singleMusicData != null) && PlayerManagerReceiver.b == 0) {
            startPlayback();
        } else if ("fm".equals(fromWay)) {
            startPlayback();
        }
        // The adapter must be set up here, before the course request whose result onActivityPaused puts
        // into courseAdapter.
        onActivityIdle();
        loadCourseList();
    }

    /**
     * Requests page number page from the course API; a successful response stores the page in
     * courseList and lets onActivityPaused merge it, and an error shows a toast and rolls back
     * through restoreAfterFailedLoad.
     */
    private void loadCourseList() {
        // Without a network the request is skipped and the list stays as it is; the refresh or
        // load-more ends and a load-more's page is taken back.
        if (NetworkUtil.isUnavailable(this)) {
            restoreAfterFailedLoad();
            return;
        }


        // The host and user token come from SpUtil; sex defaults to 1 and is passed with the page
        // and a fixed 2.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getCurriculumList("", "", SpUtil.getString("userToken", ""), page, SpUtil.getInt("sex", 1), 2)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: ----" + e.getMessage());
                        ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                        restoreAfterFailedLoad();
                    }

                    @Override
                    public void onNext(Object o) {
                        KeChengListBean keChengListBean = (KeChengListBean) o;
                        // Only a response code of 1 is handed on to onActivityPaused.
                        if (keChengListBean.getData().getCode() == 1) {
                            courseList = keChengListBean.getData().getData();
                            onActivityPaused();
                        }
                    }
                });
    }

    /**
     * Example: a load-more from page 2 moves page to 3; if it fails, page goes back to 2 so the
     * next load-more asks for 3 again. Page 1 is never decremented.
     */
    private void restoreAfterFailedLoad() {
        if (page > 1) {
            page--;
        }
        // The refresh header closes after a 1000 ms delay; both finish calls are made because
        // either gesture may have started the load.
        srf.finishRefresh(1000);
        srf.finishLoadmore();
    }

    /**
     * Fills the name and author from MusicController's current id and loads the cover; an id of -1
     * shows fixed placeholder texts.
     */
    private void updatePlayInfo() {
        int id = MusicController.getInt("id");
        if (id == -1) {
            tvMusicName.setText("听听音乐");
            tvAuthor.setText("好音质");
        } else {
            // Index 1 of the getMusicInfo list goes into the name view and index 2 into the author
            // view.
            tvMusicName.setText((CharSequence) musicHelper.getMusicInfo(id).get(1));
            tvAuthor.setText((CharSequence) musicHelper.getMusicInfo(id).get(2));
        }

        // The default cover is imgUrl, loaded at low priority with a 300 ms cross-fade; the same
        // drawable is used as placeholder and error image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img)
                .error(R.drawable.img)
                .priority(Priority.LOW);
        // 加载网络图片
        Glide.with(this).load(imgUrl)
                .transition(new DrawableTransitionOptions().crossFade(300))
                .apply(options)
                .into(imgMusic);
        // Without per-track covers, or outside one-key mode, imgUrl is loaded again; otherwise the
        // cover of the current track replaces it.
        if (imgDataList == null || !isOneKey) {
            if (singleMusicData != null) {
                RequestOptions options3 = new RequestOptions()
                        .placeholder(R.drawable.img)
                        .error(R.drawable.img)
                        .priority(Priority.LOW);
                Glide.with(this).load(imgUrl)
                        .transition(new DrawableTransitionOptions().crossFade(300))
                        .apply(options3)
                        .into(imgMusic);
            } else {
                Glide.with(this).load(imgUrl)
                        .transition(new DrawableTransitionOptions().crossFade(300))
                        .apply(options)
                        .into(imgMusic);
            }
        } else {
            // Guards the id minus one index: id 3 reads imgDataList[2], and ids 0 or -1 keep the
            // imgUrl cover.
            if (MusicController.getInt("id") > 0) {
                Glide.with(this).load(imgDataList.get(MusicController.getInt("id") - 1))
                        .transition(new DrawableTransitionOptions().crossFade(300))
                        .apply(options)
                        .into(imgMusic);
            }
        }
    }

    private void setupScrollListeners() {
        // Down cancels a restore still pending; a move of more than 10 px hides the bar; lifting
        // the finger while the bar is hidden schedules a restore in 1500 ms. Returning false
        // leaves scrolling to the NestedScrollView.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The 1500 ms window matches the restore delay, so the timer is cancelled
                        // only while its task may still be waiting.
                        if (System.currentTimeMillis() - lastTouchTime < 1500)
                            hideTimer.cancel();
                        touchY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The movement is measured against the previous event because touchY is
                        // updated after every move.
                        if (Math.abs(touchY - event.getY()) > 10) {
                            if (playbarVisible)
                                hidePlaybar(hideOffset);
                            if (System.currentTimeMillis() - lastTouchTime < 1500)
                                hideTimer.cancel();
                        }
                        touchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!playbarVisible) {
                            lastTouchTime = System.currentTimeMillis();
                            // The old timer is cancelled before a new one is made, so at most one
                            // restore is scheduled at a time.
                            if (hideTimer != null)
                                hideTimer.cancel();
                            hideTimer = new Timer();
                            hideTask = new HideTask();
                            hideTimer.schedule(hideTask, 1500);
                        }
                        break;
                }
                return false;
            }
        });

        // Runs once, after the play bar is first laid out, because its position and width are 0
        // before then.
        fragmentPlaybar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.d("Tag", "控件宽度" + fragmentPlaybar.getWidth());
                // Example: a 1080 px screen and a bar with right edge 1040 and width 120 give 1080
                // − 1040 + 60 = 100, moving the bar's center (980) to the screen's right edge.
                hideOffset =
                        getScreenSize(PlayActivity.this)[0] // 屏幕宽度（px）
                                - fragmentPlaybar.getRight() // 控件最右边距离屏幕左边距
                                + fragmentPlaybar.getWidth() / 2; // 加上自身宽度的一半
                // The listener removes itself so later layout passes do not recompute hideOffset.
                fragmentPlaybar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onActivityIdle() {
        // Builds the adapter over adapterItems and installs it; onActivityPaused later fills that
        // list.
        courseAdapter = new KeCheng3Adapter(recyclerView, adapterItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        // Nested scrolling is turned off so the list scrolls together with the NestedScrollView as
        // one surface.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int viewType, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                startActivity(new Intent(PlayActivity.this, KeChengInfoActivity.class)
                        .putExtra("type", "" + adapterItems.get(viewType).getId())
                        .putExtra("id", adapterItems.get(viewType).getId()));
                finish();
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.ll_timing, R.id.ll_play_list, R.id.iv_prev, R.id.iv_play, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_timing:
                showTimingPopup();
                break;
            case R.id.ll_play_list:
                showPlayListPopup();
                break;
            case R.id.iv_play:
                // Play, previous and next each require a connection; without one a toast is shown
                // and nothing is sent.
                if (!NetworkUtil.isConnected(this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                startPlayback();
                break;
            case R.id.iv_prev:
                if (!NetworkUtil.isConnected(this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                // After a track change with per-track covers, the new track's cover is stored
                // under the SpUtil key bar_img, at index id minus one.
                MusicController.playPrevious(this, imgDataList);
                if (imgDataList != null && isOneKey)
                    SpUtil.putString("bar_img", imgDataList.get(MusicController.getInt("id") - 1));
                break;
            case R.id.iv_next:
                if (!NetworkUtil.isConnected(this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                MusicController.playNext(this, imgDataList);
                if (imgDataList != null && isOneKey)
                    SpUtil.putString("bar_img", imgDataList.get(MusicController.getInt("id") - 1));
                break;
        }
    }

    /**
     * Dims this window to 70% opacity while the playlist popup is open; the dismiss listener
     * restores full opacity.
     */
    public void showPlayListPopup() {
        PlayListWindow popupWindow = new PlayListWindow(this);
        popupWindow.showAtLocation((View) findViewById(R.id.activity_play), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Uses the same dimming and restore as the playlist popup, for the timing menu.
     */
    public void showTimingPopup() {
        TimingMenuWindow popupWindow = new TimingMenuWindow(this);
        popupWindow.showAtLocation((View) findViewById(R.id.activity_play), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * The current time comes from seekProgress rather than currentPosition, so a drag shows the
     * target time before it is sent.
     */
    private void updateTimeLabels() {
        tvCurrentTime.setText(formatTime(seekProgress));
        tvTotalTime.setText(formatTime(duration));
    }

    private String formatTime(long time) {
        return formatTime("mm:ss", time);
    }

    /**
     * Minutes are not wrapped at 60, while seconds are taken modulo 60: 754000 ms gives 12 and 34,
     * so "12:34", and 3725000 ms gives "62:05". Each placeholder is replaced wherever it appears
     * in pattern.
     */
    public static String formatTime(String pattern, long milli) {
        int m = (int) (milli / DateUtils.MINUTE_IN_MILLIS);
        int s = (int) ((milli / DateUtils.SECOND_IN_MILLIS) % 60);
        String mm = String.format(Locale.getDefault(), "%02d", m);
        String ss = String.format(Locale.getDefault(), "%02d", s);
        return pattern.replace("mm", mm).replace("ss", ss);
    }

    private boolean isTracking = false;
    private boolean fromUser = false;

    /**
     * Recolors only the progress layer of the seek bar; if the drawable is not a LayerDrawable
     * holding a ScaleDrawable over a GradientDrawable, the cast fails, is logged, and the default
     * color stays.
     */
    private void setProgressColor() {
        try {
            LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
            ScaleDrawable progressDrawable = (ScaleDrawable) layerDrawable.findDrawableByLayerId(android.R.id.progress);
            GradientDrawable drawable = (GradientDrawable) progressDrawable.getDrawable();
            drawable.setColor(Color.parseColor("#DD5959"));

        } catch (Exception ex) {
            LogUtil.log(ex);
        }

    }

    /**
     * 根据状态启动播放
     */
    private void startPlayback() {
        // An id of -1 or 0 resets the current id, sends cmd 4 on a separate action and shows a
        // toast; any other id sends a command chosen by PlayerManagerReceiver.b.
        int id = MusicController.getInt("id");
        Log.d(TAG, "play: --status--" + PlayerManagerReceiver.b);
        Log.d(TAG, "play: --id--" + id);
        if (id == -1 || id == 0) {
            musicHelper.setCurrentId(-1);
            Intent intent = new Intent("com.example.vinyl.start_mediaplayer");
            intent.putExtra("cmd", 4);
            sendBroadcast(intent);
            Toast.makeText(this, "歌曲不存在", Toast.LENGTH_SHORT).show();
        } else {
            // When b is 2, cmd 2 is sent without a path; when b is 1, cmd 3 is sent; all other
            // values send cmd 2 with a path.
            if (PlayerManagerReceiver.b == 2) {
                Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                intent.putExtra("cmd", 2);
                sendBroadcast(intent);
            } else if (PlayerManagerReceiver.b == 1) {
                Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                intent.putExtra("cmd", 3);
                sendBroadcast(intent);
            } else if (imgDataList == null || !isOneKey) {
                // The path is singleMusicData when given, or else the path musicHelper stores for
                // the id; in one-key mode with covers, the cover list is sent along with the path.
                if (singleMusicData != null) {
                    String test = singleMusicData;
                    Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                    intent.putExtra("cmd", 2);
                    intent.putExtra("path", test);
                    sendBroadcast(intent);
                } else {
                    String testPath1 = musicHelper.getMusicPath(id);
                    Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                    intent.putExtra("cmd", 2);
                    intent.putExtra("path", testPath1);
                    sendBroadcast(intent);
                }
            } else {
                String testPath = musicHelper.getMusicPath(id);
                Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                intent.putExtra("cmd", 2);
                intent.putStringArrayListExtra("imgData", imgDataList);
                intent.putExtra("path", testPath);
                sendBroadcast(intent);
            }
        }
    }

    /**
     * 根据播放状态设置按钮图标
     */
    private void initPlayButton() {
        // The button is selected for values 1 and 3 and cleared for 0 and 2; any other value
        // leaves it as it is.
        switch (PlayerManagerReceiver.b) {
            case 0:
                Log.d(TAG, "initPlayIv: -----STATUS_STOP------");
                ivPlay.setSelected(false);
                break;
            case 1:
                Log.d(TAG, "initPlayIv: -----STATUS_PLAY------");
                ivPlay.setSelected(true);
                break;
            case 3:
                Log.d(TAG, "initPlayIv: -----STATUS_RUN------");
                ivPlay.setSelected(true);
                break;
            case 2:
                Log.d(TAG, "initPlayIv: -----STATUS_PAUSE------");
                ivPlay.setSelected(false);
                break;
        }
    }

    /**
     * 注册广播
     */
    private void registerPlayReceiver() {
        // 定义更新 UI 广播接收器对象
        controlUIRefreshReceiver = new PlayStatusReceiver();
        // 更新 UI 广播过滤器
        IntentFilter controlIntentFilter = new IntentFilter();
        // 当 UI 需要刷新状态时，添加的过滤广播类型
        controlIntentFilter.addAction("com.loveyou.ky.module.fragment.PlayBarFragment:action_update_ui_broad_cast");
        // 注册更新 UI 广播接收器
        PlayActivity.this.registerReceiver(controlUIRefreshReceiver, controlIntentFilter);
    }

    /**
     * 取消广播注册
     */
    private void unregisterPlayReceiver() {
        // The null check covers a destroy before registerPlayReceiver has run in initData.
        if (controlUIRefreshReceiver != null) {
            // 注销前一个广播接收器
            PlayActivity.this.unregisterReceiver(controlUIRefreshReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the task and the timer stops a pending HideTask from posting an animation
        // after the activity is gone.
        unregisterPlayReceiver();
        if (hideTask != null)
            hideTask.cancel();
        if (hideTimer != null)
            hideTimer.cancel();
        super.onDestroy();
    }

    /**
     * 刷新对应的 UI 广播对象,更新播放状态
     */
    class PlayStatusReceiver extends BroadcastReceiver {
        /**
         * 播放状态
         */
        int status;

        /**
         * Each broadcast refreshes the text and cover, reads status, current and duration
         * (defaults 0, 0 and 100), stores bar_img, and updates the button; only status 3 moves the
         * seek bar.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            updatePlayInfo();
            // 刷新播放状态
            status = intent.getIntExtra("status", 0);

            currentPosition = intent.getIntExtra("current", 0);
            duration = intent.getIntExtra("duration", 100);
            // Requires id above 0 because the cover is read at index id minus one.
            if (imgDataList != null && isOneKey && MusicController.getInt("id") > 0)
                SpUtil.putString("bar_img", imgDataList.get(MusicController.getInt("id") - 1));
            switch (status) {
                case 0:
                    ivPlay.setSelected(false);
                    break;
                case 1:
                    ivPlay.setSelected(true);
                    break;
                case 3:
                    ivPlay.setSelected(true);
                    // The maximum is set before the progress so that the position is not clamped
                    // to the previous maximum.
                    seekBar.setMax(duration);
                    seekBar.setProgress(currentPosition);
                    break;
                case 2:
                    ivPlay.setSelected(false);
                    break;
            }
        }
    }

    /**
     * Page 1 replaces the shown items and re-sets the adapter; later pages append to them.
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        Log.d(TAG, "finishTask: ------");
        if (page == 1) {
            // Clears a no-more-data state left from an earlier short page, since a refresh starts
            // the paging again.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            adapterItems.clear();
            if (courseList != null) adapterItems.addAll(courseList);
            recyclerView.setAdapter(courseAdapter);
        } else {
            if (courseList != null) adapterItems.addAll(courseList);
        }
        // A page under 10 items, or none, ends paging: 7 items calls finishLoadmoreWithNoMoreData,
        // while 10 or more calls finishLoadmore.
        if (courseList == null || courseList.size() == 0 || courseList.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else if (courseList.size() >= 10) {
            srf.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts from page 1 so onActivityPaused clears the old items.
        page = 1;
        loadCourseList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is advanced before the request; onActivityPaused uses it to decide between replace and
        // append.
        page++;
        loadCourseList();
    }

    /**
     * Slides the bar from translateX back to its place while fading it in over 300 ms; fillAfter
     * keeps the end state after the animation.
     */
    private void showPlaybar(int translateX) {
        Log.e("Tag", "显示动画执行");
        playbarVisible = true;
        TranslateAnimation translateAnimation = new TranslateAnimation(translateX, 0, 0, 0);
        translateAnimation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        fragmentPlaybar.startAnimation(animationSet);
    }

    /**
     * The reverse of showPlaybar: slides the bar by translateX and fades it out, and fillAfter
     * keeps it hidden there.
     */
    private void hidePlaybar(int translateX) {
        Log.e("Tag", "隐藏动画执行");
        playbarVisible = false;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, translateX, 0, 0);
        translateAnimation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        fragmentPlaybar.startAnimation(animationSet);
    }

    // 单位是px ，返回的是一个长度为2的数组： 其中0为设备的宽度 ，1为设备的高度
    private int[] getScreenSize(Context activity) {
        // Casts the context to Activity to reach its window manager; here it is always called with
        // this activity.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Runs on the Timer's thread, so the slide-in is posted to the UI thread, which view
     * animations need.
     */
    class HideTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showPlaybar(hideOffset);
                }
            });
        }
    }
}
