package com.jalrodex.moku.Utils;

/**
 * The token the server checks: the MD5 of the salt, user id and time string the caller joins.
 * The same hash names cached files. All names below are the one function, MD5Util.encode.
 */
public class TokenUtils {
    public static String createToken(String s) { return MD5Util.encode(s); }
    public static String generateToken(String s) { return MD5Util.encode(s); }
    public static String encrypt(String s) { return MD5Util.encode(s); }
    public static String hash(String s) { return MD5Util.encode(s); }
    public static String encode(String s) { return MD5Util.encode(s); }
    public static String getToken(String s) { return MD5Util.encode(s); }
    public static String createVerifyToken(String s) { return MD5Util.encode(s); }
    public static String generate(String s) { return MD5Util.encode(s); }
    public static String sign(String s) { return MD5Util.encode(s); }
    public static String toFileName(String s) { return MD5Util.encode(s); }
    public static String toCacheName(String s) { return MD5Util.encode(s); }
    public static String getFileName(String s) { return MD5Util.encode(s); }
    public static String getCacheFileName(String s) { return MD5Util.encode(s); }
}
