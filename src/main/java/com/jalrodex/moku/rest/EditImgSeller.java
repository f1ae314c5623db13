package com.jalrodex.moku.rest;

import java.io.Serializable;

/**
 * 画面文案编辑卖家信息对象
 *
 */
public class EditImgSeller implements Serializable {
    
    /** 卖家logo */
    public String imglogo;
    
    /** 是否显示Logo */
    public boolean showImgLogo;
    
    /** 头部color值*/
    public int color;
    
    /** 是否显示图片边框*/
    public boolean imgbord;
    
    /** 是否显示头部*/
    public boolean showtitle;
    
    /** 卖家标题 */
    public String title;
    
    /** 微信 */
    public String wechat;
    
    /** qq */
    public String qq;
    
    /** 微博 */
    public String weibo;
    
    /** 电子邮箱 */
    public String email;
    
    /** 网站地址 */
    public String website;
    
    /** 淘宝店铺 */
    public String taobao;
    
    /** 微店 */
    public String weidian;
    
    /** 公司名称*/
    public String company;
    
    /** 电话 */
    public String tel;
    
    /** 传真 */
    public String fax;
    
    /** 手机号 */
    public String mobile;
    
    /** 实体地址*/
    public String address;
}
