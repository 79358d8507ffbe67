/*
 * Carries one image's url and its thumbnail bounds to the preview library across a Parcel.
 * writeToParcel and CREATOR must handle the url first and then the bounds, in the same order.
 */
package com.jalvimex.user.Utils;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image for the zoom preview: its url and the on-screen bounds of its thumbnail.
 */
public class ImgViewInfo implements IThumbViewInfo {
    private final String url;
    /**
     * Stays null until setBounds is called. writeParcelable records null as a marker, so an unset
     * value comes back as null.
     */
    private Rect bounds;

    public ImgViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }

    public static final Creator<ImgViewInfo> CREATOR = new Creator<ImgViewInfo>() {
        @Override
        public ImgViewInfo createFromParcel(Parcel in) {
            // Reads the fields in the same order writeToParcel wrote them. Changing one side
            // without the other corrupts the result.
            ImgViewInfo info = new ImgViewInfo(in.readString());
            // Rect's class loader is given so the Rect creator can be found when unparcelling.
            info.bounds = in.readParcelable(Rect.class.getClassLoader());
            return info;
        }

        @Override
        public ImgViewInfo[] newArray(int size) {
            return new ImgViewInfo[size];
        }
    };
}
