/*
 * Pairs two public, mutable strings, a key and its value, in one object.
 */
package com.jalrodex.moku.event;

public class KeyValuePair {

    /**
     * key
     */
    public String key;
    /**
     * 值域
     */
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
