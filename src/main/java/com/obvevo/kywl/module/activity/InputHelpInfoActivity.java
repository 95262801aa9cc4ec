/*
 * Runs a three-step help-request screen. The user picks a category, writes a question and a
 * description, and attaches up to maxImageCount images. On the next button the images are
 * compressed and uploaded, the request is submitted, and its details are fetched into a card view
 * that is captured as a bitmap. The step field decides what the next button does: step 1 submits
 * or re-fetches details, and step 2 saves the captured bitmap to the gallery and moves to step 3.
 * Picker results flow through onActivityResult into selectedImages and selectedImagePaths, which
 * uploadImages reads. The three network calls share one chain: they are bound to the lifecycle,
 * run on the io scheduler and deliver on the main thread.
 */
package com.obvevo.kywl.module.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.SeekHelpFangxianglAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.PersonalSeekHelpDetailsBean;
import com.obvevo.kywl.bean.love.QiuzhuInfoBean;
import com.obvevo.kywl.module.ImagePickerAdapter;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;
import com.obvevo.kywl.module.dialog.GetWechatDialog;
import com.hz.android.easyadapter.EasyAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.ImageCompressor;
import unnamed.ViewLayoutUtils;
import unnamed.QiniuUploader;
import unnamed.SpUtil;
import unnamed.DialogUtils;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import com.bumptech.glide.Glide;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements ImagePickerAdapter.OnItemClickListener so that taps in the image grid reach
 * onItemClick, where position -1 stands for the add tile and any other position opens the preview.
 */
