/*
 * Shows a list of articles for one category, read from a bundled JSON asset named by the category
 * id and parsed with Gson. initData builds the adapter, parses the asset and calls onEmpty to fill
 * the list. A tap on an item opens H5Activity with a URL made from baseUrl, run through
 * AesCipher.decryptAes, plus the article id. onRefresh and onLoadmore change only the page
 * counter.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.duomi.RecommendAdapter;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.dmk.GoodsList;
import com.obvevo.kywl.module.activity.H5Activity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class StageCatsListFragment extends RxLazyFragment implements OnLoadmoreListener, OnRefreshListener, AbsRecyclerViewAdapter.ItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private boolean hasMore = true;
    private int page = 1;
    private int offset = 0;
    /**
     * The parsed asset; its data holds the article list.
     */
    GoodsList goodsList;
    /**
     * The articles from the parsed asset, which onEmpty merges into items.
     */
    private List<GoodsList.DataBean.ArticlesBean> articles;
    /**
     * Cleared and refilled in place; this is the list handed to the adapter.
     */
    private List<GoodsList.DataBean.ArticlesBean> items = new ArrayList<>();
    private RecommendAdapter adapter;
    private String catId;
    /**
     * Run through AesCipher.decryptAes in onItemClick2 before the article id is appended.
     */
    private String baseUrl = "http://app.example/index.php/AppApi/Index/article_info_html?article_id=";
    private String logTag = "StageCatsListFragment";

    @Override
    public void initData(Bundle savedInstanceData) {
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        // The adapter must exist before onEmpty fills items and sets it again.
        onRetry();
        catId = getArguments().getString("cat_id");
        // the list is read from a bundled asset named after the category id
        goodsList = new Gson().fromJson(readAsset(getContext(), catId), GoodsList.class);
        // Precondition: the asset must hold JSON whose data contains an articles list.
        articles = goodsList.getData().getArticles();
        // Called directly to show the parsed list.
        onEmpty();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_cats_list;
    }

    public static StageCatsListFragment newInstance(String catId) {
        StageCatsListFragment fragment = new StageCatsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cat_id", catId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RecommendAdapter(recyclerView, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onEmpty() {
        super.onEmpty();
        // Page 1 replaces items; any later page is appended to them.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            items.clear();
            items.addAll(articles);
            recyclerView.setAdapter(adapter);
        } else {
            items.addAll(articles);
        }
        // The threshold here is 20. Example: 25 articles ends the load-more normally, while 12 (or
        // none) marks that there is no more data.
        if (articles != null && articles.size() != 0 && articles.size() >= 20) {
            srf.finishLoadmore();
        } else {
            srf.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the counter is reset; no data is read again here.
        page = 1;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Only the counter is advanced; no data is read again here.
        page++;
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        try {
            getContext().startActivity(new Intent(getContext(), H5Activity.class)
                    .putExtra("url", AesCipher.decryptAes(baseUrl, SecurityConstants.aesIv) + items.get(position).getArticle_id())
                    .putExtra("name", items.get(position).getArticle_title())
                    .putExtra("time", items.get(position).getCreate_date())
                    .putExtra("img", items.get(position).getArticle_img()));
        } catch (NoSuchAlgorithmException e) {
            // For any of these crypto or encoding errors it only logs, and no activity is started.
            LogUtil.logError(e);
        } catch (NoSuchPaddingException e) {
            LogUtil.logError(e);
        } catch (InvalidKeyException e) {
            LogUtil.logError(e);
        } catch (InvalidAlgorithmParameterException e) {
            LogUtil.logError(e);
        } catch (UnsupportedEncodingException e) {
            LogUtil.logError(e);
        } catch (IllegalBlockSizeException e) {
            LogUtil.logError(e);
        } catch (BadPaddingException e) {
            LogUtil.logError(e);
        }
    }


    /**
     * Reads a whole asset as UTF-8 text, or returns an empty string if it cannot be opened or
     * read.
     */
    public static String readAsset(Context context, String name) {
        String text = "";
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(name);
            // Assumes available() reports the full asset length and that one read() fills the
            // buffer.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            text = new String(buffer, "utf-8");
        } catch (Exception e) {
            // a missing or unreadable asset yields an empty string
        } finally {
            // Closing in finally runs on both the success and the failure paths.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    // nothing to do if closing fails
                }
            }
        }
        return text;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
