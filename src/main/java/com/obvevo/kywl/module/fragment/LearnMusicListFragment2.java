/*
 * Lists a course's sections in a RecyclerView and drives playback through broadcasts to a player
 * service rather than direct calls. Each play path first runs prepareData, which decrypts every
 * section URL into a MusicInfo list handed to the shared MusicManager, and then stores a 1-based
 * track index under MusicController's "id" key. The shared static PlayerManagerReceiver.status (0
 * stopped, 1 playing, 2 paused, as the receiver's logs name them) decides both the play-state icon
 * and which command playMusic sends. A receiver registered in initData and removed in onDestroy
 * refreshes the list and icon whenever the UI-update broadcast arrives.
 */
package com.obvevo.kywl.module.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.music.LearnMusicListAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.music.KeChengInfoBean;
import com.obvevo.kywl.bean.music.MusicInfo;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.reciever.PlayerManagerReceiver;

import java.util.ArrayList;
import java.util.List;

import unnamed.AesCipher;
import unnamed.PinyinUtil;
import unnamed.SecurityConstants;
import unnamed.MusicController;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.LogUtil;
import unnamed.MusicManager;

/**
 * Suppresses the lint check that flags fragments with a constructor taking arguments, which this
 * class has.
 */
@SuppressLint("ValidFragment")
public class LearnMusicListFragment2 extends RxLazyFragment {

    @BindView(R.id.ll_sequence)
    LinearLayout llSequence;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Built in onRetry; stays null when initData returns early, which is why onResume checks it.
     */
    public LearnMusicListAdapter adapter;
    /**
     * Shows icon_info_pause while status is 1 and icon_info_play for statuses 0 and 2.
     */
    @BindView(R.id.img_play_state)
    ImageView imgPlayState;
    /**
     * Supplied only through the constructor and indexed by every method below; null only in a
     * re-created fragment, whose page stays empty.
     */
    private List<KeChengInfoBean.DataBeanX.DataBean.KnobListBean> knobList;
    /**
     * Written to the "musicName" preference each time playMusic runs.
     */
    private String musicName;
    /**
     * Set in initData when a scanned section has type 2; passed to the adapter and sent as the
     * "shikan" extra by the play-all button.
     */
    private boolean trialListened;
    /**
     * Only value 2 enables the play-all button and restores the icon from the current track; any
     * other value resets the shared status to 0.
     */
    private int courseMode;

