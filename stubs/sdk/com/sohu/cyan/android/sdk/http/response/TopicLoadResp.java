/*
 * Stand-in for the Sohu Changyan comment SDK (com.sohu.cyan.android.sdk), a vendor jar that no registry serves:
 * the answer of loadTopic: the id of the comment topic.
 */
package com.sohu.cyan.android.sdk.http.response;

public class TopicLoadResp {
    public long topic_id;
}
