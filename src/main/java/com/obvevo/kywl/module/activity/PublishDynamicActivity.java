/*
 * A screen for writing a post with text and up to nine images, plus an optional topic, visibility
 * setting and city. Each picked image is decoded, enlarged and passed to a background QR decode,
 * and every result is appended to qrCheckResults. Publishing with images waits until there is one
 * result per image path, and it refuses if any result is false. It then compresses each distinct
 * path, uploads the compressed files and joins the returned keys into a comma-separated URL string
 * in selection order. Finally submitDynamic sends the text, topic id, URLs, city and visibility
 * through ApiClient on an io thread and handles the reply on the main thread. Location is
 * requested only when the location row is tapped and is stopped in onPause.
 */
package com.obvevo.kywl.module.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.module.ImagePickerAdapter;
import com.obvevo.kywl.module.ImagePickerAdapter2;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;
import com.hhl.library.FlowTagLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ApiClient;
import unnamed.TencentMapKeyReader;
import unnamed.ImageCompressor;
import unnamed.QiniuUploader;
import unnamed.SpUtil;
import unnamed.DialogUtils;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.TopicTagAdapter;

/**
 * The activity is itself the text watcher, QR delegate, picker click listener and location
 * listener, so all of those callbacks below arrive on this same instance.
 */
