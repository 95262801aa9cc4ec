// Stands in for ShareSDK's Platform: a share is never sent; the listener hears onError ("not sent") on the main thread.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        // Unlike ShareSDK, which passes the share to the platform's client, this stub ignores the
        // params and sends nothing. It always reports onError on the main looper, and does nothing
        // when no listener is set.
        new Handler(Looper.getMainLooper()).post(() -> target.onError(Platform.this, ACTION_SHARE,
                new Throwable("not sent: sharing to " + getName() + " is not available in this build")));
    }

    /**
     * The setters only store values that this stub never reads.
     */
    public static class ShareParams {
        private String text;
        private String title;
        private String url;
        private String imageUrl;
        private String[] imageArray;
        private Bitmap imageData;
        private String wxUserName;
        private String wxPath;
        private int shareType;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageArray(String[] imageArray) {
            this.imageArray = imageArray;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setWxUserName(String wxUserName) {
            this.wxUserName = wxUserName;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
