/*
 * Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), a vendor jar with native code that no registry serves:
 * told once an engine is ready.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
