// Stand-in for BaseRecyclerViewAdapterHelper 2.x listener.OnItemSwipeListener under its obfuscated name kt (library not served by any registry).
package unnamed;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * Swipe events of a BaseItemDraggableAdapter. OnItemSwipeListener is the readable name of the
 * same listener; it extends this type and forwards to its own method names.
 */
public interface kt {
    /** onItemSwipeStart */
    void b(RecyclerView.ViewHolder viewHolder, int pos);

    /** clearView */
    void a(RecyclerView.ViewHolder viewHolder, int pos);

    /** onItemSwiped */
    void c(RecyclerView.ViewHolder viewHolder, int pos);

    /** onItemSwipeMoving */
    void a(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
