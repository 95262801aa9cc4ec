/*
 * Shows collected article beans in a draggable base adapter using the selected_articles_item
 * layout. The base class calls convert once per row. convert loads the picture through Glide with
 * a default placeholder and error image, center-crop, and rounded corners, then sets the title, a
 * slice of the creation time, and the class name.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvevo.kywl.R;
import com.obvevo.kywl.bean.love.CollectBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class MessageAdapter extends BaseItemDraggableAdapter<CollectBean.DataBeanX.DataBean, BaseViewHolder> {
    private final Context context;
    private final List<CollectBean.DataBeanX.DataBean> items;

    public MessageAdapter(Context context, List<CollectBean.DataBeanX.DataBean> items) {


        // The same list is handed to the base adapter and kept in items, so both see the same
        // data.
        super(R.layout.selected_articles_item, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {

        // items must be non-null here, because size() is called without a check.
        return items.size();
    }


    @Override
    protected void convert(BaseViewHolder helper, CollectBean.DataBeanX.DataBean item) {
        // The options are rebuilt for each row. The same default drawable is used while loading
        // and when loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.icon_img_default)
                .error(R.drawable.icon_img_default)
                .priority(Priority.LOW)
                .transforms(new CenterCrop(), new RoundedCorners(2));

        Glide.with(context)
                .load(item.getPiclink())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.img_articles));
        helper.setText(R.id.tv_title, "" + item.getTitle())
                .setText(R.id.tv_time, "" + item.getCreateTime().substring(5, 11))
                .setText(R.id.tv_type, "" + item.getHandpickClassName());

    }
}
