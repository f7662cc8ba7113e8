/*
 * Checks two things. First, a JSON answer parsed through GsonUtils keeps its state, more, time and
 * message fields and its data payload. Second, an AbSubscriber subclass turns each stream outcome
 * into OnSuccess, OnFail or OnCompleted. Recorder logs every callback so the tests can compare the
 * order of calls and the ApiException code chosen for each kind of failure.
 */
package com.lanlalix.common;

import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.exception.ApiException;
import com.lanlalix.common.rx.AbSubscriber;
import com.lanlalix.common.uitls.GsonUtils;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The answer envelope and how a request's outcome reaches the presenters. */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlingTest {

    /** Records the callbacks an AbSubscriber gets. */
    private static class Recorder<T> extends AbSubscriber<T> {
        /**
         * Entries are plain strings, so List.toString gives a readable order to compare, such as
         * "[success x, completed]".
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Holds the ApiException from the last OnFail and stays null when there was none.
         */
        ApiException failure;

        @Override
        public void OnSuccess(T t) {
            calls.add("success " + t);
        }

        @Override
        public void OnFail(ApiException e) {
            failure = e;
            calls.add("fail");
        }

        @Override
        public void OnCompleted() {
            calls.add("completed");
        }
    }

    @Test
    public void envelopeKeepsStateAndPayloadNumbers() throws Exception {
        ResponseBean bean = GsonUtils.getInstance().fromJson("{\"state\":true,\"message\":\"ok\",\"more\":true,"
                + "\"time\":\"1700\",\"data\":[{\"contentid\":5,\"title\":\"a\"}]}", ResponseBean.class);
        assertTrue(bean.state);
        assertTrue(bean.more);
        assertEquals("1700", bean.time);
        // The payload goes back to JSON and is read with org.json, so the check does not depend on
        // the Java type Gson gave the untyped data. It requires contentid 5 to come back as "5",
        // not a widened form such as "5.0".
        JSONArray data = new JSONArray(GsonUtils.getInstance().toJson(bean.data));
        assertEquals("5", data.getJSONObject(0).getString("contentid"));

        // An answer with only state and message still parses, with state false.
        ResponseBean refused = GsonUtils.getInstance().fromJson("{\"state\":false,\"message\":\"no\"}", ResponseBean.class);
        assertFalse(refused.state);
        assertEquals("no", refused.message);
    }

    @Test
    public void successReachesOnSuccessThenOnCompleted() {
        Recorder<String> observer = new Recorder<>();
        // Observable.just emits synchronously, so every callback is recorded before the assertion.
        // The Flowable case checks that Recorder also works as a Subscriber.
        Observable.just("x").subscribe(observer);
        assertEquals("[success x, completed]", observer.calls.toString());

        Recorder<String> subscriber = new Recorder<>();
        Flowable.just("y").subscribe(subscriber);
        assertEquals("[success y, completed]", subscriber.calls.toString());
    }

    @Test
    public void failuresReachOnFailAsApiException() {
        Recorder<ResponseBean> http = new Recorder<>();
        // Response.error(503, ...) gives an HttpException carrying that status. The expected
        // "[fail]" shows that no OnCompleted follows an error, and code 503 shows the status
        // reaches ApiException.getCode.
        Observable.<ResponseBean>error(new HttpException(Response.error(503, ResponseBody.create(null, "down"))))
                .subscribe(http);
        assertEquals("[fail]", http.calls.toString());
        assertEquals(503, http.failure.getCode());

        Recorder<ResponseBean> malformed = new Recorder<>();
        // The truncated JSON makes Gson throw inside fromCallable, and AbSubscriber must map that
        // to CODE_PARSE.
        Observable.fromCallable(() -> GsonUtils.getInstance().fromJson("{\"state\":", ResponseBean.class))
                .subscribe(malformed);
        assertEquals(AbSubscriber.CODE_PARSE, malformed.failure.getCode());

        Recorder<ResponseBean> offline = new Recorder<>();
        // A plain IOException must map to CODE_NETWORK with a non-empty message.
        Observable.<ResponseBean>error(new IOException("unreachable")).subscribe(offline);
        assertEquals(AbSubscriber.CODE_NETWORK, offline.failure.getCode());
        assertFalse(offline.failure.getMsg().isEmpty());
    }
}
