/*
 * Shows a dialog pinned to the top of the screen with a four-column grid of category entries and
 * reports which entry was tapped. The constructor only stores the list and listener. onCreate
 * inflates the layout, binds the views, sizes the window and then builds the grid. The grid's item
 * clicks come back to this dialog through onItemClick2, which hands the position to the caller's
 * OnCatClickListener. Tapping the rl_shagnla area closes the dialog.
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
import com.obvevo.kywl.adapters.love.AllCatsAdapter;
import com.obvevo.kywl.bean.love.ActualCatsBean;

import java.util.List;

public class AllCatsDialog extends Dialog implements AbsRecyclerViewAdapter.ItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Context context;
    private AllCatsAdapter adapter;
    private OnCatClickListener clickListener;
    private boolean initialized = false;
    private final List<ActualCatsBean.DataBeanX.DataBean> cats;
    @BindView(R.id.rl_shagnla)
    RelativeLayout rlShagnla;

    /**
     * The list is held by reference and given to the adapter in setupRecyclerView, so it must be
     * non-null by the time onCreate runs.
     */
    public AllCatsDialog(Context context, List<ActualCatsBean.DataBeanX.DataBean> cats, OnCatClickListener listener) {
        super(context, R.style.TopDialogStyle);
        this.context = context;
        this.cats = cats;
        this.clickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_all_column);
        // Binding must come after setContentView, because the views it looks up live in that
        // layout; setupRecyclerView then relies on recyclerView already being bound.
        ButterKnife.bind(this);
        setupWindow();
        init();
    }

    private void init() {

        setupRecyclerView();
    }


    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);

        // layout manager
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new AllCatsAdapter(recyclerView, cats);

        recyclerView.setAdapter(adapter);

        // Registering this dialog sends item taps to onItemClick2; without it, taps would not
        // reach the caller.
        adapter.setOnItemClickListener(this);
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    @OnClick(R.id.rl_shagnla)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // The callback receives the RecyclerView itself, not the tapped cell, plus the adapter
        // position; a null listener here would throw on the first tap.
        clickListener.onCatClicked(recyclerView, position);
    }

    public interface OnCatClickListener {
        void onCatClicked(View v, int position);
    }
}
