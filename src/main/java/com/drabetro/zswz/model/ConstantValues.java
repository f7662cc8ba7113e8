package com.drabetro.zswz.model;

import android.os.Environment;

/**
 * Local constants: the image directory and SharedPreferences keys. (The agreement URLs are read
 * from GlobalConfig.)
 */
public class ConstantValues {
    /**
     * Where images are saved and compressed. Ends with a separator, because callers append file
     * names to it directly.
     */
    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/zswz/images/";
    /**
     * SharedPreferences key: true until the guide has been shown.
     */
    public static final String IS_FIRST_COME = "IS_FIRST_COME";
    /**
     * SharedPreferences key: the content ids liked in the slide video screen.
     */
    public static final String ZanContentids = "ZanContentids";
}
