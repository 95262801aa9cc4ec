/*
 * Shows the marriage-age step of a result sequence carried in a Serializable "data" extra. Its
 * buttons go back to RenshiQijiActivity, forward to KidNumActivity, or home to MainActivity.
 * initData reads the extra and fills the two text views from entry 4 of its marriage list, and the
 * same object is passed on unchanged to the neighbouring screens.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.YinyuanListBean;
import com.obvevo.kywl.module.common.MainActivity;

public class JiehunNianlingActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_marry_year)
    TextView tvMarryYear;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_pre)
    Button btnPre;
    @BindView(R.id.btn_next)
    Button btnNext;
    private YinyuanListBean.DataBeanX.DataBean yinyuanData;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The starting intent must carry this bean under "data"; without it the calls below throw
        // NullPointerException.
        yinyuanData = (YinyuanListBean.DataBeanX.DataBean) getIntent().getSerializableExtra("data");

        tvMarryYear.setText("");
        // The index 4 is fixed, so the marriage list must hold at least five entries or this
        // throws IndexOutOfBoundsException.
        tvMarryYear.setText("结婚年：" + yinyuanData.getMarriageList().get(4).getInfo().getJhnl());
        tvContent.setText(yinyuanData.getMarriageList().get(4).getInfo().getJhnlContent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @OnClick({R.id.back_btn, R.id.btn_pre, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Back starts MainActivity and closes this screen, while the previous and next
                // buttons leave this screen on the back stack.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.btn_pre:
                startActivity(new Intent(this, RenshiQijiActivity.class).putExtra("data", yinyuanData));
                break;
            case R.id.btn_next:
                startActivity(new Intent(this, KidNumActivity.class).putExtra("data", yinyuanData));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiehun_nianling;
    }

}
