/*
 * Picks a writable base directory, external storage when it is mounted and the app cache
 * otherwise. It creates named subdirectories under that base and saves bitmaps there as
 * timestamped JPEG files. It also copies files and guesses an image extension from a file's first
 * three bytes: their uppercase hex form is looked up in a table, with ".jpg" as the fallback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;

public class StorageUtils {

    /**
     * Built once when the class loads, from AppUtils.getPackageName().
     */
    public final static String appDataPath = "Android/data/" + AppUtils.getPackageName();

    public static boolean isExternalStorageMounted() {
        final String state = Environment.getExternalStorageState();
        // Only a fully mounted, writable state counts; a read-only mount falls back to the cache
        // directory.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    public static String getSaveDir(String fileDirName) {
        return getStorageDir(fileDirName);
    }

    public static String getStorageDir(String fileDirName) {
        StringBuilder fileDirectory = new StringBuilder();
        if (isExternalStorageMounted()) {
            fileDirectory.append(getExternalStoragePath());
        } else {
            fileDirectory.append(getCacheStoragePath());
        }

        // The name is appended after a base that already ends in a separator, so "icon" yields the
        // base followed by "icon/".
        fileDirectory.append(fileDirName);
        fileDirectory.append(File.separator);

        String path = fileDirectory.toString();
        if (ensureDirectory(path)) {
            return path;
        }
        // null means the directory neither existed nor could be created.
        return null;
    }

    public static String getExternalStoragePath() {
        StringBuilder extrnalStorageDirectory = new StringBuilder();
        extrnalStorageDirectory.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        extrnalStorageDirectory.append(File.separator);
        extrnalStorageDirectory.append("BiaoQing");
        extrnalStorageDirectory.append(File.separator);
        return extrnalStorageDirectory.toString();
    }

    public static String getCacheStoragePath() {
        File catchDirectory = AppUtils.getContext().getCacheDir();
        if (catchDirectory == null) {
            return null;
        }
        return catchDirectory.getAbsolutePath() + "/";
    }

    public static boolean ensureDirectory(String path) {
        File file = new File(path);

        if (file.exists() && file.isDirectory()) {
            return true;
        }

        // mkdirs also creates missing parents, and it returns false if a plain file already holds
        // the path.
        return file.mkdirs();
    }

    public static String generateImageName() {
        // The millisecond timestamp is the only part that varies, so two saves in the same
        // millisecond get the same name, and saveBitmap then replaces the earlier file.
        return getStorageDir("icon") + String.valueOf(System.currentTimeMillis()) + ".jpg";
    }

    public static String saveBitmap(Bitmap bitmap) {
        String path = "";
        try {
            File file = new File(generateImageName());
            path = file.getPath();
            // An existing file at the path is deleted first, so the new image replaces it.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            LogUtil.printStackTrace(e);
            // On failure the path is reset, so the method returns an empty path instead of the
            // file name.
            path = "";
        } catch (IOException e) {
            LogUtil.printStackTrace(e);
            path = "";
        }
        return path;
    }

    public static void copyFile(File source, File dest) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(source);
        FileOutputStream fileOutputStream = new FileOutputStream(dest);
        FileChannel inputChannel = fileInputStream.getChannel();
        FileChannel outputChannel = fileOutputStream.getChannel();
        inputChannel.transferTo(0, inputChannel.size(), outputChannel);
        fileInputStream.close();
        fileOutputStream.close();
    }

    public static String getFileSuffix(String filePath) {
        return getImageExtension(filePath);
    }

    public static String getFileExtension(String filePath) {
        return getImageExtension(filePath);
    }

    public static String getImageExtension(String filePath) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("", ".jpg");
        map.put("", ".png");
        map.put("", ".gif");
        map.put("", "");
        map.put("", ".bmp");
        // detectImageType returns null when the file cannot be read; HashMap.get(null) then yields
        // null and the ".jpg" fallback below applies.
        String ext = map.get(detectImageType(filePath));
        if (TextUtils.isEmpty(ext)) {
            ext = ".jpg";
        }
        return ext;
    }

    public static String detectImageType(String filePath) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            byte[] b = new byte[3];
            // A file shorter than three bytes leaves the remaining array slots at zero.
            fis.read(b, 0, b.length);
            return toHexString(b);
        } catch (Exception e) {
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF stops sign extension: byte -1 becomes 255 and "FF", not
            // "FFFFFFFF".
            String hex = Integer.toHexString(bytes[i] & 0xFF).toUpperCase();
            if (hex.length() < 2) {
                // Single-digit values get a leading zero, so each byte always gives two
                // characters: bytes 0x0A, 0xFF, 0x3C give "0AFF3C".
                builder.append(0);
            }
            builder.append(hex);
        }
        return builder.toString();
    }
}
