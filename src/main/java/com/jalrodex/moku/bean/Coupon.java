/*
 * Six public lists of Goods, one per category named in the field comments; each entry carries
 * three strings.
 */
package com.jalrodex.moku.bean;

import java.util.List;

public class Coupon {

    /**
     * 服饰鞋包
     */
    public List<Goods> clothing;

    /**
     * 美食
     */
    public List<Goods> food;

    /**
     * 美容护肤
     */
    public  List<Goods> beauty;

    /**
     * 亲子
     */
    public List<Goods> baby;

    /**
     * 日用百货
     */
    public List<Goods> personalcare;

    /**
     * 家用电器
     */
    public List<Goods> appliance;

    /**
     * Non-static inner class, so a Goods made directly needs an existing Coupon.
     */
    public class Goods{

        public String storename;
        public String couponnumber;
        public String couponurl;
    }
}
