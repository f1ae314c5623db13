/*
 * Parcelable pair of float coordinates; writeToParcel stores posX then posY, and the Parcel
 * constructor reads them back in that same order, so the two must stay aligned.
 */
package com.jalrodex.moku.view;

import android.os.Parcel;
import android.os.Parcelable;

public class Points implements Parcelable {
    public float posX;
    public float posY;

    public Points() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.posX);
        dest.writeFloat(this.posY);
    }

    protected Points(Parcel in) {
        this.posX = in.readFloat();
        this.posY = in.readFloat();
    }

    public static final Parcelable.Creator<Points> CREATOR = new PointsCreator();
}
