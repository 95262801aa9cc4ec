/*
 * Top-anchored, full-width dialog that lists catNames in a four-column grid and reports taps to
 * the OnCatClickListener supplied by CollectCatsListActivity. Tapping rl_shagnla closes it. The
 * constructor only stores its arguments. onCreate inflates the layout, binds the views, sizes the
 * window and then builds the adapter, since the RecyclerView field is null until binding runs.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.CollectCatsAdapter;
import com.obvevo.kywl.module.activity.CollectCatsListActivity;

import java.util.List;

public class CollectCatsDialog extends Dialog implements AbsRecyclerViewAdapter.ItemClickListener{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_shagnla)
    RelativeLayout rlShagnla;
    /**
     * Held by reference and handed straight to the adapter.
     */
    private final List<String> catNames;
    private Context context;
    private CollectCatsAdapter adapter;
    private OnCatClickListener listener;
    private boolean loaded = false;



    public CollectCatsDialog(CollectCatsListActivity context, List<String> catNames, OnCatClickListener listener) {
        super(context, R.style.TopDialogStyle);
        this.context = context;
        this.catNames = catNames;
        this.listener = listener;
    }

    @OnClick(R.id.rl_shagnla)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_all_column);
        ButterKnife.bind(this);
        setupWindow();
        initViews();
    }

    private void initViews(){
        setupRecyclerView();
    }

    private void setupRecyclerView(){
        recyclerView.setHasFixedSize(true);
        // Four columns, so for example ten names lay out as rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter =  new CollectCatsAdapter(recyclerView, catNames);
        recyclerView.setAdapter(adapter);
        // Registering this dialog routes item taps to onItemClick2.
        adapter.setOnItemClickListener(this);
    }

    private void setupWindow(){
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        // Runs after setContentView so it applies to the inflated window. MATCH_PARENT width with
        // WRAP_CONTENT height lets the grid's row count set the dialog's height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // Passes the RecyclerView itself as the view, not the tapped cell, so receivers should
        // rely on position, which is an index into catNames.
        listener.onCatClick(recyclerView,position);

    }

    public interface OnCatClickListener{
        void onCatClick(View view,int position);
    }
}
