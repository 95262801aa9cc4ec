/*
 * Lists question entries from a MyAskBean data list. Each row shows the question, its description,
 * the reward, an optional category, the asker's name, a sex icon and an avatar, plus an answer
 * button. The button's label and background depend on the adapter's type and the entry's answer
 * state. The type given to the constructor selects mode 1 or 2, which also changes the extras sent
 * when the button opens QuestionDetailsActivity. A tap made while SpUtil reports no login opens
 * LoginActivity2 instead. Avatars load through Glide, and onViewRecycled clears the avatar's
 * request.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.MyAskBean;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.QuestionDetailsActivity;

import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.SpUtil;
import unnamed.LogUtil;
import com.bumptech.glide.request.RequestOptions;

public class LeiTaiAdapter extends AbsRecyclerViewAdapter {
    private final List<MyAskBean.DataBeanX.DataBean> dataList;
    /**
     * Mode flag fixed at construction. Only 1 and 2 are acted on: with any other value, a
     * logged-in tap does nothing and the button keeps its layout label.
     */
    private final int type;
    private RequestOptions imageOptions;

    public LeiTaiAdapter(RecyclerView recyclerView, List<MyAskBean.DataBeanX.DataBean> dataList, int type) {
        super(recyclerView);
        this.dataList = dataList;
        this.type = type;
    }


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
        // Delegates to recycleItem, which expects the holder to be an ItemViewHolder.
        recycleItem((ClickableViewHolder) holder);
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        setContext(viewGroup.getContext());
        ItemViewHolder viewHolder = new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_leitai, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            ((ItemViewHolder) holder).tvTitle.setText("" + dataList.get(position).getQuiz());
            ((ItemViewHolder) holder).tvDec.setText("" + dataList.get(position).getQuizdescribe());
            ((ItemViewHolder) holder).tvShangMoney.setText("" + dataList.get(position).getReward() + "蜜钻");

            // Shows the category only for a non-null, non-empty class name and hides it with GONE
            // otherwise, so recycled rows don't keep an old label.
            if (dataList.get(position).getSeekClassName() != null && !dataList.get(position).getSeekClassName().equals("")) {
                ((ItemViewHolder) holder).tvType.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tvType.setText(dataList.get(position).getSeekClassName());
            } else {
                ((ItemViewHolder) holder).tvType.setVisibility(View.GONE);
            }


            // A null or empty user name falls back to a fixed placeholder name.
            if (dataList.get(position).getUserName() != null && !"".equals(dataList.get(position).getUserName())) {
                ((ItemViewHolder) holder).tvName.setText("" + dataList.get(position).getUserName());
            } else {
                ((ItemViewHolder) holder).tvName.setText("无名小卒");
            }


            // In effect, sex 0 and 1 get the male icon and 2 gets the female icon. Any other value
            // leaves whatever icon the recycled view last had.
            if (("" + dataList.get(position).getUserSex()) != null && !"".equals(dataList.get(position).getUserSex()) && dataList.get(position).getUserSex() != 0) {
                if (dataList.get(position).getUserSex() == 1) {
                    ((ItemViewHolder) holder).imgSex.setImageResource(R.drawable.icon_sex_male);
                } else if (dataList.get(position).getUserSex() == 2) {
                    ((ItemViewHolder) holder).imgSex.setImageResource(R.drawable.icon_sex_female);
                }
            } else {
                ((ItemViewHolder) holder).imgSex.setImageResource(R.drawable.icon_sex_male);
            }


            // The same drawable serves as placeholder and error image, so the avatar shows
            // icon_img_none while loading and after a failed load.
            imageOptions = new RequestOptions().error(R.drawable.icon_img_none).placeholder(R.drawable.icon_img_none);
            // Appending "" turns a null image URL into the string "null" before it reaches Glide.
            Glide.with(getContext()).load(dataList.get(position).getUserImg() + "").apply(imageOptions).into(((ItemViewHolder) holder).imgHead);


            ((ItemViewHolder) holder).btnAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked at tap time, not bind time, so logging in after the row was
                    // drawn applies on the next tap.
                    if (SpUtil.isLoggedIn()) {
                        // Mode 1 sends the entry id plus a type extra of "ask"; mode 2 sends only
                        // the id.
                        if (type == 1) {
                            getContext().startActivity(new Intent(getContext(), QuestionDetailsActivity.class).putExtra("id", dataList.get(position).getId()).putExtra("type", "ask"));
                        } else if (type == 2) {
                            getContext().startActivity(new Intent(getContext(), QuestionDetailsActivity.class).putExtra("id", dataList.get(position).getId()));
                        }
                    } else {
                        getContext().startActivity(new Intent(getContext(), LoginActivity2.class));
                    }
                }
            });

            // In mode 1, states 2 and 1 use the red background with different labels and state 3
            // uses the gray one. Any other state keeps the recycled button's previous label and
            // background.
            if (type == 1) {
                if (dataList.get(position).getIsAnswer() == 2) {
                    ((ItemViewHolder) holder).btnAnswer.setText("已完结");
                    ((ItemViewHolder) holder).btnAnswer.setBackgroundResource(R.drawable.shape_radiu10_red_gradient_bg);
                } else if (dataList.get(position).getIsAnswer() == 1) {
                    ((ItemViewHolder) holder).btnAnswer.setBackgroundResource(R.drawable.shape_radiu10_red_gradient_bg);
                    ((ItemViewHolder) holder).btnAnswer.setText("看答案");
                } else if(dataList.get(position).getIsAnswer()== 3){
                    ((ItemViewHolder) holder).btnAnswer.setText("已失效");
                    ((ItemViewHolder) holder).btnAnswer.setBackgroundResource(R.drawable.shape_radiu10_gray_gradient_bg);
                }
            } else if (type == 2) {
                // In mode 2, state 2 gets the red answered style. State 1 splits on answer type:
                // types 2 and 3 get the gray expired style, and anything else gets the red
                // unanswered style. Other states leave the button unchanged.
                if (dataList.get(position).getIsAnswer() == 2) {
                    ((ItemViewHolder) holder).btnAnswer.setText("已回答");
                    ((ItemViewHolder) holder).btnAnswer.setBackgroundResource(R.drawable.shape_radiu10_red_gradient_bg);
                } else if (dataList.get(position).getIsAnswer() == 1) {
                    // An exception while reading the answer type or styling the button is logged,
                    // and the button keeps its previous look.
                    try {
                        if(dataList.get(position).getAnswertype()==2||dataList.get(position).getAnswertype()==3){
                            ((ItemViewHolder) holder).btnAnswer.setText("已失效");
                            ((ItemViewHolder) holder).btnAnswer.setBackgroundResource(R.drawable.shape_radiu10_gray_gradient_bg);
                        }else {
                            ((ItemViewHolder) holder).btnAnswer.setText("未回答");
                            ((ItemViewHolder) holder).btnAnswer.setBackgroundResource(R.drawable.shape_radiu10_red_gradient_bg);
                        }
                    } catch (Exception e) {
                        LogUtil.logException(e);
                    }
                }
            }


        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    /**
     * Runs the base recycle, then clears any Glide load on the avatar so a reused row neither
     * shows nor receives an earlier entry's image. The cast assumes an ItemViewHolder.
     */
    public void recycleItem(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView articleImage = ((ItemViewHolder) holder).imgHead;
        if (null != articleImage)
            Glide.with(getContext()).clear(articleImage);
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView tvTitle;
        TextView tvDec;
        TextView tvShangMoney;
        ImageView imgHead;
        TextView tvName;
        Button btnAnswer;
        ImageView imgSex;
        TextView tvType;

        /**
         * Looks up each child view once by id, so binding only sets content.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) findView(R.id.tv_title);
            tvDec = (TextView) findView(R.id.tv_dec);
            tvShangMoney = (TextView) findView(R.id.tv_shang_money);
            imgHead = (ImageView) findView(R.id.img_head);
            tvName = (TextView) findView(R.id.tv_name);
            btnAnswer = (Button) findView(R.id.btn_answer);
            imgSex = (ImageView) findView(R.id.img_sex);
            tvType = (TextView) findView(R.id.tv_type);

        }
    }

}
