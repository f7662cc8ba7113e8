/*
 * Stand-in for the Sohu Changyan comment SDK (com.sohu.cyan.android.sdk), a vendor jar that no registry serves:
 * the answer of a comment submit: the new comment's id.
 */
package com.sohu.cyan.android.sdk.http.response;

public class SubmitResp {
    public long id;
}
