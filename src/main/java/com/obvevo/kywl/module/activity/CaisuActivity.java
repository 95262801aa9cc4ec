/*
 * Shows the partner's financial situation from a marriage record passed in the intent. initData
 * reads the serializable "data" extra, loads an image into img with Glide, and fills the state and
 * content texts, all from entry 1 of the marriage list. The same object is handed on unchanged
 * when the previous or next button opens the neighboring page.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class CaisuActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_caiwu_state)
    TextView tvCaiwuState;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_pre)
    Button btnPre;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Set from the intent in initData and reused by the previous and next buttons.
     */
    private YinyuanListBean.DataBeanX.DataBean yinyuanData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires a "data" extra of this type; if it is absent, the value is null and the first
        // call on it throws.
        yinyuanData = (YinyuanListBean.DataBeanX.DataBean) getIntent().getSerializableExtra("data");
        // Disk caching is automatic and the load runs at low priority. The image is center-cropped
        // and then given corners of radius 3, and the same default icon is shown while loading and
        // on error.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.LOW)
                .transforms(
                        new CenterCrop(),
                        new RoundedCorners(3)
                )
                .placeholder(R.drawable.icon_img_default)
                .error(R.drawable.icon_img_default);

        // Index 1 supplies the image, title and content, so a list with fewer than two entries
        // throws IndexOutOfBoundsException here.
        Glide.with(this)
                .load(yinyuanData.getMarriageList().get(1).getInfo().getCwqkImage())
                .apply(options)
                .into(img);

        tvCaiwuState.setText(yinyuanData.getMarriageList().get(1).getInfo().getCwqkTitle());
        tvContent.setText("你的对象财务情况：" + yinyuanData.getMarriageList().get(1).getInfo().getCwqkContent());
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_caiwu;
    }

    @OnClick({R.id.back_btn, R.id.btn_pre, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Back opens MainActivity and finishes this page instead of just returning to the
                // page that opened it.
                startActivity(new Intent(CaisuActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.btn_pre:
                // Previous and next open the other pages without finishing this one, so each new
                // page stacks on top of it.
                startActivity(new Intent(CaisuActivity.this, DuixiangXiangmaoActivity.class).putExtra("data", yinyuanData));
                break;
            case R.id.btn_next:
                startActivity(new Intent(CaisuActivity.this, ChushengFangweiActivity.class).putExtra("data", yinyuanData));
                break;
        }
    }
}
