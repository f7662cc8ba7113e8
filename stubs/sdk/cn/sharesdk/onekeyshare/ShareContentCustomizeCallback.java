/*
 * Stand-in for ShareSDK (cn.sharesdk), served only from its vendor's own repository, not by the registry:
 * lets the app change what is shared to a platform just before it is sent.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
