/*
 * Stand-in for the Baidu DuMix AR SDK (com.baidu.ar), a vendor download that no registry serves:
 * told the file path of a photo or video taken in the AR view.
 */
package com.baidu.ar.external;

public interface ARCaptureResultCallback {
    void onPictureTaken(String path);

    void onVideoTaken(String path);
}
