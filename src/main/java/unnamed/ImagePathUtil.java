/*
 * Resolves a Uri to a file path according to its kind. A file Uri gives its path directly. A
 * document Uri (KitKat and later) is sent, by provider authority, to an external-storage,
 * downloads or media lookup. Any other content Uri is queried for its DATA column. queryData runs
 * the query and reads the first row's column, closing the cursor afterwards. photoUri is a static
 * field that the class only stores.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Picture paths for the background chooser: photoUri is where SelectPictureDialog asks the camera
 * to save (request 5001); getPath turns a file, media or document Uri (camera or gallery result,
 * request 5002) into a file path, null when it has none.
 */
public class ImagePathUtil {
    /**
     * Static, so one Uri is held for the whole process and shared by whoever sets or reads it.
     */
    public static Uri photoUri;

    @SuppressLint("NewApi")
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // DocumentsContract exists from KitKat on; the version check guards these calls, and
        // SuppressLint silences the lint warning about them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // A document id such as primary:DCIM/a.jpg names the volume before the colon and
                // the path after it, giving the external storage directory plus /DCIM/a.jpg.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                long id;
                try {
                    // Download ids are numeric, and a non-numeric one returns null instead of
                    // throwing.
                    id = Long.parseLong(docId);
                } catch (NumberFormatException e) {
                    return null;
                }
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id);
                return queryData(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // A media id such as image:42 is matched by the number after the colon against the
                // images table's _ID.
                String[] split = docId.split(":");
                return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
            // Other document providers, and volumes other than primary, give null.
            return null;
        }
        // Plain content Uris, such as a gallery app's result, are queried directly.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        return null;
    }

    private static String queryData(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        // The resolver may return no cursor, for example for an unknown provider; that case gives
        // null.
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return null;
        } finally {
            // The finally block closes the cursor on every return, including when
            // getColumnIndexOrThrow throws.
            cursor.close();
        }
    }
}
