package com.common.anchors;

public final class R {
    private R() {
    }
}
