// Stand-in for Banner 1.x ImageLoader: the app loads each slide's image into the ImageView the banner makes.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
