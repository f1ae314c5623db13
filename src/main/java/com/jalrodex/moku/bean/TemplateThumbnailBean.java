/*
 * Parcelable holder of a Bitmap and four Strings, so instances can pass between Android components
 * inside a Parcel.
 */
package com.jalrodex.moku.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Function: 模板缩略图
 */
public class TemplateThumbnailBean implements Parcelable {
    public Bitmap bitmap;
    public String id;
    public String charge;
    public String generalPrice;//普通会员价格
    public String memberPrice;//VIP会员价格

    public TemplateThumbnailBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Writes the bitmap first, then id, charge and both prices; the Parcel constructor must read
     * them in exactly this order, or fields receive each other's values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bitmap, flags);
        dest.writeString(this.id);
        dest.writeString(this.charge);
        dest.writeString(this.generalPrice);
        dest.writeString(this.memberPrice);
    }

    protected TemplateThumbnailBean(Parcel in) {
        // Uses Bitmap's class loader to rebuild the bitmap, then reads the strings in the same
        // order they were written.
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.id = in.readString();
        this.charge = in.readString();
        this.generalPrice = in.readString();
        this.memberPrice = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<TemplateThumbnailBean> CREATOR = new Parcelable.Creator<TemplateThumbnailBean>() {
        @Override
        public TemplateThumbnailBean createFromParcel(Parcel source) {
            return new TemplateThumbnailBean(source);
        }

        @Override
        public TemplateThumbnailBean[] newArray(int size) {
            return new TemplateThumbnailBean[size];
        }
    };
}
