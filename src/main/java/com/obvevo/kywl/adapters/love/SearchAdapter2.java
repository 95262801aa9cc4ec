/*
 * Shows question-and-answer rows, each with the user's stored photo and a copy button. Bind fills
 * the question and answer texts from the row bean and loads the photo with Glide. It also wires
 * the button to put the shown answer on the clipboard, then show a toast and an OpenAppTipsDialog.
 */
package com.obvevo.kywl.adapters.love;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.QuestionsBean;
import com.obvevo.kywl.module.dialog.OpenAppTipsDialog;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SpUtil;
import unnamed.ToastUtil;

public class SearchAdapter2 extends AbsRecyclerViewAdapter {

    /**
     * Held by reference; a null list gives zero rows.
     */
    private List<QuestionsBean.DataBeanX.DataBean.IssueListBean> items;

    private List<String> contentLines=new ArrayList<>();

    public SearchAdapter2(RecyclerView view, List<QuestionsBean.DataBeanX.DataBean.IssueListBean> items) {
        super(view);
        this.items = items;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext2()).inflate(R.layout.item_search2, parent, false));
    }


    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // Concatenating with "" shows a null question as the text null.
            itemHolder.questionText.setText(""+items.get(position).getIssueContent());
            // A null or empty answer shows a fixed waiting message instead, so the copy button
            // then copies that message.
            if (items.get(position).getAnswerContent()!=null&&items.get(position).getAnswerContent().length()>0){
                itemHolder.answerText.setText(""+items.get(position).getAnswerContent());
            }else {
                itemHolder.answerText.setText("情感小蜜已经忙不过来啦，请耐心等候哦！");
            }

            // The photo URL comes from the "userPhoto" preference, so every row loads the same
            // image. icon_head shows while it loads at low priority, followed by a 300 ms
            // crossfade.
            RequestOptions headOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_head)
                    .priority(Priority.LOW);
            Glide.with(getContext2()).load(SpUtil.getString("userPhoto","")).transition(new DrawableTransitionOptions().crossFade(300)).apply(headOptions).into(itemHolder.headImage);


            // The click reads answerText at click time and copies it under the label "Label". It
            // then shows a "copied" toast and opens OpenAppTipsDialog with the adapter's context.
            itemHolder.copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getContext2().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", itemHolder.answerText.getText().toString());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.show("复制成功！");
                    new OpenAppTipsDialog(getContext2()).show();

                }
            });

        }
        // The base class's binding runs after the row has been filled in.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so holders are only reused for
        // the same position.
        return position;
    }

    /**
     * Field initializers run after super(itemView) returns, so each view is looked up once per
     * holder.
     */
    public class ItemViewHolder extends ClickableViewHolder {

        TextView questionText= (TextView) findView(R.id.tv_ask2);
        TextView answerText= (TextView) findView(R.id.tv_answer);
        RelativeLayout normalLayout=(RelativeLayout) findView(R.id.rl_normal2);
        ImageView headImage= (ImageView) findView(R.id.img_head);
        Button copyButton=(Button) findView(R.id.tv_copy);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

    }
}
