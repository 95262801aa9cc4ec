/*
 * Shows search results as rows of a question plus an answer list, where each row's content is
 * decrypted, split into lines and handed to its own nested AnswerDemoAdapter. Each bind also
 * decides which panel the row shows: normal content, a buy prompt or a login prompt. The choice
 * depends on the list size, the row position, SpUtil's login state and the isVip flag given at
 * construction. The buy and login links open VipActivity and LoginActivity2. Because
 * getItemViewType returns the position, every row has its own view type, so a holder is only
 * reused for the same position.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.SearchBean;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.VipActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AesCipher;
import unnamed.LogUtil;
import unnamed.SecurityConstants;
import unnamed.SpUtil;

public class SearchAdapter extends AbsRecyclerViewAdapter {

    /**
     * Held by reference as passed in, and read by index during bind; getItemCount treats null as
     * an empty list.
     */
    private final List<SearchBean.DataBeanX.DataBean.DatalistBean> items;

    /**
     * Fixed at construction; rows past the free ones show normal content to logged-in users only
     * when this is true.
     */
    private final boolean isVip;

    /**
     * A new list is made at the start of each row's bind before that row's lines are added.
     */
    private List<String> contentLines=new ArrayList<>();


    public SearchAdapter(RecyclerView view, List<SearchBean.DataBeanX.DataBean.DatalistBean> items, boolean isVip) {
        super(view);
        this.items = items;
        this.isVip = isVip;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // setContext runs before inflation because the inflater and later the click handlers read
        // the context through getContext2.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext2()).inflate(R.layout.item_search, parent, false));
    }


    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // Reads the stored "sex" preference, default 1: 1 gives the ask icon female and the
            // answer icon male, 2 swaps them, and any other value sets neither background.
            if (SpUtil.getInt("sex",1)==1){
                itemHolder.askImage.setBackgroundResource(R.drawable.icon_female);
                itemHolder.answerImage.setBackgroundResource(R.drawable.icon_male);
            }else if (SpUtil.getInt("sex",1)==2){
                itemHolder.askImage.setBackgroundResource(R.drawable.icon_male);
                itemHolder.answerImage.setBackgroundResource(R.drawable.icon_female);
            }
            // Concatenating with "" shows a null name as the text null.
            itemHolder.askText.setText(""+items.get(position).getJoke_name());
            contentLines=new ArrayList<>();
            // The content is decrypted with SecurityConstants.aesIv and split on "<br>", or else
            // on "<BR>" when "<BR" appears, each piece becoming one answer line; without either
            // marker the whole text is one line. For example "a<br>b" gives the lines a and b.
            // Decryption is repeated for each check and again for the split. If it throws, the
            // exception is logged and the row keeps whatever lines were added before, possibly
            // none.
            try {
                //解密
                if (AesCipher.decryptAes(items.get(position).getJoke_content(), SecurityConstants.aesIv).contains("<br>")){
                    String[] textLines=AesCipher.decryptAes(items.get(position).getJoke_content(), SecurityConstants.aesIv).split("<br>");
                    for (int i=0;i<textLines.length;i++){
                        contentLines.add(textLines[i]);
                    }
                }else if (AesCipher.decryptAes(items.get(position).getJoke_content(), SecurityConstants.aesIv).contains("<BR")){
                    String[] textLines=AesCipher.decryptAes(items.get(position).getJoke_content(), SecurityConstants.aesIv).split("<BR>");
                    for (int i=0;i<textLines.length;i++){
                        contentLines.add(textLines[i]);
                    }
                }else {
                    contentLines.add(AesCipher.decryptAes(items.get(position).getJoke_content(), SecurityConstants.aesIv));
                }
            } catch (Exception e) {
               LogUtil.printStackTrace(e);
            }
            // Nested scrolling is off so the inner answer list does not scroll on its own inside
            // the outer list.
            itemHolder.answerList.setNestedScrollingEnabled(false);
            itemHolder.answerList.setLayoutManager(new LinearLayoutManager(getContext2(),LinearLayoutManager.VERTICAL,false));
            // A new answer adapter is built on every bind from this bind's fresh contentLines
            // list, replacing any adapter the holder had.
            itemHolder.answerAdapter=new AnswerDemoAdapter(itemHolder.answerList,contentLines);
            itemHolder.answerAdapter.setHasStableIds(false);
            itemHolder.answerList.setAdapter(itemHolder.answerAdapter);

            // Lists of 2 or 3 results leave only position 0 open, and lists of more than 3 leave
            // positions 0 and 1 open. Any other row shows normal content when logged in with isVip
            // true, the buy prompt when logged in without VIP, and the login prompt when logged
            // out. For example, with 5 results, position 3 of a logged-out user shows only the
            // login prompt.
            if (items.size()==2||items.size()==3){
                if (position==0){
                    itemHolder.normalLayout.setVisibility(View.VISIBLE);
                    itemHolder.vipLayout.setVisibility(View.GONE);
                    itemHolder.loginTipLayout.setVisibility(View.GONE);
                }else {
                    if (SpUtil.isLogin()){
                        Log.d("SearchAdapter", "onBindViewHolder: ---isLogin--");
                        if (isVip){
                            Log.d("SearchAdapter", "onBindViewHolder: ---isVip--");
                            itemHolder.normalLayout.setVisibility(View.VISIBLE);
                            itemHolder.vipLayout.setVisibility(View.GONE);
                            itemHolder.loginTipLayout.setVisibility(View.GONE);
                        }else {
                            itemHolder.normalLayout.setVisibility(View.GONE);
                            itemHolder.vipLayout.setVisibility(View.VISIBLE);
                            itemHolder.loginTipLayout.setVisibility(View.GONE);
                        }
                    }else {
                        itemHolder.normalLayout.setVisibility(View.GONE);
                        itemHolder.vipLayout.setVisibility(View.GONE);
                        itemHolder.loginTipLayout.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                if (items.size()>3){
                    Log.d("aaa", "onBindViewHolder: ----->3------");
                    if (position==0||position==1){
                        itemHolder.normalLayout.setVisibility(View.VISIBLE);
                        itemHolder.vipLayout.setVisibility(View.GONE);
                        itemHolder.loginTipLayout.setVisibility(View.GONE);
                    }else {
                        if (SpUtil.isLogin()){
                            if (isVip){
                                itemHolder.normalLayout.setVisibility(View.VISIBLE);
                                itemHolder.vipLayout.setVisibility(View.GONE);
                                itemHolder.loginTipLayout.setVisibility(View.GONE);
                            }else {
                                itemHolder.normalLayout.setVisibility(View.GONE);
                                itemHolder.vipLayout.setVisibility(View.VISIBLE);
                                itemHolder.loginTipLayout.setVisibility(View.GONE);
                            }
                        }else {
                            itemHolder.normalLayout.setVisibility(View.GONE);
                            itemHolder.vipLayout.setVisibility(View.GONE);
                            itemHolder.loginTipLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    // Reached for 0 or 1 items, so a single result is always shown in full.
                    itemHolder.normalLayout.setVisibility(View.VISIBLE);
                    itemHolder.vipLayout.setVisibility(View.GONE);
                    itemHolder.loginTipLayout.setVisibility(View.GONE);
                }
            }

            // Listeners are set again on each bind, replacing those from the holder's earlier
            // bind.
            itemHolder.loginText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getContext2().startActivity(new Intent(getContext2(),LoginActivity2.class));
                }
            });

            itemHolder.buyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getContext2().startActivity(new Intent(getContext2(), VipActivity.class));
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
        return position;
    }

    /**
     * Field initializers run after super(itemView) returns, so each view is looked up once per
     * holder.
     */
    public class ItemViewHolder extends ClickableViewHolder {

        TextView askText= (TextView) findView(R.id.tv_ask);
        RecyclerView answerList=(RecyclerView) findView(R.id.recyclerView);
        RelativeLayout normalLayout=(RelativeLayout) findView(R.id.rl_normal);
        RelativeLayout vipLayout=(RelativeLayout) findView(R.id.rl_vip);
        TextView buyText=(TextView) findView(R.id.tv_buy);
        TextView loginText=(TextView) findView(R.id.tv_login);
        RelativeLayout loginTipLayout=(RelativeLayout) findView(R.id.rl_login_tip);
        ImageView answerImage=(ImageView) findView(R.id.img_answer);
        ImageView askImage=(ImageView) findView(R.id.img_ask);

        /**
         * Replaced on every bind of this holder.
         */
        AnswerDemoAdapter answerAdapter;


        public ItemViewHolder(View itemView) {
            super(itemView);
        }

    }
}
