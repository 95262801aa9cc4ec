/*
 * Popup that fills the screen width and half its height, listing fixed timer choices in a
 * RecyclerView through Timingdapter. The chosen row lives in the static
 * Timingdapter.selectedPosition: each new window resets it to -1, and each row tap overwrites it
 * before the list redraws. The close view dismisses the window, and so does a release above the
 * content view's top offset.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.music.Timingdapter;

/**
 * <p/>列表
 */
public class TimingMenuWindow extends PopupWindow {
    private static final String TAG = "";
    private Activity activity;
    private View contentView;
    private MusicManager dataManager;
    private RecyclerView recyclerView;
    private RelativeLayout closeView;
    private Timingdapter adapter;
    private TextView countView;

      private String[] items = {
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };

    public TimingMenuWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        dataManager = MusicManager.getInstance(activity);
        initView();
    }

    private void initView() {
        // Because it is static, the selection is shared by every window and adapter, so it is
        // cleared before the adapter is built.
        Timingdapter.selectedPosition = -1;
        contentView = LayoutInflater.from(activity).inflate(R.layout.timing_menu_window, null);
        setContentView(contentView);
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        // Half the reported display height, truncated: 1921 pixels give 960.
        int screenHeight = (int) (point.y * 0.5);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(screenHeight);
        // Being focusable and outside-touchable with a background set, the window can be dismissed
        // by outside taps and by the back key.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(activity.getResources().getDrawable(com.stx.core.R.color.colorWhite));
        setAnimationStyle(R.style.pop_window_animation);

        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // getTop is the content view's offset within its parent, while getY is relative to
                // the content view itself.
                int height = contentView.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the content view.
                return true;
            }
        });

        recyclerView = (RecyclerView) contentView.findViewById(R.id.playing_list_rv);
        adapter = new Timingdapter(recyclerView, items);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                Timingdapter.selectedPosition=position;
                // The whole list is refreshed because both the newly selected row and the
                // previously selected row must redraw.
                adapter.notifyDataSetChanged();
            }
        });

        closeView = (RelativeLayout) contentView.findViewById(R.id.playing_list_close_rv);
        countView = (TextView) contentView.findViewById(R.id.playing_list_count_tv);


        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
