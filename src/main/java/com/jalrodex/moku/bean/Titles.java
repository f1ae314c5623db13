package com.jalrodex.moku.bean;

import java.util.List;

/**
 * The home screen's content: the banner, the hot headlines and the entry grid.
 */
public class Titles {

    public List<BannerBean> banner;
    public List<HotBean> hot;
    public List<EntryBean> entry;

    /**
     * A banner picture. jumpType "webView" opens jumpUrl (shared with the share fields); any other
     * type opens that screen, for a template category with categoryID.
     */
    public static class BannerBean {
        public int id;
        public String imageUrl;
        public String jumpType;
        public String jumpUrl;
        public int categoryID;
        public String shareTitle;
        public String shareText;
        public String shareUrl;
    }

    /**
     * A hot headline; it jumps the way a banner does.
     */
    public static class HotBean {
        public int id;
        public String hotText;
        public String jumpType;
        public String jumpUrl;
        public String shareTitle;
        public String shareText;
        public String shareUrl;
    }

    /**
     * A titled group of entries.
     */
    public static class EntryBean {
        public String parentmenu;
        public List<SonmenuBean> sonmenu;

        /**
         * One entry: its icon and what it opens (a tool, a page, or another app by package name).
         */
        public static class SonmenuBean {
            public int index;
            public String sonmenuname;
            public String previewImage;
            public String jumpType;
            public String jumpUrl;
            public String jumpPackName;
        }
    }
}
