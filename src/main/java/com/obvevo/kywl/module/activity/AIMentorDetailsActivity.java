/*
 * Shows a mentor's scripted dialogue one message per tap, with a progress bar and a two-step
 * first-run guide. initData reads the mentor id and title from the intent, sets up the chat list
 * and requests the script. A reply with code 1 is stored and turned into chat messages by
 * onActivityPaused(). Each tap on the screen or on a chat item calls onClick(), which appends the
 * next message, scrolls to it and advances the progress bar. The shared preference "isClick"
 * records that the guide has been finished.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.ChatAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.AIMentorDetailsBean;
import com.obvevo.kywl.bean.love.MessageInfo;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.StatusBarUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * AI导师：
 */

public class AIMentorDetailsActivity extends RxBaseActivity implements View.OnClickListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;   //标题栏
    @BindView(R.id.recyclerView)
    EasyRecyclerView chatList;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBarH;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.img_tiyan)
    ImageView imgTiyan;
    @BindView(R.id.rl_step1)
    RelativeLayout rlStep1;
    @BindView(R.id.img_tiyan_again)
    ImageView imgTiyanAgain;
    @BindView(R.id.rl_step2)
    RelativeLayout rlStep2;

    private ChatAdapter chatAdapter;
    /**
     * The whole converted script. It is rebuilt on each onActivityPaused() call; the adapter holds
     * only the messages revealed so far.
     */
    private ArrayList<MessageInfo> messages = new ArrayList<>();
    private ArrayList<MessageInfo> pendingMessages = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Index of the next message to reveal. It also serves as the progress bar value and as the
     * guide step.
     */
    private int position = 0;
    /**
     * Reused one-element list, because the adapter's addAll takes a collection.
     */
    private ArrayList<MessageInfo> selectedMessages = new ArrayList<>();
    /**
     * Null until a successful reply arrives.
     */
    private List<AIMentorDetailsBean.DataBeanX.DataBean> dataList;
    private String title;
    private int mentorId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_mentor_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarMode(this, true);
        // The id is -1 when the intent has no "id" extra; it is sent to the server unchanged.
        mentorId = getIntent().getIntExtra("id", -1);
        title = getIntent().getStringExtra("title");
        initChatList();
        loadData();

        rlView.setOnClickListener(this);

        // 首次进入时显示引导第一步
        if (SpUtil.getInt("isClick", -1) == -1) {
            // "isClick" stays -1 until onClick() has revealed two messages, so the guide shows on
            // every visit until then.
            rlStep1.setVisibility(View.VISIBLE);
            rlStep2.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        // With no network, no request is made and the script stays empty, so every tap shows the
        // "nothing left" toast.
        if (NetworkUtil.isUnavailable(AIMentorDetailsActivity.this)) {
            return;
        }
        // The host and user token come from shared preferences. bindToLifecycle() ends the
        // subscription with the activity, so a late reply does not touch destroyed views.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getAiTutorDetail("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), mentorId)
                .compose(bindToLifecycle())
                .map(aiMentorDetailsBean -> {
                    return aiMentorDetailsBean.getData();
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext -> {
                    // Only code 1 counts as success; any other code is dropped without a message.
                    if (onNext.getCode() == 1) {
                        this.dataList = onNext.getData();
                        onActivityPaused();
                    }
                }, onError -> {
                    ToastUtil.show("加载失败");
                });
    }

    @Override
    public void initViews() {
        // Concatenating with "" turns a missing title into the text "null" instead of throwing.
        tvTitle.setText(title + "");
    }

    /**
     * Converts dataList into chat messages. Source sex 2 becomes a type 1 message with the female
     * icon; sex 1 becomes a type 2 message with the male icon. Entries with any other sex value
     * are skipped. Example: sexes [2, 1, 3] give two messages, while the progress maximum is set
     * to 3.
     */
    @Override
    public void onActivityPaused() {
        progressBarH.setMax(dataList.size());
        // Clearing first keeps a repeated call from doubling the script.
        messages.clear();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getSex() == 2) {
                MessageInfo info = new MessageInfo();
                info.setContent(dataList.get(i).getDialogueContent());
                info.setType(1);
                info.setHeader(R.drawable.icon_chat_female);
                info.setSex(1);
                messages.add(info);
            } else if (dataList.get(i).getSex() == 1) {
                MessageInfo info = new MessageInfo();
                info.setContent(dataList.get(i).getDialogueContent());
                info.setType(2);
                // Only type 2 messages get send state 5.
                info.setSendState(5);
                info.setHeader(R.drawable.icon_chat_male);
                info.setSex(2);
                messages.add(info);
            }
        }
    }

    private void initChatList() {
        chatAdapter = new ChatAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        chatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    //停止滚动了
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // When scrolling stops, the whole list is redrawn.
                        chatAdapter.notifyDataSetChanged();
                        break;
                    //滚动中
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        chatAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // A tap on any item reveals the next scripted message, as a tap on the screen
                // does; the tapped index i is not used.
                onClick(chatList);
            }
        });
    }

    /**
     * Reveals messages[position]. Example with three messages: the first tap adds message 0, sets
     * progress to 1 and switches the guide to step 2. The second tap hides the guide and saves 2
     * under "isClick". The third tap adds the last message. Any tap after that only shows the
     * toast.
     */
    @Override
    public void onClick(View v) {
        if (position >= messages.size()) {
            ToastUtil.show("没有啦");
            return;
        }
        // addAll appends every element, so the list must hold only the one new message.
        selectedMessages.clear();
        selectedMessages.add(messages.get(position));
        chatAdapter.addAll(selectedMessages);
        chatAdapter.notifyDataSetChanged();
        // Scrolls so that the newly added last message is visible.
        chatList.scrollToPosition(chatAdapter.getAllData().size() - 1);
        position++;
        progressBarH.setProgress(position);
        if (SpUtil.getInt("isClick", -1) == -1) {
            if (position == 1) {
                rlStep1.setVisibility(View.GONE);
                rlStep2.setVisibility(View.VISIBLE);
            } else if (position == 2) {
                rlStep1.setVisibility(View.GONE);
                rlStep2.setVisibility(View.GONE);
                // Storing 2 makes the -1 check fail from now on. AIMentorNewDetailsActivity reads
                // the same key.
                SpUtil.putInt("isClick", position);
            }
        }
    }

    /**
     * The binding calls this with the tapped view, so the id switch gets the back button.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
