/*
 * Four public int fields only; no method interprets their values.
 */
package com.jalrodex.moku.bean;

public class GroupAuthorityBean {

    public int groupAward;
    public int adminKickoutPeople;
    public int adminUploadMaterial;
    public int memberList;
}
