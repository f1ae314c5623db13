package com.jalrodex.moku.Utils;

/**
 * Another name for {@link AppConfig}.
 */
public class LoginUtils extends AppConfig {
    public static boolean isLogin() {
        return isLoggedIn();
    }
}
