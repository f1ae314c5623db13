// Stand-in for the Umeng share SDK (not served): the platform list under the obfuscated name the
// older share calls use.
package com.umeng.socialize.c;

public enum c {
    WEIXIN, WEIXIN_CIRCLE, SINA
}
