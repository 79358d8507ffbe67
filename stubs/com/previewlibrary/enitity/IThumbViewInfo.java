// Stand-in for previewlibrary's IThumbViewInfo (com.previewlibrary.enitity, the real package's spelling).
package com.previewlibrary.enitity;

import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();
}
