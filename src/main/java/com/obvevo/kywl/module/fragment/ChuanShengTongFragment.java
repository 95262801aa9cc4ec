/*
 * Shows a screen where messages fetched from a server scroll across as danmaku, while a looping
 * audio track can be toggled with a button. initData sets up the danmaku view and seek bar, then
 * loadData6 fetches sound data on an IO thread. On the main thread it stores the decrypted audio
 * path, the name list and the message list, fills the vertical scroll layout and starts a worker
 * thread. That worker's runnable walks soundList by index and hands each index to uiHandler, so
 * addDanmu decrypts and adds each item on the main thread. onResume may reload data without
 * starting a second worker, and onDestroy interrupts the worker and quits its looper.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.ChuanShengTongBean;
import com.obvevo.kywl.bean.love.DanmuEntity;
import com.obvevo.kywl.module.activity.CaoGaoXiangActivity;
import com.obvevo.kywl.module.activity.ChuanshengtongHelpActivity;
import com.obvevo.kywl.module.activity.LiuYanXiangActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.WritingActivity;
import com.obvevo.kywl.widget.autoscrolllayout.VerticalScrollLayout;
import com.orzangleli.xdanmuku.DanmuContainerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AesCipher;
import unnamed.ApiClient;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.orzangleli.xdanmuku.Model;
import unnamed.DanmuAdapter;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;

public class ChuanShengTongFragment extends RxLazyFragment {
    private static final String TAG = "ChuanShengTongFragment";
    @BindView(R.id.tv_chuanshengtong)
    TextView tvChuanshengtong;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.img_publish)
    ImageView imgPublish;
    @BindView(R.id.tv_caogao)
    TextView tvCaogao;
    @BindView(R.id.tv_liuyan)
    TextView tvLiuyan;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.danmuContainerView)
    DanmuContainerView danmuContainerView;
    @BindView(R.id.progress)
    SeekBar mSeekBar;
    @BindView(R.id.scroll_layout)
    VerticalScrollLayout scrollLayout;

    private Handler workerHandler; // 提交到工作者线程运行
    private Runnable soundRunnable;

    private List<String> soundNames;
    private String audioPath;

    /**
     * Recreated on every play-button tap; togglePlay releases the previous instance first, so only
     * the newest player holds resources.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Starts false, so the first tap on the play button takes the pause branch and only switches
     * the icon to play; the second tap starts audio.
     */
    private boolean paused;
    /**
     * Set by onResume before its reload so that handleData skips startDanmuThread and the existing
     * worker keeps running alone.
     */
    private boolean resuming;

    /**
     * Read by the worker thread for its size and by addDanmu on the main thread. Each successful
     * load replaces the reference, and the worker picks up the new size at its next loop check.
     */
    private List<ChuanShengTongBean.DataBeanX.DataBean.SoundListBean> soundList;

    private final int maxShowTime = 20000000;
    /**
     * Seek bar maximum, and the exclusive upper bound for a danmaku's random show time in
     * addDanmu.
     */
    private final int maxProgress = 20000;

    private ChuanShengTongBean.DataBeanX.DataBean dataBean;

    private boolean seeking;

    /**
     * Grows by one entity per worker message; nothing in this class removes entries.
     */
    List<Model> danmuList = new ArrayList<>();
    private Random random;

    /**
     * The runnable is built here but does nothing until startDanmuThread posts it to a worker
     * looper.
     */
    public ChuanShengTongFragment() {
        //定义默认的工作者线程
        soundRunnable = new Runnable() {
            public void run() {
                // Runs on the worker thread until onDestroy interrupts it. It only sends
                // indexes; addDanmu does the list lookup and view work on the main thread.
                while (true) {
                    // size() is read on every pass, so an empty list makes the outer loop just
                    // sleep 10 ms and check again.
                    for (int i = 0; i < soundList.size(); i++) {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.arg1 = i;
                        uiHandler.sendMessage(msg);
                        try {
                            // random pause of 500 to 2000 ms between two items
                            int delay = new Random().nextInt(2000) % 1501;
                            // nextInt(2000) gives 0 to 1999, and % 1501 folds 1501..1999 onto
                            // 0..498. For example, 1800 gives 299, so the sleep is 799 ms.
                            Thread.sleep(delay + 500);
                        } catch (InterruptedException e) {
                            LogUtil.printStackTrace(e);
                            return;
                        }
                    }
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        LogUtil.printStackTrace(e);
                        return;
                    }
                }
            }
        };
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initDanmu();
        loadData6();
    }

    List<String> tags = new ArrayList<>();

    private void loadData6() {
        // With a CMNET proxy detected, no request is sent and no field changes.
        if (NetworkUtil.isCmnetProxy(getContext())) {
            ToastUtil.showToast("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
            return;
        }
        // Host and token come from SpUtil. The call is bound to the fragment lifecycle, runs on
        // the IO scheduler, and delivers on the main thread, where handleData can touch views.
        ApiClient.getService(SpUtil.getString("real_host", "")).getHomeSounds(SpUtil.getString("userToken", ""), "9iwoq0q0siw", "").compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChuanShengTongBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast; earlier data and a running worker
                        // stay as they were.
                        ToastUtil.showToast("程序猿小哥正在更新数据，不要着急哦~");
                    }

                    @Override
                    public void onNext(ChuanShengTongBean response) {
                        handleData(response);
                    }

                    public void handleData(ChuanShengTongBean bean) {
                        // Any code other than 1 leaves every field untouched.
                        if (bean.getData().getCode() == 1) {
                            try {
                                // If decryption throws, audioPath keeps its previous value, which
                                // is null before any successful decryption.
                                audioPath = AesCipher.decryptAes(bean.getData().getData().getSoundAudio(), SecurityConstants.aesIv);
                            } catch (Exception e) {
                                LogUtil.printStackTrace(e);
                            }
                            dataBean = bean.getData().getData();
                            soundNames = bean.getData().getData().getSoundNameList();
                            soundList = bean.getData().getData().getSoundList();
                            initScrollLayout();
                            // Only a load not started by onResume starts the worker thread.
                            if (!resuming) {
                                startDanmuThread();
                                resuming = false;
                            }
                        }
                    }
                });
    }


    private void initDanmu() {
        random = new Random();
        // The range 0 to 20000 matches the show-time range given to each danmaku in addDanmu.
        mSeekBar.setMax(maxProgress);
        DanmuAdapter danmuAdapter = new DanmuAdapter(getContext(), soundList);
        danmuContainerView.setAdapter(danmuAdapter);
        danmuContainerView.setSpeed(5);
        danmuContainerView.setGravity(DanmuContainerView.GRAVITY_FULL);
        danmuContainerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // User drags and programmatic changes call different overloads on the container;
                // only programmatic changes pass the progress value.
                if (fromUser) {
                    danmuContainerView.a();
                } else {
                    danmuContainerView.a(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                setSeeking(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setSeeking(false);
            }
        });
    }

    private void initScrollLayout() {
        // A new adapter is set on every load, so the scroll layout shows only the latest names.
        ScrollAdapter adapter = new ScrollAdapter();
        scrollLayout.setAdapter(adapter);
        List<ScrollItem> list = new ArrayList<ScrollItem>();
        for (int i = 0; i < soundNames.size(); ++i) {
            ScrollItem item = new ScrollItem();
            // The title is a label plus the index, so the third name gets index 2; getView writes
            // only content into views.
            item.title = "标签" + i;
            item.content = soundNames.get(i);
            list.add(item);
        }
        adapter.setList(list);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_chuanshengtong;
    }

    @OnClick({R.id.tv_chuanshengtong, R.id.tv_help, R.id.img_play, R.id.img_publish, R.id.tv_caogao, R.id.tv_liuyan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chuanshengtong:
                startActivity(new Intent(getContext(), WritingActivity.class));
                break;
            case R.id.tv_help:
                startActivity(new Intent(getContext(), ChuanshengtongHelpActivity.class));
                break;
            case R.id.img_play:
                // Uses the audio path from the last successful load, which may still be null.
                togglePlay(audioPath);
                break;
            case R.id.img_publish:
                if (SpUtil.isLogin()) {
                    // Price, member price and money id come from the last successful load; before
                    // one, the tap does nothing.
                    if (dataBean != null) {
                        startActivity(new Intent(getContext(), WritingActivity.class).putExtra("yuer", dataBean.getDiamondMoney()).putExtra("vipMoney", dataBean.getMemberPrice()).putExtra("moneyId", dataBean.getMoneyId()));
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
            case R.id.tv_caogao:
                //草稿箱
                if (SpUtil.isLogin()) {
                    startActivity(new Intent(getContext(), CaoGaoXiangActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
            case R.id.tv_liuyan:
                //留言箱
                if (SpUtil.isLogin()) {
                    startActivity(new Intent(getContext(), LiuYanXiangActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
        }
    }

    /**
     * Each call creates and starts a new HandlerThread. Posting soundRunnable occupies its looper
     * until the runnable returns on interrupt.
     */
    public void startDanmuThread() {
        //启动工作者线程
        HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());

        //将runnable提交到工作者线程中去执行
        workerHandler.post(soundRunnable);
    }

    private void togglePlay(String audioPath) {
        // Releasing first means any tap stops current playback before the new player is set up.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        if (!paused) {
            mediaPlayer.pause();
            paused = true;
            imgPlay.setBackgroundResource(R.drawable.icon_cst_play);
        } else {
            try {
                // If setDataSource or prepareAsync throws, the icon is not changed but paused
                // still becomes false, so the next tap goes to the pause branch.
                mediaPlayer.setDataSource(audioPath);
                mediaPlayer.prepareAsync(); // prepare之后自动播放
                mediaPlayer.setLooping(true);
                // onPrepared starts playback; with looping set, the track repeats until a later
                // tap releases this player.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //装载完毕开始播放流媒体
                        mp.start();
                    }
                });
                imgPlay.setBackgroundResource(R.drawable.icon_cst_pause);
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
            paused = false;
        }
    }

    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    /**
     * Reached only through uiHandler, so it runs on that handler's thread. index must be within
     * the current soundList.
     */
    public void addDanmu(int index) {
        DanmuEntity entity = new DanmuEntity();
        try {
            // A decryption failure leaves content unset, but the entity is still added with its
            // image.
            entity.setContent(AesCipher.decryptAes(soundList.get(index).getContent(), SecurityConstants.aesIv));
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        entity.setImg(soundList.get(index).getUserImg());
        entity.setType(0);
        entity.setTime("23:20:11");
        // nextFloat lies in [0, 1), so the show time lies in 0 to 19999; for example, 0.25 gives
        // 5000.
        entity.setShowTime((long) (maxProgress * random.nextFloat()));
        danmuList.add(entity);
        // When danmuContainerView is null, the entity is kept only in danmuList.
        if (danmuContainerView != null) {
            danmuContainerView.addDanmu(entity);
        }
    }

    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * constructs the fragment. Messages with what 1 carry an index into soundList in arg1.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                addDanmu(msg.arg1);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when data exists, the diamond price is null or "0", and the user is logged
        // in.
        if (dataBean != null) {
            if (dataBean.getDiamondMoney() == null || dataBean.getDiamondMoney().equals("0")) {
                if (SpUtil.isLogin()) {
                    resuming = true;
                    loadData6();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Acts only when the worker started and a player exists: it pauses audio and drops a
        // still-queued soundRunnable. A runnable already looping is not stopped by
        // removeCallbacks.
        if (workerHandler != null) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                workerHandler.removeCallbacks(soundRunnable);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (workerHandler != null) {
            workerHandler.removeCallbacks(soundRunnable);
            // The loop is already running, so it is interrupted and its thread's looper quit.
            workerHandler.getLooper().getThread().interrupt();
            workerHandler.getLooper().quit();
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacks(null);
        }
        super.onDestroy();
    }

    static class ScrollItem {
        public String title;
        public String content;

        private ScrollItem() {
        }
    }

    /**
     * Feeds the vertical scroll layout; each row shows two consecutive names.
     */
    static class ScrollAdapter extends BaseAdapter {
        private List<ScrollItem> items = new ArrayList<ScrollItem>();

        /**
         * Stores the given list as is, then refreshes the views; the log shows the new size.
         */
        public void setList(List<ScrollItem> items) {
            this.items = items;
            notifyDataSetChanged();
            Log.d(TAG, "setList: ---"+items.size());
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        public ScrollItem getItemAt(int position) {
            return items.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_layout, parent, false);
                // The holder is cached in the tag, so recycled rows skip the view lookups.
                convertView.setTag(new ScrollViewHolder(convertView));
            }

            ScrollViewHolder viewHolder = (ScrollViewHolder) convertView
                    .getTag();
            // Rows pair item i with item i+1, and the last position sets no text. With 3 names,
            // row 2 keeps its inflated or recycled text.
            if (position + 1 < items.size()) {
                viewHolder.textView.setText(getItemAt(position).content);
                viewHolder.text1View.setText(getItemAt(position + 1).content);
            }
            return convertView;
        }
    }

    /**
     * Holds the four text views of item_layout, looked up once per inflated row.
     */
    static class ScrollViewHolder {
        private TextView titleView;
        private TextView textView;
        private TextView title1View;
        private TextView text1View;

        public ScrollViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.title);
            textView = (TextView) view.findViewById(R.id.text);
            title1View = (TextView) view.findViewById(R.id.title1);
            text1View = (TextView) view.findViewById(R.id.text1);
        }
    }
}
