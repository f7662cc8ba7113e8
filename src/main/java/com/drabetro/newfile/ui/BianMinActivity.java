/*
 * Shows a list of entries fetched from the server in a ListView. loadData shows the loading dialog
 * and fetches on a worker thread, which posts a result code to the handler. The handler closes the
 * dialog and either refreshes the list through showData or shows the error view, whose retry calls
 * loadData again. The `data` field is written by the worker thread and read on the main thread.
 */
package com.drabetro.newfile.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetro.api.Api;
import com.lanlalix.common.exception.ApiException;
import com.drabetro.newfile.adapter.BianMinAdapter;
import com.drabetro.newfile.base.BaseActivity;
import com.drabetro.newfile.entity.BianMinEntity;
import com.drabetro.tool.BgTool;
import com.drabetro.zswz.R;

import java.util.ArrayList;
import java.util.List;

public class BianMinActivity extends BaseActivity{
    private RelativeLayout titleBar;
    private TextView cancel_btn, title_tv;
    private ListView listview ;
    private List<BianMinEntity> data = new ArrayList<BianMinEntity>();
    private BianMinAdapter bianMinAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.bianmin_activity, null);
        setContentView(view);

        titleBar = findViewById(R.id.titleBar);
        titleBar.setBackgroundColor(BgTool.getTitleBgColor(this));

        cancel_btn = findViewById(R.id.cancel_btn);
        // The back button is hidden on this screen, though its icon is still set below.
        cancel_btn.setVisibility(View.GONE);
        BgTool.setTextBgIcon(this, cancel_btn, R.string.txicon_goback_btn);

        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("有用");

        initView();

        initErrorView(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    private void initView(){
        listview = findViewById(R.id.listview);
        loadData();
    }
    /**
     * On code 0, `data` already holds the fetched list. On 401, obj carries the ApiException, and
     * its message goes to both the error view and a toast.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            loadingDialog.dismiss();
            hiddeErrorView();
            switch (msg.what) {
                case 0:
                    showData();
                    break;
                case 401:
                    ApiException apiException = (ApiException) msg.obj;
                    showErrorView(R.drawable.error_icon, apiException.getMessage(), "点击重试");
                    Toast.makeText(BianMinActivity.this, apiException.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        ;
    };

    private void loadData(){
        loadingDialog.show();
        new Thread(){
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    data = Api.getInstance(BianMinActivity.this).getBianMin();
                    msg.what = 0;
                } catch (ApiException e) {
                    msg.what = 401;
                    msg.obj = e;
                }
                handler.sendMessage(msg);
            }
        }.start();
        // Runs right after the thread starts, so it usually binds the list held before this fetch,
        // which is empty on the first load; the handler calls showData again once the fetch ends.
        showData();
    }
    private void showData(){
        // The adapter is built once. Later calls hand it the current list through setData, because
        // loadData replaces the `data` field with a new list rather than filling the old one.
        if (bianMinAdapter == null) {
            bianMinAdapter = new BianMinAdapter(this, data);
            listview.setAdapter(bianMinAdapter);
        } else {
            bianMinAdapter.setData(data);
            bianMinAdapter.notifyDataSetChanged();

        }
    }
}
