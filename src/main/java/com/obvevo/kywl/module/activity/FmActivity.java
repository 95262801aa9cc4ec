/*
 * Shows a paged list of FM items fetched from a remote API and starts their playback by sending
 * broadcasts to a music player service. initData wires the refresh layout and builds the adapter,
 * then requests page 1; each successful response is stored in fetchedItems and merged into items
 * by onActivityPaused, which also decides whether more pages may load. Before anything plays,
 * saveMusicList rebuilds musicInfos from items with decrypted paths, hands it to musicManager and
 * rewrites the stored 1-based "id" that startPlayback reads. An UpdateReceiver redraws the list
 * whenever the UI-update broadcast arrives, and is unregistered in onDestroy.
 */
package com.obvevo.kywl.module.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.music.FmAdapter2;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.music.FmBean;
import com.obvevo.kywl.bean.music.MusicInfo;
import com.obvevo.kywl.reciever.PlayerManagerReceiver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.PinyinUtil;
import unnamed.SecurityConstants;
import unnamed.MusicController;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.MusicManager;

public class FmActivity extends RxBaseActivity implements OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.btn_play)
    Button btnPlay;

    /**
     * The adapter is built over this same list, so it is only changed in place (clear/addAll) and
     * never reassigned.
     */
    private List<FmBean.DataBeanX.DataBean> items = new ArrayList<>();
    private FmAdapter2 adapter;
    private MusicManager musicManager;
    /**
     * Rebuilt by saveMusicList in the same order as items, so entry i corresponds to stored id i +
     * 1.
     */
    private List<MusicInfo> musicInfos = new ArrayList<>();
    /**
     * Snapshot of the stored id and its path taken just before the music list is replaced;
     * updateCurrentIndex uses the path to find the same track in the new list.
     */
    private int currentMusicId;
    private String currentPath;
    /**
     * Latest page's data, set only when a response has code 1, then read by onActivityPaused.
     */
    private List<FmBean.DataBeanX.DataBean> fetchedItems;
    private UpdateReceiver updateReceiver;
    private boolean loading = false;
    /**
     * 1-based; page 1 replaces the list, higher pages append to it.
     */
    private int page = 1;

    /**
     * Passed to the adapter and PlayActivity and saved under "type" when play is pressed.
     */
    private String playType = "fm";

    @Override
    public int getLayoutId() {
        return R.layout.activity_fm;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Next pages load only on an explicit pull, not automatically on reaching the end.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        // Builds the adapter before the first request, since the response handler works on
        // adapter.
        onActivityIdle();

        requestFmList();

        musicManager = MusicManager.getInstance(this);
        registerUiReceiver();
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new FmAdapter2(recyclerView, items, playType);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (NetworkUtil.isConnected(FmActivity.this)) {
                    // Rebuilds the music list and rewrites the stored id; the id is then
                    // overwritten below with the clicked position.
                    saveMusicList();
                    musicManager.getPath(position);
                    Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                    // Command 2 with a path is the same command startPlayback sends to play a
                    // given path.
                    intent.putExtra("cmd", 2);

                    try {
                        // If decryption throws, the error is logged and the broadcast still goes
                        // out without a path.
                        intent.putExtra("path", AesCipher.decryptAes(items.get(position).getFmUrl(), SecurityConstants.aesIv));
                    } catch (Exception e) {
                        LogUtil.logError(e);
                    }

                    sendBroadcast(intent);
                    Intent intent1 = new Intent("com.loveyou.ky.reciever.PlayerManagerReceiver:action_update_ui_adapter_broad_cast");
                    sendBroadcast(intent1);

                    // Stored ids are 1-based: tapping row 0 stores 1, which startPlayback treats
                    // as a real track, unlike 0 or -1.
                    MusicController.saveInt("id", position + 1);

                    adapter.notifyDataSetChanged();
                    startActivity(new Intent(FmActivity.this, PlayActivity.class).putExtra("oneKey", false)
                            .putExtra("type", playType).putExtra("imgurl", ""));
                } else {
                    ToastUtil.show("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u518d\u8bd5");
                }
            }
        });
    }

    private void requestFmList() {
        // With no network the request is skipped entirely.
        if (NetworkUtil.isNotAvailable(this)) return;

        // Uses the stored host and token, the current page and the stored sex value (1 when
        // unset); map unwraps the response to its data, whose code decides success.
        ApiClient.getApiService(SpUtil.getString("real_host", ""))
                .getFmList(SpUtil.getString("userToken", ""), "", "", page, SpUtil.getInt("sex", 1))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    if (x.getCode() == 1) {
                        fetchedItems = x.getData();
                        onActivityPaused();
                    } else {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of throwing.
                        ToastUtil.show("" + x.getContext());
                    }
                }, e -> {
                    Log.e("FmActivity", "requestFmList failed", e);
                    // A failed refresh just stops the indicator; a failed later page rolls page
                    // back, e.g. a failed page 3 sets it to 2 so the next pull asks for 3 again.
                    if (page == 1) {
                        srf.finishRefresh(1000);
                    } else {
                        page--;
                        srf.finishLoadmore();
                    }
                });
    }

    /**
     * Applies fetchedItems: on page 1 it resets the no-more-data flag, replaces the contents and
     * re-sets the adapter; on later pages it appends and notifies.
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            items.clear();
            items.addAll(fetchedItems);
            recyclerView.setAdapter(adapter);
        } else {
            items.addAll(fetchedItems);
            adapter.notifyDataSetChanged();
        }
        // A page of 10 or more entries counts as full, so loading stays open; a short page, e.g. 7
        // entries, marks the end of data.
        if (null != fetchedItems && fetchedItems.size() != 0 && fetchedItems.size() >= 10) {
            srf.finishLoadmore();
        } else {
            srf.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestFmList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request; the error handler undoes it.
        page++;
        requestFmList();
    }

    /**
     * Builds one MusicInfo per item in list order; if decryption fails the path stays unset, and
     * the first letter is the upper-cased first character of the title's pinyin.
     */
    private void saveMusicList() {
        musicInfos.clear();
        for (int i = 0; i < items.size(); i++) {
            MusicInfo musicInfo = new MusicInfo();
            musicInfo.setName(items.get(i).getFmTitle());

            try {
                musicInfo.setPath(AesCipher.decryptAes(items.get(i).getFmUrl(), SecurityConstants.aesIv));
            } catch (Exception e) {
                LogUtil.logError(e);
            }

            musicInfo.setFirstLetter(PinyinUtil.getPinyin(items.get(i).getFmTitle()).toUpperCase().charAt(0) + "");
            musicInfos.add(musicInfo);
        }

        // Stored id and its path are read before setMusicList receives the new list.
        currentMusicId = MusicController.getInt("id");
        currentPath = musicManager.getPath(currentMusicId);

        musicManager.setMusicList(musicInfos);
        updateCurrentIndex();
    }

    /**
     * Finds the entry whose path equals currentPath and stores its 1-based position, e.g. a match
     * at the third entry stores 3; with no match the id becomes 1. Exceptions are logged and leave
     * the stored id unchanged.
     */
    private void updateCurrentIndex() {
        //更新当前播放的位置
        try {
            int index = 1;
            if (musicInfos != null) {
                for (MusicInfo mi : musicInfos) {
                    if (mi.getPath().equals(currentPath)) {
                        index = musicInfos.indexOf(mi) + 1;
                    }
                }
            }

            MusicController.saveInt("id", index);
        } catch (Exception e) {
            LogUtil.logError(e);
        }
    }

    @OnClick({R.id.back_btn, R.id.btn_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_play:
                // Saves the play type and clears the bar image before playback starts.
                SpUtil.putString("type", playType);
                SpUtil.putString("bar_img", "");
                // Resetting playStatus to 0 sends startPlayback to its last branch, which plays
                // the stored id's path.
                PlayerManagerReceiver.playStatus = 0;
                // Sets the stored id to the previously playing track's position, or 1 if it is not
                // in the new list.
                saveMusicList();

                startPlayback();

                Intent intent = new Intent("com.loveyou.ky.reciever.PlayerManagerReceiver:action_update_ui_adapter_broad_cast");
                sendBroadcast(intent);

                startActivity(new Intent(this, PlayActivity.class).putExtra("oneKey", false)
                        .putExtra("type", playType).putExtra("imgurl", ""));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows when the screen comes back to front; the check covers a resume before the
        // adapter exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Id 0 or -1 means no track: the manager's current id is cleared, command 4 is broadcast on a
     * separate action and a toast is shown. Otherwise status 2 sends command 2 without a path,
     * status 1 sends command 3, and any other status sends command 2 with the stored id's path.
     */
    private void startPlayback() {
        int musicId = MusicController.getInt("id");
        Log.d("FmActivity", "play: --musicId--" + musicId);
        if (musicId == -1 || musicId == 0) {
            musicManager.setCurrentId(-1);
            Intent intent = new Intent("com.example.vinyl.start_mediaplayer");
            intent.putExtra("cmd", 4);
            sendBroadcast(intent);

            Toast.makeText(this, "\u6b4c\u66f2\u4e0d\u5b58\u5728", Toast.LENGTH_SHORT).show();

            return;
        }

        if (PlayerManagerReceiver.playStatus == 2) {
            Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
            intent.putExtra("cmd", 2);
            sendBroadcast(intent);
        } else if (PlayerManagerReceiver.playStatus == 1) {
            Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
            intent.putExtra("cmd", 3);
            sendBroadcast(intent);
        } else {
            String path = musicManager.getPath(musicId);

            Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
            intent.putExtra("cmd", 2);
            intent.putExtra("path", path);
            sendBroadcast(intent);
        }
    }

    /**
     * Registered for the UI-update action, which this activity itself broadcasts after starting
     * playback, so its own list is redrawn too.
     */
    class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            adapter.notifyDataSetChanged();
        }
    }

    private void registerUiReceiver() {
        try {
            // Unregisters any earlier instance so a repeated call does not leave two receivers
            // registered.
            if (updateReceiver != null) {
                unregisterUiReceiver();
            }
            updateReceiver = new UpdateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.loveyou.ky.reciever.PlayerManagerReceiver:action_update_ui_adapter_broad_cast");
            registerReceiver(updateReceiver, intentFilter);
        } catch (Exception e) {
            LogUtil.logError(e);
        }
    }

    private void unregisterUiReceiver() {
        try {
            // unregisterReceiver throws if the receiver is not registered; that exception is
            // caught and logged here.
            if (updateReceiver != null) {
                unregisterReceiver(updateReceiver);
            }
        } catch (Exception e) {
            LogUtil.logError(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterUiReceiver();
    }
}
