/*
 * A row bound to a whole list of messages, using text views and layouts given to its constructor
 * instead of looking them up. Unlike the other chat holders, it shows content as received, without
 * decrypting it.
 */
package com.obvevo.kywl.module.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvevo.kywl.bean.love.MessageInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class ChatViewHolder extends BaseViewHolder<List<MessageInfo>> {

    TextView leftText;
    TextView rightText;
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    @Override
    public void setData(List<MessageInfo> date) {
        // Each message overwrites its side's text and switches visibility, so only the last
        // message's side stays visible. For example, [sex 1 "a", sex 2 "b"] leaves "a" hidden on
        // the left and "b" shown on the right. An empty list changes nothing.
        for (int i = 0; i < date.size(); i++) {
            if (date.get(i).getSex() == 1) {
                leftText.setText(date.get(i).getContent());
                leftLayout.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.GONE);
            } else {
                rightText.setText(date.get(i).getContent());
                rightLayout.setVisibility(View.VISIBLE);
                leftLayout.setVisibility(View.GONE);
            }
        }
    }

    public ChatViewHolder(View itemView, TextView leftText, TextView rightText, LinearLayout leftLayout, LinearLayout rightLayout) {
        super(itemView);
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