public class InputHelpInfoActivity extends RxBaseActivity implements ImagePickerAdapter.OnItemClickListener {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.edt_dec)
    EditText edtDec;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_fasong)
    LinearLayout llFasong;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_main_view)
    RelativeLayout rlMainView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.img_input)
    ImageView imgInput;
    @BindView(R.id.img_save)
    ImageView imgSave;
    @BindView(R.id.img_send)
    ImageView imgSend;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_q_dec)
    TextView tvQDec;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.edt_question)
    EditText edtQuestion;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_qz_name)
    TextView tvQzName;
    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.tv_wx_id)
    TextView tvWxId;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.ll_get_wechat_num)
    LinearLayout llGetWechatNum;
    @BindView(R.id.img_user_head)
    ImageView imgUserHead;
    @BindView(R.id.tv_ds_name)
    TextView tvDsName;
    @BindView(R.id.tv_ds_des2)
    TextView tvDsDes2;
    @BindView(R.id.tv_ds_name2)
    TextView tvDsName2;
    @BindView(R.id.tv_ds_dec)
    TextView tvDsDec;
    @BindView(R.id.tv_get_wechat)
    TextView tvGetWechat;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private CustomProgressDialog progressDialog;
    private ImagePickerAdapter imagePickerAdapter;
    /**
     * Upper bound on attached images; onItemClick hands the picker only the remaining room, so
     * with 3 images chosen the picker may add 6 more.
     */
    private int maxImageCount = 9;
    /**
     * Holds paths in the same order as selectedImages and is rebuilt after every picker or preview
     * result; uploadImages iterates it, and its size tells when all compressions have finished.
     */
    private List<String> selectedImagePaths = new ArrayList<>();
    /**
     * Backing list given to ImagePickerAdapter; it is created in setupImagePicker, so
     * onActivityResult relies on initData having run first.
     */
    private ArrayList<ImageItem> selectedImages;
    /**
     * Cleared and logged when uploads finish; the URLs that are actually sent are gathered in
     * qrCodeUrls.
     */
    private List<String> qrCodeUrlList = new ArrayList<>();

    private String qrCodeUrl;
    /**
     * Comma-joined image URLs sent by submitHelp, with a comma after every entry; keys k1 and k2
     * give prefix plus k1, comma, prefix plus k2, comma.
     */
    private String qrCodeUrls;

    /**
     * Reaches 3 after a successful save; tv_next has no branch for 3, so further taps on it do
     * nothing.
     */
    private int step = 1; // 1.编辑求助信息步骤，2），生成求助卡片步骤
    private SeekHelpFangxianglAdapter seekHelpAdapter;
    /**
     * Category id sent with the request; it is set to the first category when the list loads and
     * updated on every single-select change.
     */
    private int selectedCategoryId;
    /**
     * Id returned by the submit call; a non-zero value means the request already exists, so the
     * next tap only re-fetches details instead of submitting a second time.
     */
    private long publishedId;
    /**
     * Bitmap of rlMainView taken after details load; saveBitmapToGallery recycles it, so a failed
     * save must capture again before the next attempt.
     */
    private Bitmap screenshot;
    /**
     * Optional title extra used to prefill the question field.
     */
    private String initialTitle;

    private List<QiuzhuInfoBean.DataBeanX.DataBean> helpInfoList;
    private PersonalSeekHelpDetailsBean.DataBeanX.DataBean helpDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_help_info;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Shown only while images compress and upload; dismissed on completion or on any failure.
        progressDialog = new CustomProgressDialog(this, "正在生成求助卡...");

        initialTitle = getIntent().getStringExtra("title");
        if (initialTitle != null) {
            edtQuestion.setText("" + initialTitle);
        }

        // Categories load asynchronously, and the category grid is built only when they arrive.
        requestHelpList();

        initTextWatcher();

        // Creates selectedImages, which picker results later append to.
        setupImagePicker();
    }

    private void initTextWatcher() {

        edtDec.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches show the same counter; only at 800 or more trimmed characters does
                // the limit message also appear. The counter uses the raw length while the check
                // uses trimmed text, so 800 characters ending in two spaces show 800/800 without
                // the message.
                if (edtDec.getText().toString().trim().length() < 800) {
                    tvNum.setText(s.length() + "/" + 800);
                } else {
                    tvNum.setText(s.length() + "/" + 800);
                    DialogUtils.showMessage(InputHelpInfoActivity.this, "已到达文字上限");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void requestHelpList() {

        // Offline, this returns silently; helpInfoList then stays null, which tv_next reports and
        // retries.
        if (NetworkUtil.isDisconnected(this)) {
            return;
        }

        // Host and token come from shared preferences, with an empty string passed when either is
        // unset.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getSeekClasses("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Only code 1 counts as success; any other code leaves helpInfoList unset and
                    // shows nothing.
                    if (x.getCode() == 1) {
                        helpInfoList = x.getData();
                        // Called directly so the category grid is built with the list that just
                        // arrived.
                        onActivityIdle();
                    }
                }, e -> {
                    ToastUtil.show("分类加载失败，请稍后重试");
                });
    }

    @Override
    public void onActivityIdle() {

        super.onActivityIdle();

        seekHelpAdapter = new SeekHelpFangxianglAdapter(this, helpInfoList);
        seekHelpAdapter.setSelectMode(EasyAdapter.SelectMode.SINGLE_SELECT);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(seekHelpAdapter);
        selectedCategoryId = helpInfoList.get(0).getId(); // 默认选中第一个分类
        seekHelpAdapter.setOnItemSingleSelectListener(new EasyAdapter.OnItemSingleSelectListener() {
            @Override
            public void onSelected(int position, boolean isSelected) {
                Log.d("InputHelpInfoActivity", "onSelected: ---" + seekHelpAdapter.getSingleSelectedPosition());
                // Reads the adapter's current selection rather than the callback's position
                // argument, so the id follows whatever is selected after the change.
                selectedCategoryId = helpInfoList.get(seekHelpAdapter.getSingleSelectedPosition()).getId();
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.tv_next, R.id.tv_get_wechat})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_next:

                // Checks run in order: already published, categories loaded, question non-empty,
                // description non-empty. The first one that fails shows a toast and stops.
                if (step == 1) {
                    if (publishedId != 0) { // 已发布，仅重新获取求助详情
                        requestHelpDetails();
                        return;
                    }
                    if (helpInfoList == null) {
                        ToastUtil.show("分类加载失败，请稍后重试");
                        // Retries the category load so that a later tap can pass this check.
                        requestHelpList();
                        return;
                    }
                    if (edtQuestion.getText().toString().trim().isEmpty()) {
                        ToastUtil.show("问题不能为空");
                        return;
                    }

                    if (edtDec.getText().toString().trim().isEmpty()) {
                        ToastUtil.show("描述不能为空");
                        return;
                    }

                    if (!selectedImagePaths.isEmpty()) { // 选择了图片，则先上传图片
                        // uploadImages calls submitHelp itself once every image has a key, so both
                        // branches end in submitHelp.
                        uploadImages();
                    } else {
                        submitHelp();
                    }
                } else if (step == 2) { // 保存到本地相册
                    // saveBitmapToGallery returns an empty string when the media store insert
                    // yields nothing, and that counts as failure here.
                    if (TextUtils.isEmpty(saveBitmapToGallery(screenshot))) {
                        ToastUtil.show("保存失败，请检查存储权限");
                        // The failed save has already recycled the bitmap, so a fresh capture of
                        // rlMainView is needed before the user can try again.
                        screenshot = InputHelpInfoActivity.captureView(rlMainView);
                        return;
                    }
                    // Moves to the final stage: the progress bar shows the third image and only
                    // the send row stays visible.
                    step = 3;
                    ToastUtil.show("保存成功！");
                    llTop.setBackgroundResource(R.drawable.ste_3);
                    llInput.setVisibility(View.GONE);
                    llSave.setVisibility(View.GONE);
                    llFasong.setVisibility(View.VISIBLE);
                }

                break;


            case R.id.tv_get_wechat:

                // The dialog's action copies a fixed ID to the clipboard and then opens the chat
                // app.
                GetWechatDialog getWechatDialog = new GetWechatDialog(this, new GetWechatDialog.OnActionListener() {
                    @Override
                    public void onAction(View view, String content) {
                        ClipboardManager cmb = (ClipboardManager) InputHelpInfoActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                        //将文本内容放到系统剪贴板里。
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", "wechat_example"));
                        ToastUtil.show("微信号已复制成功！");
                        openWechat();
                    }
                });
                getWechatDialog.show();

                break;
        }

    }

    // 求助发布结果结果返回的id，求助稿件id
    private void submitHelp() {

        // Submits question, description, image URLs and category. On code 1 it stores the returned
        // id, switches the progress bar to the save stage and requests details, which is where
        // step becomes 2.
        if (NetworkUtil.isDisconnected(this)) {
            return;
        }

        ApiClient.create(SpUtil.getString("real_host", ""))
                .addSeekHelp("" +
                        "", "YOUR_APP_KEY", SpUtil.getString("userToken", "")
                        , edtQuestion.getText().toString(),
                        edtDec.getText().toString(),
                        qrCodeUrls,
                        selectedCategoryId, 0L)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {

                    if (bean.getCode() == 1) {
                        // Stored before details are requested, so if the details call fails the
                        // next tap goes to requestHelpDetails rather than submitting again.
                        publishedId = bean.getData();

                        llInput.setVisibility(View.GONE);
                        llSave.setVisibility(View.VISIBLE);

                        tvNext.setText("保存至本地相册");
                        tvInput.setTextColor(Color.parseColor("#999999"));
                        tvSave.setTextColor(Color.parseColor("#FF5959"));
                        llTop.setBackgroundResource(R.drawable.ste_2);

                        requestHelpDetails();
                    }
                }, e -> {
                    ToastUtil.show("发布失败，请稍后重试");
                });
    }

    /**
     * Fetches the published request by publishedId, fills the card's type, title, description,
     * names and images, then lays out rlMainView and captures it into screenshot.
     */
    private void requestHelpDetails() {

        if (NetworkUtil.isDisconnected(this)) {
            return;
        }

        ApiClient.create(SpUtil.getString("real_host", ""))
                .getUserSeekDetails("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), publishedId)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    if (x.getCode() == 1) {

                        helpDetails = x.getData();

                        tvType.setText(helpDetails.getThreeClassName());
                        tvTitle.setText(helpDetails.getSeekName());
                        try {
                            // The description arrives AES-encrypted and is decrypted with the
                            // shared key; on failure the exception is logged and tvQDec keeps its
                            // previous text.
                            tvQDec.setText(AesCipher.decryptAes(helpDetails.getSeekParticulars(), SecurityConstants.AES_KEY));
                        } catch (Exception e) {
                            LogUtil.logException(e);
                        }
                        tvQzName.setText(helpDetails.getUserName() + " " + "的求助");
                        tvDsName.setText(helpDetails.getCustomer().getName());
                        Glide.with(this).load(helpDetails.getUserImg()).into(imgUserHead);
                        Glide.with(this).load(helpDetails.getCustomer().getImage()).into(imgHeader);
                        Glide.with(this).load(helpDetails.getCustomer().getQrcode()).into(imgQr);

                        // step becomes 2 only after the details arrive and the card is captured.
                        // If the details request fails or is skipped, step stays 1, and the next
                        // tap requests the details again.
                        step = 2;

                        // Passes the display's pixel width and height to
                        // ViewLayoutUtils.layoutView before the capture; captureView then sizes
                        // the bitmap from the view's own width and height.
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int w = dm.widthPixels;
                        int h = dm.heightPixels;
                        ViewLayoutUtils.layoutView(rlMainView, w, h);
                        rlMainView.destroyDrawingCache();
                        rlMainView.setDrawingCacheEnabled(true);
                        screenshot = InputHelpInfoActivity.captureView(rlMainView);

                    }
                }, e -> {
                    ToastUtil.show("求助卡生成失败，请再试一次");
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) { //图片选中的返回
            if (data != null && requestCode == 100) {
                // The extra keys are the ones the picker library uses for its results.
                selectedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                if (selectedItems != null) {

                    selectedImages.addAll(selectedItems);
                    imagePickerAdapter.setItems(selectedImages);
                    selectedImagePaths.clear();
                    for (int i = 0; i < selectedImages.size(); i++) {
                        selectedImagePaths.add(selectedImages.get(i).path);
                    }

                    Log.d("InputHelpInfoActivity", "onActivityResult: ---selImageList-----" + selectedImagePaths);
                }

            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) { //图片预览的返回
            if (data != null && requestCode == 101) {
                selectedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");

                if (selectedItems != null) {

                    selectedImages.clear();
                    selectedImages.addAll(selectedItems);
                    imagePickerAdapter.setItems(selectedImages);
                    selectedImagePaths.clear();
                    for (int i = 0; i < selectedImages.size(); i++) {
                        selectedImagePaths.add(selectedImages.get(i).path);
                    }

                    Log.d("InputHelpInfoActivity", "onActivityResult: ---selImageList-----" + selectedImagePaths);
                }
            }
        }

        // selectedItems is a field, so it keeps its previous value when neither branch matched;
        // tvQDec stays hidden once any non-null result has arrived.
        if (selectedItems != null) {
            tvQDec.setVisibility(View.GONE);
        } else {
            tvQDec.setVisibility(View.VISIBLE);
        }
    }

    private void setupImagePicker() {
        // The adapter is handed this same list instance, so later edits followed by setItems
        // refresh the grid.
        selectedImages = new ArrayList<>();
        imagePickerAdapter = new ImagePickerAdapter(this, selectedImages, maxImageCount);
        imagePickerAdapter.setOnItemClickListener(this);
        rvImg.setLayoutManager(new GridLayoutManager(this, 4));
        rvImg.setHasFixedSize(true);
        rvImg.setAdapter(imagePickerAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {

        if (position == -1) {//点击加号添加图片
            // The limit is the remaining room: with 4 images selected, 9 minus 4 allows 5 more.
            ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, 100);
        } else {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            // The preview gets the adapter's current list and returns the edited list with result
            // code RESULT_CODE_BACK.
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imagePickerAdapter.getItems());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, 101);
        }
    }

    /**
     * Last list returned by the picker or the preview; onActivityResult reads it after both
     * branches to set tvQDec's visibility.
     */
    ArrayList<ImageItem> selectedItems = null;


    /**
     * Works in two counted stages. Each path is compressed and stored in uploadedFiles; once that
     * map holds as many entries as there are paths, every compressed file is uploaded through
     * QiniuUploader and its key stored in fileKeys. When fileKeys is full too, the URLs are joined
     * and submitHelp runs.
     */
    private void uploadImages() {
        progressDialog.show();

        // Keyed by original path, so the final join can walk selectedImagePaths and keep the
        // user's order even though callbacks finish in any order.
        Map<String, File> uploadedFiles = new HashMap<String, File>();
        Map<File, String> fileKeys = new HashMap<File, String>();

        for (String imagePath : selectedImagePaths) {

            ImageCompressor.with(this).load(imagePath).execute(new ImageCompressor.OnCompressListener() {

                        @Override
                        public void onSuccess(File y) {
                            Log.d("InputHelpInfoActivity", "onSuccess: ---------y----------" + y);
                            uploadedFiles.put(imagePath, y);

                            Log.d("InputHelpInfoActivity", "onSuccess: -------------" + uploadedFiles.size() + "/" + selectedImagePaths.size());

                            // Only the callback that completes the set starts the uploads, so each
                            // file is uploaded once.
                            if (uploadedFiles.size() == selectedImagePaths.size()) {
                                Log.d("InputHelpInfoActivity", "onSuccess: ---进入----");
                                for (File file : uploadedFiles.values()) {

                                    Log.d("InputHelpInfoActivity", "onSuccess: ---开始循环----");
                                    QiniuUploader.getInstance(InputHelpInfoActivity.this).upload(file, new QiniuUploader.UploadCallback() {

                                        @Override
                                        public void onSuccess(File file, String key) {

                                            Log.d("InputHelpInfoActivity", "onSuccess: ----1---key------" + key);

                                            fileKeys.put(file, key);

                                            Log.d("InputHelpInfoActivity", "onSuccess: -----2--key------" + fileKeys.size() + "/" + uploadedFiles.size());
                                            // The count check means only the last upload callback
                                            // builds the URL list and submits.
                                            if (fileKeys.size() == uploadedFiles.size()) {

                                                Log.d("InputHelpInfoActivity", "onSuccess: ---3----key------" + key);

                                                qrCodeUrlList.clear();
                                                qrCodeUrls = "";
                                                // Walks paths rather than fileKeys so the URLs
                                                // follow selection order; each key is found by going
                                                // from path to compressed file to key.
                                                for (String imagePath : selectedImagePaths) {

                                                    File uploadedFile = uploadedFiles.get(imagePath);
                                                    String value = fileKeys.get(uploadedFile);
                                                    Log.d("InputHelpInfoActivity", "onSuccess: -----------" + value);
                                                    // Prefixes the storage key with the fixed files host
                                                    // to form the public URL.
                                                    qrCodeUrl = "https://files.example/" + value;
                                                    Log.d("InputHelpInfoActivity", "onSuccess: --QRcodeUrl--" + qrCodeUrl);
                                                    qrCodeUrls = qrCodeUrls + qrCodeUrl + ",";
                                                }

                                                Log.d("InputHelpInfoActivity", "onSuccess: --QRcodeUrlList--" + qrCodeUrlList);

                                                progressDialog.dismiss();
                                                DialogUtils.showToast("图片上传完成！");

                                                submitHelp();
                                            }
                                        }

                                        @Override
                                        public void onFailure(int errorCode) {
                                            // The dialog is dismissed and submitHelp is never
                                            // called, so step stays 1 and the next tap starts the
                                            // whole compress-and-upload pass again.
                                            progressDialog.dismiss();
                                            DialogUtils.showToast("上传失败，请再试一次哦");
                                            Log.d("InputHelpInfoActivity", String.format("code is %d", errorCode));
                                        }
                                    });
                                }

                            }

                        }

                        @Override
                        public void onError(Throwable t) {
                            // A compression error ends the pass the same way as an upload failure:
                            // no submission, and step stays 1.
                            progressDialog.dismiss();
                            DialogUtils.showToast("上传失败，请再试一次哦");
                            Log.d("InputHelpInfoActivity", "图片上传失败");
                        }
                    }
            );
        }
    }

    /**
     * Draws the view into an RGB_565 bitmap of its current size, which has no alpha channel.
     * Before drawing, the view is measured and laid out at that size so the drawing matches the
     * bitmap. A view with zero width or height makes Bitmap.createBitmap throw.
     */
    public static Bitmap captureView(View view) {

        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(screenshot);
        // getX and getY are available only from HONEYCOMB on, so older systems take the
        // unconstrained branch instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            //按视图当前宽高重新测量并布局后再绘制
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(),
                    (int) view.getY() + view.getMeasuredHeight());
        } else {
            //不限尺寸测量，并从原点布局
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        view.draw(canvas);
        return screenshot;
    }

    /**
     * Inserts the bitmap through MediaStore and recycles it whatever the outcome. It returns the
     * new entry's file path, or an empty string when the insert returned nothing.
     */
    public String saveBitmapToGallery(Bitmap bitmap) {

        String insertImage = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
        if (!bitmap.isRecycled()) bitmap.recycle();
        if (TextUtils.isEmpty(insertImage)) {
            return "";
        }
        String imagePath = InputHelpInfoActivity.getImagePath(this, Uri.parse(insertImage));
        return imagePath;
    }


    /**
     * Queries the DATA column of the given content URI and returns the first row's value. A null
     * cursor gives an empty string, and the finally block closes any cursor that was opened.
     */
    private static String getImagePath(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.MediaColumns.DATA};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) {
                return "";
            }
            int index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            cursor.moveToFirst();
            return cursor.getString(index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Starts the chat app's launcher activity by explicit component in a new task; if no such
     * activity exists, the ActivityNotFoundException becomes a toast asking the user to install
     * it.
     */
    private void openWechat() {
        try {

            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");

            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
}