public class PublishDynamicActivity extends RxBaseActivity implements TextWatcher, QRCodeView.Delegate, ImagePickerAdapter.OnItemClickListener, ImagePickerAdapter2.OnSelectedItemClickListener, TencentLocationListener {
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.edt_dec)
    EditText edtDec;
    /**
     * Static and assigned by findViewById in initData rather than by binding; onDestroy clears it
     * only when it still belongs to this instance, so a newer instance's view is left alone.
     */
    public static FlowTagLayout flowTagLayout;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_gps)
    RelativeLayout rlGps;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    /**
     * Caps both the grid adapter and the picker; onItemClick passes the remaining slots, e.g. 9 -
     * 3 selected = 6 more allowed.
     */
    private int maxImgCount = 9;  //允许选择图片最大数

    @BindView(R.id.ll_add_topic)
    LinearLayout llAddTopic;
    @BindView(R.id.ll_view2)
    LinearLayout llView2;
    @BindView(R.id.ll_view1)
    LinearLayout llView1;
    @BindView(R.id.img_gps_close)
    ImageView imgGpsClose;
    /**
     * Stays 0 until the topic screen returns, and is sent as is in submitDynamic, including -1
     * when that screen returned no id.
     */
    private int topicId;
    private String topicTitle;
    private TopicTagAdapter topicAdapter;
    /**
     * Mirrors the paths of selImageList in grid order and is rebuilt on every add, replace or
     * remove; the same path can appear twice because picks are appended.
     */
    private List<String> imagePaths = new ArrayList<>();
    private List<String> uploadedUrls = new ArrayList<>();
    private String imageUrl;
    private ImagePickerAdapter2 imagePickerAdapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Null until an upload finishes; after that it holds the comma-joined image URLs sent with the
     * post.
     */
    private String imageUrls;
    /**
     * 1 shows "公开" and 2 shows "私密"; the default is 1, and it is set from the visibility screen's
     * result.
     */
    private int visibility = 1;
    private CustomProgressDialog progressDialog;
    /**
     * Empty until a location fix succeeds; it is then sent as the post's city.
     */
    private String city = "";
    /**
     * Set when publish is tapped before every QR check has finished; onQRCodeResult then calls
     * publishImages once the last result arrives.
     */
    private boolean qrScanPending = false;

    //二维码前置校验结果, true 表示该图片中没有二维码
    private ArrayList<Boolean> qrCheckResults = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Looked up by hand because the field is static and carries no @BindView.
        flowTagLayout = (FlowTagLayout) findViewById(R.id.flow_layout);
        tvType.setText("公开");
        initRecyclerView();
        // The activity watches its own description field to keep the word counter current.
        edtDec.addTextChangedListener(this);
        locationManager = TencentLocationManager.getInstance(this);
        locationManager.setCoordinateType(1);
        locationManager.triggerCodeGuarder(true);
        //前置校验，看里面有没有二维码
        SpUtil.putBoolean("hasQRCode", false);
    }

    @Override
    public void initViews() {
    }

    @OnClick({R.id.back_btn, R.id.tv_publish, R.id.ll_add_topic, R.id.rl_gps, R.id.img_gps_close, R.id.rl_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_publish:
                // When NetworkUtil.isFastClick reports true, the tap is dropped entirely.
                if (NetworkUtil.isFastClick()) {
                    return;
                } else {
                    // With images, the text may be empty, but the QR checks must be complete and
                    // clean; without images, non-blank text is required.
                    if (!imagePaths.isEmpty()) {
                        //检查二维码前置校验
                        // While a check is still running, publishing waits for its last result.
                        if (qrCheckResults.size() < imagePaths.size()) {
                            qrScanPending = true;
                            return;
                        }
                        // publishImages scans every result again and stops at the first false
                        // before starting any upload.
                        publishImages();
                    } else {
                        if (edtDec.getText().toString().trim().isEmpty()) {
                            ToastUtil.show("请添加你想说的话或者想分享的图片哦~");
                        } else {
                            // Text-only posts skip compression and upload and go straight to the
                            // request.
                            submitDynamic();
                        }
                    }
                }
                break;
            case R.id.ll_add_topic:
                // Request code 3 is handled by the topic branch of onActivityResult.
                startActivityForResult(new Intent(this, AddTopicActivity.class), 3);
                break;
            case R.id.rl_gps:
                // On M and later only the coarse permission is tested; if it is denied, the
                // request is shown and this tap ends, so location starts on a later tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String permissions[] = {android.Manifest.permission.ACCESS_COARSE_LOCATION,
                            android.Manifest.permission.ACCESS_FINE_LOCATION};

                    if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(permissions, 0);
                        return;
                    }
                }
                // The dialog cannot be dismissed by the user; onLocationChanged dismisses it on
                // both success and failure.
                progressDialog = new CustomProgressDialog(this, "定位中，请稍等...");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);//按返回键不可取消
                progressDialog.show();
                startLocation();
                break;
            case R.id.img_gps_close:
                // Swaps the rows back to the unlocated state and hides the close icon.
                llView1.setVisibility(View.VISIBLE);
                llView2.setVisibility(View.GONE);
                imgGpsClose.setVisibility(View.GONE);
                break;
            case R.id.rl_setting:
                Intent WhoCanSee = new Intent(this, WhoCanSeeActivity.class);
                // Request code 2 is handled by the visibility branch of onActivityResult.
                startActivityForResult(WhoCanSee, 2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 returns new picks with resultCode RESULT_CODE_ITEMS, and they are appended to
        // the current selection. Request 101 returns with RESULT_CODE_BACK, and its list replaces
        // the selection entirely.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // New picks are appended, then paths and QR results are rebuilt from the whole list,
            // so images checked before are checked again.
            if (data != null && requestCode == 100) {
                // Kept in a field, and overwritten by whichever picker result came back last.
                pickedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (pickedItems != null) {
                    //添加图片显示
                    selImageList.addAll(pickedItems);
                    imagePickerAdapter.setItems(selImageList);
                    imagePaths.clear();
                    qrCheckResults.clear();
                    // Each file is opened and decoded here on the main thread; a missing file or a
                    // null bitmap throws, which is caught and recorded as false, so the count
                    // still reaches the image count and publishing is refused.
                    for (int i = 0; i < selImageList.size(); i++) {
                        imagePaths.add(selImageList.get(i).path);
                        try {
                            FileInputStream fs = new FileInputStream(selImageList.get(i).path);
                            Bitmap bitmap = BitmapFactory.decodeStream(fs);
                            fs.close();
                            int bmw = bitmap.getWidth();
                            int bmh = bitmap.getHeight();
                            // The same factor is applied to both axes, e.g. a 1000x800 image
                            // becomes about 1628x1302 before decoding.
                            float scaleRate = 1.6279069f;
                            Log.d("PublishDynamicActivity", "onActivityResult: ----"+scaleRate);
                            Matrix matrix = new Matrix();
                            matrix.postScale(scaleRate, scaleRate);
                            Bitmap b2 = Bitmap.createBitmap(bitmap, 0, 0, bmw, bmh, matrix, true);
                            checkQRCode(b2, "失败");
                        } catch (Exception e) {
                            LogUtil.logException(e);
                            qrCheckResults.add(false);
                        }

                    }

                }
            }


        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // The preview screen returns the full list, which replaces the selection; paths are
            // rebuilt, then checkSelectedImages clears and redoes every check.
            if (data != null && requestCode == 101) {
                pickedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (pickedItems != null) {
                    //添加图片显示
                    selImageList.clear();
                    selImageList.addAll(pickedItems);
                    imagePickerAdapter.setItems(selImageList);
                    imagePaths.clear();
                    for (int i = 0; i < selImageList.size(); i++) {
                        imagePaths.add(selImageList.get(i).path);
                    }
                    checkSelectedImages();
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // data is read only under RESULT_OK; a missing extra falls back to 1.
                visibility = data.getIntExtra("type", 1);
                // Any value other than 1 or 2 leaves the previous label showing.
                if (visibility == 1) {
                    tvType.setText("公开");
                } else if (visibility == 2) {
                    tvType.setText("私密");
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // -1 is the fallback when the extra is absent, and in that case the tag row is hidden.
            topicId = data.getIntExtra("topicId", -1);
            topicTitle = data.getStringExtra("title");
            if (topicId == -1) {
                flowTagLayout.setVisibility(View.GONE);
            } else {
                flowTagLayout.setVisibility(View.VISIBLE);
                showTopic();
            }
        }
    }

    private void initRecyclerView() {
        selImageList = new ArrayList<>();
        // Called when an image is removed from the grid; the view and action are ignored, and
        // position must be a valid index into selImageList.
        ImagePickerAdapter2.OnPickerActionListener onPickerActionListener = new ImagePickerAdapter2.OnPickerActionListener() {
            @Override
            public void onPickerAction(View view, String action, int position) {
                selImageList.remove(position);
                imagePickerAdapter.setItems(selImageList);
                imagePickerAdapter.notifyDataSetChanged();
                // Paths and QR results are rebuilt for the remaining images, so the result count
                // matches the smaller list once every check finishes.
                imagePaths.clear();
                qrCheckResults.clear();
                for (int i = 0; i < selImageList.size(); i++) {
                    imagePaths.add(selImageList.get(i).path);
                    try {
                        FileInputStream fs = new FileInputStream(selImageList.get(i).path);
                        Bitmap bitmap = BitmapFactory.decodeStream(fs);
                        fs.close();
                        int bmw = bitmap.getWidth();
                        int bmh = bitmap.getHeight();
                        float scaleRate = 1.6279069f;
                        Log.d("PublishDynamicActivity", "onActivityResult: ----"+scaleRate);
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleRate, scaleRate);
                        Bitmap b2 = Bitmap.createBitmap(bitmap, 0, 0, bmw, bmh, matrix, true);
                        checkQRCode(b2, "失败");
                    } catch (Exception e) {
                        LogUtil.logException(e);
                        qrCheckResults.add(false);
                    }

                }
            }
        };

        // The adapter shares the selImageList instance, and setItems is still called after each
        // change.
        imagePickerAdapter = new ImagePickerAdapter2(this, selImageList, maxImgCount, onPickerActionListener);
        imagePickerAdapter.setOnItemClickListener(this);
        // Four thumbnails per row.
        recycleView.setLayoutManager(new GridLayoutManager(this, 4));
        recycleView.setHasFixedSize(true);
        recycleView.setAdapter(imagePickerAdapter);

    }

    @Override
    public void onItemClick(View view, int position) {
        Log.d("PublishDynamicActivity", "onItemClick: ----" + position);
        switch (position) {
            case -1:
                // Position -1 is the add cell; the picker limit becomes the free slots, e.g. 9 - 4
                // = 5.
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                startActivityForResult(new Intent(PublishDynamicActivity.this, ImageGridActivity.class), 100);
                break;
        }
    }

    ArrayList<ImageItem> pickedItems = null; //最近一次从选择器返回的图片

    /**
     * 显示话题
     */
    private void showTopic() {
        // A fresh one-item list and adapter are built on each call, so only the latest topic is
        // shown.
        List<String> mDatas = new ArrayList<>();
        mDatas.clear();
        mDatas.add(topicTitle);
        topicAdapter = new TopicTagAdapter<>(this);
        flowTagLayout.setAdapter(topicAdapter);
        topicAdapter.addItems(mDatas);
    }

    private void submitDynamic() {
        // When a proxy is detected, a toast is shown and no request is sent.
        if (NetworkUtil.isProxyEnabled(this)) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
            return;
        } else {
            // The host and token are read from SpUtil at call time; bindToLifecycle drops the
            // reply if the activity ends first, and the request runs on io while the reply is
            // handled on the main thread.
            ApiClient.create(SpUtil.getString("real_host", "")).addDynamic(SpUtil.getString("userToken", ""), "API_KEY_PLACEHOLDER", "", topicId, edtDec.getText().toString().trim(), imageUrls, "", city, visibility).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Every transport error shows the same toast; the draft stays and the user can
                    // tap publish again.
                    ToastUtil.show("程序媛小哥正在更新数据，不要着急哦~");
                }

                public void handleResult(ResultBean t) {
                    // Code 1 shows the server message and closes the screen; any other code shows
                    // the message and keeps the draft open.
                    if (t.getData().getCode() == 1) {
                        ToastUtil.show(t.getData().getContext() + "");
                        PublishDynamicActivity.this.finish();
                    } else {
                        ToastUtil.show(t.getData().getContext() + "");
                    }
                }

                @Override
                public void onNext(Object o) {
                    // The Subscriber is raw, so each emission is cast to ResultBean here.
                    handleResult((ResultBean) o);
                }
            });
        }
    }

    private void publishImages() {
        // A false result, whether from a found code or an unreadable image, blocks the whole
        // publish.
        for (Boolean qrCheckResult : qrCheckResults) {
            if (!qrCheckResult) {
                Toast.makeText(this, "请删除包含二维码的相关图片", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        uploadImages();
    }

    private void uploadImages() {
        // The tip opened here is later updated with the completion or failure text.
        DialogUtils.showTip(this, "图片上传中");
        //原路径 -> 压缩后的文件
        Map<String, File> uploadedFiles = new HashMap<>();
        //压缩后的文件 -> 上传返回的key
        Map<File, String> uploadedKeys = new HashMap<>();
        //去重后的原路径
        final Set<String> distinctPaths = new LinkedHashSet<>(imagePaths);
        for (final String path : distinctPaths) {
            // Compressions run asynchronously and may finish in any order, which is why results go
            // into maps rather than a list.
            ImageCompressor.with(this).load(path)
                    .execute(new ImageCompressor.OnCompressListener() {
                        @Override
                        public void onSuccess(File file) {
                            Log.d("PublishDynamicActivity", "onSuccess: ---------y----------" + file);
                            //将原路径与压缩路径保存到集合中
                            uploadedFiles.put(path, file);
                            Log.d("PublishDynamicActivity", "onSuccess: -------------" + uploadedFiles.size() + "/" + imagePaths.size());
                            //一旦集合所存储的路径与传递进来的路径长度相等,则为压缩完毕
                            if (uploadedFiles.size() == distinctPaths.size()) {
                                Log.d("PublishDynamicActivity", "onSuccess: ---进入----");
                                // One upload is started per compressed file; their callbacks also
                                // return in any order.
                                for (File imageFile : uploadedFiles.values()) {
                                    Log.d("PublishDynamicActivity", "onSuccess: ---开始循环----");
                                    //imageFile 为压缩后的文件
                                    // 此方法用于上传文件到七牛云服务器上
                                    QiniuUploader.getInstance(PublishDynamicActivity.this).upload(imageFile,
                                            new QiniuUploader.UploadCallback() {
                                                @Override
                                                public void onSuccess(File file, String key) {
                                                    Log.d("PublishDynamicActivity", "onSuccess: ----1---key------" + key);
                                                    //上传成功,保存返回的key
                                                    uploadedKeys.put(file, key);
                                                    Log.d("PublishDynamicActivity", "onSuccess: -----2--key------" + uploadedKeys.size() + "/" + uploadedFiles.size());
                                                    // Runs once, when every compressed file has a key.
                                                    if (uploadedKeys.size() == uploadedFiles.size()) {
                                                        Log.d("PublishDynamicActivity", "onSuccess: ---3----key------" + key);
                                                        //所有图片上传完毕,按原顺序拼接图片地址
                                                        uploadedUrls.clear();
                                                        imageUrls = "";
                                                        // Walks imagePaths rather than the maps, so URL
                                                        // order follows the grid and duplicates reuse one
                                                        // key.
                                                        for (String path : imagePaths) {
                                                            File file1 = uploadedFiles.get(path);
                                                            String key1 = uploadedKeys.get(file1);
                                                            imageUrl = "https://img.example/" + key1;
                                                            // Every URL is prefixed with a comma, e.g. ",u1,u2",
                                                            // and the leading comma is removed below.
                                                            imageUrls = imageUrls + "," + imageUrl;
                                                        }
                                                        // imagePaths is non-empty on this path, so there is
                                                        // always a leading comma to drop, giving "u1,u2".
                                                        imageUrls = imageUrls.substring(1, imageUrls.length());
                                                        DialogUtils.updateTip("图片上传完成！");
                                                        // Sends the post with the joined URLs as its images.
                                                        submitDynamic();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(int code) {
                                                    // One failed upload leaves the key count short, so
                                                    // submitDynamic is not called; other uploads still
                                                    // run to the end.
                                                    DialogUtils.updateTip("上传失败，请再试一次哦");
                                                    Log.d("PublishDynamicActivity", String.format("code is %d", code));
                                                }
                                            }
                                    );
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // progressDialog is the location dialog and is dismissed here only
                            // when one was created.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            DialogUtils.updateTip("上传失败，请再试一次哦");
                            Log.d("PublishDynamicActivity", "图片上传失败");
                        }
                    });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The limit test uses the trimmed text, but the counter shows the untrimmed length s; from
        // 500 trimmed characters on, the tip appears on every further change.
        if (edtDec.getText().toString().trim().length() < 500) {
            tvWordNum.setText(s.length() + "/500");
        } else {
            tvWordNum.setText(s.length() + "/500");
            DialogUtils.showTip(this, "已到达文字上限");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    private TencentLocationManager locationManager;
    /**
     * Guards startLocation so updates are requested once until stopLocation resets it.
     */
    private boolean locationStarted;
    /**
     * Ensures the notification channel is created once per activity instance.
     */
    private boolean channelCreated;
    private NotificationManager notificationManager;

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // On success the city is stored, the located row and close icon are shown, and the waiting
        // dialog is closed.
        if (error == TencentLocation.ERROR_OK) {
            new StringBuilder().toString();
            city = location.getCity();
            llView1.setVisibility(View.GONE);
            llView2.setVisibility(View.VISIBLE);
            imgGpsClose.setVisibility(View.VISIBLE);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

        } else {
            // On failure the row is left unchanged, and only the toast and the dialog dismissal
            // happen.
            String str = "定位失败: " + reason;
            Log.d("PublishDynamicActivity", "onLocationChanged: ---" + str);
            ToastUtil.show("定位失败,请检查是否已经打开GPS定位");
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
        // getCity is read in both branches, after the result has been handled.
        Log.d("PublishDynamicActivity", "onLocationChanged: ----" + location.getCity());
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flowTagLayout != null && flowTagLayout.getContext() == this) {
            flowTagLayout = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen removes updates and resets the start flag, so tapping the location
        // row again requests a new fix.
        stopLocation();
    }

    /**
     * 开始定位
     **/
    public void startLocation() {
        // locationStarted is set back to false when updates are removed, so updates are requested
        // at most once until then.
        if (!locationStarted) {
            locationStarted = true;
            TencentLocationRequest request = TencentLocationRequest.create()
                    .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
            // Registers foreground location with notification id 100 and a notification built just
            // before this call.
            locationManager.enableForegroundLocation(100, buildNotification());
            // Callbacks arrive on the main looper, so onLocationChanged can update views directly.
            locationManager.requestLocationUpdates(request, this, getMainLooper());
            Log.d("DemoIntervalActivity", "startLocation: ---" + TencentMapKeyReader.describeCode(locationManager.getCoordinateType()));
        }
    }

    /**
     * 结束定位
     **/
    public void stopLocation() {
        locationManager.removeUpdates(this);
        locationStarted = false;
    }

    private Notification buildNotification() {
        Notification.Builder builder = null;
        Notification notification = null;
        // O and later require a channel; its id is the package name, and it is created only on the
        // first build.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            if (!channelCreated) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        "locationdemoBackgroundLocation", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                channelCreated = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(R.drawable.icon_online_service)
                .setContentTitle("美好恋爱")
                .setContentText("正在后台运行")
                .setLargeIcon(
                        BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_online_service))
                .setWhen(System.currentTimeMillis());// 设置该通知发生的时间

        // build() is used from Jelly Bean on, and getNotification below that.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Only logs; the image checks in this class call QRCodeDecoder directly and do not depend
        // on this callback.
        Log.d("PublishDynamicActivity", "onScanQRCodeSuccess: ------" + result);

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void checkSelectedImages() {
        // Clearing first means the count restarts from zero and reaches the image count only after
        // every new check is recorded.
        qrCheckResults.clear();
        for (int i = 0; i < selImageList.size(); i++) {
            try {
                FileInputStream fs = new FileInputStream(selImageList.get(i).path);
                Bitmap bitmap = BitmapFactory.decodeStream(fs);
                fs.close();
                float scaleRate = 1.6279069f;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleRate, scaleRate);
                // Uses the same enlargement as the add and remove paths, and any failure is
                // recorded as false so the count stays complete.
                checkQRCode(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), "失败");
            } catch (Exception e) {
                LogUtil.logException(e);
                qrCheckResults.add(false);
            }
        }
    }

    private void checkQRCode(final Bitmap bitmap, String path) {
        // Decoding runs on a background thread; onPostExecute runs on the main thread, so
        // qrCheckResults is only changed there or synchronously on the caller's thread.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                return decodeQRCode(params);
            }

            @Override
            protected void onPostExecute(String s) {
                onQRCodeResult(s);
            }

            protected String decodeQRCode(Void... params) {
                // Returns the decoded text; a null or empty result counts as no code found.
                return QRCodeDecoder.syncDecodeQRCode(bitmap);
            }

            protected void onQRCodeResult(String s) {
                // true means no code was found; any decoded text records false and shows the
                // removal toast.
                qrCheckResults.add(TextUtils.isEmpty(s));
                if (!TextUtils.isEmpty(s)) {
                    Toast.makeText(PublishDynamicActivity.this, "请删除包含二维码的相关图片", Toast.LENGTH_SHORT).show();
                }
                // Uses >= so that results from overlapping rechecks still trigger it; the flag is
                // cleared before publishing, so one tap publishes at most once.
                if (qrScanPending && qrCheckResults.size() >= imagePaths.size()) {
                    qrScanPending = false;
                    publishImages();
                }
            }
        }.execute();
    }

}
