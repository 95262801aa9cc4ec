/*
 * Independent Android helpers. They open an app's store page, copy text to the clipboard, save a
 * bitmap into a public folder and register it with the media store, and tint the status bar with
 * icons chosen by the color's luminance.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.ColorUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SystemUtils {

    public static void openMarket(Context context, String packageName, String com) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            // Any installed store app can handle the market scheme; setPackage below narrows it to
            // one app.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            if (!TextUtils.isEmpty(com)) {
                intent.setPackage(com);
            }
            // NEW_TASK lets a non-Activity context start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Retry once without a fixed market package
            if (!TextUtils.isEmpty(com)) {
                // The recursion ends here because the empty package skips this branch on the
                // second pass.
                openMarket(context, packageName, "");
            }
        }
    }

    public static void copyText(Context context, String text) {
        ClipboardManager systemService = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        systemService.setPrimaryClip(ClipData.newPlainText("Label", text));
    }

    public static void saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            // mkdir creates only this last level under the external storage root.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            LogUtil.printStackTrace(e);
        } catch (IOException e) {
            LogUtil.printStackTrace(e);
        }
        try {
            // Registers the saved file in the MediaStore images collection, titled with the
            // timestamp file name.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            LogUtil.printStackTrace(e);
        }
        Uri uri = Uri.fromFile(file);
        // The scan broadcast asks the media scanner to index this file's path.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    public static void setStatusBarColor2(Activity activity, @ColorInt int color) {
        // Guarded for API 23 because the light status bar flag needs that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setStatusBarColor takes effect only with this flag set and translucency cleared.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(color);
            if (isLightColor(color)) {
                // setSystemUiVisibility replaces every visibility flag with this single value, so
                // flags set earlier are dropped.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    public static boolean isLightColor(@ColorInt int color) {
        double luminance = ColorUtils.calculateLuminance(color);
        // Relative luminance runs from 0 to 1. White gives 1.0 and dark icons, while mid gray
        // 0xFF808080 gives about 0.22 and light icons.
        return luminance >= 0.5;
    }
}
