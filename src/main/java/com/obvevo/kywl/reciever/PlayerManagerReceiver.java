package com.obvevo.kywl.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import unnamed.LogUtil;
import unnamed.MusicController;
import unnamed.MusicManager;

/**
 * The player itself, registered by MusicPlayerService for the player actions. It plays through one
 * MediaPlayer and reports its state to the screens:
 * <ul>
 * <li>in the static status (0 stop, 1 playing, 2 paused), which the screens read under the three
 * names status, playStatus and b; each change here sets all three;</li>
 * <li>by the broadcast "...PlayBarFragment:action_update_ui_broad_cast" (status, current and
 * duration in ms, imgData), sent on each change and every second while playing with status 3;</li>
 * <li>by the broadcast "...PlayerManagerReceiver:action_update_ui_adapter_broad_cast" on each
 * change, so the lists redraw the playing row.</li>
 * </ul>
 * Commands (extra "cmd"): 2 plays "path" (with "imgData", the cover list), or without a path
 * resumes the current track; 3 pauses, or resumes when not playing; 4 stops; 5 seeks to "current"
 * ms and plays on. At the end of a track the next one of MusicController's list plays.
 */
public class PlayerManagerReceiver extends BroadcastReceiver {
    public static final String ACTION_UPDATE_UI_ADAPTER = "com.loveyou.ky.reciever.PlayerManagerReceiver:action_update_ui_adapter_broad_cast";
    public static final String ACTION_UPDATE_UI = "com.loveyou.ky.module.fragment.PlayBarFragment:action_update_ui_broad_cast";

    public static final int STATUS_STOP = 0;
    public static final int STATUS_PLAY = 1;
    public static final int STATUS_PAUSE = 2;
    public static final int STATUS_RUN = 3;

    public static int status = STATUS_STOP;
    public static int playStatus = STATUS_STOP;
    public static int b = STATUS_STOP;

    private final Context context;
    private final MediaPlayer mediaPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The data source of mediaPlayer, null when nothing is loaded. */
    private String path;
    private boolean prepared;
    private int state = STATUS_STOP;
    private ArrayList<String> imgData;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (state == STATUS_PLAY && prepared) {
                sendUiUpdate(STATUS_RUN);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public PlayerManagerReceiver(Context context) {
        this.context = context;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                // A pause that came while preparing keeps the track paused.
                if (state == STATUS_PLAY) {
                    mp.start();
                    startProgress();
                }
                publish(state);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progressTask);
                publish(STATUS_STOP);
                MusicController.playNext(PlayerManagerReceiver.this.context, imgData);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stop();
                return true;
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getIntExtra("cmd", 0)) {
            case 2:
                String newPath = intent.getStringExtra("path");
                if (newPath != null) {
                    imgData = intent.getStringArrayListExtra("imgData");
                    play(newPath);
                } else {
                    resume();
                }
                break;
            case 3:
                if (state == STATUS_PLAY) {
                    pause();
                } else {
                    resume();
                }
                break;
            case 4:
                stop();
                break;
            case 5:
                seek(intent.getIntExtra("current", 0));
                break;
        }
    }

    private void play(String newPath) {
        handler.removeCallbacks(progressTask);
        path = newPath;
        prepared = false;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(newPath);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtil.logException(e);
            stop();
            return;
        }
        publish(STATUS_PLAY);
    }

    /**
     * Goes on with the loaded track; with none loaded it plays the current track of the list
     * (MusicController "id").
     */
    private void resume() {
        if (path == null) {
            String current = MusicManager.getInstance(context).getMusicPath(MusicController.getInt("id"));
            if (current != null) {
                play(current);
            } else {
                publish(STATUS_STOP);
            }
            return;
        }
        if (prepared) {
            mediaPlayer.start();
            startProgress();
        }
        publish(STATUS_PLAY);
    }

    private void pause() {
        handler.removeCallbacks(progressTask);
        if (prepared) {
            mediaPlayer.pause();
        }
        publish(STATUS_PAUSE);
    }

    private void stop() {
        handler.removeCallbacks(progressTask);
        mediaPlayer.reset();
        path = null;
        prepared = false;
        publish(STATUS_STOP);
    }

    private void seek(int current) {
        if (!prepared) {
            publish(state);
            return;
        }
        mediaPlayer.seekTo(current);
        mediaPlayer.start();
        startProgress();
        publish(STATUS_PLAY);
    }

    private void startProgress() {
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void publish(int newState) {
        state = newState;
        status = newState;
        playStatus = newState;
        b = newState;
        sendUiUpdate(newState);
        context.sendBroadcast(new Intent(ACTION_UPDATE_UI_ADAPTER));
    }

    private void sendUiUpdate(int uiStatus) {
        Intent intent = new Intent(ACTION_UPDATE_UI);
        intent.putExtra("status", uiStatus);
        if (prepared) {
            intent.putExtra("current", mediaPlayer.getCurrentPosition());
            intent.putExtra("duration", mediaPlayer.getDuration());
        }
        intent.putStringArrayListExtra("imgData", imgData);
        context.sendBroadcast(intent);
    }

    /** Called by MusicPlayerService when it ends. */
    public void release() {
        handler.removeCallbacks(progressTask);
        mediaPlayer.release();
        path = null;
        prepared = false;
        publish(STATUS_STOP);
    }
}
