package com.drabetro.wdt.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.wdt.base.BaseActivity;
import com.drabetro.wdt.tool.MLog;
import com.drabetro.zswz.R;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfViewActivity extends BaseActivity {
    @BindView(R.id.pdf_view)
    PDFView pdfView;

    String url;
    public static void actionStart(Context context, String url){
        Intent intent = new Intent(context, PdfViewActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pdf_view);
        ButterKnife.bind(this);

    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.back_linear)
    public void back(){
        finish();
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        MLog.e("pdf_url",url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL path = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) path.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    connection.connect();
                    if (connection.getResponseCode() == 200) {
                        final InputStream is = connection.getInputStream();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i(TAG, "run: success");
                                pdfView.fromStream(is).load();
                            }
                        });
                    } else {
                        Log.i(TAG, "code:" + connection.getResponseCode());
                    }
                } catch (IOException e) {
                    Log.i(TAG, "error:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void startLoading() {

    }
}
