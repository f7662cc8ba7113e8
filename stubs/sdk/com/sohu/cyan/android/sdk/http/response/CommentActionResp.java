/*
 * Stand-in for the Sohu Changyan comment SDK (com.sohu.cyan.android.sdk), a vendor jar that no registry serves:
 * the answer of a comment action: the comment, its topic and its new count.
 */
package com.sohu.cyan.android.sdk.http.response;

public class CommentActionResp {
    public long id;
    public long topic_id;
    public int count;
}
