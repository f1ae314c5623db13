/*
 * Team summary with String ids, an int updNum and a double active.
 */
package com.jalrodex.moku.bean;

public class SwitchTeamBean{

    public String id;
    public String groupname;
    public String imgURL;
    public int updNum;
    public String mygroupuserid;
    public double active;
}
