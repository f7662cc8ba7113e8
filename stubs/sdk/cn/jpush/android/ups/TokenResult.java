/*
 * Stand-in for the JPush / JCore push SDK (cn.jpush, cn.jiguang), which no registry serves:
 * the answer to turning push on or off: a return code (0 = done) and the push token, if any.
 */
package cn.jpush.android.ups;

public class TokenResult {

    public final int returnCode;
    public final String token;

    public TokenResult(int returnCode, String token) {
        this.returnCode = returnCode;
        this.token = token;
    }
}
