/*
 * Stand-in for the Sohu Changyan comment SDK (com.sohu.cyan.android.sdk), a vendor jar that no registry serves:
 * the settings handed to register (comment score display, single sign-on and its icon).
 */
package com.sohu.cyan.android.sdk.api;

public class Config {

    public final CommentConfig comment = new CommentConfig();
    public final LoginConfig login = new LoginConfig();

    public static class CommentConfig {
        public boolean showScore;
    }

    public static class LoginConfig {
        public boolean SSOLogin;
        public String SSO_Assets_ICon;
    }
}
