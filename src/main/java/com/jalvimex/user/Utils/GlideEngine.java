package com.jalvimex.user.Utils;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to PictureSelector.
 */
public class GlideEngine implements ImageEngine {

    public static GlideEngine createGlideEngine() {
        return new GlideEngine();
    }
}
