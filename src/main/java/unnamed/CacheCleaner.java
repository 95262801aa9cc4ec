package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's caches: clearCache the internal cache directory (the one the settings screen
 * measures, image cache included), clearData the cache directory on external storage.
 * Preferences, databases and files are left alone, so the session survives.
 */
public class CacheCleaner {

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void clearData(Context context) {
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }
}
