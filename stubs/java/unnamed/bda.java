// Stands in for com.hhl.library.OnTagClickListener under its obfuscated name: a(..) = onItemClick(..).
package unnamed;

import android.view.View;

import com.hhl.library.FlowTagLayout;

public interface bda extends com.hhl.library.OnTagClickListener {
    void a(FlowTagLayout parent, View view, int position);

    @Override
    default void onItemClick(FlowTagLayout parent, View view, int position) {
        a(parent, view, position);
    }
}
