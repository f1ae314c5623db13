/*
 * Maps seller contact fields to keys, icons and labels. Each key constant equals the lowercase
 * name of an EditImgSeller field, so one key drives the reflective reads and writes in
 * getSellerFieldVal and setSellerFieldVal, the icon lookup in getImgId and the label lookup in
 * getCheckboxName. initSellerObj builds a default seller, and getShowList turns that seller's
 * non-null contact fields into EditImgSellerShow rows in a fixed order.
 */
package com.jalrodex.moku.rest;

import com.jalrodex.moku.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class EditImgSellerBusiness {
    /** 标题 */
    public static final String SELLER_TITLE = "title";
    
    /** 微信 */
    public static final String SELLER_WECHAT = "wechat";
    
    /** 电话号码 */
    public static final String SELLER_MOBLIE = "mobile";
    
    /** QQ */
    public static final String SELLER_QQ = "qq";
    
    /** 微博*/
    public static final String SELLER_WEIBO = "weibo";
    
    /** 邮件地址*/
    public static final String SELLER_EMAIL = "email";
    
    /** 网站地址*/
    public static final String SELLER_WEBSITE = "website";
    
    /** 淘宝地址*/
    public static final String SELLER_TAOBAO = "taobao";
    
    /** 微店地址*/
    public static final String SELLER_WEIDIAN = "weidian";
    
    /** 公司名称*/
    public static final String SELLER_COMPANY = "company";
    
    /** 实体地址*/
    public static final String SELLER_ADDRESS = "address";
    
    /** 座机号码*/
    public static final String SELLER_TEL = "tel";
    
    /** 传真号*/
    public static final String SELLER_FAX = "fax";
    
    /** 
     * 初始化画面卖家信息
     * @return
     */
    public static EditImgSeller initSellerObj() {
        // Defaults: border off, logo and header shown, and sample title, wechat, mobile and qq
        // values. Every other text field stays null, so getShowList yields only wechat, mobile and
        // qq rows for this seller.
        EditImgSeller seller = new EditImgSeller();
        // 头部默认颜色 (0xFFFFD24D)
        seller.color = -11699;
        seller.imgbord = false;
        seller.showImgLogo = true;
        seller.showtitle = true;
        seller.title = "魔库 MOKU";
        seller.wechat = "魔库2015";
        seller.mobile = "18888888888";
        seller.qq = "8888888";
        return seller;
    }
    
    /**
     * 设定字段值
     * @param field 字段名
     * @param fieldValue　字段值
     */
    public static EditImgSeller setSellerFieldVal(EditImgSeller seller, String field, String fieldValue) {
        // Matches the key against each lowercased field name, so the key must already be
        // lowercase: "wechat" matches, "WeChat" matches nothing. Any failure is caught inside the
        // try, and the same seller is returned unchanged; this covers a null key, or a string set
        // into the int color or a boolean field.
        Field[] fieldArr = EditImgSeller.class.getDeclaredFields();
        try {
            for (Field f : fieldArr) {
                if (field.equals(f.getName().toLowerCase())) {
                    f.set(seller, fieldValue);
                    break;
                }
            }
        } catch (Exception e) {
            
        }
        return seller;
    }
    
    /**
     * 取得字段值
     * @param field 字段名
     * @return 字段值
     */
    public static String getSellerFieldVal(EditImgSeller seller, String field){
        // Returns "" for an unknown key, or when the cast fails for a non-string field such as
        // color. It returns null when a matching string field is unset.
        String result = "";
        Field[] fieldArr = EditImgSeller.class.getDeclaredFields();
        try {
            for (Field f : fieldArr) {
                if (field.equals(f.getName().toLowerCase())) {
                    result = (String)f.get(seller);
                    break;
                }
            }
        } catch (Exception e) {
            
        }
        return result;
    }
    
    /**
     * Rows follow a fixed order: wechat, mobile, qq, weibo, email, website, taobao, weidian,
     * company, address, tel, fax. Title is never included. Only null fields are skipped, so an
     * empty string still yields a row.
     */
    public static List<EditImgSellerShow> getShowList(EditImgSeller seller){
        List<EditImgSellerShow> list = new ArrayList<EditImgSellerShow>();
        if(seller.wechat != null){
            list.add(getShow(SELLER_WECHAT, seller.wechat));
        }
        if(seller.mobile != null){
            list.add(getShow(SELLER_MOBLIE, seller.mobile));
        }
        if(seller.qq != null){
            list.add(getShow(SELLER_QQ, seller.qq));
        }
        if(seller.weibo != null){
            list.add(getShow(SELLER_WEIBO, seller.weibo));
        }
        if(seller.email != null){
            list.add(getShow(SELLER_EMAIL, seller.email));
        }
        if(seller.website != null){
            list.add(getShow(SELLER_WEBSITE, seller.website));
        }
        if(seller.taobao != null){
            list.add(getShow(SELLER_TAOBAO, seller.taobao));
        }
        if(seller.weidian != null){
            list.add(getShow(SELLER_WEIDIAN, seller.weidian));
        }
        if(seller.company != null){
            list.add(getShow(SELLER_COMPANY, seller.company));
        }
        if(seller.address != null){
            list.add(getShow(SELLER_ADDRESS, seller.address));
        }
        if(seller.tel != null){
            list.add(getShow(SELLER_TEL, seller.tel));
        }
        if(seller.fax != null){
            list.add(getShow(SELLER_FAX, seller.fax));
        }
        return list;
    }
    
    /**
     * Builds one display row, with its icon resolved from the key by getImgId.
     */
    private static EditImgSellerShow getShow(String key, String text) {
        EditImgSellerShow show = new EditImgSellerShow();
        show.key = key;
        show.imgsrc = getImgId(key);
        show.text = text;
        return show;
    }
    
    
    /**
     * 取得图片id
     * @param key
     * @return
     */
    public static int getImgId(String key) {
        // Independent checks with no else; an unknown key, a null key or SELLER_TITLE leaves the
        // result at 0.
        int result = 0;
        // 微信
        if (SELLER_WECHAT.equals(key)) {
            result = R.drawable.wechat;
        }
        // 电话号码
        if (SELLER_MOBLIE.equals(key)) {
            result = R.drawable.mobile;
        }
        // QQ
        if (SELLER_QQ.equals(key)) {
            result = R.drawable.qq;
        }
        
        // 微博
        if (SELLER_WEIBO.equals(key)) {
            result = R.drawable.weibo;
        }
        //邮件地址
        if (SELLER_EMAIL.equals(key)) {
            result = R.drawable.email;
        }
        //网站地址
        if (SELLER_WEBSITE.equals(key)) {
            result = R.drawable.website;
        }
        //淘宝地址
        if (SELLER_TAOBAO.equals(key)) {
            result = R.drawable.taobao;
        }
        //微店地址
        if (SELLER_WEIDIAN.equals(key)) {
            result = R.drawable.weidian;
        }
        //公司名称
        if (SELLER_COMPANY.equals(key)) {
            result = R.drawable.company;
        }
        //实体地址
        if (SELLER_ADDRESS.equals(key)) {
            result = R.drawable.address;
        }
        //座机号码
        if (SELLER_TEL.equals(key)) {
            result = R.drawable.tel;
        }
        //传真
        if (SELLER_FAX.equals(key)) {
            result = R.drawable.fax;
        }
        return result;
    }
    
    /**
     * 取得Checkbox名称
     * @param key
     * @return
     */
    public static String getCheckboxName(String key) {
        // Returns "" for an unknown key; unlike getImgId, this method has an entry for
        // SELLER_TITLE.
        String result = "";
        // 标题
        if (SELLER_TITLE.equals(key)) {
            result = "标题";
        }
        // 微信
        if (SELLER_WECHAT.equals(key)) {
            result = "微信号";
        }
        // 电话号码
        if (SELLER_MOBLIE.equals(key)) {
            result = "电话号码";
        }
        // QQ
        if (SELLER_QQ.equals(key)) {
            result = "QQ号";
        }
        
        // 微博
        if (SELLER_WEIBO.equals(key)) {
            result = "微博号";
        }
        //邮件地址
        if (SELLER_EMAIL.equals(key)) {
            result = "邮箱地址";
        }
        //网站地址
        if (SELLER_WEBSITE.equals(key)) {
            result = "网站地址";
        }
        //淘宝地址
        if (SELLER_TAOBAO.equals(key)) {
            result = "淘宝店铺地址";
        }
        //微店地址
        if (SELLER_WEIDIAN.equals(key)) {
            result = "微店地址";
        }
        //公司名称
        if (SELLER_COMPANY.equals(key)) {
            result = "公司名称";
        }
        //实体地址
        if (SELLER_ADDRESS.equals(key)) {
            result = "实体地址";
        }
        //座机号码
        if (SELLER_TEL.equals(key)) {
            result = "座机电话";
        }
        //传真
        if (SELLER_FAX.equals(key)) {
            result = "传真";
        }
        return result;
    }
}
