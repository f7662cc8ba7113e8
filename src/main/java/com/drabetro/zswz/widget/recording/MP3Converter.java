/*
 * Settings and progress are static and shared by all callers. init stores the settings that later
 * convertMp3 calls use. convertBytes is written by the converting thread and polled from others,
 * hence volatile.
 */
package com.drabetro.zswz.widget.recording;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.sound.sampled.AudioFormat;

/**
 * WAV 转 MP3（LAME 编码，用 jump3r 的 Java 实现）。init 设参数，convertMp3 在调用线程上转码，
 * 期间 getConvertBytes 返回已读入的 WAV 字节数，结束后返回 -1，读写失败时返回 -2。
 */
public class MP3Converter {
    private static final int WAV_HEADER_SIZE = 44;
    private static int inSampleRate = 44100;
    private static int channel = 1;
    private static int quality = LameEncoder.QUALITY_MIDDLE;
    private static int outBitrate = 96;
    private static volatile long convertBytes = 0;

    /**
     * @param inSampleRate  输入采样率
     * @param channel       声道数（1 单声道，2 立体声）
     * @param quality       LAME 编码质量 0（最好）到 9（最快）
     * @param outSampleRate 输出采样率（LAME 按输入采样率输出，这里与输入相同）
     * @param outBitrate    输出码率 kbps（固定码率）
     * @param vbrQuality    可变码率质量，固定码率编码时不用
     */
    public static void init(int inSampleRate, int channel, int quality, int outSampleRate, int outBitrate, int vbrQuality) {
        MP3Converter.inSampleRate = inSampleRate;
        MP3Converter.channel = channel;
        MP3Converter.quality = quality;
        MP3Converter.outBitrate = outBitrate;
        convertBytes = 0;
    }

    public static void convertMp3(String wavPath, String mp3Path) {
        convertBytes = 0;
        // The source is 16-bit signed little-endian PCM, the layout of a PCM WAV data chunk.
        AudioFormat source = new AudioFormat(inSampleRate, 16, channel, true, false);
        LameEncoder encoder = new LameEncoder(source, outBitrate,
                channel == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO, quality, false);
        boolean done = false;
        try (InputStream in = new FileInputStream(wavPath); OutputStream out = new FileOutputStream(mp3Path)) {
            byte[] pcm = new byte[encoder.getPCMBufferSize()];
            byte[] mp3 = new byte[encoder.getMP3BufferSize()];
            // Assumes the fixed 44-byte header that writeWav produces; counting the skipped bytes
            // keeps progress equal to the bytes read from the file, so it is comparable with the
            // file's length.
            long skipped = in.skip(WAV_HEADER_SIZE);
            convertBytes = skipped;
            int read;
            while ((read = in.read(pcm)) > 0) {
                // Writes only as many MP3 bytes as encodeBuffer reports producing for this chunk.
                out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, read, mp3));
                convertBytes += read;
            }
            // encodeFinish flushes the audio still held in the encoder; without it, the end of the
            // recording is missing.
            out.write(mp3, 0, encoder.encodeFinish(mp3));
            done = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            encoder.close();
            // Set in finally so that every exit leaves a final value: -1 after the flush
            // succeeded, and -2 otherwise, for example after an IOException from a path that
            // cannot be opened.
            convertBytes = done ? -1 : -2;
        }
    }

    public static long getConvertBytes() {
        return convertBytes;
    }
}
