/*
 * Returns a path string under which callers build their files; a null external cache directory,
 * even when storage is mounted, falls back to the internal one.
 */
package com.drabetro.zswz.widget.recording;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 录音文件所在目录：SD 卡已挂载时为外部缓存目录，否则为内部缓存目录
 */
public class AudioFileFuncWav {

    public static String getDiskCachePath(Context context) {
        File external = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalCacheDir() : null;
        return (external != null ? external : context.getCacheDir()).getPath();
    }
}
