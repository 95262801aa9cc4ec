/*
 * RecyclerView adapter that shows a list of posts, each with a name, an avatar, optional caption
 * text and one or more images whose URLs arrive encrypted and are decrypted with AesCipher on
 * every bind. bindItemClick picks one of four layouts from the caption and the decrypted thumbnail
 * count, and wires the share, view, download and lock buttons. Grids of several images go through
 * setupImageGrid, which nests an ImgAdapter. The download button chains two permission checks and
 * then fans out one ImageDownloadTask per image; the tasks report back through the shared
 * pendingCount, failedCount and downloadBatch fields and the progress dialog. Scratch fields such
 * as thumbList and fullImageList are rewritten on every bind, so click handlers copy what they
 * need at bind time.
 */
package com.obvevo.kywl.adapters.love;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.faxian.ImgAdapter;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.ZhanshimianListBean;
import com.obvevo.kywl.module.activity.ImageViewPagerActivity;
import com.obvevo.kywl.module.activity.VipActivity;
import com.obvevo.kywl.module.activity.ZhanshimianDownloadActivity;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;
import com.obvevo.kywl.widget.MoreLineTextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.Glide;
import unnamed.AesCipher;
import unnamed.SystemUtils;
import unnamed.SecurityConstants;
import unnamed.StorageUtils;
import unnamed.PermissionHelper;
import unnamed.WechatShareUtils;
import unnamed.ToastUtil;
import unnamed.LogUtil;
import unnamed.Toaster;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import unnamed.StoragePermissionCallback;

public class ZhanshimianAdapter extends AbsRecyclerViewAdapter implements PlatformActionListener{

    /**
     * Rows come from this list by adapter position; the constructor logs its size, so it must not
     * be null.
     */
    private final List<ZhanshimianListBean.DataBeanX.DataBean> dataList;

    /**
     * A mode of 4 or 5 hides the count row and makes grid taps open the download screen instead of
     * the image viewer.
     */
    private final int mode;
    /**
     * Printed in every row's count line together with todayCount; neither value changes after
     * construction.
     */
    private final int totalCount;
    private final int todayCount;

    /**
     * Per-bind scratch: overwritten each time a row with thumbnails is bound, so only the row
     * being bound right now may read it.
     */
    private String[] thumbUrls;
    private List<String> thumbList;

    /**
     * Full-size URLs decrypted from getShowImage, split on commas like the thumbnails.
     */
    private String[] fullImageUrls;
    private List<String> fullImageList;
    /**
     * Written by the worker threads started in loadBitmap; loadBitmap returns whatever it holds
     * when called.
     */
    Bitmap bitmap;

    /**
     * Images of the current download still awaiting onPostExecute; the final toast fires when it
     * reaches zero.
     */
    private int pendingCount;
    /**
     * Failed images in the current download; a non-zero value selects the partial-failure toast.
     */
    private int failedCount;
    /**
     * Incremented at the start of each download so that tasks from an earlier download can see
     * they are stale.
     */
    private int downloadBatch;
    private String[] downloadUrls;
    private List<String> downloadList;
    /**
     * Created when a download starts; onPostExecute dismisses it once the last image is done.
     */
    private CustomProgressDialog progressDialog;


    /**
     * These static pools are shared by every adapter instance; ImageDownloadTask runs on
     * cachedExecutor.
     */
    private static ExecutorService singleExecutor = Executors.newSingleThreadExecutor();

    // 创建固定大小为7的线程池
    private static ExecutorService fixedExecutor = Executors.newFixedThreadPool(7);

    // 创建可缓存的线程池
    private static ExecutorService cachedExecutor = Executors.newCachedThreadPool();

    //请求存储时回调
    private StoragePermissionCallback permissionCallback;

