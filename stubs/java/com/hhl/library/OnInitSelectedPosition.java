// Stands in for FlowTagLayout's (com.hhl) interface by which an adapter marks the tags that start out selected.
package com.hhl.library;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
