/*
 * Shows one page of a YouXuanBean list in a grid. It holds the whole list plus a page index and
 * page size, and every page-local position is shifted by pageIndex * pageSize into that list.
 * getCount sizes the page, and getView recycles rows through a GridItemHolder tag before binding a
 * name and image.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.bean.love.YouXuanBean;

import java.util.List;

public class GridPageAdapter extends BaseAdapter{

    private LayoutInflater layoutInflater;

    private List<YouXuanBean> life;
    private int pageIndex;
    private int pageSize;

    public GridPageAdapter(Context context, List<YouXuanBean> life, int pageIndex, int pageSize) {
        layoutInflater = LayoutInflater.from(context);
        this.life = life;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Full pages return pageSize, and the last page returns the remainder. With 10 items and
        // pageSize 4, page 0 gives 4 because 10 > 4. Page 2 gives 10 - 8 = 2 because 10 > 12 is
        // false. With 8 items, page 1 gives 8 - 4 = 4.
        if (life.size() > (pageIndex + 1) * pageSize) {
            return pageSize;
        } else {
            return life.size() - pageIndex * pageSize;
        }
    }

    @Override
    public Object getItem(int position) {
        return life.get(position + pageIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // Ids are absolute list indexes, so they differ across pages that share the same local
        // positions.
        return position + pageIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_youxuan_gridview, parent, false);
            holder = new GridItemHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.img);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }

        // This is the same offset used by getItem, turning the grid position into an index in the
        // full list.
        int postionL = position + pageIndex * pageSize;
        holder.nameText.setText(life.get(postionL).getName());
        // getImg is used directly as a drawable resource id.
        holder.image.setImageResource(life.get(postionL).getImg());

        return convertView;
    }


    class GridItemHolder {
        ImageView image;
        TextView nameText;
    }

}
