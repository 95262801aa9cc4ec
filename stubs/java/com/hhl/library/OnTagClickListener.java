// Stands in for FlowTagLayout's (com.hhl) tag click listener.
package com.hhl.library;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
