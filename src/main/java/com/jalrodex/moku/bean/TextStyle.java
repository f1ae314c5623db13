package com.jalrodex.moku.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A category of text styles and its styles.
 */
public class TextStyle {

    private String id;
    private String categoryName;
    private List<Text> texts;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<Text> getTexts() {
        return texts;
    }

    /**
     * One text style; every value is text, as the style JSON gives it (sizes such as "936.0",
     * centre and font size as whole numbers, colour as hex without '#'). A style without an id is
     * a plain text. It is returned to the editor in an Intent, so it is Serializable.
     */
    public static class Text implements Serializable {
        private String id;
        private String thumbnailUrl;
        private String originalUrl;
        private String chargeMode;
        private String sellPrice;
        private String vipPrice;
        private String text;
        private String width;
        private String height;
        private String centerX;
        private String centerY;
        private String fontSize;
        private String color;
        private String fontName;
        private String stretchPosX;

        public String getId() {
            return id;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getOriginalUrl() {
            return originalUrl;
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

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getCenterX() {
            return centerX;
        }

        public void setCenterX(String centerX) {
            this.centerX = centerX;
        }

        public String getCenterY() {
            return centerY;
        }

        public void setCenterY(String centerY) {
            this.centerY = centerY;
        }

        public String getFontSize() {
            return fontSize;
        }

        public void setFontSize(String fontSize) {
            this.fontSize = fontSize;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getFontName() {
            return fontName;
        }

        public String getStretchPosX() {
            return stretchPosX;
        }
    }
}
