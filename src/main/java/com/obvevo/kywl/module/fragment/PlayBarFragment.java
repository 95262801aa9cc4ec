/*
 * A mini player bar showing the current track name, album art, a play button and a close button
 * whose width is animated. Playback state comes from the static PlayerManagerReceiver.b (cases 0
 * to 3). Button taps send broadcasts carrying a cmd code. A receiver registered in onCreate and
 * unregistered in onDestroy refreshes the name, art and button on each status broadcast. The
 * static rootView lets hidePlayBar and showPlayBar act on the bar without a reference to the
 * fragment.
 */
package com.obvevo.kywl.module.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvevo.kywl.R;
import com.obvevo.kywl.module.activity.PlayActivity;
import com.obvevo.kywl.reciever.PlayerManagerReceiver;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import unnamed.MusicController;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MusicManager;

/**
 * 播放器界面的控制条
 */

public class PlayBarFragment extends Fragment {
    private Context context;
    private RelativeLayout playBarLayout;
    private ImageView playButton;
    private ImageView albumImage;
    private TextView musicNameView;
    private LinearLayout controlsLayout;
    /**
     * Created and registered in onCreate, and unregistered against the activity in onDestroy.
     */
    private PlayStatusReceiver statusReceiver;
    private MusicManager playerManager;
    private ArrayList<String> imageUrls;
    private ImageView closeButton;
    /**
     * Static, so it is shared by all instances. hidePlayBar and showPlayBar act on the most
     * recently inflated or resumed bar and do nothing while no bar view exists.
     */
    public static View rootView;
    /**
     * The close button's natural size, measured in initView. expandView animates the button's
     * width up to barWidth.
     */
    private int barWidth, barHeight;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Plain construction with no arguments. The fragment keeps no per-instance configuration.
     */
    public synchronized static PlayBarFragment newInstance() {
        PlayBarFragment newFragment = new PlayBarFragment();
        return newFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerManager = MusicManager.getInstance(getActivity());
        // Registered against the activity, so status broadcasts arrive for the whole fragment
        // lifetime up to onDestroy, not only while the bar is visible.
        registerStatusReceiver();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        Log.d("PlayBarFragment", "onCreateView: ");
        // Overwrites the shared static, so the most recently inflated bar is the one hide and show
        // act on.
        rootView = inflater.inflate(R.layout.fragment_playbar, container, false);
        initView();

        return rootView;
    }

    private void initView() {
        playBarLayout = rootView.findViewById(R.id.play_bar);
        playButton = rootView.findViewById(R.id.play_iv);
        musicNameView = rootView.findViewById(R.id.home_music_name_tv);
        controlsLayout = rootView.findViewById(R.id.ll_view);
        albumImage = rootView.findViewById(R.id.album_picture_iv);
        closeButton = rootView.findViewById(R.id.img_close);
        // A TextView must be selected for marquee scrolling to run.
        musicNameView.setSelected(true);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.album)
                .priority(Priority.LOW);
        // Appending an empty string turns the stored value into a String. The album placeholder
        // shows while loading and when no image is stored.
        Glide.with(this).load(SpUtil.getString("bar_img", "") + "")
                .apply(options)
                .into(albumImage);

        updateMusicName();
        updatePlayState();

        playBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = SpUtil.getString("type", "");

