/*
 * Shows question-and-answer items whose title and answer content arrive AES-encrypted. For each
 * row, bindItemClick first picks one of three panels from the item's lock type and the login
 * state. It then decrypts the title, and decrypts and parses the content as JSON into a list of
 * ListBean for a nested AnswerDemoAdapter2. A failure in either step is logged rather than thrown
 * and leaves the row with no inner adapter. The buy and login buttons open VipActivity and
 * LoginActivity2.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.ListBean;
import com.obvevo.kywl.bean.love.LoveDemoBean;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.VipActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.AesCipher;
import unnamed.LogUtil;
import unnamed.SecurityConstants;
import unnamed.SpUtil;

/**
 * 聊天ADapter
 */
@SuppressWarnings("ALL")
public class LoveDemoAdapter2 extends AbsRecyclerViewAdapter {


    private final List<LoveDemoBean.DataBeanX.DataBean> dataList;
    private List<ListBean> listBeans = new ArrayList<>();
    /**
     * A field reset to null at the start of each bind.
     */
    LinkedList<ListBean> answerDemoAdapter2List = null;


    public LoveDemoAdapter2(RecyclerView recyclerView, List<LoveDemoBean.DataBeanX.DataBean> dataList) {
        super(recyclerView);
        this.dataList = dataList;
    }


    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.demo_item, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Lock type 1 shows the VIP panel to a logged-in user and the login prompt to anyone
            // else, while type 2 shows the normal panel. Any other value leaves all three panels
            // as the layout or an earlier bind left them.
            if (dataList.get(position).getMemberLockType() == 1) {
                if (SpUtil.isLoggedIn()) {
                    itemHolder.rlNormal.setVisibility(View.GONE);
                    itemHolder.rlLoginTip.setVisibility(View.GONE);
                    itemHolder.rlVip.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.rlNormal.setVisibility(View.GONE);
                    itemHolder.rlLoginTip.setVisibility(View.VISIBLE);
                    itemHolder.rlVip.setVisibility(View.GONE);
                }
            } else if (dataList.get(position).getMemberLockType() == 2) {
                itemHolder.rlNormal.setVisibility(View.VISIBLE);
                itemHolder.rlLoginTip.setVisibility(View.GONE);
                itemHolder.rlVip.setVisibility(View.GONE);
            }
            // Without this reset, a failed decrypt or parse would leave the previous row's list in
            // the field and show its answers here.
            answerDemoAdapter2List = null;
            try {
                // A null or empty title hides the title bar. Otherwise the title is decrypted with
                // SecurityConstants.aesIv and shown.
                if (dataList.get(position).getTitle() != null && !dataList.get(position).getTitle().equals("")) {
                    itemHolder.rlTitle.setVisibility(View.VISIBLE);
                    itemHolder.tvTitle.setText("" + AesCipher.decryptAes(dataList.get(position).getTitle(), SecurityConstants.aesIv));
                } else {
                    itemHolder.rlTitle.setVisibility(View.GONE);
                }

                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // ListBean objects rather than untyped maps.
                Type type = new TypeToken<LinkedList<ListBean>>() {
                }.getType();
                // If the title decrypt throws, this line is skipped as well and the list stays
                // null.
                answerDemoAdapter2List = new Gson().fromJson(AesCipher.decryptAes(dataList.get(position).getJoke_content(), SecurityConstants.aesIv), type);
            } catch (Exception e) {
                // Any exception from decrypting or parsing is swallowed after logging, so binding
                // continues with whatever state was reached.
                LogUtil.logException(e);
            }
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            itemHolder.recyclerView.setNestedScrollingEnabled(false);
            itemHolder.recyclerView.setLayoutManager(new LinearLayoutManager(
                    getContext(), LinearLayoutManager.VERTICAL, false));

            // When no list was parsed, the recycler's adapter is removed, so a reused row shows no
            // earlier row's answers.
            if (answerDemoAdapter2List != null) {
                AnswerDemoAdapter2 answerDemoAdapter2 = new AnswerDemoAdapter2(itemHolder.recyclerView, answerDemoAdapter2List);
                itemHolder.recyclerView.setAdapter(answerDemoAdapter2);
            } else {
                itemHolder.recyclerView.setAdapter(null);
            }

            // Both buttons start their screen from the context taken from the parent in
            // onCreateViewHolder.
            itemHolder.tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), VipActivity.class));
                }
            });
            itemHolder.tvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity2.class));
                }
            });
        }

        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the title bar, the inner answer list and three panels (normal, VIP purchase and login
     * prompt), of which bind shows exactly one for lock types 1 and 2.
     */
    public class ItemViewHolder extends ClickableViewHolder {

        TextView tvTitle;
        RelativeLayout rlTitle;
        RecyclerView recyclerView;

        RelativeLayout rlNormal;
        TextView tvBuy;

        RelativeLayout rlVip;

        TextView tvLogin;
        RelativeLayout rlLoginTip;

        public ItemViewHolder(View itemView) {
            super(itemView);

            tvTitle = findView(R.id.tv_title);
            rlTitle = findView(R.id.rl_title);
            recyclerView = findView(R.id.recyclerView);

            rlNormal = findView(R.id.rl_normal);
            tvBuy = findView(R.id.tv_buy);

            rlVip = findView(R.id.rl_vip);

            tvLogin = findView(R.id.tv_login);
            rlLoginTip = findView(R.id.rl_login_tip);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
