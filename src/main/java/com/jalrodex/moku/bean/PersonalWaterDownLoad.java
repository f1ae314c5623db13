package com.jalrodex.moku.bean;

/**
 * A downloaded watermark; status sits beside data, and data is the watermark's layout, which is
 * stored and later read back as a WaterMarkConfig.
 */
public class PersonalWaterDownLoad {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends WaterMarkConfig {
    }
}
