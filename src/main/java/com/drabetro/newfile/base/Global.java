/*
 * Holds the app's URL scheme, host and path as mutable static strings.
 */
package com.drabetro.newfile.base;

public class Global {
    public static String app_scheme = "comcmstopzswz";
    public static String app_scheme_host = "zswz";
    public static String app_scheme_path = "/content";
}
