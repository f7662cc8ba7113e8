/*
 * Compresses generated noise JPEGs with Luban and a 100 KB threshold. A 3000×400 source over the
 * threshold should come back smaller, as a JPEG, sampled to half its size, in the folder given to
 * setTargetDir. A 40×40 source under the threshold should come back as the very same file.
 */
package com.common.widget.luban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
// Legacy graphics: the native graphics runtime served for this Robolectric has no Linux Arm build.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class LubanTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void largeImageIsSampledAndWrittenAsJpegIntoTheTargetDir() throws IOException {
        File source = noiseJpeg(3000, 400);
        // Random noise barely compresses, so this source is certain to exceed the threshold that
        // ignoreBy(100) sets.
        assertTrue(source.length() > 100 * 1024);
        File targetDir = new File(context.getCacheDir(), "compressed");

        List<File> files = Luban.with(context).ignoreBy(100).setTargetDir(targetDir.getPath())
                .load(source.getPath()).get();

        File result = files.get(0);
        assertEquals(targetDir, result.getParentFile());
        assertTrue(result.length() < source.length());
        // Decoding only the bounds reads the type and size of the result without loading its
        // pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(result)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        assertEquals("image/jpeg", bounds.outMimeType);
        // 3000×400 becomes 1500×200, so each side of this source was halved.
        assertEquals(1500, bounds.outWidth);
        assertEquals(200, bounds.outHeight);
    }

    @Test
    public void fileUnderTheThresholdIsKeptAsItIs() throws IOException {
        File source = noiseJpeg(40, 40);

        List<File> files = Luban.with(context).ignoreBy(100).setTargetDir(context.getCacheDir().getPath())
                .load(source.getPath()).get();

        // Under the threshold no new file is written, and the list holds the source itself.
        assertEquals(source, files.get(0));
    }

    private File noiseJpeg(int width, int height) throws IOException {
        // The fixed seed makes the pixels, and so the file sizes, the same on every run.
        Random random = new Random(1);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Each pixel gets full alpha and a random 24-bit RGB value.
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        File file = File.createTempFile("source", ".jpg", context.getFilesDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }
}
