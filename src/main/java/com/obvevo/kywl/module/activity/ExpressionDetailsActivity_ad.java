/*
 * Shows a four-column grid of images from a paged remote list and lets the user select some and
 * save them to device storage. initData reads the intent extras, builds the grid and loads page
 * one. Each successful response is stored in expressionDetail, and onActivityPaused merges it into
 * faceList and rebuilds selectionItems with decrypted image sources for the adapter. Selection
 * lives in the MyLiveList flags plus selectedCount and allSelected. The download button asks for
 * write permission per selected index, runs one ImageDownloadTask each, then lowers a stored
 * quota, reports the count and closes the progress dialog after a delay.
 */
package com.obvevo.kywl.module.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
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
import unnamed.PermissionCallback;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.StatusBarUtil;
import unnamed.StorageUtils;
import unnamed.ToastHelper;
import unnamed.ToastUtil;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own pull-to-refresh, load-more and grid item-click listener, so the layout and
 * adapter call straight back into this activity.
 */
public class ExpressionDetailsActivity_ad extends RxBaseActivity implements OnLoadmoreListener, OnRefreshListener, ExpressionDetailsAdapter.ItemClickListener {

    /**
     * Read from the "id" extra (-1 when absent) and sent with every page request.
     */
    private int expressionId;
    private int vipLevel;
    /**
     * Picks which stored quota onDownloadFinished lowers (1 uses "expressionNum", 2 uses
     * "loverNum") and is sent with reportDownload; -1 from a missing extra matches neither case.
     */
    private int type;
    private String titleText;
    private static ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private static ExecutorService fixedThreadPool = Executors.newFixedThreadPool(7);
    /**
     * Runs every ImageDownloadTask, so downloads for all selected images proceed at once with no
     * fixed cap.
     */
    private static ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.rv_expression_details)
    RecyclerView rvExpressionDetails;
    private ExpressionDetailsAdapter adapter;
    @BindView(R.id.tv_choose_or_cancel)
    TextView tvChooseOrCancel;
    @BindView(R.id.tv_all_choose)
    TextView tvAllChoose;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    /**
     * Last page payload from the server; onActivityPaused reads its face list and the two restrict
     * numbers come from it.
     */
    private ExpressionDetailsBean.DataBeanX.DataBean expressionDetail;
    private CustomProgressDialog progressDialog;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_cNum)
    TextView tvCNum;
    @BindView(R.id.img_choose_state)
    ImageView imgChooseState;

    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * Holds only the callback from the latest requestPermissionsThen call;
     * onRequestPermissionsResult invokes whichever one is stored when the result arrives.
     */
    private PermissionCallback permissionCallback;
    /**
     * Quota value read back from SpUtil in onDownloadFinished and written back after subtraction.
     */
    private int remainingCount;

    @Override public int getLayoutId() {
        return R.layout.activity_expression_details;
    }

    @Override public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this,Color.parseColor("#FFFF5959"));
        // Automatic load-more is off, so the next page is fetched only when the user pulls up and
        // onLoadmore advances page.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        expressionId = getIntent().getIntExtra("id", -1);
        vipLevel = getIntent().getIntExtra("vip", -1);
        type = getIntent().getIntExtra("type", -1);
        titleText = getIntent().getStringExtra("title");
        // The grid and adapter must exist before the first load, because the success path re-sets
        // the adapter on the RecyclerView.
        initRecyclerView();
        loadExpressionDetails();
    }

    private void initRecyclerView() {
        rvExpressionDetails.setHasFixedSize(true);
        GridLayoutManager manager=new GridLayoutManager(this,4);
        rvExpressionDetails.setLayoutManager(manager);
        // The adapter starts with faceList, but onActivityPaused later replaces its items with
        // selectionItems through setItems.
        adapter = new ExpressionDetailsAdapter(rvExpressionDetails, faceList);
        rvExpressionDetails.setAdapter(adapter);
        adapter.setMyOnItemClickListener(this);

    }

    @Override public void initViews() {
        // Concatenation shows the text "null" when the "title" extra was not supplied.
        title.setText(""+titleText);
    }
    private String logTag = "ExpressionDetailsActivity_ad";
    /**
     * Requests page `page` of the list for expressionId; when NetworkUtil reports a proxy it
     * returns before any request is made.
     */
    private void loadExpressionDetails() {
        if (NetworkUtil.isProxyEnabled(this)) {
            return;
        }
        // The host and token come from SpUtil, or are empty strings if unset. The response is
        // unwrapped to getData(), so dataBean carries its own code. A failed request leaves the
        // grid unchanged, ends a load-more and takes back the page it advanced.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                 .getFaceList("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), expressionId,page)
                 .compose(bindToLifecycle())
                 .map(expressionDetailsBean -> expressionDetailsBean.getData())
                 .unsubscribeOn(Schedulers.io())
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())

                 .subscribe(dataBean -> {
                     // A code of 1 is success; any other code shows the server text from
                     // getContext as a toast.
                     if (dataBean.getCode()==1){
                         ExpressionDetailsActivity_ad.this.expressionDetail = dataBean.getData();


                         // Despite its name, this call is the step that applies the stored page to
                         // the list and the grid.
                         ExpressionDetailsActivity_ad.this.onActivityPaused();
                         // Saves both restrict numbers so onDownloadFinished can decrement them
                         // locally after downloads.
                         SpUtil.put("expressionNum", expressionDetail.getFaceRestrictNum());
                         SpUtil.put("loverNum", expressionDetail.getLoversRestrictNum());

                     }else {
                         ToastUtil.show(""+dataBean.getContext());
                     }
                 }, throwable -> {
                     // Only a load-more failure rolls back the page; a failure on page 1 leaves
                     // the refresh indicator to its own timeout.
                     if (page > 1) {
                         page--;
                         srf.finishLoadmore();
                     }
                 });

    }

    /**
     * Sends selectedCount and type to the server; the response code is read and ignored and errors
     * are swallowed. It runs once per finished download task, so three tasks send three reports,
     * each carrying the full selectedCount.
     */
    private void reportDownload() {
        if (NetworkUtil.isProxyEnabled(this)) {
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                 .setFaceDownloadNum("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), selectedCount,type)
                 .compose(bindToLifecycle())
                 .map(resultBean -> resultBean.getData())
                 .unsubscribeOn(Schedulers.io())
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())

                 .subscribe(dataBean -> dataBean.getCode(), throwable -> {
                 });

    }

    @OnClick({ R.id.back_btn, R.id.tv_choose_or_cancel, R.id.tv_all_choose, R.id.tv_download })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_choose_or_cancel:
                toggleChooseMode();
                break;
            case R.id.tv_all_choose:
                toggleSelectAll();
                break;
            case R.id.tv_download:
                // Downloads need at least one selected item; otherwise a toast is shown and
                // nothing starts.
                if(selectedCount==0){
                    ToastUtil.show("请先选择图片哦！");
                    return;
                }
                // The dialog cannot be cancelled by the user; the delayed check in
                // onDownloadFinished dismisses it, or a refused or empty permission result.
                progressDialog = new CustomProgressDialog(this, "下载中...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                // Index i is the item's position in the adapter list; it keys downloadMap and is
                // also embedded in the saved file name.
                for (int i = 0; i < adapter.getSelectedItems().size(); i++) {
                    if (adapter.getSelectedItems().get(i).isSelect) {
                        final int finalI = i;
                        // The entry must exist before downloadImage runs, since it unboxes
                        // downloadMap.get(finalI) and a missing key would give null.
                        downloadMap.put(finalI,false);
                        downloadWithPermission(adapter.getSelectedItems().get(finalI).getSource(), finalI);
                    }
                }

                break;
        }
    }

    /**
     * On denial a toast is shown and the dialog dismissed, and downloadMap keeps false for this
     * index.
     */
    private void downloadWithPermission(String imgUrl, int finalI) {
        // On grant the same URL and index go on to downloadImage, which starts at most one task
        // per index.
        requestPermissionsThen(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
            new PermissionCallback() {

                @Override public void onGranted() {

                    downloadImage(imgUrl, finalI);

                }

                @Override public void onDenied(List<String> results) {
                    ToastHelper.show("保存失败，SD卡写入权限被拒绝");
                    progressDialog.dismiss();
                }
            });
    }

    private boolean allSelected;
    /**
     * Flips between every item selected and none; selectedCount becomes the list size or 0, and
     * the label, icon and counter text follow.
     */
    private void toggleSelectAll() {
        if (adapter==null){
            return;
        }

        if (!allSelected) {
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

        adapter.notifyDataSetChanged();
        onSelectedCountChanged(selectedCount);

        tvCNum.setText(String.valueOf(selectedCount) + "张");

    }

    private int chooseMode = 0;
    private void toggleChooseMode() {
        // Maps 0 to 1 and 1 to 0; 1 shows the bottom bar and lets onItemClick change selections.
        chooseMode = chooseMode == 0 ? 1 : 0;
        if (chooseMode == 1) {
            tvChooseOrCancel.setText("取消");
            rlBottom.setVisibility(View.VISIBLE);
            inChooseMode = true;
        } else {
            tvChooseOrCancel.setText("选择");
            rlBottom.setVisibility(View.GONE);
            inChooseMode = false;
            // 退出选择模式时清空已选项
            tvCNum.setText(String.valueOf(0) + "张");
            allSelected = false;
            tvAllChoose.setText("全选");
            // Setting allSelected to true right before toggleSelectAll forces its deselect branch,
            // so leaving choose mode clears every flag and zeroes selectedCount; the false set two
            // lines up is overwritten.
            allSelected = true;
            toggleSelectAll();
        }

        // The adapter receives the same 0 or 1 value to switch its own select display.
        adapter.setSelectMode(chooseMode);

    }

    private void onSelectedCountChanged(int currentSelected) {
    }

    /**
     * Taps do nothing outside choose mode. For example, with 3 items and 2 selected, tapping the
     * third makes selectedCount 3, equal to data.size(), so allSelected turns true and the label
     * changes.
     */
    @Override public void onItemClick(int position, List<MyLiveList> data) {

        if (inChooseMode) {

            MyLiveList myLiveList = data.get(position);
            if (!myLiveList.isSelect()) {
                selectedCount = selectedCount + 1;
                myLiveList.setSelect(true);

                if (selectedCount == data.size()) {
                    allSelected = true;
                    tvAllChoose.setText("取消全选");
                }
            } else {

                myLiveList.setSelect(false);
                // Any deselect clears allSelected, because at least one item is now unselected.
                selectedCount = selectedCount - 1;
                allSelected = false;
                tvAllChoose.setText("全选");
            }

            tvCNum.setText(String.valueOf(selectedCount) + "张");

            adapter.notifyDataSetChanged();

        }

    }

    /**
     * Rebuilt from faceList after every page; these are the objects the adapter shows and whose
     * isSelect flags drive downloads.
     */
    private List<MyLiveList> selectionItems = new ArrayList<>();
    private int selectedCount = 0;
    /**
     * 1-based page number sent to getFaceList; onLoadmore raises it and a failed load lowers it
     * again.
     */
    private int page = 1;
    private List<ExpressionDetailsBean.DataBeanX.DataBean.FaceListBean> faceList = new ArrayList<>();
    @Override public void onActivityPaused() {
        super.onActivityPaused();

        // Page 1 replaces the list and re-sets the adapter; later pages append to faceList.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            faceList.clear();
            faceList.addAll(expressionDetail.getFaceList());
            rvExpressionDetails.setAdapter(adapter);
        } else {
            faceList.addAll(expressionDetail.getFaceList());
        }
        // A page with fewer than 40 entries is treated as the last one. For example, 40 entries
        // keep load-more enabled, while 39 mark no more data.
        if (expressionDetail == null
            || expressionDetail.getFaceList().size() == 0
            || expressionDetail.getFaceList().size() < 40) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }

        // Fresh MyLiveList objects are created for the whole list, so selection flags held by the
        // previous objects do not carry over.
        selectionItems.clear();
        for (int i = 0; i < faceList.size(); i++) {

            try {
                MyLiveList myLiveList = new MyLiveList();
                myLiveList.setTitle("这是第" +i+ "个条目");
                // The stored image value is decrypted with AesCipher and SecurityConstants.aesIv;
                // an item that throws is logged and skipped, so later positions in selectionItems
                // shift relative to faceList.
                myLiveList.setSource("" + AesCipher.decrypt(faceList.get(i).getFaceImage(),SecurityConstants.aesIv));
                selectionItems.add(myLiveList);
                // Called once per item with the growing list, so the adapter ends up holding the
                // complete list.
                adapter.setItems(selectionItems,false);
            } catch (Exception e) {
               LogUtil.log(e);
            }


        }

    }

       /**
        * Only ends the refresh animation after 1000 ms; it neither resets page nor requests data.
        */
       @Override public void onRefresh(RefreshLayout refreshLayout) {
        srf.finishRefresh(1000);
    }

    @Override public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        loadExpressionDetails();

    }

    /**
     * Collects only the permissions not yet granted. If none are missing it calls onGranted
     * synchronously; otherwise it asks the system using request code 1.
     */
    public void requestPermissionsThen(String[] permissions, PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1);
        } else {
            // 需要权限的操作已经拥有权限,只需要执行相应操作即可
            permissionCallback.onGranted();
        }
    }
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handled; an empty grantResults array calls neither callback and
        // only dismisses the dialog.
        if (requestCode == 1 && grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            // 遍历所有申请的权限
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                // 选出没有授予的权限
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }

            if (deniedPermissions.isEmpty()) {
                // 需要权限的操作已经拥有权限,只需要执行相应操作即可
                permissionCallback.onGranted();
            } else {
                permissionCallback.onDenied(deniedPermissions);
            }
        } else if (requestCode == 1) {
            progressDialog.dismiss();
        }
    }
    /**
     * A true entry means a task for that index is already running, so a second request for the
     * same index is ignored until onDownloadFinished resets it.
     */
    private void downloadImage(String url, int finalI) {



        if(!downloadMap.get(finalI)){
            downloadMap.put(finalI,true);
            new ImageDownloadTask(finalI).executeOnExecutor(cachedThreadPool,url);
        }

    }
    private Map<Integer,Boolean> downloadMap=new HashMap<>();
    /**
     * One task per selected index; the index is kept for the file name and for clearing its
     * downloadMap entry.
     */
    class ImageDownloadTask extends AsyncTask<String, Integer, Void> {
        private int finalI;

        @Override
        protected Void doInBackground(String... params) {
            return downloadFile(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onDownloadFinished(aVoid);
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            onProgressChanged(values);

        }
        public ImageDownloadTask(int mFinalI){
            finalI=mFinalI;
        }
        /**
         * Runs on a cachedThreadPool thread; the blocking get waits for Glide to fetch the file
         * into its cache. Integer.MIN_VALUE is Glide's original-size value. Any exception is
         * swallowed, so onPostExecute still runs and counts the task as finished.
         */
        protected Void downloadFile(String... params) {


            String url = params[0];
            try {
                File cachedFile = Glide.with(ExpressionDetailsActivity_ad.this)
                                                     .download(url)
                                                     .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                                     .get();
                String absolutePath = cachedFile.getAbsolutePath();
                // The name joins the current time in milliseconds, an underscore, the index and
                // the suffix of the cached file, so two images saved in the same millisecond still
                // get distinct names.
                String imgName = System.currentTimeMillis() + "_" + finalI + StorageUtils.getFileSuffix(absolutePath);
                File savedFile = new File(StorageUtils.getSaveDir(""), imgName);
                StorageUtils.copyFile(cachedFile, savedFile);
                // 通知媒体库扫描新保存的图片
                ExpressionDetailsActivity_ad.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(new File(savedFile.getPath()))));
            } catch (Exception e) {
            }

            return null;
        }

        protected void onProgressChanged(Integer... values) {

        }
         /**
          * Runs on the main thread. Each finished task subtracts the full selectedCount from the
          * chosen quota, and only when enough remains. For example, a quota of 10 with 3 selected
          * becomes 7, 4 and then 1 after three tasks.
          */
         protected void onDownloadFinished(Void aVoid) {

             downloadMap.put(finalI,false);

             switch (type){
                 case 1:
                     remainingCount=SpUtil.getInt("expressionNum",0);
                     if (remainingCount>=selectedCount){
                         remainingCount=remainingCount-selectedCount;
                         SpUtil.put("expressionNum", remainingCount);
                     }

                     break;
                 case 2:
                     remainingCount=SpUtil.getInt("loverNum",0);
                     if (remainingCount>=selectedCount){
                         remainingCount=remainingCount-selectedCount;
                         SpUtil.put("loverNum", remainingCount);
                     }

                     break;
             }


         reportDownload();
         // downloadCount is only ever incremented, so it keeps counting across every download
         // round.
         downloadCount++;
         Log.d(logTag, "onPostExecute: ---------------"+downloadCount);
            // Each finished task posts its own check, run 4000 ms later, that dismisses the dialog
            // once downloadCount exceeds selectedCount minus 5. For example, with 3 selected the
            // first finished task already passes, since 1 > -2.
            if (progressDialog.isShowing()) {
                // A new Handler here binds to the main looper, because onPostExecute runs on the
                // main thread.
                Handler handler=new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {

                        // 在Handler中执行

                        if(downloadCount> selectedCount-5){
                            ToastHelper.show("下载成功!");
                            progressDialog.dismiss();
                        }
                    }
                };
                handler.postDelayed(runnable,4000);

            }

        }

    }

    int downloadCount=0;
    private boolean loaded;
    /**
     * Set only by toggleChooseMode; onItemClick ignores taps while it is false.
     */
    private boolean inChooseMode;


}
