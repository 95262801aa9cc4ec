/*
 * Shows server-supplied popups as a swipeable image banner and opens the matching screen when one
 * is tapped. The constructor keeps the list of popup entries. onCreate binds the views, and
 * initBanner copies each entry's image URL into imageUrls in the same order, so one banner
 * position indexes both lists. Images load through Glide, center-cropped with rounded corners. A
 * click on position n acts on entry n's popupType and skipType, and the close icon dismisses the
 * dialog.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.bean.love.PopupBean;
import com.obvevo.kywl.module.activity.H5DetailsActivity;
import com.obvevo.kywl.module.activity.InvitePartnersActivity;
import com.obvevo.kywl.module.activity.KeChengInfoActivity;
import com.obvevo.kywl.module.activity.LianAiMijiActivity;
import com.obvevo.kywl.module.activity.MyAccountActivity;
import com.obvevo.kywl.module.activity.VipActivity;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class PopupDialog extends Dialog {


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    /**
     * Parallel to popupList: entry i holds the image URL of popupList.get(i).
     */
    private List<String> imageUrls = new ArrayList<>();
    private final Context context;
    /**
     * Must be non-null, since initBanner calls size() on it directly.
     */
    private final List<PopupBean.DataBeanX.DataBean> popupList;

    public PopupDialog(Context context, List<PopupBean.DataBeanX.DataBean> popupList) {
        super(context, R.style.dialog);
        this.context = context;
        this.popupList = popupList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_popup);
        ButterKnife.bind(this);
        initBanner();
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        dismiss();
    }

    private void initBanner() {
        // Cleared first so calling initBanner again does not append a second copy of the URLs.
        imageUrls.clear();
        for (int i = 0; i < popupList.size(); i++) {
            imageUrls.add(popupList.get(i).getPopupImage());
        }

        // Padding is in pixels, insetting the banner 30 px on the left and right.
        xbanner.setPadding(30, 0, 30, 0);
        // The banner models are the URL strings, which is why loadBanner calls model.toString() to
        // get the address.
        xbanner.setData(imageUrls, null);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The memory cache is skipped but both source and transformed images go to disk,
                // so a reopened popup can load from disk. The f9 colour shows while loading and on
                // failure.
                RequestOptions options = new RequestOptions().skipMemoryCache(true)
                        .placeholder(R.color.f9)
                        .error(R.color.f9)
                        .priority(Priority.LOW)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transforms(new CenterCrop(), new RoundedCorners(10));

                Glide.with(getContext())
                        .load(model.toString())
                        .thumbnail(0.3f)
                        .apply(options)
                        .into((ImageView) view);
            }


        });

        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // popupType 1 opens an in-app screen chosen by skipType, and 2 opens a web page;
                // any other type does nothing.
                if (popupList.get(position).getPopupType() == 1) {
                    // Skip types other than 1, 2, 5, 6 and 7 match no case and open nothing.
                    switch (popupList.get(position).getSkipType()) {
                        case 1:
                            // skipId is sent as a string and also parsed to int, so a non-numeric
                            // skipId makes Integer.parseInt throw NumberFormatException on this
                            // tap.
                            context.startActivity(new Intent(getContext(), KeChengInfoActivity.class)
                                    .putExtra("huodong", true)
                                    .putExtra("memberPrice", popupList.get(position).getMemberPrice())
                                    .putExtra("moneyId", popupList.get(position).getMoneyId())
                                    .putExtra("skipId", popupList.get(position).getSkipId())
                                    .putExtra("type", popupList.get(position).getSkipId())
                                    .putExtra("", Integer.parseInt(popupList.get(position).getSkipId())));
                            break;
                        case 2:
                            context.startActivity(new Intent(getContext(), LianAiMijiActivity.class));
                            break;
                        case 5:
                            context.startActivity(new Intent(context, MyAccountActivity.class));
                            break;
                        case 6:
                            context.startActivity(new Intent(context, InvitePartnersActivity.class));
                            break;
                        case 7:
                            context.startActivity(new Intent(context, VipActivity.class));
                            break;
                    }
                } else if (popupList.get(position).getPopupType() == 2) {
                    // The entry's name and URL are passed under the keys title and url.
                    context.startActivity(new Intent(context, H5DetailsActivity.class)
                            .putExtra("title", popupList.get(position).getPopupName())
                            .putExtra("url", popupList.get(position).getPopupUrl()));
                }

            }
        });
    }
}
