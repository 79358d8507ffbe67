// Stand-in for previewlibrary's IZoomMediaLoader (com.previewlibrary.loader): the app's image loader.
package com.previewlibrary.loader;

import androidx.fragment.app.Fragment;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    /** Loads path into imageView, then tells simpleTarget whether it worked. */
    void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    /** The preview was stopped: its loads may be cancelled. */
    void onStop(Fragment context);
}
