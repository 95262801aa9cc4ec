/*
 * Fills a RecyclerView with at most three rows of advance-class entries. Each row shows an image
 * loaded through Glide, a name, a content text and a number. onCreateViewHolder inflates the row
 * layout and records the parent's context, which bindItemClick later hands to Glide.
 * onBindViewHolder sends every bind through bindItemClick, which fills the row and then calls the
 * base implementation. The list passed in is kept by reference and read again on every bind and
 * count.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.MiaoZhaoListBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class MiaozhaoAdapter_jinjie extends AbsRecyclerViewAdapter {
    /**
     * These annotated fields are filled and cleared by MiaozhaoAdapter_jinjie_ViewBinding, while
     * the rows are filled through ItemViewHolder's own fields.
     */
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private boolean loaded = false;
    private final List<MiaoZhaoListBean.DataBeanX.DataBean.AdvanceClassListBean> advanceClassList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns ItemViewHolder, which is a
        // ClickableViewHolder.
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The constructor calls size() on the list for the log, so the list must not be null here.
     */
    public MiaozhaoAdapter_jinjie(RecyclerView recyclerView, List<MiaoZhaoListBean.DataBeanX.DataBean.AdvanceClassListBean> advanceClassList) {
        super(recyclerView);
        this.advanceClassList = advanceClassList;
        Log.d("MiaozhaoAdapter_jinjie", "MiaozhaoAdapter_jinjie: ---" + advanceClassList.size());
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context is stored first because getContext() supplies the inflater on the next line,
        // and bindItemClick later passes it to Glide.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_miaozhao_rumen, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder holderItem = (ItemViewHolder) holder;
            // CenterCrop runs before RoundedCorners(2), so the 2-pixel corners are cut from the
            // already cropped image; the same default drawable shows while loading and on failure.
            RequestOptions mRequestOptions = new RequestOptions()
                    .priority(Priority.LOW)
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .transforms(new CenterCrop(), new RoundedCorners(2));

            Glide.with(getContext())
                    .load(advanceClassList.get(position).getAccessClassImage())
                    .apply(mRequestOptions)
                    .into(holderItem.image);

            // Appending "" turns a null value into the text "null" instead of passing null to
            // setText.
            holderItem.title.setText(advanceClassList.get(position).getAccessClassName()+"");
            holderItem.desc.setText(advanceClassList.get(position).getAccessClassContent()+"");
            // The number is the size of the whole list, not the row's position: with five entries,
            // each of the three visible rows shows 5.
            holderItem.count.setText(advanceClassList.size()+"");
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows; otherwise the count is capped, so 5 entries give 3 and 2
        // entries give 2.
        if (advanceClassList != null) {
           // show at most three items
           if(advanceClassList.size()<3){
               return advanceClassList.size();
           }else{
               return 3;
           }
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        /**
         * Field initializers run after super(itemView) returns, so each view is looked up once
         * when the holder is built.
         */
        ImageView image = (ImageView) findView(R.id.img_view);
        TextView title = (TextView) findView(R.id.tv_title);
        TextView count = (TextView) findView(R.id.tv_num);
        TextView desc = (TextView) findView(R.id.tv_dec);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
