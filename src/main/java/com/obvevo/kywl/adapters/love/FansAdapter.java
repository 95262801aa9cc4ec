/*
 * Lists users as fans or as followed accounts, and lets a signed-in user follow or unfollow each
 * one from the row. Binding fills in the name, fan count, sex icon, avatar and membership badge.
 * It also sets the follow button from the server's isAttention value and copies that state into a
 * per-user boolean in SpUtil, keyed by the user id. A tap reads that stored flag to choose action
 * 1 (follow) or 2 (unfollow), and toggleFollow sends the request through ApiClient. The reply is
 * handled on the main thread, updating the stored flag and, when the holder still shows that user,
 * the button.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.bean.love.FansBean;
import com.obvevo.kywl.module.activity.LoginActivity2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.ApiClient;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.Glide;
import unnamed.NetworkUtil;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SpUtil;
import unnamed.ToastUtil;

public class FansAdapter extends AbsRecyclerViewAdapter {
	private List<FansBean.DataBeanX.DataBean> users;
	private RequestOptions requestOptions;
	private String userId;
	/**
	 * attentionAction is shared by all rows: a tap writes it just before toggleFollow, which
	 * copies it at once. typeCode is 2 for "fans", 1 for "focus", and stays 0 for any other
	 * listType.
	 */
	private int attentionAction, typeCode;
	private String listType;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItemClick((ClickableViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public FansAdapter(RecyclerView recyclerView, List<FansBean.DataBeanX.DataBean> users, String userId, String listType) {
		super(recyclerView);
		this.users = users;
		this.userId = userId;
		this.listType = listType;
		if("fans".equals(listType)){
			this.typeCode = 2;
		}else if ("focus".equals(listType)){
			this.typeCode = 1;
		}
	}

	public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_fans, parent, false));
	}

	@Override
	public void bindItemClick(final ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
			// Concatenation turns a null name into the text null instead of passing null.
			itemHolder.tvName.setText(users.get(position).getUserName() + "");
			itemHolder.tvFansNum.setText("粉丝 " + users.get(position).getFansCount());
            // Sex 1 or 2 picks an icon. Any other value clears the background.
            if(users.get(position).getUserSex() == 1){
                itemHolder.imgSex.setBackgroundResource(R.drawable.icon_sex_male);
            }else if(users.get(position).getUserSex() == 2){
                itemHolder.imgSex.setBackgroundResource(R.drawable.icon_sex_female);
            }else{
                itemHolder.imgSex.setBackgroundResource(0);
            }

            // isAttention 2 means the user is already followed, so the button offers to unfollow;
            // 1 offers to follow. Each bind rewrites the stored flag, so the server value replaces
            // any earlier local toggle.
            if(users.get(position).getIsAttention() == 2){
                itemHolder.tvFocus.setText("取消关注");
                itemHolder.tvFocus.setTextColor(Color.parseColor("#C9C9C9"));
                itemHolder.tvFocus.setBackgroundResource(R.drawable.shape_radiu12_c9_border);
                SpUtil.putBoolean(users.get(position).getUserId()+"", true);
            }else if (users.get(position).getIsAttention() == 1){
                itemHolder.tvFocus.setText("关注");
                itemHolder.tvFocus.setTextColor(Color.parseColor("#FF3C3E"));
                itemHolder.tvFocus.setBackgroundResource(R.drawable.shape_radiu12_red_border);
                SpUtil.putBoolean(users.get(position).getUserId()+"", false);
            }

			// The avatar shows the none drawable while loading and on error. The badge load uses
			// no options.
			requestOptions = new RequestOptions()
					.error(R.drawable.icon_img_none)
					.placeholder(R.drawable.icon_img_none);
			Glide.with(getContext()).load(users.get(position).getUserImg()).apply(requestOptions).into(itemHolder.imgHeader);
			Glide.with(getContext()).load(users.get(position).getMemberImage()).into(itemHolder.imgVipLogo);
			itemHolder.tvFocus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(SpUtil.isLogin()) {
						// A stored true means currently followed, so the tap sends 2 (unfollow);
						// false or no entry sends 1 (follow). For example, a row bound with
						// isAttention 2 stores true, and a tap then sends 2.
						if(SpUtil.getBoolean(users.get(position).getUserId()+"", false)){
							attentionAction = 2;
							toggleFollow(itemHolder);
						}else {
							attentionAction = 1;
							toggleFollow(itemHolder);
						}
					} else{
						// Without a login, the tap only opens the login screen and sends nothing.
						getContext().startActivity(new Intent(getContext(), LoginActivity2.class));
					}
				}
			});
        }
		super.bindItemClick(holder, position);
	}
	
    @Override
    public int getItemCount() {
        if(users != null){
            return users.size();
        }else {
            return 0;
        }
    }

    private void toggleFollow(final ItemViewHolder holder){
        // With a proxy on, only a hint is shown and no request is made.
        if (NetworkUtil.isProxyEnabled(getContext())) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
        }else{
            // The user is fixed by layout position at tap time, so the reply applies to this user
            // even if the row is later rebound.
            final FansBean.DataBeanX.DataBean user = users.get(holder.getLayoutPosition());
            // The action is copied so that a tap on another row, which rewrites attentionAction,
            // cannot change how this reply is handled.
            final int action = attentionAction;
            // The host and token come from SpUtil, with empty strings when absent. The request
            // runs on an IO thread and results arrive on the main thread, so the reply handler may
            // touch views.
            ApiClient.getService(SpUtil.getString("real_host", "")).addAttention(SpUtil.getString("userToken", ""), "YOUR_APP_KEY", "", attentionAction, user.getUserId())
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed request only shows a toast. Neither the stored flag nor the button
                    // changes.
                    ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                }

                @Override
                public void onNext(Object o) {
                    handleResult((ResultBean)o);
                }

                public void handleResult(ResultBean bean) {
                    // Only code 1 counts as success. The stored flag flips, the button text and
                    // colours flip if the holder still shows that user, and attentionAction becomes
                    // the opposite action so it matches the new state. Any other code only shows
                    // the server message.
                    if(bean.getData().getCode() == 1){
                        ToastUtil.show(bean.getData().getContext() + "");
                        // The holder may have been recycled for another row by the time the reply
                        // arrives. Its views change only if it still shows the same user object,
                        // compared by identity.
                        int pos = holder.getLayoutPosition();
                        boolean sameRow = pos >= 0 && pos < users.size() && users.get(pos) == user;
                        if(action == 2){
                            attentionAction = 1;
                            if(sameRow){
                                holder.tvFocus.setText("关注");
                                holder.tvFocus.setBackgroundResource(R.drawable.shape_radiu12_red_border);
                                holder.tvFocus.setTextColor(Color.parseColor("#FF3C3E"));
                            }
                            SpUtil.putBoolean(user.getUserId()+"", false);
                        }else if (action == 1){
                            attentionAction = 2;
                            if(sameRow){
                                holder.tvFocus.setText("取消关注");
                                holder.tvFocus.setBackgroundResource(R.drawable.shape_radiu12_c9_border);
                                holder.tvFocus.setTextColor(Color.parseColor("#c9c9c9"));
                            }
                            SpUtil.putBoolean(user.getUserId()+"", true);
                        }
                    }else{
                        ToastUtil.show(bean.getData().getContext() + "");
                    }
                }
            });
        }
    }


    /**
     * The constructor looks up every view itself with findView; the BindView annotations name the
     * same ids.
     */
    public class ItemViewHolder extends ClickableViewHolder {
		@BindView(R.id.img_header)CircleImageView imgHeader;
		@BindView(R.id.tv_name)TextView tvName;
		@BindView(R.id.img_sex)ImageView imgSex;
		@BindView(R.id.tv_fans_num)TextView tvFansNum;
		@BindView(R.id.tv_focus)TextView tvFocus;
		@BindView(R.id.img_vip_logo)ImageView imgVipLogo;

		public ItemViewHolder(View view) {
            super(view);
			imgHeader = (CircleImageView) findView(R.id.img_header);
			tvName = (TextView) findView(R.id.tv_name);
			imgSex = (ImageView) findView(R.id.img_sex);
			tvFansNum = (TextView) findView(R.id.tv_fans_num);
			tvFocus = (TextView) findView(R.id.tv_focus);
			imgVipLogo = (ImageView) findView(R.id.img_vip_logo);
        }

	}
	
}
