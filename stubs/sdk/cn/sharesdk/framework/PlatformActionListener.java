/*
 * Stand-in for ShareSDK (cn.sharesdk), served only from its vendor's own repository, not by the registry:
 * told how a sign-in, user-info or share action on a platform ended.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
