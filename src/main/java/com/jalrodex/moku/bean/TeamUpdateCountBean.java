/*
 * afinal row for table team_update_count, keyed by an int _id and storing an updNum count with a
 * groupid String through private fields and accessors.
 */
package com.jalrodex.moku.bean;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "team_update_count")
public class TeamUpdateCountBean {
    /**
     * The key is the int _id, not groupid, so groupid is an ordinary column and nothing here keeps
     * it unique.
     */
    @Id(column = "_id")
    private int _id;

    private int updNum;

    private String groupid;


    public String getGroupid() {
        return groupid;
    }

    public int getUpdNum() {
        return updNum;
    }

    public int get_id() {
        return _id;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setUpdNum(int updNum) {
        this.updNum = updNum;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
