/*
 * getInstance lazily creates one shared recorder. The volatile isRecord flag is the only handshake
 * between the caller and the capture thread: start sets it once the AudioRecord is running, and
 * the thread copies PCM while it holds. Stop clears it and joins the thread, then releases the
 * recorder and calls writeWav. rawFile and wavFile are reassigned on each start, so
 * getRecordFileSize reports the latest WAV.
 */
package com.drabetro.zswz.widget.recording;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 麦克风录音：录制时写 16 位单声道 44.1kHz 的 PCM 到 RawAudio.raw，停止时加上 WAV 头存为 FinalAudio.wav
 * （都在 AudioFileFuncWav.getDiskCachePath 下）。
 */
public class AudioRecorderWav {
    /**
     * These are the result codes of startRecordAndFile; E_NOSDCARD is returned whenever the cache
     * directory cannot be created.
     */
    public static final int SUCCESS = 1000;
    public static final int E_NOSDCARD = 1001;
    public static final int E_STATE_RECODING = 1002;
    public static final int E_UNKOWN = 1003;

    static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 1;
    private static AudioRecorderWav instance;

    private AudioRecord audioRecord;
    private Thread recordThread;
    private volatile boolean isRecord = false;
    private File rawFile;
    private File wavFile;

    public static synchronized AudioRecorderWav getInstance() {
        if (instance == null) {
            instance = new AudioRecorderWav();
        }
        return instance;
    }

    /**
     * 开始录音，返回 SUCCESS 或错误码
     */
    public int startRecordAndFile(Context context) {
        if (isRecord) {
            return E_STATE_RECODING;
        }
        File dir = new File(AudioFileFuncWav.getDiskCachePath(context));
        if (!dir.exists() && !dir.mkdirs()) {
            return E_NOSDCARD;
        }
        rawFile = new File(dir, "RawAudio.raw");
        wavFile = new File(dir, "FinalAudio.wav");
        try {
            int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 4096));
            // An AudioRecord that failed to initialise cannot record, so it is released and the
            // error is reported.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                audioRecord = null;
                return E_UNKOWN;
            }
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            return E_UNKOWN;
        }
        isRecord = true;
        final int readSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096);
        recordThread = new Thread(() -> {
            byte[] buffer = new byte[readSize];
            try (OutputStream out = new FileOutputStream(rawFile)) {
                while (isRecord) {
                    // Negative results are AudioRecord error codes; only positive counts are
                    // written, and the loop keeps going until isRecord is cleared.
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        recordThread.start();
        return SUCCESS;
    }

    public void stopRecordAndFile() {
        if (!isRecord) {
            return;
        }
        isRecord = false;
        try {
            // Waits for the capture thread, so that it is out of read() before the recorder is
            // released and has closed RawAudio.raw before writeWav reads it.
            recordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        try {
            writeWav(rawFile, wavFile);
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written WAV is removed, so getRecordFileSize then reports 0.
            wavFile.delete();
        }
    }

    /** 录好的 WAV 文件大小（字节） */
    public long getRecordFileSize() {
        return wavFile == null ? 0 : wavFile.length();
    }

    /**
     * PCM 文件加 44 字节 WAV 头
     */
    static void writeWav(File raw, File wav) throws IOException {
        long dataLength = raw.length();
        // 44100 samples x 1 channel x 2 bytes gives 88200 bytes per second; the block align below
        // is 2 bytes per frame.
        int byteRate = SAMPLE_RATE * CHANNELS * 2;
        try (InputStream in = new FileInputStream(raw);
             DataOutputStream out = new DataOutputStream(new FileOutputStream(wav))) {
            out.writeBytes("RIFF");
            // WAV fields are little-endian while DataOutputStream writes big-endian, hence
            // reverseBytes. The RIFF size counts everything after its first 8 bytes: the 36
            // remaining header bytes plus the data.
            out.writeInt(Integer.reverseBytes((int) (dataLength + 36)));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) CHANNELS));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            out.writeInt(Integer.reverseBytes(byteRate));
            out.writeShort(Short.reverseBytes((short) (CHANNELS * 2)));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes((int) dataLength));
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
