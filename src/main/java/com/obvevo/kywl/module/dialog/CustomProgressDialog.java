/*
 * Loading dialog that shows a caller-supplied message beside an image running the
 * loading_animation resource. The text and the animation are applied in onCreate after binding, so
 * the message is fixed when the dialog is constructed.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvevo.kywl.R;

/**
 * @功能: Loading画面
 */

public class CustomProgressDialog extends Dialog {

    @BindView(R.id.tv_message)
    TextView tv_message;
    private String message;
    private Context context;
    @BindView(R.id.wait)
    ImageView waitImage;

    public CustomProgressDialog(Context context, String strMessage) {
        super(context, R.style.dialog2);
        this.context = context;
        message = strMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_progress);
        ButterKnife.bind(this);
        setupContent();
    }

    private void setupContent() {
        // A null message leaves the text view empty.
        tv_message.setText(message);
        Animation circle_anim = AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        // setAnimation attaches the animation so it plays when the image is drawn, rather than
        // starting it at once.
        waitImage.setAnimation(circle_anim);
    }
}
