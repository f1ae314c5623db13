package com.jalrodex.moku.bean;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * A watermark the user has used, kept for the "最近使用" tab: its layout as WaterMarkConfig JSON.
 * Stored in the water_marker table, one row per water id.
 */
@Table(name = "water_marker")
public class WaterMarkerTable {

    /**
     * The watermark's id ("-1" for the built-in one); the key is text, so it is set before saving.
     */
    @Id(column = "waterId")
    private String waterId;

    private String dataJson;

    public String getWaterId() {
        return waterId;
    }

    public void setWaterId(String waterId) {
        this.waterId = waterId;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
