package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daasuu.ahp.AnimateHorizontalProgressBar;
import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.YinyuanListBean;
import com.obvevo.kywl.module.common.MainActivity;

import com.bumptech.glide.Glide;

/**
 * 姻缘测算第一步：对象相貌。读取结果第 1 项（下标 0），三条进度显示颜值、身材、气质的百分比。
 * 下一步打开财运（CaisuActivity），并把同一份数据传下去。
 */
public class DuixiangXiangmaoActivity extends RxBaseActivity {

    ImageView backBtn;
    TextView title;
    RelativeLayout toolBar;
    ImageView imgHead;
    TextView tvView1;
    AnimateHorizontalProgressBar progressbar;
    TextView tvPercent1;
    TextView tvView2;
    AnimateHorizontalProgressBar progressbar2;
    TextView tvPercent2;
    TextView tvView3;
    AnimateHorizontalProgressBar progressbar3;
    TextView tvPercent3;
    TextView tvContent;
    Button btnNext;

    private YinyuanListBean.DataBeanX.DataBean yinyuanData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_duixiang_xiangmao;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        yinyuanData = (YinyuanListBean.DataBeanX.DataBean) getIntent().getSerializableExtra("data");
        YinyuanListBean.DataBeanX.DataBean.MarriageListBean item = yinyuanData.getMarriageList().get(0);
        YinyuanListBean.DataBeanX.DataBean.MarriageListBean.InfoBean info = item.getInfo();

        Glide.with(this)
                .load(item.getImage())
                .into(imgHead);

        progressbar.setMaxWithAnim(100);
        progressbar.setProgressWithAnim(info.getDxxmYanzhi());
        tvPercent1.setText(info.getDxxmYanzhi() + "%");
        progressbar2.setMaxWithAnim(100);
        progressbar2.setProgressWithAnim(info.getDxxmShencai());
        tvPercent2.setText(info.getDxxmShencai() + "%");
        progressbar3.setMaxWithAnim(100);
        progressbar3.setProgressWithAnim(info.getDxxmQizhi());
        tvPercent3.setText(info.getDxxmQizhi() + "%");
        tvContent.setText("你的对象相貌：" + info.getDxxmContent());
    }

    @Override
    public void initViews() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.btn_next:
                startActivity(new Intent(this, CaisuActivity.class).putExtra("data", yinyuanData));
                break;
        }
    }
}
