/*
 * Binds a list of posts into feed rows, each with author name, avatar and sex icon, city,
 * collapsible text, a single image or an image grid, topic tag, relative time, and like and
 * comment counts. Taps on the avatar, tag, comment area and images open other activities, while
 * the like button and the privacy toggle send requests through ApiClient on the io scheduler and
 * update the row on the main thread. The list passed to the constructor is shared by reference: a
 * successful like changes the bean's like state and count in place. The privacy toggle depends on
 * a per-post boolean in SpUtil under key id+"isVisible", written at bind time and read on click,
 * and on the visibilityState field, which must be set before toggleVisibility runs.
 */
package com.obvevo.kywl.adapters.faxian;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.bean.love.DynamicBean;
import com.obvevo.kywl.module.activity.GC_DynamicDetailsActivity;
import com.obvevo.kywl.module.activity.ImageViewPagerActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.OtherDynamicActivity;
import com.obvevo.kywl.module.activity.TopicDetailsActivity;
import com.obvevo.kywl.module.dialog.ReportDialog;
import com.obvevo.kywl.widget.CollapsibleTextView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ApiClient;
import unnamed.DateUtils;
import unnamed.DebugLog;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.RelativeTimeFormatter;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import com.bumptech.glide.Glide;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * viewMode comes from the constructor; the value 1 shows the privacy row and makes avatar taps do
 * nothing, and any other value hides the privacy row.
 */
