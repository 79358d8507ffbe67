// Stand-in for previewlibrary's MySimpleTarget (com.previewlibrary.loader): load result callback.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
