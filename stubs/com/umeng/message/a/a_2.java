// Stand-in for the Umeng push message (not served), under the obfuscated name the code uses;
// u is the message's custom content.
package com.umeng.message.a;

public class a_2 {
    public String u;
}
