package com.drabetro.zswz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.HomeActivity;
import com.lanlalix.common.uitls.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MyFragmentJobsTest {
    @Before
    public void setUp() throws Exception {
        StandIn.server();
        UserInfoManager.updateUser(new LoginEntity());
    }

    private HomeActivity me() {
        SharedPreferencesHelper.getInstance().put("mainTabs", "[{\"name\":\"我的\",\"url\":\"app:me\",\"type\":4,\"fontType\":2}]");
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void smoke() throws Exception {
        HomeActivity home = me();
        TextView name = home.findViewById(R.id.user_login_tv);
        assertEquals("点击登录", name.getText().toString());
    }
}
