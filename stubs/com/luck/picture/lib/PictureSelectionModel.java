// Stand-in for PictureSelector 2.x's PictureSelectionModel (com.luck.picture.lib): the option chain.
// Gallery-screen options (engine, grid, camera tile, animations, crop, gif, preview) have no counterpart in
// the platform picker that stands in for that screen, so they are accepted and not used.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;

public class PictureSelectionModel {
    private final PictureSelector selector;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    /** The platform picker returns one item, which is all that 1 or SINGLE asks for. */
    public PictureSelectionModel maxSelectNum(int max) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean crop) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        return this;
    }

    public PictureSelectionModel isPreviewEggs(boolean eggs) {
        return this;
    }

    /** Images above minimumCompressSize KB are re-encoded as JPEG into the cache dir. */
    public PictureSelectionModel isCompress(boolean compress) {
        PictureSelector.compress = compress;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        PictureSelector.minimumCompressSize = kb;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
