/*
 * Crop screen. It reads the image path from the "PATH" extra, decodes a downsampled copy, and
 * shows it in the crop view with rotate, cancel and confirm buttons. On confirm it writes the
 * cropped bitmap as a JPEG in the cache directory and returns that file's path under the same
 * "PATH" key with RESULT_OK. Cancel returns RESULT_CANCELED, and an image that cannot be decoded
 * closes the screen after a toast.
 */
package com.drabetro.zswz.widget.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.drabetro.zswz.databinding.CropImageBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片：Intent 的 "PATH" 为原图路径；确定后把裁剪结果存为 JPEG，
 * 以 RESULT_OK 返回，"PATH" 为裁剪后文件的路径。
 */
public class CropImageActivity extends Activity {
    /**
     * Upper bound, in pixels, for the decoded image's longer side.
     */
    private static final int MAX_SIDE = 1280;
    private CropImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CropImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bitmap bitmap = decode(getIntent().getStringExtra("PATH"));
        // Covers both a missing path and a file that cannot be decoded.
        if (bitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding.cropImage.setImageBitmap(bitmap);
        binding.rotateLeft.setOnClickListener(v -> binding.cropImage.rotate(-90));
        binding.rotateRight.setOnClickListener(v -> binding.cropImage.rotate(90));
        binding.cancelBtn.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        binding.okBtn.setOnClickListener(v -> saveAndFinish());
    }

    /**
     * 按 2 的幂缩小，使长边不超过 MAX_SIDE
     */
    private Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // inSampleSize doubles until the longer side divided by it is at most 1280. For 4000×3000:
        // 4000/1 = 4000, 4000/2 = 2000, 4000/4 = 1000, so the sample size is 4 and the image
        // decodes at about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private void saveAndFinish() {
        Bitmap crop = binding.cropImage.getCropImage();
        // The timestamp in the name keeps each crop from overwriting earlier ones.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false return from compress takes the same failure path as a write error.
            if (!crop.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("compress failed");
            }
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            // On failure the screen stays open, so the user can try again.
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra("PATH", file.getAbsolutePath()));
        finish();
    }
}
