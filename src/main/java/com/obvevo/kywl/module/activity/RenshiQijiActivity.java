/*
 * Shows one section of a record passed in the "data" extra: initData puts the fourth marriage-list
 * entry's state line and content into two text views. The previous and next buttons hand the same
 * record on to two neighbouring screens, while back opens MainActivity and closes this one.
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

public class RenshiQijiActivity extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.btn_pre)
    Button btnPre;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Record read from the intent in initData and forwarded unchanged by both navigation buttons.
     */
    private YinyuanListBean.DataBeanX.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_renshi;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getSerializableExtra returns null when no "data" extra was sent, and the next line would
        // then throw; the marriage list also needs at least four entries for get(3).
        dataBean = (YinyuanListBean.DataBeanX.DataBean) getIntent().getSerializableExtra("data");
        tvState.setText(dataBean.getMarriageList().get(3).getInfo().getRsqj());
        tvContent.setText(dataBean.getMarriageList().get(3).getInfo().getRsqjContent());
    }


    @OnClick({R.id.back_btn, R.id.btn_pre, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            // Neither navigation button calls finish, so this screen stays on the back stack
            // beneath the one it opens.
            case R.id.btn_pre:
                startActivity(new Intent(this, ChushengFangweiActivity.class).
                        putExtra("data", dataBean));
                break;
            case R.id.btn_next:
                startActivity(new Intent(this, JiehunNianlingActivity.class).
                        putExtra("data", dataBean));
                break;
        }
    }
}
