package com.jalrodex.moku.imagebrowser;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a PhotoView and the picture inside it lie in the window, so the browser can animate from
 * a grid cell to full screen and back.
 */
public class ImageInfo implements Parcelable {
    public final RectF viewRect;
    public final RectF imageRect;

    public ImageInfo(RectF viewRect, RectF imageRect) {
        this.viewRect = viewRect;
        this.imageRect = imageRect;
    }

    protected ImageInfo(Parcel in) {
        viewRect = in.readParcelable(RectF.class.getClassLoader());
        imageRect = in.readParcelable(RectF.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(viewRect, flags);
        dest.writeParcelable(imageRect, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
