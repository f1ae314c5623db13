/*
 * Holds a parsed sticker list: a version, the categories each with their own stickers, and the
 * flat list of all stickers. The "全部" category is a single static TypeItem built once when the
 * class loads and shared by every result. Each TypeItem turns its icon file name into a drawable
 * resource through DrawableMap.
 */
package com.jalrodex.moku.rest.model;

import com.jalrodex.moku.util.DrawableMap;

import java.util.List;

/**
 * Sticker list as built by StickerListDeserializer: the categories and every sticker.
 */
public class StickerListResult {

    private String ver;
    private List<TypeItem> stickerTypes;
    private List<StickerItem> allStickerItems;

    // "全部"分类在本地生成
    public static TypeItem sItemAllSticker = new TypeItem();

    static {
        // Only the name and icon are set here; its stickerItems stays null until something assigns
        // it.
        sItemAllSticker.setName("全部");
        sItemAllSticker.icon_normal = "ico_cat_all_n.png";
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public List<TypeItem> getStickerTypes() {
        return stickerTypes;
    }

    public void setStickerTypes(List<TypeItem> stickerTypes) {
        this.stickerTypes = stickerTypes;
    }

    public List<StickerItem> getAllStickerItems() {
        return allStickerItems;
    }

    public void setAllStickerItems(List<StickerItem> allStickerItems) {
        this.allStickerItems = allStickerItems;
    }

    public static class TypeItem {
        private String name = "";
        private String icon_normal = "";
        private List<StickerItem> stickerItems;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStateListDrawable() {
            // The name is lower-cased before the lookup, so a mixed-case icon name finds the same
            // entry; the empty default keeps toLowerCase from failing when no icon is given.
            return DrawableMap.getSelectDrawableResId(icon_normal.toLowerCase());
        }

        public List<StickerItem> getStickerItems() {
            return stickerItems;
        }

        public void setStickerItems(List<StickerItem> stickerItems) {
            this.stickerItems = stickerItems;
        }
    }

    public static class StickerItem {
        private String name;
        private String thumbnails;
        private String download;
        /**
         * Starts at -1 until setDownload_progress stores a value.
         */
        private int download_progress = -1;

        public String getName() {
            return name;
        }

        public String getThumbnails() {
            return thumbnails;
        }

        public String getDownload() {
            return download;
        }

        public int getDownload_progress() {
            return download_progress;
        }

        public void setDownload_progress(int download_progress) {
            this.download_progress = download_progress;
        }
    }
}
