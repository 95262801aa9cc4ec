/*
 * Lists the entries of a KeChengInfoBean knob list in item_learn_music_list rows and marks the one
 * currently playing. Each bind numbers the row and shows its title. It also shows a mm:ss duration
 * built by formatTime, and toggles a status icon or an audition label by knob type. The current
 * row is found by comparing the position with the id held by MusicController, and the type saved
 * in SpUtil with playType. Its icons follow the static PlayerManagerReceiver.playStatus.
 */
package com.obvevo.kywl.adapters.music;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.music.KeChengInfoBean;
import com.obvevo.kywl.reciever.PlayerManagerReceiver;

import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;
import unnamed.MusicController;
import unnamed.SpUtil;

public class LearnMusicListAdapter extends AbsRecyclerViewAdapter {
    private List<KeChengInfoBean.DataBeanX.DataBean.KnobListBean> knobList;
    private boolean isEditable;
    private final String playType;

    public LearnMusicListAdapter(RecyclerView mRecyclerView, List<KeChengInfoBean.DataBeanX.DataBean.KnobListBean> knobList, boolean isEditable, String playType) {
       super(mRecyclerView);
       this.knobList=knobList;
       this.isEditable=isEditable;
       this.playType=playType;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       setContext(parent.getContext());
       return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_learn_music_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
       if (holder instanceof ItemViewHolder) {
          ((ItemViewHolder) holder).tvNum.setText(""+(position+1));
          ((ItemViewHolder) holder).tvTitle.setText(""+knobList.get(position).getTitle());//标题
          // The shichang value is treated as seconds and turned into milliseconds for
          // formatDuration. For example, 125 becomes 125000 ms and shows as 02:05.
          long duration = Long.valueOf(knobList.get(position).getShichang())*1000;
          ((ItemViewHolder) holder).tvTime.setText(formatDuration(duration));//时长
          // knobType 1 shows the status image and hides the audition label; knobType 2 does the
          // reverse.
          if(knobList.get(position).getKnobType()==1) {
             ((ItemViewHolder) holder).imgStatus.setVisibility(View.VISIBLE);
             ((ItemViewHolder) holder).tvAudition.setVisibility(View.GONE);
          }else if(knobList.get(position).getKnobType()==2){
             ((ItemViewHolder) holder).imgStatus.setVisibility(View.GONE);
             ((ItemViewHolder) holder).tvAudition.setVisibility(View.VISIBLE);
          }

          // A row counts as current only when two things hold. The stored id must equal position +
          // 1, so id 3 matches the third row. The stored type must also equal this adapter's
          // playType, so an equal id from a list of another type does not highlight a row here.
          if(position==MusicController.getInt("id")-1&&SpUtil.getString("type","").equals(playType)){//当前正在播放的条目
             //播放样式
             if(PlayerManagerReceiver.playStatus==1){
                (((ItemViewHolder)holder).imgPlaying).setVisibility(View.VISIBLE);
                (((ItemViewHolder)holder).imgPlayingPause).setVisibility(View.GONE);
                // Status 1 shows the playing image, filled by Glide from icon_red_playing; status
                // 2 swaps it for the pause image.
                Glide.with(getContext()).load(R.drawable.icon_red_playing).into(((ItemViewHolder) holder).imgPlaying);
             }else  if(PlayerManagerReceiver.playStatus==2){
                (((ItemViewHolder)holder).imgPlaying).setVisibility(View.GONE);
                (((ItemViewHolder)holder).imgPlayingPause).setVisibility(View.VISIBLE);

             }
             ((ItemViewHolder) holder).tvTitle.setTextColor(Color.parseColor("#FF4191"));
             (((ItemViewHolder)holder).tvNum).setVisibility(View.GONE);
          }else {
             ((ItemViewHolder) holder).tvTitle.setTextColor(Color.parseColor("#333333"));
             (((ItemViewHolder)holder).imgPlaying).setVisibility(View.GONE);
             (((ItemViewHolder)holder).imgPlayingPause).setVisibility(View.GONE);
             (((ItemViewHolder)holder).tvNum).setVisibility(View.VISIBLE);
          }
       }
       super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
       if (knobList != null) {
          return knobList.size();
       }
       return 0;
    }


    public class ItemViewHolder extends ClickableViewHolder {
       /**
        * Unlike the other holders in this package, these views are looked up in the constructor
        * after super(itemView).
        */
       TextView tvNum;
       ImageView imgPlayingPause,imgPlaying;
       RelativeLayout rlView;
       TextView tvTitle;
       TextView tvAudition;
       TextView tvTime;
       TextView tvPlayStatus;
       ImageView imgStatus;


       public ItemViewHolder(View itemView) {
          super(itemView);
          tvNum = (TextView) findView(R.id.tv_num);
          imgPlayingPause = (ImageView) findView(R.id.img_playing_pause);
          imgPlaying = (ImageView) findView(R.id.img_playing);
          rlView = (RelativeLayout) findView(R.id.rl_view);
          tvTitle = (TextView) findView(R.id.tv_title);
          tvAudition = (TextView) findView(R.id.tv_audition); //是否试听
          tvTime = (TextView) findView(R.id.tv_time);
          tvPlayStatus = (TextView) findView(R.id.tv_play_status);
          imgStatus = (ImageView) findView(R.id.img_status);

       }
    }

    /**
     * Always formats as minutes and seconds.
     */
    private String formatDuration(long millis) {
       return formatTime("mm:ss", millis);
    }

    /**
     * 格式化时间字符串
     *
     * @param timeFormat 时间格式=>分钟:秒:mm:ss
     * @param millis 毫秒
     */
    public static String formatTime(String timeFormat, long millis) {
       // Minutes are not wrapped at 60, so 3725000 ms gives minutes 62 and seconds 5, rendered
       // 62:05. The integer division drops partial seconds.
       int minutes = (int) (millis / 60000);
       int seconds = (int) (millis / 1000 % 60);

       String minuteString = String.format(Locale.getDefault(), "%02d", minutes);
       String secondString = String.format(Locale.getDefault(), "%02d", seconds);
       // mm is replaced before ss, each by a two-digit, zero-padded number in the default locale.
       // Any other text in timeFormat is kept as is.
       return timeFormat.replace("mm", minuteString).replace("ss", secondString);
    }
}
