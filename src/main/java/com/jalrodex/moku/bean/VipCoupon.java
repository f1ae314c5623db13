package com.jalrodex.moku.bean;

import java.util.List;

/**
 * One category of member coupons: its name and its goods.
 */
public class VipCoupon {

    private String mCategoryName;
    private List<Coupon.Goods> mCategoryList;

    public String getmCategoryName() {
        return mCategoryName;
    }

    public List<Coupon.Goods> getmCategoryList() {
        return mCategoryList;
    }
}
