/*
 * Turns each request into a plain system intent, either the camera capture or the content picker
 * for images or video, started by forResult, and reads back at most one picked file from the
 * result's data Uri. The real library opens its own picker screen instead. Here, selectionMode,
 * previewVideo and isCamera change nothing.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector (the 2.x API; not served by the registry): it hands the choice to the system's
 * camera or picker and reads the picked file back from the result.
 */
public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(mimeType == PictureMimeType.ofVideo()
                ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE));
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*"));
    }

    /** The file the camera or picker handed back (none when the result holds none). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri != null) {
            list.add(new LocalMedia("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString()));
        }
        return list;
    }

    public static class PictureSelectionModel {
        private final Activity activity;
        private final Intent intent;

        PictureSelectionModel(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        public PictureSelectionModel selectionMode(int mode) {
            return this;
        }

        public PictureSelectionModel previewVideo(boolean preview) {
            return this;
        }

        public PictureSelectionModel isCamera(boolean camera) {
            return this;
        }

        public PictureSelectionModel recordVideoSecond(int seconds) {
            if (seconds > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, seconds);
            }
            return this;
        }

        public void forResult(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
