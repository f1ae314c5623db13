package com.jalrodex.moku.Utils;

/**
 * Cache file names for downloaded pictures.
 */
public class FileNameUtils {

    /**
     * The name under which the picture at path is cached: the same token CommunityDetailAdapter
     * looks the cached file up by.
     */
    public static String toFileName(String path) {
        return TokenUtils.generateToken(path);
    }
}
