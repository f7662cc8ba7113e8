package com.drabetro.zswz.model;

import android.text.TextUtils;

import com.lanlalix.common.uitls.SharedPreferencesHelper;

import java.util.UUID;

/**
 * Identifiers the app reports: the device id sent with requests (deviceidtype "0") and the
 * analytics event ids.
 */
public class SDKConfig {
    /**
     * Analytics event id of opening the shake screen.
     */
    public static final String UM_COUNT_YAOYIYAO = "yaoyiyao";

    private static final String DEVICE_ID = "deviceid";
    private static String deviceId;

    /**
     * A random id made on first use and kept in SharedPreferences, so it stays the same for this
     * installation.
     */
    public static synchronized String getDeviceID() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = SharedPreferencesHelper.getInstance().getString(DEVICE_ID, "");
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                SharedPreferencesHelper.getInstance().put(DEVICE_ID, deviceId);
            }
        }
        return deviceId;
    }
}
