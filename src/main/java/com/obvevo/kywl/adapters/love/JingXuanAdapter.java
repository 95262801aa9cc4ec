/*
 * Fills a RecyclerView with question cards, each showing title, description, reward, grab count,
 * answer, an optional class tag, the asker's name, a sex icon, an avatar and a member logo.
 * bindItemClick fills every view from the item at the bound position, with fallbacks for a missing
 * name or tag. onViewRecycled cancels the avatar load when the row is reused.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.JingXuanBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class JingXuanAdapter extends AbsRecyclerViewAdapter {

    private final List<JingXuanBean.DataBeanX.DataBean> quizList;
    /**
     * Rebuilt on every bind; it only carries the avatar's placeholder and error drawable, both
     * icon_img_none.
     */
    private RequestOptions requestOptions;

    public JingXuanAdapter(RecyclerView recyclerView, List<JingXuanBean.DataBeanX.DataBean> quizList) {
        super(recyclerView);
        this.quizList = quizList;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_jingxuan, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder clickableViewHolder, int position) {
        if (clickableViewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) clickableViewHolder;
            // The empty-string prefix shows a null title, description or answer as the text null
            // rather than an empty view.
            itemHolder.titleText.setText("" + quizList.get(position).getQuiz());
            itemHolder.descText.setText("" + quizList.get(position).getQuizdescribe());
            itemHolder.rewardText.setText(quizList.get(position).getReward() + "蜜钻");//悬赏的蜜钻
            itemHolder.qiangNumText.setText(quizList.get(position).getNumber() + "人已抢");
            itemHolder.answerText.setText("" + quizList.get(position).getAnswer());

            // A null or empty class name hides the tag with GONE, so it takes no space in the row;
            // a recycled row becomes visible again when the next item has a name.
            if (quizList.get(position).getSeekClassName() != null && !quizList.get(position).getSeekClassName().equals("")) {
                itemHolder.typeText.setVisibility(View.VISIBLE);
                itemHolder.typeText.setText(quizList.get(position).getSeekClassName());
            } else {
                itemHolder.typeText.setVisibility(View.GONE);
            }
            // A null or empty user name shows a fixed placeholder name instead.
            if (quizList.get(position).getUserName() != null && !"".equals(quizList.get(position).getUserName())) {
                itemHolder.nameText.setText("" + quizList.get(position).getUserName());
            } else {
                itemHolder.nameText.setText("无名小卒");
            }
            // A sex of 0 or 1 shows the male icon and 2 the female icon; any other value leaves
            // the icon as it was.
            if ("" + quizList.get(position).getUserSex() == null || ("").equals(quizList.get(position).getUserSex()) || quizList.get(position).getUserSex() == 0) {
                itemHolder.sexIcon.setImageResource(R.drawable.icon_sex_male);
            } else {

                if (quizList.get(position).getUserSex() == 1) {
                    itemHolder.sexIcon.setImageResource(R.drawable.icon_sex_male);
                } else if (quizList.get(position).getUserSex() == 2) {
                    itemHolder.sexIcon.setImageResource(R.drawable.icon_sex_female);
                }
            }
            requestOptions = new RequestOptions().error(R.drawable.icon_img_none).placeholder(R.drawable.icon_img_none);
            // Appending an empty string hands a null avatar URL to Glide as the text null rather
            // than as null.
            Glide.with(getContext()).load(quizList.get(position).getUserImg() + "").apply(requestOptions).into(itemHolder.headImage);
            // The member logo loads with no placeholder or error drawable, and it is not cleared
            // when the row is recycled.
            Glide.with(getContext()).load(quizList.get(position).getMemberImage()).into(itemHolder.vipLogo);

        }
        super.bindItemClick(clickableViewHolder, position);
    }

    @Override
    public int getItemCount() {
        if (quizList != null) {
            return quizList.size();
        }
        return 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only the avatar load is cancelled here; the member logo keeps any pending load.
        CircleImageView image = ((ItemViewHolder) holder).headImage;
        if (image != null) {
            Glide.with(getContext()).clear(image);
        }
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView titleText = (TextView) findView(R.id.tv_title);
        TextView descText = (TextView) findView(R.id.tv_dec);
        TextView rewardText = (TextView) findView(R.id.tv_shang_money);//悬赏的蜜钻
        ImageView qiangIcon = (ImageView) findView(R.id.img_qiang);
        CircleImageView headImage = (CircleImageView) findView(R.id.img_head);
        TextView nameText = (TextView) findView(R.id.tv_name);
        TextView qiangNumText = (TextView) findView(R.id.tv_qiang_num);
        TextView answerText = (TextView) findView(R.id.tv_answer);
        ImageView sexIcon = (ImageView) findView(R.id.img_sex);
        TextView typeText = (TextView) findView(R.id.tv_type);
        ImageView vipLogo = (ImageView) findView(R.id.img_vip_logo);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
