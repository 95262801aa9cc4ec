/*
 * Lists plain strings as rows of item_answer, each with a copy button. A tap on the button puts
 * the row's shown text on the clipboard as plain text, shows a toast, then opens
 * OpenAppTipsDialog. getItemViewType returns the position, so every row has its own view type and
 * holders are not shared between positions.
 */
package com.obvevo.kywl.adapters.love;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.module.dialog.OpenAppTipsDialog;

import java.util.List;

import unnamed.ToastUtil;

public class AnswerDemoAdapter extends AbsRecyclerViewAdapter {
    private final List<String> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItemClick((ClickableViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public AnswerDemoAdapter(RecyclerView aView, List<String> objects) {
        super(aView);
        this.items = objects;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        setContext(viewGroup.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_answer, viewGroup, false));
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int i1) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // A null entry is shown as "null" through the string concatenation, and that is also
            // what the copy button copies.
            itemHolder.tvAnswer.setText("" + items.get(i1));
            itemHolder.btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is read from the view at tap time, not from items, so it matches
                    // exactly what the row shows.
                    String text = itemHolder.tvAnswer.getText().toString();
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", text);
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.show("复制成功！");
                    new OpenAppTipsDialog(getContext()).show();
                }
            });
        }

        super.bindItemClick(holder, i1);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView reuses a holder only for the same view type, so with one type per position
        // no row's holder is handed to another row. createItemViewHolder ignores the type and
        // inflates the same layout for each.
        return position;
    }

    public static class ItemViewHolder extends ClickableViewHolder {
        TextView tvAnswer;
        Button btnCopy;

        public ItemViewHolder(View view) {
            super(view);
            tvAnswer = (TextView) findView(R.id.tv_answer);
            btnCopy = (Button) findView(R.id.tv_copy);
        }
    }
}
