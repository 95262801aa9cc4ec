/*
 * Shows one dynamic post with its images, author, topic tag, like and follow controls, and a paged
 * list of comments with a reply box. initData reads the post id from the intent, builds the
 * comment adapter in onActivityIdle and calls loadDynamicDetails, which fills the header views and
 * then hands the fetched page to onActivityPaused to merge into the shared comments list.
 * Pull-to-refresh, load-more and onResume all go back through loadDynamicDetails, with pageIndex
 * choosing between replacing and appending. Tapping a comment sets replyMode, replyType and
 * parentCommentId, and sendComment later reads them.
 */
package com.obvevo.kywl.module.activity;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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
import com.obvevo.kywl.adapters.faxian.ImgAdapter;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.AnswerAdapter3;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.bean.love.GC_DynamicDetailsBean;
import com.obvevo.kywl.widget.MoreLineTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ApiClient;
import unnamed.DateUtils;
import unnamed.DebugLog;
import unnamed.DialogUtils;
import unnamed.KeyboardStateListener;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.RelativeTimeFormatter;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GC_DynamicDetailsActivity extends RxBaseActivity implements OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_single)
    ImageView imgSingle;
    @BindView(R.id.more_img_rv)
    RecyclerView moreImgRv;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_dec)
    MoreLineTextView tvDec;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.tv_none_comments)
    TextView tvNoneComments;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ll_conmment)
    LinearLayout llConmment;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.img_vip_logo)
    ImageView imgVipLogo;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One-based page number sent with every details request; onActivityPaused replaces the list
     * only when it is 1 and appends otherwise.
     */
    private int pageIndex = 1;
    private GC_DynamicDetailsBean.DataBeanX.DataBean dynamicData;
    /**
     * Result of splitting the post's comma-separated image string, or null when the post has no
     * images.
     */
    private String[] imageUrls;
    private List<String> imageUrlList;
    /**
     * The same list object is handed to AnswerAdapter3, so clearing or adding to it here changes
     * what the adapter shows.
     */
    private List<GC_DynamicDetailsBean.DataBeanX.DataBean.CommentListBean> comments = new ArrayList<>();
    /**
     * Either "answer" for a reply to the post or "comment" once a comment row has been tapped; it
     * picks replyType when the keyboard hides.
     */
    private String replyMode = "answer";
    private boolean adapterFlag = false;
    private int isAnswer;
    private int selectedCommentId;
    /**
     * Id of the tapped comment, sent as the parent of a reply; it stays 0 until a comment row is
     * tapped.
     */
    private int parentCommentId = 0;
    private long replyTargetId = 0L;
    /**
     * Sent with addComment: 1 goes with answer mode, 2 with replying to a tapped comment.
     */
    private int replyType;
    private AnswerAdapter3 commentAdapter;
    private int dynamicId;
    private String type;
    private ResultBean.DataBean likeResult;
    /**
     * 1 or 2 as read from getIsAttention, and also the action sent by toggleFollow; it stays 0 if
     * the server returns another value.
     */
    private int followState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_details2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Load-more runs only when the user pulls up, not automatically on reaching the end of the
        // list.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        // Returning false leaves every touch event for the refresh layout's own handling.
        srf.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Missing extras default to -1, and that id is then sent as is in the details request.
        dynamicId = this.getIntent().getIntExtra("id", -1);
        isAnswer = this.getIntent().getIntExtra("isAnswer", -1);
        type = this.getIntent().getStringExtra("type");
        //设置适配器
        onActivityIdle();
        //网络请求
        loadDynamicDetails();
        //监听键盘弹起事件
        KeyboardStateListener.setListener(this, new KeyboardStateListener.OnKeyboardStateChangeListener() {
            @Override
            public void keyboardShow(int height) {
            }

            @Override
            public void keyboardHide(int height) {
                // When the keyboard closes while replying to a comment with an empty box, the hint
                // goes back to the general one and replyType drops to 1, so the next send is a
                // reply to the post. replyMode itself stays "comment".
                switch (replyMode) {
                    case "answer":
                        replyType = 1;
                        break;
                    case "comment":
                        replyType = 2;
                        if (edtContent.getText().toString().isEmpty()) {
                            edtContent.setHint("请输入您的评论");
                            replyType = 1;
                        } else {
                            replyType = 2;
                        }

                        break;
                }
            }
        });


    }

    @Override
    public void initViews() {
    }

    /**
     * Fetches page pageIndex of the post and its comments, fills every header view and then calls
     * onActivityPaused for the comment list. It returns silently when NetworkUtil.isProxyEnabled
     * reports true.
     */
    private void loadDynamicDetails() {
        if (NetworkUtil.isProxyEnabled(this)) {
            return;
        }


        // Both the host and the user token come from SpUtil, with empty strings when nothing is
        // stored.
        ApiClient.getService(SpUtil.getString("real_host", ""))
                .getDynamicDetails("", "", SpUtil.getString("userToken", ""), dynamicId, pageIndex)
                .map(bean -> {
                    return bean.getData();
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    // The loading cover is hidden on every response, whether or not the code is a
                    // success.
                    loadingView.setVisibility(View.GONE);
                    // A code of 1 means success; any other code shows the server's message and
                    // leaves the views unchanged.
                    if (result.getCode() == 1) {
                        //数据
                        dynamicData = result.getData();
                        tvDec.setText(dynamicData.getDynamicModel().getContent() + "");
                        // tvCommentCount shows the like count, and likeDynamic later bumps this
                        // same number.
                        tvCommentCount.setText(dynamicData.getDynamicModel().getLikeCount() + "");
                        // An isAttention value of 1 shows the follow label and 2 the unfollow
                        // label; toggleFollow flips between the two.
                        if (dynamicData.getDynamicModel().getIsAttention() == 1) {
                            tvEnd.setText("关注");
                            followState = 1;

                        } else if (dynamicData.getDynamicModel().getIsAttention() == 2) {
                            tvEnd.setText("取消关注");
                            followState = 2;
                        }
                        // A null or empty image string leaves both image views as they were. For
                        // example "a.jpg,b.jpg" becomes a two-element array.
                        if (dynamicData.getDynamicModel().getImage() == null || dynamicData.getDynamicModel().getImage().isEmpty()) {
                            imageUrls = null;
                        } else {
                            //转化图片路径为数组
                            imageUrls = dynamicData.getDynamicModel().getImage().split(",");
                            //转化为list
                            imageUrlList = Arrays.asList(imageUrls);
                        }

                        RequestOptions option = new RequestOptions()
                                .placeholder(R.drawable.icon_img_none)
                                .transforms(new CenterCrop(), new RoundedCorners(8));
                        if (dynamicData.getDynamicModel().getContent().isEmpty()) {
                            //内容
                            tvDec.setVisibility(View.GONE);
                        } else {
                            tvDec.setVisibility(View.VISIBLE);
                            tvDec.setText(dynamicData.getDynamicModel().getContent());
                        }
                        // Exactly one URL goes to the single ImageView, more than one goes to the
                        // grid, and null falls through without showing anything.
                        if (imageUrls == null || imageUrls.length != 1) {//加载多张图片
                            if (imageUrls != null && imageUrls.length > 1) {
                                moreImgRv.setVisibility(View.VISIBLE);
                                imgSingle.setVisibility(View.GONE);
                                //显示连张图片
                                ArrayList<String> lists = new ArrayList<>(imageUrlList);
                                // A string that starts with a comma, such as ",a.jpg", splits into
                                // ["", "a.jpg"]; the empty first entry is dropped, so the grid
                                // gets one image.
                                if ("".equals(lists.get(0))) {
                                    lists.remove(0);//去掉空值
                                }

                                showImageGrid(lists);
                            }
                        } else if (imageUrls.length == 1) {//加载单张图片

                            imgSingle.setVisibility(View.VISIBLE);
                            moreImgRv.setVisibility(View.GONE);


                            // Uses the placeholder and the centre-crop plus 8-pixel rounded-corner
                            // options built above.
                            Glide.with(GC_DynamicDetailsActivity.this)
                                    .load(imageUrlList.get(0))
                                    .apply(option)
                                    .into(imgSingle);

                            // A copy is taken because Arrays.asList returns a fixed-size list,
                            // while the viewer intent needs an ArrayList.
                            final ArrayList<String> lists = new ArrayList<>(imageUrlList);

                            imgSingle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent2 = new Intent(GC_DynamicDetailsActivity.this, ImageViewPagerActivity.class);

                                    intent2.putExtra("position", 0);
                                    intent2.putStringArrayListExtra("mImageUrls", lists);
                                    GC_DynamicDetailsActivity.this.startActivity(intent2);

                                }
                            });

                        }


                        // A null or empty topic hides the tag; otherwise the topic is shown with a
                        // leading "#".
                        if (dynamicData.getDynamicModel().getTopicName() == null || "".equals(dynamicData.getDynamicModel().getTopicName())) {
                            tvTag.setVisibility(View.GONE);
                        } else {
                            tvTag.setVisibility(View.VISIBLE);
                            tvTag.setText("#" + dynamicData.getDynamicModel().getTopicName());
                        }

                        try {
                            // createTime is turned into a millisecond string, parsed to a long and
                            // formatted relative to now. On ParseException the error is logged and
                            // tvTime keeps its old text.
                            tvTime.setText(RelativeTimeFormatter.formatRelative(Long.parseLong(DateUtils.toMillis(dynamicData.getDynamicModel().getCreateTime()))));
                        } catch (ParseException e) {
                            LogUtil.error(e);
                        }

                        RequestOptions option2 = new RequestOptions().error(R.drawable.icon_img_none).placeholder(R.drawable.icon_img_none);
                        //加载用户头像
                        Glide.with(GC_DynamicDetailsActivity.this)
                                .load(dynamicData.getDynamicModel().getUserImg())
                                .apply(option2)
                                .into(imgHead);
                        //加载VIP标签
                        Glide.with(GC_DynamicDetailsActivity.this)
                                .load(dynamicData.getDynamicModel().getMemberImage())
                                .into(imgVipLogo);

                        // An empty or null user name is shown as a fixed fallback name, the same
                        // one used in the reply hint.
                        if (dynamicData.getDynamicModel().getUserName() == null || "".equals(dynamicData.getDynamicModel().getUserName())) {
                            tvName.setText("无名小卒");
                        } else {
                            tvName.setText(dynamicData.getDynamicModel().getUserName() + "");
                        }

                        if (dynamicData.getDynamicModel().getUserSex() == 1) {
                            imgSex.setBackgroundResource(R.drawable.icon_sex_male);
                        } else if (dynamicData.getDynamicModel().getUserSex() == 2) {
                            imgSex.setBackgroundResource(R.drawable.icon_sex_female);
                        }

                        // A likeType of 2 shows the filled like icon; every other value shows the
                        // empty one.
                        if (dynamicData.getDynamicModel().getLikeType() == 2) {//喜欢
                            imgLike.setBackgroundResource(R.drawable.icon_zan_p);
                        } else {
                            imgLike.setBackgroundResource(R.drawable.icon_no_zan);
                        }
                        // Counts only the comments in this response, so a second page with 3
                        // comments shows "(3)" rather than the running total.
                        tvAnswerNum.setText("(" + dynamicData.getCommentList().size() + ")");

                        // This must run after dynamicData is set, because onActivityPaused reads
                        // its comment list.
                        onActivityPaused();
                    } else {
                        ToastUtil.show(result.getContext() + "");
                    }

                }, throwable -> {
                    // On failure the refresh and load-more animations are stopped so the layout
                    // does not stay stuck in a loading state.
                    loadingView.setVisibility(View.GONE);
                    srf.finishRefresh(1000);
                    srf.finishLoadmore();
                    DebugLog.log(throwable.getMessage());
                    ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                });

    }

    /**
     * Lays out two or more images in a non-scrolling grid, and opens the full-screen viewer at the
     * tapped position.
     */
    private void showImageGrid(final List<String> imgs) {
        moreImgRv.setNestedScrollingEnabled(false);
        moreImgRv.setHasFixedSize(true);
        // Two or four images use two columns, giving 1x2 or 2x2; any other count uses three, so
        // five images fill rows of 3 and 2.
        if (imgs.size() == 2) {
            moreImgRv.setLayoutManager(new GridLayoutManager(this, 2));
        } else if (imgs.size() == 4) {
            moreImgRv.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            moreImgRv.setLayoutManager(new GridLayoutManager(this, 3));
        }
        final ImgAdapter imgAdapter = new ImgAdapter(moreImgRv, imgs, 0);
        moreImgRv.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                Intent intent2 = new Intent(GC_DynamicDetailsActivity.this, ImageViewPagerActivity.class);
                intent2.putExtra("position", position);
                intent2.putStringArrayListExtra("mImageUrls", (ArrayList) imgs);
                // The whole grid RecyclerView, with an empty transition name, is the shared
                // element for the scene transition into the viewer.
                GC_DynamicDetailsActivity.this.startActivity(intent2, ActivityOptions.makeSceneTransitionAnimation(GC_DynamicDetailsActivity.this, moreImgRv, "").toBundle());
            }
        });

    }


    /**
     * Creates the comment adapter over the shared comments list and makes a tapped comment the
     * reply target. initData calls this before the first request, so commentAdapter exists when
     * onActivityPaused runs.
     */
    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        // Receives the intent's type and id and the adapterFlag value, which is false.
        commentAdapter = new AnswerAdapter3(recyclerView, comments, type, adapterFlag, dynamicId);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                rlInput.setVisibility(View.VISIBLE);
                edtContent.requestFocus();
                NetworkUtil.showSoftInput(edtContent);

                // These fields carry the reply target to sendComment; replyType 2 marks the next
                // send as a reply to this comment.
                replyMode = "comment";
                replyType = 2;
                parentCommentId = comments.get(position).getId();
                selectedCommentId = comments.get(position).getId();
                // The hint names the comment's author, or the fallback name when the author name
                // is empty.
                if (comments.get(position).getUserName().isEmpty()) {
                    edtContent.setHint("回复 " + "无名小卒");
                } else {
                    edtContent.setHint("回复 " + comments.get(position).getUserName());
                }

            }
        });

    }


    /**
     * Every time the activity comes to the foreground it reloads from page 1, replacing the
     * comment list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh(srf);
    }

    /**
     * Back closes the screen. Follow, send and like first require SpUtil.isLogin and otherwise
     * open LoginActivity2.
     */
    @OnClick({R.id.back_btn, R.id.tv_end, R.id.btn_send, R.id.img_like, R.id.img_vip_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;


            case R.id.tv_end:
                //关注/取消关注
                //判断是否登录
                if (SpUtil.isLogin()) {
                    toggleFollow();
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;

            case R.id.btn_send:
                //判断是否登录
                if (SpUtil.isLogin()) {
                    NetworkUtil.hideSoftInput(edtContent);
                    // Checks the trimmed text: more than 100 characters or none at all shows a
                    // dialog, and break leaves the switch without sending.
                    if (edtContent.getText().toString().trim().length() > 100) {
                        DialogUtils.show(this, "抱歉，评论字数不能超过100");
                        break;
                    }
                    if (edtContent.getText().toString().trim().length() < 1) {
                        DialogUtils.show(this, "抱歉，内容不能为空");
                        break;
                    }
                    // Both modes send the same request; what differs is the replyType and
                    // parentCommentId set earlier.
                    if (replyMode.equals("answer")) {
                        sendComment();
                    } else if (replyMode.equals("comment")) {
                        sendComment();
                    }
                    // Cleared right after sendComment has read the text synchronously, before any
                    // reply arrives; sendComment restores it on failure.
                    edtContent.setText("");
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                    DialogUtils.show(this, "请先登录");
                }

                break;
            case R.id.img_like: //点赞
                //判断是否登录
                if (SpUtil.isLogin()) {
                    // Liking does nothing until the details have loaded once.
                    if (dynamicData != null) {
                        likeDynamic(dynamicData.getDynamicModel().getId(), 1);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));

                }

                break;


        }
    }

    /**
     * Posts the trimmed input as a comment on dynamicId with the current replyType and parent ids,
     * then reloads page 1 on success. It returns without sending when NetworkUtil.isProxyEnabled
     * reports true.
     */
    private void sendComment() {
        if (NetworkUtil.isProxyEnabled(this)) {
            return;
        }
        // Kept so the error handler can put the text back, since the send button has already
        // cleared the box.
        final String content = edtContent.getText().toString().trim();
        ApiClient.getService(SpUtil.getString("real_host", ""))
                .addComment(SpUtil.getString("userToken", ""), "", "", dynamicId, edtContent.getText().toString().trim(), replyType, parentCommentId, replyTargetId)
                .map(bean -> {
                    return bean.getData();
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        ToastUtil.show(result.getContext() + "");
                        // Reloads from the first page so the new comment appears.
                        pageIndex = 1;
                        loadDynamicDetails();
                    } else {
                        ToastUtil.show(result.getContext() + "");
                    }

                }, throwable -> {
                    // Only a network or stream error restores the text; a non-success server code
                    // leaves the box empty.
                    edtContent.setText(content);
                    ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                });


    }

    /**
     * Sends a like (type 1) for the given post id and updates the icon and count on success;
     * errors are only logged.
     */
    private void likeDynamic(int dynamicId, int type) {
        ApiClient.getService(SpUtil.getString("real_host", "")).likeDynamic(SpUtil.getString("userToken", ""), "", "", dynamicId, type)
                .map(bean -> {
                    return bean.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Stored in likeResult before the code is checked.
                    likeResult = result;
                    if (likeResult.getCode() == 1) {
                        ToastUtil.show(likeResult.getContext() + "");
                        // The shown count is always the loaded likeCount plus one, so a loaded
                        // count of 5 shows 6 no matter how many likes succeed.
                        imgLike.setBackgroundResource(R.drawable.icon_zan_p);
                        //动态获取点赞人数+1
                        tvCommentCount.setText((dynamicData.getDynamicModel().getLikeCount() + 1) + "");
                    } else {
                        ToastUtil.show(likeResult.getContext() + "");
                    }

                }, throwable -> {
                    DebugLog.log(throwable.getMessage());
                });
    }

    /**
     * Puts the latest page of comments into the shared list and updates the refresh layout's
     * state. It expects dynamicData to have been set by loadDynamicDetails.
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // Page 1 resets the no-more-data flag, ends the refresh animation after 1000 ms and
        // replaces the list contents.
        if (pageIndex == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            comments.clear();
            comments.addAll(dynamicData.getCommentList());
            // Setting the adapter again makes the RecyclerView rebind every row from the replaced
            // list.
            this.recyclerView.setAdapter(commentAdapter);
        } else {

            // Later pages are appended after what is already shown.
            comments.addAll(dynamicData.getCommentList());
            commentAdapter.notifyDataSetChanged();
        }

        // A response with fewer than 10 comments takes the srf.finishLoadmoreWithNoMoreData() path, and 10 or more takes
        // srf.finishLoadmore(), e.g. 9 gives finishLoadmoreWithNoMoreData() and 10 gives finishLoadmore().
        if (dynamicData == null || dynamicData.getCommentList().size() == 0 || dynamicData.getCommentList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
        // The empty-state text depends on the whole accumulated list, not just this page.
        if (comments.isEmpty()) {
            tvNoneComments.setVisibility(View.VISIBLE);
        } else {
            tvNoneComments.setVisibility(View.GONE);
        }

    }

    /**
     * Resets to page 1 and reloads, which also runs on every onResume.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        loadDynamicDetails();
    }

    /**
     * Moves to the next page before the request, so onActivityPaused appends the result.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        pageIndex++;
        loadDynamicDetails();
    }

    /**
     * 关注/取消关注（1：关注，2：取消关注）
     */
    private void toggleFollow() {
        // When a proxy is detected it shows a toast about the APN or proxy setting and sends
        // nothing.
        if (NetworkUtil.isProxyEnabled(this)) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
            return;
        }
        // followState is sent as the action together with the author's user id.
        // compose(bindToLifecycle()) ties the subscription to this activity's lifecycle.
        ApiClient.getService(SpUtil.getString("real_host", ""))
                .addAttention(SpUtil.getString("userToken", ""), "9iwoq0q0siw", "", followState, dynamicData.getDynamicModel().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                onResult((ResultBean) o);
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
            }

            // The success code is nested inside getData(). Only then is the state flipped, so a
            // failed request keeps the current label.
            public void onResult(ResultBean messaageBean) {
                if (messaageBean.getData().getCode() == 1) {
                    ToastUtil.show(messaageBean.getData().getContext() + "");
                    // Flips 1 to 2 and 2 to 1, so the next tap sends the opposite action; a state
                    // of 0 is left unchanged.
                    if (followState == 1) {
                        tvEnd.setText("取消关注");
                        followState = 2;
                    } else if (followState == 2) {
                        tvEnd.setText("关注");
                        followState = 1;
                    }


                } else {
                    ToastUtil.show(messaageBean.getData().getContext() + "");
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
