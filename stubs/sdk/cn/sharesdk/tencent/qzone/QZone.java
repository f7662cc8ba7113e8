/*
 * Stand-in for ShareSDK (cn.sharesdk), served only from its vendor's own repository, not by the registry:
 * the QZone platform (see Platform).
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