    /**
     * Created only by the argument constructor, then rebuilt by prepareData and given to the
     * MusicManager.
     */
    private List<MusicInfo> musicInfoList;
    private MusicManager playerManager;
    /**
     * Copy of the 1-based "id" value; curMusicPath is the MusicManager's path for it and is
     * compared with decrypted section URLs.
     */
    private int curMusicId;
    private String curMusicPath;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_music_list;
    }

    @Override
    public void initData(Bundle bundle) {
        // A re-created fragment has no list, so no adapter or receiver is created and both fields
        // stay null.
        if (knobList == null) {
            return;
        }
        // The adapter is built here, before the loop below can set trialListened, so it receives
        // the flag's value at this point.
        onRetry();
        tvNum.setText("共" + knobList.size() + "节");
        playerManager = MusicManager.getInstance(getContext());

        if (courseMode == 2) {
            curMusicId = MusicController.getInt("id");
            curMusicPath = playerManager.getMusicPath(curMusicId);
            // Status is kept aside because each non-matching section before the match resets the
            // shared status to 0 and the match puts it back. Example: saved status 1, current
            // track at index 2: sections 0 and 1 set 0, section 2 restores 1 and shows the pause
            // icon. If no section matches, status ends at 0.
            int savedStatus = PlayerManagerReceiver.status;
            for (int i = 0; i < knobList.size(); i++) {
                try {
                    Log.d("LearnMusicListFragment", "finishCreateView: ---2--" + AesCipher.decryptAes(knobList.get(i).getKnobUrl(), SecurityConstants.aesIv));
                    if (knobList.get(i).getKnobType() == 2) {
                        ToastUtil.show("检测到试看");
                        trialListened = true;
                    }
                    if (AesCipher.decryptAes(knobList.get(i).getKnobUrl(), SecurityConstants.aesIv).equals(curMusicPath)) {
                        ToastUtil.show("在本页");
                        if (savedStatus == 1) {
                            imgPlayState.setImageResource(R.drawable.icon_info_pause);
                        } else if (savedStatus == 2) {
                            imgPlayState.setImageResource(R.drawable.icon_info_play);
                        }
                        PlayerManagerReceiver.status = savedStatus;
                        // Stops at the match, so sections after it are never checked for type 2.
                        break;
                    } else {
                        ToastUtil.show("不在本页");
                        PlayerManagerReceiver.status = 0;
                    }
                } catch (Exception e) {
                    // A section whose URL fails to decrypt is skipped; the scan goes on with the
                    // next one.
                    Log.d("LearnMusicListFragment", "finishCreateView:--3--- " + e.toString());
                    LogUtil.logException(e);
                }
            }
        } else {
            PlayerManagerReceiver.status = 0;
        }


        // Registration happens only after the list is known to exist; re-registering replaces any
        // earlier receiver.
        registerPlayReceiver();
    }

    @Override
    protected void onRetry() {
        // Passes the stored "type" preference, empty when unset, along with the list and the trial
        // flag.
        adapter = new LearnMusicListAdapter(recyclerView, knobList, trialListened, SpUtil.getString("type", ""));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Every row click sends a logged-out user to the login screen before any type
                // check.
                if (!SpUtil.isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                    return;
                }
                if (knobList.get(position).getKnobType() == 2) {//免费试看
                    // prepareData runs before the broadcast so the MusicManager holds this page's
                    // full list. If decryption fails, the intent goes out without a "path" extra.
                    prepareData();
                    Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                    intent.putExtra("cmd", 2);
                    intent.putExtra("shikan", true);
                    try {
                        intent.putExtra("path", AesCipher.decryptAes(knobList.get(position).getKnobUrl(), SecurityConstants.aesIv));
                    } catch (Exception e) {
                        LogUtil.logException(e);
                    }
                    getActivity().sendBroadcast(intent);
                    // Saved after prepareData because its initCurPlaying also writes "id"; this
                    // later write wins. Position 0 becomes id 1, matching the 1-based ids
                    // playMusic reads.
                    MusicController.saveInt("id", position + 1);
                    adapter.notifyDataSetChanged();
                } else if (knobList.get(position).getKnobType() == 3) {//已购买
                    prepareData();
                    Log.i("LearnMusicListFragment", "onClick: 播放 " + knobList.get(position).getTitle());
                    Log.d("LearnMusicListFragment", "onItemClick: ---id-" + knobList.get(position).getId());

                    //点击歌曲的 索引 即是position的值。
                    playerManager.getMusicPath(position);

                    Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                    intent.putExtra("cmd", 2);
                    try {
                        intent.putExtra("path", AesCipher.decryptAes(knobList.get(position).getKnobUrl(), SecurityConstants.aesIv));
                    } catch (Exception e) {
                        LogUtil.logException(e);
                    }
                    getActivity().sendBroadcast(intent);

                    MusicController.saveInt("id", position + 1);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show("请先购买课程！");
                }
            }
        });
    }

    /**
     * Only ll_play has a case; other clicks fall through the switch without effect.
     */
    @OnClick({R.id.ll_sequence, R.id.ll_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_play:
                if (SpUtil.isLogin()) {
                    if (courseMode == 2) {
                        // prepareData must run first: its initCurPlaying writes the "id" that
                        // playMusic reads.
                        prepareData();
                        playMusic();
                        // This fragment's own PlayStateReceiver also listens for this action, so
                        // sending it refreshes the list and icon here.
                        Intent intent = new Intent("com.loveyou.ky.reciever.PlayerManagerReceiver:action_update_ui_adapter_broad_cast");
                        intent.putExtra("shikan", trialListened);
                        getActivity().sendBroadcast(intent);
                    } else {
                        ToastUtil.show("该课程尚未解锁，您可点击体验试听内容！");
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Redraws rows on return so they reflect any track change made while the fragment was
            // hidden.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds musicInfoList from knobList on every call; clearing first keeps entries from
     * doubling. Element 0 is only logged when the list is non-empty, and each title's
     * pinyin must be non-empty for charAt(0).
     */
    private void prepareData() {
        //遍历歌曲列表  封装 MusicInfo,存入musicInfoList
        musicInfoList.clear();
        for (int i = 0; i < knobList.size(); i++) {
            MusicInfo musicInfo = new MusicInfo();
            Log.d("LearnMusicListFragment", "prepareData: -----" + knobList.get(i).getTitle());
            musicInfo.setName(knobList.get(i).getTitle());
            musicInfo.setSinger(knobList.get(i).getAuthor());
            try {
                musicInfo.setPath(AesCipher.decryptAes(knobList.get(i).getKnobUrl(), SecurityConstants.aesIv));
            } catch (Exception e) {
                LogUtil.logException(e);
            }
            musicInfo.setFirstLetter("" + PinyinUtil.getPinyin(knobList.get(i).getTitle()).toUpperCase().charAt(0));
            this.musicInfoList.add(musicInfo);
        }
        // The path is looked up before setMusicList replaces the manager's list, so it refers to
        // the track saved before this call.
        curMusicId = MusicController.getInt("id");
        curMusicPath = playerManager.getMusicPath(curMusicId);
        Log.d("LearnMusicListFragment", "prepareData: -curMusicId--" + curMusicId);
        Log.d("LearnMusicListFragment", "prepareData: -curMusicPath--" + curMusicPath);
        playerManager.setMusicList(musicInfoList);
        Log.d("LearnMusicListFragment", "initFreeRv: ----" + musicInfoList.size());
        Log.d("LearnMusicListFragment", "prepareData: ----" + "" + musicInfoList.toString());
        if (!musicInfoList.isEmpty()) {
            Log.d("LearnMusicListFragment", "onViewClicked: --------" + musicInfoList.get(0).getName());
            Log.d("LearnMusicListFragment", "initFreeRv: ----------" + musicInfoList.get(0).getPath());
        }
        // Turns curMusicPath into a 1-based "id" within the new list; with no match the id resets
        // to 1.
        initCurPlaying();
    }

    /**
     * The arguments live only in fields. When the system re-creates this fragment through the
     * no-argument constructor, it has no list and leaves the page empty.
     */
    public LearnMusicListFragment2() {
    }

    /**
     * Only this constructor creates musicInfoList; prepareData depends on it being non-null.
     */
    public LearnMusicListFragment2(String musicName, int courseMode, List<KeChengInfoBean.DataBeanX.DataBean.KnobListBean> knobList) {
        this.musicName = musicName;
        this.courseMode = courseMode;
        this.knobList = knobList;
        musicInfoList = new ArrayList<>();
    }

    /**
     * play music
     */
    private void playMusic() {
        SpUtil.putString("musicName", musicName);
        int musicId = MusicController.getInt("id");
        Log.d("LearnMusicListFragment", "play: --musicId--" + musicId);
        // Ids 0 and -1 are treated as no track selected.
        if (musicId != -1 && musicId != 0) {
            // Paused (2) sends cmd 2 without a path, playing (1) sends cmd 3, and stopped or any
            // other status sends cmd 2 with the id's path; the receiving service interprets these
            // values.
            if (PlayerManagerReceiver.status == 2) {
                Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                intent.putExtra("cmd", 2);
                getActivity().sendBroadcast(intent);
            } else if (PlayerManagerReceiver.status == 1) {
                Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                intent.putExtra("cmd", 3);
                getActivity().sendBroadcast(intent);
            } else {
                String filePath = playerManager.getMusicPath(musicId);
                Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                intent.putExtra("cmd", 2);
                intent.putExtra("path", filePath);
                getActivity().sendBroadcast(intent);
            }
        } else {
            // With no valid id the manager position becomes -1, cmd 4 goes out on a different
            // action, and a "song does not exist" toast appears.
            playerManager.setCurrentPosition(-1);
            Intent intent = new Intent("com.example.vinyl.start_mediaplayer");
            intent.putExtra("cmd", 4);
            getActivity().sendBroadcast(intent);
            Toast.makeText(getContext(), "歌曲不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans the whole list without breaking and saves the 1-based position of the entry whose path
     * equals curMusicPath. Example: match at index 3 gives id 4. If an entry's getPath() returns
     * null, equals throws, the catch logs it, and "id" is left unwritten.
     */
    private void initCurPlaying() {
        try {
            //遍历歌单, 根据歌曲路径找出其位置,
            //id 默认1,  1代表从头开始
            int i = 1;
            if (musicInfoList != null) {
                for (MusicInfo musicInfo : musicInfoList) {
                    Log.d("LearnMusicListFragment", "initCurPlaying: ---------" + musicInfoList.get(0).getPath());
                    Log.d("LearnMusicListFragment", "initCurPlaying: info.getPath() = " + musicInfo.getPath());
                    Log.d("LearnMusicListFragment", "initCurPlaying: curMusicPath = " + curMusicPath);
                    if (musicInfo.getPath().equals(curMusicPath)) { // current playing
                        Log.d("LearnMusicListFragment", "initCurPlaying: musicInfoList.indexOf(info) = " + musicInfoList.indexOf(musicInfo));
                        i = musicInfoList.indexOf(musicInfo) + 1;
                    }
                }
            }
            MusicController.saveInt("id", i);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    /**
     * Non-null after the first registration; used to avoid registering a second receiver.
     */
    private PlayStateReceiver playStateReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the activity does not keep delivering to a
        // destroyed fragment.
        unregisterPlayReceiver();
    }

    private void registerPlayReceiver(){
        try {
            // Unregisters the previous receiver so a repeated initData leaves only one registered.
            if (playStateReceiver != null) {
                unregisterPlayReceiver();
            }
            playStateReceiver = new PlayStateReceiver();
            IntentFilter filiter = new IntentFilter();
            filiter.addAction("com.loveyou.ky.reciever.PlayerManagerReceiver:action_update_ui_adapter_broad_cast");
            // Listens only for the UI-update action, the same one the play-all button sends.
            getActivity().registerReceiver(playStateReceiver, filiter);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    private void unregisterPlayReceiver() {
        try {
            // Null when initData returned early, so nothing was registered; any exception from
            // unregistering is logged, not thrown.
            if (playStateReceiver != null) {
                getActivity().unregisterReceiver(playStateReceiver);
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    /**
     * Mirrors the shared status into the row list and the play-state icon on each UI-update
     * broadcast.
     */
    class PlayStateReceiver extends BroadcastReceiver {
        private PlayStateReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // Rows are refreshed first; a status other than 0, 1 or 2 leaves the icon as it was.
            adapter.notifyDataSetChanged();
            switch (PlayerManagerReceiver.status) {
                case 0:
                    Log.d("LearnMusicListFragment", "initPlayIv: -----STATUS_STOP------");
                    imgPlayState.setImageResource(R.drawable.icon_info_play);
                    break;
                case 2:
                    Log.d("LearnMusicListFragment", "initPlayIv: -----STATUS_PAUSE------");
                    imgPlayState.setImageResource(R.drawable.icon_info_play);
                    break;
                case 1:
                    Log.d("LearnMusicListFragment", "initPlayIv: -----STATUS_PLAY------");
                    imgPlayState.setImageResource(R.drawable.icon_info_pause);
                    break;
            }
        }
    }
}
