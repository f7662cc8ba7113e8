/*
 * Shows the user's invitation-code list in a pull-to-refresh list. It loads once on first
 * visibility and again after each pull-down, and pull-up loading is disabled. A worker thread
 * stores the server's result in the entity field and signals the Handler. The Handler ends the
 * refresh animation, stamps the refresh time and rebinds the adapter from that field.
 */
package com.drabetro.newfile.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.drabetro.api.Api;
import com.drabetro.exception.ApiException;
import com.drabetro.newfile.adapter.ListCodeAdapter;
import com.drabetro.newfile.base.BaseFragment;
import com.drabetro.newfile.entity.UserCodeListEntity;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.view.refresh.PullToRefreshBase;
import com.drabetro.view.refresh.PullToRefreshListView;
import com.drabetro.zswz.R;

public class ListCodeFrament extends BaseFragment {

    private PullToRefreshListView pullListview;
    private ListView listview;
    private ListCodeAdapter listCodeAdapter;

    /**
     * Starts as an empty entity so showData has something to bind even if the first request fails;
     * each successful request replaces it.
     */
    private UserCodeListEntity entity = new UserCodeListEntity();

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_invitationcode_list_fragment, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        pullListview = (PullToRefreshListView) view.findViewById(R.id.pull_list_view);
        pullListview.setPullLoadEnabled(false);
        pullListview.setPullRefreshEnabled(true);
        listview = pullListview.getRefreshableView();
        listview.setCacheColorHint(0);
        listview.setDividerHeight(0);
        listview.setVerticalScrollBarEnabled(false);
        pullListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // The reload starts 1000 ms after the pull; the header stays refreshing until
                // handleMessage calls onPullDownRefreshComplete.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
            }

            @Override
            public void onPullegoRefreshGoTwo() {

            }
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Clearing the inherited isFirst flag limits the automatic load to the first time the page
        // becomes visible.
        if (isVisible && isFirst) {
            isFirst = false;
            loadData();
        }
    }

    private void loadData() {
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    // The result goes into the field, not the message, so code 0 carries no
                    // object; on an ApiException the field keeps its previous value.
                    entity = Api.getInstance(context).userCodeList(getActivity());
                    msg.what = 0;
                } catch (ApiException e) {
                    msg.what = 401;
                    msg.obj = e;
                }
                handler.sendMessage(msg);
            }
        }.start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both refresh states are completed and the time label is updated on every reply,
            // success or failure, so a failed pull still ends the header animation.
            loadingDialog.dismiss();
            String label = TimeUtil.formatFreshDateTime(System.currentTimeMillis());
            pullListview.setLastUpdatedLabel(label);
            pullListview.onPullDownRefreshComplete();
            pullListview.onPullUpRefreshComplete();
            switch (msg.what) {
                case 0:
                    showData();
                    break;
                case 401:
                    // Rebinds with the previous (or initial empty) entity before showing the
                    // error.
                    showData();
                    ApiException apiException = (ApiException) msg.obj;
                    // The list update needs no activity check, but the toast needs an activity, so
                    // it is skipped when the fragment is detached.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), apiException.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    private void showData() {
        // The adapter is built on the first reply and reused afterwards; setData swaps in the new
        // entity before notifyDataSetChanged redraws.
        if (listCodeAdapter == null) {
            listCodeAdapter = new ListCodeAdapter(getActivity(), entity);
            listview.setAdapter(listCodeAdapter);
        } else {
            listCodeAdapter.setData(entity);
            listCodeAdapter.notifyDataSetChanged();
        }

    }
}
