/*
 * Lists published items of the current type in a RecyclerView that pulls to refresh and loads more
 * automatically. Every request posts vid, page and type; each reply either fills the shared mList
 * or stops the refresh or load-more indicator with a toast. The page string holds the paging
 * state. "0" means a fresh load that clears the list, and after each successful load the page the
 * server returns becomes the next one to request. getData switches types by resetting page and
 * dropping the adapter, so the next reply builds a new adapter for that type.
 */
package com.drabetro.wdt.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabetro.wdt.adapter.PublishInfoAdapter;
import com.drabetro.wdt.base.BaseFragment;
import com.drabetro.wdt.entity.PublishInfoBean;
import com.drabetro.wdt.http.OnRequestListener;
import com.drabetro.wdt.http.RequestPostModel;
import com.drabetro.wdt.http.RequestPostModelImpl;
import com.drabetro.wdt.tool.ToastTool;
import com.drabetro.zswz.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishingInfoFragment extends BaseFragment implements OnRequestListener {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * "0" marks a refresh; finishLoading, handleData and onError all use it to choose which
     * indicator to stop.
     */
    private String page = "0";
    private final int PUBLISHINFO_POST_ID = 0;
    private RequestPostModel postModel = new RequestPostModelImpl();
    private Gson gson = new Gson();
    /**
     * Handed to the adapter by reference, so changing this list and calling notify updates the
     * rows.
     */
    private List<PublishInfoBean.DataBean> mList = new ArrayList<>();
    private PublishInfoAdapter mAdapter;
    /**
     * Type used until getData changes it.
     */
    private String type = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publissinfo, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        rvContent.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        // Load-more starts by itself near the bottom of the list, with no pull needed.
        mRefreshLayout.setAutoLoadMore(true);
        mRefreshLayout.setHeaderView(new SinaRefreshView(context));
        mRefreshLayout.setBottomView(new LoadingView(context));
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull refresh requests the first page again, and handleData then clears the
                // list.
                page = "0";
                loadData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests with the page stored from the last successful reply.
                loadData();
            }
        });
    }

    /**
     * The first load, of the type getData gave, once the views exist. Later data arrives through a
     * refresh, a load-more or getData.
     */
    @Override
    protected void startLoading() {
        loadData();
    }

    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("vid", vid);
        params.put("page", page);
        params.put("type", type);
        // The type is also appended to the URL as a bare query string, for example
        // "...publishlist?1".
        postModel.RequestPost(PUBLISHINFO_POST_ID, "http://server.example/publish/publishlist?" + type, params, this);
    }

    @Override
    public void onSuccess(int id, String result) {
        switch (id) {
            case PUBLISHINFO_POST_ID:
                try {
                    PublishInfoBean publishInfoBean = gson.fromJson(result, PublishInfoBean.class);
                    // Only a ret of "1001" fills the list; any other value stops the indicator and
                    // shows the reply's code as the toast text.
                    if (publishInfoBean.getRet().equals("1001")) {
                        handleData(publishInfoBean);
                    } else {
                        finishLoading();
                        ToastTool.showToast(context, publishInfoBean.getCode());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    finishLoading();
                    ToastTool.showToast(context, "服务器数据解析错误");
                }
                break;
        }
    }

    private void finishLoading() {
        if (page.equals("0")) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    private void handleData(PublishInfoBean publishInfoBean) {
        // A fresh load empties the list before any new items are added.
        if (page.equals("0")) {
            mList.clear();
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
        // If the server returns the same page that was sent, nothing is added and a toast says the
        // end is reached. For example, requesting page "2" and getting "2" back leaves the list as
        // it is. Any other value becomes the next page to request, and the reply's data is
        // appended.
        if (page.equals(publishInfoBean.getPage())) {
            ToastTool.showToast(context, "已经加载到底了~~~");
        } else {
            page = publishInfoBean.getPage();
            for (int i = 0; i < publishInfoBean.getData().size(); i++) {
                mList.add(publishInfoBean.getData().get(i));
            }
            // On the first successful reply, or the first after a type change, an adapter is built
            // with the current type; after that the existing one is only notified.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter = new PublishInfoAdapter(context, mList, type);
                rvContent.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void onError(int id, String error) {
        // Hides the shared dialog if one is showing, stops whichever indicator is active, and
        // shows the error text, leaving the list unchanged.
        dismissDialog();
        if (page.equals("0")) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
        ToastTool.showToast(context, error);
    }

    /**
     * Changes the type and requests; a different type starts again from page "0", the same type
     * keeps the current page. Before the
     * views exist (context is set with them) the request waits for startLoading, since the answer
     * fills the views.
     */
    public void getData(String type) {
        if (!this.type.equals(type)) {
            page = "0";
            // Dropping the adapter makes the next successful reply create one for the new type.
            // That adapter keeps using the same mList, which the page "0" load clears first.
            mAdapter = null;
        }
        this.type = type;
        if (context != null) {
            loadData();
        }
    }
}
