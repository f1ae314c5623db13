package com.jalrodex.moku.bean;

import java.util.List;

/**
 * A category of seller watermarks from the watermark list; "最近使用" is built on the device.
 */
public class SellerWaterMarker {

    private String id;
    private String categoryName;
    private List<WaterMarkBean> waterMark;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<WaterMarkBean> getWaterMark() {
        return waterMark;
    }

    public void setWaterMark(List<WaterMarkBean> waterMark) {
        this.waterMark = waterMark;
    }

    /**
     * One watermark: thumbnail, where its layout JSON is downloaded, and its price. chargeMode
     * "CHARGE" marks a paid one; prices are text such as "0.00". waterMarkConfig is set only for
     * recently used ones, read from the device.
     */
    public static class WaterMarkBean {
        private String id;
        private String thumbnailUrl;
        private String downloadUrl;
        /** The built-in and the recent watermarks carry none: they are free. */
        private String chargeMode = "FREE";
        private String sellPrice;
        private String vipPrice;
        private WaterMarkConfig waterMarkConfig;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSellPrice() {
            return sellPrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public WaterMarkConfig getWaterMarkConfig() {
            return waterMarkConfig;
        }

        public void setWaterMarkConfig(WaterMarkConfig waterMarkConfig) {
            this.waterMarkConfig = waterMarkConfig;
        }
    }
}
