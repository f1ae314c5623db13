package com.jalrodex.moku.template;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The model part of a template (Model/config.json): its themes, the page styles a new page is made
 * from, and the suggested texts offered by the text editor.
 */
public class Config {

    private List<ThemeItem> theme;
    /** Page style name ("page_01", "page_02", ...) to a page in the form of UserConfig.PageInfo. */
    private JsonObject pageStyle;
    private List<String> text;

    public List<ThemeItem> getTheme() {
        return theme;
    }

    public JsonObject getPageStyle() {
        return pageStyle;
    }

    public List<String> getText() {
        return text;
    }

    /**
     * A theme: the face image laid over the pages and its thumbnail (both in Model/ModelImage), and
     * the text colours as RGBA floats from 0 to 1.
     */
    public static class ThemeItem {
        public String face;
        public String thumbnails;
        public float[][] color;
    }
}
