/*
 * Feeds a chat list from MessageInfo items, using each message's own type as its view type. Type 1
 * gets a ChatAcceptViewHolder and type 2 gets a ChatSendViewHolder.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Context;
import android.view.ViewGroup;

import com.obvevo.kywl.bean.love.MessageInfo;
import com.obvevo.kywl.module.holder.ChatAcceptViewHolder;
import com.obvevo.kywl.module.holder.ChatSendViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ChatAdapter extends RecyclerArrayAdapter<MessageInfo> {

    public ChatAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;

        switch (viewType) {
            case 1:
                holder = new ChatAcceptViewHolder(parent);
                break;
            case 2:
                holder = new ChatSendViewHolder(parent);
                break;
        }

        return holder;
    }

    @Override
    public int getViewType(int position) {
        // The message type is the view type, so every MessageInfo must carry 1 or 2; other values
        // reach OnCreateViewHolder and get no holder.
        return getAllData().get(position).getType();
    }
}
