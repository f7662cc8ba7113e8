/*
 * Covers InvitationCodeActivity and its ViewPager pages: InputCodeFragment to enter a code,
 * MyCodeFragment with the user's own code and share button, and ListCodeFragment with who used it.
 * Helpers prepare users straight on the server through StandIn.post. The screen field holds the
 * activity that tab() searches for a fragment's view. The entry test steps through the server's
 * answers in order, because the own-code and success answers need the phone bound by an earlier
 * step.
 */
package com.drabetro.zswz.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.fragment.InputCodeFragment;
import com.drabetro.zswz.ui.fragment.ListCodeFragment;
import com.drabetro.zswz.ui.fragment.MyCodeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Enter an invitation code (each answer), my code, the records, share (InvitationCodeActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class InvitationCodeJobsTest {
    /**
     * Set by open(); tab() reads it, so open() must run before any tab lookup.
     */
    private InvitationCodeActivity screen;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    private static String codeOf(LoginEntity user) throws Exception {
        // The server's code for a user, read from data.code.
        return StandIn.post("invite", "mycode", "userid=" + user.userid).getAsJsonObject("data").get("code").getAsString();
    }

    private static void bindPhone(LoginEntity user, String phone) throws Exception {
        // Requesting the SMS first makes lastSmsCode return the code bindmobile checks.
        StandIn.post("member", "sendmessage", "mobilenumber=" + phone);
        StandIn.post("member", "bindmobile", "userid=" + user.userid + "&mobile=" + phone + "&reg_mobile_code=" + StandInServer.lastSmsCode(phone));
    }

    private View tab(Class<? extends Fragment> page) {
        // Fails with the page's class name when no attached fragment matches.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (page.isInstance(f)) return f.getView();
        throw new AssertionError(page.getSimpleName());
    }

    private void open() {
        screen = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
    }

    private void submit(String code, String answer) throws InterruptedException {
        ((TextView) tab(InputCodeFragment.class).findViewById(R.id.code_edit)).setText(code);
        tab(InputCodeFragment.class).findViewById(R.id.submit_btn).performClick();
        StandIn.waitUntil(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void enteringACodeGivesEachAnswerThenShowsTheInviter() throws Exception {
        LoginEntity inviter = StandIn.loginNew("inviter-63");
        String code = codeOf(inviter);
        LoginEntity me = StandIn.loginNew("invitee-63");
        open();
        View input = tab(InputCodeFragment.class);
        // The submit button only shows after the screen has loaded the user's invite state.
        StandIn.waitUntil(() -> input.findViewById(R.id.submit_btn).getVisibility() == View.VISIBLE);
        submit("", "未输入邀请码");
        submit("NOSUCH", "没有该邀请码");
        // A real code is refused while the invitee has no phone bound.
        submit(code, "未绑定手机");
        bindPhone(me, "13700000063");
        // With a phone bound, the user's own code is refused.
        submit(codeOf(me), "不能输入自己的邀请码");
        submit(code, "成功");
        TextView bound = input.findViewById(R.id.bind_text);
        StandIn.waitUntil(() -> bound.getVisibility() == View.VISIBLE);
        assertEquals("已接受：" + inviter.username + "的邀请", bound.getText().toString());
        // Once a code is accepted, the inviter line replaces the submit button.
        assertEquals(View.GONE, input.findViewById(R.id.submit_btn).getVisibility());
        input.findViewById(R.id.share_btn).performClick();
        // Share on the input page switches the pager to page 1, the MyCode page.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());

        // A fresh screen shows the accepted state from the server, so entry stays closed.
        open();
        View again = tab(InputCodeFragment.class);
        StandIn.waitUntil(() -> again.findViewById(R.id.bind_text).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.submit_btn).getVisibility());
    }

    @Test
    public void myCodeItsRecordsAndItsShare() throws Exception {
        LoginEntity inviter = StandIn.loginNew("inviter-63-records");
        String code = codeOf(inviter);
        LoginEntity friend = StandIn.loginNew("friend-63-records");
        bindPhone(friend, "13700000064");
        // The friend uses the inviter's code directly on the server, giving the inviter one
        // record.
        StandIn.post("invite", "bindcode", "userid=" + friend.userid + "&code=" + code);
        // The inviter becomes current again, since the records are listed for the current user.
        UserInfoManager.updateUser(inviter);
        open();
        ViewPager pages = screen.findViewById(R.id.view_pager);
        pages.setCurrentItem(2);
        RecyclerView records = tab(ListCodeFragment.class).findViewById(R.id.recycler_view);
        // One record gives two items: row 0 holds the count, row 1 the friend.
        StandIn.waitUntil(() -> records.getAdapter().getItemCount() == 2);
        records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        records.layout(0, 0, 1080, 2000);
        assertEquals("1", ((TextView) records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_count)).getText().toString());
        View row = records.findViewHolderForAdapterPosition(1).itemView;
        // The friend's number shows with its middle four digits masked.
        assertEquals("137****0064", ((TextView) row.findViewById(R.id.count_text)).getText().toString());
        assertFalse(((TextView) row.findViewById(R.id.time_text)).getText().toString().isEmpty());

        pages.setCurrentItem(1);
        View mine = tab(MyCodeFragment.class);
        StandIn.waitUntil(() -> code.equals(((TextView) mine.findViewById(R.id.code_text)).getText().toString()));
        // An external directory and media permissions let sharing get as far as looking for a
        // share app, which Robolectric lacks.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        mine.findViewById(R.id.share_btn).performClick();
        StandIn.waitUntil(() -> "Share failed: no share app is installed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
