/*
 * Stand-in for the Baidu DuMix AR SDK (com.baidu.ar), a vendor download that no registry serves:
 * hands the SDK the app context whose resources its views use. The stand-in's views use none of
 * their own, so there is nothing to keep.
 */
package com.baidu.ar.util;

import android.content.Context;

public class Res {

    public static void addResource(Context appContext) {
    }
}
