package com.drabetro.zswz.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 按点分隔逐段比较版本号，服务端版本更高时返回 true，如 1.2.9 与 1.10.0 → true
     */
    public static boolean isNeedUpdate(String localVersion, String serverVersion) {
        if (serverVersion == null || serverVersion.trim().isEmpty()) {
            return false;
        }
        String[] local = localVersion == null ? new String[0] : localVersion.trim().split("\\.");
        String[] server = serverVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(local.length, server.length); i++) {
            int l = i < local.length ? toInt(local[i]) : 0;
            int s = i < server.length ? toInt(server[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
