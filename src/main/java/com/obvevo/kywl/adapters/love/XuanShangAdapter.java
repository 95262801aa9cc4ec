/*
 * Lists bounty questions and lets a logged-in user grab one. Each row shows the question, its
 * description, the reward, the grab count, an optional category label, and the asker's sex icon,
 * name and avatar. It also has a grab button whose icon depends on whether the question is
 * answered. Tapping the button sends a user who is not logged in to LoginActivity2; otherwise it
 * calls grabBounty. grabBounty sends the request off the main thread and, on result code 1, opens
 * QuestionDetailsActivity for that question and sets a flag in SpUtil. Recycling clears the
 * avatar's Glide request after the base adapter handles the holder.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.XuanShangBean;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.QuestionDetailsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.ApiClient;
import com.bumptech.glide.Glide;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SpUtil;
import unnamed.ToastUtil;

public class XuanShangAdapter extends AbsRecyclerViewAdapter {

    private final List<XuanShangBean.DataBeanX.DataBean> bounties;
    /**
     * Rebuilt on every bind with the same placeholder and error image, then applied to the avatar
     * load.
     */
    private RequestOptions imageOptions;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleItem((ClickableViewHolder) holder);
    }

    public XuanShangAdapter(RecyclerView recyclerView, List<XuanShangBean.DataBeanX.DataBean> bounties) {
        super(recyclerView);
        this.bounties = bounties;
    }

    public ClickableViewHolder newItemViewHolder(ViewGroup parent, int viewType) {
        // The saved context serves the Glide loads and the activity starts made later from bind
        // and click code.
        setContext(parent.getContext());

        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_xuanshang, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.quizTitle.setText(bounties.get(position).getQuiz() + "");
            viewHolder.quizDesc.setText(bounties.get(position).getQuizdescribe() + "");
            // The reward and grab count get fixed text suffixes; the numbers are turned into text
            // by string concatenation.
            viewHolder.rewardMoney.setText(bounties.get(position).getReward() + "蜜钻");
            viewHolder.grabCount.setText(bounties.get(position).getNumber() + "人已抢");

            // The label is shown only for a non-null, non-empty category name; otherwise it is set
            // to GONE so it takes no space.
            if (bounties.get(position).getSeekClassName() != null && !bounties.get(position).getSeekClassName().equals("")) {
                viewHolder.typeLabel.setVisibility(View.VISIBLE);
                viewHolder.typeLabel.setText(bounties.get(position).getSeekClassName());
            } else {
                viewHolder.typeLabel.setVisibility(View.GONE);
            }

            // A sex value of 0 or 1 shows the male icon, and 2 shows the female icon.
            if ((bounties.get(position).getUserSex() + "") == null || "".equals(bounties.get(position).getUserSex() + "") || bounties.get(position).getUserSex() == 0) {
                viewHolder.sexIcon.setImageResource(R.drawable.icon_sex_male);
            } else {
                if (bounties.get(position).getUserSex() == 1) {
                    viewHolder.sexIcon.setImageResource(R.drawable.icon_sex_male);
                } else if (bounties.get(position).getUserSex() == 2) {
                    viewHolder.sexIcon.setImageResource(R.drawable.icon_sex_female);

                }
            }

            // A null or empty user name falls back to a fixed placeholder name.
            if (bounties.get(position).getUserName() != null && !"".equals(bounties.get(position).getUserName())) {
                viewHolder.userName.setText(bounties.get(position).getUserName() + "");
            } else {
                viewHolder.userName.setText("无名小卒");
            }

            // An isAnswer of 0 shows the active grab icon, and any other value shows the gray one;
            // the click listener below is attached in both cases.
            if (bounties.get(position).getIsAnswer() == 0) {
                viewHolder.grabButton.setImageResource(R.drawable.icon_qiang);
            } else {
                viewHolder.grabButton.setImageResource(R.drawable.icon_gray_qiang);
            }
            imageOptions = new RequestOptions()
                    .error(R.drawable.icon_img_none)
                    .placeholder(R.drawable.icon_img_none);

            Glide.with(getContext()).load(bounties.get(position).getUserImg()).apply(imageOptions).into(viewHolder.headImage);

            // A new listener replaces the old one on every bind, so a reused row acts on its
            // latest position; the entry at that position is read only when the tap happens.
            viewHolder.grabButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login state is checked at tap time, not at bind time.
                    if (SpUtil.isLoggedIn()) {
                        grabBounty(bounties.get(position).getId());
                    } else {
                        getContext().startActivity(new Intent(getContext(), LoginActivity2.class));
                    }
                }
            });
        }

        super.bindItemClick(holder, position);
    }

    /**
     * 抢答
     */
    private void grabBounty(final int qId) {
        // With no network the method returns without sending anything or showing a message.
        if (NetworkUtil.isDisconnected(getContext())) {
            return;
        }
        // Sends the stored token, two empty strings, the question id and the stored user id (-1
        // when none) to the host stored as "real_host". The response is unwrapped to its data
        // part. The request runs on the IO scheduler, and the result is handled on the main
        // thread, where toasts and activity starts are allowed.
        ApiClient.create(SpUtil.getString("real_host", "")).setRod(SpUtil.getString("userToken", ""), "", "", qId, SpUtil.getInt("id", -1))
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    // Code 1 counts as success; in either branch the server's message is shown as
                    // a toast.
                    if (resultBean.getCode() == 1) {

                        ToastUtil.show("" + resultBean.getContext());
                        getContext().startActivity(new Intent(getContext(), QuestionDetailsActivity.class).putExtra("id", qId));
                        // The flag is set only after a successful grab, after the details screen
                        // has been started.
                        SpUtil.putBoolean("xuanshang_qiang", true);
                    } else {
                        ToastUtil.show("" + resultBean.getContext());
                    }
                }, throwable -> {
                    // Any error delivered to the subscriber shows one fixed failure message.
                    ToastUtil.show("抢答失败");
                });


    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (bounties != null) {
            return bounties.size();

        } else {
            return 0;
        }
    }

    public void recycleItem(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        // The cast is unchecked, which holds because newItemViewHolder only ever creates
        // ItemViewHolder.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        CircleImageView headImg = viewHolder.headImage;
        if (headImg != null) {
            Glide.with(getContext()).clear(headImg);
        }
    }

    public class ItemViewHolder extends ClickableViewHolder {

        public ItemViewHolder(View v) {
            super(v);
        }

        TextView quizTitle = (TextView) findView(R.id.tv_title);//问题
        TextView quizDesc = (TextView) findView(R.id.tv_dec);//问题描述
        TextView rewardMoney = (TextView) findView(R.id.tv_shang_money);//奖励金额
        ImageView grabButton = (ImageView) findView(R.id.img_qiang);//抢按钮
        CircleImageView headImage = (CircleImageView) findView(R.id.img_head);//头像
        ImageView sexIcon = (ImageView) findView(R.id.img_sex);//性别图标
        TextView userName = (TextView) findView(R.id.tv_name);//昵称
        TextView grabCount = (TextView) findView(R.id.tv_qiang_num);//已抢数量
        TextView typeLabel = (TextView) findView(R.id.tv_type);//标签
    }
}
