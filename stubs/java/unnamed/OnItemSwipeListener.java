// Stand-in for BaseRecyclerViewAdapterHelper 2.x listener.OnItemSwipeListener under the renamed name OnItemSwipeListener (same type as kt).
package unnamed;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

public interface OnItemSwipeListener extends kt {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

    @Override
    default void b(RecyclerView.ViewHolder viewHolder, int pos) {
        onItemSwipeStart(viewHolder, pos);
    }

    @Override
    default void a(RecyclerView.ViewHolder viewHolder, int pos) {
        clearView(viewHolder, pos);
    }

    @Override
    default void c(RecyclerView.ViewHolder viewHolder, int pos) {
        onItemSwiped(viewHolder, pos);
    }

    @Override
    default void a(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        onItemSwipeMoving(canvas, viewHolder, dX, dY, isCurrentlyActive);
    }
}
