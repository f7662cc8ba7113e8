/*
 * Covers member-centre account screens against the StandIn server: binding a phone in
 * ChangPhoneActivity, cancelling the account in UserLogoutActivity, and the wallet details and
 * links of UserInfoActivity. Each test logs in through StandIn before building its screen:
 * loginNew for a fresh user, login for a seeded one. It then clicks views and waits for the toast
 * or state that the server's reply produces. bind wraps the send-code-then-submit sequence the
 * phone test repeats.
 */
package com.drabetro.zswz.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.service.UserInfoManager;
import com.lanlalix.common.uitls.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Bind the phone, cancel the account, my info and wallet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class AccountJobsTest {
    @Before
    public void setUp() throws Exception {
        // Called for its effect of having the server running before each test.
        StandIn.server();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text straight on the field; no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Server replies arrive asynchronously, so the toast is polled until it matches.
     */
    private static void waitToast(String text) throws InterruptedException {
        StandIn.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the phone, asks for the code, types the given code (or the one issued) and submits. */
    private static ChangPhoneActivity bind(String phone, String code) throws InterruptedException {
        ChangPhoneActivity screen = Robolectric.buildActivity(ChangPhoneActivity.class).setup().get();
        type(screen, R.id.check_phone_et, phone);
        screen.findViewById(R.id.check_phone_send_tv).performClick();
        // The countdown label shows the code request succeeded, which lastSmsCode needs before the
        // code is read.
        StandIn.waitUntil(() -> text(screen, R.id.check_phone_send_tv).endsWith("秒后重新获取"));
        // A null code means the one the server really issued; any other string is submitted as
        // given.
        type(screen, R.id.check_phone_back_et, code != null ? code : StandInServer.lastSmsCode(phone));
        screen.findViewById(R.id.send_check_number).performClick();
        return screen;
    }

    @Test
    public void bindingAPhoneChecksTheCodeAndRefusesAPhoneBoundElsewhere() throws Exception {
        StandIn.loginNew("bind-57");
        ChangPhoneActivity screen = Robolectric.buildActivity(ChangPhoneActivity.class).setup().get();
        // A seven-digit number fails the local format check, so the toast shows at once, with no
        // wait.
        type(screen, R.id.check_phone_et, "1370000");
        screen.findViewById(R.id.check_phone_send_tv).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.check_phone_et, "13700000057");
        // Submitting with an empty code field is refused before any request.
        screen.findViewById(R.id.send_check_number).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        bind("13700000057", "12345x");
        waitToast("验证码错误");
        ChangPhoneActivity done = bind("13700000057", null);
        // The screen finishes only after a successful bind, which also updates the stored user.
        StandIn.waitUntil(done::isFinishing);
        assertEquals("13700000057", UserInfoManager.getUser().userphone);
        assertEquals(1, UserInfoManager.getUser().mobileauth);

        // A second fresh user tries the same number and is refused because the first user holds
        // it.
        StandIn.loginNew("bind-57-other");
        bind("13700000057", null);
        waitToast("该手机号已被绑定");
    }

    @Test
    public void cancellingTheAccountNeedsTheAgreementThenRemovesTheUser() throws Exception {
        String userid = StandIn.loginNew("cancel-58").userid;
        UserLogoutActivity screen = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
        // Submitting before ticking the agreement only shows a hint.
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请仔细阅读注销协议", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.iv_agreement).performClick();
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("确定注销【" + UserInfoManager.getUser().username + "】账号吗？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // Confirming sits on negativeTextView of the confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeTextView).performClick();
        waitToast("账号已注销");
        assertTrue(screen.isFinishing());
        assertFalse(UserInfoManager.isLogin());
        // The server's mycode call for the removed userid now answers with state false.
        assertFalse(StandIn.post("invite", "mycode", "userid=" + userid).get("state").getAsBoolean());
    }

    @Test
    public void myInfoShowsTheWalletAccountAndItsPages() throws Exception {
        StandIn.login("zhangsan");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        StandIn.waitUntil(() -> "张三".equals(text(info, R.id.tv_nick_name)));
        assertEquals("余额：¥12.50", text(info, R.id.tv_balance));
        assertEquals("赏银：¥3.00", text(info, R.id.tv_bonus));
        // Loading the profile stores the "vid" preference that the publish link below uses.
        assertEquals("wdt1", SharedPreferencesHelper.getInstance().getString("vid", ""));

        info.findViewById(R.id.me_ll_wallet).performClick();
        Intent wallet = shadowOf(info).getNextStartedActivity();
        assertEquals(com.drabetro.wdt.ui.MyWalletActivity.class.getName(), wallet.getComponent().getClassName());
        // Building the wallet screen from the intent checks that it starts with what info passed.
        Robolectric.buildActivity(com.drabetro.wdt.ui.MyWalletActivity.class, wallet).setup();
        info.findViewById(R.id.information_ll_report).performClick();
        Intent publish = shadowOf(info).getNextStartedActivity();
        // The publish page URL carries the stored vid as its query.
        assertEquals("http://paper.example/lsbshtml/publish_newspaper.html?vid=wdt1", publish.getStringExtra("url"));

        // The second seeded user is uncertified, so the report entry is refused.
        StandIn.login("lisi");
        UserInfoActivity uncertified = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        StandIn.waitUntil(() -> "李四".equals(text(uncertified, R.id.tv_nick_name)));
        uncertified.findViewById(R.id.information_ll_report).performClick();
        assertEquals("请先认证", ShadowToast.getTextOfLatestToast());
    }
}
