/*
 * Lets the zoom-preview library load images with Glide. displayImage loads a path into the view
 * and reports the outcome to the library's MySimpleTarget. onStop pauses the Glide requests that
 * belong to that fragment.
 */
package com.jalvimex.user.Utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * Loads the preview images with Glide.
 */
public class ImageLoaders implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget) {
        Glide.with(context).load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The Glide exception is not passed on; the library's target always receives null.
                simpleTarget.onLoadFailed(null);
                // Returning false means the listener has not consumed the failure, so Glide still
                // runs its own failure handling on the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                simpleTarget.onResourceReady();
                // Returning false lets Glide put the drawable into imageView. Returning true would
                // leave the view unchanged.
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void onStop(Fragment context) {
        // Pauses the requests managed for this fragment, and only those.
        Glide.with(context).onStop();
    }
}
