/*
 * Shows one help page: a title and a single image picked by the intent's "pos" index and the
 * stored "sex" preference. initData reads the extras into title and position and sets the image.
 * initViews copies title into the toolbar text, and the back button finishes.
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

import unnamed.SpUtil;

public class HelpDetailsActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img)
    ImageView img;
    private int position;
    private String title;
    /**
     * Both arrays have ten entries, so pos must be 0–9. The last three female entries reuse the
     * male images; for example, pos 7 gives help_8 for either value.
     */
    int[] maleImages = {R.drawable.help_1, R.drawable.help_2, R.drawable.help_3, R.drawable.help_4, R.drawable.help_5, R.drawable.help_6, R.drawable.help_7, R.drawable.help_8, R.drawable.help_9, R.drawable.help_10};
    int[] femaleImages = {R.drawable.help_1_female, R.drawable.help_2_female, R.drawable.help_3_female, R.drawable.help_4_female, R.drawable.help_5_female, R.drawable.help_6_female, R.drawable.help_7_female, R.drawable.help_8, R.drawable.help_9, R.drawable.help_10};

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_details_new;
    }

    @Override
    public void initViews() {
        // Relies on initData having already read title from the intent.
        tvTitle.setText(title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        position = getIntent().getIntExtra("pos", -1);
        // The preference defaults to 1 when unset, and any value other than 1 or 2 leaves the
        // image untouched.
        if (SpUtil.getInt("sex", 1) == 1) {
            img.setImageResource(maleImages[position]);
        } else if (SpUtil.getInt("sex", 1) == 2) {
            img.setImageResource(femaleImages[position]);
        }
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
