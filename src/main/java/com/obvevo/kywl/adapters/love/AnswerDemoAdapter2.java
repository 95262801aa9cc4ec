/*
 * Shows a list of sample answers in a RecyclerView, each row with a text line, a gender icon and a
 * copy button. onCreateViewHolder inflates a row and stores the parent's context. onBindViewHolder
 * hands each row to bindItemClick, which picks the icon and the copy-button visibility from the
 * stored "sex" preference and the item's status. Tapping the copy button puts the row's current
 * text on the system clipboard, shows a toast and opens an OpenAppTipsDialog.
 */
package com.obvevo.kywl.adapters.love;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.ListBean;
import com.obvevo.kywl.module.dialog.OpenAppTipsDialog;

import java.util.LinkedList;

import unnamed.SpUtil;
import unnamed.ToastUtil;

public class AnswerDemoAdapter2 extends AbsRecyclerViewAdapter {
    private final LinkedList<ListBean> items;

    public AnswerDemoAdapter2(RecyclerView recyclerView, LinkedList<ListBean> items) {
        super(recyclerView);
        this.items = items;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context stored here is later used for resources, the clipboard service and the
        // dialog, so a holder must be created before any bind or click uses it.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_answer_demo, parent, false));
    }

    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder b = (ItemViewHolder) holder;
            // The preference defaults to 1 when unset. With sex 1, status 1 rows get the male icon
            // and a copy button, and status 2 rows get the female icon and no button. With sex 2,
            // status 1 rows get the male icon with no button, and status 2 rows get the female
            // icon with a button.
            if (SpUtil.getInt("sex", 1)==1){
                b.sexIcon.setBackgroundResource(R.drawable.icon_female);
                if (items.get(position).getStatus()==1){
                    b.sexIcon.setBackgroundResource(R.drawable.icon_male);
                    b.copyButton.setVisibility(View.VISIBLE);
                    b.answerText.setText(""+items.get(position).getChatTitle());
                }else if (items.get(position).getStatus()==2){
                    b.sexIcon.setBackgroundResource(R.drawable.icon_female);
                    b.copyButton.setVisibility(View.GONE);
                    b.answerText.setText(""+items.get(position).getChatTitle());
                }
            }else if (SpUtil.getInt("sex", 1)==2){
                b.sexIcon.setBackgroundResource(R.drawable.icon_male);
                if (items.get(position).getStatus()==1){
                    b.sexIcon.setBackgroundResource(R.drawable.icon_male);
                    b.copyButton.setVisibility(View.GONE);
                    b.answerText.setText(""+items.get(position).getChatTitle());
                }else if (items.get(position).getStatus()==2){
                    b.sexIcon.setBackgroundResource(R.drawable.icon_female);
                    b.copyButton.setVisibility(View.VISIBLE);
                    b.answerText.setText(""+items.get(position).getChatTitle());
                }
            }
            // A new listener is set on each bind, and it reads answerText only when clicked, so
            // the copied text is whatever the row shows at that moment rather than a value
            // captured here.
            b.copyButton.setOnClickListener(new View.OnClickListener() {
                public String copiedText;
                @Override
                public void onClick(View v) {
                    copiedText = b.answerText.getText().toString();//获取要复制的文本
                    //获取剪贴板管理器：
                    ClipboardManager cm
                            = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", copiedText);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.show("复制成功！");
                    new OpenAppTipsDialog(getContext()).show();
                }
            });
        }

        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (items!=null)
            return items.size();
        else return 0;
    }
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView pools holders separately per
        // position and a holder is only rebound to the position it was created for.
        return position;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public static class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        /**
         * Field initializers run after super(itemView) returns, so findView can already search the
         * inflated row.
         */
        TextView answerText = (TextView) findView(R.id.tv_answer);
        ImageView copyButton = (ImageView) findView(R.id.tv_copy);
        ImageView sexIcon = (ImageView) findView(R.id.img_sex);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }


}