public class RelevantDynamicAdapter2 extends AbsRecyclerViewAdapter {
    // 为1时显示可见性设置，且头像不可点击
    private int viewMode = 0;
    /**
     * Held by reference, not copied; sendLike writes the like type and count back into these
     * beans, so the caller's list sees the change.
     */
    private List<DynamicBean.DataBeanX.DataBean.DynamicListBean> dynamicList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only ever returns an ItemViewHolder.
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent on each creation; every later getContext call in
        // binding and click handlers uses it, and the grid's image tap casts it to Activity.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_relevant_dynamic, parent, false));
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int position) {

        if (holder instanceof RelevantDynamicAdapter2.ItemViewHolder) {
            final RelevantDynamicAdapter2.ItemViewHolder itemHolder = (RelevantDynamicAdapter2.ItemViewHolder) holder;
            //设置4个角为8。
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_img_none)
                    .transforms(new CenterCrop(), new RoundedCorners(8));
            List<String> imageUrlList = null;
            final  String[] imageUrls;
            // The image field is a comma-separated string, e.g. "a.jpg,b.jpg" splits into two
            // URLs; a null or empty field leaves imageUrls null, and the branches below treat that
            // as a text-only post.
            if (dynamicList.get(position).getImage()!=null&&!dynamicList.get(position).getImage().isEmpty()) {
                imageUrls = dynamicList.get(position).getImage().split(",");
                imageUrlList = Arrays.asList(imageUrls);
            }else {
                imageUrls= null;
            }
            // A null or empty address hides the whole city row, so a recycled row does not keep an
            // older city.
            if (dynamicList.get(position).getAddress() != null && !dynamicList.get(position).getAddress().equals("")) {
                itemHolder.cityLayout.setVisibility(View.VISIBLE);
                itemHolder.cityText.setText(dynamicList.get(position).getAddress());
            } else {
                itemHolder.cityLayout.setVisibility(View.GONE);
            }
            //名字显示
            if (dynamicList.get(position).getUserName() != null && !"".equals(dynamicList.get(position).getUserName())) {
                itemHolder.nameText.setText(dynamicList.get(position).getUserName() + "");
            } else {
                itemHolder.nameText.setText("无名小卒");
            }
            //显示内容
            //动态不包括图片仅有文字时显示文字
            if (dynamicList.get(position).getContent() == null || dynamicList.get(position).getContent().isEmpty() || imageUrls!= null) {
                itemHolder.contentText.setVisibility(View.GONE);
            } else  if (dynamicList.get(position).getContent() != null && !dynamicList.get(position).getContent().isEmpty() && imageUrls == null ) {
                itemHolder.contentText.setVisibility(View.VISIBLE);
                itemHolder.contentText.setCollapsibleText(dynamicList.get(position).getContent(), TextView.BufferType.NORMAL);
                //隐藏图片
                itemHolder.imageRecycler.setVisibility(View.GONE);
                itemHolder.singleImage.setVisibility(View.GONE);

            }
            //动态包括图片和文字
            if (imageUrls != null && imageUrls.length == 1 && dynamicList.get(position).getContent() != null && !dynamicList.get(position).getContent().isEmpty()) {
                //单张图片只显示一张
                itemHolder.singleImage.setVisibility(View.VISIBLE);
                itemHolder.imageRecycler.setVisibility(View.GONE);
                itemHolder.contentText.setVisibility(View.VISIBLE);
                itemHolder.contentText.setCollapsibleText(dynamicList.get(position).getContent(), TextView.BufferType.NORMAL);
                // imageUrlList cannot be null here, since it is filled whenever imageUrls is
                // non-null.
                Glide.with(getContext()).load(imageUrlList.get(0)).apply(requestOptions).into(itemHolder.singleImage);
                // Copied into a real ArrayList because Arrays.asList does not return
                // java.util.ArrayList, and the cast for the intent extra would fail on it.
                final List<String> imageList = new ArrayList<>(imageUrlList);
                //单击图片监听
                itemHolder.singleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ImageViewPagerActivity.class);
                        // Always index 0, since this branch has exactly one image.
                        intent.putExtra("position", 0);
                        intent.putStringArrayListExtra("mImageUrls", (ArrayList<String>) imageList);
                        getContext().startActivity(intent);
                    }
                });
            } else if (imageUrls != null && imageUrls.length == 1 && (dynamicList.get(position).getContent() == null || dynamicList.get(position).getContent().isEmpty())) {
                //单张图片只显示一张
                itemHolder.singleImage.setVisibility(View.VISIBLE);
                itemHolder.imageRecycler.setVisibility(View.GONE);
                itemHolder.contentText.setVisibility(View.GONE);
                Glide.with(getContext()).load(imageUrlList.get(0)).apply(requestOptions).into(itemHolder.singleImage);
                final List<String> imageList = new ArrayList<>(imageUrlList);
                //单击图片监听
                itemHolder.singleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ImageViewPagerActivity.class);
                        intent.putExtra("position", 0);
                        intent.putStringArrayListExtra("mImageUrls", (ArrayList<String>) imageList);
                        getContext().startActivity(intent);
                    }
                });
            } else  if (imageUrls!= null && imageUrls.length > 1 && dynamicList.get(position).getContent() != null && !dynamicList.get(position).getContent().isEmpty()) {
                //图片九宫格
                itemHolder.imageRecycler.setVisibility(View.VISIBLE);
                itemHolder.singleImage.setVisibility(View.GONE);
                itemHolder.contentText.setVisibility(View.VISIBLE);
                itemHolder.contentText.setCollapsibleText(dynamicList.get(position).getContent(), TextView.BufferType.NORMAL);
                // The copy is also needed for remove(0): the list from Arrays.asList is fixed-size
                // and rejects removal.
                List<String> imageList = new ArrayList<>(imageUrlList);
                // A leading comma gives an empty first entry, e.g. ",a.jpg,b.jpg" splits into
                // three items and drops to two after this removal, which then lays out in two
                // columns.
                if ("".equals(imageList.get(0))) {
                    imageList.remove(0);
                }
                // The grid branch is chosen by the raw split length, so after the empty entry is
                // dropped the grid can hold a single image.
                initImageGrid(itemHolder, imageList);
            }else  if (imageUrls!= null && imageUrls.length > 1 && (dynamicList.get(position).getContent() == null || dynamicList.get(position).getContent().isEmpty())) {
                //图片九宫格
                itemHolder.imageRecycler.setVisibility(View.VISIBLE);
                itemHolder.singleImage.setVisibility(View.GONE);
                itemHolder.contentText.setVisibility(View.GONE);
                List<String> imageList = new ArrayList<>(imageUrlList);
                if ("".equals(imageList.get(0))) {
                    imageList.remove(0);
                }
                initImageGrid(itemHolder, imageList);
            }

            //头像加载
            Glide.with(getContext()).load(dynamicList.get(position).getUserImg()).apply(requestOptions).into(itemHolder.headImage);
            // Only 1 (male) and 2 (female) set an icon. Any other value clears the view's
            // background.
            if (dynamicList.get(position).getUserSex() == 1) {
                itemHolder.sexImage.setBackgroundResource(R.drawable.icon_sex_male);
            } else if (dynamicList.get(position).getUserSex() == 2) {
                itemHolder.sexImage.setBackgroundResource(R.drawable.icon_sex_female);
            } else {
                itemHolder.sexImage.setBackgroundResource(0);
            }

            //判断当前用户是否点赞
            if (dynamicList.get(position).getLikeType() == 2) {
                itemHolder.likeImage.setBackgroundResource(R.drawable.icon_zan_p);
            } else {
                itemHolder.likeImage.setBackgroundResource(R.drawable.icon_no_zan);
            }
            //判断模式是否是私密模式
            if (viewMode == 1) {
                itemHolder.moreImage.setVisibility(View.VISIBLE);
                itemHolder.privateLayout.setVisibility(View.VISIBLE);
                //判断isVisible的状态
                if (dynamicList.get(position).getIsVisible() == 1) {
                    itemHolder.visibilityText.setText("公开");
                    SpUtil.putBoolean(dynamicList.get(position).getId()+"isVisible",true);
                } else {
                    itemHolder.visibilityText.setText("仅自己可见");
                    SpUtil.putBoolean(dynamicList.get(position).getId()+"isVisible",false);
                }
            } else {
                // The more button is shown in both modes; only the privacy row differs.
                itemHolder.moreImage.setVisibility(View.VISIBLE);
                itemHolder.privateLayout.setVisibility(View.GONE);

            }
            // The text is set again for every row, including rows whose contentText was hidden
            // above; visibility still comes from the image and text branches.
            itemHolder.contentText.setCollapsibleText(dynamicList.get(position).getContent(), TextView.BufferType.NORMAL);
            //话题为空就隐藏tagText
            if (dynamicList.get(position).getTopicName() != null && !dynamicList.get(position).getTopicName().equals("")) {
                itemHolder.tagText.setVisibility(View.VISIBLE);
                // The topic name is shown with a "#" prefix.
                itemHolder.tagText.setText("#" + dynamicList.get(position).getTopicName());
            } else {
                itemHolder.tagText.setVisibility(View.GONE);
            }
            // createTime is converted to a timestamp string, parsed as a long and formatted as
            // relative time. On ParseException the error is logged and timeText is cleared.
            try {
                itemHolder.timeText.setText("" + RelativeTimeFormatter.format(Long.parseLong(DateUtils.toTimestamp(dynamicList.get(position).getCreateTime()))));
            } catch (ParseException e) {
                LogUtil.logException(e);
                itemHolder.timeText.setText("");
            }
            // Counts are turned into strings by concatenation, because setText with a bare int
            // would be taken as a resource id.
            itemHolder.likeCountText.setText("" + dynamicList.get(position).getLikeCount());
            itemHolder.commentCountText.setText("" + dynamicList.get(position).getCommentCount());

            //监听器
            //头像的点击监听
            itemHolder.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断模式
                    if (viewMode == 1) {
                        return;
                    }else{
                        if (!NetworkUtil.isConnected(getContext())){
                            ToastUtil.show("网络连接失败，请检查网络再试");
                        }
                        else{
                            getContext().startActivity(new Intent(getContext(), OtherDynamicActivity.class).putExtra("id", dynamicList.get(position).getUserId()));
                        }
                    }
                }
            });
            //话题的点击监听
            itemHolder.tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The topic page gets the banner image, topic id, name and the two topic
                    // counts from the post bean.
                    getContext().startActivity(new Intent(getContext(), TopicDetailsActivity.class)
                            .putExtra("imgBg", dynamicList.get(position).getBigImage())
                            .putExtra("topicId", dynamicList.get(position).getTopicId())
                            .putExtra("title",dynamicList.get(position).getTopicName())
                            .putExtra("focusNum",dynamicList.get(position).getTopicAttentionCount())
                            .putExtra("fansNum",dynamicList.get(position).getTopicDynameicCount())
                    );
                }

            });
            // Liking needs a logged-in user; otherwise the login screen opens. Type 1 is sent as
            // the like action.
            itemHolder.findView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtil.isLogin()) {
                        sendLike(itemHolder, dynamicList.get(position).getId(), 1, position);
                    } else {
                        getContext().startActivity(new Intent(getContext(), LoginActivity2.class));
                    }
                }
            });
            // Opens the post details by post id, but only when the network is connected.
            itemHolder.findView(R.id.ll_conmment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtil.isConnected(getContext())){
                        ToastUtil.show("网络连接失败，请检查网络再试");
                    }else {
                        getContext().startActivity(new Intent(getContext(), GC_DynamicDetailsActivity.class).putExtra("id", dynamicList.get(position).getId()));
                    }
                }
            });
            itemHolder.moreImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewMode == 1) {
                        // The dialog gets the post id, the current viewMode and the row position.
                        ReportDialog reportDialog = new ReportDialog(getContext(), dynamicList.get(position).getId(), viewMode, position);
                        reportDialog.show();
                    } else {
                        ReportDialog reportDialog = new ReportDialog(getContext(), dynamicList.get(position).getId(), viewMode, position);
                        reportDialog.show();
                    }
                }

            });
            // A cached false asks for state 1 and a cached true asks for state 2. The cached flag
            // and the label change only when the server answers with code 1.
            itemHolder.privateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!SpUtil.getBoolean(dynamicList.get(position).getId()+"isVisible",false)) {
                        // visibilityState must be set before toggleVisibility, which reads the
                        // field when it builds the request.
                        visibilityState = 1;
                        toggleVisibility(itemHolder);
                    } else {
                        visibilityState = 2;
                        toggleVisibility(itemHolder);
                    }
                }
            });

        }
        // The base class runs its own click binding after the row content is set, for any holder
        // type.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter, not an exception.
        return dynamicList != null ? dynamicList.size() : 0;
    }
    /**
     * The list is kept as given; passing viewMode 1 turns on the privacy controls.
     */
    public RelevantDynamicAdapter2(RecyclerView recyclerView, List<DynamicBean.DataBeanX.DataBean.DynamicListBean> dynamicList, int viewMode) {
        super(recyclerView);
        this.dynamicList = dynamicList;
        this.viewMode = viewMode;
    }
    /**
     * An inner (non-static) class, so it can be created only through an adapter instance; each
     * view is looked up once by id when the holder is built.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        ImageView headImage;
        TextView timeText;
         TextView nameText;
        ImageView sexImage;
        ImageView likeImage;
        CollapsibleTextView contentText;
        RelativeLayout imageLayout;
        RecyclerView imageRecycler;
        ImageView singleImage;
        TextView commentCountText;
        TextView likeCountText;
        LinearLayout likeLayout;
        LinearLayout commentLayout;
        ImageView moreImage;
        TextView tagText, cityText;
        LinearLayout cityLayout, privateLayout;
        TextView visibilityText;
        public ItemViewHolder(View view) {
            super(view);
            headImage = (ImageView) findView(R.id.img_head);
            timeText = (TextView) findView(R.id.tv_time);
            nameText = (TextView) findView(R.id.tv_name);
            sexImage = (ImageView) findView(R.id.img_sex);
            likeImage = (ImageView) findView(R.id.img_like);
            contentText = (CollapsibleTextView) findView(R.id.tv_content);
            timeText = (TextView) findView(R.id.tv_time);
            imageRecycler = (RecyclerView) findView(R.id.recycleView);
            singleImage = (ImageView) findView(R.id.img_single);
            imageLayout = (RelativeLayout) findView(R.id.rl_img);
            likeCountText = (TextView) findView(R.id.tv_like_count);
            likeLayout = (LinearLayout) findView(R.id.ll_like);
            commentCountText = (TextView) findView(R.id.tv_comment_count);
            commentLayout = (LinearLayout) findView(R.id.ll_conmment);
            moreImage = (ImageView) findView(R.id.img_more);
            tagText = (TextView) findView(R.id.tv_tag);
            cityText = (TextView) findView(R.id.tv_city);
            cityLayout = (LinearLayout) findView(R.id.ll_city);
            privateLayout = (LinearLayout) findView(R.id.ll_private);
            visibilityText = (TextView) findView(R.id.tv_isVisible);

        }
    }
//    点赞
    private ResultBean.DataBean result;

    /**
     * The result is handled on the callback, and errors are only logged. On code 1 the bean in
     * dynamicList becomes liked with its count plus 1, e.g. 7 becomes 8, and the row shows it.
     */
    private void sendLike(final ItemViewHolder holder, int dynamicId, int type, final int position) {
        // Host and token are read from SpUtil on each call, so a new login takes effect on the
        // next like.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .likeDynamic(SpUtil.getString("userToken", ""), "", "", dynamicId, type)
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    result = resultBean;
                    // Code 1 is the only success code; any other code shows only the server
                    // message and leaves the row and bean as they were.
                    if (result.getCode() == 1) {
                        ToastUtil.show(result.getContext() + "");
                        holder.likeImage.setBackgroundResource(R.drawable.icon_zan_p);
                        dynamicList.get(position).setLikeType(2);
                        // The count is incremented locally rather than reloaded, so the row and
                        // the bean stay the same without another request.
                        dynamicList.get(position).setLikeCount(dynamicList.get(position).getLikeCount() + 1);
                        holder.likeCountText.setText(dynamicList.get(position).getLikeCount() + "");
                    } else {
                        ToastUtil.show(result.getContext() + "");
                    }
                }, error -> DebugLog.log(error.getMessage()));
    }

    //    设置动态可见性
    private int visibilityState;

    /**
     * Finds the post by the holder's current layout position, not by the position captured at bind
     * time.
     */
    private void toggleVisibility(final ItemViewHolder holder) {
        final int dynamicId = dynamicList.get(holder.getLayoutPosition()).getId();
        // Id and state are copied into finals so the callback uses this request's values even if
        // another click changes visibilityState before the reply arrives.
        final int state = visibilityState;
        ApiClient.create(SpUtil.getString("real_host", ""))
                .setDynamicPrivacy(SpUtil.getString("userToken", ""), "", SpUtil.getString("userToken", ""), dynamicList.get(holder.getLayoutPosition()).getId(), visibilityState)
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 1) {
                        // On success the cache stores true only for state 1, e.g. a request for
                        // state 2 stores false, and the next click then asks for state 1.
                        SpUtil.putBoolean(dynamicId+"isVisible",state == 1);
                        // The label is flipped from its current text rather than from state; any
                        // text other than the two known labels is left as it is.
                        if ((holder.visibilityText.getText()).equals("公开")) {
                            holder.visibilityText.setText("仅自己可见");
                        } else if ((holder.visibilityText.getText()).equals("仅自己可见")) {
                            holder.visibilityText.setText("公开");
                        }
                        ToastUtil.show(resultBean.getContext() + "");
                    } else {
                        ToastUtil.show(resultBean.getContext() + "");
                    }
                }, error -> DebugLog.log(error.getMessage()));
    }

    /**
     * Sets up the nested image grid; 2 or 4 images use two columns, e.g. four images form a 2x2
     * grid, and any other count uses three, e.g. five images fill three columns over two rows.
     */
    private void initImageGrid(final ItemViewHolder holder, final List<String> imageUrls) {
        // Nested scrolling is turned off so the inner grid does not take scroll gestures away from
        // the outer list.
        holder.imageRecycler.setNestedScrollingEnabled(false);
        holder.imageRecycler.setHasFixedSize(true);
        Log.d("RelevantDynamicAdapter", "initUserImg: ----" + imageUrls.size());
        if (imageUrls.size() == 2) {
            holder.imageRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else if (imageUrls.size() == 4) {
            holder.imageRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            holder.imageRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        // A new adapter and layout manager are built on every bind of a grid row.
        ImgAdapter adapter = new ImgAdapter(holder.imageRecycler, imageUrls, 0);
        holder.imageRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick2(int pos, ClickableViewHolder itemHolder) {
                Intent intent = new Intent(getContext(), ImageViewPagerActivity.class);
                intent.putExtra("position", pos);
                // The cast holds because both grid branches pass a new ArrayList.
                intent.putStringArrayListExtra("mImageUrls", (ArrayList<String>) imageUrls);
                // The shared-element transition needs the context to be an Activity; the row's
                // whole item view is used as the shared element.
                getContext().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) getContext(), holder.itemView, "").toBundle());
            }
        });
    }

}
