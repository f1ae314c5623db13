package com.jalrodex.moku.Utils;

/**
 * Another name for {@link AppConfig}: its static userInfo and isLoggedIn() are AppConfig's.
 */
public class GlobalData extends AppConfig {
}
