/*
 * Shows a grid of images for one expression set, loaded page by page from a remote service. It
 * lets a logged-in user pick images within a stored quota and saves the picked images to device
 * storage. initData reads the id, type and title from the launching Intent, builds the grid and
 * calls loadData, whose successful response is stored in detailBean and applied by
 * onActivityPaused, which fills faceList and rebuilds loadedItems with AES-decrypted image sources
 * for the adapter. Selection state is shared between selectedCount, allSelected, selectMode and
 * the select flags on the adapter's items, and the quotas are read from and written back to SpUtil
 * under "expressionNum" and "loverNum". Downloading first asks for storage write permission
 * through requestPermissions, whose callback waits in permissionCallback until
 * onRequestPermissionsResult delivers the answer.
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
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.ExpressionDetailsAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.ExpressionDetailsBean;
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

import unnamed.AesCipher;
import unnamed.ApiClient;
import unnamed.LogUtil;
import unnamed.MessageUtil;
import unnamed.NetworkUtil;
import unnamed.PermissionCallback;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.StorageUtils;
import unnamed.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

public class ExpressionDetailsActivity extends RxBaseActivity implements OnLoadmoreListener,OnRefreshListener,ExpressionDetailsAdapter.ItemClickListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.rv_expression_details)
    RecyclerView rvExpressionDetails;
    @BindView(R.id.tv_choose_or_cancel)
    TextView tvChooseOrCancel;
    @BindView(R.id.tv_all_choose)
    TextView tvAllChoose;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_cNum)
    TextView tvCNum;
    @BindView(R.id.img_choose_state)
    ImageView imgChooseState;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    private boolean loaded = false;

    /**
     * Adapter-facing items rebuilt from all of faceList after each applied response; each holds a
     * decrypted image source and a select flag.
     */
    private List<MyLiveList> loadedItems = new ArrayList<>();

    private static ExecutorService singleExecutor = Executors.newSingleThreadExecutor();

    private static ExecutorService fixedExecutor = Executors.newFixedThreadPool(7);

    private static ExecutorService cachedExecutor = Executors.newCachedThreadPool();

    /**
     * 0 while browsing and 1 while choosing; flipped by toggleChooseMode and passed on to the
     * adapter.
     */
    private int chooseMode = 0;

    private boolean allSelected = false;

    private boolean selectMode = false;
    /**
     * Number of items currently flagged as selected, kept in step by onItemClick and
     * toggleSelectAll and compared with the stored quota before selecting and downloading.
     */
    private int selectedCount = 0;

    private ExpressionDetailsAdapter adapter;

    /**
     * Data of the latest successful response; it stays null until the first one arrives, and
     * toggleSelectAll returns early while it is null.
     */
    private ExpressionDetailsBean.DataBeanX.DataBean detailBean;

    /**
     * One-based page to request; onLoadmore increments it and a failed request rolls it back.
     */
    private int page = 1;

    private List<ExpressionDetailsBean.DataBeanX.DataBean.FaceListBean> faceList = new ArrayList<>();

    private Map<Integer, Boolean> selectionMap = new HashMap<>();

    /**
     * Image sources collected for the current download; cleared before each collection.
     */
    List<String> downloadSources = new ArrayList<>();

    /**
     * Created on each download click and dismissed when the download thread finishes, when
     * permission is denied or when the permission result arrives empty.
     */
    CustomProgressDialog progressDialog;

    private int expressionId;
    /**
     * 1 selects the "expressionNum" quota and 2 the "loverNum" quota; the value is also sent with
     * the download report.
     */
    private int expressionType;
    /**
     * Scratch value for the quota read from and written back to SpUtil during a download.
     */
    private int remainingQuota;

    private String pageTitle;
    String logTag = "ExpressionDetailsActivity";


    @Override
    public void initData(Bundle savedInstanceState) {

        // Auto load-more is off, so a further page is fetched only on an explicit pull-up that
        // reaches onLoadmore.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);

        // A missing extra leaves -1, which is then sent as the set id and matches neither type
        // branch.
        expressionId = getIntent().getIntExtra("id", -1);
        expressionType = getIntent().getIntExtra("type", -1);
        pageTitle = getIntent().getStringExtra("title");
        setupRecyclerView();
        loadData();
    }

    private void setupRecyclerView() {
        rvExpressionDetails.setHasFixedSize(true);
        // Four images per row.
        rvExpressionDetails.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ExpressionDetailsAdapter(rvExpressionDetails, faceList);
        rvExpressionDetails.setAdapter(adapter);
        adapter.setMyOnItemClickListener(this);
    }

    @Override
    public void initViews() {
        // Concatenating with an empty string shows the text "null" for a missing title instead of
        // passing null to the view.
        title.setText("" + pageTitle);
    }


    /**
     * Fetches page `page` of set expressionId using the stored host and user token; the chain is
     * bound to the activity lifecycle, runs the request on the IO scheduler and handles the result
     * on the main thread.
     */
    private void loadData() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }

        ApiClient.getService(SpUtil.getString("real_host", ""))
                .getFaceList("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), expressionId, page)
                .compose(bindToLifecycle())
                .map(s -> s.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Code 1 means success: the data is kept, applied to the list through
                    // onActivityPaused, and both per-type limits from the response are saved as
                    // the current quotas.
                    if (s.getCode() == 1) {

                        detailBean = s.getData();
                        onActivityPaused();
                        SpUtil.putInt("expressionNum", detailBean.getFaceRestrictNum());
                        SpUtil.putInt("loverNum", detailBean.getLoversRestrictNum());
                    } else {
                        // The service's message is shown as a toast; concatenation turns a null
                        // message into "null".
                        ToastUtil.show("" + s.getContext());
                    }
                }, e -> {
                    Log.e(logTag, "loadData", e);
                    // A failure undoes the increment from onLoadmore so the next pull-up asks for
                    // the same page again; on the first page only the refresh indicator is closed,
                    // after 1000 ms.
                    if (page > 1) {
                        page--;
                        srf.finishLoadmore();
                    } else {
                        srf.finishRefresh(1000);
                    }
                });
    }

    /**
     * Reports the selected count and the set's type to the service; the result code is read and
     * discarded and errors are swallowed, so the report never changes the local download.
     */
    private void reportDownload(

    ) {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }

        ApiClient.getService(SpUtil.getString("real_host", ""))
                .setFaceDownloadNum("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), selectedCount, expressionType)
                .compose(bindToLifecycle())
                .map(s -> s.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> s.getCode(), e -> {
                });
    }

    /**
     * Click handler wired by the generated binding for the back, choose/cancel, select-all and
     * download views.
     */
    @OnClick({R.id.back_btn, R.id.tv_choose_or_cancel, R.id.tv_all_choose, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_choose_or_cancel:
                // 用户是否登录
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity2.class));
                    return;
                }
                toggleChooseMode();
                break;
            case R.id.tv_all_choose:
                toggleSelectAll();
                break;
            case R.id.tv_download:
                if (selectedCount == 0) {
                    ToastUtil.show("请先选择图片哦！");
                    return;
                }
                /*判断下载的数量是否超过限制*/
                if (selectedCount >= SpUtil.getInt("expressionNum", 0)) {
                    ToastUtil.show("要下载更多，请开通会员哦！");
                    return;
                } else {
                    progressDialog = new CustomProgressDialog(ExpressionDetailsActivity.this, "下载中...");
                    progressDialog.show();

                    downloadSources.clear();

                    // Walks the adapter's items and collects the source of each flagged one;
                    // downloadTotal counts them.
                    for (int i = 0; i < adapter.getSelectedItems().size(); i++) {
                        if (adapter.getSelectedItems().get(i).isSelect) {
                            downloadSources.add(adapter.getSelectedItems().get(i).getSource());

                            /*下载成功的图片数量去掉*/
                            if (expressionType == 1) {
                                remainingQuota = SpUtil.getInt("expressionNum", 0);

                                // The quota for the set's type is reduced by the selected count
                                // only when it covers that count, so the stored value never goes
                                // negative.
                                if (remainingQuota >= selectedCount) {
                                    remainingQuota -= selectedCount;
                                    SpUtil.putInt("expressionNum", remainingQuota);
                                }

                            } else if (expressionType == 2) {

                                remainingQuota = SpUtil.getInt("loverNum", 0);

                                if (remainingQuota >= selectedCount) {
                                    remainingQuota -= selectedCount;
                                    SpUtil.putInt("loverNum", remainingQuota);
                                }
                            }
                            downloadTotal++;
                        }
                    }

                    // The report is sent before saving starts; the images themselves are saved
                    // once storage permission is confirmed.
                    reportDownload();
                    downloadWithPermission(downloadSources);
                }
        }
    }


    /**
     * Callback from the latest requestPermissions call, kept so onRequestPermissionsResult can
     * answer it after the system dialog closes.
     */
    private PermissionCallback permissionCallback;

    /**
     * Once write permission is held, a new thread fetches each source through Glide at original
     * size (Integer.MIN_VALUE is Glide's original-size marker), copies the cached file into the
     * storage directory and asks the media scanner to index the copy.
     */
    private void downloadWithPermission(final List list) {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                new Thread(new Runnable() {
                    private File cachedFile;
                    private int failedCount;

                    @Override
                    public void run() {
                        RequestOptions options = new RequestOptions()
                                .encodeFormat(Bitmap.CompressFormat.WEBP).format(DecodeFormat.PREFER_ARGB_8888);
                        for (int i = 0; i < list.size(); i++) {
                            FutureTarget<File> future =
                                    Glide.with(ExpressionDetailsActivity.this).download(list.get(i)).apply(options).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                            try {
                                // future.get() blocks until the file is ready, which is why the
                                // loop runs off the main thread; a failure for one image is
                                // counted and the loop moves on.
                                cachedFile = future.get();
                                String path = cachedFile.getAbsolutePath();
                                // The name joins the current milliseconds, an underscore, the
                                // index and the cached file's extension; for index 2 that is
                                // millis + "_2" + extension, so files from one run stay distinct.
                                String name = System.currentTimeMillis() + "_" + i + StorageUtils.getImageExtension(path);
                                File destFile = new File(StorageUtils.getStorageDir(""), name);
                                StorageUtils.copyFile(cachedFile, destFile);
                                Log.d(logTag, "run: -----" + name);
                                Log.d(logTag, "run: -----" + destFile);
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(destFile.getPath()))));
                            } catch (Exception e) {
                                failedCount++;
                                LogUtil.error(e);
                            }
                        }
                        // The result message and dismissal are posted to the main thread and shown
                        // after a 4000 ms delay; failedCount chooses between the full-success and
                        // partial-failure text.
                        if (progressDialog.isShowing()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            MessageUtil.show(failedCount == 0 ? "下载成功!" : "部分图片下载失败!");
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
            public void onPermissionDenied(List<String> deniedPermission) {
                // On denial nothing is saved; the user is told and the progress dialog is closed.
                MessageUtil.show("保存失败，SD卡写入权限被拒绝");
                progressDialog.dismiss();
            }
        });
    }

    /*全选*/
    private void toggleSelectAll() {

        // Needs both the adapter and a loaded response. Selecting all is refused while the
        // response's face limit is below 10; otherwise every item is flagged and selectedCount
        // becomes the item count, and the second branch unflags all and zeroes the count.
        if (adapter == null || detailBean == null) {
            return;
        }
        if (allSelected == false) {

            if (detailBean.getFaceRestrictNum() < 10) {
                ToastUtil.show("非会员最多只能下载5张图片哦！");
                return;
            }

            for (int i = 0; i < adapter.getSelectedItems().size(); i++) {
                adapter.getSelectedItems().get(i).setSelect(true);
            }


            selectedCount = adapter.getSelectedItems().size();

            tvAllChoose.setText("取消全选");
            imgChooseState.setBackgroundResource(R.drawable.icon_choose);
            allSelected = true;
        } else {

            for (int i = 0; i < adapter.getSelectedItems().size(); i++) {
                adapter.getSelectedItems().get(i).setSelect(false);
            }

            selectedCount = 0;
            tvAllChoose.setText("全选");
            imgChooseState.setBackgroundResource(R.drawable.icon_unchoose);
            allSelected = false;
        }

        // One full rebind redraws every item's check state before the counter label follows.
        adapter.notifyDataSetChanged();

        refreshSelectedCount(selectedCount);

    }

    private void refreshSelectedCount(int selectedCount) {
        // For a count of 3 the label reads "3张".
        tvCNum.setText(String.valueOf(selectedCount) + "张");
    }


    /*是否展示底部提示条*/
    private void toggleChooseMode() {
        chooseMode = chooseMode == 0 ? 1 : 0;
        if (chooseMode == 1) {
            tvChooseOrCancel.setText("取消");
            rlBottom.setVisibility(View.VISIBLE);
            selectMode = true;
        } else {
            tvChooseOrCancel.setText("选择");
            rlBottom.setVisibility(View.GONE);
            selectMode = false;

            // Leaving choose mode clears any selection and hides the bottom bar.
            resetSelection();
        }

        adapter.setSelectMode(chooseMode);
    }

    private void resetSelection() {
        tvCNum.setText(String.valueOf(0) + "张");
        allSelected = false;
        tvAllChoose.setText("全选");

        // Forcing allSelected to true makes the toggleSelectAll call take its clearing branch,
        // which unflags every item and zeroes selectedCount.
        allSelected = true;
        toggleSelectAll();

    }


    /*选中图片*/
    @Override
    public void onItemClick(int position, List<MyLiveList> selectedItems) {

        // Taps change selection only in choose mode. An unflagged item can be picked only while
        // selectedCount is below the stored "expressionNum" quota, for either type; tapping a
        // flagged item unflags it and turns select-all off.
        if (selectMode) {

            MyLiveList myLiveList = selectedItems.get(position);

            if (!myLiveList.isSelect()) {

                if (selectedCount >= SpUtil.getInt("expressionNum", 0)) {
                    ToastUtil.show("要下载更多，请开通会员哦！");
                    return;
                }


                selectedCount++;
                myLiveList.setSelect(true);

                // Picking the last unflagged item, for example the 12th of 12, turns select-all
                // on.
                if (selectedCount == selectedItems.size()) {
                    allSelected = true;
                    tvAllChoose.setText("取消全选");
                }

            } else {
                myLiveList.setSelect(false);
                selectedCount--;
                allSelected = false;
                tvAllChoose.setText("全选");
            }

            // With a response limit above 10 for the set's type the label and grid update
            // directly; otherwise the new count is checked against that type's stored quota and,
            // past it, only a toast is shown.
            if (expressionType == 1 && detailBean.getFaceRestrictNum() > 10) {
                tvCNum.setText(String.valueOf(selectedCount) + "张");
                adapter.notifyDataSetChanged();
            } else if (expressionType == 2 && detailBean.getLoversRestrictNum() > 10) {
                tvCNum.setText(String.valueOf(selectedCount) + "张");
                adapter.notifyDataSetChanged();
            } else if (expressionType == 1) {
                if (selectedCount <= SpUtil.getInt("expressionNum", 0)) {
                    tvCNum.setText(String.valueOf(selectedCount) + "张");
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show("要下载更多，请开通会员哦！");
                }
            } else if (expressionType == 2) {
                if (selectedCount <= SpUtil.getInt("loverNum", 0)) {
                    tvCNum.setText(String.valueOf(selectedCount) + "张");
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show("要下载更多，请开通会员哦！");
                }
            }
        }
    }




    /**
     * Running count of items collected for download across all download clicks; it is only ever
     * increased.
     */
    private int downloadTotal = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_expression_details;
    }

    /**
     * Applies detailBean to the list, which is why loadData calls it after each success. Page 1
     * replaces faceList and reattaches the adapter, and later pages append.
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();

        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            faceList.clear();
            faceList.addAll(detailBean.getFaceList());
            rvExpressionDetails.setAdapter(adapter);
        } else {
            faceList.addAll(detailBean.getFaceList());
        }

        // A page of fewer than 40 entries is treated as the last one, so the footer stops offering
        // load-more; a full page of 40 leaves it open.
        if (detailBean == null || detailBean.getFaceList().size() == 0 || detailBean.getFaceList().size() < 40) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }

        // Rebuilds the items from all loaded pages, decrypting each image field with the shared
        // AES IV; an entry that fails to decrypt is logged and left out.
        loadedItems.clear();
        for (int i = 0; i < faceList.size(); i++) {

            try {
                MyLiveList myLiveList = new MyLiveList();
                myLiveList.setTitle("这是第" + i + "个条目");
                myLiveList.setSource(AesCipher.decryptAes(faceList.get(i).getFaceImage(), SecurityConstants.aesIv) + "");
                loadedItems.add(myLiveList);
                adapter.setItems(loadedItems, false);

            } catch (Exception e) {
                LogUtil.error(e);
            }

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh only closes its indicator after 1000 ms and does not reload data.
        srf.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; loadData's error branch steps it back.
        page = page + 1;
        loadData();
    }

    /**
     * 请求相应的权限
     * 需要申请的权限
     * 权限申请回调
     */
    public void requestPermissions(String[] permissions, PermissionCallback callback) {
        // Stores the callback and keeps only permissions not yet granted; if none remain the
        // callback runs at once, otherwise the system dialog is shown with request code 1.
        permissionCallback = callback;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {//该权限没有授权
                permissionList.add(permission);
            }
        }
        if (permissionList.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
    }

    /**
     * Answers request code 1: the stored callback is granted only when every returned result is
     * granted and otherwise gets the denied names. Empty result arrays, as when the request is
     * interrupted, only dismiss the progress dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                List<String> deniedPermissions = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }
                if (deniedPermissions.isEmpty()) {
                    permissionCallback.onPermissionGranted();
                } else {
                    permissionCallback.onPermissionDenied(deniedPermissions);
                }
            } else {
                progressDialog.dismiss();
            }
        }
    }


}
