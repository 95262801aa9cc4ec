/*
 * Lets the user pick one of two visibility options and hands the choice back to the calling
 * activity. Tapping a row shows its check icon, hides the other, stores type 1 or 2 in a result
 * intent with RESULT_OK, and finishes. The back button finishes without setting a result, so the
 * caller receives the default cancelled result.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

public class WhoCanSeeActivity extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_gongkai)
    ImageView imgGongkai;
    @BindView(R.id.rl_gongkai)
    RelativeLayout rlGongkai;
    @BindView(R.id.img_yinsi)
    ImageView imgYinsi;
    @BindView(R.id.rl_yin_si)
    RelativeLayout rlYinSi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_who_can_see;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {

    }

    @OnClick({R.id.back_btn, R.id.rl_yin_si,R.id.rl_gongkai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_yin_si:
                // The icon swap is visible only until finish takes effect. The caller learns the
                // choice solely from the result extra.
                imgGongkai.setVisibility(View.GONE);
                imgYinsi.setVisibility(View.VISIBLE);
                Intent intent = new Intent();
                // The caller must read the extra under the key "type": 2 comes from rl_yin_si and
                // 1 from rl_gongkai.
                intent.putExtra("type",2);
                // The result must be set before finish so it is delivered to the caller when the
                // activity closes.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_gongkai:
                imgGongkai.setVisibility(View.VISIBLE);
                imgYinsi.setVisibility(View.GONE);
                Intent intent1 = new Intent();
                intent1.putExtra("type",1);
                setResult(RESULT_OK, intent1);
                finish();
                break;
            default:
                break;
        }
    }
}
