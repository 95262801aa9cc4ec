/*
 * Shows a paged list of images fetched from the server for the id passed in the Intent, and lets
 * the user select images within a stored per-type quota and save them to device storage. loadData
 * requests one page, and its success handler calls onActivityPaused. That method appends the page
 * to pageData, decrypts each image URL into a MyLiveList and hands the list to the adapter.
 * Selection state is shared between selectedCount, allSelected and the isSelect flags on the
 * adapter's items, and the download button reads those flags. Saving goes through
 * checkAndRequestPermissions, which keeps its callback in a field so onRequestPermissionsResult
 * can resume it after the system prompt.
 */
package com.obvevo.kywl.module.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.ExpressionDetailsAdapter;
import com.obvevo.kywl.adapters.love.ZhanshimianDetailsAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.MyLiveList;
import com.obvevo.kywl.bean.love.ZhanshimianDetailsBean;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import unnamed.UserStateChecker;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.PermissionCallback;
import unnamed.ToastHelper;
import com.bumptech.glide.Glide;
import unnamed.StorageUtils;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

/**
 * Acts as its own refresh, load-more and item-click listener, so SmartRefreshLayout and the
 * adapter call straight back into the paging and selection methods below.
 */
public class ZhanshimianDetailsActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener, ExpressionDetailsAdapter.ItemClickListener, ZhanshimianDetailsAdapter.OnItemClickListener {

    private static ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    private static ExecutorService fixedExecutor = Executors.newFixedThreadPool(7);
    private static ExecutorService cachedExecutor = Executors.newCachedThreadPool();

