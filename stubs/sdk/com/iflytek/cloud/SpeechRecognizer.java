/*
 * Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), a vendor jar with native code that no registry serves:
 * the dictation engine. Recognition is the vendor's cloud service, which is not here, so no speech is ever
 * heard: a session begins, and when the VAD_EOS silence time (default 2000 ms) has passed, or stopListening
 * is called, it ends with ErrorCode.ERROR_NO_SPEECH, as a session in which nobody spoke does. cancel ends
 * it without callbacks.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {

    private final SpeechParams params = new SpeechParams();
    private final Handler main = new Handler(Looper.getMainLooper());
    private RecognizerListener listener;
    private final Runnable endOfSession = this::endSession;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.main.post(() -> initListener.onInit(ErrorCode.SUCCESS));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        return params.set(key, value);
    }

    public int startListening(RecognizerListener listener) {
        if (this.listener != null) {
            return ErrorCode.ERROR_BUSY;
        }
        this.listener = listener;
        Setting.log("iat start");
        main.post(listener::onBeginOfSpeech);
        main.postDelayed(endOfSession, params.getInt(SpeechConstant.VAD_EOS, 2000));
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
        if (listener != null) {
            main.removeCallbacks(endOfSession);
            main.post(endOfSession);
        }
    }

    public void cancel() {
        main.removeCallbacks(endOfSession);
        listener = null;
    }

    /** Ends any session without callbacks and lets the engine go. */
    public boolean destroy() {
        cancel();
        return true;
    }

    private void endSession() {
        RecognizerListener current = listener;
        listener = null;
        if (current != null) {
            current.onEndOfSpeech();
            current.onError(new SpeechError(ErrorCode.ERROR_NO_SPEECH, "no speech was heard"));
        }
    }
}
