/*
 * Feeds a tag layout from an internal list that starts empty and grows through addItems, which
 * appends and refreshes. Each row shows its item's text when the item is a String and gets a
 * DrawableTouchListener on its TextView. A right tap deletes the row's item and sets the static
 * PublishDynamicActivity.flowTagLayout to GONE or VISIBLE by whether items remain.
 * isSelectedPosition picks the rows that start selected.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.obvevo.kywl.R;
import com.obvevo.kywl.module.activity.PublishDynamicActivity;

import java.util.ArrayList;
import java.util.List;

public class TopicTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final List<T> items;
    private final Context context;
    /**
     * Overwritten on every getView, so it refers to the most recently bound row.
     */
    public TextView tagTextView;

    public TopicTagAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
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
    public long getItemId(int i) {
        return i;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is overwritten, so a fresh tag_item3 view and listener are created on every
        // call instead of reusing the passed view.
        convertView = LayoutInflater.from(context).inflate(R.layout.tag_item3, null);
        tagTextView = convertView.findViewById(R.id.tv_tag);

        Object o = items.get(position);
        // Items that are not Strings keep whatever text tag_item3 defines.
        if (o instanceof String) {
            String text = (String) o;
            tagTextView.setText(text);
        }
        // Tapping the right drawable removes the tag; the tag layout hides once empty
        DrawableTouchListener drawableTouchListener = new DrawableTouchListener(tagTextView, new DrawableTouchListener.OnDrawableClickListener() {
            @Override
            public void onRightClick(View v, Drawable drawable) {
                Log.d("TopicAdapter", "onRight: -------"+position);
                // position is the index captured when this row was bound. notifyDataSetChanged
                // below rebinds every row, so the remaining rows capture indexes that match the
                // shortened list.
                items.remove(position);
                Log.d("TopicAdapter", "onRight: ----"+items);
                if (items.size()==0){
                    PublishDynamicActivity.flowTagLayout.setVisibility(View.GONE);
                }else {
                    PublishDynamicActivity.flowTagLayout.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
            @Override
            public void onLeftClick(View v, Drawable drawable) {
            }
        });

        return convertView;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions report selected: with five tags, positions 0, 2 and 4 return true and 1
        // and 3 return false.
        if (position % 2 == 0) {
            return true;
        } else {
            return false;
        }
    }


   /**
    * The list is appended to, not replaced, so calling this twice with the same list shows each
    * tag twice.
    */
   public void addItems(List<T> list){
       this.items.addAll(list);
       Log.d("TopicAdapter", "onlyAddAll: --111-"+items);
       notifyDataSetChanged();
   }

}
