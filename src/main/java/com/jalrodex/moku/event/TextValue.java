/*
 * Wraps one public, mutable string under the name value.
 */
package com.jalrodex.moku.event;

public class TextValue {
    public String value;

    public TextValue(String value) {
        this.value = value;
    }
}
