// Stands in for RecyclerCoverFlow: a horizontal RecyclerView that snaps an item to the centre, shrinks and fades the others, and reports the centred item.
package recycler.coverflow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerCoverFlow extends RecyclerView {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private OnItemSelectedListener listener;
    private int selectedPos;

    public RecyclerCoverFlow(Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain horizontal LinearLayoutManager lays the items side by side without overlap; the
        // library uses its own cover-flow layout manager, which stacks neighbouring items under
        // the centred one.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                shapeChildren();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    View centre = snapHelper.findSnapView(getLayoutManager());
                    if (centre != null) {
                        int position = getChildAdapterPosition(centre);
                        if (position != NO_POSITION && position != selectedPos) {
                            selectedPos = position;
                            if (listener != null) {
                                listener.onItemSelected(position);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        shapeChildren();
    }

    /** Items shrink to 70 % and fade to half as they move a width away from the centre. */
    private void shapeChildren() {
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float distance = Math.min(1f, Math.abs(childCentre - centre) / Math.max(1f, getWidth()));
            float scale = 1f - 0.3f * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(1f - 0.5f * distance);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedPos() {
        return selectedPos;
    }
}
