/*
 * Fills RecyclerView rows with tests, each row showing a background and an icon that cycle through
 * fixed drawable sets, plus the test status, title, test count and accuracy. The background
 * repeats every four positions. The icon repeats every eight positions within the set chosen by
 * style, which comes from the constructor's flag; a style other than 2, 3 or 4 leaves the icon
 * alone. The create step inflates item_test. The bind step fills the row and then calls the base
 * bindItemClick. Recycling runs only the base behaviour, since images come from drawable
 * resources, not Glide.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.TestListBean;

import java.util.List;

public class TestAdapter extends AbsRecyclerViewAdapter{
    /**
     * Only the values 2, 3 and 4 have an effect, each picking an eight-drawable icon set in
     * bindItemClick.
     */
    private final int style;
    private final List<TestListBean.DataBeanX.DataBean> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        clearImage((ClickableViewHolder) holder);
    }

    /**
     * flag is stored as style and can't change later, so showing a different icon set needs a new
     * adapter.
     */
    public TestAdapter(RecyclerView recyclerView, List<TestListBean.DataBeanX.DataBean> items, int flag) {
        super(recyclerView);
        this.items = items;
        this.style = flag;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
       // Every row uses item_test whatever the viewType, so every holder is an ItemViewHolder.
       return new ItemViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_test, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder vh = (ItemViewHolder) holder;
            // The background cycles through bg_test1 to bg_test4 by position modulo 4, each at
            // alpha 0.9. For example, position 6 gives 6 % 4 = 2, which selects bg_test3.
            switch (position%4){
                case 0:
                    vh.background.setBackgroundResource(R.drawable.bg_test1);
                    vh.background.setAlpha(0.9f);
                    break;
                case 1:
                    vh.background.setBackgroundResource(R.drawable.bg_test2);
                    vh.background.setAlpha(0.9f);
                    break;
                case 2:
                    vh.background.setBackgroundResource(R.drawable.bg_test3);
                    vh.background.setAlpha(0.9f);
                    break;
                case 3:
                    vh.background.setBackgroundResource(R.drawable.bg_test4);
                    vh.background.setAlpha(0.9f);
                    break;
                default:
                    vh.background.setBackgroundResource(R.drawable.bg_test1);
                    vh.background.setAlpha(0.9f);
                    break;
            }

            // Within the set that style picks, the icon is chosen by position modulo 8. Style 2
            // uses qimg1 to qimg8, style 3 uses img9 to img16 and style 4 uses img17 to img24. For
            // example, style 3 at position 10 gives 10 % 8 = 2, which selects img11.
            switch (style){
                case 2:
                    switch (position%8){
                        case 0:
                            // The drawable is set as the ImageView's background, not its image
                            // source, and the view is dimmed to alpha 0.9.
                            vh.image.setBackgroundResource(R.drawable.qimg1);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 1:
                            vh.image.setBackgroundResource(R.drawable.qimg2);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 2:
                            vh.image.setBackgroundResource(R.drawable.qimg3);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 3:
                            vh.image.setBackgroundResource(R.drawable.qimg4);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 4:
                            vh.image.setBackgroundResource(R.drawable.qimg5);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 5:
                            vh.image.setBackgroundResource(R.drawable.qimg6);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 6:
                            vh.image.setBackgroundResource(R.drawable.qimg7);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 7:
                            vh.image.setBackgroundResource(R.drawable.qimg8);
                            vh.image.setAlpha(0.9f);
                            break;
                        default:
                            vh.image.setBackgroundResource(R.drawable.qimg1);
                            vh.image.setAlpha(0.9f);
                            break;
                    }
                    break;
                case 3:
                    switch (position%8){
                        case 0:
                            // Style 3 maps positions 0 to 7 (mod 8) onto img9 through img16.
                            vh.image.setBackgroundResource(R.drawable.img9);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 1:
                            vh.image.setBackgroundResource(R.drawable.img10);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 2:
                            vh.image.setBackgroundResource(R.drawable.img11);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 3:
                            vh.image.setBackgroundResource(R.drawable.img12);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 4:
                            vh.image.setBackgroundResource(R.drawable.img13);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 5:
                            vh.image.setBackgroundResource(R.drawable.img14);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 6:
                            vh.image.setBackgroundResource(R.drawable.img15);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 7:
                            vh.image.setBackgroundResource(R.drawable.img16);
                            vh.image.setAlpha(0.9f);
                            break;
                        default:
                            vh.image.setBackgroundResource(R.drawable.img9);
                            vh.image.setAlpha(0.9f);
                            break;
                    }
                    break;
                case 4:
                    switch (position%8){
                        case 0:
                            // Style 4 maps positions 0 to 7 (mod 8) onto img17 through img24.
                            vh.image.setBackgroundResource(R.drawable.img17);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 1:
                            vh.image.setBackgroundResource(R.drawable.img18);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 2:
                            vh.image.setBackgroundResource(R.drawable.img19);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 3:
                            vh.image.setBackgroundResource(R.drawable.img20);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 4:
                            vh.image.setBackgroundResource(R.drawable.img21);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 5:
                            vh.image.setBackgroundResource(R.drawable.img22);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 6:
                            vh.image.setBackgroundResource(R.drawable.img23);
                            vh.image.setAlpha(0.9f);
                            break;
                        case 7:
                            vh.image.setBackgroundResource(R.drawable.img24);
                            vh.image.setAlpha(0.9f);
                            break;
                        default:
                            vh.image.setBackgroundResource(R.drawable.img17);
                            vh.image.setAlpha(0.9f);
                            break;
                    }
                    break;

                // With any other style the icon view isn't touched, so a reused holder keeps
                // whatever background it had before.
                default:
                    break;
            }


            // An isTest value of 1 shows 未测试 (not tested) and 2 shows 已测试 (tested). Any other
            // value leaves the status text unchanged, which on a reused holder is the previous
            // item's.
            if(items.get(position).getIsTest()==1){
                vh.status.setText("未测试");
            }else if(items.get(position).getIsTest()==2){
                vh.status.setText("已测试");
            }
            vh.title.setText(""+items.get(position).getTitle());
            // The "" prefix turns the numeric test count into text for setText.
            vh.count.setText(""+items.get(position).getTestNum());
            // Appends " 准确率" (accuracy rate) to the value, so 85 shows as "85 准确率".
            vh.precision.setText(items.get(position).getExact()+" 准确率");
        }
        // Runs after all the row's views are filled.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, otherwise there is one row per test.
        return items != null ? items.size() : 0;
    }

    /**
     * Called from onViewRecycled. Only the base recycling runs here, because icons and backgrounds
     * are drawable resources with no Glide request to cancel.
     */
    public void clearImage(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public class ItemViewHolder extends ClickableViewHolder {
        RelativeLayout background;
        ImageView image;
        TextView status, title, count, precision;

        public ItemViewHolder(View itemView) {
            super(itemView);
            status = (TextView) findView(R.id.tv_test_status);
            title  = (TextView) findView(R.id.tv_title);
            count  = (TextView) findView(R.id.tv_num);
            precision = (TextView) findView(R.id.tv_precision_rate);
            // rl_bg in item_test must be a RelativeLayout, or this cast throws ClassCastException
            // when the holder is built.
            background = (RelativeLayout) findView(R.id.rl_bg);
            image = (ImageView) findView(R.id.img_type);
        }
    }
}
