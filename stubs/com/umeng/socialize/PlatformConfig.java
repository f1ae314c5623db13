// Stand-in for the Umeng share SDK (not served): platform keys are taken and not used, since no
// share or sign-in is made here.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
    }
}
