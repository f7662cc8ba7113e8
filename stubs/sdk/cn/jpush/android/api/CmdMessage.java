/*
 * Stand-in for the JPush / JCore push SDK (cn.jpush, cn.jiguang), which no registry serves:
 * the result of a push command (the command and its extra data).
 */
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public int cmd;
    public Bundle extra;
}
