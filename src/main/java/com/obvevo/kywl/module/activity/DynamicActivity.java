/*
 * Shows one user's profile header and a paged list of that user's posts, and lets the viewer
 * follow the user, edit a short signature and replace the background picture. initData requests
 * page 1 for the id passed in the intent and fetches an upload token. loadDynamicData fills the
 * header from the reply and hands the post list to onActivityPaused, which replaces or extends
 * dynamicList depending on page; pull-to-refresh and load-more both go through that same request.
 * A picked picture is uploaded with the token, and the returned address goes to the server through
 * updateSignature. A broadcast removes a deleted post by its position.
 */
package com.obvevo.kywl.module.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.faxian.RelevantDynamicAdapter;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.QNTokenBean;
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.bean.love.DynamicBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.AsyncRun;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.Glide;
import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.WindowStyleUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import unnamed.ImagePathUtil;
import unnamed.SelectPictureDialog;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.request.RequestOptions;

public class DynamicActivity extends RxBaseActivity implements OnRefreshListener,OnLoadmoreListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.img_vip_logo)
    ImageView imgVipLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_foucs)
    TextView tvFoucs;
    @BindView(R.id.tv_qianming)
    TextView tvQianming;
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.ll_none_comments)
    LinearLayout llNoneComments;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    /**
     * 1-based page number sent with each request; page 1 means the reply replaces the list, larger
     * values mean it is appended.
     */
    private int page = 1;
    private RelevantDynamicAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is only cleared and filled in place, never
     * reassigned.
     */
    private List<DynamicBean.DataBeanX.DataBean.DynamicListBean> dynamicList = new ArrayList<>();
    /**
     * Null until the first successful reply; holds the header fields and the posts of the last
     * page received.
     */
    private DynamicBean.DataBeanX.DataBean userData;
    /**
     * Id of the profile owner from the "id" intent extra; -1 when the extra is absent, and that
     * value is sent to the server unchanged.
     */
    private int targetId;
    /**
     * Set to 1 or 2 from the server reply and flipped after each successful follow request; it
     * stays 0 until a reply sets it.
     */
    private int attentionState;
    private UploadManager uploadManager;
    /**
     * Fetched once in initData; it stays null if that request fails, and a picture picked while it
     * is null is shown but not uploaded.
     */
    private QNTokenBean.DataBean qnToken;
    private String localImagePath;
    private String avatarHash;
    private String avatarKey;
    private String avatarUrl;
    /**
     * Requested together, under request code 1, whenever camera permission is missing.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Text that updateSignature sends; set from the edit dialog, and reset to empty before an
     * uploaded picture's address is sent.
     */
    private String signature = "";

    /**
     * The adapter is built before the first request so that onActivityPaused has a list and an
     * adapter to fill. The receiver registered here is unregistered in onDestroy.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        WindowStyleUtil.apply(DynamicActivity.this, true);
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener((OnLoadmoreListener)this);//加载更多
        srf.setOnRefreshListener((OnRefreshListener)this);//刷新
        targetId =getIntent().getIntExtra("id",-1);
        initRecyclerView();
        loadDynamicData();
        // These visibilities are fixed regardless of which user is shown: the publish entry and
        // the more button are visible and the follow button is hidden.
        tvPublish.setVisibility(View.VISIBLE);
        tvFoucs.setVisibility(View.GONE);
        imgMore.setVisibility(View.VISIBLE);
        IntentFilter filter = new IntentFilter("com.obvevo.kywl.module.module.dialog.ReportDialog:aa");
        registerReceiver(deleteReceiver, filter);
        loadQnToken();


    }

    /**
     * Sends one request for the current page and user. The reply is delivered on the main thread
     * and is dropped once the activity's lifecycle ends, through bindToLifecycle.
     */
    private void loadDynamicData() {
        // With a proxy in use nothing is sent. onCompleted and onError hide loadingView, so it
        // stays visible only here.
        if (NetworkUtil.isUsingProxy(this)) {
            if (page > 1) {
                page--;
            }
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
        } else {
            ApiClient.getApi(SpUtil.getString("real_host", "")).getDynamics("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""),3,0,0,targetId,page)

                    .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<DynamicBean>() {
                        @Override
                        public void onNext(DynamicBean bean) {
                            // A reply with any code other than 1 only shows its message; the
                            // header and the list keep their previous contents.
                            if (bean.getData().getCode() == 1 ) {
                                userData = bean.getData().getData();
                                // A null or empty user name falls back to a fixed label.
                                if (userData.getUserName()!=null && !"".equals(userData.getUserName())){
                                    tvName.setText(userData.getUserName());
                                }else {
                                    tvName.setText("无名小卒");
                                }
                                // A null or empty signature leaves whatever text tvQianming
                                // already shows.
                                if (bean.getData().getData().getSignature()!= null &&
                                        !"" .equals(bean.getData().getData().getSignature())){
                                    tvQianming.setText(bean.getData().getData().getSignature());
                                }

                                tvFocusNum.setText("关注"+userData.getAttentionCount());
                                tvFansNum.setText("粉丝"+userData.getFansCount());
                                RequestOptions requestOptions =new RequestOptions().error(R.drawable.icon_img_none).placeholder(R.drawable.icon_img_none);
                                Glide.with(DynamicActivity.this).load(userData.getUserImg()).apply(requestOptions).into(imgHeader);
                                Glide.with(DynamicActivity.this).load(userData.getMemberImage()).into(imgVipLogo);
                                // Sex values 1 and 2 choose the icon and, when the backdrop is the
                                // empty string, a matching default background. Any other value
                                // changes neither, and a backdrop address is loaded only inside
                                // these two branches.
                                if (userData.getUserSex()==1){
                                    imgSex.setBackgroundResource(R.drawable.icon_sex_male);
                                    if ("" .equals(userData.getUserBackdrop())){
                                        imgBg.setBackgroundResource(R.drawable.bgb);
                                    }else {
                                        Glide.with(DynamicActivity.this).load(userData.getUserBackdrop()).into(imgBg);
                                    }
                                }else if (userData.getUserSex()==2){
                                    imgSex.setBackgroundResource(R.drawable.icon_sex_female);
                                    if ("" .equals(userData.getUserBackdrop())){
                                        imgBg.setBackgroundResource(R.drawable.bgg);
                                    }else {
                                        Glide.with(DynamicActivity.this).load(userData.getUserBackdrop()).into(imgBg);
                                    }
                                }

                                // Only the values 1 and 2 update the label and attentionState; any
                                // other value keeps the earlier state.
                                if (userData.getIsAttention()==1){
                                    tvFoucs.setText("关注");
                                    attentionState = 1;
                                }else if (userData.getIsAttention()==2){
                                    tvFoucs.setText("取消关注");
                                    attentionState = 2;
                                }
                                // Called here to merge userData's post list into dynamicList and
                                // settle the refresh and load-more footer.
                                onActivityPaused();
                            } else {
                                ToastUtil.show(bean.getContext() + "");
                            }
                        }

                        @Override
                        public void onCompleted() {
                            loadingView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Example: after page 2 has loaded, load-more raises page to 3; if
                            // that request fails, page drops back to 2 and the footer is closed,
                            // so the next load-more asks for page 3 again.
                            loadingView.setVisibility(View.GONE);
                            srf.finishRefresh(1000);
                            if (page > 1) {
                                page--;
                                srf.finishLoadmore();
                            }
                            ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                        }
                    });
        }

    }
    /**
     * The branches that need userData do nothing until the first successful reply has arrived.
     */
    @OnClick({R.id.back_btn, R.id.tv_publish, R.id.tv_focus_num, R.id.tv_fans_num, R.id.img_edit, R.id.img_more, R.id.tv_foucs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_publish:
                startActivity(new Intent(this, PublishDynamicActivity.class));
                break;
            case R.id.tv_focus_num:

                if (userData == null) {
                    break;
                }
                startActivity(new Intent(this, FansActivity.class).putExtra("fromWay", "mine").putExtra("type", "focus").putExtra("attentionUserId", userData.getUserId()));

                break;
            case R.id.tv_fans_num:
                if (userData == null) {
                    break;
                }
                startActivity(new Intent(this, FansActivity.class).putExtra("fromWay", "mine").putExtra("type", "fans").putExtra("attentionUserId", userData.getUserId()));
                break;
            case R.id.img_edit:
                final EditText editText =new EditText(this);
               editText.setMaxLines(20);

                AlertDialog.Builder builder =new AlertDialog.Builder(this);
                builder.setTitle("个性签名").setMessage("仅限20个字符").setView(editText).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                   }
               });
               builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       String input =editText.getText().toString();
                       // Returning here still closes the dialog, because AlertDialog buttons
                       // dismiss it after their listener runs; the previous signature stays on
                       // screen.
                       if (input.isEmpty()) {
                           ToastUtil.show("不能为空");
                           return;
                       }
                       // The text is shown locally before the server call and is not rolled back
                       // if that call fails.
                       tvQianming.setText(input);
                       signature = input;
                        updateSignature();
                   }
               });
               builder.show();

                break;
            case R.id.img_more:
                // Only camera permission is checked. When it is missing, this tap only requests
                // the permissions and does not open the picker.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 1);
                } else {
                    showBgPickerDialog();
                    ToastUtil.show("上传个人背景图片");
                }
                break;
            case R.id.tv_foucs:
                // Following requires a login; without one, the login screen opens instead.
                if (SpUtil.isLogin()) {
                    toggleAttention();
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }

                break;
        }
    }
    private void initRecyclerView() {
        // Nested scrolling is turned off so that the list moves together with the surrounding
        // refresh layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is given dynamicList itself, so changes to that list are what it displays.
        adapter = new RelevantDynamicAdapter(recyclerView, dynamicList,1);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {

            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // position indexes dynamicList directly, the same list the adapter shows, and the
                // detail screen receives that post's id.
                startActivity(new Intent(DynamicActivity.this,GC_DynamicDetailsActivity.class).putExtra("id", dynamicList.get(position).getId()));
            }
        });

    }
    /**
     * Sends the current attentionState together with targetId. On code 1 the label and the state
     * flip between 1 and 2; otherwise only the server message appears. With state 0 the request is
     * still sent and nothing flips.
     */
    private void toggleAttention() {
        if (NetworkUtil.isUsingProxy(this)) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
        }else{

            ApiClient.getApi(SpUtil.getString("real_host", "")).addAttention(SpUtil.getString("userToken", ""), "YOUR_APP_KEY", "", attentionState, targetId)
                    .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResultBean>() {
                        @Override
                        public void onNext(ResultBean bean) {

                            if (bean.getData().getCode() == 1) {
                                ToastUtil.show(bean.getData().getContext() + "");
                                if (attentionState==1) {
                                    tvFoucs.setText("取消关注");
                                    attentionState=2;
                                }else if (attentionState==2){
                                    tvFoucs.setText("关注");
                                    attentionState=1;
                                }
                            } else {
                                ToastUtil.show(bean.getData().getContext() + "");
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                        }
                    });
        }
    }
    /**
     * Reads userData, which onNext sets just before calling it. On page 1 the list is replaced,
     * load-more is re-enabled after any earlier no-more-data state, and re-setting the adapter
     * redraws from the top. On later pages the posts are appended and the adapter is notified.
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            dynamicList.clear();
            if (userData.getDynamicList()!=null) {
                dynamicList.addAll(userData.getDynamicList());
            }
            recyclerView.setAdapter(adapter);
        } else {
            if (userData.getDynamicList()!=null) {
                dynamicList.addAll(userData.getDynamicList());
            }
            adapter.notifyDataSetChanged();
        }
        // A page of at least 10 items picks srf.finishLoadmore(); a shorter or null page picks srf.finishLoadmoreWithNoMoreData().
        if (userData.getDynamicList()!=null && userData.getDynamicList().size()>=10) {
            srf.finishLoadmore();
        }else {
            srf.finishLoadmoreWithNoMoreData();
        }
        // The empty view follows the merged list, so a refresh that returns no posts shows it even
        // if earlier pages had posts.
        if (dynamicList == null || dynamicList.size() == 0) {
            llNoneComments.setVisibility(View.VISIBLE);
        } else {
            llNoneComments.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page to 1 makes the reply replace the list rather than add to it.
        page = 1;
        loadDynamicData();
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request and is stepped back if the request fails or is
        // skipped.
        page++;
        loadDynamicData();
    }
    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the receiver is no longer attached when the
        // activity is torn down.
        unregisterReceiver(deleteReceiver);
        super.onDestroy();
    }
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "pos" is read as an int, so remove(int) removes by index; a position outside
            // dynamicList throws IndexOutOfBoundsException.
            dynamicList.remove(intent.getExtras().getInt("pos"));
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @BindView fields are filled only once it
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_dynamic;
    }

    @Override
    public void initViews() {

    }
    private void showBgPickerDialog() {
        final SelectPictureDialog dialog = new SelectPictureDialog(this, SelectPictureDialog.Style.TITLE);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            // 5001 reads the picture from ImagePathUtil.photoUri and uploads once qnToken is
            // available. 5002 takes the path from data.getData().
            case 5001:
                // The picture is shown at once, and localImagePath is kept for uploadImage;
                // without a token, nothing is uploaded.
                if (resultCode ==RESULT_OK){
                    Glide.with(DynamicActivity.this).load(ImagePathUtil.getPath(DynamicActivity.this, ImagePathUtil.photoUri))
                            .thumbnail(0.5f).into(imgBg);
                    localImagePath = ImagePathUtil.getPath(DynamicActivity.this, ImagePathUtil.photoUri);
                    if(qnToken != null){
                        uploadImage(qnToken.getData());
                    }
                }
                break;
            case 5002:
                if (resultCode ==RESULT_OK){
                    // A non-null path is also required before this result is uploaded.
                    Glide.with(DynamicActivity.this).load(ImagePathUtil.getPath(DynamicActivity.this, data.getData())).into(imgBg);
                    localImagePath = ImagePathUtil.getPath(DynamicActivity.this, data.getData());
                    if(data != null && qnToken != null && localImagePath != null){
                        uploadImage(qnToken.getData());
                    }
                }
                break;
            default:break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Errors are swallowed and leave qnToken null. qnToken holds the bean's data object, and its
     * getData() string is what uploadImage receives.
     */
    private void loadQnToken() {
        ApiClient.getDefaultApi().getQiniuToken(SpUtil.getString("userToken", ""), "YOUR_APP_KEY", "")
                .compose(bindToLifecycle())
                .map(bean -> bean.getData()).unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> qnToken = token, throwable -> {
                });
    }
    /**
     * The UploadManager is created on first use and reused by later uploads.
     */
    private void uploadImage(String key) {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        // Every option is left at its default except a progress handler that does nothing.
        UploadOptions options = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    public void progress(String key, double percent) {
                    }
                }, null);
        System.currentTimeMillis();
        AsyncRun.runInMain(new Runnable() {
            public void run() {

            }
        });
        // In Qiniu's put, the second argument is the object key and the third is the upload token;
        // here the key is null and this method's parameter fills the token slot.
        uploadManager.put(new File(localImagePath), null, key, new UpCompletionHandler() {
            public void complete(String key, ResponseInfo info, JSONObject resp) {

                // The reply is read on the main thread, so the fields below and the follow-up
                // request are set from there.
                AsyncRun.runInMain(new Runnable() {
                    public void run() {

                        if (resp != null) {
                            try {
                                avatarHash = resp.getString("hash");
                                avatarKey = resp.getString("key");
                                // avatarUrl is a fixed prefix followed by the returned key.
                                // signature is cleared, so the update carries the picture address
                                // with an empty signature.
                                avatarUrl = "https://images.example/" + avatarKey;
                                signature = "";
                                updateSignature();
                            } catch (JSONException e) {
                                LogUtil.logError(e);
                            }
                        }
                    }
                });
                if (!info.isOK()) {
                    AsyncRun.runInMain(new Runnable() {
                        public void run() {

                        }
                    });
                }
            }
        }, options);
    }
    /**
     * Sends signature and avatarUrl together; avatarUrl keeps the value from the last completed
     * upload and is null before any upload.
     */
    private void updateSignature() {
        String mToken = SpUtil.getString("userToken","");
        String nickname = SpUtil.getString("nickName","");

        //获取网络状态
        boolean isCon = NetworkUtil.isUsingProxy(DynamicActivity.this);
        // While a proxy is in use, the update is dropped without any notice to the user.
        if (isCon){
            return;
        }else {
            ApiClient.getApi(SpUtil.getString("real_host", "")).updateProfile("", "", mToken, "", "", signature, avatarUrl)
                    .compose(bindToLifecycle()).map(resultBean -> resultBean.getData()).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {

                        // Both outcomes show the server's message; errors show a notice.
                        if (data.getCode()==1){
                            ToastUtil.show(data.getContext());
                        }else {
                            ToastUtil.show(data.getContext());
                        }
                    }, throwable -> {
                        ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                    });
        }
    }
}
