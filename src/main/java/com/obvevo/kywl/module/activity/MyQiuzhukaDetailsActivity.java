/*
 * Fetches one entry by the id passed in the intent and fills the detail views from it. initData
 * reads the id and calls loadDetail, which requests the record on an io thread. On the main thread
 * it then writes the type, title, decrypted description and owner name, plus the customer's name,
 * avatar and QR image. Nothing is filled in if the device is offline, if the reply's code is not
 * 1, or if the request fails, because the error handler is empty.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.MyQiuzhukaBean;
import com.obvevo.kywl.bean.love.PersonalSeekHelpDetailsBean;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyQiuzhukaDetailsActivity extends RxBaseActivity {

  @BindView(R.id.back_btn)
  ImageView backBtn;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.tool_bar)
  RelativeLayout toolBar;
  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.tv_qz_name)
  TextView tvQzName;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_dec)
  TextView tvDec;
  @BindView(R.id.rl_top)
  RelativeLayout rlTop;
  @BindView(R.id.img_view)
  ImageView imgView;
  @BindView(R.id.img_header)
  ImageView imgHeader;
  @BindView(R.id.tv_ds_name)
  TextView tvDsName;
  @BindView(R.id.img_qr)
  ImageView imgQr;
  @BindView(R.id.tv_wx_id)
  TextView tvWxId;
  @BindView(R.id.rl_bottom)
  RelativeLayout rlBottom;
  @BindView(R.id.rl_main_view)
  RelativeLayout rlMainView;

  /**
   * Set to -1 when the intent carries no "id" extra, and the request is still sent with that
   * value.
   */
  private int seekId;

  /**
   * Holds the latest reply with code 1, so that its fields stay reachable after the callback.
   */
  private PersonalSeekHelpDetailsBean.DataBeanX.DataBean seekDetail;

  private int pageIndex = 1;

  private List<MyQiuzhukaBean.DataBeanX.DataBean> items = new ArrayList<>();

  @Override
  public void initData(Bundle savedInstanceState) {

    // Reading the id before loadDetail is required, because the request is built from seekId.
    seekId = getIntent().getIntExtra("id", -1);
    loadDetail();
  }

  private void loadDetail() {
    // When offline, nothing is requested and the views keep their layout content.
    if (NetworkUtil.isNetworkUnavailable(MyQiuzhukaDetailsActivity.this)) return;
    // The host and the user token come from stored preferences, and map unwraps the reply so that
    // x carries the result code and the record.
    ApiClient.getApi(SpUtil.getString("real_host", ""))
        .getUserSeekDetails("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), seekId)
        .compose(bindToLifecycle())
        .map(PersonalSeekHelpDetailsBean::getData)
        .unsubscribeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(x -> {
          // Any other code leaves every view as laid out.
          if (x.getCode() == 1) {
            seekDetail = x.getData();
            tvType.setText(seekDetail.getThreeClassName());
            tvTitle.setText(seekDetail.getSeekName());
            try {
              // The description arrives encrypted and is decrypted with AesCipher using
              // SecurityConstants.AES_IV. On any exception, the failure is logged, tvDec keeps its
              // layout text, and the remaining fields are still filled.
              tvDec.setText(AesCipher.decryptAes(seekDetail.getSeekParticulars(), SecurityConstants.AES_IV));
            } catch (Exception e) {
              LogUtil.logException(e);
            }
            // The owner's name is shown followed by a fixed suffix.
            tvQzName.setText(seekDetail.getUserName() + " 的求助");
            tvDsName.setText(seekDetail.getCustomer().getName());
            // Glide loads the customer's image and QR code asynchronously, tied to this activity's
            // lifecycle.
            Glide.with(MyQiuzhukaDetailsActivity.this).load(seekDetail.getCustomer().getImage()).into(imgHeader);
            Glide.with(MyQiuzhukaDetailsActivity.this).load(seekDetail.getCustomer().getQrcode()).into(imgQr);
          }
        }, e -> {
        });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_qiuzhuka_details;
  }

  @Override
  public void initViews() {
  }


  @OnClick(R.id.back_btn)
  public void onViewClicked() {
    finish();

  }
}
