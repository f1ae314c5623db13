/*
 * Wraps one public, mutable string under the name text.
 */
package com.jalrodex.moku.event;

public class TagHolder {
    public String text;

    public TagHolder(String text) {
        this.text = text;
    }
}
