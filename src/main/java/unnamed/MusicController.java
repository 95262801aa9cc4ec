package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.obvevo.kywl.BaseApplicaton;
import com.obvevo.kywl.bean.music.MusicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps play state ("list", "list_id", "id", "mode") in the "music" preferences and drives the
 * player service by broadcast.
 */
public class MusicController {
    private static final String TAG = "art";

    /**
     * Builds the current play queue from the saved list type. An unset type (-1) gives all songs,
     * and a type code not handled below gives an empty list.
     */
    public static List<MusicInfo> getMusicList(Context context) {
        MusicManager manager = MusicManager.getInstance(context);
        int type = MusicController.getInt("list");

        List<MusicInfo> musicList = new ArrayList<MusicInfo>();
        if (type != -1) {
            switch (type) {
                case 10000:
                    musicList = manager.getMusicListByType(10000);
                    break;

                case 10001:
                    musicList = manager.getMusicListByType(10001);
                    break;


                case 10004:
                    // Here list_id is read as an int, while 10005 to 10007 read it as a string. It
                    // must have been saved with the matching type, because SharedPreferences
                    // throws ClassCastException on a type mismatch.
                    musicList = manager.getMusicListById(getInt("list_id"));
                    break;

                case 10005:
                    String id = getString2("list_id");

                    if (id == null) {
                        musicList = manager.getAllMusic(); // 没有保存列表id时取全部歌曲
                    } else {
                        musicList = manager.getPlaylistMusic(id);
                    }
                    break;

                case 10006:
                    String id2 = getString2("list_id");

                    if (id2 == null) {
                        musicList = manager.getAllMusic(); // 没有保存列表id时取全部歌曲
                    } else {
                        musicList = manager.getFavoriteMusic(id2);
                    }
                    break;

                case 10007:
                    String id3 = getString2("list_id");

                    if (id3 == null) {
                        musicList = manager.getAllMusic(); // 没有保存列表id时取全部歌曲
                    } else {
                        musicList = manager.getProgramMusic(id3);
                    }

                    break;
            }
        } else {
            musicList = manager.getAllMusic();
        }

        return musicList;
    }

    /**
     * Picks the next song under the saved play mode and stores its id before checking it, so "id"
     * becomes -1 when there is no next song.
     */
    public static void playNext(Context context, ArrayList<String> imgData) {
        MusicManager mManager = MusicManager.getInstance(context);
        int play_mode = getInt("mode");
        int id = getInt("id");

        List<MusicInfo> musicList = getMusicList(context);
        ArrayList<Integer> idList = new ArrayList<Integer>();
        for (MusicInfo music : musicList) {
            idList.add(music.getId());
        }

        int nextId = mManager.getNextMusicId(idList, id, play_mode);
        saveInt("id", nextId);

        // With no next song, cmd 4 is broadcast instead of cmd 2, so nothing new is played.
        if (nextId == -1) {
            Intent it = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
            it.putExtra("cmd", 4);
            context.sendBroadcast(it);
            Toast.makeText(context, "歌曲不存在", Toast.LENGTH_LONG).show();

            return;
        }

        String path = mManager.getMusicPath(nextId);

        Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
        intent.putExtra("cmd", 2);
        intent.putExtra("path", path);
        intent.putExtra("imgData", imgData);
        context.sendBroadcast(intent);
    }

    /**
     * Same flow as playNext, but it steps backwards with getPreviousMusicId.
     */
    public static void playPrevious(Context context, ArrayList<String> imgData) {
        MusicManager mManager = MusicManager.getInstance(context);
        int play_mode = getInt("mode");
        int id = getInt("id");

        List<MusicInfo> musicList = MusicController.getMusicList(context);
        ArrayList<Integer> idList = new ArrayList<Integer>();
        for (MusicInfo music : musicList) {
            idList.add(music.getId());
        }

        int nextId = mManager.getPreviousMusicId(idList, id, play_mode);
        saveInt("id", nextId);

        if (nextId == -1) {
            Intent it = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
            it.putExtra("cmd", 4);
            context.sendBroadcast(it);
            Toast.makeText(context, "歌曲不存在", Toast.LENGTH_LONG).show();
            return;
        }

        String path = mManager.getMusicPath(nextId);

        Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
        intent.putExtra("cmd", 2);
        intent.putExtra("path", path);
        intent.putExtra("imgData", imgData);
        context.sendBroadcast(intent);
    }

    /**
     * commit() writes synchronously, so a getInt right after this call sees the new value.
     */
    public static void saveInt(String key, int id) {
        BaseApplicaton sApp = BaseApplicaton.getInstance();
        SharedPreferences sp = sApp.getSharedPreferences("music", BaseApplicaton.getInstance().MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, id);
        editor.commit();
    }

    public static void putInt(String key, int id) {
        saveInt(key, id);
    }

    public static void saveString(String key, String id) {
        BaseApplicaton sApp = BaseApplicaton.getInstance();
        SharedPreferences sp = sApp.getSharedPreferences("music", BaseApplicaton.getInstance().MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, id);
        editor.commit();
    }

    /**
     * "current" defaults to 0. Every other key defaults to -1, which getMusicList treats as unset.
     */
    public static int getInt(String key) {
        BaseApplicaton sApp = BaseApplicaton.getInstance();
        SharedPreferences sp = sApp.getSharedPreferences("music", BaseApplicaton.getInstance().MODE_PRIVATE);

        if (key.equals("current")) {
            return sp.getInt(key, 0);
        } else {
            return sp.getInt(key, -1);
        }
    }

    /**
     * Returns null when the key was never saved; getMusicList then falls back to all songs.
     */
    public static String getString2(String key) {
        BaseApplicaton sApp = BaseApplicaton.getInstance();
        SharedPreferences sp = sApp.getSharedPreferences("music", BaseApplicaton.getInstance().MODE_PRIVATE);

        return sp.getString(key, null);
    }

    public static boolean isNightMode(Context context) {
        SharedPreferences sp = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
        boolean night = sp.getBoolean("night", false);

        return night;
    }
}
