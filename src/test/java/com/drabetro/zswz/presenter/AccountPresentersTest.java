/*
 * Drives the account presenters against a StandInServer started once for the class, with
 * GlobalConfig's base URL pointed at it and reset afterwards. A single FakeView serves as the view
 * of all four presenters: each recorded callback appends a value to calls, and next pumps the main
 * looper until a value is there, then removes the oldest. Tests call a presenter method, then take
 * the view's next value and cast it to the type that callback records. login signs a user in
 * through UserLoginPresenter and keeps it with UserInfoManager.
 */
package com.drabetro.zswz.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drabetro.zswz.entity.CommentsMeEntity;
import com.drabetro.zswz.entity.LoginEntity;
import com.drabetro.zswz.entity.WdtUserEntity;
import com.drabetro.zswz.entity.WdtUserLoginEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.center.ChangPhonePresenter;
import com.drabetro.zswz.presenter.center.CommentMePresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.lanlalix.common.bean.ResponseBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.BehaviorSubject;
import standin.StandInServer;

/**
 * The account presenters written for this app (password login, phone binding, my comments,
 * wallet) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPresentersTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        GlobalConfig.setBaseUrl(server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        GlobalConfig.setBaseUrl(GlobalConfig.DEFAULT_BASE_URL);
    }

    /** Records what the presenters hand their view. */
    static class FakeView implements UserLoginPresenter.View, ChangPhonePresenter.View, CommentMePresenter.View, UserInfoPresenter.View {
        /**
         * Holds callbacks in arrival order: toasts, sends and failures are kept as strings, and
         * the other recorded callbacks add their argument or a formatted string.
         */
        final List<Object> calls = new ArrayList<>();

        @Override
        public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
            // The new subject never emits, so the transformer never cuts a request short; each
            // call gets its own subject.
            return RxLifecycle.bindUntilEvent(BehaviorSubject.<ActivityEvent>create(), event);
        }

        @Override public void toast(String msg) { calls.add("toast " + msg); }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void setLoginEntity(LoginEntity loginEntity) { calls.add(loginEntity); }
        @Override public void setSendMessage() { calls.add("sent"); }
        @Override public void setBindSuccess(ResponseBean entity) { calls.add(entity); }
        @Override public void setCommentsMeList(List<CommentsMeEntity> list, boolean hasMore) { calls.add(list); }
        @Override public void setRequestFail(int type) { calls.add("fail " + type); }
        @Override public void setRequestToComment(ResponseBean entity) { }
        @Override public void setSupportComment(ResponseBean entity) { }
        @Override public void setReportComment(ResponseBean entity) { }
        /**
         * Recorded as the login's vid, a space and the user's credit, for example "wdt1 12.50".
         */
        @Override public void setSuccessData(WdtUserEntity user, WdtUserLoginEntity login) { calls.add(login.getData().getVid() + " " + user.getData().getCredit()); }

        Object next() throws InterruptedException {
            // Up to 500 rounds of 10 ms, about 5 s, before failing with no callback; only the
            // oldest entry is taken, so later ones wait for the next call.
            for (int i = 0; i < 500 && calls.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("no callback", !calls.isEmpty());
            return calls.remove(0);
        }
    }

    private static LoginEntity login(FakeView view, String name) throws InterruptedException {
        // 123456 is the password the seed users accept, the same one StandIn.login sends.
        new UserLoginPresenter(view).login(name, "123456");
        LoginEntity user = (LoginEntity) view.next();
        // Kept as the current user, the way the app keeps it after sign-in.
        UserInfoManager.updateUser(user);
        return user;
    }

    @Test
    public void passwordLoginGivesTheUserOrTheServerMessage() throws Exception {
        FakeView view = new FakeView();
        assertEquals("1", login(view, "zhangsan").userid);

        // A wrong password reaches the view as a toast carrying a message, not as a LoginEntity.
        new UserLoginPresenter(view).login("zhangsan", "wrong");
        assertTrue(((String) view.next()).startsWith("toast "));
    }

    @Test
    public void bindingSendsTheCodeTheServerIssued() throws Exception {
        FakeView view = new FakeView();
        login(view, "wangwu");
        ChangPhonePresenter presenter = new ChangPhonePresenter(view);
        // The send ends in setSendMessage; the code the server issued for that number is then read
        // with StandInServer.lastSmsCode and bound, and the reply's mobile field gives the number
        // back.
        presenter.requestToSendMessage("13900000009");
        assertEquals("sent", view.next());
        presenter.requestToBind(StandInServer.lastSmsCode("13900000009"), "13900000009");
        assertEquals("13900000009", ((ResponseBean) view.next()).mobile);
    }

    @Test
    public void myCommentsAskByType() throws Exception {
        FakeView view = new FakeView();
        // COMMENT_BY_ME with "1" gives two comments and COMMENT_ME with "2" gives one, so both the
        // type string and the id must reach the request.
        new CommentMePresenter(view).requestCommentsMeList("COMMENT_BY_ME", "1", 1, "");
        assertEquals(2, ((List<?>) view.next()).size());
        new CommentMePresenter(view).requestCommentsMeList("COMMENT_ME", "2", 1, "");
        assertEquals(1, ((List<?>) view.next()).size());
    }

    @Test
    public void walletReadsTheAccountOfTheVidItsLoginGave() throws Exception {
        FakeView view = new FakeView();
        // Starts from the phone number; setSuccessData gets the login and the account read for the
        // vid that login returned, recorded as "wdt1 12.50".
        new UserInfoPresenter(view).getWdtUserLogin("13800000001");
        assertEquals("wdt1 12.50", view.next());
    }
}
