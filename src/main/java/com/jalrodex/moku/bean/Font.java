/*
 * Private-field model for one font with getter and setter pairs: an int id, display and system
 * names, a size kept as a String, a download URL and a preview image path, two boolean states and
 * three price strings. Accessors only copy values.
 */
package com.jalrodex.moku.bean;

public class Font{
    
    private int fontId;//字体ID
    private String fontName;//字体中文名
    private String regularName;//系统字体名
    /**
     * fontSize is a String, so numeric use needs parsing by the caller.
     */
    private String fontSize;
    private String fontUrl;//下载路径
    private String previewImage;//预览图路径
    /**
     * Boolean accessors follow the isX/setX pattern, so they are isSelected() and setSelected(),
     * not getIsSelected() or setIsSelected().
     */
    private boolean isSelected;//是否选中
    private boolean isDownloaded;//是否已经下载
    /**
     * chargeMode and both prices are Strings with no conversion here, so comparison or arithmetic
     * needs parsing elsewhere.
     */
    private String chargeMode;
    private String sellPrice;
    private String vipPrice;
    
    public int getFontId() {
        return fontId;
    }
    
    public void setFontId(int fontId) {
        this.fontId = fontId;
    }
    
    public String getFontName() {
        return fontName;
    }
    
    public void setFontName(String fontName) {
        this.fontName = fontName;
    }
    
    public String getRegularName() {
        return regularName;
    }
    
    public void setRegularName(String regularName) {
        this.regularName = regularName;
    }
    
    public String getFontSize() {
        return fontSize;
    }
    
    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }
    
    public String getFontUrl() {
        return fontUrl;
    }
    
    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }
    
    public boolean isSelected() {
        return isSelected;
    }
    
    /**
     * No this. prefix is needed because the parameter name selected differs from the field
     * isSelected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    
    public boolean isDownloaded() {
        return isDownloaded;
    }
    
    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }
}
