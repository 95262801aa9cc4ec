/*
 * Builds a ShareSDK ShareParams for each request and gives it to share, which looks up the
 * platform by name, attaches the caller's listener and starts the share. params sets the title and
 * text, and when a url is given it also sets the url and the web page type. Each public method
 * then adds its own image source and sets the image type only when there is no url, so a url
 * always wins over pictures. The text-only shares skip params and set neither a title nor a url.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Sharing to WeChat friends (Wechat) and Moments (WechatMoments) through ShareSDK. A non-empty url
 * is shared as a web page, otherwise the picture(s), otherwise the text. The result goes to the
 * caller's PlatformActionListener. The boolean that callers pass has no visible meaning and is not
 * used.
 */
public class WechatShareUtils {
    /**
     * These are share type codes for setShareType. Each share ends with a single type, because a
     * later setShareType call overwrites an earlier one.
     */
    private static final int SHARE_TEXT = 1;
    private static final int SHARE_IMAGE = 2;
    private static final int SHARE_WEBPAGE = 4;

    public static void shareToWechat(String title, String text, Bitmap image, String url, boolean flag,
                                     PlatformActionListener listener) {
        shareBitmap(Wechat.NAME, title, text, image, url, listener);
    }

    public static void shareToMoments(String title, String text, Bitmap image, String url, boolean flag,
                                      PlatformActionListener listener) {
        shareBitmap(WechatMoments.NAME, title, text, image, url, listener);
    }

    public static void shareImagesToWechat(String title, String text, String[] imageUrls, String url, boolean flag,
                                           PlatformActionListener listener) {
        Platform.ShareParams sp = params(title, text, url);
        // Without a url, every picture goes out as an image array. With a url, the first picture
        // becomes the page's image and the rest are dropped; an empty array adds no image at all.
        if (TextUtils.isEmpty(url)) {
            sp.setImageArray(imageUrls);
            sp.setShareType(SHARE_IMAGE);
        } else if (imageUrls.length > 0) {
            sp.setImageUrl(imageUrls[0]);
        }
        share(Wechat.NAME, sp, listener);
    }

    public static void shareImageToMoments(String title, String text, String imageUrl, String url, boolean flag,
                                           PlatformActionListener listener) {
        Platform.ShareParams sp = params(title, text, url);
        // The image url is set in both cases. It is the shared picture when url is empty, and the
        // picture shown with the page otherwise.
        sp.setImageUrl(imageUrl);
        if (TextUtils.isEmpty(url)) {
            sp.setShareType(SHARE_IMAGE);
        }
        share(WechatMoments.NAME, sp, listener);
    }

    public static void shareTextToWechat(String text, PlatformActionListener listener) {
        shareText(Wechat.NAME, text, listener);
    }

    public static void shareTextToMoments(String text, PlatformActionListener listener) {
        shareText(WechatMoments.NAME, text, listener);
    }

    private static void shareBitmap(String platform, String title, String text, Bitmap image, String url,
                                    PlatformActionListener listener) {
        Platform.ShareParams sp = params(title, text, url);
        // The in-memory bitmap is passed as the image data. When a url is present it goes along
        // with the web page share instead of replacing it.
        sp.setImageData(image);
        if (TextUtils.isEmpty(url)) {
            sp.setShareType(SHARE_IMAGE);
        }
        share(platform, sp, listener);
    }

    private static void shareText(String platform, String text, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(text);
        // Only the text and the text type are set; no title, url or image.
        sp.setShareType(SHARE_TEXT);
        share(platform, sp, listener);
    }

    /** Title and text; a url makes it a web page share. */
    private static Platform.ShareParams params(String title, String text, String url) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        if (!TextUtils.isEmpty(url)) {
            sp.setUrl(url);
            sp.setShareType(SHARE_WEBPAGE);
        }
        return sp;
    }

    private static void share(String platformName, Platform.ShareParams sp, PlatformActionListener listener) {
        // The platform is fetched by name on every call. The listener is attached before share, so
        // the result of this share is reported to it.
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(listener);
        platform.share(sp);
    }
}
