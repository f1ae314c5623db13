/*
 * Holds a team sticker answer: a status string plus a data object whose sticker field is a list of
 * lists, each inner list being one group of StickerBean entries. MySticker and DataBean expose
 * getters only, while StickerBean has a setter for each of its fields, so single stickers can be
 * built or edited in code after the answer is read.
 */
package com.jalrodex.moku.bean;

import java.util.List;

/**
 * The team's own stickers, in groups. status sits beside data.
 */
public class MySticker {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The outer list orders the groups and each inner list orders one group's stickers; the
         * field stays null unless assigned, and there is no setter here.
         */
        private List<List<StickerBean>> sticker;

        public List<List<StickerBean>> getSticker() {
            return sticker;
        }

        /**
         * One team sticker; prices of 0.0 mean free.
         */
        public static class StickerBean {
            private int id;
            private int groupuserid;
            private String originalUrl;
            private String thumbnailUrl;
            private String chargeMode;
            /**
             * Both prices are doubles and are kept apart; this class never chooses between the
             * sell and the member price.
             */
            private double sellPrice;
            private double vipPrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGroupuserid() {
                return groupuserid;
            }

            public void setGroupuserid(int groupuserid) {
                this.groupuserid = groupuserid;
            }

            public String getOriginalUrl() {
                return originalUrl;
            }

            public void setOriginalUrl(String originalUrl) {
                this.originalUrl = originalUrl;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public String getChargeMode() {
                return chargeMode;
            }

            public void setChargeMode(String chargeMode) {
                this.chargeMode = chargeMode;
            }

            public double getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(double sellPrice) {
                this.sellPrice = sellPrice;
            }

            public double getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(double vipPrice) {
                this.vipPrice = vipPrice;
            }
        }
    }
}
