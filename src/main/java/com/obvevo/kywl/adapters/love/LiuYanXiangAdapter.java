/*
 * Shows a list of sound entries in a RecyclerView, one row per SoundListBean, with a sender name,
 * a shortened send time, a read mark and a play button. Holders look up their row views in the
 * constructor. bindItemClick fills them and, through the static selectedPosition, turns on the
 * seek bar only for the selected row. Play taps reach the listener as a PRACTISE action with a row
 * position. currentHolder is overwritten on every bind and is what the adapter-level onClick hands
 * on.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.CaogaoAndLiuyanBean;

import java.util.List;

/**
 * 留言箱adapter
 */
@SuppressWarnings("ALL")
public class LiuYanXiangAdapter extends AbsRecyclerViewAdapter implements View.OnClickListener {

    /**
     * This field is static, so every instance shares it. The value -1 matches no position, so at
     * first all rows show a disabled seek bar and a zero timer.
     */
    public static int selectedPosition = -1;
    private boolean isPlaying = false;
    private boolean isLoading = false;
    /**
     * Holds the row bound last, which is not necessarily the row a later click comes from.
     */
    private ItemViewHolder currentHolder;
    private final List<CaogaoAndLiuyanBean.DataBeanX.DataBean.SoundListBean> soundList;
    private CaogaoAndLiuyanBean.DataBeanX.DataBean dataBean;
    private LiuYanXiangAdapter.OnItemActionListener listener;

    public interface OnItemActionListener {
        void onItemAction(View view, LiuYanXiangAdapter.ItemAction action, int position, ClickableViewHolder holder);
    }

    public LiuYanXiangAdapter(RecyclerView recyclerView, List<CaogaoAndLiuyanBean.DataBeanX.DataBean.SoundListBean> soundList, CaogaoAndLiuyanBean.DataBeanX.DataBean dataBean) {
        super(recyclerView);
        this.soundList = soundList;
        this.dataBean = dataBean;
    }


    public enum ItemAction {
        ITEM, PRACTISE;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_liuyanxiang, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            currentHolder = (ItemViewHolder) holder;

            currentHolder.tvName.setText(soundList.get(position).getAdverseCall());
            // Drops the last three characters of the send time, so a 19-character value shows its
            // first 16. A value shorter than three characters throws
            // StringIndexOutOfBoundsException.
            currentHolder.tvDate.setText(soundList.get(position).getConveyTime().substring(0, soundList.get(position).getConveyTime().length() - 3));
            Log.d("LiuYanXiangAdapter", "onBindViewHolder: ----" + soundList.get(position).getAdverseCall());
            // For the selected row the seek bar is enabled and the play icon's selected state
            // flips on each bind. Binding that row twice therefore returns the icon to its earlier
            // state.
            if (selectedPosition == position) {
                currentHolder.seekBar.setClickable(true);
                currentHolder.seekBar.setEnabled(true);
                currentHolder.seekBar.setSelected(true);
                currentHolder.seekBar.setFocusable(true);
                if (currentHolder.imgPlay.isSelected()) {
                    currentHolder.imgPlay.setSelected(false);
                } else {
                    currentHolder.imgPlay.setSelected(true);
                }
            } else {
                // Any other row is reset to a zero timer, zero progress and a disabled seek bar,
                // which clears what a reused holder showed before.
                currentHolder.tvTime.setText("00:00:00");
                currentHolder.seekBar.setProgress(0);
                currentHolder.imgPlay.setSelected(false);
                currentHolder.seekBar.setClickable(false);
                currentHolder.seekBar.setEnabled(false);
                currentHolder.seekBar.setSelected(false);
                currentHolder.seekBar.setFocusable(false);
            }
            Log.d("LiuYanXiangAdapter", "onBindViewHolder: -----" + currentHolder.seekBar.isSelected());

            ImageView imgGou = (ImageView) currentHolder.itemView.findViewById(R.id.img_gou);
            // State 1 picks one mark drawable, and every other value picks the other.
            if (soundList.get(position).getSoundMsgState() == 1) {
                imgGou.setBackgroundResource(R.drawable.icon_gou_n);
            } else {
                imgGou.setBackgroundResource(R.drawable.icon_gou_l);
            }

            // This listener replaces the adapter that the holder constructor set. Once a row is
            // bound, its play taps carry the bound position and this holder rather than a view
            // tag.
            currentHolder.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        switch (v.getId()) {
                            case R.id.img_play:
                                listener.onItemAction(v, ItemAction.PRACTISE, position, holder);
                                break;
                        }
                    }
                }
            });
        }
        super.bindItemClick(holder, position);

    }

    @Override
    public int getItemCount() {
        if (soundList != null) {
            return soundList.size();
        } else {
            return 0;
        }
    }

    public class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        SeekBar seekBar;
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvName = findView(R.id.tv_name);
            tvTime = findView(R.id.tv_time);
            imgGou = findView(R.id.img_gou);
            seekBar = findView(R.id.activity_play_seekbar);
            imgPlay = findView(R.id.img_play);
            tvDate = findView(R.id.tv_date);
            // Until the row is first bound, taps go to the adapter's onClick, which reads the
            // position from the view's tag.
            imgPlay.setOnClickListener(LiuYanXiangAdapter.this);
        }
    }

    /**
     * Stores the one receiver of play taps. While it is null, taps do nothing.
     */
    public void setMyOnItemClickListener(LiuYanXiangAdapter.OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * These adapter-level fields are the ones LiuYanXiangAdapter_ViewBinding fills and clears.
     */
    @BindView(R.id.activity_play_seekbar)
    SeekBar activityPlaySeekbar;
    @BindView(R.id.img_gou)
    ImageView imgGou;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer. Unboxing a null tag throws NullPointerException before the
        // listener check is reached.
        int position = (int) v.getTag();
        if (listener != null) {
            switch (v.getId()) {
                case R.id.img_play:
                    listener.onItemAction(v, ItemAction.PRACTISE, position, currentHolder);
                    break;
            }
        }
    }
}
