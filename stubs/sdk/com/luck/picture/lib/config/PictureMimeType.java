package com.luck.picture.lib.config;

/** Stand-in for PictureSelector's PictureMimeType (see PictureSelector): the kinds of media. */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
