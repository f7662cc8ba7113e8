/*
 * Callback that receives the new progress value whenever it changes.
 */
package com.drabetro.newfile.ui;

public interface SlideGSYVideoPlayerDelegate{



   void onProgressChanged(int progress);

}
