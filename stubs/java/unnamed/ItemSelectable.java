// Stands in for com.hhl.library.OnInitSelectedPosition under a renamed name: isSelectable = isSelectedPosition.
package unnamed;

import com.hhl.library.OnInitSelectedPosition;

public interface ItemSelectable extends OnInitSelectedPosition {
    boolean isSelectable(int position);

    @Override
    default boolean isSelectedPosition(int position) {
        return isSelectable(position);
    }
}
