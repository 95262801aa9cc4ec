/*
 * Shows a popup image loaded by Glide from the given PopupBean entry. Tapping the image opens
 * H5DetailsActivity with the popup's name and URL as the "title" and "url" extras, then closes the
 * dialog. The close icon only dismisses it. The constructor only stores the context and the data;
 * onCreate, which runs on first show, inflates the layout, binds both image views and then uses
 * them.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.bean.love.PopupBean;
import com.obvevo.kywl.module.activity.H5DetailsActivity;

import com.bumptech.glide.Glide;

/**
 * @功能: 消息提醒框
 */

public class AskTipsDialog extends Dialog {

    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.img_close)
    ImageView imgClose;
    private PopupBean.DataBeanX.DataBean popupData;
    private Context context;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_popup);
        // Must follow setContentView, because binding looks the views up in the inflated layout
        // and imgView stays null until it runs.
        ButterKnife.bind(this);
        // popupData must be non-null here, and the image request is tied to the stored context.
        Glide.with(context).load(popupData.getPopupImage()).into(imgView);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, H5DetailsActivity.class)
                        .putExtra("title",popupData.getPopupName())
                        .putExtra("url",popupData.getPopupUrl()));
                dismiss();
            }
        });
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        this.dismiss();
    }

    public AskTipsDialog(Context context, PopupBean.DataBeanX.DataBean popupData) {
        super(context, R.style.dialog);
        this.context = context;
        this.popupData = popupData;
    }
}
