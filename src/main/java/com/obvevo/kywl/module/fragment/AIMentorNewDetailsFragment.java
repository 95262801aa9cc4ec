/*
 * Shows one AI mentor dialogue as a timed chat inside a pager page, with looping background audio
 * and like, collect and share actions. Each time the page becomes visible, loadDetails fetches the
 * dialogue. When the content is free, onEmpty fills the header, turns the rows into chat messages
 * and starts a Timer. Each Timer tick posts message 0 to updateHandler on the main thread, and
 * showNextMessage then appends one line and moves the progress bar; after the last line it turns
 * the pager to the next page. mediaPlayer, the timer pair, messageIndex and the static hasBought
 * flag are shared by the tap handlers and the lifecycle callbacks, and stopTimer must run before
 * startTimer so that fresh Timer and TimerTask objects are made.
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
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.bean.love.AIBean;
import com.obvevo.kywl.bean.love.MessageInfo;
import com.obvevo.kywl.bean.love.NewAiDetailsBean;
import com.obvevo.kywl.module.activity.AIdetailsActivity;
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
import unnamed.SnackbarUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.request.RequestOptions;

/**
 * Implements PlatformActionListener so that the WeChat share started in shareArticle reports back
 * to this fragment.
 */
public class AIMentorNewDetailsFragment extends RxLazyFragment implements View.OnClickListener, PlatformActionListener {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.recyclerView)
    EasyRecyclerView chatList;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBarH;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    /**
     * Shown whenever playback is paused or not yet started, and hidden once playAudio or a resume
     * tap runs.
     */
    @BindView(R.id.img_play)
    public ImageView imgPlay;

    @BindView(R.id.rl_view)
    RelativeLayout rlView;

    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;

    /**
     * First-run guide overlay; initData shows it once, and tapping imgGuide hides it.
     */
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.img_guide)
    ImageView imgGuide;

    /**
     * A new player is made on every playAudio call and released in onDestroyView and onDestroy; it
     * stays null until the first free dialogue loads, which onClick uses to decide on the pay
     * dialog.
     */
    private MediaPlayer mediaPlayer;
    private ChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read from the arguments in initData and assigned again from them inside loadDetails and the
     * pay dialog's checkout intent.
     */
    private int articleId;
    /**
     * This page's pager index; it picks the title from articleData's tutor list and decides the
     * next page in showNextMessage.
     */
    private int position;
    private String title;
    private List<NewAiDetailsBean.DataBeanX.DataBean> dataList;
    private NewAiDetailsBean.DataBeanX.ExtendBean extend;
    /**
     * Local copy of the collect count, taken from the server in loadDetails and changed by one on
     * each successful add or remove.
     */
    private int collectNum;
    private AudioManager audioManager;
    /**
     * Kept so that shareArticle can lay out and capture the whole page.
     */
    private View rootView2;
    private Bitmap shareBitmap;
    private Bitmap screenBitmap;
    private ArticlePayTipsDialog payTipsDialog;
    private AIBean.DataBeanX.DataBean articleData;
    private int memberLockType;

    /**
     * The full script, rebuilt from dataList in onEmpty; showNextMessage reads from it by
     * messageIndex.
     */
    private ArrayList<MessageInfo> allMessages = new ArrayList<>();
    private ArrayList<MessageInfo> pendingMessages = new ArrayList<>();
    private int messageIndex = 0;
    /**
     * One-element scratch list, because the adapter's addAll takes a collection.
     */
    private ArrayList<MessageInfo> visibleMessages = new ArrayList<>();
    private Timer timer = null;        //Timer 与 TimerTask都在工作线程中
    private TimerTask timerTask = null;                                    //通过 postUpdate() 将更新事件扔进主线程的消息队列中
    /**
     * Created in onEmpty, so postUpdate sends nothing until a dialogue has loaded.
     */
    private Handler updateHandler = null;

    /**
     * First tick after 1000 ms, then a 1000 ms period, both passed to Timer.schedule in
     * startTimer.
     */
    private static int timerDelay = 1000;
    private static int timerPeriod = 1000;
    /**
     * Static, so it is shared by every instance; it is only logged and is reset to 0 by stopTimer.
     */
    private static int tickCount = 0;
    /**
     * Loop condition inside the timer task: while it is false, each run sleeps once for 1500 ms.
     */
    private boolean sleeping = false;
    /**
     * Toggled by every tap on the page or a chat item; onPause forces it to true so that the next
     * tap resumes.
     */
    private boolean isPaused = false;
    private boolean isVip = false;

    /**
     * 0 means not collected, so the collect button calls addCollect; any other value calls
     * removeCollect.
     */
    private int collectId = 0;

    /**
     * Static and public, so it is shared across pages; onResume sets it from a stored preference,
     * and the next tap reloads the dialogue instead of toggling playback.
     */
    public static boolean hasBought = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is stored before being returned so that the screenshot in shareArticle
        // can reuse it.
        rootView2 = inflater.inflate(getLayoutId(), container, false);
        return rootView2;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter and layout manager must be in place before any load, because onEmpty and
        // showNextMessage call chatAdapter.
        initChatList();

        rlView.setOnClickListener(this);
        // Arguments come from newInstance; the + "" guards setText against a null title by
        // printing "null".
        title = getArguments().getString("title");
        tvTitle.setText(title + "");
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        // The default of -1 means the key has never been stored, so the guide appears only on the
        // first run and the key is then set to 1.
        if (SpUtil.get("ai_guide_has_click", -1) == -1) {
            rlGuide.setVisibility(View.VISIBLE);
            SpUtil.put("ai_guide_has_click", 1);
        } else {
            rlGuide.setVisibility(View.GONE);
        }
        imgGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlGuide.setVisibility(View.GONE);
            }
        });

        // Every field here mirrors a key written by newInstance; a fragment created without those
        // arguments would fail on getArguments().
        isVip = getArguments().getBoolean("vip");

        articleId = getArguments().getInt("id");
        position = getArguments().getInt("pos");
        memberLockType = getArguments().getInt("memberLockType");
        articleData = (AIBean.DataBeanX.DataBean) getArguments().getSerializable("data");
    }


    /**
     * Packs the page's identity into the arguments Bundle so that the values survive fragment
     * re-creation; articleData must be Serializable for putSerializable.
     */
    public static AIMentorNewDetailsFragment newInstance(int id, int position, boolean isVip,
                                                         AIBean.DataBeanX.DataBean articleData, String title, int memberLockType) {
        AIMentorNewDetailsFragment fragment = new AIMentorNewDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putBoolean("vip", isVip);
        args.putSerializable("data", articleData);
        args.putInt("pos", position);
        args.putInt("memberLockType", memberLockType);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The pager calls this as pages change: becoming visible starts a fresh load, which ends in
     * onEmpty and replays from the first line, while leaving pauses audio and stops the timer.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadDetails();
        } else {
            if (mediaPlayer != null) {
                imgPlay.setVisibility(View.VISIBLE);
                mediaPlayer.pause();
            }
            stopTimer();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        //如果已购买并返回了
        if ((boolean) SpUtil.get("has_buy_articles", false)) {
            // The stored flag is read once and then cleared, so a purchase is acted on by only one
            // resume; the next tap then reloads the content.
            hasBought = true;
            imgPlay.setVisibility(View.VISIBLE);
            if (payTipsDialog != null && payTipsDialog.isShowing()) {
                payTipsDialog.dismiss();
            }
            SpUtil.put("has_buy_articles", false);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_mentor_new_details;
    }

    /**
     * Fills the page after a successful free load: the background image, counts and icons come
     * from extend, and the chat script comes from dataList; the timer and the audio are restarted
     * at the end.
     */
    @Override
    public void onEmpty() {
        // Glide loads the image at 400 px with a 10% thumbnail shown first.
        Glide.with(this).load(extend.getImageUrl())
                .apply(new RequestOptions().override(400)).thumbnail(0.1f).into(imgBg);
        tvNum.setText(extend.getClickNum() + "");
        tvCollectNum.setText(extend.getCollectNum() + "");
        // Click type 1 shows the icon_zan_n image, and any other value shows icon_zan_p.
        if (extend.getClickType() == 1) {
            imgZan.setImageResource(R.drawable.icon_zan_n);
        } else {
            imgZan.setImageResource(R.drawable.icon_zan_p);
        }
        if (extend.getCollectId() == 0) {
            imgCollect.setImageResource(R.drawable.icon_collect_n);
        } else {
            imgCollect.setImageResource(R.drawable.icon_collect_p);
        }

        // Built on the main thread, since loadDetails delivers results on
        // AndroidSchedulers.mainThread(), so handleMessage can touch views; only what == 0 is
        // handled.
        updateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        showNextMessage();
                        break;
                }
            }
        };
        // The maximum counts every row, while progress counts only the lines shown: with 5 rows
        // where one has a sex other than 1 or 2, the bar stops at 4 out of 5.
        progressBarH.setMax(dataList.size());
        // allMessages is rebuilt on each load, and messageIndex and the shown lines are reset
        // here, so a reload starts from the first line.
        messageIndex = 0;
        chatAdapter.clear();
        allMessages.clear();
        // Sex 2 rows get the female header and setSex(1); sex 1 rows get the male header,
        // setSex(2) and send state 5. The stored "sex" (default 1) chooses the type: with 1, sex 2
        // rows get type 1 and sex 1 rows get type 2, and with 2 this is swapped. Any other stored
        // value leaves the type unset, and rows with any other sex are dropped.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getSex() == 2) {
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.setContent(dataList.get(i).getDialogueContent());
                if ((int) SpUtil.get("sex", 1) == 1) {
                    messageInfo.setType(1);
                } else if ((int) SpUtil.get("sex", 1) == 2) {
                    messageInfo.setType(2);
                }
                messageInfo.setHeader(R.drawable.icon_chat_female);
                messageInfo.setSex(1);
                allMessages.add(messageInfo);
            } else if (dataList.get(i).getSex() == 1) {
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.setContent(dataList.get(i).getDialogueContent());
                if ((int) SpUtil.get("sex", 1) == 1) {
                    messageInfo.setType(2);
                } else if ((int) SpUtil.get("sex", 1) == 2) {
                    messageInfo.setType(1);
                }
                messageInfo.setSendState(5);

                messageInfo.setHeader(R.drawable.icon_chat_male);
                messageInfo.setSex(2);
                allMessages.add(messageInfo);
            }
        }
        // stopTimer nulls the timer and task first, so startTimer builds new ones; scheduling a
        // TimerTask that was already scheduled throws IllegalStateException.
        stopTimer();
        startTimer();
        // The audio restarts on every load because playAudio releases the old player.
        playAudio(extend.getAimusic());
    }


    /**
     * Lays the root view out at the full screen size, captures it and halves it for the share
     * image; for example, a 1080x1920 screen gives a 540x960 bitmap.
     */
    private void shareArticle() {

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        ViewLayoutUtils.layout(rootView2, width, height);
        rootView2.destroyDrawingCache();
        rootView2.setDrawingCacheEnabled(true);
        screenBitmap = captureView(rootView2);

        Matrix matrix = new Matrix();
        matrix.setScale(0.5f, 0.5f);
        shareBitmap = Bitmap.createBitmap(screenBitmap, 0, 0, screenBitmap.getWidth(), screenBitmap.getHeight(), matrix, true);

        // The share itself only runs when the WeChat package is installed; otherwise the method
        // returns quietly after the capture.
        if (!AppInstallChecker.isInstalled("com.tencent.mm")) {
            return;
        }
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText("泡妞大法，无敌神功");
        sp.setTitle(title + "");
        sp.setUrl("http://www.baidu.com");
        sp.setWxUserName("YOUR_WX_MINIPROGRAM_ID");
        // The mini-program path carries articleId and title as query parameters joined by plain
        // string concatenation.
        sp.setWxPath("pages/aiDetail/aiDetail?articleId=" + articleId
                + "&title=" + title);
        Log.d("AIMentorDetailsActivity", "onViewClicked: -----" + screenBitmap);
        sp.setImageData(shareBitmap);
        // 微信小程序分享
        sp.setShareType(11);
        // Results come back through onComplete, onError and onCancel below, and only errors are
        // logged.
        wechat.setPlatformActionListener(this);
        wechat.share(sp);

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    /**
     * Logs the error message and shows nothing to the user.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.d("AIMentorDetailsActivity", "onError: ---------" + throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * 截取view
     */
    public static Bitmap captureView(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out; a width
        // or height of 0 makes createBitmap throw. RGB_565 stores no alpha and uses two bytes per
        // pixel.
        Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        // On API 11 and up, the view is measured exactly at its current size and laid out at its
        // own position; below that, it is measured unspecified and laid out at the origin.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(), (int) view.getY() + view.getMeasuredHeight());
        } else {

            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 点赞文章
     */
    private void likeArticle() {
        // With no network, the request is skipped without any message.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        // Sends type 3 with the article id; a code of 1 marks the like as done, 0 means it was
        // already liked, and errors are swallowed.
        ApiClient.createService(SpUtil.<String>get("real_host", "")).updateLoveNumById("", "9iwoq0q0siw",
                SpUtil.<String>get("userToken", ""), 3, articleId)
                .map(ResultBean::getData)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == 1) {
                        ToastUtil.show("点赞成功！");
                        imgZan.setImageResource(R.drawable.icon_zan_p);
                        // The shown count is the loaded click count plus one, taken from extend
                        // and not stored, so repeating the call still shows the same number.
                        tvNum.setText((extend.getClickNum() + 1) + "");
                    } else if (data.getCode() == 0) {
                        ToastUtil.show("你已经点赞了哦！");
                    }
                }, e -> {
                });
    }

    /**
     * 添加收藏
     */
    private void addCollect() {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        // Bound to the fragment lifecycle, so a response that arrives after the view is torn down
        // does not touch views; type 4 is sent with the article id.
        ApiClient.createService(SpUtil.<String>get("real_host", "")).addCollect("", "",
                SpUtil.<String>get("userToken", ""), articleId, 4)
                .compose(bindToLifecycle())
                .map(ResultBean::getData)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == 1) {
                        ToastUtil.show(data.getContext() + "");
                        imgCollect.setImageResource(R.drawable.icon_collect_p);
                        // For example, a count of 7 becomes 8, and collectId becomes 1 so that the
                        // next tap removes the collect.
                        collectNum++;
                        tvCollectNum.setText(collectNum + "");
                        collectId = 1;
                    } else {
                        ToastUtil.show(data.getContext() + "");
                    }
                }, e -> {
                });
    }

    /**
     * 取消收藏
     */
    private void removeCollect() {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        // Mirror of addCollect: on code 1 it decrements collectNum and resets collectId to 0, so
        // the next tap adds the collect again.
        ApiClient.createService(SpUtil.<String>get("real_host", "")).removeCollect("", "",
                SpUtil.<String>get("userToken", ""), articleId, 4)
                .compose(bindToLifecycle())
                .map(ResultBean::getData)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == 1) {
                        ToastUtil.show(data.getContext() + "");
                        imgCollect.setImageResource(R.drawable.icon_collect_n);
                        collectNum--;
                        tvCollectNum.setText(collectNum + "");
                        collectId = 0;
                    } else {
                        ToastUtil.show(data.getContext() + "");
                    }
                }, e -> {

                });
    }

    /**
     * 播放对话音频
     *
     * @param url
     */
    private void playAudio(String url) {
        // Releasing the old player first keeps only one instance alive across reloads.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            // Preparation is asynchronous, and playback starts in onPrepared; looping keeps the
            // track repeating until it is paused or released.
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });

            // The play icon is hidden as soon as preparation is requested, before any sound
            // starts.
            imgPlay.setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        // Transient focus is asked for on the music stream. audioFocusListener pauses on a
        // transient loss, resumes on gain, and on a full loss pauses and gives focus back.
        audioManager.requestAudioFocus(audioFocusListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request transient focus.
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Wires the list once; tapping a chat item behaves like tapping the page, except that
     * hasBought is not cleared here.
     */
    private void initChatList() {
        chatAdapter = new ChatAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        chatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // State 0 is the idle scroll state, so the whole list is redrawn whenever
                    // scrolling stops.
                    case 0:
                        chatAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        chatAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (hasBought) {
                    loadDetails();
                } else {
                    isPaused = !isPaused;
                    if (!isPaused) {
                        // isPaused has already been flipped at this point, so with no player the
                        // flag still changes while nothing plays.
                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.start();
                        imgPlay.setVisibility(View.GONE);
                        stopTimer();
                        startTimer();
                    } else {
                        imgPlay.setVisibility(View.VISIBLE);
                        mediaPlayer.pause();
                        stopTimer();
                    }
                }
            }
        });
    }

    /**
     * 加载对话数据
     */
    private void loadDetails() {
        // Fetches the dialogue for this page; only code 1 changes the content, and any other code
        // just hides the loading view.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        // articleId is assigned from the arguments inline as the request parameter.
        ApiClient.createService(SpUtil.<String>get("real_host", "")).getNewAiTutorDetail("",
                "9iwoq0q0siw", SpUtil.<String>get("userToken", ""),
                articleId = getArguments().getInt("id")).compose(bindToLifecycle())
                .map(NewAiDetailsBean::getData)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                         /*在主线程中更新ui*/
                    loadingView.setVisibility(View.GONE);
                    if (data.getCode() == 1) {
                        // collectId, dataList, extend and collectNum are all set before onEmpty
                        // runs, because onEmpty reads them.
                        collectId = data.getExtend().getCollectId();
                        dataList = data.getData();
                        extend = data.getExtend();
                        collectNum = extend.getCollectNum();
                        if (extend.getMemberLockType() != 2) {      //当前是不是付费文章 等于2免费 否则收费
                            // Paid content hides the chat and shows a snackbar, and no player is
                            // created, which is what sends later taps to showPayDialog.
                            chatList.setVisibility(View.GONE);
                            if (payTipsDialog != null) {
                                payTipsDialog.dismiss();
                            }
                            SnackbarUtil.show(getView(), "该部分为付费内容！");
                        } else {
                            chatList.setVisibility(View.VISIBLE);
                            onEmpty();
                        }
                    }
                }, e -> {
                    /*发生错误时调用*/
                    loadingView.setVisibility(View.GONE);
                    ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                });
    }

    /**
     * Handles taps on rlView. After a purchase it reloads and clears hasBought. Otherwise it
     * toggles playback: from the start state (false), the first tap sets isPaused to true and
     * pauses, and the next tap resumes and restarts the timer. With no player yet, both branches
     * open the pay dialog instead.
     */
    @Override
    public void onClick(View v) {

        if (hasBought) {
            loadDetails();
            hasBought = false;
        } else {
            isPaused = !isPaused;
            if (!isPaused) {
                Log.d("AIMentorDetailsActivity", "onClick: -----ssss---1----");
                if (mediaPlayer == null) {
                    showPayDialog();
                    return;
                }
                mediaPlayer.start();
                imgPlay.setVisibility(View.GONE);
                stopTimer();
                startTimer();
            } else {
                Log.d("AIMentorDetailsActivity", "onClick: -----ssss--2-----");
                if (mediaPlayer == null) {
                    showPayDialog();
                    return;
                }
                mediaPlayer.pause();
                imgPlay.setVisibility(View.VISIBLE);
                stopTimer();

            }
        }

    }

    /**
     * Like, collect and share send the user to login first when not logged in; back finishes the
     * host activity.
     */
    @OnClick({R.id.img_zan, R.id.img_collect, R.id.img_share, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_zan: //点赞
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                } else {
                    likeArticle();
                }
                break;
            case R.id.img_collect:  //收藏
                if (SpUtil.isLoggedIn()) {
                    if (collectId == 0) {
                        addCollect();
                    } else {
                        removeCollect();
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
            case R.id.img_share:    //分享
                if (SpUtil.isLoggedIn()) {
                    shareArticle();
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
            case R.id.back_btn:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Frees the player, returns audio focus and drops queued handler messages so that
     * showNextMessage cannot run once the views are gone; it then stops the timer.
     */
    @Override
    public void onDestroyView() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (audioManager != null)
            audioManager.abandonAudioFocus(audioFocusListener);
        if (updateHandler != null)
            updateHandler.removeCallbacksAndMessages(null);
        stopTimer();
        super.onDestroyView();
    }

    /**
     * Reuses the existing timer and task when present; after stopTimer both are null, so fresh
     * ones are made. Timer.schedule with a period is fixed-delay, and each run blocks its single
     * thread for 1500 ms, so lines appear roughly every 1.5 s after the first second.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {

                    Log.i("AIMentorDetailsActivity", "count: " + String.valueOf(tickCount));

                    // Runs on the Timer thread, so only a message is posted here; the view update
                    // happens on the main thread.
                    postUpdate(0);
                    do {
                        try {
                            Log.i("AIMentorDetailsActivity", "sleep(1000)...");
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                        }
                    } while (sleeping);     //暂停状态
                    ++tickCount;
                }
            };
        }
        if (timer != null && timerTask != null)
            timer.schedule(timerTask, timerDelay, timerPeriod);
    }

    /**
     * A cancelled Timer cannot schedule again, so both references are nulled, forcing startTimer
     * to build new objects.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();            //将原任务从队列中移除
            timerTask = null;
        }
        tickCount = 0;
    }

    /**
     * Does nothing while updateHandler is null, which is the case before the first free dialogue
     * loads.
     */
    public void postUpdate(int step) {
        if (updateHandler != null) {
            Message m = Message.obtain(updateHandler, step); //produce a new Message instance from the global pool
            updateHandler.sendMessage(m);                    //add message m to the end of the MessageQueue
        }
    }


    /**
     * Appends the line at messageIndex and advances it. At the end of the script, it stops the
     * timer and moves the host activity's static viewPager to the next page when one exists; for
     * example, pos 2 in a list of 4 goes to page 3, while pos 3 shows the "no more" toast.
     */
    private void showNextMessage() {
        Log.d("AIMentorDetailsActivity", "updateView: --p-" + messageIndex);
        Log.d("AIMentorDetailsActivity", "updateView: ---messageInfos.size()--" + allMessages.size());
        if (messageIndex >= allMessages.size()) {
            stopTimer();
            if (getArguments().getInt("pos") + 1 < articleData.getAitutorList().size()) {
                AIdetailsActivity.viewPager.setCurrentItem(getArguments().getInt("pos") + 1);
            } else {
                ToastUtil.show("没有更多了，看看其他分类吧");
            }
            return;
        }

        visibleMessages.clear();
        visibleMessages.add(allMessages.get(messageIndex));
        chatAdapter.addAll(visibleMessages);
        chatAdapter.notifyDataSetChanged();
        // Scrolls so that the newest line stays visible.
        chatList.scrollToPosition(chatAdapter.getAllData().size() - 1);
        messageIndex++;
        // Progress equals the number of lines shown so far, against the maximum set in onEmpty.
        progressBarH.setProgress(messageIndex);
    }


    /**
     * Pauses audio and marks the page paused, so that the next tap resumes playback; the timer is
     * stopped either way.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            imgPlay.setVisibility(View.VISIBLE);
            isPaused = true;
        }
        stopTimer();
    }

    /**
     * Repeats the teardown of onDestroyView, since the view teardown and the fragment destroy can
     * happen separately.
     */
    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (updateHandler != null)
            updateHandler.removeCallbacksAndMessages(null);
        stopTimer();
        super.onDestroy();
    }

    /**
     * Requires login, then offers the article purchase or VIP. "article" opens checkout with the
     * price and id extras and stores "ai_has_buy"; "video" does nothing; "vip" opens the VIP
     * screen.
     */
    private void showPayDialog() {
        if (!SpUtil.isLoggedIn()) {
            startActivity(new Intent(getContext(), LoginActivity2.class));
            return;
        }

        payTipsDialog = new ArticlePayTipsDialog(getContext(), "付费内容",
                "加入VIP免费查看,也可以使用", "个蜜钻单独购买",
                articleData.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
            @Override
            public void onPayOptionClicked(View clickView, String type) {
                switch (type) {
                    case "article":
                        startActivity(new Intent(getContext(), JieSuanActivity.class)
                                .putExtra("type", "isArticle")
                                .putExtra("moneyId", articleData.getMoneyId())
                                .putExtra("yuer", articleData.getDiamondMoney())
                                .putExtra("vipMoney", articleData.getMemberPrice())
                                .putExtra("articleId", articleId = getArguments().getInt("id"))
                                .putExtra("name", articleData.getAitutorList().get(position).getTitle())
                        );
                        payTipsDialog.dismiss();
                        SpUtil.put("ai_has_buy", true);
                        break;
                    case "video":
                        break;
                    case "vip":
                        startActivity(new Intent(getContext(), VipActivity.class));
                        payTipsDialog.dismiss();
                        break;
                }
            }
        });
        // The dialog is only shown if it is not already showing.
        if (!payTipsDialog.isShowing()) {
            payTipsDialog.show();
        }
    }

    /**
     * A transient loss pauses playback and a gain resumes it. A full loss pauses playback and
     * abandons focus, so focus is asked for again only by the next playAudio call.
     */
    AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                // Pause playback
                Log.d("AIMentorDetailsActivity", "onAudioFocusChange: ------1------");
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // Resume playback
                Log.d("AIMentorDetailsActivity", "onAudioFocusChange: ------2------");
                if (mediaPlayer != null) {
                    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // Pause playback
                Log.d("AIMentorDetailsActivity", "onAudioFocusChange: ------3------");
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                audioManager.abandonAudioFocus(audioFocusListener);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                Log.d("AIMentorDetailsActivity", "onAudioFocusChange: ------4------");
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } else if (focusChange == 0) {
                Log.d("AIMentorDetailsActivity", "onAudioFocusChange: ------5------");
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }
        }
    };

    /**
     * Rewinds the given player to the start when playback completes.
     */
    private final MediaPlayer.OnCompletionListener completionListener
            = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.seekTo(0);
        }
    };
}
