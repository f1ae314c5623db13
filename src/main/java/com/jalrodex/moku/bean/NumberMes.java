package com.jalrodex.moku.bean;

/**
 * Unread forum message count, read from the whole answer: count sits beside status.
 */
public class NumberMes {

    private int count;

    public int getCount() {
        return count;
    }
}
