// Stand-in part of the sticker library (not served): what a text bubble shows. Width, height and
// the centre give the text box inside the bubble picture, in the picture's pixels.
package com.xiaopo.flying.sticker.tools.model;

import android.graphics.Typeface;

public class BubblePropertyModel {
    private String id;
    private String text;
    private float width;
    private float height;
    private int centerX;
    private int centerY;
    private String color;
    private int textSize;
    private int fontStyle;
    private Typeface fontName;
    private String stretchPosX;
    private String orginalUrl;

    public void setId(String id) { this.id = id; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public float getHeight() { return height; }
    public void setHeight(float height) { this.height = height; }
    public int getCenterX() { return centerX; }
    public void setCenterX(int centerX) { this.centerX = centerX; }
    public int getCenterY() { return centerY; }
    public void setCenterY(int centerY) { this.centerY = centerY; }
    /** A colour string such as "#ff0000". */
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    /** In pixels of the bubble picture. */
    public int getTextSize() { return textSize; }
    public void setTextSize(int textSize) { this.textSize = textSize; }
    public void setFontStyle(int fontStyle) { this.fontStyle = fontStyle; }
    public Typeface getFontName() { return fontName; }
    public void setFontName(Typeface fontName) { this.fontName = fontName; }
    public void setStretchPosX(String stretchPosX) { this.stretchPosX = stretchPosX; }
    public void setOrginalUrl(String orginalUrl) { this.orginalUrl = orginalUrl; }
}
