/*
 * Receives the final image path; the default method does nothing.
 */
package com.drabetro.zswz.widget.photo;

public class ChoiceImageCallBack {
    public void onChoiceImage(String imageAbsolutePath, boolean isCut) {}
}
