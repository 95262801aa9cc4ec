package com.obvevo.kywl.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.obvevo.kywl.reciever.PlayerManagerReceiver;

/**
 * The music player service. While it runs, its PlayerManagerReceiver takes the app's
 * "com.loveyou.ky.service.MusicPlayerService.player.action" commands (and the stray
 * "com.example.vinyl.start_mediaplayer" stop command) and plays through MediaPlayer.
 * BaseApplicaton starts it.
 */
public class MusicPlayerService extends Service {
    public static final String PLAYER_ACTION = "com.loveyou.ky.service.MusicPlayerService.player.action";
    public static final String START_MEDIAPLAYER_ACTION = "com.example.vinyl.start_mediaplayer";

    private PlayerManagerReceiver playerManagerReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        playerManagerReceiver = new PlayerManagerReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(PLAYER_ACTION);
        filter.addAction(START_MEDIAPLAYER_ACTION);
        registerReceiver(playerManagerReceiver, filter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(playerManagerReceiver);
        playerManagerReceiver.release();
        super.onDestroy();
    }
}
