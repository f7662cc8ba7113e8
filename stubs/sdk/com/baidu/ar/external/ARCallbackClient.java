/*
 * Stand-in for the Baidu DuMix AR SDK (com.baidu.ar), a vendor download that no registry serves:
 * what the AR view asks of the app (unsupported device, open a link, share a capture).
 */
package com.baidu.ar.external;

public interface ARCallbackClient {
    void nonsupport(String errStr);

    void openUrl(String url);

    void share(String type, String iconUrl, String qrUrl, String localPicPath, int msgType);
}
