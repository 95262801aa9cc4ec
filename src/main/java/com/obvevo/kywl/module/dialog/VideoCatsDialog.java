/*
 * Shows a full-width panel pinned to the top of the window with the category list in a four-column
 * grid. The list and the caller's callback come in through the constructor and are bound in
 * onCreate. A tapped cell is passed to the caller with its view and position, and the collapse
 * control only dismisses.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.VideolCatsAdapter;

import java.util.List;

/**
 * 视频全部分类：从顶部展开的分类格子，点一个分类把位置交给调用方；点收起只关闭。
 */
public class VideoCatsDialog extends Dialog implements AbsRecyclerViewAdapter.ItemClickListener {
    private final List<String> cats;
    private final ItemClickListener listener;

    public VideoCatsDialog(Context context, List<String> cats, ItemClickListener listener) {
        super(context, R.style.TopDialogStyle);
        this.cats = cats;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_all_column);
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        // Full width and a height that wraps the grid; set on the window after setContentView.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        VideolCatsAdapter adapter = new VideolCatsAdapter(recyclerView, cats);
        recyclerView.setAdapter(adapter);
        // The dialog itself takes the adapter's clicks and forwards them; it does not dismiss on a
        // pick, so the caller decides whether to close it.
        adapter.setOnItemClickListener(this);
        // This control sends nothing to the listener.
        findViewById(R.id.rl_shagnla).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // Passes the clicked row's root view and the position the adapter reported; the dialog
        // stays open.
        listener.onItemClick(holder.itemView, position);
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }
}
