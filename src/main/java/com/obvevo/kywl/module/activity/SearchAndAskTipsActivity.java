/*
 * Shows a full-screen help image chosen by the "type" extra. "ask" picks one image, and "search"
 * picks one of two depending on the stored "sex" preference. The back button only closes the
 * screen.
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

public class SearchAndAskTipsActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_help)
    ImageView imgHelp;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the fields marked with @BindView and the @OnClick handler to this activity's
        // views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_and_ask;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // Any type other than "ask" or "search" matches no case, so imgHelp keeps no background.
        switch (type) {
            case "ask":
                imgHelp.setBackgroundResource(R.drawable.ask_tips_details);
                break;
            case "search":
                // A stored 1, or no stored value (the default is 1), gives the male image. The
                // else branch is reached only when the first read returned something other than 1.
                // Its default of 2 therefore never applies, so only a stored 2 gives the female
                // image, and any other value leaves the image unset.
                if (SpUtil.getInt("sex", 1) == 1) {
                    imgHelp.setBackgroundResource(R.drawable.search_tips_details);

                } else if (SpUtil.getInt("sex", 2) == 2) {
                    imgHelp.setBackgroundResource(R.drawable.search_tips_details_female);
                }
                break;
        }


    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
