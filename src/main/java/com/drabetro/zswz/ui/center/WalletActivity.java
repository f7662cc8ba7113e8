/*
 * Screen that only inflates the wallet layout; actionStart opens it from another activity with no
 * extras.
 */
package com.drabetro.zswz.ui.center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.zswz.R;

public class WalletActivity extends AppCompatActivity
{
	public static void actionStart (Activity activity)
	{
		Intent intent = new Intent(activity, WalletActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet);
	}
}
