/*
 * Reads the marriage result passed under "data" and rotates the compass needle to the birth
 * direction found in the third result entry. It also shows that direction with its description.
 * Back opens MainActivity and closes this page. Previous and next open the neighbouring steps,
 * pass the same data object on, and leave this page open.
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
 * 姻缘测算第三步：对象的出生方位。读取结果第 3 项（下标 2），罗盘指针转到该方位。
 * 上一步是财运（CaisuActivity），下一步是认识契机（RenshiQijiActivity）。
 */
public class ChushengFangweiActivity extends RxBaseActivity {

    ImageView backBtn;
    TextView title;
    RelativeLayout toolBar;
    TextView tvContent;
    Button btnPre;
    Button btnNext;
    ImageView imgZhizhen;

    /** 八个方位，按顺时针从正北开始，每个相隔 45 度。 */
    private final String[] directions = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private YinyuanListBean.DataBeanX.DataBean yinyuanData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chusheng_fangwei;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The "data" extra must hold this bean and its marriage list must have at least three
        // entries, or the get below throws.
        yinyuanData = (YinyuanListBean.DataBeanX.DataBean) getIntent().getSerializableExtra("data");
        YinyuanListBean.DataBeanX.DataBean.MarriageListBean.InfoBean info = yinyuanData.getMarriageList().get(2).getInfo();
        // Matches the direction text exactly and turns its index into degrees: "东南" is index 3,
        // giving 135. Text that matches nothing leaves the needle's rotation unchanged.
        for (int i = 0; i < directions.length; i++) {
            if (directions[i].equals(info.getCsfw())) {
                imgZhizhen.setRotation(i * 45);
            }
        }
        tvContent.setText("你的对象出生在" + info.getCsfw() + "方：" + info.getCsfwContent());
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
            case R.id.btn_pre:
                startActivity(new Intent(this, CaisuActivity.class).putExtra("data", yinyuanData));
                break;
            case R.id.btn_next:
                startActivity(new Intent(this, RenshiQijiActivity.class).putExtra("data", yinyuanData));
                break;
        }
    }
}
