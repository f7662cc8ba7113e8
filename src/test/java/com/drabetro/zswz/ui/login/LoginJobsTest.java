/*
 * Robolectric tests that start from HomeActivity showing only the me tab with no user signed in,
 * open the login screens from its login label and drive them with typed text and clicks. Screens
 * are chained through start, which reads each activity's next started Intent, asserts its target
 * class and builds that activity from it. Server replies are awaited by polling StandIn.waitUntil
 * for a toast, a dialog message, an SMS code or the screen finishing. meName pauses and resumes
 * the home activity before reading the name shown on the me tab.
 */
package com.drabetro.zswz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.login.NewLoginPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.HomeActivity;
import com.drabetro.zswz.ui.common.WebViewActivity;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The login stack from the "me" tab (NewLogin, password, SMS, register, password reset). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class LoginJobsTest {
    /**
     * Kept as a controller, not just the activity, so meName can pause and resume it.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        UserInfoManager.updateUser(new LoginEntity());
        // The single saved tab has to be in place before buildActivity so the home screen opens on
        // the me tab.
        SharedPreferencesHelper.getInstance().put("mainTabs", "[{\"name\":\"我的\",\"url\":\"app:me\",\"type\":4,\"fontType\":2}]");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /** Taps "log in" on the me tab, ticks the agreement and taps the given entry of NewLoginActivity. */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        home.get().findViewById(R.id.user_login_tv).performClick();
        NewLoginActivity login = start(NewLoginActivity.class, shadowOf(home.get()).getNextStartedActivity());
        // Ticks the agreement first; the first test shows that a third-party entry tapped without
        // it only gets a toast.
        login.findViewById(R.id.isok_btn).performClick();
        login.findViewById(entry).performClick();
        // The entry was tapped on the login screen, so the next Intent is read from that screen's
        // shadow, not from home's.
        return start(screen, shadowOf(login).getNextStartedActivity());
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Fails before building anything if the Intent targets another class.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void waitToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so an identical toast left over from an earlier step
        // would end the wait at once.
        StandIn.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Sends the code for the phone on the screen and types what the stand-in issued. */
    private static void getCode(Activity a, String phone) throws InterruptedException {
        type(a, R.id.phone_et, phone);
        tap(a, R.id.sendcode_btn);
        // Waits until a code is recorded for this phone, then until the send button is disabled,
        // so the screen has handled the send before the code is typed.
        StandIn.waitUntil(() -> StandInServer.lastSmsCode(phone) != null);
        StandIn.waitUntil(() -> !a.findViewById(R.id.sendcode_btn).isEnabled());
        type(a, R.id.code_et, StandInServer.lastSmsCode(phone));
    }

    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown or the latest one has no tv_message view, so
        // a wait on it keeps polling instead of throwing.
        TextView message = d == null ? null : d.findViewById(R.id.tv_message);
        return message == null ? null : message.getText().toString();
    }

    private String meName() {
        // The pause and resume cycle runs before the label is read, so the value comes after a
        // resume that follows the sign-in on another screen.
        home.pause().resume();
        return ((TextView) home.get().findViewById(R.id.user_login_tv)).getText().toString();
    }

    @Test
    public void thirdPartyLoginNeedsTheAgreementThenReportsTheMissingClient() throws Exception {
        home.get().findViewById(R.id.user_login_tv).performClick();
        NewLoginActivity login = start(NewLoginActivity.class, shadowOf(home.get()).getNextStartedActivity());
        // Tapped before the agreement is ticked, the WeChat entry only shows a toast.
        tap(login, R.id.wx_view);
        assertEquals("请先阅读并勾选协议", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.yhxy_text);
        WebViewActivity agreement = start(WebViewActivity.class, shadowOf(login).getNextStartedActivity());
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.title_text)).getText().toString());
        assertEquals(GlobalConfig.YHXY_URL, ((WebView) agreement.findViewById(R.id.ysxy_webview)).getUrl());
        // Once the agreement is ticked, the QQ entry goes on, fails authorisation and leaves no
        // user signed in.
        tap(login, R.id.isok_btn);
        tap(login, R.id.qq_view);
        waitToast("授权失败");
        assertFalse(UserInfoManager.isLogin());
    }

    /** What follows a platform's answer (which the stand-in SDK never gives): member/thirdparty signs the account in. */
    @Test
    public void thirdPartyAccountIsSignedInOnceThePlatformAnswers() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // Calls the presenter directly with a platform's answer; the assertions show the third
        // argument becomes the displayed name and the fourth becomes usersex.
        new NewLoginPresenter(login).requestToRegisterThird("wx-openid-50", "", "微信用户", "男", "");
        StandIn.waitUntil(login::isFinishing);
        assertEquals("微信用户", meName());
        assertEquals("男", UserInfoManager.getUser().usersex);
    }

    @Test
    public void passwordLoginShowsTheUserOnTheMeTab() throws Exception {
        UserLoginActivity screen = open(R.id.user_view, UserLoginActivity.class);
        tap(screen, R.id.login_btn);
        // An empty account is refused before any request goes out, as the toast is read at once
        // without waiting.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.account_et, "zhangsan");
        type(screen, R.id.password_et, "wrong");
        tap(screen, R.id.login_btn);
        waitToast("账号或密码错误");
        type(screen, R.id.password_et, "123456");
        tap(screen, R.id.login_btn);
        StandIn.waitUntil(screen::isFinishing);
        assertEquals("zhangsan", meName());
    }

    @Test
    public void smsLoginChecksTheCodeAndSignsInANewPhone() throws Exception {
        SMSLoginActivity screen = open(R.id.sms_view, SMSLoginActivity.class);
        // A seven-digit number fails the phone check at once, so the toast is read without
        // waiting.
        type(screen, R.id.phone_et, "1370000");
        tap(screen, R.id.sendcode_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        getCode(screen, "13700000052");
        // Types a code sure to differ from the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        type(screen, R.id.code_et, "000000".equals(StandInServer.lastSmsCode("13700000052")) ? "111111" : "000000");
        tap(screen, R.id.login_btn);
        waitToast("验证码错误");
        type(screen, R.id.code_et, StandInServer.lastSmsCode("13700000052"));
        tap(screen, R.id.login_btn);
        StandIn.waitUntil(screen::isFinishing);
        // A phone not seen before is signed in as a new account named after its last four digits,
        // 0052 here.
        assertEquals("用户0052", meName());
        assertEquals("13700000052", UserInfoManager.getUser().userphone);
    }

    @Test
    public void registerWithAnInvitationCodeBindsTheInviter() throws Exception {
        RegisteredActivity screen = open(R.id.register_btn, RegisteredActivity.class);
        getCode(screen, "13700000053");
        // An unknown invitation code is rejected before the valid one is tried.
        type(screen, R.id.invitation_et, "NOSUCH");
        tap(screen, R.id.submit_btn);
        waitToast("邀请码不存在");
        type(screen, R.id.invitation_et, "ZS1001");
        tap(screen, R.id.submit_btn);
        StandIn.waitUntil(screen::isFinishing);
        assertEquals("用户0053", meName());
        // Asks the server which user the new account's invitation is bound to; ZS1001 is expected
        // to give 张三.
        String inviter = StandIn.post("invite", "writecode", "userid=" + UserInfoManager.getUser().userid)
                .getAsJsonObject("data").get("username").getAsString();
        assertEquals("张三", inviter);
    }

    @Test
    public void passwordResetBySmsLetsTheNewPasswordIn() throws Exception {
        // These two direct requests sign in this phone by SMS before the screens are used, so the
        // reset below applies to an account that already exists.
        StandIn.post("member", "sendmessage", "mobilenumber=13700000054");
        StandIn.post("member", "mobilelogin", "mobile=13700000054&reg_mobile_code=" + StandInServer.lastSmsCode("13700000054"));
        UserLoginActivity login = open(R.id.user_view, UserLoginActivity.class);
        tap(login, R.id.edit_password_btn);
        EditPasswordActivity screen = start(EditPasswordActivity.class, shadowOf(login).getNextStartedActivity());
        getCode(screen, "13700000054");
        // Submitting with a code but no password is refused at once.
        tap(screen, R.id.submit_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.password_et, "abc123");
        tap(screen, R.id.submit_btn);
        // Success is shown in a dialog's tv_message, not in a toast.
        StandIn.waitUntil(() -> "密码修改成功".equals(dialogMessage()));
        // Logs in directly with the new password and reads the reply's state flag.
        assertTrue(StandIn.post("member", "login", "username=13700000054&password=abc123").get("state").getAsBoolean());
    }
}
