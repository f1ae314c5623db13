package com.jalrodex.moku.bean;

import java.io.Serializable;

/**
 * The signed-in user as the server gives it. loginState 1 is a normal login (another value asks
 * for SMS verification on this device); vip 1 for a member, until vipExpired (milliseconds);
 * gender 1 is male; isCreateGroup 1 once the user has made a team. moblie is the mobile number,
 * spelt as the server spells it; unionid and qqid are set when WeChat or QQ is bound. It is
 * passed in an Intent, so it is Serializable.
 */
public class UserInfo implements Serializable {

    private int userid;
    private String nickname;
    private String userheadimgurl;
    private int gender;
    private String location;
    private String moblie;
    private String weixinnumber;
    private String token;
    private String unionid;
    private String qqid;
    private int loginState;
    private int vip;
    private long vipExpired;
    private int isCreateGroup;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserheadimgurl() {
        return userheadimgurl;
    }

    public int getGender() {
        return gender;
    }

    public String getLocation() {
        return location;
    }

    public String getMoblie() {
        return moblie;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }

    public String getWeixinnumber() {
        return weixinnumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getQqid() {
        return qqid;
    }

    public int getLoginState() {
        return loginState;
    }

    public int getVip() {
        return vip;
    }

    public long getVipExpired() {
        return vipExpired;
    }

    public int getIsCreateGroup() {
        return isCreateGroup;
    }

    public void setIsCreateGroup(int isCreateGroup) {
        this.isCreateGroup = isCreateGroup;
    }
}
