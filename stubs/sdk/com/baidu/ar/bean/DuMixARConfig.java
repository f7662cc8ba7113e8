/*
 * Stand-in for the Baidu DuMix AR SDK (com.baidu.ar), a vendor download that no registry serves:
 * the app's AR credentials, kept for the AR view.
 */
package com.baidu.ar.bean;

public class DuMixARConfig {

    private static String appId;
    private static String apiKey;
    private static String secretKey;

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setAPIKey(String key) {
        apiKey = key;
    }

    public static void setSecretKey(String key) {
        secretKey = key;
    }

    public static boolean isConfigured() {
        return appId != null && apiKey != null && secretKey != null;
    }
}
