/*
 * Shows a grid of image URLs passed in by the caller and, on request, saves all of them to device
 * storage. The caller supplies a title, a header image URL and the image list in the starting
 * Intent, and initData puts them on screen. Tapping download first shows a progress dialog and
 * checks the storage-write permission through a single stored callback, which runs either at once
 * or from onRequestPermissionsResult. A granted request starts a worker thread that fetches each
 * image through Glide, copies it out of the cache and asks the media scanner to index it. The
 * worker then hands a toast and the dialog dismissal back to the UI thread.
 */
package com.obvevo.kywl.module.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.DowloadAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.MyLiveList;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.DecodeFormat;
import unnamed.DownloadCallback;
import com.bumptech.glide.Glide;
import unnamed.LogUtil;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.StorageUtils;
import unnamed.ToastUtil;

public class ZhanshimianDownloadActivity extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rv_expression_details)
    RecyclerView rvExpressionDetails;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    String logTag = "ZhanshimianDownloadActivity";
    int counter = 0;
    /**
     * Grid adapter built in setupRecyclerView over the same imageUrls list that the download
     * button saves.
     */
    private DowloadAdapter adapter;
    private boolean flag = false;
    private List<String> imageUrls;
    private List<MyLiveList> liveList = new ArrayList<>();
    private String pageTitle;
    private String headUrl;
    private int position = 0;
    private boolean pendingFlag = false;
    private boolean doneFlag = false;
    private int total = 0;
    private Map<Integer, Boolean> selectionMap = new HashMap<>();
    List<String> pathList = new ArrayList<>();
    /**
     * Holds the callback from the latest checkAndRequestPermissions call, so
     * onRequestPermissionsResult can report to it; a newer request replaces it.
     */
    private DownloadCallback permissionCallback;
    private static ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();
    private static ExecutorService fixedThreadPool = Executors.newFixedThreadPool(7);
    private static ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    CustomProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhanshimian_dowload;
    }

    @Override
    public void initViews() {
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // throwing.
        title.setText(pageTitle + "");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        pageTitle = intent.getStringExtra("title");
        headUrl = intent.getStringExtra("head");
        // The "imgs" extra must hold a List of String URLs; the unchecked cast fails only when an
        // element is read as a String.
        imageUrls = (List<String>) intent.getSerializableExtra("imgs");
        setupRecyclerView();
        RequestOptions requestOptions = new RequestOptions().priority(Priority.LOW).placeholder(R.drawable.icon_img_default)
                .transforms(new CenterCrop(), new RoundedCorners(2));
        // Loads the header image with a placeholder, a center crop and 2-pixel rounded corners at
        // low priority.
        Glide.with(ZhanshimianDownloadActivity.this).load(headUrl).apply(requestOptions).into(imgView);
        title.setText(pageTitle + "");
        tvDes.setText(pageTitle + "");
        // Created once here and shared by the click handler, the worker thread and the permission
        // callbacks.
        progressDialog = new CustomProgressDialog(ZhanshimianDownloadActivity.this, "下载中...");
    }

    private void setupRecyclerView() {
        rvExpressionDetails.setHasFixedSize(true);
        // Three columns, so ten images take four rows.
        rvExpressionDetails.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new DowloadAdapter(rvExpressionDetails, imageUrls);
        rvExpressionDetails.setAdapter(adapter);
    }

    /**
     * Saves every URL in list. The dialog is shown by the caller right after this call returns,
     * and the granted or denied branch closes it.
     */
    private void downloadWithPermission(List list) {
        checkAndRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new DownloadCallback() {
            @Override
            public void onGranted() {
                // future.get() below blocks until each download ends, so the loop runs on its own
                // thread and not on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        RequestOptions options = new RequestOptions()
                                .encodeFormat(Bitmap.CompressFormat.WEBP)
                                .format(DecodeFormat.PREFER_ARGB_8888);
                        boolean failed = false;
                        for (int i = 0; i < list.size(); i++) {
                            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the file is fetched
                            // at full size. The options only affect how Glide encodes or decodes
                            // the image, not the copy made below.
                            FutureTarget<File> future = Glide.with(ZhanshimianDownloadActivity.this).download(list.get(i)).apply(options).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                            File file = null;
                            try {
                                // Any exception from the download, the copy or the broadcast is
                                // caught below. That image is skipped and the loop carries on with
                                // the next one.
                                file = future.get();
                                String path = file.getAbsolutePath();
                                String suffix = StorageUtils.getImageExtension(path);
                                // The loop index is appended because two images can finish in the
                                // same millisecond; for example, 1700000000000_0.jpg and
                                // 1700000000000_1.jpg do not overwrite each other.
                                String filename = "" + System.currentTimeMillis() + "_" + i + suffix;
                                File dfile = new File(StorageUtils.getStorageDir(""), filename);
                                StorageUtils.copyFile(file, dfile);
                                Log.d(logTag, "run: -----" + filename);
                                Log.d(logTag, "run: -----" + dfile);
                                // let the gallery pick up the saved image
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(dfile.getPath()))));
                            } catch (Exception e) {
                                LogUtil.logException(e);
                                // Remembered so the final toast can report a partial failure after
                                // every image has been tried.
                                failed = true;
                            }
                        }
                        // Copied into a final local because the anonymous Runnables below can only
                        // capture final or effectively final variables.
                        final boolean anyFailed = failed;
                        // The result is reported only while the dialog is up; if it was already
                        // dismissed, no toast is shown.
                        if (progressDialog.isShowing()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The Handler is created inside runOnUiThread so it binds to
                                    // the main Looper; a plain new Handler() on the worker thread
                                    // would throw, since that thread has no Looper. The toast and
                                    // dismissal wait 4000 ms after the last copy.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.show(anyFailed ? "部分图片下载失败" : "下载成功!");
                                            progressDialog.dismiss();
                                        }
                                    }, 4000);
                                }
                            });
                        }
                    }
                }).start();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtil.show("保存失败，SD卡写入权限被拒绝");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Collects only the permissions not yet granted. If that list is empty, callback.onGranted()
     * runs synchronously on the caller's thread; otherwise the system dialog is shown with request
     * code 1 and the answer arrives later.
     */
    public void checkAndRequestPermissions(String[] permissions, DownloadCallback callback) {
        permissionCallback = callback;
        List<String> needRequestPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissions.add(permission);
            }
        }
        if (!needRequestPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, needRequestPermissions.toArray(new String[needRequestPermissions.size()]), 1);
        } else {
            callback.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Pairs each grantResults entry with the permission at the same index. Any single denial
        // sends the whole denied list to onDenied.
        if (requestCode == 1 && grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int result = grantResults[i];
                String permission = permissions[i];
                if (result != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
            if (deniedPermissions.isEmpty()) {
                permissionCallback.onGranted();
            } else {
                permissionCallback.onDenied(deniedPermissions);
            }
        } else if (requestCode == 1) {
            progressDialog.dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.back_btn, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_download:
                // The download is started before show(). When permission is already held, the
                // worker thread starts inside this call, but it checks isShowing() only after
                // every download, by which point show() has normally run.
                downloadWithPermission(imageUrls);
                progressDialog.show();
                break;
        }
    }
}
