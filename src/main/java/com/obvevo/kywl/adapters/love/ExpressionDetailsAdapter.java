/*
 * Shows expression images whose image values are AES-encrypted and decrypted before Glide loads
 * them, with an optional checkbox for multi-selection. Two lists work side by side. faceList
 * drives the row count and the images, while selectedItems holds per-position selection entries
 * that setItems supplies and that binding reads by the same position. selectMode shows or hides
 * the checkbox on every row. A tap on an image goes to the registered ItemClickListener together
 * with the whole selection list.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.ExpressionDetailsBean;
import com.obvevo.kywl.bean.love.MyLiveList;

import java.util.ArrayList;
import java.util.List;

import unnamed.AesCipher;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import unnamed.LogUtil;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.SecurityConstants;

public class ExpressionDetailsAdapter extends AbsRecyclerViewAdapter {
	private List<ExpressionDetailsBean.DataBeanX.DataBean.FaceListBean> faceList;
	private ItemClickListener itemClickListener4;
	/**
	 * 0 hides every checkbox. Any other value shows them and reflects each row's selection entry.
	 */
	int selectMode = 0;
	private int selectedCount = 0;
	//存储已选择的数据
	private List<MyLiveList> selectedItems = new ArrayList<>();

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
		recycleItemViewHolder((ClickableViewHolder) holder);
	}

	public ExpressionDetailsAdapter(RecyclerView recyclerView, List<ExpressionDetailsBean.DataBeanX.DataBean.FaceListBean> faceList) {
        super(recyclerView);
        this.faceList = faceList;
	}

	public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_expression_details, parent, false));
	}

	@Override
	public void bindItemClick(final ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
			final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // A row without a selection entry yet (for example before setItems) shows unchecked.
            MyLiveList selectedItem = position < selectedItems.size() ? selectedItems.get(position) : null;
			try {
				RequestOptions requestOptions = new RequestOptions()
						.priority(Priority.LOW)
						.placeholder(R.drawable.icon_img_default)
						.transforms(new CenterCrop(), new RoundedCorners(2));
				// Decryption runs inside the try, so a value that fails to decrypt only logs the
				// error and starts no load for that row.
				Glide.with(getContext()).load(AesCipher.decryptAes(faceList.get(position).getFaceImage(), SecurityConstants.aesIv)).apply(requestOptions).into(itemHolder.imgExpression);
			} catch (Exception e){
				LogUtil.printError(e);
			}
			// Both branches set the checkbox state explicitly because holders are reused, and an
			// unset box would keep a previous row's check mark.
			if(selectMode == 0){
				itemHolder.cbSelect.setVisibility(View.GONE);
			}else {
				itemHolder.cbSelect.setVisibility(View.VISIBLE);
				if(selectedItem != null && selectedItem.isSelect()){
					itemHolder.cbSelect.setChecked(true);
				}else {
					itemHolder.cbSelect.setChecked(false);
				}
			}
			itemHolder.imgExpression.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at tap time instead of using the bound position, so it
					// stays correct after rows above it change. The listener gets the adapter's
					// own selectedItems list, not a copy.
					itemClickListener4.onItemClick(itemHolder.getAdapterPosition(), selectedItems);
				}
			});
		}
		super.bindItemClick(holder, position);
	}

	public void setItems(List<MyLiveList> items, boolean isLoadMore) {
		//若不是加载下一页
		if (!isLoadMore) {
			// The caller's list becomes the adapter's list itself, so later load-more appends also
			// change the caller's list.
			selectedItems = items;
		} else {
			// Binding looks up entries by position, so each appended page must line up with the
			// faceList entries for the same page.
			selectedItems.addAll(items);
		}
		// Rebinding every row is what refreshes the checkboxes after the selection data changes.
		notifyDataSetChanged();
	}

	//获取多选数据
	public List<MyLiveList> getSelectedItems() {
		// setItems can store null, so an empty list is put back before returning. Changes the
		// caller makes to the returned list affect binding.
		if(selectedItems == null){
			selectedItems = new ArrayList<MyLiveList>();
		}
		return selectedItems;
	}

	//设置实现OnItemClick
	public void setMyOnItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener4 = itemClickListener;
	}

	public void setSelectMode(int selectMode){
		this.selectMode = selectMode;
		// Every visible checkbox depends on the mode, so all rows are rebound.
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		if(faceList != null){
            return faceList.size();
		}else{
			return 0;
		}
	}

	public void recycleItemViewHolder(ClickableViewHolder holder) {
		super.onViewRecycled(holder);
		ItemViewHolder itemHolder = (ItemViewHolder) holder;
		if(itemHolder.imgExpression != null){
			Glide.with(getContext()).clear(itemHolder.imgExpression);
		}
	}

	/**
	 * A static holder, so it keeps no reference to the adapter. The checkbox is found by the id
	 * cb_zfb.
	 */
	public static class ItemViewHolder extends ClickableViewHolder {
		public ImageView imgExpression;
		public CheckBox cbSelect;

        public ItemViewHolder(View view) {
            super(view);
			imgExpression = (ImageView) findView(R.id.img_expression_details);
			cbSelect = (CheckBox) findView(R.id.cb_zfb);
        }
	}

	//item点击监听接口
	public interface ItemClickListener {
		/**
		 * position is the adapter position at tap time and can be RecyclerView.NO_POSITION (-1)
		 * while a row is being removed.
		 */
		void onItemClick(int position, List<MyLiveList> selectedItems);
	}
	
}
