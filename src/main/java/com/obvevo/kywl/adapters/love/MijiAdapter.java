/*
 * Shows a list of items, each with a Glide-loaded image, a title, a claim count and an action
 * label. The label's text and its click behaviour depend on login state, on the item's price and
 * on its isBuy flag. bindItemClick chooses the label and attaches a fresh click listener on every
 * bind. A click sends a logged-out user to LoginActivity2, opens MijiDowloadDialog for free items
 * and isBuy 2 items, and starts JieSuanActivity for isBuy 1 items, passing along the balance given
 * to the constructor.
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
import com.obvevo.kywl.bean.love.LoveMijiBean;
import com.obvevo.kywl.module.activity.JieSuanActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.dialog.MijiDowloadDialog;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import unnamed.SpUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class MijiAdapter extends AbsRecyclerViewAdapter {
    private final List<LoveMijiBean.DataBeanX.DataBean> items;
    /**
     * Not read by the list itself; it is only forwarded to JieSuanActivity as the "yuer" extra.
     */
    private final String balance;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns ItemViewHolder instances.
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MijiAdapter(RecyclerView recyclerView, List<LoveMijiBean.DataBeanX.DataBean> items, String balance) {
        super(recyclerView);
        this.items = items;
        this.balance = balance;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context is stored before inflating; the click listener also uses it to start
        // activities and build dialogs.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_miji, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder holderItem = (ItemViewHolder) holder;
            // CenterCrop runs first, then 5-pixel rounded corners are cut from the cropped result;
            // the default icon shows while loading and on error.
            RequestOptions mRequestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .priority(Priority.LOW)
                    .transforms(new CenterCrop(), new RoundedCorners(5));
            Glide
                    .with(getContext())
                    .load(items.get(position).getImage())
                    .apply(mRequestOptions)
                    .into(holderItem.image);
            holderItem.title.setText(items.get(position).getTitle() + "");
            // The count is placed before the fixed suffix, so a buy sum of 12 shows as "12人已领取".
            holderItem.claimCount.setText(items.get(position).getBuySum() + "人已领取");
            // Label rules: a logged-out user sees "领取". When logged in, a price of "0" gives
            // "免费领取". Otherwise isBuy 1 shows the price plus "蜜钻" (price "30" gives "30蜜钻") and
            // isBuy 2 shows "领取". This bind does not set the text for any other isBuy value.
            if (SpUtil.isLoggedIn()) {
                // getBuyMoney() must not be null, since equals is called on it. The price is
                // compared as text, so only the exact string "0" counts as free.
                if (items.get(position).getBuyMoney().equals("0")) {
                    holderItem.action.setText("免费领取");
                } else {
                    if (items.get(position).getIsBuy() == 1) {
                        holderItem.action.setText(items.get(position).getBuyMoney() + "蜜钻");
                    } else if (items.get(position).getIsBuy() == 2) {
                        holderItem.action.setText("领取");
                    }
                }
            } else {
                holderItem.action.setText("领取");
            }

            // The listener reads items through the captured position at click time, and each bind
            // of the row replaces it.
            holderItem.action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Login is checked again at click time rather than relying on the label chosen
                    // during binding.
                    if (!SpUtil.isLoggedIn()) {
                        getContext().startActivity(new Intent(getContext(), LoginActivity2.class));
                    } else {
                        if (items.get(position).getBuyMoney().equals("0")) {
                            // The dialog gets the item's title, getXboxUrl() and getXboxCode();
                            // the free path does not look at isBuy.
                            MijiDowloadDialog pw = new MijiDowloadDialog(getContext(), items.get(position).getTitle(), items.get(position).getXboxUrl(), items.get(position).getXboxCode());
                            pw.show();

                        } else {
                            if (items.get(position).getIsBuy() == 1) {//跳结算页面
                                // Extras: type "isMiJi", articleId as the item id, yuer as the
                                // constructor's balance, vipMoney as the price, and name as the
                                // title.
                                getContext().startActivity(new Intent(getContext(), JieSuanActivity.class)
                                        .putExtra("type", "isMiJi")
                                        .putExtra("articleId", items.get(position).getId())
                                        .putExtra("yuer", balance)
                                        .putExtra("vipMoney", items.get(position).getBuyMoney())
                                        .putExtra("name", items.get(position).getTitle()));
                            } else if (items.get(position).getIsBuy() == 2) {
                                // isBuy 2 opens the same dialog as the free path, with the same
                                // arguments.
                                MijiDowloadDialog pw = new MijiDowloadDialog(getContext(), items.get(position).getTitle(), items.get(position).getXboxUrl(), items.get(position).getXboxCode());
                                pw.show();
                            }
                        }
                    }


                }
            });

        }
        // Runs for every holder, after the label and the listener are set.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; otherwise every item is shown.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        ImageView image = (ImageView) findView(R.id.img_articles);
        TextView title = (TextView) findView(R.id.tv_title);
        /**
         * The tv_time view holds the action label and tv_type holds the claim count.
         */
        TextView action = (TextView) findView(R.id.tv_time);
        TextView claimCount = (TextView) findView(R.id.tv_type);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
