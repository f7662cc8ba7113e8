/*
 * Minimal screen that shows a title text and loads a web page in a WebView, both taken from intent
 * extras written by actionStart; onCreate reads only title and url, not mode.
 */
package com.drabetro.zswz.ui.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.zswz.R;

public class UserWebActivity extends AppCompatActivity
{
	/**
	 * The target shows the page at "url" under "title"; "mode" is passed along as a string, for
	 * example "0".
	 */
	public static void actionStart (Context context, String title, String url, String mode)
	{
		Intent intent = new Intent(context, UserWebActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		intent.putExtra("mode", mode);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_web);
		((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
		WebView webView = findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// Setting a plain WebViewClient keeps link clicks loading inside this WebView instead of
		// handing them to an external browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
