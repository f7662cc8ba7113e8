/*
 * Displays a PDF downloaded from the URL passed in the "url" extra. initViews inflates the view
 * binding, sets it as the content view and calls initData, which reads the extra and starts a
 * background thread that sends a GET request. For a 200 response, the input stream is passed to
 * the pdf view on the UI thread. Any other status, or an IOException, shows a connection-error
 * toast through showLoadError.
 */
package com.drabetro.zswz.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivityPdfViewBinding;
import com.lanlalix.common.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfViewActivity extends BaseActivity {
    private static final String TAG = "PdfViewActivity";
    private ActivityPdfViewBinding binding;

    /**
     * Set in initData from the intent and read by the download thread.
     */
    String url;
    public static void actionStart(Context context, String url){
        Intent intent = new Intent(context, PdfViewActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        binding = ActivityPdfViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
    }

    /**
     * This screen uses no presenter.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    protected void initData() {
        url = getIntent().getStringExtra("url");
        Log.e("pdf_url",url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on a separate thread because Android does not allow network I/O on the
                    // UI thread.
                    URL path = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) path.openConnection();
                    connection.setRequestMethod("GET");
                    // Connecting gives up after 5 s and reading after 10 s. A timeout surfaces as
                    // an IOException and reaches the catch below.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    connection.connect();
                    if (connection.getResponseCode() == 200) {
                        final InputStream is = connection.getInputStream();
                        // Views may be touched only on the UI thread, so the stream opened here is
                        // handed across for the pdf view to read.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i(TAG, "run: success");
                                binding.pdfView.fromStream(is).load();
                            }
                        });
                    } else {
                        // Any status other than 200 is logged, the connection is closed and the
                        // error is shown, e.g. a 404 logs "code:404".
                        Log.i(TAG, "code:" + connection.getResponseCode());
                        connection.disconnect();
                        showLoadError();
                    }
                } catch (IOException e) {
                    Log.i(TAG, "error:" + e.getMessage());
                    showLoadError();
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Called from the download thread, so the toast is posted to the UI thread.
     */
    private void showLoadError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast(R.string.text_connection_error);
            }
        });
    }
}
