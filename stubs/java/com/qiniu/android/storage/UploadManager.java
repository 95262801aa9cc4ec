// Stands in for Qiniu's UploadManager (the served SDK uploads to Qiniu's cloud, which can't be reached here): sends the file to the app's own server (SpUtil "real_host", path qiniu/upload) with the upload token, and reports Qiniu's answer {key, hash} on the main thread.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.utils.AsyncRun;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;

import unnamed.SpUtil;

public final class UploadManager {
    private static final String UPLOAD_PATH = "qiniu/upload";

    public UploadManager() {
    }

    /**
     * The configuration is ignored in this stub, whereas Qiniu's UploadManager takes its zone,
     * timeouts and upload thresholds from it.
     */
    public UploadManager(Configuration config) {
    }

    /** Uploads off the main thread; key null lets the server name the file by its hash. */
    public void put(final File file, final String key, final String token, final UpCompletionHandler handler, UploadOptions options) {
        // The options argument is never read in this stub, so its mime type, extra params,
        // progress handler and cancellation signal have no effect, unlike in Qiniu's SDK.
        final UpToken upToken = UpToken.parse(token);
        if (upToken == UpToken.NULL) {
            AsyncRun.runInMain(() -> handler.complete(key, ResponseInfo.invalidToken("invalid token"), null));
            return;
        }
        new Thread(() -> {
            ResponseInfo info;
            JSONObject body = null;
            long start = System.currentTimeMillis();
            try {
                byte[] data = Files.readAllBytes(file.toPath());
                URL url = new URL(SpUtil.getString("real_host", "") + UPLOAD_PATH + "?token=" + URLEncoder.encode(token, "UTF-8")
                        + (key == null ? "" : "&key=" + URLEncoder.encode(key, "UTF-8")));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
                int status = connection.getResponseCode();
                String text = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
                body = new JSONObject(text);
                String error = status == 200 ? null : body.optString("error", "upload failed");
                info = ResponseInfo.create(body, status, connection.getHeaderField("X-Reqid"), "", "", url.getHost(), url.getPath(), "",
                        url.getPort(), System.currentTimeMillis() - start, data.length, error, upToken, data.length);
                if (status != 200) {
                    body = null;
                }
            } catch (IOException | JSONException e) {
                info = ResponseInfo.fileError(e, upToken);
            }
            final ResponseInfo result = info;
            final JSONObject response = body;
            AsyncRun.runInMain(() -> handler.complete(key, result, response));
        }, "qiniu-upload").start();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
