/*
 * Shows an array of option strings as item_timing_rv_list rows, each with a checkbox, and checks
 * the row whose index equals selectedPosition. selectedPosition is static, so every instance
 * shares one selection. Nothing in this class writes it, so it is changed from outside, and the
 * list must be refreshed for the check mark to move.
 */
package com.obvevo.kywl.adapters.music;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;

public class Timingdapter extends AbsRecyclerViewAdapter {
    private final String[] options;
    /**
     * -1 matches no index, so no row is checked until this is set.
     */
    public static int selectedPosition = -1;

    public Timingdapter(RecyclerView mRecyclerView, String[] options) {
       super(mRecyclerView);
       this.options=options;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       setContext(parent.getContext());
       return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_timing_rv_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
       if (holder instanceof ItemViewHolder) {
          ((ItemViewHolder) holder).tvTitle.setText(""+options[position]);

          // The checkbox is set in both branches because a recycled holder keeps the state of the
          // row it showed before.
          if (selectedPosition == position) {
             ((ItemViewHolder) holder).checkBox.setChecked(true);
          } else {
             ((ItemViewHolder) holder).checkBox.setChecked(false);
          }

       }
       super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
       if (options != null) {
          return options.length;
       }
       return 0;
    }


    public class ItemViewHolder extends ClickableViewHolder {

       TextView tvTitle = (TextView) findView(R.id.tv_title);
       CheckBox checkBox = (CheckBox) findView(R.id.checkbox);

       public ItemViewHolder(View itemView) {
          super(itemView);
       }
    }
}
