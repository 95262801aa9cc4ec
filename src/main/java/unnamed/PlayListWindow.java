/*
 * Shows the play queue in a bottom popup half the screen high. The constructor reads the queue
 * once from MusicManager, and the adapter draws one numbered row per track. The row whose id
 * matches the "id" kept by MusicController is highlighted. A tap on a row goes through play, which
 * saves that id as current, broadcasts the track's path on the player action and closes the popup.
 * The window works from its first read, so it does not show a queue that changes while it is open.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.bean.music.MusicInfo;

import java.util.List;

/**
 * The play queue as a bottom popup (the sibling of TimingMenuWindow, on the same playing-list
 * layout): one row per MusicManager track, the current one highlighted; tapping a row makes it the
 * current track, asks the player service to play its path and closes the popup.
 */
public class PlayListWindow extends PopupWindow {
    /**
     * play sends its command by broadcast on this action; whatever registered for it receives the
     * cmd and path extras.
     */
    private static final String PLAYER_ACTION = "com.loveyou.ky.service.MusicPlayerService.player.action";

    private final Activity activity;
    private View contentView;
    private MusicManager dataManager;
    /**
     * Snapshot of the queue taken at construction, ordered by id. The row count, the title count
     * and the taps all read this one list.
     */
    private List<MusicInfo> musicList;

    public PlayListWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        dataManager = MusicManager.getInstance(activity);
        musicList = dataManager.getAllMusic();
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.timing_menu_window, null);
        setContentView(contentView);
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        // Half the screen height, e.g. a display 1920 px tall gives a popup 960 px high.
        int screenHeight = (int) (point.y * 0.5);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(screenHeight);
        setFocusable(true);
        // Focusable and outside-touchable with a background set, so the popup takes focus and a
        // touch outside it dismisses it.
        setOutsideTouchable(true);
        setBackgroundDrawable(activity.getResources().getDrawable(com.stx.core.R.color.colorWhite));
        setAnimationStyle(R.style.pop_window_animation);

        // Consumes every touch on the content. On release, a y above the content's top offset
        // closes the popup.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = contentView.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.playing_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new PlayListAdapter());

        TextView countView = (TextView) contentView.findViewById(R.id.playing_list_count_tv);
        // Shows the snapshot size, e.g. a queue of 12 tracks reads 播放列表(12).
        countView.setText("播放列表(" + musicList.size() + ")");

        RelativeLayout closeView = (RelativeLayout) contentView.findViewById(R.id.playing_list_close_rv);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void play(MusicInfo music) {
        // The id is stored first, so this track is the highlighted one the next time rows are
        // bound against MusicController's "id".
        dataManager.setCurrentId(music.getId());
        Intent intent = new Intent(PLAYER_ACTION);
        // The receiver gets cmd 2 and the track's stored path. The path is the one MusicManager
        // saved for this queue row.
        intent.putExtra("cmd", 2);
        intent.putExtra("path", music.getPath());
        activity.sendBroadcast(intent);
        dismiss();
    }

    private class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;

            Holder(TextView itemView) {
                super(itemView);
                name = itemView;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code with 12 dp padding and 15 sp text, so Holder
            // needs no layout or id lookup.
            TextView tv = new TextView(parent.getContext());
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = DensityUtils.dp2px(parent.getContext(), 12);
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            return new Holder(tv);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final MusicInfo music = musicList.get(position);
            // Numbers come from the position, e.g. position 0 reads "1. " plus the name. Queue ids
            // are also 1..n in list order, so the number shown usually equals the id.
            holder.name.setText((position + 1) + ". " + music.getName());
            // Checked at bind time against the stored current id: #FFFF5959 for the current track,
            // #FF333333 for the others.
            boolean current = music.getId() == MusicController.getInt("id");
            holder.name.setTextColor(current ? Color.parseColor("#FFFF5959") : Color.parseColor("#FF333333"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(music);
                }
            });
        }

        @Override
        public int getItemCount() {
            return musicList.size();
        }
    }
}