                // Both branches open PlayActivity with the stored image. Type "1" also adds the
                // oneKey extra.
                if (type.equals("1")) {
                    Intent intent = new Intent(getActivity(), PlayActivity.class);
                    intent.putExtra("oneKey", true);
                    intent.putExtra("imgurl", SpUtil.getString("bar_img", ""));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PlayActivity.class);
                    intent.putExtra("imgurl",  SpUtil.getString("bar_img", ""));
                    startActivity(intent);
                }
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentMusicId = MusicController.getInt("id");
                // An id of -1 or 0 counts as no track. It sends cmd 4 on a different action, shows
                // a toast and skips the play/pause logic.
                if (currentMusicId == -1 || currentMusicId == 0) {
                    Intent intent = new Intent("com.example.vinyl.start_mediaplayer");
                    intent.putExtra("cmd", 4);
                    getActivity().sendBroadcast(intent);
                    Toast.makeText(getActivity(), "歌曲不存在", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Branches on the shared player state. Cases 2 and 1 send cmd 2 and cmd 3 and also
                // collapse or expand the close button.
                if (PlayerManagerReceiver.b == 2) {
                    //暂停
                    Log.d("PlayBarFragment", "onClick: ---pause-----");
                    Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                    intent.putExtra("cmd", 2);
                    getActivity().sendBroadcast(intent);
                    collapseView(closeButton);
                } else if (PlayerManagerReceiver.b == 1) {
                    //播放
                    Log.d("PlayBarFragment", "onClick: ---play-----");
                    Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                    intent.putExtra("cmd", 3);
                    getActivity().sendBroadcast(intent);
                    expandView(closeButton);
                } else {
                    //空闲
                    String path = playerManager.getMusicPath(currentMusicId);
                    Intent intent = new Intent("com.loveyou.ky.service.MusicPlayerService.player.action");
                    intent.putExtra("cmd", 2);
                    intent.putExtra("path", path);
                    Log.i("PlayBarFragment", "onClick: path = " + path);
                    getActivity().sendBroadcast(intent);
                }
            }
        });

        /**
         * 关闭播放条
         */
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the closed flag before hiding the shared root view.
                SpUtil.putBoolean("bar_has_colse",true);
                hidePlayBar();
            }
        });

        // UNSPECIFIED specs measure the button at its natural size before layout, while getWidth
        // would still return 0, so barWidth is usable as the expand target.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        closeButton.measure(widthMeasureSpec, heightMeasureSpec);

        barHeight = closeButton.getMeasuredHeight();
        barWidth = closeButton.getMeasuredWidth();
    }

    /**
     * Static, so it hides whichever bar rootView points to, which may belong to another instance.
     */
    public static void hidePlayBar() { //隐藏播放条
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    public static void showPlayBar() {
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Shows a toast on every visibility-hint change: "显示" when visible and an empty text
        // otherwise.
        if (isVisibleToUser) {
            ToastUtil.show("显示");
        } else {
            ToastUtil.show("");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Points the static at this instance's view on each resume, so among several bars the last
        // resumed one is what hide and show act on.
        rootView = getView();
        Log.d("PlayBarFragment", "onResume:-------statue---- " + PlayerManagerReceiver.b);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.album)
                .priority(Priority.LOW);
        Glide.with(this).load(SpUtil.getString("bar_img", "")+"")
                .apply(options)
                .into(albumImage);

        // State 1 forces the bar visible again even after the user closed it.
        if (PlayerManagerReceiver.b == 1) {
            rootView.setVisibility(View.VISIBLE);
        }

        // States 2 and 0 expand the close button and states 1 and 3 collapse it.
        if (PlayerManagerReceiver.b == 2 || PlayerManagerReceiver.b == 0) {
            expandView(closeButton);
        } else if (PlayerManagerReceiver.b == 1 || PlayerManagerReceiver.b == 3) {
            collapseView(closeButton);
        }

        updatePlayState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("PlayBarFragment", "onStop: ");
    }

    @Override
    public void onDestroyView() {
        // Clears the static only if it still points to this view, so destroying an older bar does
        // not null out a newer bar's view.
        if (rootView == getView()) {
            rootView = null;
        }
        super.onDestroyView();
        Log.d("PlayBarFragment", "onDestroyView: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver is unregistered once per
        // fragment.
        unregisterStatusReceiver();
    }

    private void registerStatusReceiver() {
        statusReceiver = new PlayStatusReceiver();
        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction("com.loveyou.ky.module.fragment.PlayBarFragment:action_update_ui_broad_cast");
        getActivity().registerReceiver(statusReceiver, statusFilter);
    }

    private void unregisterStatusReceiver() {
        if (statusReceiver != null) {
            getActivity().unregisterReceiver(statusReceiver);
        }
    }

    private void updateMusicName() {
        int currentMusicId = MusicController.getInt("id");
        // -1 shows a default text. Any other id shows element 1 of the info list returned by
        // playerManager.
        if (currentMusicId == -1) {
            musicNameView.setText("听音频，学泡妞");
        } else {
            musicNameView.setText((CharSequence) playerManager.getMusicInfo(currentMusicId).get(1));
        }
    }

    private void updatePlayState() {
        // States 1 and 3 select the button and 0 and 2 deselect it. Any other value leaves it
        // unchanged.
        switch (PlayerManagerReceiver.b) {
            case 0:
                playButton.setSelected(false);

                break;
            case 1:
                playButton.setSelected(true);

                break;
            case 2:
                playButton.setSelected(false);

                break;
            case 3:
                playButton.setSelected(true);
                break;
        }
    }

    /**
     * 展开View
     */
    private void expandView(View view) {
        // The button is made visible first so that the growth from width 0 to barWidth can be
        // seen.
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createWidthAnimator(view, 0, barWidth);
        animator.start();
    }

    /**
     * 隐藏View
     */
    private void collapseView(View view) {
        // Shrinks from the current width to 0. The view stays VISIBLE at zero width, since the end
        // listener does nothing.
        ValueAnimator animator = createWidthAnimator(view, view.getWidth(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * 动画
     */
    private ValueAnimator createWidthAnimator(final View view, int start, int end) {
        // Each frame writes the animated int into the view's layout width and reapplies the params
        // so the layout updates. The duration is ValueAnimator's default.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Inner receiver that holds the values from the last status broadcast. Its callbacks run on
     * the main thread, so it can update the bar's views directly.
     */
    class PlayStatusReceiver extends BroadcastReceiver {
        int status, current, duration;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Logs the status from the previous broadcast, because the field is assigned only
            // after this line.
            Log.d("PlayBarFragment", "onReceive:--playbar---- " + status);
            updateMusicName();
            status = intent.getIntExtra("status", 0);
            current = intent.getIntExtra("current", 0);
            // Defaults when the extras are missing: status 0, current 0 and duration 100.
            duration = intent.getIntExtra("duration", 100);
            imageUrls=intent.getStringArrayListExtra("imgData");

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.album)
                    .priority(Priority.LOW);
            // The art is loaded from the stored bar_img with the receiver's context, not from the
            // imgData list in the intent.
            Glide.with(context).load(SpUtil.getString("bar_img", "")+"")
                    .apply(options)
                    .into(albumImage);

            // Same button mapping as updatePlayState, but taken from the intent's status. Status 3
            // also collapses the close button.
            switch (status) {
                case 0:

                    playButton.setSelected(false);
                    break;
                case 1:
                    playButton.setSelected(true);

                    break;
                case 2:
                    playButton.setSelected(false);

                    break;
                case 3:
                    playButton.setSelected(true);
                    collapseView(closeButton);
                    break;
            }
        }
    }
}
