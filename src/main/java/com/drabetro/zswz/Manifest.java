/*
 * Holds the names of the app's own push-related permissions as string constants.
 */
package com.drabetro.zswz;

public final class Manifest {
    /**
     * Each value is the app package name followed by ".permission." and the constant's name.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.drabetro.zswz.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE="com.drabetro.zswz.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG="com.drabetro.zswz.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER="com.drabetro.zswz.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER="com.drabetro.zswz.permission.PUSH_WRITE_PROVIDER";
    }
}
