/*
 * Lets the user pick a phone contact and hands it back to the calling activity. loadContacts reads
 * and sorts the contacts on a worker thread, copies them into phoneList and displayList, then runs
 * initView on the UI thread. initView builds the list with pinned headers, returns the tapped
 * contact's name and phone as the activity result, and scrolls when a letter is chosen on the side
 * bar. initView reads displayList and phoneList, so it has to wait until the worker has filled
 * them.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.ContactsAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.PhoneDto;
import com.nanchen.wavesidebar.WaveSideBarView;
import com.vondear.rxtools.view.sidebar.PinnedHeaderDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.ContactReader;
import unnamed.IndexComparator;

public class TongXunLuActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.main_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.main_side_bar)
    WaveSideBarView mainSideBar;
    private ContactsAdapter contactsAdapter;
    /**
     * Looked up again by id in initView; it uses the same layout id as mainSideBar.
     */
    private WaveSideBarView sideBarView;


    List<Map<String, String>> contactMaps = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.actvity_tongxunlu;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //1：读取所有的联系人
        loadContacts();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * 初始化RecyclerView
     */
    private void initView() {
        // The adapter is built from displayList, which loadContacts has already filled by the time
        // this runs.
        contactsAdapter = new ContactsAdapter(mRecyclerView, displayList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //1:初始化pinHeaderDecoration
        PinnedHeaderDecoration pinHeaderDecoration =
                new PinnedHeaderDecoration();
        // Registers view type 1 as a pinned header, and the creator accepts it at every position
        // it is asked about.
        pinHeaderDecoration.registerTypePinnedHeader(
                1,
                new PinnedHeaderDecoration.PinnedHeaderCreator() {
                    @Override
                    public boolean create(RecyclerView parent, int position) {
                        return true;
                    }
                });
        //2:添加分割样式
        mRecyclerView.addItemDecoration(pinHeaderDecoration);

        mRecyclerView.setAdapter(contactsAdapter);

        contactsAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // The result carries the name and phone of the contact at the tapped adapter
                // position, then the activity closes.
                Intent intent = new Intent();
                intent.putExtra("name", displayList.get(position).getName());
                intent.putExtra("phone", displayList.get(position).getTelPhone());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        sideBarView = (WaveSideBarView) findViewById(R.id.main_side_bar);
        sideBarView.setOnSelectIndexItemListener(new WaveSideBarView.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scans phoneList from the top and scrolls the first contact whose index equals
                // the chosen letter to the top of the list. If nothing matches, the list does not
                // move. phoneList and displayList hold the same order, so a phoneList position is
                // also an adapter position.
                for (int pos = 0; pos < phoneList.size(); pos++) {
                    if (phoneList.get(pos).getIndex().equals(index)) {
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
                        return;
                    }
                }
            }
        });
    }

    /**
     * phoneList is searched by the side bar, displayList backs the adapter, and allContacts is the
     * sorted source that both are copied from.
     */
    private List<PhoneDto> phoneList;
    private List<PhoneDto> displayList;
    private List<PhoneDto> allContacts;

    private void loadContacts() {
        // Reading contacts runs on a new thread so the UI thread is not blocked. The lists are
        // written here and only used after runOnUiThread hands control back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ContactReader contactReader = new ContactReader(TongXunLuActivity.this);
                allContacts = contactReader.loadPhoneContacts();
                // Sorting happens before the copies are made, so both lists share the
                // IndexComparator order.
                Collections.sort(allContacts, new IndexComparator());//给所有联系人排序
                Log.d("TongXunLuActivity", "run: --------" + allContacts);
                phoneList = new ArrayList<>();
                displayList = new ArrayList<>();
                phoneList.addAll(allContacts);
                displayList.addAll(phoneList);

                // initView touches views, so it is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initView();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // phoneList is null if the worker never got far enough to create it, hence the check.
        if (phoneList != null) {
            phoneList.clear();
            phoneList = null;
        }
    }
}
