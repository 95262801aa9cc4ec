/*
 * Connects LearnMusicListFragment2's annotated fields and its click handler to views inside a
 * given root view. The constructor looks up each required id, casts it to the field's type and
 * assigns it to the target. It gives ll_sequence and ll_play debouncing listeners that both
 * forward to onViewClicked. unbind clears the fields and detaches the listeners. It must run at
 * most once, because a second call throws.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class LearnMusicListFragment2_ViewBinding<T extends LearnMusicListFragment2> implements Unbinder {
    /**
     * Set to null by unbind, and unbind checks it to detect a repeated call.
     */
    protected T target;

    /**
     * The clickable views are kept so unbind can remove their listeners after the target's fields
     * have been cleared.
     */
    private View viewLlSequence;

    private View viewLlPlay;

    @UiThread
    public LearnMusicListFragment2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If the id is absent from source, findRequiredView throws, and the description string
        // names the field and method in the error message.
        view = Utils.findRequiredView(source, R.id.ll_sequence, "field 'llSequence' and method 'onViewClicked'");
        target.llSequence = Utils.castView(view, R.id.ll_sequence, "field 'llSequence'", LinearLayout.class);
        viewLlSequence = view;
        // DebouncingOnClickListener ignores a further click that arrives before its reset runs, so
        // a rapid double tap produces a single onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_play, "field 'llPlay' and method 'onViewClicked'");
        target.llPlay = Utils.castView(view, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
        viewLlPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.imgPlayState = Utils.findRequiredViewAsType(source, R.id.img_play_state, "field 'imgPlayState'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.llSequence = null;
        target.llPlay = null;
        target.recyclerView = null;
        target.tvNum = null;
        target.imgPlayState = null;

        // Detaching the listeners removes the views' references to the target through the
        // anonymous classes.
        viewLlSequence.setOnClickListener(null);
        viewLlSequence = null;
        viewLlPlay.setOnClickListener(null);
        viewLlPlay = null;

        this.target = null;
    }
}
