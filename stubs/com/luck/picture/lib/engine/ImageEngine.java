// Stand-in for PictureSelector 2.x's ImageEngine (com.luck.picture.lib.engine): the image loader of the
// library's own gallery screen. The platform picker replaces that screen, so nothing is called on it.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
