package com.jalrodex.moku.template;

import java.util.ArrayList;
import java.util.List;

/**
 * One template as the user edits it (User/config.json): its name, title, chosen theme and pages,
 * with the model (Config) it was made from. The whole object is stored as JSON in the history.
 */
public class UserConfig {

    private String name;
    private String title;
    /** The template's folder name under Moku/template. */
    private String model;
    private int theme;
    private String thumbnails_s;
    private List<PageInfo> pageInfo = new ArrayList<>();
    private Config config;
    private transient boolean contralDel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public String getThumbnails_s() {
        return thumbnails_s;
    }

    public List<PageInfo> getPageInfo() {
        return pageInfo;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public boolean isContralDel() {
        return contralDel;
    }

    public void setContralDel(boolean contralDel) {
        this.contralDel = contralDel;
    }

    /**
     * One page: the hint shown above it and its elements.
     */
    public static class PageInfo {
        private String guide;
        private List<MatItemDetail> items = new ArrayList<>();

        public String getGuide() {
            return guide;
        }

        public List<MatItemDetail> getMatItemDetailList() {
            return items;
        }
    }
}
