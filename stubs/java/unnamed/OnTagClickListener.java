// Stands in for com.hhl.library.OnTagClickListener under a renamed name; callers override either onItemClick or onTagClick.
package unnamed;

import android.view.View;

import com.hhl.library.FlowTagLayout;

public interface OnTagClickListener extends com.hhl.library.OnTagClickListener {
    @Override
    default void onItemClick(FlowTagLayout parent, View view, int position) {
        onTagClick(parent, view, position);
    }

    default void onTagClick(FlowTagLayout parent, View view, int position) {
    }
}
