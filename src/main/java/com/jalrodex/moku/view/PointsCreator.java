/*
 * Rebuilds Points from a Parcel through its Parcel constructor and makes null-filled Points arrays
 * for Parcelable.
 */
package com.jalrodex.moku.view;

import android.os.Parcel;
import android.os.Parcelable;

final class PointsCreator implements Parcelable.Creator<Points> {
    @Override
    public Points createFromParcel(Parcel source) {
        return new Points(source);
    }

    @Override
    public Points[] newArray(int size) {
        return new Points[size];
    }
}
