package com.jalrodex.moku.bean;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * A wiki entry saved on the device before it is submitted: json is the entry as WikiItemInfoBean
 * JSON. Stored in the build_brand_save table.
 */
@Table(name = "build_brand_save")
public class BuildBrandSave {

    /**
     * The row key, given on the first save (from 1), so 0 means "not a local save".
     */
    @Id(column = "count")
    private int count;

    private String json;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
