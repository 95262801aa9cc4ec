/*
 * Shows a fixed guide image in the shared help-details layout and closes on the back button.
 * initData stores the "title" extra and sets the image.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

public class HelpZhanshimianActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img)
    ImageView img;
    private String title;

    @Override
    public int getLayoutId() {
        // Reuses activity_help_details_new, so the binding expects the same four ids as
        // HelpDetailsActivity.
        return R.layout.activity_help_details_new;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
         img.setImageResource(R.drawable.bg_guide_zhanshimian);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
