/*
 * Holds a single public int, userid, and has no behaviour.
 */
package com.jalrodex.moku.bean;

public class BindMobileBean {

    public int userid;
}
