/*
 * Shows a three-column grid of images passed in through the intent, lets the user select some or
 * all of them, and saves the selected ones to device storage. initData decrypts each item's image
 * URL into imageUrls and builds the adapter, and onActivityPaused rebuilds imageUrls and the
 * adapter's item list from pageData. A download click collects the sources of the selected adapter
 * items, reports the count through fetchData, then asks for write permission.
 * requestPermissionsWithCallback stores the callback that onRequestPermissionsResult later calls.
 * On grant, a background thread fetches each URL through Glide, copies it into the save directory
 * and triggers a media scan, and the progress dialog is dismissed on the UI thread.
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
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.ZhanshimianDetailsAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.CoverPicBean;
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
import com.bumptech.glide.Glide;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.LogUtil;
import unnamed.MessageUtil;
import unnamed.NetworkUtil;
import com.bumptech.glide.load.DecodeFormat;
import unnamed.DialogUtil;
import unnamed.PermissionCallback;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.StorageUtils;
import unnamed.ToastUtil;

/**
 * Acts as the item click listener for its own adapter. Selection lives on the adapter's items as
 * their isSelect flag, while selectedCount and allSelected mirror it for the bottom bar.
 */
public class ZhanshimianDetailsActivity2 extends RxBaseActivity implements AbsRecyclerViewAdapter.ItemClickListener {
    private static ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private static ExecutorService fixedThreadPool = Executors.newFixedThreadPool(7);
    private static ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    @BindView(R.id.back_btn)
    ImageView backBtn;
    private ZhanshimianDetailsAdapter adapter;
    /**
     * Items read from the intent's "data" extra; it must be non-null, since initData iterates it
     * without a check and onActivityPaused copies it into pageData.
     */
    private List<CoverPicBean.DataBeanX.DataBean.FriendListBean> dataList;
    private PermissionCallback permissionCallback;
    @BindView(R.id.img_choose_state)
    ImageView imgChooseState;
    /**
     * Selects which stored quota the download click reduces: 1 for "expressionNum", 2 for
     * "loverNum", any other value for neither.
     */
    private int mode;
    CustomProgressDialog progressDialog;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rv_expression_details)
    RecyclerView rvExpressionDetails;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private int remainingNum;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_all_choose)
    TextView tvAllChoose;
    @BindView(R.id.tv_cNum)
    TextView tvCNum;
    @BindView(R.id.tv_choose_or_cancel)
    TextView tvChooseOrCancel;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    private String pageTitle;
    /**
     * Read from the "vip" extra with a default of 1. Level 1 is refused select-all, and level 2
     * opens the preview without checking the stored download flag.
     */
    private int vipLevel;
    String logTag = "ExpressionDetailsActivity";
    int downloadCount = 0;      //下载次数
    private boolean loadingFlag = false;
    /**
     * Rebuilt from pageData in onActivityPaused and handed to the adapter as its item list.
     */
    private List<MyLiveList> liveList = new ArrayList<MyLiveList>();
    private int chooseState = 0;// 选择或取消状态
    private boolean allSelected = false;    // 是否全部选中
    private boolean inChooseMode = false;   //选择模式
    private int selectedCount = 0;  // 已选择的图片数量
    /**
     * Nothing in this class changes it from 1, so onActivityPaused takes the branch that replaces
     * pageData rather than appending to it.
     */
    private int pageIndex = 1;
    private Map<Integer, Boolean> selectionMap = new HashMap<>();
    /**
     * Cleared and refilled with the sources of the selected items on each download click, then
     * passed to requestStoragePermission.
     */
    List<String> downloadUrls = new ArrayList<>();
    /**
     * Decrypted URLs in list order, passed to the preview screen together with the tapped
     * position; an item whose decryption throws is left out, so later URLs move down one index.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private List<CoverPicBean.DataBeanX.DataBean.FriendListBean> pageData = new ArrayList<>();     //刷新页面的数据


    /**
     * Reads the title, items and VIP level from the intent, decrypts each item's URL with the
     * shared IV, then builds the grid. Refresh and load-more are switched off on the refresh
     * layout first.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        srf.setEnableLoadmore(false);
        srf.setEnableRefresh(false);

        pageTitle = getIntent().getStringExtra("title");
        dataList = (List<CoverPicBean.DataBeanX.DataBean.FriendListBean>) getIntent().getSerializableExtra("data");
        vipLevel = getIntent().getIntExtra("vip", 1);
        // A URL that fails to decrypt is logged and dropped, so imageUrls can end up shorter than
        // dataList.
        for (int i = 0; i < dataList.size(); i++) {
            try {
                String decryptAes = AesCipher.decryptAes(dataList.get(i).getImageUrl(), SecurityConstants.aesIv);
                imageUrls.add(decryptAes);
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }

        initRecyclerView();

        tvChooseOrCancel.setVisibility(View.GONE);      //设置选择按钮为隐藏
    }

    /**
     * 初始化页面布局
     */
    private void initRecyclerView() {
        // The adapter gets dataList itself and this activity as its click listener.
        rvExpressionDetails.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvExpressionDetails.setLayoutManager(layoutManager);
        adapter = new ZhanshimianDetailsAdapter(rvExpressionDetails, dataList);
        rvExpressionDetails.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initViews() {
        // The empty-string concatenation turns a missing title extra into the text "null" instead
        // of passing null to setText.
        title.setText(pageTitle + "");
    }

    /**
     * Sends the selected count and mode to the server at the stored "real_host", with the stored
     * user token, and returns without a request when no network is available. The call is bound to
     * the activity lifecycle, runs on the IO scheduler and delivers on the main thread, where the
     * result is not used and the error handler does nothing.
     */
    private void fetchData() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        String real_host = SpUtil.getString("real_host", "");
        ApiClient.getService(real_host)
                .setFaceDownloadNum("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), selectedCount, mode)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> bean.getCode(), throwable -> {
                });
    }


    /**
     * Dispatches the four bound buttons. The download case needs at least one selected image, and
     * it shows the progress dialog before anything else so the permission and download paths have
     * a dialog to dismiss.
     */
    @OnClick({R.id.back_btn, R.id.tv_choose_or_cancel, R.id.tv_all_choose, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:     //返回按钮
                finish();
                break;
            case R.id.tv_choose_or_cancel:      //选择或取消
                toggleChooseMode(); //选择模式

                break;
            case R.id.tv_all_choose:        //全选
                toggleSelectAll();
                break;
            case R.id.tv_download:      //下载
                if (selectedCount == 0) {
                    ToastUtil.show("请先选择图片哦！");
                    return;
                }
                // The download thread dismisses this dialog after it has processed every URL, or
                // onDenied or an empty permission result dismisses it.
                progressDialog = new CustomProgressDialog(ZhanshimianDetailsActivity2.this, "下载中...");
                progressDialog.show();
                downloadUrls.clear();
                // The adapter's items are walked directly, so their selection flags decide what
                // gets downloaded.
                for (int i = 0; i < adapter.getMyLives().size(); i++) {
                    if (adapter.getMyLives().get(i).isSelect) {
                        downloadUrls.add(adapter.getMyLives().get(i).getSource());
                        if (mode == 1) {
                            remainingNum = SpUtil.getInt("expressionNum", 0);
                            if (!(remainingNum < selectedCount)) {
                                remainingNum = remainingNum - selectedCount;
                                SpUtil.putInt("expressionNum", remainingNum);
                            }
                        }else if (mode == 2){
                            remainingNum = SpUtil.getInt("loverNum", 0);
                            if (!(remainingNum < selectedCount)) {
                                remainingNum = remainingNum - selectedCount;
                                SpUtil.putInt("loverNum", remainingNum);
                            }
                        }
                        downloadCount++;
                    }
                }
                // The count is reported before permission is requested, so it is sent even if
                // permission is later denied.
                fetchData();
                requestStoragePermission(downloadUrls);
                break;
            default:
                break;
        }
    }

    /**
     * Requests write access to external storage and, once it is granted, downloads every entry of
     * list on a new thread. The raw List goes straight to Glide's download, so each element must
     * be something Glide can load, here the decrypted source strings.
     */
    private void requestStoragePermission(final List list) {
        requestPermissionsWithCallback(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, new PermissionCallback() {
            @Override
            public void onGranted() {
                new Thread(new Runnable() {
                    // Counts URLs whose download or copy threw; it only decides which message is
                    // shown at the end.
                    private int failedCount;
                    @Override
                    public void run() {

                        // WEBP encoding and ARGB_8888 decoding apply to every request in the loop.
                        RequestOptions requestOptions = new RequestOptions()
                                .encodeFormat(Bitmap.CompressFormat.WEBP)
                                .format(DecodeFormat.PREFER_ARGB_8888);

                        for (int i = 0; i < list.size(); i++) {
                            // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so
                            // each file is fetched at full size.
                            FutureTarget<File> submit = Glide.with(ZhanshimianDetailsActivity2.this)
                                    .download(list.get(i))
                                    .apply(requestOptions)
                                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE);

                            try {

                                // get() blocks until the file is ready. A failure for one URL is
                                // logged and counted, and the loop continues with the next one.
                                File file = submit.get();
                                String absolutePath = file.getAbsolutePath();
                                String suffix = StorageUtils.getFileExtension(absolutePath);

                                // The file name is the current time in milliseconds and the
                                // loop index, followed by the extension taken from the cached
                                // file's path.
                                String fileName = System.currentTimeMillis() + "_" + i + suffix;

                                File dstFile = new File(StorageUtils.getSaveDir(""), fileName);
                                StorageUtils.copyFile(file, dstFile);

                                Log.d(logTag, "run: -----" + fileName);
                                Log.d(logTag, "run: -----" + dstFile);

                                // The media scanner broadcast makes the copied file visible to
                                // gallery apps.
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(new File(dstFile.getPath()))));
                            } catch (Exception e) {
                                failedCount++;
                                LogUtil.printStackTrace(e);
                            }
                        }
                        // The message tells whether some files failed. It and the dismissal come
                        // 4000 ms (4 s) after the last file.
                        if (progressDialog.isShowing()) {
                            // If the dialog is no longer showing when the loop ends, no message
                            // appears. The Handler is created inside runOnUiThread, so it posts to
                            // the main looper.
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

            // Reached from onRequestPermissionsResult when any requested permission is refused; it
            // shows the failure and closes the download dialog.
            @Override
            public void onDenied(List<String> deniedList) {
                MessageUtil.show("保存失败，SD卡写入权限被拒绝");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Flips between selecting every adapter item and clearing them all, keeping selectedCount, the
     * label, the icon and allSelected in step. With vipLevel 1 selecting all is refused with a
     * toast and nothing changes, while clearing works at any level. When the stored "u" value is
     * 11 a dialog is shown too, and selection still goes ahead.
     */
    private void toggleSelectAll() {
        if (adapter == null)
            return;
        if (!allSelected) {
            if (vipLevel == 1) {
                ToastUtil.show("非会员最多只能下载5张图片哦！");
                return;
            } else {
                if (SpUtil.getInt("u", -1) == 11) {
                    DialogUtil.show((Context) this);
                }
                for (int i = 0; i < adapter.getMyLives().size(); i++) {
                    adapter.getMyLives().get(i).setSelect(true);
                }
                // selectedCount becomes the full item count, so a following download takes every
                // item.
                selectedCount = adapter.getMyLives().size();
                tvAllChoose.setText("取消全选");
                imgChooseState.setBackgroundResource(R.drawable.icon_choose);
                allSelected = true;
            }
        } else {
            for (int i = 0; i < adapter.getMyLives().size(); i++) {
                adapter.getMyLives().get(i).setSelect(false);
            }
            selectedCount = 0;
            tvAllChoose.setText("全选");
            imgChooseState.setBackgroundResource(R.drawable.icon_unchoose);
            allSelected = false;
        }
        // The whole list is redrawn because every item's flag may have changed.
        adapter.notifyDataSetChanged();
        updateSelectedCount(selectedCount);
        tvCNum.setText(String.valueOf(selectedCount) + "张");
    }

    private void updateSelectedCount(int count) {
    }

    /**
     * chooseState alternates between 0 and 1; entering shows the bottom bar, and leaving hides it
     * and clears every selection. The adapter receives the new state through setSelectedPosition.
     */
    private void toggleChooseMode() {
        chooseState = (chooseState == 0) ? 1 : 0;
        if (chooseState == 1) {
            tvChooseOrCancel.setText("取消");
            rlBottom.setVisibility(View.VISIBLE);
            inChooseMode = true;
        } else {
            tvChooseOrCancel.setText("选择");
            rlBottom.setVisibility(View.GONE);
            inChooseMode = false;
            resetSelection();
        }
        adapter.setSelectedPosition(chooseState);
    }

    /**
     * allSelected is forced to true just before toggleSelectAll so that it takes the clearing
     * branch, which runs at any VIP level; the result is zero selected, the label reset and the
     * unchosen icon.
     */
    private void resetSelection() {      //重置列表选择为默认状态
        tvCNum.setText(String.valueOf(0) + "张");
        allSelected = false;
        tvAllChoose.setText("全选");
        allSelected = true;
        toggleSelectAll();
    }

    /**
     * Sends users who are not logged in to the login screen. Otherwise VIP level 2 always opens
     * the preview at the tapped position, while other levels open it only when the stored
     * "cover_has_download" flag is false and get a toast otherwise.
     */
    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        if (!SpUtil.isLoggedIn()) {       //判断是否登录，如果没有登录跳到登录页
            startActivity(new Intent(this, LoginActivity2.class));
            return;
        } else {
            if (vipLevel == 2) {        //是否为会员
                // 预览大图
                Intent intent = new Intent(this, ImageViewPagerActivity.class);
                try {
                    intent.putExtra("position", position);
                } catch (Exception e) {
                    LogUtil.printStackTrace(e);
                }
                intent.putExtra("type", "isCover");
                intent.putExtra("vip", vipLevel);
                // The preview gets the whole imageUrls list, so the position is an index into that
                // list.
                intent.putStringArrayListExtra("mImageUrls", imageUrls);
                startActivity(intent);
                return;
            }

            boolean aBoolean = SpUtil.getBoolean("cover_has_download", false);
            if (aBoolean) {
                ToastUtil.show("下载次数已用完，下载更多请开通会员！");
                return;
            } else {
                // 预览大图
                Intent intent = new Intent(this, ImageViewPagerActivity.class);
                try {
                    intent.putExtra("position", position);
                } catch (Exception e) {
                    LogUtil.printStackTrace(e);
                }
                intent.putExtra("type", "isCover");
                intent.putExtra("vip", vipLevel);
                intent.putStringArrayListExtra("mImageUrls", imageUrls);
                startActivity(intent);
                return;
            }
        }
    }

    /**
     * Runs when the base class reports a pause and rebuilds the adapter's contents from dataList.
     * With pageIndex 1 it replaces pageData and reattaches the adapter; otherwise it appends
     * dataList to pageData.
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();

        if (pageIndex == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            pageData.clear();
            pageData.addAll(dataList);
            rvExpressionDetails.setAdapter(adapter);
        } else {
            pageData.addAll(dataList);
        }
        // imageUrls is rebuilt from pageData on every call.
        imageUrls.clear();
        for (int i = 0; i < pageData.size(); i++) {
            try {
                String decryptAes = AesCipher.decryptAes(pageData.get(i).getImageUrl(), SecurityConstants.aesIv);
                imageUrls.add(decryptAes);
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }


        // No items or fewer than 40 marks the end of data for load-more; 40 or more finishes the
        // current load normally.
        if (dataList == null || dataList.size() == 0) {
            srf.finishLoadmoreWithNoMoreData();
        } else if (dataList.size() < 40) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }


        // Each item gets a placeholder title with its index and its decrypted URL as the source,
        // which the download click later collects. updateLives runs after every addition, so the
        // adapter is refreshed once per item.
        liveList.clear();
        for (int i = 0; i < pageData.size(); i++) {
            try {
                MyLiveList liveLists = new MyLiveList();
                liveLists.setTitle("这是第" + i + "个条目");
                liveLists.setSource("" + AesCipher.decryptAes(pageData.get(i).getImageUrl(), SecurityConstants.aesIv));
                liveList.add(liveLists);
                adapter.updateLives(liveList, false);
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }
    }


    /*
     * 去申请权限
     */
    public void requestPermissionsWithCallback(String[] permissions, PermissionCallback callback) {
        // Stores the callback for onRequestPermissionsResult, then requests only the permissions
        // not yet granted, under request code 1. If all are already granted, the callback runs at
        // once on the calling thread and no request is made.
        this.permissionCallback = callback;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {

                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(
                    new String[permissionList.size()]), 1);
        } else {
            callback.onGranted();
        }
    }

    /*
     * 获取权限结果的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; an empty result calls neither callback and only dismisses
        // the dialog. One denied permission is enough for onDenied, which receives the names of the
        // denied permissions.
        if (requestCode == 1 && grantResults.length > 0) {
            // The two arrays are matched by index, so permissions[i] names the result in
            // grantResults[i].
            List<String> deniedList = new ArrayList<>();
            for (int i = 0; i < grantResults.length; ++i) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {

                    deniedList.add(permission);
                }
            }
            if (deniedList.isEmpty()) {

                // permissionCallback is the one stored by the latest
                // requestPermissionsWithCallback call.
                permissionCallback.onGranted();
            } else {

                permissionCallback.onDenied(deniedList);
            }
        } else if (requestCode == 1) {
            progressDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expression_details;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
