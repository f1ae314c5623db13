package com.jalrodex.moku.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Which item is selected in one third-level menu of the jigsaw editor; tag names the menu. The
 * list of them goes into a fragment's arguments as a Serializable and is read back as a
 * Parcelable list, so it is both.
 */
public class ThirdMenuSelcetionBean implements Parcelable, Serializable {

    public int position;
    public String tag;

    public ThirdMenuSelcetionBean() {
    }

    protected ThirdMenuSelcetionBean(Parcel in) {
        position = in.readInt();
        tag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ThirdMenuSelcetionBean> CREATOR = new Creator<ThirdMenuSelcetionBean>() {
        @Override
        public ThirdMenuSelcetionBean createFromParcel(Parcel in) {
            return new ThirdMenuSelcetionBean(in);
        }

        @Override
        public ThirdMenuSelcetionBean[] newArray(int size) {
            return new ThirdMenuSelcetionBean[size];
        }
    };
}
