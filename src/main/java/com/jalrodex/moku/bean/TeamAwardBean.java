/*
 * Task record: six int fields, two Strings and one float, Schedule; no methods.
 */
package com.jalrodex.moku.bean;

public class TeamAwardBean {

    public int taskid;
    public String taskname;
    public String taskdesc;
    public int quota;
    public int CarryOut;
    public int Avtivation;
    public int type;
    public int level;
    public float Schedule;
}
