/*
 * Hosts a UserFragment created with newInstance(true) inside the container view of its layout.
 */
package com.drabetro.wdt.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.drabetro.wdt.fragment.UserFragment;
import com.drabetro.zswz.R;

public class UserFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wdt_userfragmentactivity);
        // After recreation the fragment manager restores the fragment it already had, so adding it
        // only on the first creation keeps a second copy out.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, UserFragment.newInstance(true)).commitAllowingStateLoss();
        }

    }

}
