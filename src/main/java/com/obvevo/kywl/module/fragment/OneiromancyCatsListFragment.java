/*
 * Shows decrypted text in a fragment. newInstance stores a title and an encrypted content string
 * as arguments. initData decrypts the content with AesCipher, using SecurityConstants.aesIv, and
 * puts the result in tvContent without parsing it. Any failure in that step, including missing
 * arguments, is logged and leaves tvContent unchanged.
 */
package com.obvevo.kywl.module.fragment;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.ActualBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.LogUtil;

public class OneiromancyCatsListFragment extends RxLazyFragment {

  @BindView(R.id.loadingView)
  RelativeLayout loadingView;
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.pb)
  ProgressBar pb;
  @BindView(R.id.tv_coming)
  TextView tvComing;

  //文章地址
  private String articleUrl = "http://articles.example/index.php/AppApi/Index/article_info_html?article_id=";


  private List<ActualBean.DataBeanX.DataBean.HandListBean> handList = new ArrayList<>();
  private List<ActualBean.DataBeanX.DataBean.JokeListBean> jokeList = new ArrayList<>();

  private String tag = "ActualCatsListFragment";


  @Override
  public void initData(Bundle bundle) {

    try {
      // If the fragment was created without arguments, getArguments() returns null, and the
      // resulting NullPointerException is caught below just like a decryption failure.
      String json = AesCipher.decryptAes(getArguments().getString("content"), SecurityConstants.aesIv);
      tvContent.setText(json);
    } catch (Exception e) {
      LogUtil.logException(e);
    }


  }

  /**
   * 创建带标题和加密内容的fragment
   *
   * @param title
   * @param content
   * @return
   */
  public static OneiromancyCatsListFragment newInstance(String title, String content) {
    // initData reads back only content; title goes into the arguments, but this class never reads
    // it.
    OneiromancyCatsListFragment fragment = new OneiromancyCatsListFragment();

    Bundle args = new Bundle();
    args.putString("title", title);
    args.putString("content", content);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public int getLayoutId() {
    // This layout must contain tv_content, pb, tv_coming and loadingView, because the generated
    // binding requires all four and throws if any is missing.
    return R.layout.fragment_oneiromancy_details;
  }

}