    //记录每个图片的下载状态
    private Map<Integer, Boolean> downloadingFlags = new HashMap<>();


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All binding, including the click listeners, lives in bindItemClick, so each rebind
        // replaces every listener on the row.
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Cancels any pending Glide load on imgSingle before the holder is reused.
        clearImage((ClickableViewHolder) holder);
    }

    /**
     * Stores the list by reference, so later changes to it show up at the next bind.
     */
    public ZhanshimianAdapter(RecyclerView recyclerView,List<ZhanshimianListBean.DataBeanX.DataBean> dataList, int mode, int totalCount, int todayCount) {
        super(recyclerView);
        this.dataList = dataList;
        this.mode = mode;
        this.totalCount = totalCount;
        this.todayCount = todayCount;
        Log.d("RelevantDynamicAdapter", "ZhanshimianAdapter: --------------------"+this.dataList.size());
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Resets the shared context on every holder creation; every later getContext call,
        // including the casts to Activity, depends on it being the hosting Activity.
        setContext(parent.getContext());
        return new ItemViewHolder(
                LayoutInflater.from(getContext())
                        .inflate(R.layout.item_zhanshimian2, parent, false));
    }

    /**
     * Binds a row in a fixed order: count line, decryption of the image lists, name, one of four
     * image and caption layouts, avatar, caption text, lock overlay, download and lock listeners.
     * After that the base class's bindItemClick runs for every holder type.
     */
    @Override
    public void bindItemClick(ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            RequestOptions requestOptions;


            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            //控制总条数布局显示
            if (mode==4||mode==5){
                itemHolder.rlView.setVisibility(View.GONE);
            }else {
                itemHolder.rlView.setVisibility(View.VISIBLE);
            }
            // For totalCount 120 and todayCount 5 this prints 共120条,今日更新5条; the same text goes on
            // every row.
            itemHolder.countText.setText("共" + totalCount + "条,今日更新"+todayCount+"条");

            // Any exception from here on, for example a failed decryption, is only logged, and the
            // rest of this row keeps whatever it showed before.
            try {
                requestOptions = new RequestOptions()
                        .placeholder(R.drawable.icon_img_none)
                        .transforms(new CenterCrop(), new RoundedCorners(8));

                // Only the thumbnail field is checked; getShowImage is decrypted without a check
                // whenever thumbnails exist. A row without thumbnails sets thumbUrls to null but
                // leaves fullImageList from an earlier bind.
                if (dataList.get(position).getShowImageMin() != null && !dataList.get(position).getShowImageMin().isEmpty()) {
                    thumbUrls = AesCipher.decryptAes(dataList.get(position).getShowImageMin(), SecurityConstants.aesIv).split(",");
                    thumbList = Arrays.asList(thumbUrls);

                    fullImageUrls = AesCipher.decryptAes(dataList.get(position).getShowImage(), SecurityConstants.aesIv).split(",");
                    fullImageList = Arrays.asList(fullImageUrls);

                } else {
                    thumbUrls = null;
                }

                // Appending an empty string turns a null name into the text null rather than
                // throwing.
                itemHolder.tvName.setText(dataList.get(position).getName() + "");

                // Text-only layout: the caption is present and the row has no thumbnails, so both
                // image views are hidden.
                if (dataList.get(position).getShowCharacter() != null && !dataList.get(position).getShowCharacter().isEmpty() && thumbUrls == null) {
                    itemHolder.contentText.setVisibility(View.VISIBLE);
                    itemHolder.contentText.setText(AesCipher.decryptAes(dataList.get(position).getShowCharacter(), SecurityConstants.aesIv));
                    itemHolder.recycleView.setVisibility(View.GONE);
                    itemHolder.imgSingle.setVisibility(View.GONE);

                    itemHolder.imgWx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Decrypts again at tap time from the list entry at the bound
                                // position rather than keeping the bind-time text.
                                WechatShareUtils.shareTextToWechat(AesCipher.decryptAes(dataList.get(position).getShowCharacter(), SecurityConstants.aesIv), ZhanshimianAdapter.this);
                            }catch (Exception e){
                                LogUtil.logException(e);
                            }
                        }
                    });

                    itemHolder.imgPyq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                WechatShareUtils.shareTextToMoments(AesCipher.decryptAes(dataList.get(position).getShowCharacter(), SecurityConstants.aesIv), ZhanshimianAdapter.this);
                            }catch (Exception e){
                                LogUtil.logException(e);
                            }
                        }
                    });
                } else {
                    itemHolder.contentText.setVisibility(View.GONE);
                }

                //文案加图片单独显示
                if (thumbUrls != null && thumbUrls.length == 1 && dataList.get(position).getShowCharacter() != null
                        && !dataList.get(position).getShowCharacter().isEmpty()) {
                    itemHolder.imgSingle.setVisibility(View.VISIBLE);
                    itemHolder.recycleView.setVisibility(View.GONE);
                    itemHolder.contentText.setVisibility(View.VISIBLE);
                    itemHolder.contentText.setText(AesCipher.decryptAes(dataList.get(position).getShowCharacter(), SecurityConstants.aesIv));

                    Glide.with(getContext())
                            .load(thumbList.get(0))
                            .apply(requestOptions)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    // By the time the image arrives the holder may have been
                                    // rebound to another row; drawing then would put this image on
                                    // the wrong post.
                                    if (itemHolder.getAdapterPosition() != position) {
                                        return;
                                    }
                                    // Fixes the width at 500 px and scales the height by the
                                    // image's aspect ratio. An 800x600 image gives 600/800 = 0.75,
                                    // so height 375.
                                    int bHeight = resource.getIntrinsicHeight();
                                    int bWidth = resource.getIntrinsicWidth();
                                    float width=bHeight/(float)bWidth;
                                    int height=(int)(500*width);
                                    RelativeLayout.LayoutParams linearParams=new RelativeLayout.LayoutParams(500,height);
                                    // Centres the image horizontally with a 20 px top margin;
                                    // these params replace the ones from the layout file.
                                    linearParams.addRule(RelativeLayout.CENTER_HORIZONTAL,1);
                                    linearParams.setMargins(0,20,0,0);
                                    itemHolder.imgSingle.setLayoutParams(linearParams);
                                    itemHolder.imgSingle.setImageDrawable(resource);
                                }
                            });

                            ArrayList<String> test = new ArrayList<>(thumbList);
                            // Copies the full-size URLs now, because fullImageList is overwritten
                            // by the next bind while this listener lives on.
                            final ArrayList<String> finalUrls=new ArrayList<>(fullImageList);

                    itemHolder.imgSingle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(getContext(),ImageViewPagerActivity.class);
                                intent.putExtra("position", 0);
                                intent.putStringArrayListExtra("mImageUrls",finalUrls);
                                getContext().startActivity(intent);
                        }
                    });

                    itemHolder.imgWx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] images = new String[finalUrls.size()];
                            try {
                                WechatShareUtils.shareImagesToWechat("抖斗图",  "", finalUrls.toArray(images), "",  true, ZhanshimianAdapter.this);
                            }catch (Exception e){
                                LogUtil.logException(e);
                            }
                        }
                    });

                    itemHolder.imgPyq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] images = new String[finalUrls.size()];
                            try {
                                // Only the first full-size image goes to shareImageToMoments; the
                                // caption is copied to the clipboard alongside it.
                                WechatShareUtils.shareImageToMoments("抖斗图",  "", finalUrls.get(0), "",  true, ZhanshimianAdapter.this);
                                SystemUtils.copyText(getContext(),AesCipher.decryptAes(dataList.get(position).getShowCharacter(), SecurityConstants.aesIv));
                                ToastUtil.show("文案复制成功");
                            }catch (Exception e){
                                LogUtil.logException(e);
                            }

                        }
                    });
                }//只有图片
                else if (thumbUrls != null && thumbUrls.length == 1 && (dataList.get(position).getShowCharacter() == null || dataList.get(position).getShowCharacter().isEmpty())) {
                    itemHolder.imgSingle.setVisibility(View.VISIBLE);
                    itemHolder.recycleView.setVisibility(View.GONE);
                    itemHolder.contentText.setVisibility(View.GONE);

                    // Without text a plain Glide load into the view is used, so the view keeps its
                    // layout size instead of the computed 500 px width.
                    Glide.with(getContext())
                            .load(thumbList.get(0))
                            .apply(requestOptions)
                            .into(itemHolder.imgSingle);

                    ArrayList<String> test = new ArrayList<>(thumbList);
                    final ArrayList<String> finalUrls=new ArrayList<>(fullImageList);

                    itemHolder.imgSingle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(getContext(),ImageViewPagerActivity.class);
                            intent.putExtra("position", 0);
                            intent.putStringArrayListExtra("mImageUrls",finalUrls);
                            getContext().startActivity(intent);
                        }
                    });


                    itemHolder.imgWx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String[] images = new String[finalUrls.size()];
                            try {
                                WechatShareUtils.shareImagesToWechat("抖斗图",  "", finalUrls.toArray(images), "",  true, ZhanshimianAdapter.this);
                            }catch (Exception e){
                                LogUtil.logException(e);
                            }
                        }
                    });

                    itemHolder.imgPyq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                // Same single-image share as the captioned case, but with false
                                // instead of true for the fifth argument and no caption copy.
                                WechatShareUtils.shareImageToMoments("抖斗图",  "", finalUrls.get(0), "",  false, ZhanshimianAdapter.this);
                            }catch (Exception e){
                                LogUtil.logException(e);
                            }
                        }
                    });
                }//文案图片陈列显示 多图
                else if (thumbUrls != null && thumbUrls.length > 1 && dataList.get(position).getShowCharacter() != null
                        && !dataList.get(position).getShowCharacter().isEmpty()) {
                    // Several images with a caption: the grid is shown and the single image view
                    // is hidden.
                    itemHolder.recycleView.setVisibility(View.VISIBLE);
                    itemHolder.imgSingle.setVisibility(View.GONE);
                    itemHolder.contentText.setVisibility(View.VISIBLE);
                    itemHolder.contentText.setText(AesCipher.decryptAes(dataList.get(position).getShowCharacter(), SecurityConstants.aesIv));

                    ArrayList<String> test = new ArrayList<>(thumbList);

                    //第一个元素为空时删除
                    final ArrayList<String> finalMurlData=new ArrayList<>(fullImageList);
                    // String.split keeps a leading empty piece, so ",a,b" gives ["", "a", "b"];
                    // only the first entry is checked and removed.
                    if ("".equals(test.get(0))) {
                        test.remove(0);
                    }

                    if ("".equals(finalMurlData.get(0))) {
                        finalMurlData.remove(0);
                    }

                    // The grid shows thumbnails (test) while taps use the full-size list, so both
                    // lists are cleaned the same way.
                    setupImageGrid(itemHolder, test, finalMurlData,dataList.get(position).getShowImageNumber(), mode);

                    itemHolder.imgWx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] images = new String[finalMurlData.size()];

                            try {
                                WechatShareUtils.shareImagesToWechat("抖斗图", "", finalMurlData.toArray(images), "", true, ZhanshimianAdapter.this);
                            } catch (Exception e) {
                                LogUtil.logException(e);
                            }
                        }
                    });

                    itemHolder.imgPyq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] images = new String[finalMurlData.size()];


                            try {
                                // Moments receives only the first image; loadBitmap then saves
                                // every image to the gallery on separate threads.
                                WechatShareUtils.shareImageToMoments("抖斗图", "", finalMurlData.get(0), "", true, ZhanshimianAdapter.this);

                                SystemUtils.copyText(getContext(),AesCipher.decryptAes(dataList.get(position).getShowCharacter(), SecurityConstants.aesIv));

                                for (int i=0;i<finalMurlData.size();i++){
                                    loadBitmap(finalMurlData.get(i));
                                }

                                ToastUtil.show("文案复制成功");
                            } catch (Exception e) {
                                LogUtil.logException(e);
                            }
                        }
                    });


                }//图片陈列显示 多图
                else if (thumbUrls != null && thumbUrls.length > 1 && (dataList.get(position).getShowCharacter() == null || dataList.get(position).getShowCharacter().isEmpty())) {
                    itemHolder.recycleView.setVisibility(View.VISIBLE);
                    itemHolder.imgSingle.setVisibility(View.GONE);
                    itemHolder.contentText.setVisibility(View.GONE);

                    // Same cleanup as the captioned grid: a leading empty entry is dropped from
                    // both lists.
                    ArrayList<String> test = new ArrayList<>(thumbList);
                    //第一个元素为空时删除
                    if ("".equals(test.get(0))) {
                        test.remove(0);
                    }

                    ArrayList<String> finalSmallImgDate=new ArrayList<>(fullImageList);

                    if ("".equals(finalSmallImgDate.get(0))) {
                        finalSmallImgDate.remove(0);
                    }

                    setupImageGrid(itemHolder, test, finalSmallImgDate,dataList.get(position).getShowImageNumber(), mode);

                    itemHolder.imgWx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] images = new String[finalSmallImgDate.size()];
                            try {
                                WechatShareUtils.shareImagesToWechat("抖斗图", "", finalSmallImgDate.toArray(images), "", true, ZhanshimianAdapter.this);
                            } catch (Exception e) {
                                LogUtil.logException(e);
                            }
                        }
                    });

                    itemHolder.imgPyq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Without a caption nothing is copied, but every image is still
                                // saved through loadBitmap.
                                WechatShareUtils.shareImageToMoments("抖斗图", "", finalSmallImgDate.get(0), "", false, ZhanshimianAdapter.this);

                                for (int i=0;i<finalSmallImgDate.size();i++){
                                    loadBitmap(finalSmallImgDate.get(i));
                                }

                            } catch (Exception e) {
                                LogUtil.logException(e);
                            }
                        }
                    });
                }


                // The avatar uses the same rounded centre-crop options and placeholder as the post
                // images.
                Glide.with(getContext())
                        .load(dataList.get(position).getHeadImage())
                        .apply(requestOptions)
                        .into(itemHolder.imgHead);

                // Sets the caption again for every row that has one, whichever layout branch ran
                // above.
                if (dataList.get(position).getShowCharacter() != null && !dataList.get(position).getShowCharacter().isEmpty()) {
                    itemHolder.contentText.setText(AesCipher.decryptAes(dataList.get(position).getShowCharacter(), SecurityConstants.aesIv));
                }

                //判断是否需要上锁
                Log.d("RelevantDynamicAdapter", "onBindViewHolder: -------------");
                // A lock type of 2 hides the overlay; any other value shows it, and only type 1
                // makes the overlay open VipActivity.
                if (dataList.get(position).getMemberLockType() == 2) {
                    itemHolder.rlLock.setVisibility(View.GONE);
                } else {
                    itemHolder.rlLock.setVisibility(View.VISIBLE);
                }

                itemHolder.imgDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Two permission steps are chained: PermissionHelper first, then
                        // requestStoragePermission inside its onGranted, which also copies the
                        // caption to the clipboard.
                        PermissionHelper.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                try {
                                    SystemUtils.copyText(getContext(),AesCipher.decryptAes(dataList.get(position).getShowCharacter(), SecurityConstants.aesIv));

                                    requestStoragePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new StoragePermissionCallback() {
                                        @Override
                                        public void onGranted() {
                                            //同意授权 读取手机存储
                                            //下载
                                            try {
                                                // Uses the holder's layout position at tap time
                                                // rather than the bound position to pick the post.
                                                downloadUrls = AesCipher.decryptAes(dataList.get(itemHolder.getLayoutPosition()).getShowImage(), SecurityConstants.aesIv).split(",");

                                                downloadList = new ArrayList<>(Arrays.asList(downloadUrls));

                                                // Drops a leading empty entry produced by a leading
                                                // comma, as the grid branches do.
                                                if ("".equals(downloadList.get(0))) {
                                                    downloadList.remove(0);
                                                }

                                                // Tasks start before the dialog exists. This is
                                                // sound because onPostExecute runs on the main
                                                // thread, which is still busy in this callback, so
                                                // progressDialog is set before any task reports.
                                                downloadImages(downloadList);

                                                progressDialog = new CustomProgressDialog(getContext(), "下载中...");
                                                progressDialog.setCancelable(false);
                                                progressDialog.setCanceledOnTouchOutside(true);
                                                progressDialog.show();

                                                progressDialog.show();
                                            } catch (Exception e) {
                                                LogUtil.logException(e);
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> deniedPermissions) {
                                            Toaster.show("保存失败，SD卡写入权限被拒绝");
                                        }
                                    });
                                    // Shown right after the storage request is made, even when the
                                    // permission dialog is still pending.
                                    ToastUtil.show("文案复制成功");
                                } catch (Exception e) {
                                    LogUtil.logException(e);
                                }

                            }
                        });

                    }
                });

                itemHolder.rlLock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (dataList.get(position).getMemberLockType() == 1) {
                            getContext().startActivity(new Intent(getContext(), VipActivity.class));
                        }

                    }
                });

            } catch (Exception e) {
                LogUtil.logException(e);
            }

        }
        super.bindItemClick(holder, position); // 调用父类方法
    }

    //请求存储权限
    public void requestStoragePermission(String[] permissions, StoragePermissionCallback callback) {
        this.permissionCallback = callback;
        List<String> permissionsToRequest = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }

        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(
                    (Activity) getContext(),
                    permissionsToRequest.toArray(new String[0]),
                    1
            );
        } else {
            callback.onGranted();
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    /**
     * Starts a new download: resets the counters, moves to a new batch number, then launches one
     * task per URL, keyed by its index in the list.
     */
    private void downloadImages(List<String> smallImgDate) {
        pendingCount = smallImgDate.size();
        failedCount = 0;
        downloadBatch++;

        for (int i = 0; i < smallImgDate.size(); i++) {
            //初始化所有任务为未下载状态
            downloadingFlags.put(i, false);

            Log.d("RelevantDynamicAdapter", "goDownload: -----bigImgList.get(i)------" + smallImgDate.get(i));
            downloadImage(smallImgDate.get(i), i);
        }
    }

    /**
     * The flag map is keyed by list index and shared by every row, so the same index from two
     * posts uses the same entry.
     */
    private void downloadImage(String url, int position) {
        // 防止重复下载
        if (!downloadingFlags.get(position)) {
            downloadingFlags.put(position, true);

            new ImageDownloadTask(position)
                    .executeOnExecutor(cachedExecutor, url);  // 使用指定线程池执行 AsyncTask
        }
    }

    /**
     * Fetches one image through Glide as a file, copies it into the storage directory, and
     * asks the media scanner to index the copy.
     */
    class ImageDownloadTask extends AsyncTask<String, Integer, Void> {
        /**
         * Index in the download list; it is used in the saved file's name and to clear its flag.
         */
        private int position;
        /**
         * Takes the batch number at construction, so a task can later tell whether a newer
         * download has started.
         */
        private final int batch = downloadBatch;
        /**
         * Set in the background thread and read in onPostExecute, which AsyncTask runs after
         * doInBackground finishes.
         */
        private boolean failed;

        public ImageDownloadTask(int position) {
            this.position = position;
        }

        @Override
        protected Void doInBackground(String... urls) {
            // Only the first URL is used; downloadImage always passes exactly one.
            final String imgUrl = urls[0];
            Log.d("RelevantDynamicAdapter", "doInBackground: ------imgUrl-----" + imgUrl);
            try {
                // Integer.MIN_VALUE is Glide's original-size value, and get() blocks this worker
                // thread until the file is in Glide's cache.
                File srcFile = Glide.with(getContext())
                        .download(imgUrl)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();

                String srcPath = srcFile.getAbsolutePath();

                // The name is the current time in milliseconds and the position, followed by the
                // source file's extension.
                String fileName = System.currentTimeMillis() + "_" + position + StorageUtils.getImageExtension(srcPath);
                // The copy goes into the directory from StorageUtils.getStorageDir; the media scan
                // broadcast then makes it visible in the gallery.
                File destDir = new File(StorageUtils.getStorageDir(""));
                File destFile = new File(destDir, fileName);

                StorageUtils.copyFile(srcFile, destFile);
                //更新相册
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(destFile.getPath()))));
            } catch (Exception e) {
                LogUtil.logException(e);
                failed = true;
            }

            // Failures are logged. onPostExecute still runs, so a failed image still counts as
            // finished and is reported in the final message.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A task from an earlier download does not count toward the current one.
            if (batch != downloadBatch) {
                return;
            }
            // 标记当前任务完成
            downloadingFlags.put(position, false);
            // Runs on the main thread, so the shared counters are only changed from one thread.
            // For example, with 3 images of which 1 fails, pendingCount goes 3, 2, 1, 0 and
            // failedCount ends at 1, giving the partial-failure toast.
            if (failed) {
                failedCount++;
            }

            // 所有任务完成后的操作
            pendingCount--;

            Log.d("RelevantDynamicAdapter", "onPostExecute: -------n------" + pendingCount);
            // The final toast and dismiss only happen while the dialog is showing; if it was
            // closed by a touch outside, the download finishes without a message.
            if (progressDialog.isShowing()) {
                if (pendingCount == 0) {
                    Toaster.show(failedCount == 0 ? "图片下载成功!" : "部分图片下载失败");
                    progressDialog.dismiss();
                }
            }
        }


        // 下载进度更新
        @Override
        protected void onProgressUpdate(Integer... values) {
            // 可以通过该方法更新下载进度
        }
    }

    /**
     * Sets up a row's nested image grid. The column count depends on the full-size list: 2 or 4
     * images give 2 columns (a 2x2 grid for four), any other count 3. Cells show imgUrls, while
     * taps use finalmUrls.
     */
    private void setupImageGrid(ItemViewHolder itemHolder, List<String> imgUrls, List<String> finalmUrls,int imgNumbers, final int modes) {
        // The nested grid does not scroll by itself, so the outer list handles scrolling.
        itemHolder.recycleView.setNestedScrollingEnabled(false);
        itemHolder.recycleView.setHasFixedSize(true);
        Log.d("RelevantDynamicAdapter", "initUserImg: ----" + finalmUrls.size());
        if (finalmUrls.size() == 2) {
            itemHolder.recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else if(finalmUrls.size() == 4){
            itemHolder.recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }else {
            itemHolder.recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }

        // A new ImgAdapter is built on every bind with the thumbnails and the post's
        // getShowImageNumber value.
        ImgAdapter adapter = new ImgAdapter(itemHolder.recycleView, imgUrls,imgNumbers);
        itemHolder.recycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick2(int position2, ClickableViewHolder holder) {
                Log.d("RelevantDynamicAdapter", "onItemClick: -----position-----" + position2);
                Log.d("RelevantDynamicAdapter", "onItemClick: -----id-----" + modes);

                // The mode captured at bind time chooses the target: modes 4 and 5 send the post's
                // name, avatar and full image list to the download screen; other modes open the
                // viewer at the tapped cell.
                if (modes==4||modes==5){
                    try {
                        getContext().startActivity(new Intent(getContext(),
                                ZhanshimianDownloadActivity.class)
                                .putExtra("title",dataList.get(itemHolder.getLayoutPosition()).getName())
                                .putExtra("head",dataList.get(itemHolder.getLayoutPosition()).getHeadImage())
                                .putExtra("imgs",(Serializable)finalmUrls));
                    }catch (Exception e){
                        LogUtil.logException(e);
                    }
                }else {
                Intent intent=new Intent(getContext(),ImageViewPagerActivity.class);
                intent.putExtra("position", position2);
                // The cast holds because both callers pass an ArrayList.
                intent.putStringArrayListExtra("mImageUrls",(ArrayList<String>)finalmUrls);
                getContext().startActivity(intent);
                }

            }
        });

    }

    //下载图片并保存到相册
    public Bitmap loadBitmap(String ht) {
        // Starts one plain thread per call that downloads the URL, decodes it into the shared
        // bitmap field and saves it through SystemUtils.saveImageToGallery. The method returns
        // without waiting for the thread.
        new Thread(new Runnable() { // 新建一个线程
            @Override
            public void run() {
                String httpUrl = ht;
                URL url = null;
                try {
                    // A malformed URL ends the thread quietly after logging.
                    url = new URL(httpUrl);
                } catch (MalformedURLException e) {
                    LogUtil.logException(e);
                    return;
                }

                try {
                    // A malformed URL has already returned, so url is set at this point.
                    HttpURLConnection httpConn = (HttpURLConnection) url
                            .openConnection(); // 打开HttpURLConnection连接
                    httpConn.setDoInput(true); // 设置输入可用

                    httpConn.connect(); // 连接

                    InputStream is = httpConn.getInputStream(); // 获取InputStream输入流
                    // Each call's thread overwrites the same field, so with several images only
                    // the last one decoded stays there.
                    bitmap = BitmapFactory.decodeStream(is); // 得到bitmap对象

                    SystemUtils.saveImageToGallery(getContext(),bitmap);

                    is.close(); // 关闭输入流
                } catch (IOException e) {
                    LogUtil.logException(e);
                }
            }
        }).start(); // 启动线程

        return bitmap;

    }

    /**
     * Share outcomes reported through this listener are ignored, as are errors and cancels below.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {


    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * Calls the base class's onViewRecycled, then clears the Glide request on imgSingle so a late
     * single-image load cannot land on the reused view.
     */
    public void clearImage(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        if (viewHolder.imgSingle != null) {
            Glide.with(getContext()).clear(viewHolder.imgSingle);
        }
    }

        public class ItemViewHolder extends ClickableViewHolder {
            @BindView(R.id.img_head)
            ImageView imgHead;
            @BindView(R.id.rl_head)
            RelativeLayout rlHead;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.rl_top)
            RelativeLayout rlTop;
            @BindView(R.id.recycleView)
            RecyclerView recycleView;
            @BindView(R.id.img_single)
            ImageView imgSingle;
            @BindView(R.id.rl_img)
            RelativeLayout rlImg;
            @BindView(R.id.img_wx)
            ImageView imgWx;
            @BindView(R.id.img_pyq)
            ImageView imgPyq;
            @BindView(R.id.img_download)
            ImageView imgDownload;
            /**
             * Bound only in the constructor, from the tv_content id.
             */
            MoreLineTextView contentText;
            @BindView(R.id.rl_view)
            RelativeLayout rlView;
            @BindView(R.id.rl_lock)
            RelativeLayout rlLock;
            TextView countText;

        /**
         * Each lookup casts directly, so a view of another type under one of these ids throws a
         * ClassCastException when the holder is created.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            this.imgHead = (ImageView)this.findView(R.id.img_head);
            this.tvName = (TextView)this.findView(R.id.tv_name);
            this.recycleView = (RecyclerView)this.findView(R.id.recycleView);
            this.imgSingle = (ImageView) this.findView(R.id.img_single);
            this.rlImg = (RelativeLayout)this.findView(R.id.rl_img);
            this.rlView = (RelativeLayout)this.findView(R.id.rl_view);
            this.imgWx = (ImageView)this.findView(R.id.img_wx);
            this.imgPyq = (ImageView)this.findView(R.id.img_pyq);
            this.imgDownload = (ImageView)this.findView(R.id.img_download);
            this.contentText = (MoreLineTextView)this.findView(R.id.tv_content);
            this.rlLock = (RelativeLayout)this.findView(R.id.rl_lock);
            this.countText = (TextView)this.findView(R.id.tv_num);
        }
    }
}
