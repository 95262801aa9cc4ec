/*
 * Shows a paged list fetched from the API for the id given at construction, with pull-to-refresh
 * and load-more. initData reads the arguments, wires the refresh listeners, builds the adapter in
 * onRetry and requests the first page. A successful reply stores the result in bean, and onEmpty
 * then merges it into datas, the list the adapter was given. A failed or unsent request goes to
 * finishFailedRequest instead. The page counter is shared by every path: refresh resets it,
 * load-more raises it before the request, and a failure lowers it again.
 */
package com.obvevo.kywl.module.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.LianaiAndJiexiCollectAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.LianAiAndJiexiBean;
import com.obvevo.kywl.module.activity.H5Activity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("ValidFragment")
public class LiaotianLianaiFragment extends RxLazyFragment implements OnLoadmoreListener,OnRefreshListener{

    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    /**
     * Set from the id: "7" gives 101, "8" gives 100, and any other id leaves it at 0. It is passed
     * to H5Activity when an item is clicked.
     */
    private int type;

    /**
     * One-based page number sent with each request. The value 1 means the list is replaced rather
     * than appended to.
     */
    private int page=1;
    private LianAiAndJiexiBean.DataBeanX.DataBean bean;
    private LianaiAndJiexiCollectAdapter adapter;
    /**
     * Handed to the adapter in onRetry and then changed in place by onEmpty, so the adapter and
     * the click handler both read the same list.
     */
    private List<LianAiAndJiexiBean.DataBeanX.DataBean.JokeListBean> datas = new ArrayList<>();
    Unbinder unbinder6;
    private String dataId;

    public LiaotianLianaiFragment() {
    }

    @SuppressLint("ValidFragment")
    public LiaotianLianaiFragment(String id) {
        this.dataId= id;
       if (dataId.equals("7")){
           type=101;
       }else if (dataId.equals("8")){
           type=100;
       }
        // The id and type are stored as arguments so that initData can read them back, including
        // when the fragment is recreated through the no-argument constructor.
        Bundle args = new Bundle();
        args.putString("id", dataId);
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public String toString() {
        return "LiaotianLianaiFragment{" +
                "type=" + type +
                ", recyclerView=" + recyclerView +
                ", srf=" + srf +
                ", pb=" + pb +
                ", tvComing=" + tvComing +
                ", loadingView=" + loadingView +
                ", page=" + page +
                ", bean=" + bean +
                ", mAdapter=" + adapter +
                ", datas=" + datas +
                ", id='" + dataId + '\'' +
                '}';
    }

    @Override
    public void initData(Bundle bundle) {
        // Read from the arguments rather than the fields, because only the arguments are kept when
        // the fragment is recreated.
        dataId = getArguments().getString("id");
        type = getArguments().getInt("type");
        // With auto load-more off, a new page is requested only when the user pulls up.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        // onRetry must run first because it creates the adapter that onEmpty uses.
        onRetry();
        loadData10();
    }

    /**
     * With no network no request is sent, and the load ends as a failed one.
     */
    private void loadData10() {

        if (NetworkUtil.isNetworkUnavailable(getContext())){
            finishFailedRequest();
            return;
        }

        // The host, token and sex are read from SpUtil on every call, with sex defaulting to 1, so
        // a changed login takes effect on the next page.
        ApiClient.getApi(SpUtil.getString("real_host",""))
                .getLianAiCollect("","GOODS_ID",SpUtil.getString("userToken",""),dataId,page,SpUtil.getInt("sex",1))
                .compose(bindToLifecycle())
                .map(bg_data -> bg_data.getData())
                .unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    loadingView.setVisibility(View.GONE);
                    // Only a code of 1 updates bean and the list. Any other code only hides the
                    // loading view.
                    if (x.getCode()==1){
                        bean = x.getData();
                        onEmpty();
                    }
                },e->{
                    finishFailedRequest();
                });
    }

    /**
     * A failed or unsent request hides the spinner, ends the pull and takes back the page that
     * load-more advanced.
     */
    private void finishFailedRequest() {
        loadingView.setVisibility(View.GONE);
        // If load-more fails at page 3, page drops back to 2 and the load-more spinner stops. A
        // page-1 failure ends the refresh after 1000 ms.
        if (page > 1) {
            page--;
            srf.finishLoadmore();
        } else {
            srf.finishRefresh(1000);
        }
    }

    @Override
    public void onEmpty(){
        super.onEmpty();

        // Page 1 replaces the list, and page 2 and later append to it. A null bean on page 1
        // leaves the list empty, and on a later page adds nothing.
        if (page == 1){
            // Clears a no-more-data state left by an earlier short page, so load-more works again
            // after a refresh.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            datas.clear();
            if (bean !=null){
                datas.addAll(bean.getJokeList());
            }
            // Setting the adapter again makes the list rebind fully after the clear.
            recyclerView.setAdapter(adapter);

        }else {
            if (bean != null) {
                datas.addAll(bean.getJokeList());
            }
            adapter.notifyDataSetChanged();
        }

        // A page is treated as full at 10 or more items. For example, 12 items allow another
        // load-more, while 7 items or a null bean mark the end of the data.
        if (bean != null && bean.getJokeList().size()!=0 && bean.getJokeList().size()>=10){
            srf.finishLoadmore();
        }else {
            srf.finishLoadmoreWithNoMoreData();
        }

        // The no-message view appears whenever the merged list is empty, including after a refresh
        // that returned nothing.
        if (datas == null || datas.size() == 0){
            rlNoMessage.setVisibility(View.VISIBLE);
        }else {
            rlNoMessage.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes onEmpty replace the list instead of appending to it.
        page=1;
        //重新加载数据
        loadData10();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Raised before the request so that loadData10 asks for the next page. finishFailedRequest
        // undoes this if the request fails.
        page++;
        loadData10();
    }

    @Override
    public void onRetry() {
        super.onRetry();

        // Each call builds a new layout manager and a new adapter over the same datas list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        adapter = new LianaiAndJiexiCollectAdapter(recyclerView, datas,dataId);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // The clicked row's id, name and collect id are read from datas at the adapter
                // position, along with this fragment's type.
                startActivity(new Intent(getContext(), H5Activity.class)
                        .putExtra("id",datas.get(position).getId())
                        .putExtra("type",type)
                        .putExtra("name", datas.get(position).getJoke_name())
                        .putExtra("collectId",datas.get(position).getCollectId())
                );
            }
        });
    }



    /**
     * 这里必须返回当前fragment的布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_liaotian_lianai;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the superclass inflates the layout. The binding is released in
        // onDestroyView.
        unbinder6 = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder6.unbind();
    }
}
