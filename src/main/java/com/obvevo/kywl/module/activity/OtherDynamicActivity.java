/*
 * Shows another user's profile and posts, with pull-to-refresh and load-more paging, and lets the
 * viewer follow or unfollow that user. The user id comes from the launching intent. loadUserInfo
 * fetches one page, and each response carries both the profile fields and that page's post list.
 * handleDynamicBean fills the header and follow state, then onActivityPaused merges the posts into
 * dynamicList, which the adapter shares. pageNum is shared by onRefresh, onLoadmore and
 * takeBackPage, while attentionState, set from the loaded profile, decides the follow request sent
 * and how the button and fan count change afterwards.
 */
package com.obvevo.kywl.module.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.bean.love.DynamicBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.StatusBarUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.request.RequestOptions;

public class OtherDynamicActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.img_vip_logo)
    ImageView imgVipLogo;
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.tv_qianming)
    TextView tvQianming;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_none_comments)
    LinearLayout llNoneComments;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_foucs)
    TextView tvFoucs;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    /**
     * Read from the intent extra "id", and -1 when the extra is missing; it is sent with every
     * page request and follow request.
     */
    private int userId;
    /**
     * Set on each successful response; onActivityPaused and the follow handler read it, so both
     * need one response to have arrived first.
     */
    private DynamicBean.DataBeanX.DataBean userInfo;

    /**
     * Starts at 1; page 1 replaces the list and higher pages append to it.
     */
    private int pageNum = 1;
    /**
     * Shared with the adapter, which displays whatever this list holds; it is mutated in place and
     * never reassigned.
     */
    private List<DynamicBean.DataBeanX.DataBean.DynamicListBean> dynamicList = new ArrayList<>();
    private RelevantDynamicAdapter adapter;
    // 1: 未关注, 2: 已关注
    private int attentionState;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout draws under a translucent status bar; when dark status icons cannot be set, a
        // translucent dark bar colour is set instead.
        StatusBarUtil.setFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setDarkStatusIcons(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        // With auto load-more off, the next page is requested only when the user pulls up, through
        // onLoadmore.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);

        userId = getIntent().getIntExtra("id", -1);

        initRecyclerView();

        loadUserInfo();

        // The edit icon stays hidden on this screen, so the signature dialog in onViewClicked
        // cannot be opened from it here.
        imgEdit.setVisibility(View.GONE);
    }

    private void loadUserInfo() {
        // With a proxy active the request is skipped, and takeBackPage undoes a page increment
        // made by onLoadmore.
        if (NetworkUtil.isProxyEnabled(this)) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
            takeBackPage();
            return;
        }
        // Requests page pageNum of this user's posts using the stored host and user token; the
        // work runs on the io scheduler and the callbacks run on the main thread, where the views
        // are updated.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getDynamics("", "YOUR_API_KEY", SpUtil.getString("userToken", ""), 5, 0, 0, userId, pageNum)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Both onCompleted and onError hide the loading overlay.
                        loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request stops the refresh animation, gives back any load-more
                        // page and shows a generic message.
                        loadingView.setVisibility(View.GONE);
                        srf.finishRefresh(1000);
                        takeBackPage();
                        ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleDynamicBean((DynamicBean) o);
                    }

                    public void handleDynamicBean(DynamicBean bean) {
                        // Code 1 marks success; any other code only stops the refresh and shows
                        // the server's context text, leaving the current list and header as they
                        // were.
                        if (bean.getData().getCode() == 1) {
                            userInfo = bean.getData().getData();
                            // An absent or empty name falls back to a default label.
                            if (userInfo.getUserName() != null && !"".equals(userInfo.getUserName())) {
                                tvName.setText(userInfo.getUserName());
                            } else {
                                tvName.setText("无名小卒");
                            }
                            tvQianming.setText(bean.getData().getData().getSignature());
                            tvFocusNum.setText("关注" + userInfo.getAttentionCount());
                            tvFansNum.setText("粉丝" + userInfo.getFansCount());
                            RequestOptions options = new RequestOptions()
                                    .error((R.drawable.icon_img_none))
                                    .placeholder(R.drawable.icon_img_none);
                            Glide.with(OtherDynamicActivity.this).load(userInfo.getUserImg()).apply(options).into(imgHeader);
                            Glide.with(OtherDynamicActivity.this).load(userInfo.getMemberImage()).into(imgVipLogo);
                            // Sex 1 and 2 pick the matching icon and, when the backdrop URL is an
                            // empty string, a default background; any other value leaves the icon
                            // and background unchanged.
                            if (userInfo.getUserSex() == 1) {
                                imgSex.setBackgroundResource(R.drawable.icon_sex_male);
                                if ("".equals(userInfo.getUserBackdrop())) {
                                    imgBg.setBackgroundResource(R.drawable.bgb);
                                } else {
                                    Glide.with(OtherDynamicActivity.this).load(userInfo.getUserBackdrop()).into(imgBg);
                                }
                            } else if (userInfo.getUserSex() == 2) {
                                imgSex.setBackgroundResource(R.drawable.icon_sex_female);
                                if ("".equals(userInfo.getUserBackdrop())) {
                                    imgBg.setBackgroundResource(R.drawable.bgg);
                                } else {
                                    Glide.with(OtherDynamicActivity.this).load(userInfo.getUserBackdrop()).into(imgBg);
                                }
                            }
                            // The follow button and attentionState start from the server's
                            // isAttention value; other values leave both as they were.
                            if (userInfo.getIsAttention() == 1) {
                                tvFoucs.setText("关注");
                                attentionState = 1;
                            } else if (userInfo.getIsAttention() == 2) {
                                tvFoucs.setText("取消关注");
                                attentionState = 2;
                            }
                            // Merges this response's posts into the list and settles the refresh
                            // and load-more state; it needs userInfo, which was just set.
                            onActivityPaused();
                        } else {
                            srf.finishRefresh(1000);
                            ToastUtil.show("" + bean.getContext());
                        }
                    }
                });
    }

    /**
     * Dispatches by view id; an id with no matching case is ignored.
     */
    @OnClick({2131755295, 2131756225, 2131755379, 2131756227, 2131755890, 2131755891, 2131756201})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_focus_num:
                // Both count labels open the same list screen for this user, told apart by the
                // type extra, focus or fans.
                startActivity(new Intent(OtherDynamicActivity.this, FansActivity.class).putExtra("fromWay","other").putExtra("type", "focus").putExtra("attentionUserId", userId));
                break;
            case R.id.tv_fans_num:
                startActivity(new Intent(OtherDynamicActivity.this, FansActivity.class).putExtra("fromWay","other").putExtra("type", "fans").putExtra("attentionUserId", userId));
                break;
            case R.id.img_edit:
                // The entered text only replaces the shown signature; nothing is sent to the
                // server here, and empty input keeps the old text.
                final EditText editText = new EditText(this);
                editText.setMaxLines(20);
                AlertDialog.Builder inputDialog = new AlertDialog.Builder(this);
                inputDialog.setTitle("个性签名").setMessage("仅限20个字符").setView(editText)
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                inputDialog.setPositiveButton("完成",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String text = editText.getText().toString();
                                if (text.isEmpty()) {
                                    ToastUtil.show("不能为空");
                                } else {
                                    tvQianming.setText(text);
                                }
                            }
                        }).show();
                break;
            case R.id.tv_foucs:
                // Following needs a login; otherwise the login screen opens and no request is
                // sent.
                if (SpUtil.isLogin()) {
                    toggleAttention();
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
        }
    }

    private void initRecyclerView() {
        // Nested scrolling is turned off so the list does not scroll separately from its parent
        // layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new RelevantDynamicAdapter(recyclerView, dynamicList, 2);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // The position indexes dynamicList, the same list the adapter shows, and the
                // post's id is passed as the "id" extra.
                startActivity(new Intent(OtherDynamicActivity.this, GC_DynamicDetailsActivity.class)
                        .putExtra("id", dynamicList.get(position).getId()));
            }
        });
    }

    /**
     * 关注取消关注
     */
    private void toggleAttention() {
        if (NetworkUtil.isProxyEnabled(this)) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
            return;
        }
        // attentionState is sent as the follow action, 1 while not followed and 2 while followed;
        // this call does not reload the profile.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .addAttention(SpUtil.getString("userToken", ""), "YOUR_API_KEY", "", attentionState, userId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean) o);
                    }

                    public void handleResult(ResultBean bean) {
                        // On success the button text, attentionState and fan count flip locally;
                        // on failure only the server's message is shown and the state stays.
                        if (bean.getData().getCode() == 1) {
                            ToastUtil.show("" + bean.getData().getContext());
                            if (attentionState == 1) {
                                tvFoucs.setText("取消关注");
                                attentionState = 2;
                                // The offset is taken from the count and follow state loaded with
                                // the profile. With 10 loaded while not followed, following shows
                                // 11 and unfollowing shows 10 again.
                                tvFansNum.setText("粉丝" + (userInfo.getFansCount() + (userInfo.getIsAttention() == 1 ? 1 : 0)));
                            } else if (attentionState == 2) {
                                tvFoucs.setText("关注");
                                attentionState = 1;
                                tvFansNum.setText("粉丝" + (userInfo.getFansCount() - (userInfo.getIsAttention() == 2 ? 1 : 0)));
                            }
                        } else {
                            ToastUtil.show("" + bean.getData().getContext());
                        }
                    }
                });
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // Page 1 clears the list before adding and reattaches the adapter; later pages append and
        // notify, so earlier posts stay. A null post list adds nothing.
        if (pageNum == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            dynamicList.clear();
            if (userInfo.getDynamicList() != null) {
                dynamicList.addAll(userInfo.getDynamicList());
            }
            recyclerView.setAdapter(adapter);
        } else {
            if (userInfo.getDynamicList() != null) {
                dynamicList.addAll(userInfo.getDynamicList());
            }
            adapter.notifyDataSetChanged();
        }
        // A page with fewer than 10 posts is taken as the last page. For example, 7 posts end
        // paging with no more data, while 10 let the next pull request another page.
        if (userInfo.getDynamicList() == null || userInfo.getDynamicList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else srf.finishLoadmore();

        // An empty list shows the no-content view, also after a refresh that returned no posts.
        if (dynamicList == null || dynamicList.size() == 0) {
            llNoneComments.setVisibility(View.VISIBLE);
        } else {
            llNoneComments.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        pageNum = 1;
        loadUserInfo();

    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
        // Incremented before the request; takeBackPage reverts it if the request fails or is
        // skipped.
        pageNum++;
        loadUserInfo();

    }

    /** A load-more that failed or was skipped ends and gives its page back, so it is asked again. */
    private void takeBackPage() {
        // Only a load-more page is given back: with pageNum 3 a failure drops it to 2, so the next
        // pull asks for page 3 again; page 1 is left alone.
        if (pageNum > 1) {
            pageNum--;
            srf.finishLoadmore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_dynamic;
    }

    @Override
    public void initViews() {

    }
}
