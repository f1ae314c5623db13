package com.jalrodex.moku.rest.model;

import java.util.List;

/**
 * The home page: banner pictures, cards and hot headlines, each with where it leads.
 */
public class HomeData {
    public List<BannerItem> banner;
    public List<CardItem> cards;
    public List<HotItem> hot;

    public static class BannerItem {
        public String img;
        public SchemaItem jump;
    }

    public static class CardItem {
        public String img;
        public SchemaItem jump;
    }

    public static class HotItem {
        public String title;
        public SchemaItem jump;
    }
}
