/*
 * Bridge exposed to WebView JavaScript: the page first sends its image URLs as one
 * semicolon-separated string. A tap on an image then opens a pager activity positioned at that
 * URL, passing the whole list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.obvevo.kywl.module.activity.ImageViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageBridge {

    private Context context;
    private List<String> imageUrls;
    private static final String TAG = "";

    public ImageBridge(Context context) {
        imageUrls = new ArrayList<String>();
        this.context = context;
    }

    @JavascriptInterface
    public void openImg(String url) {
        Intent intent = new Intent(context, ImageViewPagerActivity.class);
        // indexOf gives the first match, or -1 when the URL was never sent.
        intent.putExtra("position", imageUrls.indexOf(url));
        // The cast holds because the constructor always creates an ArrayList.
        intent.putStringArrayListExtra("mImageUrls", (ArrayList<String>) imageUrls);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void callJavaScriptMethod(String name) {

        Log.d(TAG, "callJavaScriptMethod: ----" + name);
    }

    @JavascriptInterface
    public void getImgArray(String param) {
        // Entries are appended, so repeated calls accumulate and keep duplicates; split drops
        // trailing empty pieces, so "a;b;" gives two URLs.
        String imgs[] = param.split(";");
        for (String img : imgs) {
            imageUrls.add(img);
        }

    }
}
