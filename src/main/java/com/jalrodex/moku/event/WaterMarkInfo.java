/*
 * Pairs a WaterMarkConfig with a label string in public, mutable fields set by the constructor.
 */
package com.jalrodex.moku.event;

import com.jalrodex.moku.bean.WaterMarkConfig;

public class WaterMarkInfo {
    public WaterMarkConfig waterMarkConfig;
    public String label;

    public WaterMarkInfo(WaterMarkConfig waterMarkConfig, String label) {
        this.waterMarkConfig = waterMarkConfig;
        this.label = label;
    }

}
