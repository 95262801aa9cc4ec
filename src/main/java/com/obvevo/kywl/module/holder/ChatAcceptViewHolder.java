/*
 * A chat row for a received message. The constructor inflates the left-side layout and binds its
 * views, and setData decrypts the message content into the text view and loads the avatar image.
 */
package com.obvevo.kywl.module.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvevo.kywl.R;
import com.obvevo.kywl.bean.love.MessageInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import com.bumptech.glide.Glide;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.LogUtil;

public class ChatAcceptViewHolder extends BaseViewHolder<MessageInfo> {


    @BindView(R.id.img_women)
    ImageView imgWomen;
    @BindView(R.id.tv_content_women)
    TextView tvContentWomen;
    @BindView(R.id.ll_women)
    LinearLayout llWomen;

    public ChatAcceptViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_ai_mentor_details_left);
        // The views are bound after super has inflated itemView, because the binding looks them up
        // inside it.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(MessageInfo date) {
        try {
            // If decryption fails, the text view is cleared so a recycled row's text is not shown.
            tvContentWomen.setText(AesCipher.decryptAes(date.getContent(), SecurityConstants.aesIv).trim());
        } catch (Exception e) {
            tvContentWomen.setText("");
            LogUtil.logException(e);
        }
        // The header value is passed to Glide as an Integer, which Glide treats as a drawable
        // resource id rather than a URL.
        Glide.with(getContext()).load(Integer.valueOf(date.getHeader())).into(imgWomen);
    }
}
