package com.jalrodex.moku.bean;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * A goods search term the user typed; the goods search keeps the 20 newest, newest first.
 * Stored in the host_good table; name and time are the columns the screen queries by.
 */
@Table(name = "host_good")
public class HostGood {

    @Id(column = "_id")
    private int _id;

    private String name;

    /**
     * When the term was last searched, in milliseconds.
     */
    private long time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
