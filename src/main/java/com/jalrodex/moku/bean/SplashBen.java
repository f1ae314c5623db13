/*
 * Private-field model with getter and setter pairs for a splash image: a skip flag, display time,
 * jump settings, an image URL list, and a nested LevitateBean with its own skip flag. LevitateBean
 * repeats the jump fields under a lev prefix. Accessors only copy values, so every flag check and
 * jump decision is made by callers.
 */
package com.jalrodex.moku.bean;

import java.util.List;

public class SplashBen {
    
    /**
     * hasSkip stores its 0/1 flag as a String, while isLevitate stores the same kind of flag as an
     * int, so the two need different comparisons.
     */
    private String hasSkip;//是否跳过、0表示跳过，1表示不跳过
    /**
     * displayTime is an int, and its unit is not fixed here.
     */
    private int displayTime;//图片显示时间
    private int jumpType;//内容跳转类型
    private int groupID;
    private String weburl;//内容跳转地址
    private int whetherJump;//是否跳转
    private List<String> imageUrl;
    private LevitateBean levitate;
    private int isLevitate;//悬浮窗是否跳过，0表示跳过，1表示不跳过
    
    
    public String getHasSkip() {
        return hasSkip;
    }
    
    public void setHasSkip(String hasSkip) {
        this.hasSkip = hasSkip;
    }
    
    public int getDisplayTime() {
        return displayTime;
    }
    
    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }
    
    public int getJumpType() {
        return jumpType;
    }
    
    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }
    
    public int getGroupID() {
        return groupID;
    }
    
    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }
    
    public String getWeburl() {
        return weburl;
    }
    
    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }
    
    public int getWhetherJump() {
        return whetherJump;
    }
    
    public void setWhetherJump(int whetherJump) {
        this.whetherJump = whetherJump;
    }
    
    
    /**
     * Returns and accepts the list itself without copying, so a caller's edits to it show up in
     * this object.
     */
    public List<String> getImageUrl() {
        return imageUrl;
    }
    
    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }
    
    /**
     * Returns the stored reference, so changes made through it alter this SplashBen's nested
     * state.
     */
    public LevitateBean getLevitate() {
        return levitate;
    }
    
    public void setLevitate(LevitateBean levitate) {
        this.levitate = levitate;
    }
    
    public int getIsLevitate() {
        return isLevitate;
    }
    
    public void setIsLevitate(int isLevitate) {
        this.isLevitate = isLevitate;
    }
    
    /**
     * Non-static inner class, so a LevitateBean built directly needs an enclosing SplashBen; its
     * field names differ from the outer ones by the lev prefix and by case.
     */
    public class LevitateBean {
        
        private String levImageUrl;//图片地址
        private int levjumpType;//内容跳转类型
        private int levgroupID;
        private String levweburl;//跳转地址
        private int levwhetherJump;//是否跳转
        
        public String getLevImageUrl() {
            return levImageUrl;
        }
        
        public void setLevImageUrl(String levImageUrl) {
            this.levImageUrl = levImageUrl;
        }
        
        public int getLevjumpType() {
            return levjumpType;
        }
        
        public void setLevjumpType(int levjumpType) {
            this.levjumpType = levjumpType;
        }
        
        public int getLevgroupID() {
            return levgroupID;
        }
        
        public void setLevgroupID(int levgroupID) {
            this.levgroupID = levgroupID;
        }
        
        public String getLevweburl() {
            return levweburl;
        }
        
        public void setLevweburl(String levweburl) {
            this.levweburl = levweburl;
        }
        
        public int getLevwhetherJump() {
            return levwhetherJump;
        }
        
        public void setLevwhetherJump(int levwhetherJump) {
            this.levwhetherJump = levwhetherJump;
        }
    }
}