    String tag = "ExpressionDetailsActivity";
    int downloadCount = 0;
    private boolean loadPending = false;
    private List<MyLiveList> selectedList = new ArrayList<>();
    /**
     * Holds 0 or 1; toggleSelectMode flips it and passes it to the adapter as the selection-mode
     * flag.
     */
    private int selectState = 0;
    private boolean allSelected = false;
    private boolean selectMode = false;
    private int selectedCount = 0;
    private int id;
    /**
     * One-based page index; page 1 replaces the accumulated list and any later page appends to it.
     */
    private int pageNum = 1;
    private Map<Integer, Boolean> isSelectedMap = new HashMap<>();
    /**
     * Decrypted URLs of the selected items, cleared and rebuilt on every download click.
     */
    List<String> tempListSource = new ArrayList<>();
    /**
     * The pending permission callback, kept here because the result arrives later in
     * onRequestPermissionsResult.
     */
    private PermissionCallback callback;
    /**
     * Chooses the quota key: 1 uses "expressionNum" and 2 uses "loverNum".
     */
    private int type;
    private ZhanshimianDetailsAdapter adapter;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_choose_state)
    ImageView imgChooseState;
    @BindView(R.id.tv_all_choose)
    TextView tvAllChoose;
    @BindView(R.id.tv_cNum)
    TextView tvCNum;
    @BindView(R.id.tv_choose_or_cancel)
    TextView tvChooseOrCancel;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rv_expression_details)
    RecyclerView rvExpressionDetails;
    CustomProgressDialog dialog;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * The most recent page returned by the server, read by onActivityPaused.
     */
    private List<ZhanshimianDetailsBean.DataBeanX.DataBean> data;
    /**
     * Every page loaded so far, in order, and the source for the adapter's items.
     */
    private List<ZhanshimianDetailsBean.DataBeanX.DataBean> pageData = new ArrayList<>();

    private int quota;

    private String titleText;
    /**
     * A value of 1 blocks select-all, and a value of 2 skips the per-type quota check when the
     * count is shown.
     */
    private int vipLevel;
    /**
     * The server's restriction count from the last successful page, also stored as
     * "expressionNum".
     */
    private int num1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_expression_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Auto load-more is off, so the next page is only requested when the user pulls up.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // Missing extras fall back to -1, which matches neither type 1 nor type 2 in the quota
        // branches.
        id = getIntent().getIntExtra("id", -1);
        vipLevel = getIntent().getIntExtra("vip", -1);
        type = getIntent().getIntExtra("type",-1);
        titleText = getIntent().getStringExtra("title");
        initViews4();
        loadData();
    }

    @Override
    public void initViews() {
        title.setText("" + titleText);
    }

    /**
     * Fetches page pageNum for id on the io scheduler and handles the result on the main thread,
     * bound to the activity lifecycle so it is dropped after teardown.
     */
    private void loadData() {
        if (NetworkUtil.isDisconnected(this)) return;
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getFriendDetails("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), id, pageNum).compose(bindToLifecycle())
                .map(ZhanshimianDetailsBean::getData).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(zhanshimianDetailsBean -> {
                    // A code of 1 marks success; any other code only shows the server's message,
                    // and the list is left as it was.
                    if (zhanshimianDetailsBean.getCode() == 1) {
                        // Each successful page overwrites the locally reduced "expressionNum"
                        // quota with the server's value.
                        num1 = zhanshimianDetailsBean.getExtend().getFriendRestrictNum();

                        data = zhanshimianDetailsBean.getData();
                        onActivityPaused();

                        SpUtil.putInt("expressionNum",num1);
                    } else {
                        ToastUtil.show("" + zhanshimianDetailsBean.getContext());
                    }
                }, throwable -> {
                    // Rolls back a failed load-more so the next pull asks for the same page again;
                    // for example, pageNum 3 fails, becomes 2, and the next pull raises it back to
                    // 3. Page 1 stays at 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    srf.finishLoadmore();
                    ToastUtil.show("加载失败，请稍后重试");
                });
    }

    /**
     * Reports how many images were downloaded and of which type; the response code is ignored, and
     * errors are swallowed without notice.
     */
    private void reportDownload() {
        if (NetworkUtil.isDisconnected(this)) return;
        ApiClient.create(SpUtil.getString("real_host", ""))
                .setFaceDownloadNum("", "9iwoq0q0siw",SpUtil.getString("userToken",""), selectedCount, type).compose(bindToLifecycle())
                .map(bean -> bean.getData()).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> bean.getCode(), throwable -> {
                });
    }

    @OnClick({R.id.back_btn, R.id.tv_choose_or_cancel, R.id.tv_all_choose, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_choose_or_cancel:
                toggleSelectMode();
                break;
            case R.id.tv_all_choose:
                toggleSelectAll();
                break;
            case R.id.tv_download:
                // Nothing is selected, so no dialog is shown and no request is sent.
                if (selectedCount == 0) {
                    ToastUtil.show("请先选择图片哦！");
                    return;
                }
                dialog = new CustomProgressDialog(ZhanshimianDetailsActivity.this, "下载中...");
                dialog.show();
                tempListSource.clear();
                for (int i = 0; i < adapter.getMyLives().size(); i++) {
                    if (adapter.getMyLives().get(i).isSelect) {
                        tempListSource.add(adapter.getMyLives().get(i).getSource());
                        // When the stored quota for the type is at least selectedCount, the count
                        // is subtracted and written back; otherwise the stored value is left
                        // unchanged.
                        if (type ==1) {
                            quota = SpUtil.getInt("expressionNum",0);
                            if (quota>=selectedCount) {
                                quota = quota - selectedCount;
                                SpUtil.putInt("expressionNum",quota);
                            }
                        } else if (type ==2)
                        {
                            quota = SpUtil.getInt("loverNum",0);
                            if (quota>=selectedCount) {
                                quota = quota - selectedCount;
                                SpUtil.putInt("loverNum",quota);
                            }
                        }
                        downloadCount++;
                    }
                }
                // The server is told about the download before saving starts, so the report does
                // not depend on whether the saves succeed.
                reportDownload();
                saveImages(tempListSource);
                break;
            default:
                break;
        }
    }

    /**
     * Each list element is passed to Glide as the model to download, so the elements are the
     * decrypted URL strings from tempListSource.
     */
    private void saveImages(List list) {
        checkAndRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onGranted() {
                // Runs on a new thread because FutureTarget.get blocks until each download
                // finishes.
                new Thread(new Runnable() {
                    public File file;
                    private int failedCount;
                    @Override
                    public void run() {
                        // 配置保存图片的参数
                        RequestOptions options2 = new RequestOptions()
                                .encodeFormat(Bitmap.CompressFormat.WEBP)
                                .format(DecodeFormat.PREFER_ARGB_8888);

                        // 逐张加载图片，再复制到存储目录并通知媒体库扫描
                        for (int i = 0; i < list.size(); i++) {
                            FutureTarget<File> future = Glide.with(ZhanshimianDetailsActivity.this)
                                    .download(list.get(i))
                                    .apply(options2)
                                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                            try {
                                file = future.get();
                                String path = file.getAbsolutePath();
                                // The current millis plus the loop index keeps names within one
                                // batch distinct even inside the same millisecond; the extension
                                // comes from the cached file's path.
                                String fileName = System.currentTimeMillis() + "_" + i + StorageUtils.getImageExtension(path);
                                File mWriteFile = new File(StorageUtils.getStorageDir(""), fileName);
                                StorageUtils.copyFile(file, mWriteFile);
                                Log.d(tag, "run: -----" + fileName);
                                Log.d(tag, "run: -----" + mWriteFile);
                                // Asks the media scanner to index the new file so it shows up in
                                // the gallery.
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mWriteFile.getPath()))));
                            } catch (Exception ex) {
                                // A failed image is counted and the loop moves on to the rest.
                                failedCount++;
                                LogUtil.error(ex);
                            }
                        }
                        // The result is reported only while the progress dialog is still showing.
                        if (dialog.isShowing()) {
                            // The Handler is created inside runOnUiThread because new Handler()
                            // needs the current thread's Looper, and the worker thread has none.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 使用Handler来执行延时操作
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Any failure, even one out of many, shows the
                                            // partial-failure message instead of the success
                                            // message.
                                            ToastHelper.show(failedCount == 0 ? "下载成功!" : "部分图片下载失败!");
                                            dialog.dismiss();
                                        }
                                    }, 4000L); // 延迟时间，单位是毫秒
                                }
                            });
                        }
                    }
                }).start();

            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastHelper.show("保存失败，SD卡写入权限被拒绝");
                dialog.dismiss();
            }
        });
    }

    /**
     * Selects or clears every item, depending on allSelected, then refreshes the list, the label,
     * the icon and the counter.
     */
    private void toggleSelectAll() {
        if (adapter == null) {
            return;
        }
        if (!allSelected) {
            // With vipLevel 1, select-all is refused and nothing changes.
            if (vipLevel == 1) {
                ToastUtil.show("非会员最多只能下载5张图片哦！");
                return;
            }
            // When the stored "u" value equals 11, UserStateChecker is invoked, and selection
            // still goes ahead afterwards.
            if (SpUtil.getInt("u", -1) == 11) {
                UserStateChecker.check((Context) this);
            }
            for (int i = 0, len = adapter.getMyLives().size(); i < len; i++) {
                adapter.getMyLives().get(i).setSelect(true);
            }
            // The count becomes the full item count, without comparing it to any quota.
            selectedCount = adapter.getMyLives().size();
            tvAllChoose.setText("取消全选");
            imgChooseState.setBackgroundResource(R.drawable.icon_choose);
            allSelected = true;
        } else {
            for (int i = 0, len = adapter.getMyLives().size(); i < len; i++) {
                adapter.getMyLives().get(i).setSelect(false);
            }
            selectedCount = 0;
            tvAllChoose.setText("全选");
            imgChooseState.setBackgroundResource(R.drawable.icon_unchoose);
            allSelected = false;
        }

        adapter.notifyDataSetChanged();
        onSelectedCountChanged(selectedCount);
        tvCNum.setText(String.valueOf(selectedCount) + "张");
    }

    /**
     * Switching to 1 shows the bottom bar; switching back to 0 hides it and clears every
     * selection.
     */
    private void toggleSelectMode() {
        selectState = selectState == 0 ? 1 : 0;

        if (selectState == 1) {
            tvChooseOrCancel.setText("取消");
            rlBottom.setVisibility(View.VISIBLE);
            selectMode = true;
        } else {
            tvChooseOrCancel.setText("选择");
            rlBottom.setVisibility(View.GONE);
            selectMode = false;
            resetSelection();
        }
        adapter.setSelectedPosition(selectState);
    }

    /**
     * allSelected ends up true just before toggleSelectAll, so that call takes its clearing
     * branch, deselecting all items and setting the count to 0.
     */
    private void resetSelection() {
        tvCNum.setText(String.valueOf(0) + "张");
        allSelected = false;
        tvAllChoose.setText("全选");
        allSelected = true;
        toggleSelectAll();
    }

    @Override
    public void onItemClick(int position, List<MyLiveList> myLive) {
        if (selectMode) {
            MyLiveList myLiveList = myLive.get(position);
            if (!myLiveList.isSelect()) {
                // For example, with an "expressionNum" of 5 and 5 items already selected, the tap
                // only shows a toast and returns, leaving the item unselected.
                if (selectedCount < SpUtil.getInt("expressionNum",0)){
                    selectedCount++;
                    myLiveList.setSelect(true);
                    // Selecting the last unselected item by hand switches the label to cancel-all,
                    // the same as select-all.
                    if (selectedCount == myLive.size()) {
                        allSelected = true;
                        tvAllChoose.setText("取消全选");
                    }
                }else {
                    ToastUtil.show("要下载更多，请开通会员哦！");
                    return;
                }
            } else {
                myLiveList.setSelect(false);
                selectedCount--;
                allSelected = false;
                tvAllChoose.setText("全选");
            }
            // With vipLevel 2 the count and list are refreshed directly; otherwise the refresh
            // happens only if the count is within the quota for type 1 or type 2.
            if (vipLevel == 2) {
                tvCNum.setText(String.valueOf(selectedCount) + "张");
                adapter.notifyDataSetChanged();
            }else {
                if (type == 1)
                {
                    if (selectedCount <= SpUtil.getInt("expressionNum",0)){
                        tvCNum.setText(String.valueOf(selectedCount) + "张");
                        adapter.notifyDataSetChanged();
                    }else {
                        ToastUtil.show("要下载更多，请开通会员哦！");
                    }
                } else if (type == 2)
                {
                    if (selectedCount <= SpUtil.getInt("loverNum",0)){
                        tvCNum.setText(String.valueOf(selectedCount) + "张");
                        adapter.notifyDataSetChanged();
                    }else {
                        ToastUtil.show("要下载更多，请开通会员哦！");
                    }
                }
            }
        }
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        if (pageNum == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            pageData.clear();
            pageData.addAll(data);
            rvExpressionDetails.setAdapter(adapter);
        } else {
            pageData.addAll(data);
        }

        // A page of fewer than 40 items is treated as the last; for example, 40 items leaves
        // load-more open, while 39 ends it.
        if (data == null || data.size() == 0 || data.size() < 40) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }

        // Fresh MyLiveList objects are built for every accumulated item, not only for the new
        // page.
        selectedList.clear();
        for (int i = 0; i < pageData.size(); i++) {
            try {
                MyLiveList myLiveList = new MyLiveList();
                myLiveList.setTitle("这是第" + i + "个条目");
                // Each stored image URL is AES-decrypted with the shared IV; an item that fails to
                // decrypt is logged and left out.
                myLiveList.setSource("" + AesCipher.decryptAes(pageData.get(i).getImageUrl() , SecurityConstants.aesIv));
                selectedList.add(myLiveList);
                // The adapter gets the growing list after each item is added.
                adapter.updateLives(selectedList, false);
            } catch (Exception e) {
                LogUtil.error(e);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        srf.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (NetworkUtil.isDisconnected(this)) {
            srf.finishLoadmore();
            return;
        }
        pageNum++;
        loadData();
    }

    /**
     * Requests only the permissions not yet granted, under request code 1; if all are already
     * granted, onGranted runs right away on the calling thread.
     */
    public void checkAndRequestPermissions(String[] permissions, PermissionCallback callback) {
        this.callback = callback;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            // 存在未授予的权限，请求权限
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), 1);
        } else {
            // 权限已经授予
            callback.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            // An empty result means the request was interrupted, so neither callback runs and only
            // the progress dialog is closed.
            if (grantResults.length > 0) {
                List<String> deniedPermissions = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }
                // onGranted runs only when every requested permission was granted; otherwise
                // onDenied gets the list of refused permissions.
                if (deniedPermissions.isEmpty()) {
                    // 所有权限都已经授予
                    callback.onGranted();
                } else {
                    // 部分权限或全部权限被拒绝
                    callback.onDenied(deniedPermissions);
                }
            } else {
                dialog.dismiss();
            }
        }
    }

    private void onSelectedCountChanged(int count) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    private void initViews4() {
    }
}
