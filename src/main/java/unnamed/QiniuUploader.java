package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.obvevo.kywl.bean.QNTokenBean;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import org.json.JSONObject;

public class QiniuUploader {
    private static final String TAG = "ary";

    private AsyncHttpClient httpClient = new AsyncHttpClient();
    private TaskExecutor taskExecutor = new TaskExecutor();

    private QiniuUploader(Context context) {
    }

    /**
     * Every call builds a new instance, and the context is not kept.
     */
    public static QiniuUploader getInstance(Context context) {
        return new QiniuUploader(context);
    }


    class UploadTask extends TaskExecutor.TaskCallback {
        private File file;
        private String token;
        private UploadCallback callback;

        /**
         * Files above 512 KB are uploaded in 256 KB chunks, e.g. a 1 MB file goes up as four
         * chunks. Both timeouts are in seconds.
         */
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)  //设置分片上传时每片的大小
                .putThreshhold(512 * 1024)  // 启用分片上传阀值。
                .connectTimeout(10) // 链接超时。
                .responseTimeout(60) //服务器响应超时。
                .zone(FixedZone.zone2)
                .build();

        UploadManager uploadManager = new UploadManager(config);

        public UploadTask(File file, String token, UploadCallback callback) {
            this.file = file;
            this.token = token;
            this.callback = callback;
        }

        @Override
        protected Object doInBackground2() {
            return upload();
        }

        /**
         * put() returns at once, so this method returns null and the result arrives only through
         * callback. The null key leaves naming to the server, and the stored name is read back
         * from the response's "key" field.
         */
        protected String upload() {
            Log.d(TAG, "doInBackground: ------" + file);
            Log.d(TAG, "doInBackground: ------");
            uploadManager.put(file, null, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    try {
                        if (info.isOK()) {
                            Log.d(TAG, "complete: ------成功-----" + JsonUtil.getStringOrEmpty("key", res));
                            callback.onSuccess(file, JsonUtil.getStringOrEmpty("key", res));
                        } else {
                            Log.d(TAG, "complete: ------失败-----");
                            callback.onFailure(info.statusCode);
                        }

                    } catch (Exception e) {
                        LogUtil.logException(e);
                        // Errors while reading the result are reported as status 1, the same code
                        // used when the token request fails.
                        callback.onFailure(1);
                    }
                }
            }, null);
            return null;
        }
    }

    /**
     * Requests an upload token from the main looper first; the upload only starts, on
     * taskExecutor, after the token arrives.
     */
    public void upload(final File file, final UploadCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: ---");
                ApiClient.getQiniuToken(null, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Log.d(TAG, "onFailure: ------------");
                        callback.onFailure(1);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Log.d(TAG, "onSuccess: -----------");
                        //解析json数据
                        Gson gson = new Gson();
                        // The upload token is taken from data.data of the response.
                        QNTokenBean qnToken = gson.fromJson(responseString, QNTokenBean.class);
                        //上传文件
                        UploadTask task = new UploadTask(file, qnToken.getData()
                                .getData(), callback);
                        taskExecutor.execute(task);
                    }
                });
            }
        });
    }

    public interface UploadCallback {
        public void onFailure(int statusCode);

        public void onSuccess(File file, String key);
    }
}
