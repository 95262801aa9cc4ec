/*
 * Plays a mentor's scripted dialogue on its own, over a background image and looping music. After
 * a reply with code 1, onActivityPaused() loads the image with Glide, starts the music, builds the
 * message list and starts a Timer. Each timer run posts message 0 to a Handler, and that Handler
 * calls showNextMessage() to append one message. A tap on the screen or on any chat item flips
 * paused: pausing pauses the music and cancels the timer, and resuming starts both again. When the
 * script runs out the timer stops, and onDestroy releases the player and the timer.
 */
package com.obvevo.kywl.module.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.ChatAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.MessageInfo;
import com.obvevo.kywl.bean.love.NewAiDetailsBean;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.bumptech.glide.Glide;
import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.WindowStyleUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * AI导师：
 */

public class AIMentorNewDetailsActivity extends RxBaseActivity implements View.OnClickListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;   //标题栏
    @BindView(R.id.recyclerView)
    EasyRecyclerView chatList;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBarH;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.img_tiyan)
    ImageView imgTiyan;
    @BindView(R.id.rl_step1)
    RelativeLayout rlStep1;
    @BindView(R.id.img_tiyan_again)
    ImageView imgTiyanAgain;
    @BindView(R.id.rl_step2)
    RelativeLayout rlStep2;
    @BindView(R.id.img_bg)
    ImageView imgBg;

    private ChatAdapter chatAdapter;
    private ArrayList<MessageInfo> messages = new ArrayList<>();
    /**
     * Not read or written by any of the shown methods.
     */
    private ArrayList<MessageInfo> sentMessages = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Index of the next message to show. It also drives the progress bar and the first-run guide.
     */
    private int messageIndex = 0;
    private ArrayList<MessageInfo> selectedMessages = new ArrayList<>();
    private List<NewAiDetailsBean.DataBeanX.DataBean> dataList;

    private String title;
    private int mentorId;
    /**
     * Holds the background image URL and the music source. It is null until a reply with code 1
     * arrives.
     */
    private NewAiDetailsBean.DataBeanX.ExtendBean extendBean;
    private MediaPlayer mediaPlayer;

    @Override
    public int getLayoutId() {
        // Applies the window style before the layout id is returned. This activity shares its
        // layout with AIMentorDetailsActivity.
        WindowStyleUtil.apply(this, true);
        return R.layout.activity_ai_mentor_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mentorId = getIntent().getIntExtra("id", -1);
        title = getIntent().getStringExtra("title");
        initChatList();
        loadData();

        rlView.setOnClickListener(this);

        // "isClick" is shared with AIMentorDetailsActivity, so finishing the guide in either
        // activity hides it in both.
        if (SpUtil.getInt("isClick", -1) == -1) {
            rlStep1.setVisibility(View.VISIBLE);
            rlStep2.setVisibility(View.GONE);
        }

        // The Handler is built with no Looper argument, so it delivers messages on the thread that
        // runs initData. The reply is observed on the main thread, so startTimer() runs only after
        // this assignment.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    showNextMessage();
                }
            }
        };
    }

    private void loadData() {
        if (NetworkUtil.isUnavailable(AIMentorNewDetailsActivity.this)) {
            return;
        }
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getNewAiTutorDetail("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), mentorId)
                .compose(bindToLifecycle())
                .map(aiMentorDetailsBean -> {
                    return aiMentorDetailsBean.getData();
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext -> {
                    // Codes other than 1 and request errors are ignored, so nothing plays and taps
                    // only toggle paused.
                    if (onNext.getCode() == 1) {
                        this.dataList = onNext.getData();
                        this.extendBean = onNext.getExtend();
                        onActivityPaused();
                    }
                }, onError -> {
                });
    }

    @Override
    public void initViews() {
        tvTitle.setText(title + "");
    }


    /**
     * Builds the messages the same way as AIMentorDetailsActivity: sex 2 becomes a type 1 female
     * message, sex 1 becomes a type 2 male message, and other values are skipped. It then starts
     * auto-play. extendBean and dataList must both be set before this runs.
     */
    @Override
    public void onActivityPaused() {
        Glide.with(this).load(extendBean.getImageUrl()).thumbnail((float) 0.3)
                .transition(new DrawableTransitionOptions().crossFade(400))
                .into(imgBg);
        // Music starts before the timer, so the track is already loading when the first message
        // appears.
        playMusic(extendBean.getAimusic());
        progressBarH.setMax(dataList.size());
        messages.clear();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getSex() == 2) {
                MessageInfo info = new MessageInfo();
                info.setContent(dataList.get(i).getDialogueContent());
                info.setType(1);
                info.setHeader(R.drawable.icon_chat_female);
                info.setSex(1);
                messages.add(info);
            } else if (dataList.get(i).getSex() == 1) {
                MessageInfo info = new MessageInfo();
                info.setContent(dataList.get(i).getDialogueContent());
                info.setType(2);
                info.setSendState(5);
                info.setHeader(R.drawable.icon_chat_male);
                info.setSex(2);
                messages.add(info);
            }
        }
        // Calling startTimer() again while a task is still scheduled would throw, because a
        // TimerTask can be scheduled only once.
        startTimer();
    }

    /**
     * Releases any earlier player so only one track plays. prepareAsync() readies the source in the
     * background and playback starts once it is ready. A failure is only logged, which leaves an
     * unstarted player in mediaPlayer.
     */
    private void playMusic(String aimusic) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(aimusic);
            mediaPlayer.setLooping(true);
            // If paused is true when preparation finishes, the player stays unstarted until a
            // resume tap calls start().
            mediaPlayer.setOnPreparedListener(mp -> {
                if (!paused) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtil.log(e);
        }
    }

    private void initChatList() {
        chatAdapter = new ChatAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        chatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    //停止滚动了
                    case RecyclerView.SCROLL_STATE_IDLE:
                        chatAdapter.notifyDataSetChanged();
                        break;
                    //滚动中
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    default:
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
            public void onItemClick(int i) {
                // A tap on any chat item toggles pause, the same as a tap on the screen.
                paused = paused ? false : true;
                if (!paused) {
                    mediaPlayer.start();
                    startTimer();
                } else {
                    mediaPlayer.pause();
                    stopTimer();
                }
            }
        });
    }

    /**
     * Static fields are shared by every instance of this activity.
     */
    private static int initialDelay = 1000;
    private static int period = 1000;
    /**
     * Counts finished timer runs for logging only. It is reset to 0 by stopTimer().
     */
    private static int count = 0;
    private Timer timer = null;
    private TimerTask timerTask = null;
    private Handler handler = null;
    /**
     * While this is true, a running task keeps sleeping and does not finish.
     */
    private boolean holdTimer = false;
    private boolean paused = false;    //此变量默认为false，可通过事件更改为true

    /**
     * Timer runs its tasks on one thread and schedule() uses fixed delay, so the 1.5 s sleep
     * inside each run stretches the 1 s period. The first tick comes at about 1.0 s, then about
     * 2.5 s and 4.0 s.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask() {
                public void run() {
                    Log.i("AIMentorDetailsActivity", "count: " + String.valueOf(count));
                    // The task runs on the Timer thread, so it hands the tick to the Handler
                    // instead of touching views directly.
                    postTick(0);
                    // 保持期间一直等待，结束后计数加一
                    while (true) {
                        try {
                            Log.i("AIMentorDetailsActivity", "sleep(1000)...");
                            Thread.sleep(1500L);
                        } catch (InterruptedException ignored) {
                        }
                        if (holdTimer == false) {
                            count++;
                            break;
                        }
                    }
                }
            };
        }
        if ((timer != null) && (timerTask != null))
            timer.schedule(timerTask, initialDelay, period);
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again. Nulling both makes the next
     * startTimer() create new ones.
     */
    private void stopTimer() {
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
     * Sends a message whose what field is i to the Handler; only 0 triggers showNextMessage(). A
     * tick is dropped while handler is null.
     */
    public void postTick(int i) {
        if (handler != null) {
            Message msg = Message.obtain(handler, i);
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onClick(View v) {
        // Before the music player exists, that is before a reply with code 1, taps are ignored.
        if (mediaPlayer == null) {
            return;
        }
        // Flips between playing and paused. Each change keeps the music and the timer in the same
        // state.
        paused = paused ? false : true;
        if (!paused) {
            mediaPlayer.start();
            startTimer();
        } else {
            mediaPlayer.pause();
            stopTimer();
        }
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * Called on the main thread for each tick. With three messages, the ticks show messages 0, 1
     * and 2. The fourth tick stops the timer and shows the toast. The guide switches to step 2
     * after the first message and is hidden and saved after the second.
     */
    private void showNextMessage() {
        // Once every message is shown, the timer is stopped and this toast shows once.
        if (messageIndex >= messages.size()) {
            stopTimer();
            ToastUtil.show("没有啦");
            return;
        }
        selectedMessages.clear();
        selectedMessages.add(messages.get(messageIndex));
        // addAll appends the whole list, which at this point holds only the one new message.
        chatAdapter.addAll(selectedMessages);
        chatAdapter.notifyDataSetChanged();
        chatList.scrollToPosition(chatAdapter.getAllData().size() - 1);
        messageIndex++;
        progressBarH.setProgress(messageIndex);
        if (SpUtil.getInt("isClick", -1) == -1) {
            if (messageIndex == 1) {
                rlStep1.setVisibility(View.GONE);
                rlStep2.setVisibility(View.VISIBLE);
            } else if (messageIndex == 2) {
                rlStep1.setVisibility(View.GONE);
                rlStep2.setVisibility(View.GONE);
                SpUtil.putInt("isClick", messageIndex);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Stops and releases the player so the music does not keep playing after the activity
        // closes.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = null;
        // Cancels the timer so no further ticks are posted after destroy.
        stopTimer();
        super.onDestroy();
    }
}
