/*
 * Plays an AI mentor dialogue page inside a pager: it loads one article's lines and extra data
 * from the API, then reveals the chat one message per timer tick while background audio loops.
 * loadData3 fetches the data, and when memberLockType is 2, onEmpty builds the message list,
 * creates the main-thread handler, restarts the timer and starts the audio. The timer thread posts
 * what 0 to that handler, which calls updateView. Taps on the background toggle audio and timer
 * together, or open a pay dialog when no player exists. The paused flag, the timer pair and the
 * static articleBought are shared by these paths, and stopTimer must run before startTimer.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.ChatAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.HomeBean;
import com.obvevo.kywl.bean.love.MessageInfo;
import com.obvevo.kywl.bean.love.NewAiDetailsBean;
import com.obvevo.kywl.module.activity.AIdetailsActivity2;
import com.obvevo.kywl.module.activity.JieSuanActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.VipActivity;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.bumptech.glide.Glide;
import unnamed.ApiClient;
import unnamed.AppInstallChecker;
import unnamed.ViewLayoutUtils;
import unnamed.SpUtil;
import unnamed.ViewTipUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.request.RequestOptions;

/**
 * Serves as its own click listener for rlView and its own ShareSDK listener for share results.
 */
public class AIMentorNewDetailsFragment2 extends RxLazyFragment implements View.OnClickListener,PlatformActionListener {


    @BindView(R.id.recyclerView)
    EasyRecyclerView chatList;

    @BindView(R.id.back_btn)
    ImageView backBtn;

