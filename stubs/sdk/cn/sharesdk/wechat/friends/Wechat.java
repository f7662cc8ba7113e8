/*
 * Stand-in for ShareSDK (cn.sharesdk), served only from its vendor's own repository, not by the registry:
 * the Wechat platform (see Platform).
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
