/*
 * Feeds a tag list to a flow layout as TextViews. setData and addTags change the adapter's own
 * list, then call notifyDataSetChanged so the layout asks again for getCount and getView. getView
 * styles a label only when it has to create one, and rebinds just the text when it gets back a
 * recycled TextView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for a FlowTagLayout (the hot search words): one rounded label per item, showing the item's
 * text. setData replaces the tags, addTags appends them. No tag starts selected.
 */
public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context context;
    /**
     * Only the elements are copied in. Adding to or removing from the caller's list afterwards has
     * no effect until setData or addTags runs again.
     */
    private final List<T> items = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is cleared before adding, so two calls with the same list leave one copy of each
     * item. addTags keeps duplicates.
     */
    public void setData(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addTags(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names a slot rather than a tag once the data is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        // Only a TextView is reused. A null convertView, or any other kind of view, leads to a new
        // label, so each view is styled once.
        if (convertView instanceof TextView) {
            tv = (TextView) convertView;
        } else {
            tv = new TextView(context);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.parseColor("#FF333333"));
            int h = DensityUtils.dp2px(context, 12);
            int v = DensityUtils.dp2px(context, 5);
            tv.setPadding(h, v, h, v);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#FFF2F2F2"));
            bg.setCornerRadius(DensityUtils.dp2px(context, 14));
            tv.setBackground(bg);
        }
        // String.valueOf gives the item's toString text, and the text "null" for a null item.
        tv.setText(String.valueOf(items.get(position)));
        return tv;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
