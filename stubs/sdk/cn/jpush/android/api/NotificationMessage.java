/*
 * Stand-in for the JPush / JCore push SDK (cn.jpush, cn.jiguang), which no registry serves:
 * a notification as delivered; notificationExtras is the sender's JSON.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
