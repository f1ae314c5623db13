package com.jalrodex.moku.bean;

import java.util.List;

/**
 * A page of watermarks on sale in one market category; status sits beside data.
 */
public class PersonalWaterMarkets {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A watermark: thumbnail, where its layout JSON is downloaded, and its price. chargeMode
     * "CHARGE" marks a paid one; a vipPrice of 0.0 is free for members.
     */
    public static class DataBean {
        private int id;
        private String thumbnailUrl;
        private String downloadUrl;
        private String chargeMode;
        private double sellPrice;
        private double vipPrice;

        public int getId() {
            return id;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getChargeMode() {
            return chargeMode;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public double getVipPrice() {
            return vipPrice;
        }
    }
}
