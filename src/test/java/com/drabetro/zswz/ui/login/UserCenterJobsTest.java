/*
 * Drives the profile screen reached from the "me" tab of HomeActivity. Each test logs a user in,
 * opens UserCenterActivity from the tab's login text, and replays the screens it starts (field
 * editor, album pick, crop) by hand, feeding each screen's result back through receiveResult.
 * setUp stores a main-tab list with one entry, so HomeActivity shows the view with
 * R.id.user_login_tv. The home controller field is shared by openProfile and meName, so meName
 * only works after openProfile has run in the same test. One test checks that every edited field
 * and the uploaded avatar end up in the stored user; the other checks logout.
 */
package com.drabetro.zswz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.HomeActivity;
import com.drabetro.zswz.widget.photo.CropImageActivity;
import com.lanlalix.common.uitls.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/** The profile (field editor, crop screen) and logging out from the "me" tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class UserCenterJobsTest {
    /**
     * Set by openProfile and reused by meName to read the tab again after the profile has changed
     * the user.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        // The stored tab list has a single entry with url app:me, so the me tab's login text view
        // exists once HomeActivity is set up.
        SharedPreferencesHelper.getInstance().put("mainTabs", "[{\"name\":\"我的\",\"url\":\"app:me\",\"type\":4,\"fontType\":2}]");
    }

    private UserCenterActivity openProfile() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Clicking the name text asks to start the profile screen. Robolectric does not launch it,
        // so the intent is taken from the shadow and the activity is built from it.
        home.get().findViewById(R.id.user_login_tv).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UserCenterActivity.class, intent).setup().get();
    }

    private String meName() {
        // The home activity is cycled through pause and resume before the tab is read, so anything
        // it refreshes on resume is in place when the text is read.
        home.pause().resume();
        return ((TextView) home.get().findViewById(R.id.user_login_tv)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the field editor from the row, types the value and confirms; its result goes back to the profile. */
    private static void edit(UserCenterActivity center, int row, String value) {
        // Each call starts a new editor from the row's click and builds it from the recorded
        // intent.
        center.findViewById(row).performClick();
        Intent intent = shadowOf(center).getNextStartedActivity();
        UserChangeActivity editor = Robolectric.buildActivity(UserChangeActivity.class, intent).setup().get();
        ((TextView) editor.findViewById(R.id.new_change_et)).setText(value);
        editor.findViewById(R.id.right_btn).performClick();
        // Only a finishing editor has a result to deliver. When the value is rejected (as the
        // empty nickname is), the editor stays open and a toast is shown, so nothing is passed
        // back.
        if (editor.isFinishing()) {
            shadowOf(center).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        }
    }

    /** Picks a picture from the album, crops it and waits for the upload. */
    private static void newAvatar(UserCenterActivity center) throws Exception {
        // A blank 300 by 200 RGB PNG in the app's files directory serves as the album picture; its
        // file URI is the answer to the pick.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album.png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        center.findViewById(R.id.user_header_image).performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_data);
        // The dialog's list is measured and laid out by hand at 1080 by 1000 so that its view
        // holders exist. Position 1 is the choice that starts ACTION_PICK, as the assertion below
        // checks.
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 1080, 1000);
        choices.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent pick = shadowOf(center).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answering the pick with the picture's URI makes the profile start the crop screen, whose
        // intent is read next.
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(center).getNextStartedActivity();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        cropper.findViewById(R.id.okBtn).performClick();
        // The live shown-dialog list is kept with its size before the crop result. The wait ends
        // once a new dialog has been added and is no longer showing, which is taken as the end of
        // the upload.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        int before = shown.size();
        shadowOf(center).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        StandIn.waitUntil(() -> shown.size() > before && !shown.get(shown.size() - 1).isShowing());
    }

    @Test
    public void profileEditsAreSavedOnTheServer() throws Exception {
        StandIn.loginNew("profile-55");
        InterfaceManagement.getInterfaceEntity().mobilecode = 1;
        UserCenterActivity center = openProfile();
        newAvatar(center);
        // An empty nickname and a QQ number starting with 0 are each rejected with a toast before
        // the valid values are entered.
        edit(center, R.id.user_name_layout, "");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        edit(center, R.id.user_name_layout, "小明");
        edit(center, R.id.user_qq_layout, "0123");
        assertEquals("QQ号格式不正确", ShadowToast.getTextOfLatestToast());
        edit(center, R.id.user_qq_layout, "123456");
        edit(center, R.id.user_addrass_layout, "温州鹿城");
        edit(center, R.id.user_phone_layout, "13700000055");
        // Sex is chosen in a dialog. The birthday picker is submitted without changes, so it keeps
        // today's date, as the next assertion checks.
        center.findViewById(R.id.user_sex_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.female).performClick();
        center.findViewById(R.id.user_birthday_layout).performClick();
        center.findViewById(com.common.widget.R.id.btnSubmit).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(center, R.id.user_birthday));

        // The title bar's right button sends the profile. The wait ends on the success toast,
        // after which the stored user must hold every edited field.
        center.findViewById(R.id.right_btn).performClick();
        StandIn.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        LoginEntity saved = UserInfoManager.getUser();
        // The six fields are joined into one string, so a failure shows all of them at once.
        assertEquals("小明 女 " + today + " 123456 温州鹿城 13700000055",
                String.join(" ", saved.usertruename, saved.usersex, saved.userbirthday, saved.userqq, saved.useraddress, saved.userphone));
        // The avatar URL is passed as the message, so a failure prints it.
        assertTrue(saved.avatar, saved.avatar.contains("/upload/"));
        assertEquals("小明", text(center, R.id.user_name));
        assertEquals("小明", meName());
    }

    @Test
    public void logoutClearsTheUserFromTheMeTab() throws Exception {
        StandIn.loginNew("logout-56");
        UserCenterActivity center = openProfile();
        center.findViewById(R.id.exit_layout).performClick();
        // Tapping negativeTextView is expected to finish the profile, log the user out and return
        // the tab to its logged-out text.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeTextView).performClick();
        assertTrue(center.isFinishing());
        assertFalse(UserInfoManager.isLogin());
        assertEquals("点击登录", meName());
    }
}
