/*
 * Shows a course's lesson list and turns taps on a lesson or the play button into command
 * broadcasts for a music player service. The constructor stores the lessons and unlock flags, and
 * initData builds the adapter through onRetry, shows the lesson count and registers a receiver for
 * UI-update broadcasts. Before each play command, prepareData decrypts every lesson URL into a
 * MusicInfo list, hands it to MusicManager and re-saves the 1-based current position. Shared
 * preferences ("oneKey", "type", "bar_img", "id") and the static PlayerManagerReceiver.status
 * carry state between this page, the player and other screens.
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
import unnamed.LogUtil;
import unnamed.MusicController;
import unnamed.MusicManager;
import unnamed.NetworkUtil;
import unnamed.PinyinUtil;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;

@SuppressLint("ValidFragment")
public class LearnMusicListFragment extends RxLazyFragment {

    /**
     * Rebuilt by every onRetry call; the row listener, onResume and PlayerStateReceiver all
     * refresh this instance.
     */
    public LearnMusicListAdapter adapter;
    int count = 0;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_sequence)
    LinearLayout llSequence;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.img_play_state)
    ImageView imgPlayState;

    /**
     * Assigned in initData after onRetry, so the click handlers that call prepareData rely on
     * initData having finished.
     */
    private MusicManager musicManager;

    /**
     * Cleared and refilled by prepareData, so repeated taps do not pile up entries.
     */
    private List<MusicInfo> musicList = new ArrayList<>();

    /**
     * 1-based position read from MusicController under "id"; 0 or -1 means nothing is selected.
     */
    private int currentMusicId;
    private String currentPath;
    private String musicName;
    /**
     * Set to true only by a trial-lesson tap and never set back in this class, so later
     * prepareData calls keep only trial lessons.
     */
    private boolean trialMode = false;
    private PlayerStateReceiver receiver;
    private List<KeChengInfoBean.DataBeanX.DataBean.KnobListBean> knobList;
    private boolean trialAllowed;
    /**
     * Only the value 2 lets the play button start the course.
     */
    private int unlockState;
    private String courseType;
    /**
     * Null when built through the no-argument constructor; "" + barImage then stores the text
     * "null".
     */
    private final String barImage;

    /**
     * The arguments live only in fields, not in a Bundle. When the system re-creates this fragment
     * through the no-argument constructor, it has no list and leaves the page empty.
     */
    public LearnMusicListFragment() {
        this.barImage = null;
    }

    @SuppressLint("ValidFragment")
    public LearnMusicListFragment(List<KeChengInfoBean.DataBeanX.DataBean.KnobListBean> knobList, boolean trialAllowed,
                                  int unlockState, String courseType, String barImage) {
        this.knobList = knobList;
        this.trialAllowed = trialAllowed;
        this.unlockState = unlockState;
        this.courseType = courseType;
        this.barImage = barImage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_music_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Returning here also skips registerUiReceiver, so onDestroy finds receiver still null and
        // unregisters nothing.
        if (knobList == null) {
            return;
        }
        onRetry();
        // With 12 lessons the label reads "共12节".
        tvNum.setText("共" + knobList.size() + "节");

        musicManager = MusicManager.getInstance(getContext());

        registerUiReceiver();
    }

    @Override
    protected void onRetry() {
        // Each call replaces the adapter and its click listener with new ones over the same
        // knobList.
        adapter = new LearnMusicListAdapter(recyclerView, knobList, trialAllowed, courseType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

                // The network check runs before anything is written to preferences, so a failed
                // tap leaves the saved state unchanged.
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }

                // Marking this course as the active "type" with oneKey false lets the play button
                // later take its plain resume branch.
                SpUtil.putBoolean("oneKey", false);
                SpUtil.putString("type", courseType);

                // Lesson type 2 is the trial, 3 plays after login, and any other type only shows
                // the purchase prompt.
                if (knobList.get(position).getKnobType() == 2) {
                    // trial item: play only the trial part of the course
                    SpUtil.putString("bar_img", "" + barImage);
                    trialMode = true;
                    prepareData();

                    Intent broadIntent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                    // cmd 2 with a path starts that path; the extra boolean flags the playback as
                    // trial.
                    broadIntent.putExtra("cmd", 2);
                    broadIntent.putExtra("shikan", true);
                    broadIntent.setPackage(getActivity().getPackageName());
                    // If decryption fails the error is logged and the intent still goes out,
                    // without a "path" extra.
                    try {
                        broadIntent.putExtra("path", AesCipher.decrypt(knobList.get(position).getKnobUrl(), SecurityConstants.aesIv));
                    } catch (Exception e) {
                        LogUtil.logException(e);
                    }
                    getActivity().sendBroadcast(broadIntent);
                    // Overwrites the id that prepareData just saved, making the tapped row
                    // current; row 0 is stored as 1.
                    MusicController.saveInt("id", position + 1);
                    adapter.notifyDataSetChanged();
                } else if (knobList.get(position).getKnobType() == 3) {
                    // Only type-3 lessons require login; trial lessons play without it.
                    if (!SpUtil.isLoggedIn()) {
                        startActivity(new Intent(getContext(), LoginActivity2.class));
                        return;
                    }
                    SpUtil.putString("bar_img", "" + barImage);
                    prepareData();
                    Log.i("LearnMusicListFragment", "onClick: 播放 " + knobList.get(position).getTitle());
                    Log.d("LearnMusicListFragment", "onItemClick: ---id-" + knobList.get(position).getId());

                    musicManager.getMusicPath(position);

                    Intent broadIntent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                    broadIntent.putExtra("cmd", 2);
                    broadIntent.setPackage(getActivity().getPackageName());
                    try {
                        broadIntent.putExtra("path", AesCipher.decrypt(knobList.get(position).getKnobUrl(), SecurityConstants.aesIv));
                    } catch (Exception e) {
                        LogUtil.logException(e);
                    }
                    getActivity().sendBroadcast(broadIntent);
                    MusicController.saveInt("id", position + 1);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show("请先购买课程！");
                }

            }
        });

    }

    @OnClick({R.id.ll_sequence, R.id.ll_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_play:

                // Locked courses only get a toast; trial lessons stay playable through the row
                // taps.
                if (unlockState == 2) {

                    // When the last start was a one-key start or belonged to another course type,
                    // status is reset to 0 so playCurrent sends this course's path instead of
                    // pausing or resuming the other track.
                    if (SpUtil.getBoolean("oneKey", false) || !SpUtil.getString("type", "").equals(courseType)) {

                        SpUtil.putString("type", courseType);
                        SpUtil.putString("bar_img", "" + barImage);

                        PlayerManagerReceiver.status = 0;
                        prepareData();
                        playCurrent();
                        // The refresh broadcast carries trialMode so receivers, this fragment's
                        // own included, repaint rows and the play icon.
                        Intent refreshIntent = new Intent("com.loveyou.ky.reciever.PlayerManagerReceiver:action_update_ui_adapter_broad_cast");
                        refreshIntent.putExtra("shikan", trialMode);
                        getActivity().sendBroadcast(refreshIntent);
                    } else {
                        SpUtil.putString("bar_img", "" + barImage);
                        prepareData();
                        playCurrent();
                        Intent refreshIntent = new Intent("com.loveyou.ky.reciever.PlayerManagerReceiver:action_update_ui_adapter_broad_cast");
                        refreshIntent.putExtra("shikan", trialMode);
                        getActivity().sendBroadcast(refreshIntent);
                    }

                } else {
                    ToastUtil.show("该课程尚未解锁，您可点击体验试听内容！");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null when initData returned early for lack of a lesson list.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    private void prepareData() {

        musicList.clear();

        for (int i = 0; i < knobList.size(); i++) {
            // In trial mode only type-2 lessons are kept, so for types [2, 3, 2] the list has two
            // entries and positions no longer match knobList indexes.
            if (trialMode) {
                Log.d("LearnMusicListFragment", "prepareData: ---试听-1--");
                if (knobList.get(i).getKnobType() == 2) {
                    Log.d("LearnMusicListFragment", "prepareData: ---试听--2-");
                    MusicInfo mi = new MusicInfo();
                    Log.d("LearnMusicListFragment", "prepareData: -----" + knobList.get(i).getTitle());
                    mi.setName(knobList.get(i).getTitle());
                    mi.setSinger(knobList.get(i).getAuthor());
                    try {
                        // On a decryption failure the entry keeps no path and is still added.
                        mi.setPath(AesCipher.decrypt(knobList.get(i).getKnobUrl(), SecurityConstants.aesIv));
                    } catch (Exception e) {
                        LogUtil.logException(e);
                    }
                    mi.setFirstLetter(PinyinUtil.toPinyin(knobList.get(i).getTitle()).toUpperCase().charAt(0) + "");
                    musicList.add(mi);
                }
            } else {

                MusicInfo mi = new MusicInfo();
                Log.d("LearnMusicListFragment", "prepareData: -----" + knobList.get(i).getTitle());
                mi.setName(knobList.get(i).getTitle());
                mi.setSinger(knobList.get(i).getAuthor());
                try {
                    mi.setPath(AesCipher.decrypt(knobList.get(i).getKnobUrl(), SecurityConstants.aesIv));
                } catch (Exception e) {
                    LogUtil.logException(e);
                }
                mi.setFirstLetter(PinyinUtil.toPinyin(knobList.get(i).getTitle()).toUpperCase().charAt(0) + "");
                musicList.add(mi);
            }

        }
        // The id saved before this call, e.g. from an earlier tap or session.
        currentMusicId = MusicController.getInt("id");


        // The path is looked up in MusicManager's previous list before setMusicList replaces it,
        // so updateCurrentIndex can find the same track in the new list.
        currentPath = musicManager.getMusicPath(currentMusicId);
        Log.d("LearnMusicListFragment", "prepareData: -curMusicId--" + currentMusicId);

        musicManager.setMusicList(musicList);
        updateCurrentIndex();
    }


    private void playCurrent() {
        SpUtil.putString("musicName", musicName);

        int musicId = MusicController.getInt("id");
        Log.d("LearnMusicListFragment", "play: --musicId--" + musicId);
        // Nothing selected: the index is cleared, cmd 4 goes out on a separate action and a toast
        // reports the missing song.
        if (musicId == -1 || musicId == 0) {
            musicManager.setCurrentIndex(-1);
            Intent intent = new Intent("com.example.vinyl.start_mediaplayer");
            intent.putExtra("cmd", 4);
            getActivity().sendBroadcast(intent);
            Toast.makeText(getContext(), "歌曲不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        // status 2 = paused, 1 = playing
        if (PlayerManagerReceiver.status == 2) {
            Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
            intent.putExtra("cmd", 2);
            intent.setPackage(getActivity().getPackageName());
            getActivity().sendBroadcast(intent);
        } else if (PlayerManagerReceiver.status == 1) {
            Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
            intent.putExtra("cmd", 3);
            intent.setPackage(getActivity().getPackageName());
            getActivity().sendBroadcast(intent);
        } else {
            // MusicManager is queried with the 1-based saved id here.
            String path = musicManager.getMusicPath(musicId);
            Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
            intent.putExtra("cmd", 2);
            intent.putExtra("path", path);
            intent.setPackage(getActivity().getPackageName());
            getActivity().sendBroadcast(intent);
        }
    }

    private void updateCurrentIndex() {
        try {
            // Defaults to 1 when currentPath is not found; a match on the third entry gives
            // indexOf 2, so id 3.
            int id = 1;
            if (musicList != null) {
                for (MusicInfo musicInfo : musicList) {
                    // An entry whose path stayed unset throws here, the catch logs it and the
                    // saveInt call is skipped, keeping the old id.
                    if (musicInfo.getPath().equals(currentPath)) {
                        id = musicList.indexOf(musicInfo) + 1;
                    }
                }
            }
            MusicController.saveInt("id", id);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerUiReceiver in initData so the activity does not keep delivering to a
        // destroyed fragment.
        unregisterUiReceiver();
    }

    private void registerUiReceiver() {
        try {
            // Unregistering an earlier receiver first keeps one broadcast from being delivered
            // twice.
            if (receiver != null)
                unregisterUiReceiver();
            receiver = new PlayerStateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.loveyou.ky.reciever.PlayerManagerReceiver:action_update_ui_adapter_broad_cast");
            getActivity().registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    private void unregisterUiReceiver() {
        try {
            // The field is not cleared after unregistering, so a second call throws inside the
            // activity and the catch only logs it.
            if (receiver != null) {
                getActivity().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    /**
     * Receives PlayerManagerReceiver:action_update_ui_adapter_broad_cast and updates the play state icon.
     */
    class PlayerStateReceiver extends BroadcastReceiver {

        private PlayerStateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Rows repaint first; then statuses 1 and 3 show the pause icon, 2 and 0 show the play
            // icon, and any other value leaves the icon as it was.
            adapter.notifyDataSetChanged();
            switch (PlayerManagerReceiver.status) {
                case 1:
                    Log.d("LearnMusicListFragment", "initPlayIv: -----STATUS_PLAY------");
                    imgPlayState.setImageResource(R.drawable.icon_info_pause);
                    break;
                case 3:
                    Log.d("LearnMusicListFragment", "initPlayIv: -----STATUS_RUN------");
                    imgPlayState.setImageResource(R.drawable.icon_info_pause);
                    break;
                case 2:
                    Log.d("LearnMusicListFragment", "initPlayIv: -----STATUS_PAUSE------");
                    imgPlayState.setImageResource(R.drawable.icon_info_play);
                    break;
                case 0:
                    Log.d("LearnMusicListFragment", "initPlayIv: -----STATUS_STOP------");
                    imgPlayState.setImageResource(R.drawable.icon_info_play);
                    break;
                default:
                    break;
            }
        }
    }
}
