package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvevo.kywl.bean.music.MusicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The local music store: the play queue that a list screen hands over (setMusicList), kept in a
 * small SQLite database so it outlives the process like the current id that MusicController keeps
 * in the "music" preferences. Tracks get ids 1..n in list order, which is what the screens store
 * as the current "id" (position + 1). Rows may also belong to a typed or named list (the list
 * codes MusicController reads); the play queue itself has list type -1.
 */
public class MusicManager {
    public static final int LIST_QUEUE = -1;
    public static final int LIST_BY_ID = 10004;
    public static final int LIST_PLAYLIST = 10005;
    public static final int LIST_FAVORITE = 10006;
    public static final int LIST_PROGRAM = 10007;

    /** Play modes for getNextMusicId / getPreviousMusicId; any other value plays the list in order. */
    public static final int MODE_SINGLE = 1;
    public static final int MODE_RANDOM = 2;

    private static final String TABLE = "music";
    private static final String[] COLUMNS = {"id", "name", "singer", "path"};

    private static MusicManager instance;
    private final Context context;
    private final DbHelper dbHelper;
    private final Random random = new Random();

    private MusicManager(Context context) {
        this.context = context;
        this.dbHelper = new DbHelper(context);
    }

    public static synchronized MusicManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new MusicManager(app);
        }
        return instance;
    }

    // ---- the play queue ----

    /** Replaces the play queue with the given tracks, numbered 1..n in list order. */
    public void setMusicList(List<MusicInfo> list) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE, "list_type=?", new String[]{String.valueOf(LIST_QUEUE)});
            for (int i = 0; i < list.size(); i++) {
                MusicInfo info = list.get(i);
                ContentValues values = new ContentValues();
                values.put("id", i + 1);
                values.put("name", info.getName());
                values.put("singer", info.getSinger());
                values.put("path", info.getPath());
                values.put("list_type", LIST_QUEUE);
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void setPlaylist(List<MusicInfo> list) {
        setMusicList(list);
    }

    /** The path of track id in the play queue, or null when there is no such track. */
    public String getMusicPath(int id) {
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE, new String[]{"path"}, "list_type=? AND id=?",
                new String[]{String.valueOf(LIST_QUEUE), String.valueOf(id)}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public String getPath(int id) {
        return getMusicPath(id);
    }

    /** [id, name, singer, path] of track id; empty when there is no such track. */
    public ArrayList<String> getMusicInfo(int id) {
        ArrayList<String> info = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE, COLUMNS, "list_type=? AND id=?",
                new String[]{String.valueOf(LIST_QUEUE), String.valueOf(id)}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                for (int i = 0; i < COLUMNS.length; i++) {
                    info.add(cursor.getString(i));
                }
            }
        } finally {
            cursor.close();
        }
        return info;
    }

    /** The current track id, the same "id" that MusicController keeps (-1: none). */
    public void setCurrentId(int id) {
        MusicController.saveInt("id", id);
    }

    public void setCurrentPosition(int id) {
        setCurrentId(id);
    }

    public void setCurrentIndex(int id) {
        setCurrentId(id);
    }

    // ---- lists ----

    public List<MusicInfo> getAllMusic() {
        return query("list_type=?", new String[]{String.valueOf(LIST_QUEUE)});
    }

    public List<MusicInfo> getMusicListByType(int type) {
        return query("list_type=?", new String[]{String.valueOf(type)});
    }

    public List<MusicInfo> getMusicListById(int listId) {
        return query("list_type=? AND list_id=?", new String[]{String.valueOf(LIST_BY_ID), String.valueOf(listId)});
    }

    public List<MusicInfo> getPlaylistMusic(String listId) {
        return query("list_type=? AND list_id=?", new String[]{String.valueOf(LIST_PLAYLIST), listId});
    }

    public List<MusicInfo> getFavoriteMusic(String listId) {
        return query("list_type=? AND list_id=?", new String[]{String.valueOf(LIST_FAVORITE), listId});
    }

    public List<MusicInfo> getProgramMusic(String listId) {
        return query("list_type=? AND list_id=?", new String[]{String.valueOf(LIST_PROGRAM), listId});
    }

    private List<MusicInfo> query(String selection, String[] args) {
        List<MusicInfo> list = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                MusicInfo info = new MusicInfo();
                info.setId(cursor.getInt(0));
                info.setName(cursor.getString(1));
                info.setSinger(cursor.getString(2));
                info.setPath(cursor.getString(3));
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // ---- stepping through a list ----

    /**
     * The id after id in ids: the same id in MODE_SINGLE, another random one in MODE_RANDOM,
     * otherwise the next one, wrapping to the first. -1 when ids is empty or lacks id.
     */
    public int getNextMusicId(ArrayList<Integer> ids, int id, int mode) {
        return step(ids, id, mode, 1);
    }

    /** As getNextMusicId, stepping backwards (the last one follows the first). */
    public int getPreviousMusicId(ArrayList<Integer> ids, int id, int mode) {
        return step(ids, id, mode, -1);
    }

    private int step(ArrayList<Integer> ids, int id, int mode, int direction) {
        int index = ids.indexOf(id);
        if (index < 0) {
            return -1;
        }
        int size = ids.size();
        if (mode == MODE_SINGLE) {
            return id;
        }
        if (mode == MODE_RANDOM && size > 1) {
            int other = random.nextInt(size - 1);
            return ids.get(other >= index ? other + 1 : other);
        }
        return ids.get((index + direction + size) % size);
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, "music.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE music (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER NOT NULL,"
                    + " name TEXT, singer TEXT, path TEXT, list_type INTEGER NOT NULL DEFAULT -1, list_id TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
