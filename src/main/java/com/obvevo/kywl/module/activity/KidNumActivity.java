/*
 * Shows the children part of a marriage-forecast result passed in as the serializable "data"
 * extra: the child count, the first child's sex as an icon and label, and an explanatory text.
 * Back and next both open MainActivity and close this screen. Previous opens
 * JiehunNianlingActivity with the same data and leaves this screen on the stack.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.YinyuanListBean;
import com.obvevo.kywl.module.common.MainActivity;

/**
 * 姻缘测算最后一步：子女数量。读取结果第 6 项（下标 5）：子女个数和头胎性别。
 * 上一步是结婚年龄（JiehunNianlingActivity）；下一步即完成，回到首页。
 */
public class KidNumActivity extends RxBaseActivity {

    ImageView backBtn;
    TextView title;
    RelativeLayout toolBar;
    ImageView imgSex;
    TextView tvSt;
    TextView tvNum;
    TextView tvContent;
    Button btnPre;
    Button btnNext;

    /**
     * Whole result object, kept so the previous step can be reopened with exactly the same data.
     */
    private YinyuanListBean.DataBeanX.DataBean yinyuanData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kid_num;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        yinyuanData = (YinyuanListBean.DataBeanX.DataBean) getIntent().getSerializableExtra("data");
        // The "data" extra is required, and its marriage list must hold at least six entries for
        // get(5) to succeed.
        YinyuanListBean.DataBeanX.DataBean.MarriageListBean.InfoBean info = yinyuanData.getMarriageList().get(5).getInfo();
        // 头胎性别：1 男孩，2 女孩。
        if (info.getZnslSex() == 2) {
            imgSex.setImageResource(R.drawable.icon_sex_female);
            tvSt.setText("头胎：女孩");
        } else {
            imgSex.setImageResource(R.drawable.icon_sex_male);
            tvSt.setText("头胎：男孩");
        }
        tvNum.setText("子女数量：" + info.getZnsl());
        tvContent.setText(info.getZnslContent());
    }

    @Override
    public void initViews() {

    }

    /**
     * back_btn shares next's branch, so leaving by back also returns to the home screen instead of
     * the previous step.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
            case R.id.btn_next:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.btn_pre:
                // This screen is not finished here, so it remains under the reopened previous
                // step.
                startActivity(new Intent(this, JiehunNianlingActivity.class).putExtra("data", yinyuanData));
                break;
        }
    }
}
