/*
 * Loads a list of avatar images from the server and shows them in a three-column grid. Tapping an
 * image sends it to the server together with the "sex" extra. On success, the image is saved as
 * "userPhoto" and the screen moves on to SelectNicknameActivity. The skip button goes straight to
 * MainActivity instead. Both network calls are bound to the activity lifecycle and deliver results
 * on the main thread.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.SelectChatHeadAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.InfoBean;
import com.obvevo.kywl.module.common.MainActivity;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;

import java.util.List;

import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;

public class SelectChatHeadActivity extends RxBaseActivity {


    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled only by a successful load. The grid adapter and the click handler both read from this
     * same list.
     */
    private List<InfoBean.DataBeanX.DataBean.ImgListBean> imgList;
    private String sex;
    private CustomProgressDialog progressDialog;
    /**
     * The image the user last tapped. It is set just before submitChatHead, which reads it.
     */
    private String userImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_chat_head;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        sex = getIntent().getStringExtra("sex");
        loadChatHeads();
        // The dialog is created after the load starts. Results are posted to the main thread,
        // though, so the grid and its click handler cannot exist before this line runs.
        progressDialog = new CustomProgressDialog(this,"请稍等...");


    }

    private void loadChatHeads() {
        // When offline, it returns without any message, and the grid stays empty.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        // The base host comes from the stored "real_host" preference, with an empty default.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getUserNameAndImage("", "")
                .compose(bindToLifecycle())
                .map(call -> {
                    // Unwraps the outer response. The code, message and image list checked below
                    // all come from this inner object.
                    return call.getData();
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // A code of 1 means success. Any other code shows the server's message text
                    // instead.
                    if (x.getCode() == 1) {
                        imgList = x.getData().getImgList();
                        // Called directly here to build the grid, once the data is available.
                        onActivityIdle();
                    } else
                        ToastUtil.show(x.getContext() + "");
                }, e -> {
                    ToastUtil.show("加载失败，请重试");

                });

    }

    /**
     * Builds a new adapter over imgList each time it runs, so it needs imgList to be loaded first.
     */
    @Override
    public void onActivityIdle() {

        recyclerView.setNestedScrollingEnabled(false);
        final SelectChatHeadAdapter adapter = new SelectChatHeadAdapter(recyclerView, imgList);
        // Three columns, so for example nine images fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder h) {
                // Marks the tapped cell with a circle background and a visible check mark before
                // submitting.
                h.findView(R.id.rl_head).setBackgroundResource(R.drawable.shape_circle);
                h.findView(R.id.img_select).setVisibility(View.VISIBLE);
                userImg=imgList.get(position).getUserImg();
                // Shown here and dismissed on every path of submitChatHead: offline, success,
                // failure code and error.
                progressDialog.show();
                submitChatHead();
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick(R.id.btn_skip)
    public void onViewClicked() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void submitChatHead() {
        // The dialog was already shown by the tap, so the offline path has to close it before
        // returning.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            progressDialog.dismiss();
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .updateUserSex("", "", SpUtil.getString("userToken", ""), userImg, null, sex)
                .compose(bindToLifecycle())
                .map(call -> {
                    return call.getData();
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Checked first, so that a dialog already dismissed is not dismissed again.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (x.getCode() == 1) {

                        ToastUtil.show(x.getContext() + "");
                        // Saves the image locally only after the server accepts it, and then
                        // passes it on to the nickname screen as the "img" extra.
                        SpUtil.putString("userPhoto", userImg);
                        startActivity(new Intent(this, SelectNicknameActivity.class).putExtra("img", userImg));
                        finish();
                    } else
                        ToastUtil.show(x.getContext() + "");
                }, e -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ToastUtil.show("提交失败，请重试");

                });
    }
}
