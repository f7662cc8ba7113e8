/*
 * Checks that CleanDataUtils sums the files in the app's internal and external cache directories
 * into one size string and that clearing them brings that size back to "0K". The test clears first
 * so leftover files cannot change the sums.
 */
package com.drabetro.zswz.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CleanDataUtilsTest {

    /**
     * Creates missing parent directories and fills the file with the given number of zero bytes.
     */
    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void measuresAndClearsInternalAndExternalCache() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Marks external storage as mounted so the external cache directory is usable and counted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CleanDataUtils.clearAllCache(context);
        assertEquals("0K", CleanDataUtils.getTotalCacheSize(context));

        write(new File(context.getCacheDir(), "image_manager_disk_cache/a.0"), 1024 * 1024);
        write(new File(context.getExternalCacheDir(), "FinalAudio.wav"), 512 * 1024);
        // 1,048,576 plus 524,288 bytes is 1,572,864 bytes across the two directories, which must
        // read "1.5MB".
        assertEquals("1.5MB", CleanDataUtils.getTotalCacheSize(context));

        CleanDataUtils.clearAllCache(context);
        assertEquals("0K", CleanDataUtils.getTotalCacheSize(context));
        // Clearing empties the cache directory but the directory itself still exists.
        assertTrue(context.getCacheDir().isDirectory());
    }
}