    /**
     * Filled from the "id" argument; loadData3 and the pay dialog's article option read it again
     * from the arguments.
     */
    private int articleId;
    private ChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Full ordered script built by onEmpty. messageIndex is the next entry updateView reveals, so
     * it runs from 0 up to messageInfos.size().
     */
    private ArrayList<MessageInfo> messageInfos = new ArrayList<>();
    private  ArrayList<MessageInfo> historyMessages = new ArrayList<>();
    private int messageIndex = 0 ;
    /**
     * One-element buffer reused on each tick. It is cleared before each add, so addAll appends
     * exactly one message.
     */
    private ArrayList<MessageInfo> currentMessages=new ArrayList<>();

    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_guide)
    ImageView imgGuide;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_play)
    public ImageView imgPlay;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBarH;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    /**
     * Created together in startTimer and nulled together in stopTimer. A cancelled TimerTask
     * cannot be scheduled again, which is why stopTimer drops both.
     */
    private Timer timer = null ;
    private TimerTask timerTask = null;
    /**
     * Stays null until onEmpty runs, so ticks sent before then are dropped.
     */
    private Handler handler = null ;
    /**
     * Read only by the task's wait loop. While it is false the loop body runs exactly once.
     */
    private boolean keepWaiting = false ;
    /**
     * Static, so every instance shares it. stopTimer resets it and it is only logged.
     */
    private static int count = 0;
    private static int timerDelay = 1000 ;
    private static int timerPeriod = 1000 ;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    private AudioManager audioManager;
    /**
     * Flipped by taps. true means the next tap resumes.
     */
    private boolean paused = false;
    private MediaPlayer mediaPlayer;
    private Subscription subscription;
    private ArticlePayTipsDialog payTipsDialog;
    /**
     * Static and public, so every instance sees it. onResume sets it from the "has_buy_articles"
     * preference and the rlView click clears it.
     */
    public static boolean articleBought ;
    private int collectNum;
    private HomeBean.DataBeanX.DataBean.AiBean aiBean;
    private boolean isVip = false;
    /**
     * 0 means not collected. The collect button picks add or remove from it, and those requests
     * set it to 1 or 0.
     */
    private int collectId=0;
    /**
     * Index of this page both in the host pager and in aiBean's tutor list.
     */
    private int pos;
    private int memberLockType;
    private List<NewAiDetailsBean.DataBeanX.DataBean> dataList;
    private NewAiDetailsBean.DataBeanX.ExtendBean extendBean;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_mentor_new_details;
    }

    private View rootView3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { //获取根view
        // Kept so share can lay out and capture the whole page.
        rootView3 = inflater.inflate(getLayoutId(), container, false);
        return rootView3;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initAdapter();
        rlView.setOnClickListener(this);
        // The arguments come from newInstance. The "" + prefix turns a null title into the text
        // "null".
        title = getArguments().getString("title");
        tvTitle.setText(""+title);
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        // The guide overlay appears only once: a missing key reads as -1, and storing 1 hides the
        // guide on later pages.
        if(SpUtil.getInt("ai_guide_has_click",-1)==-1){
            rlGuide.setVisibility(View.VISIBLE);
            SpUtil.putInt("ai_guide_has_click",1);
        }else{
            rlGuide.setVisibility(View.GONE);
        }
        imgGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGuide.setVisibility(View.GONE);
            }
        });

        // aiBean may be null here; updateView checks for that, but showPayDialog does not.
        isVip=getArguments().getBoolean("vip");
        articleId=getArguments().getInt("id");
        pos=getArguments().getInt("pos");
        memberLockType=getArguments().getInt("memberLockType");
        aiBean = (HomeBean.DataBeanX.DataBean.AiBean) getArguments().getSerializable("data");

    }

    /**
     * These bundle keys must match the ones initData and loadData3 read.
     */
    public static AIMentorNewDetailsFragment2 newInstance(int id,int pos,boolean isVip,HomeBean.DataBeanX.DataBean.AiBean aiBean,
                                                          String title,int memberLockType){
        AIMentorNewDetailsFragment2 fragment=new AIMentorNewDetailsFragment2();
        Bundle bundle=new Bundle();
        bundle.putInt("id",id);
        bundle.putBoolean("vip",isVip);
        bundle.putSerializable("data",aiBean);
        bundle.putInt("pos",pos);
        bundle.putInt("memberLockType",memberLockType);
        bundle.putString("title",title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, loadData3 runs again and rebuilds the chat from
        // message 0.
        if(isVisibleToUser){
            //相当于Fragment的onResume
            loadData3();
        }else{
            //相比较于Fargment的onPause
            if(mediaPlayer!=null){
                // Hiding the page pauses audio and timer but leaves paused unchanged, so the next
                // tap may toggle the wrong way.
                imgPlay.setVisibility(View.VISIBLE);
                mediaPlayer.pause();
            }
            stopTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is written elsewhere after a purchase. It is reset to false here so one
        // purchase is handled once, and imgPlay invites the tap that reloads through onClick.
        if(SpUtil.getBoolean("has_buy_articles",Boolean.valueOf(false))){
            articleBought=true;
            imgPlay.setVisibility(View.VISIBLE);
            if(payTipsDialog!=null && payTipsDialog.isShowing()){
                payTipsDialog.dismiss();
            }
            SpUtil.putBoolean("has_buy_articles",false);
        }
    }

    private void initAdapter() {

        chatAdapter = new ChatAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        // When scrolling settles, the whole list is redrawn.
        chatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                            chatAdapter.notifyDataSetChanged();
                        break;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        chatAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(int position) {
                // After a purchase this reloads without clearing articleBought, unlike onClick.
                // Otherwise it toggles like onClick, but a null player just returns instead of
                // opening the pay dialog.
                if(articleBought){
                    loadData3();
                }else{
                    paused = !paused ;
                    if(!paused){
                        if(mediaPlayer==null){
                            return;
                        }
                        mediaPlayer.start();
                        imgPlay.setVisibility(View.GONE);
                        stopTimer();
                        startTimer();
                    }else{
                        imgPlay.setVisibility(View.VISIBLE);
                        mediaPlayer.pause();
                        stopTimer();
                    }
                }
            }
        });


    }



    /**
     * Reuses any existing timer and task. Timer.schedule throws IllegalStateException for a task
     * that was already scheduled, so callers run stopTimer first.
     */
    private void startTimer(){
        if(timer==null){
            timer = new Timer();
        }
        if(timerTask==null){
            timerTask = new TimerTask(){
                @Override
                public void run() {
                    Log.i("AIMentorDetailsActivity", "count: " + String.valueOf(count));
                    sendUpdate(0);
                    // The do-while sleeps at least once for 1500 ms on the timer's single thread,
                    // so ticks come about every 1.5 s, not every timerPeriod. The first tick is at
                    // 1 s, then about 2.5 s, then 4 s.
                    do {
                        try {
                            Log.i("AIMentorDetailsActivity", "sleep(1000)...");
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                        }
                    } while (keepWaiting);
                    count++;
                }
            };
        }
        if(timer!=null&&timerTask!=null){
            // schedule with a period is fixed-delay: each next run is timed from when the previous
            // run started.
            timer.schedule(timerTask, timerDelay, timerPeriod);
        }
    }

    /**
     * Cancelling the Timer ends its background thread, so a fresh Timer is needed afterwards.
     */
    private void stopTimer(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        count = 0;
    }

    /**
     * Runs on the timer thread. The message targets handler, so handleMessage and updateView run
     * on the main thread.
     */
    public void sendUpdate(int what) {
        if (handler != null) {
            Message m = Message.obtain(handler, what);
            handler.sendMessage(m);
        }
    }

    // 播放音频
    private void playAudio(String url) {
        // Releases the old player first, so only one plays at a time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once and playback starts in onPrepared. Looping repeats the
            // track with no end.
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(true);

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();

                }
            });
            // imgPlay is hidden once preparation is requested, before sound starts. If
            // setDataSource throws, the error is logged and imgPlay is left as it was.
            imgPlay.setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        // Focus is requested even when the player setup threw.
        audioManager.requestAudioFocus(audioFocusListener,
                // 申请焦点
                AudioManager.STREAM_MUSIC,
                // 申请的焦点类型 （这里为短暂占用焦点）
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.seekTo(0);
        }
    };

    /**
     * A transient loss pauses and a gain resumes the same player; a permanent loss pauses it and
     * gives up focus.
     */
    AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            // focusChange ：表示改变后的结果
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {   // 短暂性丢失焦点
                Log.d("AIMentorDetailsActivity", "onAudioFocusChange: ------1------");
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {   // 恢复音频焦点
                Log.d("AIMentorDetailsActivity", "onAudioFocusChange: ------2------");
                if (mediaPlayer != null) {// 首次进入界面，防止 播放器为空
                    if (mediaPlayer != null) {
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                        }
                    }
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {   // 永久丢失焦点，如被其他播放器抢占
                Log.d("AIMentorDetailsActivity", "onAudioFocusChange: ------3------");
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                }
                // Once focus is given up no later gain arrives, so audio stays paused until
                // playAudio requests focus again or the user taps to resume.
                audioManager.abandonAudioFocus(audioFocusListener);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                Log.d("AIMentorDetailsActivity", "onAudioFocusChange: ------4------");
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                }
            }else if (focusChange == 0) {
                Log.d("AIMentorDetailsActivity", "onAudioFocusChange: ------5------");
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                }
            }
        }
    };

    // 加载数据

    private void loadData3() {
        // Without a network this returns silently and loadingView keeps its current state.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        articleId=getArguments().getInt("id");
        // Stored so onDestroyView and onDestroy can unsubscribe; bindToLifecycle also ties the
        // request to the fragment's lifecycle.
        subscription = ApiClient.create(SpUtil.getString("real_host", ""))
                .getNewAiTutorDetail("", "YOUR_APP_KEY",SpUtil.getString("userToken",""),articleId)
                .compose(bindToLifecycle())
                .map(resultBean -> resultBean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    // loadingView is hidden on any response, before the code is checked. The error
                    // handler hides it too and shows a toast.
                    loadingView.setVisibility(View.GONE);
                    // For any code other than 1, the page only loses its loading view.
                    if(resultBean.getCode()==1) {
                        collectId=resultBean.getExtend().getCollectId();
                        dataList=resultBean.getData();
                        extendBean=resultBean.getExtend();
                        collectNum=extendBean.getCollectNum();
                        // 2 unlocks the dialogue. Any other value hides the list, dismisses a pay
                        // dialog and shows a tip. No player is created, so background taps then
                        // open the pay dialog.
                        if(extendBean.getMemberLockType()==2){
                            chatList.setVisibility(View.VISIBLE);
                            onEmpty();
                        }else{
                            chatList.setVisibility(View.GONE);
                            if(payTipsDialog!=null){
                                payTipsDialog.dismiss();
                            }
                            ViewTipUtil.show(getView(), "该部分为付费内容！");
                            return;
                        }

                    }
                }, throwable -> {
                    loadingView.setVisibility(View.GONE);
                    ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                });
    }

    @Override
    public void onEmpty() {
        // The image is bounded to 400 pixels, and a tenth-size thumbnail shows while it loads.
        Glide.with(this).load(extendBean.getImageUrl()).apply(new RequestOptions().override(400)).thumbnail(0.1f).into(imgBg);
        tvNum.setText("" + extendBean.getClickNum());
        tvCollectNum.setText("" + extendBean.getCollectNum());
        if (extendBean.getClickType() == 1) {
            imgZan.setImageResource(R.drawable.icon_zan_n);
        } else {
            imgZan.setImageResource(R.drawable.icon_zan_p);
        }
        if (extendBean.getCollectId() == 0) {
            imgCollect.setImageResource(R.drawable.icon_collect_n);
        } else {
            imgCollect.setImageResource(R.drawable.icon_collect_p);
        }

        // Created here on the main thread, since the subscribe callback runs on
        // AndroidSchedulers.mainThread(). Until this runs, sendUpdate drops ticks.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    updateView();
                }
            }
        };
        // The maximum counts every row in dataList, including rows skipped below.
        progressBarH.setMax(dataList.size());

        // Resets script, index, list and progress, because a page that becomes visible again
        // reloads from the start.
        messageInfos.clear();
        messageIndex = 0;
        chatAdapter.clear();
        progressBarH.setProgress(0);
        for (int i = 0; i < dataList.size(); i++) {

            // A row with sex 2 gets the female header and MessageInfo sex 1; sex 1 rows get the
            // male header and sex 2. Type follows the saved "sex" (default 1): with saved 1, sex 2
            // rows get type 1 and sex 1 rows type 2; saved 2 swaps them. Other saved values leave
            // type unset, and rows with other sex values are dropped.
            if (dataList.get(i).getSex() == 2) {
                MessageInfo message = new MessageInfo();
                message.setContent(dataList.get(i).getDialogueContent());
                if(SpUtil.getInt("sex",1)==1){
                    message.setType(1);
                }else if(SpUtil.getInt("sex",1)==2){
                    message.setType(2);
                }
                message.setHeader(R.drawable.icon_chat_female);
                message.setSex(1);
                messageInfos.add(message);
            } else if (dataList.get(i).getSex() == 1) {
                MessageInfo message = new MessageInfo();
                message.setContent(dataList.get(i).getDialogueContent());
                if(SpUtil.getInt("sex",1)==1){
                    message.setType(2);
                }else if(SpUtil.getInt("sex",1)==2){
                    message.setType(1);
                }
                // Only male-header messages get send state 5.
                message.setSendState(5);
                message.setHeader(R.drawable.icon_chat_male);
                message.setSex(2);
                messageInfos.add(message);
            }

        }

        // Restarts the timer so the first message appears about 1 s later, then starts the looping
        // audio.
        stopTimer();
        startTimer();
        playAudio(extendBean.getAimusic());
    }


    private Bitmap shareBitmap;
    private Bitmap screenshot;

    private void share(){
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int height = metric.heightPixels;
        // Lays out rootView3 at the screen size and resets its drawing cache before the capture.
        ViewLayoutUtils.layoutView(AIMentorNewDetailsFragment2.this.rootView3,width,height);
        AIMentorNewDetailsFragment2.this.rootView3.destroyDrawingCache();
        AIMentorNewDetailsFragment2.this.rootView3.setDrawingCacheEnabled(true);
        screenshot = AIMentorNewDetailsFragment2.captureView(AIMentorNewDetailsFragment2.this.rootView3);

        Matrix m = new Matrix();
        float sw = 0.5f;
        float sh =  0.5f;
        m.setScale(sw, sh);// 设置缩放比例
        // Halves both sides: a 1080×1920 capture becomes 540×960.
        shareBitmap = Bitmap.createBitmap(screenshot, 0, 0, screenshot.getWidth(), screenshot.getHeight(), m, true);

        // Returns without sharing when the checked package is missing; the bitmaps are built first
        // anyway.
        if (!AppInstallChecker.isInstalled("com.tencent.mm")) {
            return;
        }

        // 分享至微信
        Platform wechatFavority = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();

        shareParams.setText("泡妞大法，无敌神功");
        shareParams.setTitle("" + title);
        shareParams.setUrl("http://www.baidu.com");
        shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        // articleId and title are joined into the path without encoding.
        shareParams.setWxPath("pages/aiDetail/aiDetail?articleId=" + articleId + "&title=" + title);
        Log.d("AIMentorDetailsActivity", "onViewClicked: -----"+screenshot);
        shareParams.setImageData(shareBitmap);
        shareParams.setShareType(11);
        wechatFavority.setPlatformActionListener(this);
        wechatFavority.share(shareParams);
    }

    /**
     * Result callbacks from the share call; only errors are logged.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.d("AIMentorDetailsActivity", "onError: ---------"+throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }


    /**
     * 模拟一次"截屏"操作,获取视图为引用的Bitmap
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap;
        // 构建Bitmap
        Bitmap.Config config = Bitmap.Config.RGB_565;
        // createBitmap throws IllegalArgumentException if the view's width or height is 0. RGB_565
        // has no alpha channel.
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
        // 构建Canvas
        Canvas canvas = new Canvas(bitmap);
        // 测量view
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(),
                    (int) view.getY() + view.getMeasuredHeight());
        } else {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // 绘制视图
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Collect, like and share send a logged-out user to login; back needs no login.
     */
    @OnClick({R.id.back_btn, R.id.img_collect, R.id.img_zan, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                getActivity().finish();
                break;
            case R.id.img_collect:
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                    return;
                }
                // collectId picks the request: 0 adds, anything else removes.
                if(collectId==0){
                    collectArticle();
                }else{
                    cancelCollect();
                }
                break;
            case R.id.img_zan:
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                    return;
                }
                likeArticle();
                break;
            case R.id.img_share:
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                    return;
                }
                share();
                break;
        }
    }


    /**
     * Runs through the handler once per tick and reveals one line. Past the last line it moves the
     * host pager to pos + 1 when aiBean lists that page, otherwise it shows a toast. The timer
     * is stopped there, so this end branch does not repeat on later ticks.
     */
    private void updateView() {
        // 填充数据
        Log.d("AIMentorDetailsActivity", "updateView: --p-" + messageIndex);
        Log.d("AIMentorDetailsActivity", "updateView: ---messageInfos.size()--" + messageInfos.size());

        if (messageIndex >= messageInfos.size()) {
            Log.d("AIMentorDetailsActivity", "updateView: ------" + getArguments().getInt("pos"));
            stopTimer();
            if (aiBean != null&&(getArguments().getInt("pos") + 1 < aiBean.getAitutorList().size())) {
                AIdetailsActivity2.viewPager.setCurrentItem(getArguments().getInt("pos") + 1);
            } else {


                ToastUtil.show("没有更多了，看看其他分类吧");
            }


            return;
        }

        // Example with 3 messages: ticks 1 to 3 reveal indexes 0 to 2 and set progress 1 to 3.
        // Tick 4 takes the end branch.
        currentMessages.clear();
        currentMessages.add(messageInfos.get(messageIndex));

        chatAdapter.addAll(currentMessages);
        chatAdapter.notifyDataSetChanged();
        // Keeps the newest message in view.
        chatList.scrollToPosition(chatAdapter.getAllData().size()-1);


        messageIndex++;
        progressBarH.setProgress(messageIndex);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting paused to true makes the next background tap resume.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            imgPlay.setVisibility(View.VISIBLE);
            paused = true;
        }
        stopTimer();
    }


    @Override
    public void onDestroyView() {
        // Releases the player and audio focus, clears queued ticks so updateView cannot run after
        // the view is gone, stops the timer and unsubscribes the load.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer=null;
        }
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }

        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }

        if(timerTask!=null){
            timerTask.cancel();
        }
        stopTimer();

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Repeats the teardown. After onDestroyView the player is already null, so stop is
        // skipped.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer=null;
        }

        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }

        if(timerTask!=null){
            timerTask.cancel();
        }
        stopTimer();

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        // After a purchase, a tap reloads the page and clears the flag so later taps toggle
        // playback.
        if(articleBought){
            loadData3();
            articleBought=false;
            return;
        }

        // paused flips even when the player is null. In that case either branch opens the pay
        // dialog instead.
        paused = !paused ;
        if(!paused){
            Log.d("AIMentorDetailsActivity", "onClick: -----ssss---1----");
            if(mediaPlayer==null){
                // 显示dialog
                showPayDialog();
                return;
            }
            mediaPlayer.start();
            imgPlay.setVisibility(View.GONE);
            stopTimer();
            startTimer();
        }else{
            Log.d("AIMentorDetailsActivity", "onClick: -----ssss--2-----");
            if(mediaPlayer==null){
                // 显示dialog
                showPayDialog();
                return;
            }
            mediaPlayer.pause();
            imgPlay.setVisibility(View.VISIBLE);
            stopTimer();
        }
    }

    /**
     * Requires login. aiBean must be non-null, since the dialog reads prices and the tutor list
     * from it.
     */
    private void showPayDialog() {
        if (!SpUtil.isLoggedIn()) {
            startActivity(new Intent(getContext(), LoginActivity2.class));
            return;
        }

        // Each call builds a new dialog and replaces the previous reference.
        payTipsDialog = new ArticlePayTipsDialog(getContext(), "付费内容", "加入VIP免费查看,也可以使用", "个蜜钻单独购买",aiBean.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
            @Override
            public void onPayOptionClicked(View v, String type) {
                switch (type) {
                    case "article":
                        // Opens checkout with prices and ids from aiBean and the title at pos, and
                        // records "ai_has_buy" before any payment result.
                        startActivity(new Intent(getContext(), JieSuanActivity.class)
                                .putExtra("type", "isArticle")
                                .putExtra("moneyId", aiBean.getMoneyId())
                                .putExtra("yuer", aiBean.getDiamondMoney())
                                .putExtra("vipMoney", aiBean.getMemberPrice())
                                .putExtra("articleId", articleId=getArguments().getInt("id"))
                                .putExtra("name", aiBean.getAitutorList().get(pos).getTitle())
                        );
                        payTipsDialog.dismiss();
                        SpUtil.putBoolean("ai_has_buy",true);
                        break;
                    case "vip":
                        startActivity(new Intent(getContext(), VipActivity.class));
                        payTipsDialog.dismiss();
                        break;
                    case "video":
                        break;
                }
            }
        });
        // The user can only close the dialog by picking an option.
        payTipsDialog.setCancelable(false);
        payTipsDialog.setCanceledOnTouchOutside(false);
        // A freshly built dialog is not showing yet, so the first branch is the one normally
        // taken.
        if (!payTipsDialog.isShowing()) {
            payTipsDialog.show();
        } else {
            payTipsDialog.dismiss();
            payTipsDialog.show();
        }
    }

    //点赞
    private void likeArticle() {

        // Without a network this returns silently.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }

        ApiClient.create(SpUtil.getString("real_host", ""))
                .updateLoveNumById("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), 3, articleId)
                .map(resultBean -> resultBean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {

                    // The shown count is extendBean's click number plus one and is not stored, so
                    // it does not keep rising. Code 0 means the article was already liked.
                    if (resultBean.getCode()==1) {
                        ToastUtil.show("点赞成功！");
                        imgZan.setImageResource(R.drawable.icon_zan_p);
                        if (extendBean != null) {
                            tvNum.setText("" + (extendBean.getClickNum() + 1));
                        }
                    } else if (resultBean.getCode()==0) {
                        ToastUtil.show("你已经点赞了哦！");
                    }
                }, throwable -> {

                });
    }

    //收藏
    private void collectArticle() {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }


        ApiClient.create(SpUtil.getString("real_host", ""))
                .addCollect("", "", SpUtil.getString("userToken", ""), articleId, 4)
                .compose(bindToLifecycle())
                .map(resultBean -> resultBean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {

                    // On success the local counter and icon update, and collectId becomes 1 so the
                    // next tap removes the collection.
                    if (resultBean.getCode()==1) {
                        ToastUtil.show("" + resultBean.getContext());
                        imgCollect.setImageResource(R.drawable.icon_collect_p);
                        collectNum++;
                        tvCollectNum.setText("" + collectNum);
                        collectId=1;
                    } else{
                        ToastUtil.show("" + resultBean.getContext());
                    }
                }, throwable -> {

                });
    }

    //取消收藏
    private void cancelCollect() {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        ApiClient.create(SpUtil.getString("real_host", ""))
                .removeCollect("", "", SpUtil.getString("userToken", ""), articleId, 4)
                .compose(bindToLifecycle())
                .map(resultBean -> resultBean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {

                    // Reverses collectArticle: decrements the local counter and sets collectId
                    // back to 0.
                    if (resultBean.getCode()==1) {
                        ToastUtil.show("" + resultBean.getContext());
                        imgCollect.setImageResource(R.drawable.icon_collect_n);
                        collectNum--;
                        tvCollectNum.setText("" + collectNum);
                        collectId=0;
                    } else{
                        ToastUtil.show("" + resultBean.getContext());
                    }
                }, throwable -> {

                });
    }
}
