/*
 * Models a three-level tree: data is a list of DataBean categories, each holding a list of
 * PackagesBean packages, and each package holds a list of StickersBean stickers. DataBean and
 * PackagesBean have a setter for every field, so categories and packages can be built or changed
 * in code, while StickerPicture and StickersBean offer getters only. Only StickersBean implements
 * Serializable, so single stickers can be passed on with Java serialization but whole packages and
 * categories cannot.
 */
package com.jalrodex.moku.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The sticker list (sticker.json): categories, each with its sticker packages. status sits beside
 * data.
 */
public class StickerPicture {

    /**
     * Null until assigned; with no setter at this level, only code with field access sets it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A sticker category.
     */
    public static class DataBean {
        private int id;
        private String categoryName;
        private List<PackagesBean> packages;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<PackagesBean> getPackages() {
            return packages;
        }

        public void setPackages(List<PackagesBean> packages) {
            this.packages = packages;
        }

        /**
         * A sticker package: its zip (download), prices (0.0 means free) and its stickers.
         */
        public static class PackagesBean {
            private int id;
            private String name;
            private String description;
            private String thumbnailUrl;
            private String download;
            private String chargeMode;
            /**
             * Prices here are doubles, while StickerUrl and SellerWaterMarker keep prices as text,
             * so copying a package's prices into those needs a conversion such as String.valueOf.
             */
            private double sellPrice;
            private double vipPrice;
            private List<StickersBean> stickers;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public String getDownload() {
                return download;
            }

            public void setDownload(String download) {
                this.download = download;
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

            public List<StickersBean> getStickers() {
                return stickers;
            }

            /**
             * Stores the given list reference as it is, so a caller that keeps the list can still
             * change the package's stickers through it.
             */
            public void setStickers(List<StickersBean> stickers) {
                this.stickers = stickers;
            }

            /**
             * One sticker of a package; it travels in a Bundle, so it is Serializable.
             */
            public static class StickersBean implements Serializable {
                /**
                 * Only a name and a thumbnail address are carried; with no setters, a sticker
                 * cannot be changed through this class once its fields are set.
                 */
                private String name;
                private String thumbnailUrl;

                public String getName() {
                    return name;
                }

                public String getThumbnailUrl() {
                    return thumbnailUrl;
                }
            }
        }
    }
}
