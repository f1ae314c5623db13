package com.jalrodex.moku.rest.model;

/**
 * Where a home item or a message leads: type "webView" opens url (with the share fields),
 * "model" or "modelList" opens the template category name.
 */
public class SchemaItem {
    public String type;
    public String title;
    public String url;
    public String shareUrl;
    public String shareTitle;
    public String shareText;
    public String name;

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setName(String name) {
        this.name = name;
    }
}
