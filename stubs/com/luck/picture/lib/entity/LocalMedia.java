// Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib.entity): one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    /**
     * Derived from compressPath being non-null, where the library's LocalMedia keeps a separate
     * stored flag.
     */
    public boolean isCompressed() {
        return compressPath != null;
    }
}
