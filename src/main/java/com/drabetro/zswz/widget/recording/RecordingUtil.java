/*
 * Records audio to a WAV file in the app's disk cache, plays it back, converts it to MP3 and
 * uploads it as a form post, reporting every stage through a delegate. startRecording starts
 * AudioRecorderWav and a counter thread that sends one message per second to UIHandler.
 * stopRecording stops both and queues a delayed CMD_STOP message that reads the WAV duration
 * through the MediaPlayer. Playback shares that MediaPlayer and polls its position with a Timer.
 * startConverterMP3Upload converts on a worker thread while runnableMP3 polls the converter on
 * handlerMP3 and uploads when it is done. destroy releases the player, so no other method should
 * follow it.
 */
package com.drabetro.zswz.widget.recording;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordingUtil {
    String TAG = "RecordingUtil";
    String wavPath;
    String mp3Path;
    Context context;
    MediaPlayer mediaPlayer;
    Handler handlerMP3;
    /**
     * -1 means idle and 1 means recording; while it is not -1, startRecording refuses to start and
     * reports E_STATE_RECODING instead.
     */
    int mState = -1;
    UIThread uiThread;
    UIHandler uiHandler;
    /**
     * These codes go under the "cmd" key of each message's Bundle, and UIHandler switches on them;
     * CMD_STOP is also set as msg.what so that removeMessages(CMD_STOP) can cancel a pending stop.
     */
    static final int CMD_RECORDING_TIME = 2000, CMD_RECORDFAIL = 2001, CMD_STOP = 2002;
    RecordingUtilDelegate delegate;
    Timer timer;
    String fileUploadUrl;
    String paramsJson;
    /**
     * Byte length of the WAV file, used as the divisor for conversion progress.
     */
    long fileSize;
    long bytes = 0;

    /**
     * Polls conversion progress once a second. For example, fileSize 2,000,000 and bytes 500,000
     * give 25.0, so it posts itself again; -1 is taken as finished and forces 100. If fileSize is
     * 0, the ratio is infinite or NaN and never 100, so only -1 ends polling.
     */
    Runnable runnableMP3 = new Runnable() {
        @Override
        public void run() {
            bytes = MP3Converter.getConvertBytes();
            // -2 means the conversion failed, so there is no mp3 to upload.
            if (bytes == -2) {
                delegate.appUploadRecordingBlock(0, "转码失败，请重试");
                return;
            }
            float progress = bytes * 100.0F / fileSize;
            if (bytes == -1) {
                progress = 100;
            }
            Log.e(TAG, "run: 转码 进度" + progress);
            if (handlerMP3 != null && progress != 100) {
                Log.e(TAG, "run: 转码结束" + mp3Path);
                handlerMP3.postDelayed(this, 1000);
            } else {
                // Clears any pending re-post so the upload starts exactly once.
                handlerMP3.removeCallbacksAndMessages(null);
                try {
                    PostFormBuilder postFormBuilder = OkHttpUtils.post();
                    JSONObject paramsData = new JSONObject(paramsJson);
                    // Each non-empty key of paramsJson becomes a form field sent as a string;
                    // invalid JSON throws and ends in the catch below as a parameter error.
                    Iterator<String> it = paramsData.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        if (key != null && !"".equals(key)) {
                            postFormBuilder.addParams(key, paramsData.getString(key));
                        }
                    }
                    Log.e(TAG, "开始上传文件======" + fileUploadUrl + "======" + paramsData.toString());
                    // The MP3 is sent in the field "files" under the file name recording.mp3.
                    postFormBuilder.addFile("files", "recording.mp3", new File(mp3Path)).url(fileUploadUrl).build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.e(TAG, "上传失败 ========" + e.getMessage());
                                    delegate.appUploadRecordingBlock(0, "上传失败，请重试" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.e(TAG, "上传成功 ========" + response);
                                    try {
                                        JSONObject result = new JSONObject(response);
                                        // The server reports success with code 0; because optInt
                                        // returns 0 for a missing key, a JSON reply without "code"
                                        // also counts as success.
                                        if (result.optInt("code") == 0) {
                                            delegate.appUploadRecordingBlock(100, "");
                                        } else {
                                            delegate.appUploadRecordingBlock(0, "上传失败，请重试" + result.optString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        delegate.appUploadRecordingBlock(0, "上传失败，请重试" + response);
                                    }
                                }

                                @Override
                                public void inProgress(float progress, long total, int id) {
                                    super.inProgress(progress, total, id);
                                    // progress is a fraction, so 0.456 becomes 45. 100 is held
                                    // back here so that 100 reaches the delegate only from
                                    // onResponse after code 0.
                                    Log.e(TAG, "上传进度 ========= " + (int) (progress * 100));
                                    if ((int) (progress * 100) != 100)
                                        delegate.appUploadRecordingBlock((int) (progress * 100), "");
                                }
                            });
                } catch (Exception e) {
                    Log.e(TAG, "上传失败，参数错误" + paramsJson);
                    delegate.appUploadRecordingBlock(0, "上传失败，参数错误" + paramsJson);
                }
            }
        }
    };

    /**
     * Callbacks from this class; progress values run from 0 to 100, and an upload call with 0 and
     * a non-empty message means failure.
     */
    public interface RecordingUtilDelegate {
        void appRecordingErrorBlock(String error);

        void appRecordingBlock(int time);

        void appRecordingStopBlock();

        void appRecordingEndBlock(long duration);

        void appPlayRecordingErrorBlock(String error);

        void appPlayRecordingBlock(int progress);

        void appPlayRecordingStopBlock();

        void appPlayRecordingEndBlock();

        void appUploadRecordingBlock(int progress, String error);
    }

    /**
     * Both paths are fixed, so each recording or conversion overwrites the last. The no-argument
     * Handlers bind to the calling thread's Looper, so construct this on a looper thread; handler
     * callbacks run there.
     */
    public RecordingUtil(Context ct, RecordingUtilDelegate delegate) {
        wavPath = AudioFileFuncWav.getDiskCachePath(ct) + "/FinalAudio.wav";
        mp3Path = AudioFileFuncWav.getDiskCachePath(ct) + "/converter.mp3";
        mediaPlayer = new MediaPlayer();
        handlerMP3 = new Handler();
        uiHandler = new UIHandler();
        this.delegate = delegate;
        context = ct;
    }

    /*******************************
     * 播放录制文件
     ******************************/
    public void startPlayFile() {
        Log.e(TAG, "播放 文件");
        // Plays the last recorded WAV. Listeners cancel the progress timer on error or completion.
        File file = new File(wavPath);
        if (file.exists()) {
            try {
                // reset lets the shared player be reused after an earlier playback or after the
                // CMD_STOP duration check.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(file.getPath());
                mediaPlayer.prepare();
                mediaPlayer.start();
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        Log.e(TAG, "播放 播放失败===" + i + "==" + i1);
                        delegate.appPlayRecordingErrorBlock("播放 播放失败===" + i + "==" + i1);
                        timer.cancel();
                        return false;
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        Log.e(TAG, "播放 播放结束===");
                        delegate.appPlayRecordingBlock(100);
                        delegate.appPlayRecordingEndBlock();
                        timer.cancel();
                    }
                });

                // Timer tasks run on the timer's own thread, so the play progress of every 50 ms is
                // handed to the looper thread for the delegate. 100 is skipped here and is sent
                // only by the completion listener.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // A position of 1500 ms in a 3000 ms file gives 50.
                        int progress = (int) (mediaPlayer.getCurrentPosition() / (double) mediaPlayer.getDuration() * 100);
                        Log.e(TAG, "播放 文件进度======" + progress);
                        if (progress != 100) {
                            uiHandler.post(() -> delegate.appPlayRecordingBlock(progress));
                        }
                    }
                }, 0, 50);
            } catch (IOException e) {
                e.printStackTrace();
                delegate.appPlayRecordingErrorBlock("播放失败！" + e.getMessage());
            }
        } else {
            Log.e(TAG, "播放 播放失败,文件不存在===");
            delegate.appPlayRecordingErrorBlock("播放失败！文件不存在！");
        }
    }

    /**
     * Stops playback and its progress timer, then notifies the delegate.
     */
    public void stopPlayFile() {
        Log.e(TAG, "停止播放");
        // The timer exists only after startPlayFile has created it.
        if (timer != null) {
            timer.cancel();
        }
        mediaPlayer.stop();
        delegate.appPlayRecordingStopBlock();
    }

    public void startRecording() {
        int mResult = 0;
        // The refusal goes through uiHandler, so the delegate hears it on the looper thread, like
        // every other recording error.
        if (mState != -1) {
            Log.e(TAG, "开始录音   mState: " + mState);
            Message msg = new Message();
            Bundle b = new Bundle();// 存放数据
            b.putInt("cmd", CMD_RECORDFAIL);
            b.putInt("msg", AudioRecorderWav.E_STATE_RECODING);
            msg.setData(b);
            uiHandler.sendMessage(msg);
            return;
        }
        mResult = AudioRecorderWav.getInstance().startRecordAndFile(context);
        Log.e(TAG, "开始录音============mResult: " + mResult);
        if (mResult == AudioRecorderWav.SUCCESS) {
            // 录音成功
            uiHandler.removeMessages(CMD_STOP);
            mState = 1;
            // A fresh UIThread per recording restarts the seconds count at 0.
            uiThread = new UIThread();
            new Thread(uiThread).start();
        } else {
            Message msg = new Message();
            Bundle b = new Bundle();// 存放数据
            b.putInt("cmd", CMD_RECORDFAIL);
            b.putInt("msg", mResult);
            msg.setData(b);
            uiHandler.sendMessage(msg);
        }
    }

    public void stopRecording() {
        // Only a running recorder is stopped; the rest of the method runs even when idle.
        if (mState != -1) {
            AudioRecorderWav.getInstance().stopRecordAndFile();
        }
        if (uiThread != null) {
            uiThread.stopThread();
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacks(uiThread);
        }

        // The file is read one second later in UIHandler; the Bundle carries the state before
        // reset, which the handler ignores.
        Message msg = new Message();
        Bundle b = new Bundle();// 存放数据
        b.putInt("cmd", CMD_STOP);
        b.putInt("msg", mState);
        msg.setData(b);
        msg.what = CMD_STOP;
        uiHandler.sendMessageDelayed(msg, 1000);

        // appRecordingStopBlock fires now, while appRecordingEndBlock with the duration follows
        // after the delay.
        mState = -1;
        delegate.appRecordingStopBlock();
    }

    /**
     * Stores the url and params for runnableMP3, which uses them once conversion ends.
     */
    public void startConverterMP3Upload(String fileUploadUrl, String paramsJson) {
        Log.e(TAG, "上传文件======" + fileUploadUrl + "======" + paramsJson);
        this.fileUploadUrl = fileUploadUrl;
        this.paramsJson = paramsJson;

        // Mono input at 44100 Hz, with output at 44100 Hz and bit rate 96.
        int channel = 1;
        int sampleRate = 44100;
        int encodeQuality = 0;
        int bitRate = 96;
        int outSampleRate = 44100;
        MP3Converter.init(sampleRate, channel, encodeQuality, outSampleRate, bitRate, 9);

        File file = new File(wavPath);
        // Read before conversion starts; a missing file gives 0.
        fileSize = file.length();// wav 文件大小（字节）
        Log.e(TAG, "文件大小==========" + fileSize / 1024 + "kb");

        // Conversion runs off the looper thread so that runnableMP3 can keep polling; its first
        // check is 500 ms after the start.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MP3Converter.convertMp3(wavPath, mp3Path);
            }
        }).start();

        handlerMP3.postDelayed(runnableMP3, 500);
    }

    /**
     * Runs on the constructing thread's Looper and turns the "cmd" and "msg" Bundle values into
     * delegate calls.
     */
    class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle b = msg.getData();// 获取数据
            int vCMD = b.getInt("cmd");
            int vMsgCode = b.getInt("msg");

            switch (vCMD) {
                case CMD_RECORDING_TIME:
                    Log.e(TAG, "正在录音中，已录制：" + vMsgCode + " s");
                    delegate.appRecordingBlock(vMsgCode);
                    break;
                case CMD_RECORDFAIL:
                    Log.e(TAG, "录音失败：" + vMsgCode);
                    delegate.appRecordingErrorBlock("录音失败：" + vMsgCode);
                    break;
                case CMD_STOP:
                    // The returned size is not used.
                    AudioRecorderWav.getInstance().getRecordFileSize();
                    try {
                        File file = new File(wavPath);
                        if (file.exists()) {
                            // Preparing the shared player only to read the duration in
                            // milliseconds; reset also ends any playback in progress.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(file.getPath());
                            mediaPlayer.prepare();
                            // Duration is in milliseconds, while appRecordingBlock counts whole
                            // seconds.
                            delegate.appRecordingEndBlock(mediaPlayer.getDuration());
                            Log.e(TAG, "录音结束=======音频长度大小==" + mediaPlayer.getDuration());
                        } else {
                            delegate.appRecordingErrorBlock("录音失败");
                        }
                    } catch (Exception e) {
                        delegate.appRecordingErrorBlock("录音文件获取异常" + e.getMessage());
                    }
                    break;
            }
        }
    }

    /**
     * Counts seconds while recording; each tick is sent to uiHandler, which the delegate sees as
     * CMD_RECORDING_TIME.
     */
    class UIThread implements Runnable {
        int mTimeSeconds = 0;
        boolean vRun = true;

        public void stopThread() {
            vRun = false;
        }

        public void run() {
            // vRun is checked only after each send, so a stopThread call made during the sleep
            // still lets one more tick out.
            while (vRun) {
                try {
                    Thread.sleep(1000);// 线程暂停1秒，单位毫秒
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The first tick reports 1, one second after the start.
                mTimeSeconds++;
                Message msg = new Message();
                Bundle b = new Bundle();// 存放数据
                b.putInt("cmd", CMD_RECORDING_TIME);
                b.putInt("msg", mTimeSeconds);
                msg.setData(b);
                uiHandler.sendMessage(msg);// 向Handler发送消息,更新UI
            }

        }
    }

    /**
     * Stops both timers and the counter, drops all queued handler work including a pending
     * CMD_STOP, and releases the player for good.
     */
    public void destroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (uiThread != null) {
            uiThread.stopThread();
        }
        handlerMP3.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
    }
}
