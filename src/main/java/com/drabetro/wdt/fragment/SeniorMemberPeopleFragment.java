/*
 * Shows a paged list of members and a second, separately paged list of name-search results, each
 * in its own RecyclerView inside a TwinklingRefreshLayout, with only one of the two visible at a
 * time. The `type` field decides which request `loadMore` sends: `startLoading` sets it to 0 for
 * the full list, the search button sets it to 1, and clearing the search text sets it back to 0.
 * Both lists come from the same endpoint through `RequestPostModel`, and replies return to
 * `onSuccess` keyed by request tag. There Gson parses them and the new items are appended to the
 * matching list. Paging stops when the server returns the same page value that is already stored.
 */
package com.drabetro.wdt.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.wdt.adapter.SeniormemberPeopleAdapter;
import com.drabetro.wdt.base.BaseFragment;
import com.drabetro.wdt.entity.SeniormemberPeopleBean;
import com.drabetro.wdt.http.OnRequestListener;
import com.drabetro.wdt.http.RequestPostModel;
import com.drabetro.wdt.http.RequestPostModelImpl;
import com.drabetro.wdt.tool.MLog;
import com.drabetro.wdt.tool.ToastTool;
import com.drabetro.zswz.R;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeniorMemberPeopleFragment extends BaseFragment implements OnRequestListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.swipe_target)
    RecyclerView rvAll;
    @BindView(R.id.search_target)
    RecyclerView rvSearch;
    @BindView(R.id.refresh_layout_all)
    TwinklingRefreshLayout allRefreshLayout;
    @BindView(R.id.refresh_layout_search)
    TwinklingRefreshLayout searchRefreshLayout;//搜索刷新控件
    /**
     * Each adapter is built over its own list (`mList` or `mSearchList`), and later `setData`
     * calls hand the same list back after items are appended.
     */
    private SeniormemberPeopleAdapter seniormemberPeopleAdapter;
    private SeniormemberPeopleAdapter searchPeopleAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seniormember_people, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Page cursors start at "0", are sent as the "page" parameter, and are replaced by the page
     * value the server returns; `searchContent` holds the trimmed query sent with search requests.
     */
    private String pageALL = "0";
    private String pageSearch = "0";
    private String searchContent = "";

    /**
     * Request tags passed to `RequestPost` and read back in `onSuccess` to tell full-list replies
     * from search replies.
     */
    private final int SENIORMEMBERPEOPLE_POST_ID = 0;
    private final int SENIORMEMBERPEOPLE_SEARCH_ID = 1;

    private RequestPostModel postModel = new RequestPostModelImpl();
    private Gson gson = new Gson();
    private List<SeniormemberPeopleBean.DataBean> mList = new ArrayList<>();
    private List<SeniormemberPeopleBean.DataBean> mSearchList = new ArrayList<>();

    /**
     * 0 means the full list and 1 means search; `loadMore` reads it to choose tag, cursor and
     * content.
     */
    private int type = 0;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rvAll.setLayoutManager(new LinearLayoutManager(context));

        // Both adapters receive the same literal third argument "2".
        seniormemberPeopleAdapter = new SeniormemberPeopleAdapter(mList, context, "2");
        rvAll.setAdapter(seniormemberPeopleAdapter);

        rvSearch.setLayoutManager(new LinearLayoutManager(context));
        searchPeopleAdapter = new SeniormemberPeopleAdapter(mSearchList, context, "2");
        rvSearch.setAdapter(searchPeopleAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a fully empty field switches back to the full list; the search list and
                // `pageSearch` are left as they are until the next search resets them. Spinners on
                // both layouts are stopped in case a load was in progress.
                if (s.length() == 0) {
                    type = 0;
                    allRefreshLayout.finishLoadmore();
                    searchRefreshLayout.finishLoadmore();

                    allRefreshLayout.setVisibility(View.VISIBLE);
                    searchRefreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initEvent() {

        // Pull-to-refresh is off and auto load-more is on, so reaching the bottom of the visible
        // list is what triggers the next page.
        allRefreshLayout.setEnableRefresh(false);
        allRefreshLayout.setEnableLoadmore(true);
        allRefreshLayout.setAutoLoadMore(true);

        LoadingView bottomView = new LoadingView(context);
        allRefreshLayout.setBottomView(bottomView);
        allRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadMore();
            }
        });

        searchRefreshLayout.setEnableRefresh(false);
        searchRefreshLayout.setEnableLoadmore(true);
        searchRefreshLayout.setAutoLoadMore(true);

        LoadingView bottomSearchView = new LoadingView(context);
        searchRefreshLayout.setBottomView(bottomSearchView);
        // Both layouts call the same `loadMore`, so the request sent depends on `type`, not on
        // which layout fired.
        searchRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    @Override
    protected void startLoading() {
        // Forces the full-list mode so the first request uses `pageALL`, which starts at "0".
        type = 0;
        loadMore();
    }

    @OnClick(R.id.tv_search)
    public void searchPeople() {
        // Trimming makes a whitespace-only entry count as empty, which only shows a toast and
        // sends nothing.
        String peopleName = etSearch.getText().toString().trim();
        if ("".equals(peopleName)) {
            ToastTool.showToast(context, "请输入人员名称");
        } else {
            // The search state is reset before the first request so a new query starts again from
            // page "0" with an empty list, rather than appending to old results.
            mSearchList.clear();
            searchPeopleAdapter.setData(mSearchList);
            pageSearch = "0";
            searchContent = peopleName;

            allRefreshLayout.setVisibility(View.GONE);
            searchRefreshLayout.setVisibility(View.VISIBLE);
            type = 1;
            loadMore();

        }
    }

    public void loadMore() {
        // Both branches post to the same URL with the inherited `vid`; they differ only in tag,
        // page cursor and content, and the full list sends an empty content string.
        MLog.i(TAG, "loadData: " + type);
        if (type == 0) {
            //全部
            Map<String, String> params = new HashMap<>();
            params.put("vid", vid);
            params.put("page", pageALL );
            params.put("content", "");

            postModel.RequestPost(SENIORMEMBERPEOPLE_POST_ID, "http://service.example/SeniorMember/enterprise_member_list", params, this);
        } else {
            //搜索
            Map<String, String> params = new HashMap<>();
            params.put("vid", vid);
            params.put("page", pageSearch);
            params.put("content", searchContent);
            postModel.RequestPost(SENIORMEMBERPEOPLE_SEARCH_ID, "http://service.example/SeniorMember/enterprise_member_list", params, this);
        }

    }

    @Override
    public void onSuccess(int tag, String result) {
        // A reply counts as success only when `getRet()` equals "1001"; any other value shows
        // `getCode()` as a toast. In both cases the matching layout's load-more spinner is
        // finished.
        switch (tag) {
            case SENIORMEMBERPEOPLE_POST_ID:
                SeniormemberPeopleBean allPeopleBean = gson.fromJson(result, SeniormemberPeopleBean.class);
                if (allPeopleBean.getRet().equals("1001")) {
                    handleData(allPeopleBean);
                } else {
                    ToastTool.showToast(context, allPeopleBean.getCode());
                }
                allRefreshLayout.finishLoadmore();
                break;

            case SENIORMEMBERPEOPLE_SEARCH_ID:
                SeniormemberPeopleBean searchPeopleBean = gson.fromJson(result, SeniormemberPeopleBean.class);
                if (searchPeopleBean.getRet().equals("1001")) {
                    handleSearchData(searchPeopleBean);
                } else {
                    ToastTool.showToast(context, searchPeopleBean.getCode());
                }
                searchRefreshLayout.finishLoadmore();
                break;
        }
    }

    private void handleData(SeniormemberPeopleBean seniormemberPeopleBean) {
        // Worked case: `pageALL` is "0" and the server returns page "1" with 10 items, so
        // `pageALL` becomes "1" and 10 rows are appended. The next request sends "1", and if the
        // server answers page "1" again, nothing is added and the end-of-list toast is shown.
        if (pageALL.equals(seniormemberPeopleBean.getPage())) {
            ToastTool.showToast(context, "已经加载到底了~~~");
        } else {
            pageALL = seniormemberPeopleBean.getPage();
            for (int i = 0; i < seniormemberPeopleBean.getData().size(); i++) {
                mList.add(seniormemberPeopleBean.getData().get(i));
            }

            // The adapter is created in `initView`, so the else branch only rebuilds it if that
            // reference is null.
            if (seniormemberPeopleAdapter != null) {
                seniormemberPeopleAdapter.setData(mList);
            } else {
                seniormemberPeopleAdapter = new SeniormemberPeopleAdapter(mList, context, "2");
                rvAll.setAdapter(seniormemberPeopleAdapter);
            }
        }
    }

    private void handleSearchData(SeniormemberPeopleBean seniormemberPeopleBean) {
        // The same end-of-list rule as `handleData`, applied to `pageSearch` and `mSearchList`.
        if (pageSearch.equals(seniormemberPeopleBean.getPage())) {
            ToastTool.showToast(context, "已经加载到底了~~~");
        } else {
            pageSearch = seniormemberPeopleBean.getPage();
            for (int i = 0; i < seniormemberPeopleBean.getData().size(); i++) {
                mSearchList.add(seniormemberPeopleBean.getData().get(i));
            }

            if (searchPeopleAdapter != null) {
                searchPeopleAdapter.setData(mSearchList);
            } else {
                searchPeopleAdapter = new SeniormemberPeopleAdapter(mSearchList, context, "2");
                rvSearch.setAdapter(searchPeopleAdapter);
            }

        }
    }

    @Override
    public void onError(int tag, String error) {
        // The tag is not checked, so both spinners are stopped whichever request failed.
        allRefreshLayout.finishLoadmore();
        searchRefreshLayout.finishLoadmore();
    }
}
