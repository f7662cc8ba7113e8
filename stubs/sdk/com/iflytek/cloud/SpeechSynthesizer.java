/*
 * Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), a vendor jar with native code that no registry serves:
 * the read-aloud engine. There is no voice here (the cloud engine is the vendor's), so speaking is paced
 * by the clock: the text is read at the rate the SPEED parameter sets (0..100, 50 = four characters a
 * second), with begin, progress, pause, resume and completion reported to the listener on the main thread.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class SpeechSynthesizer {

    private static final long TICK_MS = 250;

    private final SpeechParams params = new SpeechParams();
    private final Handler main = new Handler(Looper.getMainLooper());
    private SynthesizerListener listener;
    private String text;
    private float position;
    private boolean paused;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            float charsPerSecond = 4f * (0.5f + params.getInt(SpeechConstant.SPEED, 50) / 100f);
            position = Math.min(text.length(), position + charsPerSecond * TICK_MS / 1000f);
            int end = (int) position;
            listener.onSpeakProgress(end * 100 / text.length(), 0, end);
            if (end >= text.length()) {
                SynthesizerListener done = listener;
                listener = null;
                Setting.log("tts completed");
                done.onCompleted(null);
            } else {
                main.postDelayed(this, TICK_MS);
            }
        }
    };

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (initListener != null) {
            synthesizer.main.post(() -> initListener.onInit(ErrorCode.SUCCESS));
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        return params.set(key, value);
    }

    /** Starts reading the text aloud; any reading in progress is stopped first. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (TextUtils.isEmpty(text)) {
            return ErrorCode.ERROR_EMPTY_TEXT;
        }
        stopSpeaking();
        this.text = text;
        this.listener = listener;
        this.position = 0;
        this.paused = false;
        Setting.log("tts start, " + text.length() + " characters");
        main.post(() -> {
            if (this.listener == listener) {
                listener.onSpeakBegin();
                listener.onBufferProgress(100, 0, text.length(), null);
                main.postDelayed(tick, TICK_MS);
            }
        });
        return ErrorCode.SUCCESS;
    }

    public void pauseSpeaking() {
        if (listener != null && !paused) {
            paused = true;
            main.removeCallbacks(tick);
            SynthesizerListener current = listener;
            main.post(current::onSpeakPaused);
        }
    }

    public void resumeSpeaking() {
        if (listener != null && paused) {
            paused = false;
            SynthesizerListener current = listener;
            main.post(current::onSpeakResumed);
            main.postDelayed(tick, TICK_MS);
        }
    }

    /** Stops reading; the listener hears nothing more. */
    public void stopSpeaking() {
        main.removeCallbacks(tick);
        listener = null;
        paused = false;
    }
}
