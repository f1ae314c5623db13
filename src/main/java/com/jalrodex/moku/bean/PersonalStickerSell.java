package com.jalrodex.moku.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of sticker packages on sale in one market category; status sits beside data.
 */
public class PersonalStickerSell {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A sticker package: its zip (download), prices (a vipPrice of 0.0 is free for members) and
     * its stickers.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String description;
        private String thumbnailUrl;
        private String download;
        private double sellPrice;
        private double vipPrice;
        private List<StickersBean> stickers;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getDownload() {
            return download;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        public List<StickersBean> getStickers() {
            return stickers;
        }

        /**
         * One sticker of a package; it travels in a Bundle, so it is Serializable.
         */
        public static class StickersBean implements Serializable {
            private String name;
            private String thumbnailUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }
        }
    }
}
