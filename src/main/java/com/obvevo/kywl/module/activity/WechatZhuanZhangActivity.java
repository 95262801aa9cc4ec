/*
 * Renders a money-transfer detail screen in which every value comes from intent extras. type picks
 * the stage: 1 received, 2 awaiting confirmation, 3 returned. wayId picks one of two wordings, and
 * the wayId 2 wording puts the name extra into the status text. Each stage sets the status text,
 * the visible rows and times, and the status icon. Clicks on the back button and tv_shoukuan both
 * reach onViewClicked, but only back does anything.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

public class WechatZhuanZhangActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_chakan_lingqian)
    TextView tvChakanLingqian;
    @BindView(R.id.tv_shoukuan)
    TextView tvShoukuan;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.rl_yishouqian)
    RelativeLayout rlYishouqian;

    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.ll_queren_view)
    LinearLayout llQuerenView;
    @BindView(R.id.tv_view1)
    TextView tvView1;
    @BindView(R.id.tv_view2)
    TextView tvView2;
    private String time1;
    private String time2;
    private String money;
    /**
     * 1 or 2 select the wording. A missing extra gives -1, and then no branch inside a stage sets
     * the status text or tvChakanLingqian.
     */
    private int wayId;
    private String name;
    /**
     * The initializer is always overwritten in initData. A missing extra gives -1, which matches
     * no case, so only the amount changes from what the layout defines.
     */
    private int type = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_zhuanzhang;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        wayId = getIntent().getIntExtra("wayId", -1);
        type = getIntent().getIntExtra("type", -1);
        time1 = getIntent().getStringExtra("time1");
        time2 = getIntent().getStringExtra("time2");
        name = getIntent().getStringExtra("name");
        money = getIntent().getStringExtra("money");

        // The concatenation makes the argument a String even when the extra is absent, in which
        // case it reads "null".
        tvMoney.setText("" + money);
        switch (type) {
            case 1:
                // Stage 1, received: both wordings show tvChakanLingqian, with the own-side text
                // for wayId 1 and the other-party text for wayId 2.
                if (wayId == 1) {
                    tvState.setText("已收钱");
                    tvChakanLingqian.setText("查看零钱");
                    tvChakanLingqian.setVisibility(View.VISIBLE);
                } else if (wayId == 2) {
                    tvState.setText(name + "已收钱");
                    tvChakanLingqian.setText("已存入对方零钱");
                    tvChakanLingqian.setVisibility(View.VISIBLE);
                }
                // The time rows and icon are set for every wayId, including values other than 1 or
                // 2.
                tvTime1.setVisibility(View.VISIBLE);
                tvTime2.setVisibility(View.VISIBLE);
                tvTime1.setText("转账时间：" + time1);
                tvTime2.setText("收钱时间：" + time2);
                imgView.setBackgroundResource(R.drawable.icon_yishouqian);
                break;
            // Stage 2, pending: the confirmation panel is shown. wayId 1 also shows the tvShoukuan
            // action. wayId 2 hides that action and replaces the panel's two lines with a refund
            // notice and a resend prompt.
            case 2:
                if (wayId == 1) {
                    tvState.setText("待确认收钱");
                    tvChakanLingqian.setVisibility(View.GONE);
                    llQuerenView.setVisibility(View.VISIBLE);
                    tvShoukuan.setVisibility(View.VISIBLE);
                } else if (wayId == 2) {
                    tvState.setText("待" + name + "确认收钱");
                    tvChakanLingqian.setVisibility(View.GONE);
                    llQuerenView.setVisibility(View.VISIBLE);
                    tvShoukuan.setVisibility(View.GONE);
                    tvView1.setText("1天内朋友未确认，将退还给你。");
                    tvView2.setText("重发转账消息");
                }
                tvTime1.setVisibility(View.VISIBLE);
                // Only the transfer time is visible at this stage. tvTime2 still receives its text
                // but stays hidden.
                tvTime2.setVisibility(View.GONE);
                tvTime1.setText("转账时间：" + time1);
                tvTime2.setText("收钱时间：" + time2);
                imgView.setBackgroundResource(R.drawable.icon_daishoukuan);
                break;
            // Stage 3, returned: wayId 1 hides the panel. wayId 2 shows the panel with a
            // returned-to-balance line and hides tvShoukuan.
            case 3:
                if (wayId == 1) {
                    tvState.setText("已退还");
                    tvChakanLingqian.setVisibility(View.GONE);
                    // For wayId 1, tvShoukuan keeps whatever visibility the layout gave it, since
                    // the panel around it is hidden anyway.
                    llQuerenView.setVisibility(View.GONE);
                } else if (wayId == 2) {
                    tvState.setText(name + "已退还");
                    tvChakanLingqian.setVisibility(View.GONE);
                    llQuerenView.setVisibility(View.VISIBLE);
                    tvShoukuan.setVisibility(View.GONE);
                    tvView1.setText("已退还到零钱，");
                    tvView2.setText("查看零钱");
                }
                tvTime1.setVisibility(View.VISIBLE);
                tvTime2.setVisibility(View.VISIBLE);
                tvTime1.setText("转账时间：" + time1);
                // The second time row is relabelled here, so the same view carries the return time
                // instead of the receive time.
                tvTime2.setText("退还时间：" + time2);
                imgView.setBackgroundResource(R.drawable.icon_tuihuan);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_btn, R.id.tv_shoukuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

}
